/*
 * Read-only holder for two shapes of book list: bookList nests each book inside a BooksBean with a
 * comment, while books lists BookBean entries directly. Whichever field was not filled stays null,
 * so callers check both.
 */
package com.lorderen.freereader.bean;

import java.util.List;

public class BookList {

    private BookListBean bookList;
    /**
     * Reuses the innermost BookBean type so both shapes yield the same book entries.
     */
    private List<BookListBean.BooksBean.BookBean> books;

    public BookListBean getBookList() {
        return bookList;
    }

    public List<BookListBean.BooksBean.BookBean> getBooks() {
        return books;
    }

    public static class BookListBean {

        private List<BooksBean> books;

        public List<BooksBean> getBooks() {
            return books;
        }

        /**
         * Pairs a book with a comment string; getBook can return null.
         */
        public static class BooksBean {

            private BookBean book;
            private String comment;

            public BookBean getBook() {
                return book;
            }

            public String getComment() {
                return comment;
            }

            public static class BookBean {

                /**
                 * The underscore name is kept as is and exposed through get_id.
                 */
                private String _id;
                private String author;
                private String cat;
                private String cover;
                private String majorCate;
                private String shortIntro;
                private String title;

                public String get_id() {
                    return _id;
                }

                public String getAuthor() {
                    return author;
                }

                public String getCat() {
                    return cat;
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
            }
        }
    }
}
