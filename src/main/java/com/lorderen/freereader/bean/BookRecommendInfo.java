/*
 * Read-only list of recommended books, each a BooksBean of string fields only, including the
 * identifier exposed as get_id.
 */
package com.lorderen.freereader.bean;

import java.util.List;

public class BookRecommendInfo {

    private List<BooksBean> books;

    public List<BooksBean> getBooks() {
        return books;
    }

    /**
     * Same fields as TagsBooks.BooksBean but a separate type, so values of one cannot be passed
     * where the other is expected without copying.
     */
    public static class BooksBean {

        private String _id;
        private String author;
        private String cover;
        private String majorCate;
        private String minorCate;
        private String shortIntro;
        private String title;

        public String get_id() {
            return _id;
        }

        public String getAuthor() {
            return author;
        }

        public String getCover() {
            return cover;
        }

        public String getMajorCate() {
            return majorCate;
        }

        public String getMinorCate() {
            return minorCate;
        }

        public String getShortIntro() {
            return shortIntro;
        }

        public String getTitle() {
            return title;
        }
    }
}
