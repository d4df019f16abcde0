/*
 * Started service that runs at most one ChapterDownloadTask per book id at a time and stops itself
 * once no task remains. Each start command reads bookId, bookName and isGg from the intent. If
 * that book already has a task, the request is dropped; otherwise a task is built with the two
 * injected ApiClients, registered in downloadTasks and handed to TaskExecutor. Task callbacks post
 * CacheEvent progress on RxBus, mark the book in BookRepository on success, and remove the map
 * entry on finish or error. downloadTasks is shared by the start path and the task callbacks, so
 * each access after onCreate locks on it.
 */
package com.lorderen.freereader.reading.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.lorderen.device.util.Logger;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.data.request.TaskExecutor;
import com.lorderen.freereader.di.component.ServiceComponentImpl;
import com.lorderen.freereader.di.module.ServiceModule;
import com.lorderen.freereader.mvp.eventbus.CacheEvent;
import com.lorderen.freereader.mvp.eventbus.RxBus;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

public class DownloadService extends Service {
    @Inject
    @Named("dwtype")
    ApiClient dwDataSource;
    @Inject
    @Named("chtype")
    ApiClient chDataSource;

    /**
     * Keyed by bookId; an entry exists from just before the task is submitted until its onFinished
     * or onError runs.
     */
    HashMap<String, ChapterDownloadTask> downloadTasks;
    String bookId;
    String bookName;
    /**
     * bookId, bookName and isGg are overwritten by every start command, so the listener copies the
     * values it needs into final locals.
     */
    boolean isGg;
    /**
     * The latest startId seen. stopSelf with this id stops the service only if no newer start
     * command has arrived since.
     */
    private int lastStartId;

    private void injectDependencies() {
        ServiceComponentImpl.builder().setAppComponent(APPApplication.getInstance().getAppComponent())
                .setServiceModule(new ServiceModule(this)).build().injectDownloadService(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must finish before any start command, because tasks are built from the
        // injected sources.
        injectDependencies();
        downloadTasks = new HashMap<>();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (downloadTasks) {
            lastStartId = startId;
        }
        // A null intent starts no work, though its startId is still recorded above.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        bookId = intent.getStringExtra("bookId");
        bookName = intent.getStringExtra("bookName");
        isGg = intent.getBooleanExtra("isGg", false);
        boolean running;
        synchronized (downloadTasks) {
            running = downloadTasks.get(bookId) != null;
        }
        if (running) {
            return super.onStartCommand(intent, flags, startId);
        }else{
            final boolean gg = isGg;
            final String taskBookId = bookId;
            // Building the task loads the chapter list on this thread; if that throws, nothing is
            // registered.
            ChapterDownloadTask task = new ChapterDownloadTask(dwDataSource, chDataSource, bookName, bookId, new ChapterDownloadTask.DownloadListener() {
                @Override
                public void onFinished(String bookId) {
                    synchronized (downloadTasks) {
                        downloadTasks.remove(bookId);
                    }
                    // Uses the isGg value captured from the start command that created this task,
                    // applied only after a full download.
                    BookRepository.getInstance().setBookFlag(bookId, gg);
                    RxBus.getDefault().post(new CacheEvent(bookId, 1.0f));
                    synchronized (downloadTasks) {
                        // The service stops only when this was the last task still running.
                        if(downloadTasks.isEmpty()){
                            stopSelf(lastStartId);
                        }
                    }
                }

                @Override
                public void onProgress(String bookId, float progress) {
                    RxBus.getDefault().post(new CacheEvent(bookId, progress));
                }

                @Override
                public void onError(String message) {
                    Logger.logError("hugereader-", "download ERROR:" + message);
                    synchronized (downloadTasks) {
                        // onError carries no book id, so the captured taskBookId is used to find
                        // the entry.
                        downloadTasks.remove(taskBookId);
                        if(downloadTasks.isEmpty()){
                            stopSelf(lastStartId);
                        }
                    }
                }
            });
            synchronized (downloadTasks) {
                downloadTasks.put(bookId, task);
            }
            // The listener callbacks run on whichever thread TaskExecutor uses for the task.
            TaskExecutor.execute(task);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
