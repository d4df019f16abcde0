/*
 * Robolectric tests drive the reward screens (lucky-draw wheel, prize list, daily check-in and
 * invitations) against the book server held by WithBookServer, and check each screen's text
 * against balances and records read straight back from that server. Each test is reset to signed
 * out first; tests that need an account call signIn(server), open activities with Jobs.open, tap
 * views, then compare. Draws go through spin(), which pushes the wheel's animation through
 * simulated main-looper time before the result dialog is read. The click and text helpers come
 * from both Jobs and Screens; the Screens forms used here take a Dialog, the Jobs forms an
 * activity.
 */
package com.lorderen.freereader.rewards;

import static com.lorderen.freereader.Jobs.click;
import static com.lorderen.freereader.Jobs.text;
import static com.lorderen.freereader.Jobs.toast;
import static com.lorderen.freereader.pay.Screens.click;
import static com.lorderen.freereader.pay.Screens.result;
import static com.lorderen.freereader.pay.Screens.serverCredit;
import static com.lorderen.freereader.pay.Screens.signIn;
import static com.lorderen.freereader.pay.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lorderen.freereader.Jobs;
import com.lorderen.freereader.R;
import com.lorderen.freereader.WithBookServer;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.mvp.ui.activities.AttendanceActivity;
import com.lorderen.freereader.mvp.ui.activities.BookCurrencyActivity;
import com.lorderen.freereader.mvp.ui.activities.InviteActivity;
import com.lorderen.freereader.mvp.ui.activities.LuckyPanActivity;
import com.lorderen.freereader.mvp.ui.activities.MyRewardActivity;
import com.lorderen.freereader.mvp.ui.activities.SignActivity;
import com.lorderen.freereader.pay.Screens;
import com.lorderen.freereader.widget.LuckyMonkeyPanelView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The lucky-draw wheel, my prizes, the daily check-in and invitations. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest extends WithBookServer {
    @Before
    public void signedOut() {
        // Runs before every test, so none inherits an account from another; dailyCheckIn depends
        // on this to start as a guest.
        Jobs.signedOut();
    }

    /** Lets the wheel spin its 5 s, then stop on the server's prize. */
    static void spin() throws InterruptedException {
        // Three phases: a short settle so the draw request can start the wheel, five simulated
        // seconds of main-looper time for the spin's delayed steps, then a longer settle for the
        // stop and the result dialog.
        Jobs.settle(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Jobs.settle(4000);
    }

    /** A draw costs what the server charges; the wheel stops on the server's prize and the dialog names it. */
    @Test
    public void luckyDrawSpendsCoinsOnTheServer() throws Exception {
        AccountUser user = signIn(server);
        LuckyPanActivity pan = Jobs.open(LuckyPanActivity.class, new Intent());
        // Before any draw a new account shows the 20-coin cost, its 100-coin balance and a count
        // of 5.
        assertEquals("消耗20书币", text(pan, R.id.tv_xiaohao));
        assertEquals("100", text(pan, R.id.tv_coin));
        assertEquals("5", text(pan, R.id.tv_count));

        pan.findViewById(R.id.ll_start).performClick();
        spin();
        // Read after the draw, so this balance includes the 20-coin cost and any coin prize.
        int credit = serverCredit(server, user.getToken());
        // Entry 0 of page 1 is taken as the draw just made.
        JsonObject prize = result(server.call("GET", "lottery/record?page=1", user.getToken(), null))
                .getAsJsonArray("records").get(0).getAsJsonObject();
        String title = prize.get("title").getAsString();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // A title containing 差一点 marks a miss, which picks the consolation dialog title over the
        // congratulation one.
        assertEquals(title.contains("差一点") ? "很遗憾未中奖" : "恭喜您中奖啦！", shadowOf(dialog).getTitle().toString());
        assertEquals(title, shadowOf(dialog).getMessage().toString());
        // Screen and cached account must both agree with the server balance, not with a value the
        // client computed.
        assertEquals(String.valueOf(credit), text(pan, R.id.tv_coin));
        assertEquals(credit, AccountManager.getInstance().getUser().getCredit());
    }

    /** Draw refusals: too few coins and no network are refused locally; a stale balance is refused by the server and the wheel aborts. */
    @Test
    public void luckyDrawRefusals() throws Exception {
        AccountUser user = signIn(server);
        // Nine tickets at a score of 10 spend 90 of the starting 100 coins, leaving 10 on the
        // server, as the final assertion checks.
        server.call("POST", "noAd/buyTicket", user.getToken(), "{\"amount\":9,\"score\":10,\"t\":1}");
        // The local balance is matched to the server's 10, below the 20 cost, so the tap is
        // refused without a request.
        AccountManager.getInstance().setCredit(10);
        LuckyPanActivity pan = Jobs.open(LuckyPanActivity.class, new Intent());
        click(pan, R.id.ll_start);
        assertEquals("书币不够了", toast());
        ConnectivityManager network = (ConnectivityManager) pan.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // A null active network makes the app see itself offline; the record button then toasts
        // and starts nothing.
        shadowOf(network).setActiveNetworkInfo(null);
        click(pan, R.id.tv_record);
        assertEquals("请先连接网络！", toast());
        assertNull(Jobs.started(pan));
        shadowOf(network).setActiveNetworkInfo(connected);

        // The client now believes it has 100 while the server still holds 10, so the client lets
        // the draw through and only the server refuses it.
        AccountManager.getInstance().setCredit(100);
        pan.findViewById(R.id.ll_start).performClick();
        spin();
        assertEquals("书币不足", toast());
        assertEquals("网络出错啦，重新试一试！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The server balance is unchanged, so the refused draw charged nothing.
        assertEquals(10, serverCredit(server, user.getToken()));
    }

    /** After a finished draw, a second draw that the server refuses still stops the wheel with the error dialog. */
    @Test
    public void luckyDrawRefusedAfterADraw() throws Exception {
        AccountUser user = signIn(server);
        LuckyPanActivity pan = Jobs.open(LuckyPanActivity.class, new Intent());
        pan.findViewById(R.id.ll_start).performClick();
        spin();
        // Coins spent elsewhere leave the server 10 to 19, under the cost; the app still shows more.
        int credit = serverCredit(server, user.getToken());
        // Integer division keeps 10 to 19 coins: from 80, (80 - 10) / 10 = 7 tickets spend 70 and
        // leave 10; from 85 the same 7 tickets leave 15.
        server.call("POST", "noAd/buyTicket", user.getToken(),
                "{\"amount\":" + (credit - 10) / 10 + ",\"score\":10,\"t\":1}");

        pan.findViewById(R.id.ll_start).performClick();
        spin();
        assertEquals("书币不足", toast());
        assertEquals("网络出错啦，重新试一试！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The refusal must stop the panel, not leave it spinning.
        assertFalse(((LuckyMonkeyPanelView) pan.findViewById(R.id.lucky_panel)).isRolling());
    }

    /** A tap on start while the cost and prizes are still loading is ignored; they are shown once they arrive. */
    @Test
    public void luckyDrawTapBeforeInfoLoads() throws Exception {
        signIn(server);
        // Work scheduled on the io scheduler now waits in this TestScheduler until triggerActions,
        // so the cost and prize requests stay pending while the start tap happens.
        TestScheduler slowNetwork = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> slowNetwork);
        LuckyPanActivity pan;
        try {
            pan = Jobs.open(LuckyPanActivity.class, new Intent());
            pan.findViewById(R.id.ll_start).performClick();
        } finally {
            // Restores the default schedulers even if opening fails, so later tests get a real io
            // scheduler; actions already queued on slowNetwork stay queued.
            RxJavaPlugins.reset();
        }
        LuckyMonkeyPanelView panel = pan.findViewById(R.id.lucky_panel);
        // The early tap found no cost loaded, so it did not start the wheel.
        assertFalse(panel.isRolling());
        // Runs the held network work; the settle then lets its results reach the views.
        slowNetwork.triggerActions();
        Jobs.settle();
        assertEquals("消耗20书币", text(pan, R.id.tv_xiaohao));
        assertEquals("100", text(pan, R.id.tv_coin));
    }

    /** The wheel's record button opens my prizes, which lists the server's draws. */
    @Test
    public void myPrizesListTheDraws() throws Exception {
        AccountUser user = signIn(server);
        for (int i = 0; i < 3; i++) {
            // Three draws made straight on the server give a new account exactly three records,
            // which the list size assertion relies on.
            server.call("POST", "lottery/go", user.getToken(), "{\"cost\":20,\"t\":1}");
        }
        LuckyPanActivity pan = Jobs.open(LuckyPanActivity.class, new Intent());
        click(pan, R.id.tv_record);
        // Jobs.started returns the intent the screen launched; the next screen is opened by hand
        // with it.
        Intent next = Jobs.started(pan);
        assertEquals(MyRewardActivity.class.getName(), next.getComponent().getClassName());
        MyRewardActivity prizes = Jobs.open(MyRewardActivity.class, next);
        RecyclerView list = prizes.findViewById(R.id.rv);
        String first = result(server.call("GET", "lottery/record?page=1", user.getToken(), null))
                .getAsJsonArray("records").get(0).getAsJsonObject().get("title").getAsString();
        assertEquals(3, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        TextView row = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.msg);
        // The top row must show the newest record's title.
        assertEquals(first, row.getText().toString());
    }

    /** Check-in once a day: the server adds the day's coins, the box is marked and the centre shows it done. */
    @Test
    public void dailyCheckIn() throws Exception {
        AttendanceActivity guest = Jobs.open(AttendanceActivity.class, new Intent());
        // A guest can open check-in without being redirected; only the check-in tap sends them to
        // sign in.
        assertNull(Jobs.started(guest));
        assertEquals("明日签到可得10书币", text(guest, R.id.tv_tomorrow_currency_count));
        click(guest, R.id.tv_immediately_attendance);
        assertEquals(SignActivity.class.getName(), Jobs.started(guest).getComponent().getClassName());

        AccountUser user = signIn(server);
        AttendanceActivity attendance = Jobs.open(AttendanceActivity.class, new Intent());
        assertEquals("立即签到", text(attendance, R.id.tv_immediately_attendance));
        assertEquals("明日签到可得10书币", text(attendance, R.id.tv_tomorrow_currency_count));
        LinearLayout days = attendance.findViewById(R.id.ll_continuous_attendance);
        // Walks the nested layouts down to the first day's box, the text view in the first row and
        // column.
        TextView firstBox = (TextView) ((LinearLayout) ((LinearLayout) days.getChildAt(0)).getChildAt(0)).getChildAt(0);
        // Day one pays 5 coins, while the line above shows 10 for tomorrow.
        assertEquals("+5", firstBox.getText().toString());

        click(attendance, R.id.tv_immediately_attendance);
        assertEquals("今日已签到", text(attendance, R.id.tv_immediately_attendance));
        assertFalse(attendance.findViewById(R.id.tv_immediately_attendance).isEnabled());
        assertEquals("已签", firstBox.getText().toString());
        assertEquals("已连续签到1天", text(attendance, R.id.tv_continuous_day));
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("5", Screens.text(reward, R.id.tv_add_book_currency));
        // 100 starting coins plus the day's 5 give 105, on the server and in the cached account
        // alike.
        assertEquals(105, serverCredit(server, user.getToken()));
        assertEquals(105, AccountManager.getInstance().getUser().getCredit());

        BookCurrencyActivity centre = Jobs.open(BookCurrencyActivity.class, new Intent());
        // The coin centre and a reopened check-in must both reflect today's check-in, not just the
        // screen where it happened.
        assertEquals("已完成", text(centre, R.id.tv_go_attendance));
        AttendanceActivity again = Jobs.open(AttendanceActivity.class, new Intent());
        assertEquals("今日已签到", text(again, R.id.tv_immediately_attendance));
        assertFalse(again.findViewById(R.id.tv_immediately_attendance).isEnabled());
    }

    /** The invite code and the server's invite totals; the code is copied; WeChat sharing without WeChat installed. */
    @Test
    public void inviteFriends() throws Exception {
        AccountUser user = signIn(server);
        String friend = Screens.newPhone();
        server.call("GET", "user/smsCode/regist/" + friend, null, null);
        // Pauses between the code request and the registration, which reads the code back through
        // lastSmsCode.
        Thread.sleep(100);
        // Registering with this user's invite code credits the inviter, which the totals below
        // count.
        server.call("POST", "user/regist", null, "{\"phone\":\"" + friend + "\",\"password\":\"pw\",\"code\":\""
                + server.lastSmsCode(friend) + "\",\"inviteCode\":\"" + user.getInviteCode() + "\"}");

        BookCurrencyActivity centre = Jobs.open(BookCurrencyActivity.class, new Intent());
        click(centre, R.id.tv_go_invite);
        Intent next = Jobs.started(centre);
        assertEquals(InviteActivity.class.getName(), next.getComponent().getClassName());
        InviteActivity invite = Jobs.open(InviteActivity.class, next);
        // The code is shown upper-cased whatever case the server gives it.
        assertEquals("我的邀请码：" + user.getInviteCode().toUpperCase(), text(invite, R.id.tv_my_invite_code));
        assertEquals("1人", text(invite, R.id.tv_invite_person));
        // One invitee at 50 coins each gives the 50-coin total.
        assertEquals("50书币", text(invite, R.id.tv_sum_currency));
        assertEquals("成功邀请+50书币，书币可兑换现金", text(invite, R.id.tv_invite_unit_price));

        click(invite, R.id.tv_copy_invite_code);
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the same prefixed, upper-cased text that the screen shows.
        assertEquals("我的邀请码：" + user.getInviteCode().toUpperCase(), clipboard.getText().toString());

        click(invite, R.id.tv_invite);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Each share target must dismiss the sheet, whether or not its app is present.
        Screens.click(sheet, R.id.share_wechat);
        assertFalse(sheet.isShowing());
        click(invite, R.id.tv_invite);
        Screens.click(sheet, R.id.share_friendster);
        assertFalse(sheet.isShowing());
        click(invite, R.id.tv_invite);
        Screens.click(sheet, R.id.share_qq);
        assertFalse(sheet.isShowing());
        // With neither WeChat nor QQ installed, no share intent is started and the invite screen
        // stays open.
        assertNull("nothing opens without WeChat or QQ", Jobs.started(invite));
        assertFalse(invite.isFinishing());
    }
}
