/*
 * Shows a read-only grid of recommended books passed in by the launching Intent, and opens a
 * book's detail page on tap. loadData reads the "recommend" parcelable list and hands it to a
 * RecommendAdapter that uses the item_shelf cell layout in a three-column grid. The click listener
 * reads the tapped entry back from the adapter to build the BookActivity Intent.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorderen.adapter.base.list.AdapterListeners;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.Recommend;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;
import com.lorderen.freereader.mvp.ui.adapters.RecommendAdapter;

import java.util.ArrayList;

public class ShelfRecommendActivity extends TitleActivity {
    @BindView(R.id.rv)
    RecyclerView mRv;
    private ArrayList<Recommend> recommends;
    private RecommendAdapter adapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_shelf;
    }

    @Override
    public String getBarTitleText() {
        return "推荐书架";
    }

    @Override
    public void loadData() {
        recommends =getIntent().getParcelableArrayListExtra("recommend");
        adapter = new RecommendAdapter(this,  recommends,R.layout.item_shelf);
        mRv.setLayoutManager(new GridLayoutManager(this, 3));
        mRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterListeners.ItemEventListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Appending "" turns the book id into a String for the "bookId" extra. The
                // "author" and "img" extras carry the entry's author and cover.
                String bookId=adapter.getData().get(position).getBookId()+"";
                String auther =adapter.getData().get(position).getAuthor();
                String img = adapter.getData().get(position).getCover();
                Intent intent=new Intent(activity,BookActivity.class);
                intent.putExtra("bookId",bookId);
                intent.putExtra("author",auther);
                intent.putExtra("img",img);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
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
