package com.lorderen.freereader.shelf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;

import com.lorderen.freereader.Jobs;
import com.lorderen.freereader.bean.ShelfBook;
import com.lorderen.freereader.reading.utils.BookRepository;
import com.lorderen.freereader.reading.utils.ReaderDatabase;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Steps shared by the shelf, catalogue and download tests. */
public final class Steps {
    private Steps() {
    }

    /**
     * A fresh process for each test: the app's singletons that hold the database of an earlier
     * test's application are let go, as a new process would have them; the splash has run.
     */
    public static void freshProcess() throws Exception {
        deleteTree(new java.io.File(BookRepository.booksPath)); // the files of an earlier test's books
        ReaderDatabase.dbHelper = null;
        Field repo = BookRepository.class.getDeclaredField("instance");
        repo.setAccessible(true);
        repo.set(null, null);
        Jobs.signedOut();
    }

    private static void deleteTree(java.io.File f) {
        java.io.File[] children = f.listFiles();
        if (children != null) for (java.io.File c : children) deleteTree(c);
        f.delete();
    }

    public static ShelfBook book(String id, String name, String author, int chapter, int sum) {
        return new ShelfBook(id, "/covers/" + id + ".jpg", name, author, 1000L, chapter, sum, 2000L, "");
    }

    /** Lays out a list so its rows exist, then taps row {@code position}. */
    public static void tapRow(RecyclerView list, int position) {
        Jobs.layout(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        Jobs.click(row.itemView);
    }

    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Presses the confirm button of the dialog shown last. */
    public static void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        Jobs.click(d instanceof AlertDialog ? ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A bookmark as the reader saves it (note = time "yyyy-MM-dd HH:mm:ss", flag = state). */
    public static void saveBookmark(String bookId, int chapter, int offset, String text, String time, int state) {
        com.lorderen.freereader.reading.data.PBookmark mark = new com.lorderen.freereader.reading.data.PBookmark();
        mark.setBookId(bookId);
        mark.setChapterIndex(chapter);
        mark.setOffset(offset);
        mark.setChapterTitle(text);
        mark.setNote(time);
        mark.setTextPreview("书" + bookId);
        mark.setBookmarkUrl("作者" + bookId);
        mark.setBookName("/covers/" + bookId + ".jpg");
        mark.setFlag(state);
        ReaderDatabase.getInstance(null).getHelper(org.robolectric.RuntimeEnvironment.getApplication()).saveBookmark(mark);
    }
}
