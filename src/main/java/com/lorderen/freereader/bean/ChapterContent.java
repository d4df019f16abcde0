/*
 * Read-only chapter text nested as chapter then body; getChapter returns null when unset.
 */
package com.lorderen.freereader.bean;

public class ChapterContent {

    private ChapterBean chapter;

    public ChapterBean getChapter() {
        return chapter;
    }

    public static class ChapterBean {

        private String body;

        public String getBody() {
            return body;
        }
    }
}
