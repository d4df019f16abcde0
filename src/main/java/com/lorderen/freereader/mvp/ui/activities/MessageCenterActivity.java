/*
 * Paged notification list. loadData sets up the list and requests page 1. A scroll listener asks
 * for the next page when the last item becomes visible and no request is pending. showMessage, the
 * presenter's callback, appends a non-empty page, advances pageIndex, clears the loading flag and
 * stores the first notice's time in the shared messageConfig. It posts a MessageEmptyEvent on the
 * bus for every result it receives.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorderen.freereader.R;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.bean.Message;
import com.lorderen.freereader.bean.Notice;
import com.lorderen.freereader.config.core.StringConfig;
import com.lorderen.freereader.mvp.eventbus.MessageEmptyEvent;
import com.lorderen.freereader.mvp.eventbus.RxBus;
import com.lorderen.freereader.mvp.presenter2.MessagePresenter;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;
import com.lorderen.freereader.mvp.ui.adapters.MessageCenterAdapter;
import com.lorderen.freereader.mvp.view.MessageView;

import java.util.List;

public class MessageCenterActivity extends TitleActivity<MessagePresenter> implements MessageView{
    private MessageCenterAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The 1-based number of the next page to request; it grows by one for each non-empty page
     * received.
     */
    private int pageIndex = 1;
    /**
     * True while a request is in flight, so scrolling does not send a second request for the same
     * page.
     */
    private boolean loading = false;

    @Override
    public void showMessage(Message message) {
        List<Notice> notices = message.getNotices();
        if (notices.size() > 0) {
            adapter.addNotices(notices);
            // Saves the create time of the first notice in this page to the static messageConfig.
            messageConfig.setValue(notices.get(0).getCreateTime());
            loading = false;
            pageIndex++;
        }
        RxBus.getDefault().post(new MessageEmptyEvent());
    }

    @Override
    public void loadData() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MessageCenterAdapter();
        recyclerView.setAdapter(adapter);

        AccountManager accountManager = AccountManager.getInstance();
        // For a guest the token stays null and the request is made without one.
        String token = null;
        if (accountManager.isLoggedIn()){
            token = accountManager.getUser().getToken();
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Fires when the last adapter position is visible; with 20 items that is position
                // 19. The token is read again on each trigger rather than reused from loadData.
                if (!loading && lastVisiblePosition == adapter.getItemCount() - 1){
                    AccountManager accountManager = AccountManager.getInstance();
                    String token = null;
                    if (accountManager.isLoggedIn()){
                        token = accountManager.getUser().getToken();
                    }
                    loading = true;
                    presenter.loadMessages(token, pageIndex);
                }
            }
        });
        // Set before the first request so a scroll during it cannot send a duplicate.
        loading = true;
        presenter.loadMessages(token, pageIndex);
    }

    @Override
    protected void injectComponent() {
        buildComponent().injectMessageCenterActivity(this);
    }

    /**
     * Static and public, so other code can read the stored time through the class; it is keyed by
     * "message" and "fresh".
     */
    public static StringConfig messageConfig = new StringConfig("message", "fresh", null);

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public String getBarTitleText() {
        return "通知中心";
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

}
