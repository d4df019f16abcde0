/*
 * Holds a search result list as an ok flag plus BooksBean entries. Each entry carries a book's id,
 * title, author, cover, intro, cat, site, last chapter, follower and retention figures, word
 * count, size type, superscript text and a hasCp flag. An entry may also hold a HighlightBean,
 * which stores a list of title strings. The classes only store and return values; nothing here
 * combines the highlight with the plain title.
 */
package com.lorderen.freereader.bean;

import java.io.Serializable;
import java.util.List;

public class SearchResult implements Serializable {


    private boolean ok;
    /**
     * Null until setBooks is called. The getter returns this list reference directly.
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
     * Differs from SearchAccurateInfo.BooksBean: it has cat instead of majorCate and minorCate,
     * and adds highlight, sizetype, superscript, wordCount and hasCp.
     */
    public static class BooksBean {

        private String cat;
        private String site;
        private String lastChapter;
        private int latelyFollower;
        /**
         * A double that reads 0.0 when never set.
         */
        private double retentionRatio;
        private String _id;
        private String title;
        private int banned;
        private String superscript;
        /**
         * A nested object that stays null until setHighlight is called, so callers must null-check
         * getHighlight before calling getTitle on it.
         */
        private HighlightBean highlight;
        /**
         * An int with no named constants in this class; it is 0 when unset.
         */
        private int sizetype;
        private String author;
        private String cover;
        private String shortIntro;
        private String contentType;
        /**
         * Stored as an int, so it cannot hold counts above 2147483647.
         */
        private int wordCount;

        /**
         * Read through isHasCp; false by default.
         */
        private boolean hasCp;
        public String getAuthor() {
            return author;
        }

        public int getBanned() {
            return banned;
        }

        public String getCat() {
            return cat;
        }

        public String getContentType() {
            return contentType;
        }

        public String getCover() {
            return cover;
        }

        public HighlightBean getHighlight() {
            return highlight;
        }

        public String getLastChapter() {
            return lastChapter;
        }

        public int getLatelyFollower() {
            return latelyFollower;
        }


        public double getRetentionRatio() {
            return retentionRatio;
        }

        public String getShortIntro() {
            return shortIntro;
        }

        public String getSite() {
            return site;
        }

        public int getSizetype() {
            return sizetype;
        }

        public String getSuperscript() {
            return superscript;
        }

        public String getTitle() {
            return title;
        }

        public int getWordCount() {
            return wordCount;
        }

        public String get_id() {
            return _id;
        }

        public boolean isHasCp() {
            return hasCp;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setBanned(int banned) {
            this.banned = banned;
        }

        public void setCat(String cat) {
            this.cat = cat;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setHasCp(boolean hasCp) {
            this.hasCp = hasCp;
        }

        public void setHighlight(HighlightBean highlight) {
            this.highlight = highlight;
        }

        public void setLastChapter(String lastChapter) {
            this.lastChapter = lastChapter;
        }

        public void setLatelyFollower(int latelyFollower) {
            this.latelyFollower = latelyFollower;
        }
        public void setRetentionRatio(double retentionRatio) {
            this.retentionRatio = retentionRatio;
        }

        public void setShortIntro(String shortIntro) {
            this.shortIntro = shortIntro;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSizetype(int sizetype) {
            this.sizetype = sizetype;
        }

        public void setSuperscript(String superscript) {
            this.superscript = superscript;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWordCount(int wordCount) {
            this.wordCount = wordCount;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        /**
         * Holds title as a list of strings rather than a single string. Nothing here joins the
         * pieces.
         */
        public static class HighlightBean {

            /**
             * Null until setTitle is called.
             */
            private List<String> title;

            public List<String> getTitle() {
                return title;
            }

            public void setTitle(List<String> title) {
                this.title = title;
            }
        }
    }
}
