/*
 * Mutable bookmark record: every field has a getter and a setter, so callers build it field by
 * field and read it back. It ties a book (bookId, title, author, cover) to a reading position
 * given by chapterNum, chapterTitle, scroll and pageDesc, with createTime stored as a string.
 */
package com.lorderen.freereader.bean;

public class BookMark {

    private String author;
    private String bookId;
    /**
     * Defaults to 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int chapterNum;
    private String chapterTitle;
    private String cover;
    private String createTime;
    private String pageDesc;
    /**
     * An int position kept alongside chapterNum; its setter applies no range check.
     */
    private int scroll;
    private String title;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPageDesc() {
        return pageDesc;
    }

    public void setPageDesc(String pageDesc) {
        this.pageDesc = pageDesc;
    }

    public int getScroll() {
        return scroll;
    }

    public void setScroll(int scroll) {
        this.scroll = scroll;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
