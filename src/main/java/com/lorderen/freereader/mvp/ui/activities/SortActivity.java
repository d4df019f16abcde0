/*
 * Shows one category's books as a paged list, with sort tabs and tag chips in a list header that
 * rebuild the query when tapped. The intent supplies the title, gender and tags, and the presenter
 * answers each `loadBookList` call through `showBookList`. `sortKey`, `sortLabel`, `tagFilter` and
 * `offset` are shared by the click handler, the load-more listener and `showBookList`. A tab or
 * tag tap resets `offset` to 0 so the list is replaced, while load-more advances it by 20 so the
 * list is appended. `initRecycler` must run before `initData`, because `initData` uses header
 * views that only `onReset` creates.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorderen.dialog.dialog.InconsistencyLayoutManager;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.BookList;
import com.lorderen.freereader.mvp.presenter2.BookListPresenter2;
import com.lorderen.freereader.mvp.ui.adapters.BookMajorCateAdapter;
import com.lorderen.freereader.mvp.view.BookListView;
import com.lorderen.freereader.utils.DeviceUtils;
import com.lorderen.freereader.widget.FlowLayout;

import java.util.ArrayList;
import java.util.Collection;

public class SortActivity extends BaseActivity<BookListPresenter2> implements View.OnClickListener, BookListView {

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_flags)
    TextView tv_flags;

    @BindView(R.id.titleText)
    TextView titleText;
    /**
     * Created in `initRecycler`; holds the `onReset` header plus the books, so adapter position 0
     * is the header.
     */
    BookMajorCateAdapter bookAdapter;


    TextView hotTab;
    TextView newTab;
    TextView reputationTab;
    TextView overTab;

    FlowLayout tagLayout;
    HorizontalScrollView normalTypeScroll;

    private String title;
    /**
     * Sort key sent to the presenter; each sort tab sets it together with `sortLabel`.
     */
    private String sortKey = "hot";
    /**
     * Second half of the floating flag text, written as tag·label.
     */
    private String sortLabel = "热门书籍";
    /**
     * The selected tag chip's text; "全部" is sent to the presenter as an empty string.
     */
    private String tagFilter = "全部";
    /**
     * Index of the first book requested; 0 means the next result replaces the list instead of
     * being appended.
     */
    private int offset = 0;
    private String gender;
    /**
     * False only when the intent's gender is "other"; then the sort tab row and the floating flag
     * stay hidden.
     */
    private boolean hasGenderFilter;


    /**
     * Kept so `updateTabColors` can find the selected tab by id.
     */
    View headView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sort;
    }

    /**
     * Set in `onClick` before `updateTabColors`, which reads it.
     */
    int selectedViewId;

    @Override
    public void showBookList(BookList bookList) {
        if (bookList != null && bookList.getBooks() != null && bookList.getBooks().size() > 0) {
            if (bookList.getBooks().size() < 20) bookAdapter.setEnableLoadMore(false);
            if (offset == 0) bookAdapter.setNewData(bookList.getBooks());
            else {
                // Later pages are appended after the books already shown.
                bookAdapter.addData((Collection) bookList.getBooks());
                bookAdapter.notifyDataSetChanged();
            }
            bookAdapter.loadMoreComplete();
        } else {
            if (offset == 0) bookAdapter.setNewData(new ArrayList());
            bookAdapter.loadMoreEnd();
        }
    }


    @OnClick({R.id.back_icon})
    public void onBack() {
        onBackPressed();
    }


    @Override
    public void loadData() {

        // Order matters: `initRecycler` builds the header through `onReset`, which sets `hotTab`,
        // `tagLayout` and `normalTypeScroll` that `initData` then uses.
        initRecycler();

        initData();

    }

    private void initData() {
        title = getIntent().getStringExtra("title");
        gender = getIntent().getStringExtra("gender");
        // Must be present in the intent; the loop below reads its length with no null check.
        String[] tags = getIntent().getStringArrayExtra("tags");

        if ("other".equals(gender)) hasGenderFilter = false;
        else hasGenderFilter = true;

        // The initial flag text matches the defaults of `tagFilter` and the hot sort tab.
        if (hasGenderFilter) tv_flags.setText("全部·" + hotTab.getText());
        else {
            normalTypeScroll.setVisibility(View.GONE);
            tv_flags.setVisibility(View.GONE);
        }


        // Adds one chip per tag to the header's flow layout.
        for (int i = 0; i < tags.length; i++) {
            TextView textView = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.setMargins(DeviceUtils.dpToPx(this, 10), 0, 0, 0);
            // The first chip starts highlighted to mark it as selected.
            if (i == 0) textView.setTextColor(Color.parseColor("#f96060"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setLayoutParams(params);
            textView.setText(tags[i]);
            // Chips have no id, so `onClick` handles them in its default branch as a tag choice.
            textView.setOnClickListener(SortActivity.this);
            tagLayout.addView(textView);
        }
        titleText.setText(title);
        // The first page always uses the hot sort, no tag and offset 0.
        presenter.loadBookList(gender, "hot", title, "", offset, 20);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the layout manager set in `initRecycler` being a
                // `LinearLayoutManager`.
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                Log.i("lalala", "onScrolled: -----------" + firstVisibleItemPosition);
                // The floating flag is hidden while the header with the filters is still visible
                if (hasGenderFilter && firstVisibleItemPosition == 0) {
                    setFlagVisible(false);
                } else {
                    setFlagVisible(true);
                }
            }
        });

    }


    private void initRecycler() {
        bookAdapter = new BookMajorCateAdapter();
        // The header is added before the adapter is attached, so it is in place from the first
        // layout.
        recyclerView.setLayoutManager(new InconsistencyLayoutManager(this));
        bookAdapter.addHeaderView(onReset());
        recyclerView.setAdapter(bookAdapter);

        bookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Each tap opens the book screen with the book's id, author and cover.
                BookList.BookListBean.BooksBean.BookBean bean = (BookList.BookListBean.BooksBean.BookBean) baseQuickAdapter.getItem(position);
                String bookId = bean.get_id();
                String author = bean.getAuthor();
                String cover = bean.getCover();
                Intent intent = new Intent(SortActivity.this, BookActivity.class);
                intent.putExtra("bookId", bookId);
                intent.putExtra("author", author);
                intent.putExtra("img", cover);
                startActivity(intent);
            }
        });


        bookAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The offset is raised before the request, so `showBookList` sees a nonzero offset
                // and appends. Example: after the first page, the second request asks for books 20
                // to 39.
                offset += 20;
                presenter.loadBookList(gender, sortKey, title, tagFilter.equals("全部") ? "" : tagFilter, offset, 20);
            }
        }, recyclerView);
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


    @Override
    protected void injectComponent() {
        buildComponent().injectSortActivity(this);
    }


    /**
     * Inflates the list header and fills the four sort tab fields, the flow layout and the tab
     * scroll row. The parent is passed only for layout params; attaching is left to the adapter.
     */
    public View onReset() {
        headView = getLayoutInflater().inflate(R.layout.headview_sort, (ViewGroup) recyclerView.getParent(), false);
        tagLayout = (FlowLayout) headView.findViewById(R.id.minor);

        hotTab = (TextView) headView.findViewById(R.id.tvHot);
        hotTab.setOnClickListener(this);
        newTab = (TextView) headView.findViewById(R.id.tvNew);
        newTab.setOnClickListener(this);
        overTab = (TextView) headView.findViewById(R.id.tvOver);
        overTab.setOnClickListener(this);
        reputationTab = (TextView) headView.findViewById(R.id.tvReputation);
        reputationTab.setOnClickListener(this);
        normalTypeScroll = (HorizontalScrollView) headView.findViewById(R.id.normal_type);

        return headView;
    }


    @Override
    public void onClick(View v) {
        // The four sort tabs change only the sort and keep the tag, while any other text view is
        // taken as a tag chip and changes only the tag. Either way the list reloads from offset 0.
        // Example: tapping the new tab while the tag is "全部" sets the flag to "全部·最新上架" and
        // requests sort "new" with an empty tag.
        if (v instanceof TextView) {

            selectedViewId = v.getId();
            switch (selectedViewId) {
                case R.id.tvHot:
                    sortKey = "hot";
                    sortLabel = "热门书籍";
                    updateTabColors();
                    break;
                case R.id.tvNew:
                    sortKey = "new";
                    sortLabel = "最新上架";
                    updateTabColors();
                    break;
                case R.id.tvReputation:
                    sortKey = "reputation";
                    sortLabel = "评分最高";
                    updateTabColors();
                    break;

                case R.id.tvOver:
                    sortKey = "over";
                    sortLabel = "已完结";
                    updateTabColors();
                    break;
                default:
                    for (int i = 0; i < tagLayout.getChildCount(); i++) {
                        ((TextView) tagLayout.getChildAt(i)).setTextColor(getResources().getColor(R.color.text_333));
                    }
                    ((TextView) v).setTextColor(Color.parseColor("#f96060"));
                    // The chip's own text becomes the filter that both `loadFirstPage` and
                    // load-more send.
                    tagFilter = ((TextView) v).getText().toString();
                    break;
            }
            if (hasGenderFilter) tv_flags.setText(tagFilter + "·" + sortLabel);
            loadFirstPage();
        }
    }

    /**
     * Resets all four tabs to the normal colour, then highlights the tab whose id `onClick`
     * stored.
     */
    private void updateTabColors() {
        hotTab.setTextColor(getResources().getColor(R.color.text_333));
        newTab.setTextColor(getResources().getColor(R.color.text_333));
        reputationTab.setTextColor(getResources().getColor(R.color.text_333));
        overTab.setTextColor(getResources().getColor(R.color.text_333));

        ((TextView) headView.findViewById(selectedViewId)).setTextColor(Color.parseColor("#f96060"));
    }


    private void loadFirstPage() {
        // Resetting the offset makes `showBookList` replace the list rather than append to it.
        offset = 0;
        presenter.loadBookList(gender, sortKey, title, tagFilter.equals("全部") ? "" : tagFilter, offset, 20);
    }

    /**
     * INVISIBLE keeps the flag's space in the layout, so the list does not shift as it appears and
     * hides.
     */
    private void setFlagVisible(boolean isFloating) {

        if (isFloating && hasGenderFilter) {
            tv_flags.setVisibility(View.VISIBLE);
        } else {
            tv_flags.setVisibility(View.INVISIBLE);
        }
    }

}
