package com.lorderen.freereader.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.google.gson.JsonParser;
import com.lorderen.freereader.Jobs;
import com.lorderen.freereader.WithBookServer;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.adv.AdActivity;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.AdStatusBean;
import com.lorderen.freereader.bean.ShelfBook;
import com.lorderen.freereader.config.AdManager;
import com.lorderen.freereader.mvp.ui.activities.Read2Activity;
import com.lorderen.freereader.pref.AppPreferences;
import com.lorderen.freereader.reading.utils.BookRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Each chapter the reader opens passes NovelPage's ad gate: free chapters are only counted,
 * then every adShowInterval chapters the wall (AdActivity) comes, unless the user is VIP or has a
 * no-ad ticket, which the server spends.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdGateTest extends WithBookServer {
    /** A book of its own for each test: the app's database outlives a test. */
    static String BOOK;
    @Before
    public void freshState() throws Exception {
        Jobs.signedOut();
        AdManager.maxCachedAds = Integer.MAX_VALUE;
        AdManager.adShowInterval = 0;
        AdManager.ownAdList.clear();
        BOOK = "fr1002-" + System.nanoTime();
        BookRepository.getInstance().saveShelfBook(new ShelfBook(BOOK, "", "书", "作者", ""));
        File chapter = new File(BookRepository.booksPath + BOOK + File.separator + "0.txt");
        chapter.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(chapter)) {
            out.write("第一章\n\n　　夜雨落在江湖上。\n".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Opens chapter 0 in the reader as the detail page does, and returns the screen started next. */
    static Intent openChapter() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Read2Activity.class)
                .putExtra("pbook", BookRepository.getInstance().createPBook("书", BOOK, 0));
        Read2Activity reader = Jobs.open(Read2Activity.class, intent);
        for (Intent next; (next = Jobs.started(reader)) != null; ) {
            if (AdActivity.class.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    /** The app's own rules as the integral check would set them: 1 free chapter, then every 2. */
    static void adRules(String ownAdType) {
        AdManager.maxCachedAds = 1;
        AdManager.adShowInterval = 2;
        if (ownAdType != null) {
            AdManager.ownAdList.add(APPApplication.gsonInstance().fromJson(
                    "{\"adType\":\"" + ownAdType + "\",\"url\":\"http://127.0.0.1/ad\"}",
                    AdStatusBean.IntegralsBean.AdlistBean.class));
        }
    }

    /** With no ads anywhere: chapters are free and no ad page comes between pages. */
    @Test
    public void withServerSayingNoAdsEveryChapterIsFree() throws Exception {
        assertNull(openChapter());
        assertEquals(1, BookRepository.getInstance().getChapterIndex(BOOK));
        assertFalse(Read2Activity.pageFactory.hasAdBeforeNext());
        assertFalse(Read2Activity.pageFactory.hasAdBeforePrev());
        assertNull(openChapter());
        assertEquals(2, BookRepository.getInstance().getChapterIndex(BOOK));
    }

    @Test
    public void afterFreeChaptersOwnAdOpensWallAndNoAdMeansNoWall() throws Exception {
        adRules("h5");
        assertNull("chapter 1 is free", openChapter());
        assertEquals(1, BookRepository.getInstance().getChapterIndex(BOOK));
        Intent wall = openChapter();
        assertEquals(BOOK, wall.getStringExtra("bookid"));
        assertEquals("the wall counts the chapter only when passed", 1, BookRepository.getInstance().getChapterIndex(BOOK));
        assertEquals(1, AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getAdNow());

        // No own ad the app may show (none delivered): no wall, nothing counted.
        AdManager.ownAdList.clear();
        assertNull(openChapter());
        assertEquals(1, BookRepository.getInstance().getChapterIndex(BOOK));
    }

    @Test
    public void ticketHolderSpendsTicketOnServerAndVipSkipsWall() throws Exception {
        adRules("h5");
        BookRepository.getInstance().incrementChapterCount(BOOK);
        AccountUser user = Jobs.signIn(server, "13800000031", "secret1");
        server.call("POST", "noAd/buyTicket", user.getToken(), "{\"amount\":1,\"score\":10}");
        AccountManager.getInstance().setNoAdCount(1);
        assertNull(openChapter());
        Jobs.settle();
        assertEquals(0, AccountManager.getInstance().getUser().getNoAdCount());
        String sources = server.call("GET", "credit/sources", user.getToken(), null);
        assertEquals(0, JsonParser.parseString(sources).getAsJsonObject()
                .getAsJsonObject("result").get("noAdCount").getAsInt());
        assertEquals("the ticket passes the chapter as the wall does", 2, BookRepository.getInstance().getChapterIndex(BOOK));

        // A ticket the server no longer has is refused, and the wall opens for this book.
        AccountManager.getInstance().setNoAdCount(1);
        Intent wall = openChapter();
        assertEquals(BOOK, wall.getStringExtra("bookid"));

        // A VIP (set here only: billing stays unpaid) never meets the wall.
        AccountManager.getInstance().setType("V");
        assertNull(openChapter());
    }
}
