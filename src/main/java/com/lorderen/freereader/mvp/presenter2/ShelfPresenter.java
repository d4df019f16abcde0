/*
 * Loads shelf books, removes a book from the shelf and spends a ticket through three injected
 * interactors, with all results arriving in onData. loadShelfBooks stores its total in shelfCount,
 * which onData reports to the view for any result that is neither a String nor a NotAdCount.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.bean.NotAdCount;
import com.lorderen.freereader.bean.ShelfBook;
import com.lorderen.freereader.mvp.interactor.BookQueryInteractor;
import com.lorderen.freereader.mvp.interactor.ShelfBookInteractor;
import com.lorderen.freereader.mvp.interactor.TimedInteractor;
import com.lorderen.freereader.mvp.presenter.ShelfContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.NoAdCountView;

import javax.inject.Inject;

public class ShelfPresenter extends BasePresenter<NoAdCountView,Object> implements ShelfContract<NoAdCountView> {
    @Inject
    BookQueryInteractor shelfInteractor;
    @Inject
    ShelfBookInteractor shelfBookInteractor;
    @Inject
    TimedInteractor ticketInteractor;

    int shelfCount;



    @Inject
    public ShelfPresenter(){

    }

    @Override
    public void onData(Object data) {
        super.onData(data);
        // A String other than "useTicket" is ignored; a null result skips both instanceof checks
        // and reaches the else branch, which shows shelfCount.
        if(data instanceof String){
            if(data.equals("useTicket")){
                view.onReset();
            }
        }
        else if(data instanceof NotAdCount){
            view.showNotAdCount((NotAdCount) data);
        }
        else{
            view.showCount(shelfCount);
        }
    }

    public void loadShelfBooks(String s,String add,int total, String id, int page, String size) {
        showProgress();
        // Set before the query starts, so a later result of another type reports this total; a
        // call with total 12 shows 12.
        shelfCount = total;
        shelfInteractor.queryBooks(s,add,total,id,page,size,this);
    }

    public void removeFromShelf(String s, ShelfBook shelfBook) {
        showProgress();
        addDisposable(shelfBookInteractor.updateShelfBook(s,shelfBook,this));
    }



    public void useTicket(String userName,long bookId) {
        showProgress();
        addDisposable(ticketInteractor.loadTimed(userName,bookId,this));
    }
}
