/*
 * Holds a list of books typed as the nested BookList.BookListBean.BooksBean.BookBean, reusing that
 * type rather than declaring its own. The list is null until set.
 */
package com.lorderen.freereader.bean;

import java.util.List;

public class SortBooksBean {
    private List<BookList.BookListBean.BooksBean.BookBean> books;

    public List<BookList.BookListBean.BooksBean.BookBean> getBooks() {
        return books;
    }

    public void setBooks(List<BookList.BookListBean.BooksBean.BookBean> books) {
        this.books = books;
    }
}
