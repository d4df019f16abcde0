package com.lorderen.freereader.city;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Looking at and tapping what a screen shows (for the city, ranking, category and search tests). */
public final class Screens {
    private Screens() {
    }

    /**
     * What the splash leaves behind for the screens opened after it (AppState 1), and taps enabled:
     * ButterKnife drops a tap that follows another one until the main looper has run, and a test
     * that ends right after a tap leaves the next test's taps dropped.
     */
    public static void ready() throws Exception {
        com.lorderen.freereader.mvp.state.AppState.getInstance().setState(1);
        com.lorderen.freereader.Jobs.enableTaps();
    }

    /** Taps a view as the user does: the tap, then the main looper runs what it posted. */
    public static void click(View view) {
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Lays the screen out at phone size, so lists bind their rows. */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    public static String text(Activity activity) {
        layout(activity);
        return String.join("|", texts(activity.getWindow().getDecorView()));
    }

    /** The row view of a list at an adapter position, bound and laid out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", holder);
        return holder.itemView;
    }

    /** Forgets the screens started so far (those a screen opens by itself on start). */
    public static void drainStarted(Activity activity) {
        while (org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity() != null) {
        }
    }

    /** Taps a row of a list and returns the screen that the tap started. */
    public static Intent tapRow(Activity activity, RecyclerView list, int position) {
        click(row(list, position));
        return org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
    }
}
