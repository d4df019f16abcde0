/*
 * Drives the account screens under Robolectric against the class-wide book server. After each user
 * action it checks the toast text, the account state AccountManager holds, and what the server
 * then answers for the same phone, password or token. Screens are opened and driven through the
 * Jobs helpers, and the intents each screen records as started are read back to follow the flow
 * from one screen to the next.
 */
package com.lorderen.freereader.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.lorderen.freereader.Jobs.click;
import static com.lorderen.freereader.Jobs.toast;
import static com.lorderen.freereader.Jobs.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.lorderen.freereader.Jobs;
import com.lorderen.freereader.R;
import com.lorderen.freereader.WithBookServer;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.mvp.ui.activities.ChangePassActivity;
import com.lorderen.freereader.mvp.ui.activities.MessageCenterActivity;
import com.lorderen.freereader.mvp.ui.activities.RealRegisterActivity;
import com.lorderen.freereader.mvp.ui.activities.RegisterActivity;
import com.lorderen.freereader.mvp.ui.activities.SettingActivity;
import com.lorderen.freereader.mvp.ui.activities.SignActivity;
import com.lorderen.freereader.utils.SyncService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Sign-in, registration, password reset, sign-out and the forced re-login. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends WithBookServer {
    @Before
    public void ready() throws Exception {
        Jobs.signedOut();
    }

    /** Phone and password signed in through the server; the user is kept and a sync starts. */
    @Test
    public void signIn() throws Exception {
        // The account exists on the server before the screen is touched, so only the phone and
        // password typed decide the outcome.
        server.registerAndLogin("13800000001", "secret");
        SignActivity sign = Jobs.open(SignActivity.class, new Intent());
        // Ten digits, one short of the number registered, so the phone check refuses it.
        type(sign, R.id.et_phone, "1380000000");
        type(sign, R.id.et_password, "secret");
        click(sign, R.id.tv_sign);
        assertEquals("手机号码输入不正确", toast());
        // Surrounding spaces are accepted and stripped: the user stored afterwards has the phone
        // without them.
        type(sign, R.id.et_phone, " 13800000001 ");
        type(sign, R.id.et_password, "wrong");
        click(sign, R.id.tv_sign);
        assertEquals("账号或密码错误", toast());
        assertFalse(AccountManager.getInstance().isLoggedIn());

        type(sign, R.id.et_password, "secret");
        click(sign, R.id.tv_sign);
        assertEquals("登录成功", toast());
        AccountUser user = AccountManager.getInstance().getUser();
        assertEquals("13800000001", user.getPhone());
        // The token the app stored is one the server accepts for this phone.
        assertTrue(server.call("GET", "user/info", user.getToken(), null).contains("13800000001"));
        // Signing in starts SyncService with action 1, the same action the expired-session test
        // sends by hand.
        Intent sync = shadowOf(sign).getNextStartedService();
        assertEquals(SyncService.class.getName(), sync.getComponent().getClassName());
        assertEquals(1, sync.getIntExtra("action", 0));
        assertTrue(sign.isFinishing());
    }

    /**
     * Fires the first ClickableSpan in the view's text as a tap on that view would; the text must
     * be a Spanned holding at least one such span, or the cast or the index throws.
     */
    static void clickLink(Activity a, int id) {
        Spanned text = (Spanned) ((TextView) a.findViewById(id)).getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(a.findViewById(id));
    }

    /** Reached from the sign-in link, the first step checks the phone and password locally and hands both on. */
    @Test
    public void registerFirstStep() throws Exception {
        SignActivity sign = Jobs.open(SignActivity.class, new Intent());
        clickLink(sign, R.id.tv_go_register);
        Intent open = Jobs.started(sign);
        assertEquals(RegisterActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(sign.isFinishing());
        RegisterActivity reg = Jobs.open(RegisterActivity.class, open);
        // A letter in the phone is refused just as a short number is.
        type(reg, R.id.et_phone, "1380000000a");
        type(reg, R.id.et_password, "pw");
        click(reg, R.id.tv_register);
        assertEquals("手机号码输入不正确", toast());
        type(reg, R.id.et_phone, "13800000002");
        // A password of only spaces counts as empty.
        type(reg, R.id.et_password, "  ");
        click(reg, R.id.tv_register);
        assertEquals("密码不能为空", toast());
        assertNull(Jobs.started(reg));

        // The padded password is passed on trimmed, as pw2.
        type(reg, R.id.et_password, " pw2 ");
        click(reg, R.id.tv_register);
        Intent next = Jobs.started(reg);
        assertEquals(RealRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000002", next.getStringExtra("phone"));
        // Both values travel as extras named phone and password, which the SMS step reads.
        assertEquals("pw2", next.getStringExtra("password"));
    }

    /** The second step sends the SMS code at once and again after the countdown; the code registers and signs in. */
    @Test
    public void registerWithSmsCode() throws Exception {
        String phone = "13800000003";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealRegisterActivity.class)
                .putExtra("phone", phone).putExtra("password", "pw3");
        RealRegisterActivity real = Jobs.open(RealRegisterActivity.class, intent);
        // Opening the screen sends the first code at once.
        assertEquals("发送成功", toast());
        // The phone is masked to its first three and last four digits: 13800000003 shows as
        // 138****0003.
        assertEquals("138****0003", ((TextView) real.findViewById(R.id.tv_phone)).getText().toString());
        TextView resend = real.findViewById(R.id.tv_code);
        assertEquals("60秒", resend.getText().toString());
        // Advancing the main looper's clock by 61 s runs out the 60-second countdown without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", resend.getText().toString());
        String first = server.lastSmsCode(phone);
        assertNotNull("the server sent a registration code", first);
        // The resend after the countdown asks the server for a new code and restarts the countdown
        // at 60 s.
        click(real, R.id.tv_code);
        assertEquals("60秒", resend.getText().toString());
        String code = server.lastSmsCode(phone);

        click(real, R.id.tv_register);
        assertEquals("验证码不能为空", toast());
        // If the two sends gave different codes, the older one is typed and must be refused as
        // wrong; if they gave the same code, x is typed instead as a wrong one.
        type(real, R.id.et_code, first.equals(code) ? "x" : first);
        click(real, R.id.tv_register);
        assertEquals("验证码错误", toast());

        // The latest code registers and signs the new user in.
        type(real, R.id.et_code, code);
        click(real, R.id.tv_register);
        assertEquals("注冊成功", toast());
        AccountUser user = AccountManager.getInstance().getUser();
        assertEquals(phone, user.getPhone());
        assertTrue(user.getCredit() > 0);
        assertTrue(real.isFinishing());
        // The server accepts the password from the first step for the new phone; the check matches
        // the reply text, spacing included.
        assertTrue(server.call("POST", "user/login", null,
                "{\"username\":\"" + phone + "\",\"password\":\"pw3\"}").contains("\"ret\": 0"));
    }

    /** A forgotten password is reset with an SMS code; the new password signs in. */
    @Test
    public void resetPassword() throws Exception {
        String phone = "13800000005";
        server.registerAndLogin(phone, "old");
        ChangePassActivity pass = Jobs.open(ChangePassActivity.class, new Intent());
        // A ten-digit phone is refused when the code is asked for.
        type(pass, R.id.etphonenumber, "1380000000");
        click(pass, R.id.tvcode);
        assertEquals("手机号码输入不正确", toast());
        type(pass, R.id.etphonenumber, phone);
        click(pass, R.id.tvcode);
        assertEquals("发送成功", toast());
        String code = server.lastSmsCode(phone);
        assertNotNull(code);

        type(pass, R.id.etcode, code);
        type(pass, R.id.etpassword, "new");
        // The confirmation differs only in the case of one letter, and that alone is refused, so
        // the comparison is case-sensitive.
        type(pass, R.id.et_affirm_password, "neW");
        click(pass, R.id.tvConfirm);
        assertEquals("两次输入的密码不一样", toast());
        type(pass, R.id.et_affirm_password, "new");
        click(pass, R.id.tvConfirm);
        // Success is shown in a dialog rather than a toast; its confirm button closes the screen.
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("修改成功", ((TextView) done.findViewById(R.id.tvTips)).getText().toString());
        done.findViewById(R.id.tvconfrim).performClick();
        assertTrue(pass.isFinishing());
        assertTrue(server.call("POST", "user/login", null,
                "{\"username\":\"" + phone + "\",\"password\":\"new\"}").contains("\"ret\": 0"));
    }

    /** Sign-out tells the server, forgets the user and closes the settings. */
    @Test
    public void signOut() throws Exception {
        AccountUser user = Jobs.signIn(server, "13800000006", "pw6");
        SettingActivity setting = Jobs.open(SettingActivity.class, new Intent());
        click(setting, R.id.tv_sign_out);
        assertEquals("退出登录成功", toast());
        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertTrue(setting.isFinishing());
        // The server answers the old token with 401, so the sign-out reached it.
        assertTrue(server.call("GET", "user/info", user.getToken(), null).contains("401"));
    }

    /** A token the server no longer knows signs the user out and opens sign-in, from a screen or from the sync service. */
    @Test
    public void expiredSessionGoesToSignIn() throws Exception {
        AccountUser user = Jobs.signIn(server, "13800000007", "pw7");
        // Ending the session on the server alone leaves the app holding a token the server no
        // longer accepts.
        server.call("POST", "user/logout", user.getToken(), "{}");
        // Opening this screen makes the app meet the refused token: it toasts, signs out and
        // starts sign-in.
        MessageCenterActivity messages = Jobs.open(MessageCenterActivity.class, new Intent());
        assertEquals("请先登录", toast());
        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertEquals(SignActivity.class.getName(), Jobs.started(messages).getComponent().getClassName());

        AccountUser other = Jobs.signIn(server, "13800000008", "pw8");
        server.call("POST", "user/logout", other.getToken(), "{}");
        Intent sync = new Intent(messages, SyncService.class).putExtra("action", 1);
        // Created and given one start command, with flags 0 and start id 1, as the system would
        // start it.
        Robolectric.buildService(SyncService.class, sync).create().startCommand(0, 1);
        Jobs.settle();
        assertFalse(AccountManager.getInstance().isLoggedIn());
        Intent signIn = Jobs.started(messages);
        assertEquals(SignActivity.class.getName(), signIn.getComponent().getClassName());
        // Started from a service rather than an activity, so the sign-in intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((signIn.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
