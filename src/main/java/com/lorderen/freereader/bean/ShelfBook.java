/*
 * Represents one shelved book: identity and display fields, chapter position, read and update
 * timestamps, last content, a lastShowAd counter and an isChoosen selection flag. The three
 * constructors fill different subsets of these fields. compareTo reads the shelf order type from
 * AppPreferences on every call. Order type 0 sorts by readtime and any other value by updatetime,
 * newest first in both cases, so sorting a list of these follows whatever preference is set at
 * that moment.
 */
package com.lorderen.freereader.bean;

import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.pref.AppPreferences;

import java.io.Serializable;

public class ShelfBook implements Serializable, Comparable<ShelfBook> {

    private String bookId;
    private String img;
    private String bookName;
    private String author;
    /**
     * Used by compareTo when the order type is not 0. Only the third constructor fills it with
     * System.currentTimeMillis; the other two take the caller's value.
     */
    private long updatetime;
    private int chapter;
    private int chapterSum;
    private long readtime;
    private String lastContent;
    /**
     * No constructor sets this field, so it starts at 0.
     */
    private int lastShowAd;

    /**
     * UI selection state; it starts false and is changed only through setChoosen.
     */
    private boolean isChoosen = false;

    /**
     * Full constructor. Its parameter order is bookId, img, bookName, author, which differs from
     * the second constructor.
     */
    public ShelfBook(String bookId, String img, String bookName, String author, long updatetime, int chapter, int chapterSum, long readtime, String lastContent) {
        this.bookId = bookId;
        this.img = img;
        this.author = author;
        this.bookName = bookName;
        this.updatetime = updatetime;
        this.chapter = chapter;
        this.chapterSum = chapterSum;
        this.readtime = readtime;
        this.lastContent = lastContent;
    }

    /**
     * Parameters begin with bookName, author, bookId, img, unlike the other two constructors.
     * Because all four are Strings, swapped arguments still compile. chapter and chapterSum are
     * not set here, so both stay 0.
     */
    public ShelfBook(String bookName, String author, String bookId, String img, long updateTime, long readTime, String lastLocalContent) {
        super();
        this.bookName = bookName;
        this.author = author;
        this.bookId = bookId;
        this.img = img;
        this.updatetime = updateTime;
        this.readtime = readTime;
        this.lastContent=lastLocalContent;
    }

    /**
     * Sets chapter and chapterSum to -1, which differs from the 0 the second constructor leaves.
     * updatetime and readtime come from two separate currentTimeMillis calls, so they can differ
     * by a millisecond.
     */
    public ShelfBook(String bookId, String img, String bookName, String author, String lastContent) {
        this.bookId = bookId;
        this.img = img;
        this.bookName = bookName;
        this.author = author;
        this.updatetime = System.currentTimeMillis();
        this.readtime = System.currentTimeMillis();
        chapter = -1;
        chapterSum = -1;
        this.lastContent = lastContent;
    }

    @Override
    public int compareTo(ShelfBook book) {
        // The argument order gives descending order. For example, with this.readtime = 100 and
        // book.readtime = 200, Long.compare(200, 100) is positive, so this book sorts after the
        // more recent one. Long.compare is used instead of subtraction so large differences cannot
        // overflow the int result.
        if (AppPreferences.getInstance(APPApplication.getContext()).getShelfOrderType() == 0)
            return Long.compare(book.getReadtime(), readtime);
        else
            return Long.compare(book.getUpdatetime(), updatetime);
    }

    public String getAuthor() {
        return author;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getChapter() {
        return chapter;
    }

    public int getChapterSum() {
        return chapterSum;
    }

    public String getImg() {
        return img;
    }

    public String getLastContent() {
        return lastContent;
    }

    public int getLastShowAd() {
        return lastShowAd;
    }

    public long getReadtime() {
        return readtime;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public boolean isChoosen() {
        return isChoosen;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setChapterSum(int chapterSum) {
        this.chapterSum = chapterSum;
    }

    public void setChoosen(boolean choosen) {
        isChoosen = choosen;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLastContent(String lastContent) {
        this.lastContent = lastContent;
    }

    public void setLastShowAd(int lastShowAd) {
        this.lastShowAd = lastShowAd;
    }

    public void setReadtime(long readtime) {
        this.readtime = readtime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }
}
