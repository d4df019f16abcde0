/*
 * Stand-in for Meituan Walle's channel reader (com.meituan.android.walle.WalleChannelReader), written
 * for this app because the library is not available to the build. It does not parse Walle's own
 * storage; it reads the channel from the installed APK's zip archive comment (the comment, trimmed,
 * is the channel). No comment, an empty one, or an APK that cannot be read gives null.
 */
package com.meituan.android.walle;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        if (context == null || context.getApplicationInfo() == null || context.getApplicationInfo().sourceDir == null) {
            return null;
        }
        File apk = new File(context.getApplicationInfo().sourceDir);
        if (!apk.isFile()) {
            return null;
        }
        ZipFile zip = null;
        try {
            zip = new ZipFile(apk);
            String comment = zip.getComment();
            if (comment == null || comment.trim().length() == 0) {
                return null;
            }
            return comment.trim();
        } catch (IOException e) {
            return null;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
