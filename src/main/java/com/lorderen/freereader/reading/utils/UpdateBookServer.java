/*
 * IntentService that checks every stored book whose flag is not set for new chapters and refreshes
 * the stored data of those that grew. For each intent it joins the unflagged ids into a comma list
 * and asks the dwtype source for update records, falling back to zstype on a null or empty result.
 * For each book whose reported chapter count exceeds the stored total, it refetches the chapter
 * list and book details with the same fallback and rewrites them through BookRepository. At the
 * end it posts the updated ids as one UpdateEvent on RxBus.
 */
package com.lorderen.freereader.reading.utils;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.lorderen.device.util.Logger;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.BookChapters;
import com.lorderen.freereader.bean.BookDetailInfo;
import com.lorderen.freereader.bean.BookUpdate;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.di.component.ServiceComponentImpl;
import com.lorderen.freereader.di.module.ServiceModule;
import com.lorderen.freereader.mvp.eventbus.RxBus;
import com.lorderen.freereader.mvp.eventbus.UpdateEvent;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class UpdateBookServer extends IntentService {
    private static final String TAG = UpdateBookServer.class.getSimpleName();

    @Inject
    @Named("dwtype")
    ApiClient dwDataSource;
    @Inject
    @Named("zstype")
    ApiClient zsDataSource;

    /**
     * Passes the name on as the worker thread name; the platform creates the service through the
     * no-argument constructor.
     */
    public UpdateBookServer(String name) {
        super(name);
    }

    public UpdateBookServer() {
        super("UpdateBookServer");
    }

    private void injectDependencies() {
        ServiceComponentImpl.builder().setAppComponent(APPApplication.getInstance().getAppComponent())
                .setServiceModule(new ServiceModule(this)).build().injectUpdateBookServer(this);
    }

    public void checkUpdates() {
        Logger.logError(TAG, "check update");
        List<String> ids = BookRepository.getInstance().getBookIds();
        String idsString = "";
        // With no stored books nothing is requested. If every book is flagged, idsString stays
        // empty but the request is still made.
        if (ids.size() > 0) {
            // isLess marks the first id so no leading comma is written. For example, ids a, b, c
            // with b finished (its flag set) give "a,c".
            boolean isLess = true;
            for (int i = 0; i < ids.size(); i++) {
                if (!BookRepository.getInstance().isBookFlagSet(ids.get(i))) {
                    if(isLess){
                        idsString=ids.get(i);
                        isLess=false;
                    }else{
                        idsString+= "," + ids.get(i);
                    }
                }
            }
            JsonArray jsonArray=null;
            try {
                jsonArray = dwDataSource.fetchUpdatedArray(idsString);
                // If the fallback also returns null, jsonArray stays null; the size call below
                // then throws, and the outer catch logs it and skips all updates.
                if(jsonArray==null||jsonArray.size()==0){
                    jsonArray=zsDataSource.fetchUpdatedArray(idsString);
                }
                Logger.logNotice(TAG,"-1");
                List<String> updates=new ArrayList<>();
                if (jsonArray.size() == 0) {
                    Logger.logNotice(TAG,"update size 0");
                }else{
                    for (int i = 0; i < jsonArray.size(); i++) {
                        // Per-book try: a failure for one record is logged, and the loop moves on
                        // to the next book.
                        try {
                        Logger.logNotice(TAG,"1");
                        BookUpdate bookUpdate = APPApplication.gsonInstance().fromJson(jsonArray.get(i).getAsJsonObject(), BookUpdate.class);
                        String bid = bookUpdate.get_id();
                        int oldSize = BookRepository.getInstance().getTotalChapters(bid);
                        // Only a strictly larger count triggers work. For example, 120 reported
                        // against 118 stored refetches, while 118 reported does not.
                        boolean needUpdate = bookUpdate.getChaptersCount() > oldSize;
                        if (needUpdate) {
                            Logger.logNotice(TAG,"2");
                            JsonObject jsonObject = dwDataSource.fetchChaptersSync(bid);
                            // Falls back when the object is null, mixToc is JSON null or its
                            // chapter array is empty. A missing mixToc key makes get return null
                            // and throw, which the per-book catch handles.
                            if(jsonObject==null||jsonObject.get("mixToc").isJsonNull()||jsonObject.get("mixToc").getAsJsonObject().get("chapters").getAsJsonArray().size()==0){
                                jsonObject = zsDataSource.fetchChaptersSync(bid);
                            }
                            BookChapters chapters = APPApplication.gsonInstance().fromJson(jsonObject, BookChapters.class);
                            // The new list is saved only if it is longer than the stored total;
                            // otherwise the book is left unchanged and only a notice is logged.
                            if(chapters.getMixToc().getChapters().size()<=BookRepository.getInstance().getTotalChapters(bid)){
                                Logger.logNotice(TAG,"chplist update but chpcontent not");
                            }else{
                                Logger.logNotice(TAG, "3");
                               jsonObject = dwDataSource.fetchBookInfoSync(bid);
                                // The fallback runs only on a null or JSON-null result, not on an
                                // object with missing fields.
                                if(jsonObject==null||jsonObject.isJsonNull()){
                                    jsonObject = zsDataSource.fetchBookInfoSync(bid);
                                }
                                Logger.logNotice(TAG,"4");
                                BookDetailInfo detail = APPApplication.gsonInstance().fromJson(jsonObject, BookDetailInfo.class);
                                // The flag is set when the book is not serial, and flagged books
                                // are left out of later checks by the id filter above.
                                BookRepository.getInstance().setBookFlag(bid, !detail.isIsSerial());

                                // The old chapter data is deleted before the new list is saved; an
                                // exception after this point skips the remaining writes for this
                                // book only.
                                BookRepository.getInstance().deleteChapterFile(bid);
                                BookRepository.getInstance().saveChapters(bid, chapters);
                                BookRepository.getInstance().updateBookStatus(bid, chapters.getMixToc().getChapters().size());
                                BookRepository.getInstance().saveLastRead(bid, System.currentTimeMillis());
                                BookRepository.getInstance().saveBookText(bid, detail.getLastChapter());
                                updates.add(bid);
                            }
                        }
                        } catch (Exception e) {
                            Logger.logError(TAG, Log.getStackTraceString(e));
                        }
                    }
                    // A single event carries every book updated in this pass; none is posted when
                    // nothing changed.
                    if (updates.size() > 0) {
                        RxBus.getDefault().post(new UpdateEvent(updates));
                    }
                }
            } catch (Exception e) {
                Logger.logError(TAG, Log.getStackTraceString(e));
            }
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fields must be injected before onHandleIntent runs, which happens after onCreate.
        injectDependencies();

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        checkUpdates();
        // Each intent runs one full check synchronously on the worker thread and then stops the
        // service.
        stopSelf();
    }
}
