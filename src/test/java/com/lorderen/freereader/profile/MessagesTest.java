/*
 * Robolectric tests drive the notice centre, a notice's detail screen and the feedback screens
 * against the book server that WithBookServer supplies. Each test starts signed out, through
 * ready(). A test that needs a user signs in through Jobs, opens a screen with Jobs.open and acts
 * on its views. It then checks the outcome through the next started Intent, which it may open as a
 * real activity, or through the latest toast. rowText reads text straight out of a bound
 * RecyclerView row. The QQ test turns Robolectric's activity check on around its body, so an
 * unresolved link fails as it would on a phone.
 */
package com.lorderen.freereader.profile;

import static com.lorderen.freereader.Jobs.click;
import static com.lorderen.freereader.Jobs.toast;
import static com.lorderen.freereader.Jobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorderen.freereader.Jobs;
import com.lorderen.freereader.R;
import com.lorderen.freereader.WithBookServer;
import com.lorderen.freereader.mvp.ui.activities.LeaveMessageActivity;
import com.lorderen.freereader.mvp.ui.activities.MessageCenterActivity;
import com.lorderen.freereader.mvp.ui.activities.MessageDetailActivity;
import com.lorderen.freereader.mvp.ui.activities.ProblemFeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The notification centre, a notice's detail, and the feedback screens. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends WithBookServer {
    /**
     * Resets to signed out before each test, so guestNotices and leaveFeedback run as a guest and
     * noticesAndDetail signs in from the same starting state.
     */
    @Before
    public void ready() throws Exception {
        Jobs.signedOut();
    }

    /**
     * Reads the TextView at child index line of the row bound at adapter position row. The row
     * must already be bound and laid out, because findViewHolderForAdapterPosition returns null
     * otherwise. Its item view must be a ViewGroup whose child at that index is a TextView.
     */
    static String rowText(RecyclerView list, int row, int line) {
        android.view.ViewGroup item = (android.view.ViewGroup) list.findViewHolderForAdapterPosition(row).itemView;
        return ((TextView) item.getChildAt(line)).getText().toString();
    }

    /** The signed-in user's notices, newest first; the newest time is kept; a row opens its detail. */
    @Test
    public void noticesAndDetail() throws Exception {
        Jobs.signIn(server, "13700000001", "pw");
        MessageCenterActivity center = Jobs.open(MessageCenterActivity.class, new Intent());
        RecyclerView list = center.findViewById(R.id.recyclerView);
        // Three rows for this account, against the two a guest gets in guestNotices. Row 0 is the
        // newest, since the list runs newest first.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("注册成功", rowText(list, 0, 0));
        assertEquals("签到有礼", rowText(list, 1, 0));
        // The time text on the newest row must equal the value the screen keeps in its static
        // messageConfig.
        assertEquals(rowText(list, 0, 1), MessageCenterActivity.messageConfig.getValue());

        // Clicking row 1, the second notice, must start MessageDetailActivity. Jobs.started
        // returns the Intent the centre started.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = Jobs.started(center);
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The captured Intent is opened as a real activity, so the title, time and content checks
        // below test what the centre passed along in its extras.
        MessageDetailActivity shown = Jobs.open(MessageDetailActivity.class, detail);
        assertEquals("签到有礼", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2026-12-10 09:00:00", ((TextView) shown.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("每日签到可得书币，连续签到奖励更多。", ((TextView) shown.findViewById(R.id.tv_content)).getText().toString());
    }

    /** For a guest: the common notices, without being sent to sign in. */
    @Test
    public void guestNotices() throws Exception {
        // No sign-in here: ready() left the app as a guest.
        MessageCenterActivity center = Jobs.open(MessageCenterActivity.class, new Intent());
        assertEquals(2, ((RecyclerView) center.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // A null from Jobs.started means the centre started no other screen, so a guest is not
        // redirected to sign-in.
        assertEquals(null, Jobs.started(center));
    }

    /** After the confirmation the QQ group link is opened; with no QQ installed the user is told so. */
    @Test
    public void qqGroupWithoutQq() throws Exception {
        // With checkActivities on, starting an Intent that no activity resolves throws instead of
        // silently succeeding, so the app's no-QQ branch runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);  // no app here handles QQ's link
        // The finally block turns the check off again even when an assertion fails, leaving the
        // application as the other tests expect it.
        try {
            ProblemFeedbackActivity feedback = Jobs.open(ProblemFeedbackActivity.class, new Intent());
            click(feedback, R.id.rl_qq);
            // The confirmation is the newest dialog Robolectric recorded. Its message must end
            // with the open-QQ question.
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(((TextView) confirm.findViewById(android.R.id.message)).getText().toString().endsWith("想要打开QQ"));
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Lets the click's posted work and the failed start run before the toast is read.
            Jobs.settle();
            assertEquals("请先安装QQ", toast());
        } finally {
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        }
    }

    /** A guest's feedback is counted as typed, refused when empty, and sent to the server. */
    @Test
    public void leaveFeedback() throws Exception {
        ProblemFeedbackActivity feedback = Jobs.open(ProblemFeedbackActivity.class, new Intent());
        // As a guest, the leave-message row starts LeaveMessageActivity, which is then opened from
        // the captured Intent.
        click(feedback, R.id.rl_leave_message);
        Intent next = Jobs.started(feedback);
        assertEquals(LeaveMessageActivity.class.getName(), next.getComponent().getClassName());
        LeaveMessageActivity leave = Jobs.open(LeaveMessageActivity.class, next);
        // Submitting with the field empty must show the empty-content toast and leave the screen
        // open.
        click(leave, R.id.submit_leave_message);
        assertEquals("反馈内容不能为空", toast());
        assertFalse(leave.isFinishing());

        // The counter shows the number of characters typed: the six Chinese characters here give
        // "6".
        type(leave, R.id.et_leave_message, "第三章有错字");
        assertEquals("6", ((TextView) leave.findViewById(R.id.tv_leave_message_count)).getText().toString());
        click(leave, R.id.submit_leave_message);
        // A non-empty submit is accepted by the server, shows the success toast and finishes the
        // screen.
        assertEquals("反馈成功", toast());
        assertTrue(leave.isFinishing());
    }
}
