/*
 * Runnable that downloads and caches, in order, every chapter of one book that is not already
 * cached. The chapter list is loaded from BookRepository when the task is built. run then walks
 * that list, fetches each missing chapter from the primary ApiClient, falls back to the backup
 * one, saves the body, and reports progress, completion or an error through DownloadListener. The
 * listener is called on whichever thread runs the task.
 */
package com.lorderen.freereader.reading.utils;

import android.util.Log;

import com.lorderen.device.util.Logger;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.BookChapters;
import com.lorderen.freereader.bean.ChapterContent;
import com.lorderen.freereader.data.request.ApiClient;
import com.google.gson.JsonObject;

import java.util.List;

public class ChapterDownloadTask implements Runnable {
    String bookName;
    String bookId;
    /**
     * Snapshot of the table of contents taken in the constructor; chapters added to the book later
     * are not seen by this task.
     */
    List<BookChapters.MixTocBean.ChaptersBean> chapters;
    ApiClient primarySource;
    ApiClient backupSource;
    DownloadListener listener;

    public ChapterDownloadTask(ApiClient primarySource,ApiClient backupSource,String bookName, String bookId,DownloadListener listener){
        this.primarySource=primarySource;
        this.backupSource=backupSource;
        this.bookId=bookId;
        this.bookName=bookName;
        this.listener=listener;
        // Loaded on the thread that constructs the task, so a failure here throws from the
        // constructor rather than from run.
        this.chapters= BookRepository.getInstance().loadChapters(bookId).getMixToc().getChapters();
    }

    private void downloadChapters(String bookId,String bookName,List<BookChapters.MixTocBean.ChaptersBean> chaptersBeans) {
        // Total chapter count, passed to saveChapter and used as the denominator for progress.
        int size = chaptersBeans.size();
        try {
            for (int i = 0; i < chaptersBeans.size(); i++) {
                BookChapters.MixTocBean.ChaptersBean chaptersBean = chaptersBeans.get(i);
                String chpurl = chaptersBean.getLink();
                String title = chaptersBean.getTitle();
                // The chapter position i is the cache key, so chapters already saved are skipped
                // and a new task resumes where an earlier one stopped.
                boolean isExists=BookRepository.getInstance().isChapterCached(bookId,i);
                if (!isExists) {
                    // Every '&' in the link becomes '@' for the primary request only; the backup
                    // source receives the unmodified link.
                    String encodedUrl = chpurl.replaceAll("&", "@");
                    JsonObject jsonObject =  primarySource.fetchJsonSync(bookId, encodedUrl);
                    // Falls back when there is no object, or the chapter or its body is missing or null.
                    if(jsonObject==null||!jsonObject.has("chapter")||!jsonObject.get("chapter").isJsonObject()||!jsonObject.getAsJsonObject("chapter").has("body")||jsonObject.getAsJsonObject("chapter").get("body").isJsonNull()){
                        jsonObject=backupSource.fetchBookInfoRaw(chpurl);
                    }
                    ChapterContent chapterContent = APPApplication.gsonInstance().fromJson(jsonObject, ChapterContent.class);
                    BookRepository.getInstance().saveChapter(bookName,bookId, i, title, size, chapterContent.getChapter().getBody());
                    // Progress is reported only for newly fetched chapters whose index is a
                    // multiple of 10. For example, with 95 chapters, i=40 reports 40/95 ≈ 0.42.
                    // Skipped chapters report nothing.
                    if(i%10==0){
                        if(listener!=null){
                            listener.onProgress(bookId,1.0f*i/size);
                        }
                    }
                }
            }
            // Reached only when every chapter succeeded. Any exception while fetching, parsing or
            // saving ends the loop at once and goes to onError, leaving the later chapters
            // unfetched.
            if (listener != null) {
                listener.onFinished(bookId);
            }
        } catch (Exception e) {
            Logger.logError("hugereader-", Log.getStackTraceString(e));
            if (listener != null) {
                listener.onError(Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public void run() {
        downloadChapters(bookId,bookName,chapters);
    }

    /**
     * Callbacks for progress as a fraction below 1, for completion, and for failure with the stack
     * trace as a string.
     */
    public interface DownloadListener{
        void onFinished(String bookId);
        void onProgress(String bookId,float progress);
        void onError(String message);
    }
}
