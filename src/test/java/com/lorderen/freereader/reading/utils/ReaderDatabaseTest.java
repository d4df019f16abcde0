package com.lorderen.freereader.reading.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorderen.freereader.bean.ShelfBook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reading database shared by the main thread and the download threads. */
@RunWith(RobolectricTestRunner.class)
public class ReaderDatabaseTest {
    private ReaderDatabase.DbHelper db;

    @Before
    public void freshDatabase() {
        ReaderDatabase.dbHelper = null;
        db = ReaderDatabase.getInstance(null).getHelper(RuntimeEnvironment.getApplication());
    }

    private static ShelfBook book(String id) {
        return new ShelfBook(id, "/covers/" + id + ".jpg", "书" + id, "作者", 1000L, -1, 3, 2000L, "");
    }

    /** A reader that has the database keeps reading while another thread writes (the shelf tab). */
    @Test
    public void readAcrossAnotherThreadsWrite() throws Exception {
        db.addToShelf(book("a1"));
        SQLiteDatabase reading = db.getReadableDatabase();
        Thread download = new Thread(() -> db.saveCache("书a2", "a2", 0, 3, false));
        download.start();
        download.join();
        Cursor cursor = reading.query("bookshelf", null, "bookId=?", new String[]{"a1"}, null, null, null);
        assertTrue(cursor.moveToNext());
        cursor.close();
        assertEquals(3, db.getCachedChapterSum("a2"));
    }

    /** A write that meets another one waits for it, and both stand. */
    @Test
    public void writesThatMeetBothStand() throws Exception {
        ReaderDatabase guard = ReaderDatabase.getInstance(null);
        guard.acquire(); // the main thread's write is under way
        Thread download = new Thread(() -> db.saveCache("书b1", "b1", 0, 3, false));
        download.start();
        download.join(300);
        guard.busy = false; // and ends
        download.join();
        assertFalse(guard.busy);
        assertEquals(3, db.getCachedChapterSum("b1"));
    }
}
