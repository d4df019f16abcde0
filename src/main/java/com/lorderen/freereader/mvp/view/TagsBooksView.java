/*
 * Declares one callback taking a list of the BooksBean type nested in TagsBooks.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.bean.TagsBooks;
import com.lorderen.freereader.mvp.view2.BaseView;

import java.util.List;

public interface TagsBooksView extends BaseView {

    void showTagsBooks(List<TagsBooks.BooksBean> data);
}
