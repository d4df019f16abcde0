/*
 * Multi-type list adapter for a tag's book list that registers a TagsBookDelegate and feeds it
 * book ids from BookRepository. The ids are reread on refreshHistory and before each new book
 * list.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.content.Context;

import com.lorderen.adapter.list.base.MultiTypeListAdapter;
import com.lorderen.freereader.bean.TagsBooks;
import com.lorderen.freereader.mvp.ui.adapters.delegate.TagsBookDelegate;
import com.lorderen.freereader.reading.utils.BookRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * a adapter to show tag books list
 */
public class TagBooksAdapter extends MultiTypeListAdapter<TagsBooks.BooksBean> {
    List<String> history = new ArrayList<>();

    TagsBookDelegate historyAdapter;

    public TagBooksAdapter(Context context, List<TagsBooks.BooksBean> mDatas) {
        super(context, mDatas);
        historyAdapter = new TagsBookDelegate(context, history);
        addItemDelegate(historyAdapter);
    }

    public void refreshHistory() {
        // Reassigning history leaves the list given to the delegate's constructor unchanged, so
        // the new ids reach the delegate only through setSavedIds.
        history = BookRepository.getInstance().getBookIds();
        historyAdapter.setSavedIds(history);
        notifyDataSetChanged();
    }

    @Override
    public void setBookList(List<TagsBooks.BooksBean> beanList) {
        // The ids are updated before the new list is handed to super.
        history = BookRepository.getInstance().getBookIds();
        historyAdapter.setSavedIds(history);
        super.setBookList(beanList);
    }
}
