package com.lorderen.freereader.shelf;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.bean.ShelfBook;
import com.lorderen.freereader.mvp.state.AppState;
import com.lorderen.freereader.reading.utils.BookRepository;
import com.lorderen.freereader.reading.utils.ReaderDatabase;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Steps shared by the shelf, catalogue and download tests. */
final class Steps {
    private Steps() {
    }

    /**
     * A fresh process for each test: the app's singletons that hold the database of an earlier
     * test's application are let go, as a new process would have them; the splash has run.
     */
    static void freshProcess() throws Exception {
        ReaderDatabase.dbHelper = null;
        Field repo = BookRepository.class.getDeclaredField("instance");
        repo.setAccessible(true);
        repo.set(null, null);
        org.robolectric.shadows.ShadowLog.stream = System.out; // DEBUG
        AppState.getInstance().setState(1);
        AccountManager.getInstance().logout();
    }

    static ShelfBook book(String id, String name, String author, int chapter, int sum) {
        return new ShelfBook(id, "/covers/" + id + ".jpg", name, author, 1000L, chapter, sum, 2000L, "");
    }

    /** Lays out a list so its rows exist, then taps row {@code position}. */
    static void tapRow(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        row.itemView.performClick();
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Presses the confirm button of the dialog shown last. */
    static void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
