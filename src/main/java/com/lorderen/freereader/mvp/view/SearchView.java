/*
 * Has five list callbacks: keywords, hot words, history and suggestions arrive as plain strings,
 * while search hits come as the BooksBean type nested in SearchResult.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.bean.SearchResult;
import com.lorderen.freereader.mvp.view2.BaseView;

import java.util.List;

public interface SearchView extends BaseView {

    void showSearchKeywords(List<String> keywords);

    void showHotWords(List<String> hotWords);

    void showSearchBooks(List<SearchResult.BooksBean> data);

    void showHistory(List<String> his);

    void showSuggestions(List<String> suggestions);
}
