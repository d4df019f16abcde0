/*
 * IntentService that removes from the private SharedPreferences file "pp" every key that contains
 * the directory part of the path sent in the "currentpath" extra, except the key equal to that
 * path. onCreate opens the preferences before any intent is handled, and the removal runs on the
 * service's worker thread.
 */
package com.lorderen.freereader.reading.utils;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lorderen.device.util.Logger;

import java.util.Map;

public class DeleteRecordServer extends IntentService {
    private static final String TAG = DeleteRecordServer.class.getSimpleName();
    private SharedPreferences preferences;
    private String currentPath;

    /**
     * The name argument is ignored; both constructors give the worker thread the same name.
     */
    public DeleteRecordServer(String name) {
        super("DownotherFileServer");
    }
    public DeleteRecordServer() {
        super("DownotherFileServer");
    }

    private void deleteOtherRecords(String currentPath) {
        // Takes everything before the last '/'. For example, "/books/a/ch3" gives "/books/a", so
        // "/books/a/ch1" is removed and "/books/a/ch3" is kept. A path with no '/' makes substring
        // throw.
        String pre=currentPath.substring(0,currentPath.lastIndexOf("/"));
        Logger.logError(TAG,"pre:"+pre);
        Map<String, ?> keys = preferences.getAll();
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, ?> entry : keys.entrySet()) {
            // contains matches anywhere in the key, so a key under "/books/ab/" also matches the
            // prefix "/books/a".
            if(entry.getKey().contains(pre)&&!entry.getKey().equals(currentPath)){
                editor.remove(entry.getKey());
            }
        }
        // All removals are committed together, and apply writes them to disk asynchronously.
        editor.apply();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        preferences= getSharedPreferences("pp", Context.MODE_PRIVATE);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        currentPath=intent.getStringExtra("currentpath");
        deleteOtherRecords(currentPath);
        stopSelf();
    }
}
