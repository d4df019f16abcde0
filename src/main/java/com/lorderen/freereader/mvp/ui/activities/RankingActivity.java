/*
 * Shows book rankings split by gender: a vertical tab strip lists the rankings of the chosen
 * gender, and a list shows the books of the selected ranking. loadData asks the presenter for all
 * rankings; showGenderRanks stores both gender lists, builds one tab adapter per gender and
 * applies selectedTab, and each tab selection asks the presenter for that ranking's books, which
 * arrive in showNewRankBooks. The male and female header rows switch selectedTab and the underline
 * under them, and tapping a book opens BookActivity.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorderen.adapter.base.list.AdapterListeners;
import com.lorderen.adapter.recyclerview.base.HeaderViewAdapter;
import com.lorderen.dialog.dialog.InconsistencyLayoutManager;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.GenderRanks;
import com.lorderen.freereader.bean.NewRankBooks;
import com.lorderen.freereader.mvp.presenter2.RankPresenter;
import com.lorderen.freereader.mvp.ui.adapters.NewRankAdapter;
import com.lorderen.freereader.mvp.view.GenderRankView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;

public class RankingActivity extends BaseActivity<RankPresenter>
                             implements GenderRankView {

    /**
     * 0 picks the male rankings and 1 the female ones; it starts at 0 and only onClickNav changes
     * it.
     */
    int selectedTab = 0;

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.tablayout)
    VerticalTabLayout tablayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lltabmale)
    LinearLayout lltabmale;
    @BindView(R.id.ivlinemale)
    ImageView ivlinemale;
    @BindView(R.id.lltabfemale)
    LinearLayout lltabfemale;
    @BindView(R.id.ivlinefemale)
    ImageView ivlinefemale;
    @BindView(R.id.lltab)
    LinearLayout lltab;

    /**
     * Both tab adapters are built once, on the first showGenderRanks, and read the current
     * maleRanks or femaleRanks field on each call, so a later showGenderRanks changes their
     * content without rebuilding them.
     */
    q.rorbin.verticaltablayout.adapter.TabAdapter maleTabAdapter;
    q.rorbin.verticaltablayout.adapter.TabAdapter femaleTabAdapter;

    /**
     * Filled by showGenderRanks; both stay null until then, which the tab listeners check.
     */
    List<GenderRanks.MaleBean> maleRanks;
    List<GenderRanks.MaleBean> femaleRanks;

    NewRankAdapter adapter;

    HeaderViewAdapter wrapperAdapter;

    /**
     * Attached only while the male adapter is on the tab layout; a tap loads the ranking at that
     * tab's position, and the bounds check skips positions past the current list.
     */
    private VerticalTabLayout.OnTabSelectedListener maleTabListener = new VerticalTabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabView tab, int position) {
            if(maleRanks != null && position < maleRanks.size()) {
                presenter.loadGenderRanks(maleRanks.get(position).getId());
            }
        }

        @Override
        public void onTabReselected(TabView tab, int position) {
        }

    };

    /**
     * Female counterpart of maleTabListener, added and removed by selectTab in the same way.
     */
    private VerticalTabLayout.OnTabSelectedListener femaleTabListener = new VerticalTabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabView tab, int position) {
            if(femaleRanks != null && position < femaleRanks.size()) {
                presenter.loadGenderRanks(femaleRanks.get(position).getId());
            }
        }

        @Override
        public void onTabReselected(TabView tab, int position) {
        }

    };

    // Swaps in the tab adapter and listener of the chosen gender, then loads its first ranking
    private void selectTab(int pos) {
        // Before showGenderRanks has run, the choice is kept and applied when the rankings arrive.
        if(maleTabAdapter == null || femaleTabAdapter == null) {
            return;
        }
        // The other gender's listener is removed when this one is added, so taps on the swapped-in
        // tabs are not looked up in the other gender's list.
        if(pos == 0) {
            tablayout.setTabAdapter(maleTabAdapter);
            tablayout.removeOnTabSelectedListener(femaleTabListener);
            tablayout.addOnTabSelectedListener(maleTabListener);
        } else {
            tablayout.setTabAdapter(femaleTabAdapter);
            tablayout.removeOnTabSelectedListener(maleTabListener);
            tablayout.addOnTabSelectedListener(femaleTabListener);
        }

        // The first ranking of the chosen gender is loaded directly, so switching gender refreshes
        // the book list without a tab tap.
        if(pos == 0) {
            presenter.loadGenderRanks(maleRanks.get(0).getId());
        } else {
            presenter.loadGenderRanks(femaleRanks.get(0).getId());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    public void showGenderRanks(GenderRanks genderRanks) {
        this.maleRanks = genderRanks.getMale();
        this.femaleRanks = genderRanks.getFemale();
        if(maleTabAdapter == null) {
            initMaleTabAdapter();
        }
        if(femaleTabAdapter == null) {
            initFemaleTabAdapter();
        }
        // Runs on every result, so new rankings also reset the tab strip and reload the first
        // ranking's books.
        selectTab(selectedTab);
    }

    @Override
    public void showNewRankBooks(NewRankBooks rankBooks) {
        if(adapter == null) {
            initRecyclerView();
        }
        // An empty ranking keeps the books already shown instead of clearing the list.
        if(rankBooks.getRanking().size()>0) {
            adapter.setData(rankBooks.getRanking());
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadData() {
        // Only the rankings are requested here; book loads follow from showGenderRanks.
        presenter.loadRanks();
    }

    @Override
    protected void injectComponent() {
        buildComponent().injectRankingActivity(this);
    }

    /**
     * Launcher that needs no extras, unlike RankActivity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RankingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showProgress() { }

    @Override
    public void hideProgress() { }

    @Override
    public void showMsg(String message) { }

    @OnClick(R.id.back_icon)
    public void onClickBack() {
        onBackPressed();
    }

    @OnClick({R.id.lltabmale, R.id.lltabfemale })
    public void onClickNav(View v) {
        // Tapping the gender already selected does nothing, so it neither reloads nor resets the
        // tabs.
        if(v.getId() == R.id.lltabmale && selectedTab == 0) {
            return;
        }
        if(v.getId() == R.id.lltabfemale && selectedTab == 1) {
            return;
        }
        // Both underlines are hidden first and the switch then shows the one for the tapped row,
        // so exactly one is visible after a change.
        ivlinefemale.setVisibility(View.INVISIBLE);
        ivlinemale.setVisibility(View.INVISIBLE);
        switch (v.getId()) {
            case R.id.lltabmale:
                ivlinemale.setVisibility(View.VISIBLE);
                selectedTab = 0;
                break;
            case R.id.lltabfemale:
                ivlinefemale.setVisibility(View.VISIBLE);
                selectedTab = 1;
                break;
            default:
                break;
        }
        selectTab(selectedTab);
    }

    private void initMaleTabAdapter() {
        maleTabAdapter = new q.rorbin.verticaltablayout.adapter.TabAdapter() {
            @Override
            public int getCount() {
                return maleRanks.size();
            }

            @Override
            public q.rorbin.verticaltablayout.widget.ITabView.TabBadge getBadge(int position) {
                return null;
            }

            @Override
            public q.rorbin.verticaltablayout.widget.ITabView.TabIcon getIcon(int position) {
                return null;
            }

            @Override
            public q.rorbin.verticaltablayout.widget.ITabView.TabTitle getTitle(int position) {
                // Each tab shows the ranking's own title at size 14, in main_color when selected
                // and text_333 otherwise.
                return new q.rorbin.verticaltablayout.widget.ITabView.TabTitle.Builder()
                        .setContent(maleRanks.get(position).getTitle())
                        .setTextColor(getResources().getColor(R.color.main_color),
                                getResources().getColor(R.color.text_333))
                        .setTextSize(14)
                        .build();
            }

            @Override
            public int getBackground(int i) {
                return 0;
            }
        };
    }

    private void initFemaleTabAdapter() {
        femaleTabAdapter = new q.rorbin.verticaltablayout.adapter.TabAdapter() {
            @Override
            public int getCount() {
                return femaleRanks.size();
            }

            @Override
            public q.rorbin.verticaltablayout.widget.ITabView.TabBadge getBadge(int position) {
                return null;
            }

            @Override
            public q.rorbin.verticaltablayout.widget.ITabView.TabIcon getIcon(int position) {
                return null;
            }

            @Override
            public q.rorbin.verticaltablayout.widget.ITabView.TabTitle getTitle(int position) {
                return new q.rorbin.verticaltablayout.widget.ITabView.TabTitle.Builder()
                        .setContent(femaleRanks.get(position).getTitle())
                        .setTextColor(getResources().getColor(R.color.main_color),
                                getResources().getColor(R.color.text_333))
                        .setTextSize(14)
                        .build();
            }

            @Override
            public int getBackground(int i) {
                return 0;
            }
        };
    }

    /**
     * Built once, on the first showNewRankBooks; the network_error header is inflated against
     * recyclerView for its layout params and added through the wrapper, which is the adapter the
     * RecyclerView shows.
     */
    private void initRecyclerView() {
        adapter = new NewRankAdapter(this, new ArrayList<>());
        wrapperAdapter = new HeaderViewAdapter<>(adapter);
        recyclerView.setLayoutManager(new InconsistencyLayoutManager(this));
        View headerView = LayoutInflater.from(this).inflate(R.layout.network_error, recyclerView, false);
        wrapperAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(wrapperAdapter);
        adapter.setItemEventListener(new AdapterListeners.ItemEventListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Here the id comes from getBookId rather than an _id field; the id, author and
                // cover go to BookActivity under the same extra keys RankActivity uses.
                String bookId = adapter.getData().get(position).getBookId();
                String author = adapter.getData().get(position).getAuthor();
                String img = adapter.getData().get(position).getCover();
                Intent intent = new Intent(RankingActivity.this,BookActivity.class);
                intent.putExtra("bookId", bookId);
                intent.putExtra("author", author);
                intent.putExtra("img", img);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
}
