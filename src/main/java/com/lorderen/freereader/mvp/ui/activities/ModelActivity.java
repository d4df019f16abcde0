/*
 * Lists the books for the modelId passed in the intent, under the title also passed there. start
 * builds that intent; loadData reads it and asks the presenter for the books. showCityBooks, the
 * presenter's callback, builds the adapter on first use and replaces its data with any non-empty
 * list. The book adapter is wrapped in a header adapter with a network_error layout as its header,
 * and tapping a row opens BookActivity with that book's id, author and cover.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorderen.adapter.base.list.AdapterListeners;
import com.lorderen.adapter.recyclerview.base.HeaderViewAdapter;
import com.lorderen.dialog.dialog.InconsistencyLayoutManager;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.CityBookModel;
import com.lorderen.freereader.mvp.presenter2.CityBookPresenter;
import com.lorderen.freereader.mvp.ui.adapters.CityBookAdapter;
import com.lorderen.freereader.mvp.view.CityBookView;

import java.util.ArrayList;
import java.util.List;

public class ModelActivity extends BaseActivity<CityBookPresenter> implements CityBookView {
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    HeaderViewAdapter headerAdapter;

    CityBookAdapter adapter;

    /**
     * Puts both extras that initData reads back under the same keys.
     */
    public static void start(Context context, String title, String modelId){
        Intent intent = new Intent(context, ModelActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("modelId", modelId);
        context.startActivity(intent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modellist;
    }
    private void initData(){
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String modelId = intent.getStringExtra("modelId");
        titleText.setText(title + "");
        presenter.loadCityBooks(modelId);
    }

    @Override
    public void showCityBooks(List<CityBookModel.ModelBean> books) {
        // The adapter is built on the first result, so the list has no adapter until the presenter
        // first answers.
        if (null == adapter) {
            setupAdapter();
        }
        // An empty result leaves the rows already shown in place.
        if (books.size() > 0) {
            adapter.replaceData(books);
            // The RecyclerView observes headerAdapter, not the wrapped adapter, so the change is
            // announced on headerAdapter.
            headerAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void loadData() {
        initData();
    }

    @Override
    protected void injectComponent() {
        buildComponent().injectModelActivity(this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMsg(String msg) {

    }

    /**
     * The back icon behaves the same as the system back action.
     */
    @OnClick(R.id.back_icon)
    public void onClickBack() {
        onBackPressed();
    }

    private void setupAdapter() {
        adapter = new CityBookAdapter(ModelActivity.this, new ArrayList<CityBookModel.ModelBean>());
        //包装成可添加头部的适配器
        headerAdapter = new HeaderViewAdapter<>(adapter);
        //设置布局管理器
        recyclerView.setLayoutManager(new InconsistencyLayoutManager(this));
        //添加头部
        View header = LayoutInflater.from(this).inflate(R.layout.network_error, recyclerView, false);
        headerAdapter.addHeaderView(header);
        recyclerView.setAdapter(headerAdapter);
        adapter.setItemListener(new AdapterListeners.ItemEventListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                // The tapped book is looked up in adapter's data by the position the listener
                // receives.
                String bookId = adapter.getData().get(position).getBook_id();
                String author = adapter.getData().get(position).getAuthor();
                String cover = adapter.getData().get(position).getCover();
                Intent intent = new Intent(ModelActivity.this, BookActivity.class);
                intent.putExtra("bookId", bookId);
                intent.putExtra("author", author);
                intent.putExtra("img",cover);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position) {

                return false;
            }
        });
    }
}
