/*
 * Read-only table of contents nested as mixToc then chapters, where each chapter holds only a link
 * and a title.
 */
package com.lorderen.freereader.bean;

import java.util.List;

public class BookChapters {

    private MixTocBean mixToc;

    public MixTocBean getMixToc() {
        return mixToc;
    }

    public static class MixTocBean {

        /**
         * Position in this list is the only chapter order kept, since no entry has an index field.
         */
        private List<ChaptersBean> chapters;

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public static class ChaptersBean {

            private String link;
            private String title;

            public String getLink() {
                return link;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
