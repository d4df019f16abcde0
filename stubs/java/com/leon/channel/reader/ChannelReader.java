/*
 * Stand-in for VasDolly's channel reader (com.leon.channel.reader.ChannelReader), written for this app
 * because the library is not available to the build. It does not parse VasDolly's own storage; it
 * reads the channel from the given APK's zip archive comment (the comment, trimmed, is the channel).
 * No comment, an empty one, or a file that cannot be read as a zip gives null.
 */
package com.leon.channel.reader;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

public final class ChannelReader {

    private ChannelReader() {
    }

    public static String getChannel(File apkFile) {
        if (apkFile == null || !apkFile.isFile()) {
            return null;
        }
        ZipFile zip = null;
        try {
            zip = new ZipFile(apkFile);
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
