/*
 * Drives a SearchView through four injected interactors. The history, keyword, prompt, paged
 * search and hot-word loads each show progress, start a request with this presenter as the
 * callback, and register the subscription with addDisposable. Every result returns through onData,
 * which runs the base handling and then chooses a view method by the result's runtime type.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.bean.KeyWordResult;
import com.lorderen.freereader.bean.SearchNewHotWord;
import com.lorderen.freereader.bean.SearchPromptBean;
import com.lorderen.freereader.bean.SearchResult;
import com.lorderen.freereader.mvp.interactor.ChapterInteractor;
import com.lorderen.freereader.mvp.interactor.CountPagedInteractor;
import com.lorderen.freereader.mvp.interactor.HistoryInteractor;
import com.lorderen.freereader.mvp.interactor.ShelfPageInteractor;
import com.lorderen.freereader.mvp.presenter.ExchangeRecordContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.SearchView;

import java.util.List;

import javax.inject.Inject;

public class SearchPresenter extends BasePresenter<SearchView, Object> implements ExchangeRecordContract<SearchView> {

    @Inject
    HistoryInteractor searchInteractor;
    @Inject
    ChapterInteractor keyWordInteractor;
    @Inject
    CountPagedInteractor promptInteractor;
    @Inject
    ShelfPageInteractor hotWordInteractor;

    @Inject
    public SearchPresenter() {
    }


    public void loadSearchHistory() {
        showProgress();
        addDisposable(searchInteractor.loadHistory(this));
    }

    public void loadKeyWords(String howWord) {
        showProgress();
        addDisposable(keyWordInteractor.loadChapter(howWord,this));
    }

    public void loadSearchPrompts(int i) {
        showProgress();
        // promptInteractor serves both this count request and the paged search below.
        addDisposable(promptInteractor.loadCount(i,this));
    }

    public void searchBooks(String howWord, int i, int i1) {
        showProgress();
        // The keyword and the two ints are forwarded unchanged to loadPagedResult.
        addDisposable(promptInteractor.loadPagedResult(howWord,i,i1,this));
    }
    public void loadHotWords(int i) {
        showProgress();
        addDisposable(hotWordInteractor.loadShelfPage(i,this));
    }

    @Override
    public void onData(Object o) {
        super.onData(o);

        // Each known result type hands one extracted list to the view: KeyWordResult keywords go
        // to showHistory, SearchNewHotWord searches to showSearchKeywords, SearchResult books to
        // showSearchBooks, and SearchPromptBean searches to showSuggestions.
        if (o instanceof KeyWordResult) {
            view.showHistory(((KeyWordResult) o).getKeywords());
        } else if (o instanceof SearchNewHotWord) {
            view.showSearchKeywords(((SearchNewHotWord) o).getSearches());
        } else if (o instanceof SearchResult) {
            view.showSearchBooks(((SearchResult) o).getBooks());
        } else if (o instanceof SearchPromptBean) {
            view.showSuggestions(((SearchPromptBean) o).getSearches());
        } else {
            // Any other result is cast to a raw List for showHotWords. A null result passes
            // through, but a type that is not a List throws ClassCastException.
            view.showHotWords((List) o);
        }
    }
}
