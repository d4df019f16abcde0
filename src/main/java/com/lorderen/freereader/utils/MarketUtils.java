package com.lorderen.freereader.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class MarketUtils {
    public static boolean openMarket(Context context, String appPackage, String marketPackage) {
        Uri uri = Uri.parse("market://details?id=" + appPackage);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // FLAG_ACTIVITY_NEW_TASK, needed when context is not an Activity.
        intent.addFlags(268435456);
        if (marketPackage != null) {
            intent.setPackage(marketPackage);
        }

        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
