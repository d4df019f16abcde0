/*
 * Exercises the coin centre, the ledger, recharge, VIP and withdrawal screens against the book
 * server, whose coin balances are checked both on screen, in the local account and by asking the
 * server. Every test starts signed out and signs in as needed; richUser builds a 500-coin account
 * through eight invitations. orderSentOnPay swaps the book server for a one-route listener on the
 * same port to capture a recharge order, then starts a new book server. Payment and payout are
 * expected to be refused, with coins unchanged.
 */
package com.lorderen.freereader.pay;

import static com.lorderen.freereader.Jobs.click;
import static com.lorderen.freereader.Jobs.text;
import static com.lorderen.freereader.Jobs.toast;
import static com.lorderen.freereader.pay.Screens.click;
import static com.lorderen.freereader.pay.Screens.serverCredit;
import static com.lorderen.freereader.pay.Screens.signIn;
import static com.lorderen.freereader.pay.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorderen.freereader.BookServer;
import com.lorderen.freereader.Jobs;
import com.lorderen.freereader.R;
import com.lorderen.freereader.WithBookServer;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.mvp.ui.activities.BookCurrencyActivity;
import com.lorderen.freereader.mvp.ui.activities.BookCurrencyRecordActivity;
import com.lorderen.freereader.mvp.ui.activities.RechargeActivity;
import com.lorderen.freereader.mvp.ui.activities.SignActivity;
import com.lorderen.freereader.mvp.ui.activities.VIPChargeActivity;
import com.lorderen.freereader.mvp.ui.activities.WithDrawal2Activity;
import com.lorderen.freereader.mvp.ui.activities.WithdrawalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The book-coin centre, no-ad tickets, the ledger, recharge, VIP and
 * withdrawal. Coins are kept by the server; real-money payment and payout stay unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends WithBookServer {
    @Before
    public void signedOut() {
        // Runs before each test so every test begins without a signed-in account.
        Jobs.signedOut();
    }

    static String started(android.app.Activity a) {
        // Gives the class name of the next started screen, or null when nothing was started.
        Intent next = Jobs.started(a);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The centre shows the server's prices and balance; 2 no-ad tickets are bought with coins. */
    @Test
    public void bookCurrencyCentreBuysNoAdTickets() throws Exception {
        AccountUser user = signIn(server);
        BookCurrencyActivity centre = Jobs.open(BookCurrencyActivity.class, new Intent());
        // A new account starts with 100 coins, and the prices shown are those the server sends.
        assertEquals("100", text(centre, R.id.book_currency_count));
        assertEquals("10书币免1次广告", text(centre, R.id.tv_count_unit_price));
        assertEquals("300书币/月", text(centre, R.id.tv_vip_month_unit_price));
        assertEquals("剩余0次", text(centre, R.id.tv_not_ad_count));
        click(centre, R.id.rl_cash);
        assertEquals(WithdrawalActivity.class.getName(), started(centre));
        click(centre, R.id.rl_vip);
        assertEquals(VIPChargeActivity.class.getName(), started(centre));

        click(centre, R.id.rl_count);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // One tap on the add button takes the count to 2. At 10 coins a ticket the sheet prices it
        // at 20.
        click(sheet, R.id.tv_add);
        assertEquals("2", Screens.text(sheet, R.id.tv_count));
        assertEquals("20", Screens.text(sheet, R.id.tv_consume_book_currency));
        click(sheet, R.id.tv_conversion);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog sends the purchase; settling lets the answer update the screen.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.settle();
        assertEquals("兑换成功", toast());
        // 100 - 20 leaves 80. The screen, the local account and the server must all agree on that.
        assertEquals("80", text(centre, R.id.book_currency_count));
        assertEquals("剩余2次", text(centre, R.id.tv_not_ad_count));
        assertEquals(80, AccountManager.getInstance().getUser().getCredit());
        assertEquals(80, serverCredit(server, user.getToken()));
    }

    /** The ledger lists the server's entries and loads the second page. */
    @Test
    public void ledgerPagesThroughEntries() throws Exception {
        AccountUser user = signIn(server);
        for (int i = 0; i < 10; i++) {
            // Ten purchases of one ticket at 10 coins each, each adding one ledger entry.
            server.call("POST", "noAd/buyTicket", user.getToken(), "{\"amount\":1,\"score\":10,\"t\":1}");
        }
        BookCurrencyRecordActivity ledger = Jobs.open(BookCurrencyRecordActivity.class, new Intent());
        RecyclerView list = ledger.findViewById(R.id.recyclerView);
        // The first page holds 10 entries, and the first row is a one-ticket purchase at -10.
        assertEquals(10, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("购买免广告1次", ((TextView) first.itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("-10", ((TextView) first.itemView.findViewById(R.id.tv_score)).getText().toString());
        // Scrolling past the end loads the next page, which adds one more entry for 11 in all.
        list.scrollBy(0, 5000);
        Jobs.settle();
        assertEquals(11, list.getAdapter().getItemCount());
    }

    /** The rate and tiers load; both channels are refused unpaid by the server and the coins stay. */
    @Test
    public void rechargeStaysUnpaid() throws Exception {
        RechargeActivity guest = Jobs.open(RechargeActivity.class, new Intent());
        // A guest is sent to sign in and the recharge screen finishes.
        assertEquals(SignActivity.class.getName(), started(guest));
        assertTrue(guest.isFinishing());

        AccountUser user = signIn(server);
        // The two permissions are granted before opening, so the signed-in recharge screen can
        // load its rate and tiers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RechargeActivity recharge = Jobs.open(RechargeActivity.class, new Intent());
        assertEquals("100书币=1元", text(recharge, R.id.tv_bili));
        RecyclerView tiers = recharge.findViewById(R.id.recharge_item);
        // Six tiers, the last of them, at position 5, the custom amount that shows an input when
        // tapped.
        assertEquals(6, tiers.getAdapter().getItemCount());
        View custom = tiers.findViewHolderForAdapterPosition(5).itemView;
        custom.performClick();
        EditText coins = custom.findViewById(R.id.et_count);
        assertEquals(View.VISIBLE, coins.getVisibility());
        coins.setText("50");
        // 50 is below the 100-coin minimum, so a toast refuses it.
        assertEquals("最少不少于100", toast());
        coins.setText("250");
        // At 100 coins a yuan, 250 coins prices the button at 2.5 yuan.
        assertEquals("确认支付2.5元", text(recharge, R.id.btn_pay));
        click(recharge, R.id.btn_pay);
        assertEquals("支付服务未开通，订单未支付", toast());
        click(recharge, R.id.rl_wx);
        // After switching channel and waiting, old toasts are cleared so the next toast read can
        // only come from the second pay tap.
        Jobs.settle(3000);
        org.robolectric.shadows.ShadowToast.reset();
        click(recharge, R.id.btn_pay);
        assertEquals("支付服务未开通，订单未支付", toast());
        assertFalse(recharge.isFinishing());
        // Both refused payments leave the 100 coins on the server and in the local account.
        assertEquals(100, serverCredit(server, user.getToken()));
        assertEquals(100, AccountManager.getInstance().getUser().getCredit());
    }

    /** A custom amount too long for a whole number is not taken; the screen stays with the last price. */
    @Test
    public void rechargeCustomAmountTooLong() throws Exception {
        signIn(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RechargeActivity recharge = Jobs.open(RechargeActivity.class, new Intent());
        View custom = ((RecyclerView) recharge.findViewById(R.id.recharge_item))
                .findViewHolderForAdapterPosition(5).itemView;
        custom.performClick();
        EditText coins = custom.findViewById(R.id.et_count);
        coins.setText("250");
        // 99999999999 is larger than the largest Java int, 2147483647, so it is not taken. The
        // button keeps the 2.5 yuan price from 250.
        coins.setText("99999999999");
        assertEquals("确认支付2.5元", text(recharge, R.id.btn_pay));
        assertFalse(recharge.isFinishing());
    }

    /** Custom 250 coins, then the 6 yuan tier, then custom again: the order asks for the 250 coins the button prices. */
    @Test
    public void rechargeCustomAgainOrdersTheCustomAmount() throws Exception {
        signIn(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RechargeActivity recharge = Jobs.open(RechargeActivity.class, new Intent());
        RecyclerView tiers = recharge.findViewById(R.id.recharge_item);
        View custom = tiers.findViewHolderForAdapterPosition(5).itemView;
        custom.performClick();
        ((EditText) custom.findViewById(R.id.et_count)).setText("250");
        // The tier at position 2 is the 6 yuan one; choosing it replaces the custom price on the
        // button.
        tiers.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("确认支付6元", text(recharge, R.id.btn_pay));
        custom.performClick();
        assertEquals("确认支付2.5元", text(recharge, R.id.btn_pay));
        // Going back to custom must restore 250 coins, and the order sent must carry a scale of
        // 100 and a score of 250.
        JsonObject order = orderSentOnPay(recharge);
        assertEquals(100, order.get("scale").getAsInt());
        assertEquals(250, order.get("score").getAsInt());
        assertEquals("支付服务未开通，订单未支付", toast());
    }

    /**
     * Taps pay while a listener on the server's port stands in for the pay service, and returns the
     * order the screen sent; the book server is started again after (with no accounts).
     */
    static JsonObject orderSentOnPay(RechargeActivity recharge) throws Exception {
        // The book server is closed to free its port, so the pay-service listener can bind the
        // same address the app calls.
        server.close();
        List<String> orders = new CopyOnWriteArrayList<>();
        HttpServer payService = HttpServer.create(new InetSocketAddress("127.0.0.1", BookServer.PORT), 0);
        // Records each request body and answers with the refusal JSON, so the screen shows the
        // same not-paid toast as with the real server.
        payService.createContext("/alipay/pay", x -> {
            orders.add(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = "{\"ret\":7002,\"msg\":\"支付服务未开通，订单未支付\",\"result\":null}".getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            x.sendResponseHeaders(200, reply.length);
            x.getResponseBody().write(reply);
            x.close();
        });
        payService.start();
        try {
            click(recharge, R.id.btn_pay);
        } finally {
            payService.stop(0);
            // In finally, so the listener is stopped and a fresh book server is started even if
            // the click throws. Later tests then find a server, though without the earlier
            // accounts.
            server = new BookServer();
        }
        // Exactly one pay request must have reached the listener.
        assertEquals(1, orders.size());
        return JsonParser.parseString(orders.get(0)).getAsJsonObject();
    }

    /** The VIP offers come from the server; redeeming is refused and the account stays non-VIP. */
    @Test
    public void vipOffersAndRefusedPurchase() throws Exception {
        // A guest opening VIP is sent to sign in as well.
        VIPChargeActivity guest = Jobs.open(VIPChargeActivity.class, new Intent());
        assertEquals(SignActivity.class.getName(), started(guest));

        signIn(server);
        VIPChargeActivity vip = Jobs.open(VIPChargeActivity.class, new Intent());
        assertEquals("您还不是VIP，开通后阅读免广告", text(vip, R.id.tv_vip_state));
        RecyclerView offers = vip.findViewById(R.id.rv_vip);
        assertEquals(2, offers.getAdapter().getItemCount());
        TextView price = offers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_money);
        assertEquals("300书币", price.getText().toString());
        click(vip, R.id.btn_buy);
        // Buying is refused as an invalid code, and the account type stays "N", so the state text
        // is unchanged.
        assertEquals("激活码无效", toast());
        assertEquals("N", AccountManager.getInstance().getUser().getType());
        assertEquals("您还不是VIP，开通后阅读免广告", text(vip, R.id.tv_vip_state));
    }

    /** Too few coins are refused locally; 5 yuan (500 coins) goes on to step 2 with both amounts. */
    @Test
    public void withdrawalChoosesAmount() throws Exception {
        signIn(server);
        WithdrawalActivity poor = Jobs.open(WithdrawalActivity.class, new Intent());
        assertEquals("  兑换比例: 1元 = 100书币", text(poor, R.id.tv_bili));
        assertEquals("书币余额: 100", text(poor, R.id.tv_yue));
        // With 100 coins the withdrawal is refused locally; 500 are needed for the 5 yuan the rich
        // account goes on with below.
        click(poor, R.id.tv_pay);
        assertEquals("书币不足以提现", toast());
        assertNull(Jobs.started(poor));

        AccountUser rich = richUser();
        WithdrawalActivity step1 = Jobs.open(WithdrawalActivity.class, new Intent());
        assertEquals("书币余额: " + rich.getCredit(), text(step1, R.id.tv_yue));
        click(step1, R.id.tv_pay);
        Intent next = Jobs.started(step1);
        assertEquals(WithDrawal2Activity.class.getName(), next.getComponent().getClassName());
        // Step 2 receives both the yuan amount and its coin cost, 5 and 500.
        assertEquals(5, next.getIntExtra("money", 0));
        assertEquals(500, next.getIntExtra("coin", 0));
        assertTrue(step1.isFinishing());
    }

    /** The cash shown for a balance that is not a whole number of yuan keeps its fraction: 50 coins at 100 a yuan is 0.5. */
    @Test
    public void withdrawalShowsCashFraction() throws Exception {
        String phone = Screens.newPhone();
        AccountUser user = Jobs.signIn(server, phone, "secret");
        // Buying 5 tickets at 10 coins each spends 50 of the starting 100. Signing in again brings
        // the lower balance into the local account.
        server.call("POST", "noAd/buyTicket", user.getToken(), "{\"amount\":5,\"score\":10,\"t\":1}");
        Jobs.signIn(server, phone, "secret");
        WithdrawalActivity withdrawal = Jobs.open(WithdrawalActivity.class, new Intent());
        assertEquals("书币余额: 50", text(withdrawal, R.id.tv_yue));
        // 50 coins at 100 a yuan shows as 0.5 yuan, not 0.
        assertEquals("可兑换现金≈0.5元", text(withdrawal, R.id.tv_duihuan));
    }

    /** The account and name are required; the payout request is refused and the coins stay. */
    @Test
    public void withdrawalPayoutRefused() throws Exception {
        AccountUser rich = richUser();
        // The same extras step 1 sends for 5 yuan.
        Intent intent = new Intent().putExtra("money", 5).putExtra("coin", 500);
        WithDrawal2Activity step2 = Jobs.open(WithDrawal2Activity.class, intent);
        assertEquals("5元", text(step2, R.id.tv_money));
        assertEquals("-500书币", text(step2, R.id.tv_coin));
        click(step2, R.id.tv_pay);
        // Paying with the account and name fields empty is refused.
        assertEquals("账号或名字不为空", toast());

        ((EditText) step2.findViewById(R.id.edit_phone)).setText("pay@example.com");
        ((EditText) step2.findViewById(R.id.edit_name)).setText("张三");
        click(step2, R.id.tv_pay);
        // The payout request is sent only after the confirmation dialog's ok button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Jobs.settle();
        assertEquals("提现服务未开通", toast());
        assertFalse(step2.isFinishing());
        // The refused payout leaves the coins unchanged on the server and locally.
        assertEquals(rich.getCredit(), serverCredit(server, rich.getToken()));
        assertEquals(rich.getCredit(), AccountManager.getInstance().getUser().getCredit());
    }

    /** An account that has earned 500 coins on the server: 100 for registering and 50 per invitee. */
    static AccountUser richUser() throws Exception {
        String phone = Screens.newPhone();
        // The new account's invite code comes from the registration result.
        String code = Screens.result(server.registerAndLogin(phone, "secret")).get("inviteCode").getAsString();
        // Eight invitees at 50 coins each add 400 to the 100 for registering, 500 in all.
        for (int i = 0; i < 8; i++) {
            String friend = Screens.newPhone();
            server.call("GET", "user/smsCode/regist/" + friend, null, null);
            Thread.sleep(100);
            // Each friend registers with the code the server last sent to that number and with the
            // inviter's code, which credits the inviter.
            server.call("POST", "user/regist", null, "{\"phone\":\"" + friend + "\",\"password\":\"pw\",\"code\":\""
                    + server.lastSmsCode(friend) + "\",\"inviteCode\":\"" + code + "\"}");
        }
        // Signing in again returns the account with the invitation credits included.
        AccountUser user = Jobs.signIn(server, phone, "secret");
        assertEquals(500, user.getCredit());
        return user;
    }
}
