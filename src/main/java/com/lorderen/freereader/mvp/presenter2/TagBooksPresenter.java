/*
 * Loads one page of books for a tag through PageResultInteractor, with this presenter as the
 * callback, and passes each delivered list to a TagsBooksView.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.bean.TagsBooks;
import com.lorderen.freereader.mvp.interactor.PageResultInteractor;
import com.lorderen.freereader.mvp.presenter.CategoryContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.TagsBooksView;

import java.util.List;

import javax.inject.Inject;

public class TagBooksPresenter extends BasePresenter<TagsBooksView, List<TagsBooks.BooksBean>> implements CategoryContract<TagsBooksView> {

    @Inject
    PageResultInteractor interactor;

    @Inject
    public TagBooksPresenter(){
    }

    /**
     * tag, page and pagesize are forwarded unchanged, so any paging rules belong to the
     * interactor; progress is shown before the request is registered.
     */
    public void loadTagBooks(String tag, int page, int pagesize) {
        showProgress();
        addDisposable(interactor.loadPageResult(tag, page, pagesize, this));
    }
    @Override
    public void onData(List<TagsBooks.BooksBean> tagsBooksList) {
        super.onData(tagsBooksList);

        // The base onData always runs. The view update is skipped for a null view or a null list,
        // while an empty page is still shown.
        if(view!=null&&tagsBooksList!=null){
            view.showTagsBooks(tagsBooksList);
        }
    }


}
