/*
 * Holds a ranking result as an ok flag plus a list of NewRankingBean entries. Each entry stores
 * one book's id, title, author, cover, short intro and major category as strings. Both classes
 * only store and return values: there is no validation, copying or derived state. Callers read
 * isOk and getRanking after the fields have been filled through the setters.
 */
package com.lorderen.freereader.bean;

import java.io.Serializable;
import java.util.List;

public class NewRankBooks implements Serializable{


    private boolean ok;
    /**
     * Null until setRanking is called. getRanking returns this same list reference, so changes
     * made through it show up here.
     */
    private List<NewRankingBean> ranking;

    public List<NewRankingBean> getRanking() {
        return ranking;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public void setRanking(List<NewRankingBean> ranking) {
        this.ranking = ranking;
    }

    /**
     * Static nested, so an instance needs no enclosing NewRankBooks. Every field is a String and
     * stays null until its setter runs.
     */
    public static class NewRankingBean {

        private String author;
        private String bookId;
        private String cover;
        private String shortIntro;
        private String title;
        private String majorCate;

        public String getAuthor() {
            return author;
        }

        public String getBookId() {
            return bookId;
        }

        public String getCover() {
            return cover;
        }

        public String getMajorCate() {
            return majorCate;
        }

        public String getShortIntro() {
            return shortIntro;
        }

        public String getTitle() {
            return title;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setMajorCate(String majorCate) {
            this.majorCate = majorCate;
        }

        public void setShortIntro(String shortIntro) {
            this.shortIntro = shortIntro;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
