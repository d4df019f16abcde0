/*
 * Handles taps on app ads. If the ad's package is missing, it downloads the APK through the system
 * DownloadManager and launches the installer when that download finishes; otherwise it opens the
 * ad's activity URI. Three static fields are shared by every call: a lazily fetched
 * DownloadManager, one lazily created completion receiver, and the id of the latest enqueued
 * download. startDownload must run before a completion can trigger installation, because it
 * registers the receiver and stores the id. unregisterDownloadReceiver undoes that registration.
 */
package com.lorderen.freereader.adv;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.lorderen.device.util.Logger;
import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.AdStatusBean;

import java.io.File;

public class AdDownloader {
    private static DownloadManager downloadManager;
    private static BroadcastReceiver downloadReceiver;
    /**
     * -1 means nothing has been enqueued yet. Each enqueue overwrites it, so only the most recent
     * download is installed or looked up.
     */
    private static long downloadId = -1; // DownloadManager returns unique id for each download.

    /**
     * Any exception from unregistering, such as a receiver not registered with this context, is
     * printed and swallowed.
     */
    public static void unregisterDownloadReceiver(Context context){
        if(downloadReceiver != null){
            try{
                context.unregisterReceiver(downloadReceiver);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public static void startDownload(Context context,final String url) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        // The receiver object is created only once, but it is registered for
        // ACTION_DOWNLOAD_COMPLETE with the given context on every call.
        ensureDownloadReceiver(context);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        Logger.logNotice("hugereader-","registerDonwloadReceiver");
        context.registerReceiver(downloadReceiver, filter);

        enqueueDownload(context,url);
    }

    /**
     * Returns false only when the ad's activity URI resolves to no activity or some step throws.
     * Starting a download counts as success, because enqueue errors are caught inside
     * enqueueDownload.
     */
    public static boolean handleAdClick(final Context context, final AdStatusBean.IntegralsBean.AdlistBean ad){
        boolean res = true;
        try{
            if(!isPackageInstalled(ad.getPkg())){
                // The application context is used instead of the caller's, so the receiver is
                // registered against the application.
                startDownload(APPApplication.getContext(), ad.getUrl());
                DialogUIUtils.showBottomToast("开始下载" + ad.getAppname());
            }else{
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);

                intent.setData(Uri.parse(ad.getActivity()));

                if(!canResolveIntent(intent)){
                    Logger.logNotice("hugereader-","up app not exist");
                    res = false;
                }else{
                    // NEW_TASK is needed because the caller's context need not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        }catch (Exception e){
            Logger.logError("hugereader-", Log.getStackTraceString(e));
            res = false;
        }

        return res;
    }

    /**
     * Any exception from PackageManager is treated as no matching activity.
     */
    public static boolean canResolveIntent(Intent aIntent) {
        ResolveInfo resolveinfo = null;

        try {
            PackageManager pm = APPApplication.getContext().getPackageManager();
            resolveinfo = pm.resolveActivity(aIntent, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resolveinfo != null;
    }

    /**
     * A NameNotFoundException leaves packageInfo null, which means not installed.
     */
    public static boolean isPackageInstalled(String packagename) {
        PackageInfo packageInfo = null;

        try {
            PackageManager pm = APPApplication.getContext().getPackageManager();
            packageInfo = pm.getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    private static void enqueueDownload(Context context,final String url) {
        Logger.logNotice("hugereader-","start downloadmanager");
        try{
            Uri uri = Uri.parse(url);
            // The file name is the URL's last path segment, or the URL's hashCode when that
            // segment is empty. Either way ".apk" is appended if missing: ".../app" becomes
            // "app.apk", ".../a.apk" stays "a.apk", and a hash can give a name like "-12345.apk".
            String filename=uri.getLastPathSegment();
            if(TextUtils.isEmpty(filename)){
                filename = String.valueOf(url.hashCode());
            }
            if(!filename.endsWith(".apk")){
                filename += ".apk";
            }
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // The file goes into the app's external files directory under "download".
            request.setDestinationInExternalFilesDir(context,"download", filename);
            request.setMimeType("application/vnd.android.package-archive");
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            request.setDescription("下载文件");
            // Only Wi-Fi is allowed, so on mobile data the download waits.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            // The returned id is what the completion receiver and getDownloadedFile match against.
            downloadId = downloadManager.enqueue(request);
        }catch (Exception e){
            Logger.logError("hugereader-", Log.getStackTraceString(e));
        }
    }

    private static void ensureDownloadReceiver(final Context context) {
        if (downloadReceiver == null) {
            downloadReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Completions whose id differs from the latest enqueued download are ignored.
                    long completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    if (downloadId == completedId) {
                        Logger.logNotice("hugereader-","download sucess");
                        installDownloadedApk(context);
                    }
                }
            };
        }
    }

    /**
     * First tries the content URI that DownloadManager gives for the finished download. If
     * anything fails, it retries with a file URI built from the download's local path.
     */
    private static void installDownloadedApk(Context context) {
        Logger.logNotice("hugereader-","start to install");
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(downloadManager.getUriForDownloadedFile(downloadId),
                    "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From Android N, the installer needs an explicit read grant to open the content URI.
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.logError("hugereader-", Log.getStackTraceString(e));
            try{
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // When getDownloadedFile finds nothing, this fallback fails as well, and the inner
                // catch only logs it.
                intent.setDataAndType(Uri.fromFile(getDownloadedFile(context)),
                        "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }catch (Exception ee){
                Logger.logError("hugereader-", Log.getStackTraceString(ee));
            }

        }
    }

    /**
     * Queries only the current download id and only if its status is successful. Returns null when
     * no download was enqueued, no row matches, or the local URI is empty. The cursor is closed
     * whether or not a row was read.
     */
    private static File getDownloadedFile(Context context){
        File file = null;
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadId != -1) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cur = dm.query(query);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    String uriString = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if (!TextUtils.isEmpty(uriString)) {
                        file = new File(Uri.parse(uriString).getPath());
                    }
                }
                cur.close();
            }
        }
        return file;
    }
}
