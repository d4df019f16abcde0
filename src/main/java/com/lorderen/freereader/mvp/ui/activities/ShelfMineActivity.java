/*
 * Shows the user's shelf books from BookRepository in a three-column grid and lets the user select
 * and delete them. The mode field is shared by all four listeners set up in loadData. The right
 * title cycles the browse, edit and select-all states, and the left title cancels editing. An item
 * tap either opens the book or flips its chosen flag, and the delete button removes the chosen
 * books after confirmation. Deleting also updates the repository, posts a ShelfEvent and, when a
 * user is signed in, reports the removed ids through ReportPresenter.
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
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.bean.ShelfBook;
import com.lorderen.freereader.mvp.eventbus.RxBus;
import com.lorderen.freereader.mvp.eventbus.ShelfEvent;
import com.lorderen.freereader.mvp.presenter2.ReportPresenter;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;
import com.lorderen.freereader.mvp.ui.adapters.ShelfAdapter;
import com.lorderen.freereader.mvp.view.ErrorNoticeView;
import com.lorderen.freereader.reading.utils.BookRepository;

import java.util.ArrayList;
import java.util.List;

public class ShelfMineActivity extends TitleActivity<ReportPresenter> implements ErrorNoticeView {
    @BindView(R.id.rv)
    RecyclerView mRv;
    private TextView tvEditToggle;
    private TextView tvCancel;
    private ImageView ivAction;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    // 0 = browsing, 1 = editing, 2 = editing with everything selected
    private int mode = 0;
    /**
     * This list object is passed to the adapter's constructor and changed in place. Selection
     * lives in each ShelfBook's chosen flag and is pushed to the adapter with setData after every
     * change.
     */
    private List<ShelfBook> shelfBooks;
    private ShelfAdapter adapter;
    private Context context;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_shelf;
    }

    @Override
    public String getBarTitleText() {
        return "我的书架";
    }

    @Override
    public void loadData() {
        // context must be set before the adapter and the listeners that use it are created.
        context = this;
        // The title bar's right text becomes the edit toggle and its left text the cancel button,
        // and the back icon is hidden while editing.
        tvEditToggle = getRightTitle();
        tvEditToggle.setVisibility(View.VISIBLE);
        tvEditToggle.setText("编辑");
        tvCancel = getLeftTitle();
        ivAction = getBarBack();
        shelfBooks = BookRepository.getInstance().getShelfBooks();
        adapter = new ShelfAdapter(context, shelfBooks, true);
        mRv.setLayoutManager(new GridLayoutManager(context, 3));
        mRv.setAdapter(adapter);
        tvEditToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: from browsing, taps go from 0 to 1 (edit, label "select all"), then 1
                // to 2 (every book chosen, label "select none"), then back to 1 (every book
                // cleared). The toggle never returns to 0; only cancel or a completed delete does.
                if (mode == 0) {
                    tvEditToggle.setText("全选");
                    tvDelete.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvCancel.setText("取消");
                    ivAction.setVisibility(View.GONE);
                    mode = 1;
                } else if (mode == 1) {
                    tvEditToggle.setText("全不选");
                    tvDelete.setVisibility(View.VISIBLE);
                    for (int i = 0; i < shelfBooks.size(); i++) {
                        shelfBooks.get(i).setChoosen(true);
                    }
                    adapter.setData(shelfBooks);
                    mode = 2;
                } else {
                    tvEditToggle.setText("全选");
                    tvDelete.setVisibility(View.VISIBLE);
                    for (int i = 0; i < shelfBooks.size(); i++) {
                        shelfBooks.get(i).setChoosen(false);
                    }
                    adapter.setData(shelfBooks);
                    mode = 1;
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel works from mode 1 or 2. It clears every chosen flag, so no selection
                // survives into the next edit session, and it restores the back icon.
                tvEditToggle.setText("编辑");
                tvDelete.setVisibility(View.GONE);
                for (int i = 0; i < shelfBooks.size(); i++) {
                    shelfBooks.get(i).setChoosen(false);
                }
                adapter.setData(shelfBooks);
                tvCancel.setVisibility(View.GONE);
                ivAction.setVisibility(View.VISIBLE);
                mode = 0;
            }
        });
        adapter.setOnItemClickListener(new AdapterListeners.ItemEventListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // In browsing mode a tap opens BookActivity with the book's id, author and image.
                // In either edit mode it flips the chosen flag of that one book and leaves mode
                // unchanged.
                if (mode == 0) {
                    BookActivity.start(context, shelfBooks.get(position).getBookId(), shelfBooks.get(position).getAuthor(), shelfBooks.get(position).getImg());
                } else {
                    if (shelfBooks.get(position).isChoosen()) {
                        shelfBooks.get(position).setChoosen(false);
                    } else {
                        shelfBooks.get(position).setChoosen(true);
                    }
                    adapter.setData(shelfBooks);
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
                // An empty shelf, or one with nothing chosen, gets the toast asking for at least
                // one book and no dialog.
                boolean flag = false;
                for (int i = 0; i < shelfBooks.size(); i++) {
                    if (shelfBooks.get(i).isChoosen()) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    DialogUIUtils.showCenterToast("请至少选择一本书籍");
                    return;
                }
                DialogUIUtils.showDialog(ShelfMineActivity.this, "提示", "确定要删除所选书籍吗？", new DialogListener() {
                    @Override
                    public void onPositive() {
                        // Example: with five books of which two are chosen, the loop removes those
                        // two from the repository and collects their ids, and changed keeps the
                        // other three in their original order.
                        List<ShelfBook> changed = new ArrayList<>();

                        List<String> bookIds = new ArrayList<>();
                        for (int i = 0; i < shelfBooks.size(); i++) {
                            if (shelfBooks.get(i).isChoosen()) {
                                bookIds.add(shelfBooks.get(i).getBookId());
                                BookRepository.getInstance().removeBook(shelfBooks.get(i).getBookId());
                            } else {
                                changed.add(shelfBooks.get(i));
                            }
                        }
                        RxBus.getDefault().post(new ShelfEvent());

                        AccountUser accountUser = AccountManager.getInstance().getUser();
                        // The report is sent only for a signed-in user, using their token; without
                        // one, the books are still removed locally.
                        if (accountUser != null) {
                            presenter.submitReport(accountUser.getToken(), bookIds);
                        }

                        // The list is refilled in place instead of reassigned, so the field still
                        // refers to the list given to the adapter. The UI then returns to browsing
                        // mode.
                        shelfBooks.clear();
                        shelfBooks.addAll(changed);
                        adapter.setData(shelfBooks);

                        tvDelete.setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);
                        ivAction.setVisibility(View.VISIBLE);
                        tvEditToggle.setText("编辑");
                        mode = 0;
                    }

                    @Override
                    public void onNegative() {

                    }
                }).show();
            }
        });
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    protected void injectComponent() {
        buildComponent().injectShelfMineActivity(this);
    }

    @Override
    public void onReset() {

    }
}
