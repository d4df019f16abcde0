/*
 * Pairs an ok flag with a list of BookBean entries, each holding a book's _id, cover, title,
 * author, short intro and major category. Both classes only store and return values. There is no
 * validation or copying, so whatever is set is exactly what the getters hand back.
 */
package com.lorderen.freereader.bean;

import java.util.List;

public class NewSpecialBook {


    private boolean ok;
    /**
     * Stays null until setBooks is called. The getter returns the stored list itself, not a copy.
     */
    private List<BookBean> books;

    public List<BookBean> getBooks() {
        return books;
    }

    public boolean isOk() {
        return ok;
    }

    public void setBooks(List<BookBean> books) {
        this.books = books;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    /**
     * Static nested holder. Its identifier is the underscore-prefixed _id, which is read and
     * written through get_id and set_id rather than a getId pair.
     */
    public static class BookBean {

        private String _id;
        private String cover;
        private String title;
        private String author;
        private String shortIntro;
        private String majorCate;

        public String getAuthor() {
            return author;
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

        public String get_id() {
            return _id;
        }

        public void setAuthor(String author) {
            this.author = author;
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

        public void set_id(String _id) {
            this._id = _id;
        }
    }
}
