package com.lorderen.freereader.city;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorderen.freereader.Jobs;

import java.util.ArrayList;
import java.util.List;

/** Looking at and tapping what a screen shows (for the city, ranking, category and search tests). */
public final class Screens {
    private Screens() {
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
        Jobs.layout(activity.getWindow().getDecorView());
        return String.join("|", texts(activity.getWindow().getDecorView()));
    }

    /** The row view of a list at an adapter position, bound and laid out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Jobs.layout(list);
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
        Jobs.click(row(list, position));
        return Jobs.started(activity);
    }
}
