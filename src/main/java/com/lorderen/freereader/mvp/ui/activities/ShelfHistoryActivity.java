/*
 * Shows recently read books from BookRepository in a three-column grid and lets the user remove
 * them. The action text in the title bar moves mode from 0 (normal) to 1 (editing) to 2 (all
 * selected) and back to 1, and the left title cancels to mode 0. In mode 0, tapping a book opens
 * BookActivity; in the other modes it toggles the book's chosen flag. Delete asks for
 * confirmation, removes each chosen book's record, posts a HistoryEvent and returns to mode 0.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorderen.adapter.base.list.AdapterListeners;
import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.dialog.dialog.listener.DialogListener;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.ShelfBook;
import com.lorderen.freereader.mvp.eventbus.HistoryEvent;
import com.lorderen.freereader.mvp.eventbus.RxBus;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;
import com.lorderen.freereader.mvp.ui.adapters.ShelfAdapter;
import com.lorderen.freereader.reading.utils.BookRepository;

import java.util.ArrayList;
import java.util.List;

public class ShelfHistoryActivity extends TitleActivity {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private TextView actionView;
    private TextView cancelView;
    private ImageView normalActionView;

    private List<ShelfBook> books;
    private ShelfAdapter adapter;
    private Context context;
    /**
     * Mode 2 is also used, after select all; item taps treat 1 and 2 alike.
     */
    private int mode = 0;//0,正常模式，1编辑模式

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_shelf;
    }

    @Override
    public String getBarTitleText() {
        return "";
    }

    @Override
    public void loadData() {
        context = this;
        // The title bar's right text, left text and back icon serve as the action, cancel and
        // normal-mode views.
        actionView = getRightTitle();
        actionView.setVisibility(View.VISIBLE);
        actionView.setText("");
        cancelView = getLeftTitle();
        normalActionView = getBarBack();
        // The adapter is built on the same list object that the handlers below change in place.
        books = BookRepository.getInstance().getRecentShelfBooks();
        adapter = new ShelfAdapter(context,books,false);
        mRv.setLayoutManager(new GridLayoutManager(context,3));
        mRv.setAdapter(adapter);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going from mode 1 to 2 marks every book chosen, and going from 2 back to 1
                // clears them all, so in edit mode the button toggles select all.
                if (mode == 0) {
                    actionView.setText("");
                    tvDelete.setVisibility(View.VISIBLE);
                    cancelView.setVisibility(View.VISIBLE);
                    cancelView.setText("");
                    normalActionView.setVisibility(View.GONE);
                    mode = 1;
                } else if (mode == 1) {
                    actionView.setText("");
                    tvDelete.setVisibility(View.VISIBLE);
                    for(int i=0;i<books.size();i++){
                        books.get(i).setChoosen(true);
                    }
                    adapter.refreshData(books);
                    mode = 2;
                } else {
                    actionView.setText("");
                    tvDelete.setVisibility(View.VISIBLE);
                    for(int i=0;i<books.size();i++){
                        books.get(i).setChoosen(false);
                    }
                    adapter.refreshData(books);
                    mode = 1;
                }
            }
        });
        // Cancel works from any mode: the selection is cleared and the bar returns to its normal
        // state.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionView.setText("");
                tvDelete.setVisibility(View.GONE);
                for(int i=0;i<books.size();i++)
                    books.get(i).setChoosen(false);
                adapter.refreshData(books);
                cancelView.setVisibility(View.GONE);
                normalActionView.setVisibility(View.VISIBLE);
                mode = 0;
            }
        });
        adapter.setOnItemClickListener(new AdapterListeners.ItemEventListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if(mode==0){
                    BookActivity.start(context,books.get(position).getBookId(),books.get(position).getAuthor(),books.get(position).getImg());
                }else{
                    // Outside mode 0 a tap flips the book's chosen flag and mode stays as it is,
                    // so after select all the next action tap clears every choice.
                    if(books.get(position).isChoosen()){
                        books.get(position).setChoosen(false);
                    }else{
                        books.get(position).setChoosen(true);
                    }
                    adapter.refreshData(books);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = false;
                // Stops at the first chosen book; with none, a toast is shown and no dialog opens.
                for(int i=0;i<books.size();i++){
                    if(books.get(i).isChoosen()){
                        isChecked = true;
                        break;
                    }
                }
                if(!isChecked){
                    DialogUIUtils.showCenterToast("请至少选择一本书籍");
                }else {
                    DialogUIUtils.showDialog(ShelfHistoryActivity.this, "", "确定要删除所选书籍吗？", new DialogListener() {
                        @Override
                        public void onConfirm() {
                            // Unchosen books are copied to temp while chosen ones are deleted,
                            // then books is cleared and refilled in place, so the adapter's list
                            // stays the same object. Example: with A and C chosen among A, B and
                            // C, only B remains.
                            List<ShelfBook> temp = new ArrayList<>();
                            List<String> toDelete = new ArrayList<>();
                            for(int i=0;i<books.size();i++){
                                if(books.get(i).isChoosen()){
                                    toDelete.add(books.get(i).getBookId());
                                    BookRepository.getInstance().deleteBookRecord(books.get(i).getBookId());
                                }else{
                                    temp.add(books.get(i));
                                }
                            }
                            // Posted once, after every chosen record has been deleted.
                            RxBus.getDefault().post(new HistoryEvent());
                            books.clear();
                            books.addAll(temp);
                            adapter.refreshData(books);
                            // The bar is reset to normal mode as cancel would do, without touching
                            // choices, since no chosen book remains.
                            tvDelete.setVisibility(View.GONE);
                            cancelView.setVisibility(View.GONE);
                            normalActionView.setVisibility(View.VISIBLE);
                            actionView.setText("");
                            mode = 0;
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                }
            }
        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

}
