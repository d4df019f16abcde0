/*
 * Holds a search response: an ok flag and a list of BooksBean. Each BooksBean describes one book
 * by id, title, author, intro, cover, site, categories, content type, follower counts, retention
 * ratio and last chapter. Unlike SearchResult.BooksBean it carries majorCate, minorCate,
 * followerCount and allowMonthly, but it has no highlight data. The accessors only store and
 * return values.
 */
package com.lorderen.freereader.bean;

import java.io.Serializable;
import java.util.List;

public class SearchAccurateInfo implements Serializable{


    private boolean ok;
    /**
     * Null until setBooks is called, so callers iterating getBooks must handle null as well as an
     * empty list.
     */
    private List<BooksBean> books;

    public List<BooksBean> getBooks() {
        return books;
    }

    public boolean isOk() {
        return ok;
    }

    public void setBooks(List<BooksBean> books) {
        this.books = books;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    /**
     * Static nested holder; its getter and setter are grouped together for each field.
     */
    public static class BooksBean {

        /**
         * Read through isAllowMonthly; defaults to false when never set.
         */
        private boolean allowMonthly;
        private String _id;
        private String title;
        private String author;
        private String shortIntro;
        private String cover;
        private String site;
        /**
         * An int rather than a boolean, and 0 when unset.
         */
        private int banned;
        private String majorCate;
        private String minorCate;
        private String contentType;
        /**
         * latelyFollower and followerCount are separate int counts, each defaulting to 0. Nothing
         * here relates one to the other.
         */
        private int latelyFollower;
        private int followerCount;
        /**
         * A double here, whereas RankBooks.BooksBean keeps retentionRatio as a String.
         */
        private double retentionRatio;
        /**
         * Kept as a String; nothing here ties it to a chapter index or count.
         */
        private String lastChapter;

        public boolean isAllowMonthly() {
            return allowMonthly;
        }

        public void setAllowMonthly(boolean allowMonthly) {
            this.allowMonthly = allowMonthly;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getShortIntro() {
            return shortIntro;
        }

        public void setShortIntro(String shortIntro) {
            this.shortIntro = shortIntro;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public int getBanned() {
            return banned;
        }

        public void setBanned(int banned) {
            this.banned = banned;
        }

        public String getMajorCate() {
            return majorCate;
        }

        public void setMajorCate(String majorCate) {
            this.majorCate = majorCate;
        }

        public String getMinorCate() {
            return minorCate;
        }

        public void setMinorCate(String minorCate) {
            this.minorCate = minorCate;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public int getLatelyFollower() {
            return latelyFollower;
        }

        public void setLatelyFollower(int latelyFollower) {
            this.latelyFollower = latelyFollower;
        }

        public int getFollowerCount() {
            return followerCount;
        }

        public void setFollowerCount(int followerCount) {
            this.followerCount = followerCount;
        }

        public double getRetentionRatio() {
            return retentionRatio;
        }

        public void setRetentionRatio(double retentionRatio) {
            this.retentionRatio = retentionRatio;
        }

        public String getLastChapter() {
            return lastChapter;
        }

        public void setLastChapter(String lastChapter) {
            this.lastChapter = lastChapter;
        }
    }
}
