/*
 * Handles broadcasts from the JPush push library. It logs registration, connection and
 * notification events, shows a custom image notification for custom messages, and opens a target
 * app or URL when a notification is tapped. Custom messages go through showNotification, which
 * parses the JSON extra into the instance fields and preloads the image with Glide. In the load
 * callback it builds a RemoteViews notification whose tap sends a "com.app.onclick" broadcast
 * carrying the real intent to clickReceiver. The parsed fields are shared between the parse step
 * and that asynchronous callback, so resolveTargetIntent reads whatever values the last parse
 * stored.
 */
package com.lorderen.freereader.widget;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorderen.freereader.R;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.MobInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JpushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    /**
     * Filled from the JSON extra by optString, which yields "" for an absent key. After a
     * JSONException the fields keep whatever an earlier parse left.
     */
    private String title = "";
    private String imageUrl;
    private String packageName;
    private String packageUrl;
    private String downloadUrl;
    /**
     * Static so it survives across instances of this receiver. The next notification can then
     * unregister the previous click receiver before registering its own.
     */
    private static BroadcastReceiver registeredClickReceiver;
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();


        // Dispatches on the action string; each branch reads its own extra keys from the bundle.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            Log.i("faile", "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            if (!TextUtils.isEmpty(bundle.getString("cn.jpush.android.MESSAGE"))) {
            }

            // A custom message is turned into this app's own notification, not one drawn by the
            // push library.
            showNotification(bundle, context);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");

            // getInt returns 0 when the id extra is absent.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            handleNotificationOpened(bundle, context);

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is missing.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Started through the PendingIntent built in showNotification. It unwraps the "realIntent"
     * extra and launches it only after the checks below.
     */
    private BroadcastReceiver clickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.app.onclick")) {
                try {
                    Intent realIntent = intent.getParcelableExtra("realIntent");
                    // Clearing the selector makes resolution and launch use the intent's own
                    // action and data, not a separate selector intent.
                    realIntent.setSelector(null);
                    // Removes every URI grant flag, so starting the activity passes on no read,
                    // write, persistable or prefix URI permission.
                    realIntent.setFlags(realIntent.getFlags()
                            & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                    if (isPubliclyLaunchable(context, realIntent)) {
                        context.startActivity(realIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Resolves the activity the intent would start. If nothing resolves, returns false. A
     * component in another package returns true. A component in this app returns its exported
     * flag, and a component that cannot be looked up returns false. For example, a launch intent
     * for this app's own non-exported activity yields false and is never started.
     */
    private static boolean isPubliclyLaunchable(Context context, Intent target) {
        PackageManager pm = context.getPackageManager();
        ComponentName cn = target.resolveActivity(pm);
        if (cn == null) {
            return false;
        }
        if (!context.getPackageName().equals(cn.getPackageName())) {
            return true;
        }
        try {
            return pm.getActivityInfo(cn, 0).exported;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * If packageUrl is set, it becomes the data URI, unless packageName is "url" and downloadUrl
     * is set. Example: "url", "a", "b" gives data "b"; "url", "a", "" gives "a". Without
     * packageUrl the package's launch intent replaces the given intent and may be null.
     */
    private Intent resolveTargetIntent(Context context, Intent intent) {
        if (!TextUtils.isEmpty(packageUrl)) {
            if (packageName.equals("url") && !TextUtils.isEmpty(downloadUrl)) {
                intent.setData(Uri.parse(downloadUrl));
            } else {
                intent.setData(Uri.parse(packageUrl));
            }
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        }
        return intent;
    }

    private void handleNotificationOpened(Bundle bundle, Context context){
        String content = bundle.getString("cn.jpush.android.EXTRA");
        // With no extra there is nothing to parse and no target, so the tap does nothing.
        if (content == null) {
            return;
        }
        PackageInfo info = null;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed to start an activity from a receiver's non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        try {
            JSONObject obj = new JSONObject(content);
            packageName = obj.optString("packagename");
            packageUrl = obj.optString("packageUrl");
            downloadUrl = obj.optString("downloadUrl");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // info stays null when the package name is empty or the package is not installed.
            if (!TextUtils.isEmpty(packageName)) {
                info = context.getPackageManager().getPackageInfo(
                        packageName, 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package falls back to this app, so the final launch step opens this app
            // instead.
            packageName = context.getPackageName();
            e.printStackTrace();
        }
        try {
            // Only when the package is not installed and a URL exists is the URL viewed. If that
            // start throws, the catch block tries downloadUrl instead.
            if (info == null && !TextUtils.isEmpty(packageUrl)) {
                intent.setData(Uri.parse(packageUrl));
                context.startActivity(intent);
                return;
            }

        } catch (Exception e) {
            if (!TextUtils.isEmpty(downloadUrl)){
                intent.setData(Uri.parse(downloadUrl));
                try {
                    context.startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;

            }
            e.printStackTrace();

        }

        // Reached when the package is installed or no packageUrl was given; any failure here is
        // caught and printed.
        try {
            Intent launch = context.getPackageManager()
                    .getLaunchIntentForPackage(packageName);
            context.startActivity(launch);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * [showNotification 自定义通知]
     *
     */
    public void showNotification(final Bundle bundle, final Context context ) {
            // Parses the same keys as handleNotificationOpened plus title and imgurl, overwriting
            // the shared fields.
            String content = bundle.getString("cn.jpush.android.EXTRA");
            PackageInfo info = null;
            try {
                JSONObject obj = new JSONObject(content);
                title = obj.optString("title");
                imageUrl = obj.optString("imgurl");
                packageName = obj.optString("packagename");
                packageUrl = obj.optString("packageUrl");
                downloadUrl = obj.optString("downloadUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (!TextUtils.isEmpty(packageName)) {
                    info = context.getPackageManager().getPackageInfo(packageName, 0);
                }
            } catch (PackageManager.NameNotFoundException e) {
            }

            // Since && binds tighter than ||, this means "installed, or packageName equals url".
            // An uninstalled package with any other name shows nothing.
            if (info != null || !TextUtils.isEmpty(packageName) && packageName.equals("url")) {

                // Without an image URL no notification is built at all, because the builder runs
                // only in the Glide callback.
                if (!TextUtils.isEmpty(imageUrl))
                Glide.with(context).load(imageUrl).listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (resource != null) {
                            // An animated image contributes its first frame; any other image is
                            // treated as a bitmap drawable.
                            Bitmap bitmap = resource.getCurrent() instanceof GifDrawable
                                    ? ((GifDrawable) resource.getCurrent()).getFirstFrame()
                                    : ((GlideBitmapDrawable) resource.getCurrent()).getBitmap();
                            NotificationManager nm = null;
                            if (null == nm) {
                                nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            }
                            Notification.Builder builder = new Notification.Builder(context);
                            RemoteViews contentView;

                            // Default layout, swapped for a brand-specific one when the device
                            // brand matches case-insensitively.
                            int layout = R.layout.customer_notitfication_layout;

                            MobInfoBean mobInfoBean = MobInfoBean.getMobInfoBean(APPApplication.getInstance());
                            if ("vivo".equalsIgnoreCase(mobInfoBean.getBrand())) {
                                layout = R.layout.customer_notitfication_layout_vivo;
                            } else if ("xiaomi".equalsIgnoreCase(mobInfoBean.getBrand())) {
                                layout = R.layout.customer_notitfication_layout_xiaomi;
                            } else if ("oppo".equalsIgnoreCase(mobInfoBean.getBrand())) {
                                layout = R.layout.customer_notitfication_layout_oppo;
                            }
                            contentView = new RemoteViews(context.getPackageName(), layout);
                            contentView.setImageViewBitmap(R.id.image, bitmap);
                            contentView.setTextViewText(R.id.title, title);
                            contentView.setTextViewText(R.id.text, bundle.getString("cn.jpush.android.MESSAGE"));
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent = resolveTargetIntent(context, intent);
                            // When no target intent can be formed, no notification is posted.
                            if (intent == null) {
                                return false;
                            }
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            IntentFilter filter = new IntentFilter();

                            filter.addAction("com.app.onclick");

                            // Unregistering the previous receiver keeps at most one click receiver
                            // registered through this field at a time.
                            if (registeredClickReceiver != null) {
                                APPApplication.getInstance().unregisterReceiver(registeredClickReceiver);
                            }
                            registeredClickReceiver = clickReceiver;
                            // Registered on the application context so it stays registered after
                            // this receiver's onReceive returns.
                            APPApplication.getInstance().registerReceiver(clickReceiver, filter);
                            Intent clickIntent = new Intent("com.app.onclick");
                            clickIntent.putExtra("realIntent", intent);
                            // The request code changes once per second. With FLAG_UPDATE_CURRENT,
                            // two notifications built in the same second share one PendingIntent,
                            // and the later realIntent replaces the earlier one.
                            int requestCode = (int) (System.currentTimeMillis() / 1000);
                            PendingIntent realPi = PendingIntent.getBroadcast(APPApplication.getInstance(),
                                    requestCode, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                            builder.setAutoCancel(true);
                            builder.setWhen(System.currentTimeMillis());
                            builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
                            builder.setSmallIcon(R.drawable.icon);
                            builder.setLargeIcon(bitmap);

                            builder.setContentIntent(realPi);
                            builder.setContent(contentView);
                            builder.setTicker(title);

                            // The fixed id 1 means each new notification replaces the one shown
                            // before.
                            nm.notify(1, builder.build());
                        }
                        // Returning false leaves Glide's normal handling of the loaded resource in
                        // place.
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Load failures are ignored, so no notification appears for an image that
                        // cannot be fetched.
                        return false;
                    }
                }).preload();
            }
    }

}
