/*
 * Stand-in for Meituan Walle's channel reader (com.meituan.android.walle.WalleChannelReader), written
 * for this app because the library is not available to the build. It reads the channel of the
 * installed APK the way ChannelReader does (the trimmed zip archive comment, or null).
 */
package com.meituan.android.walle;

import android.content.Context;

import com.leon.channel.reader.ChannelReader;

import java.io.File;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        if (context == null || context.getApplicationInfo() == null || context.getApplicationInfo().sourceDir == null) {
            return null;
        }
        return ChannelReader.getChannel(new File(context.getApplicationInfo().sourceDir));
    }
}
