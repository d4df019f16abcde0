/*
 * Read-only list of Records entries, each holding a creation time, title and url as strings.
 */
package com.lorderen.freereader.bean;

import java.util.List;

public class LotteryRecord {

    private List<Records> records;

    public List<Records> getRecords() {
        return records;
    }

    /**
     * Same string shape as LotteryPrize but with createTime in place of code.
     */
    public static class Records {

        private String createTime;
        private String title;
        private String url;

        public String getCreateTime() {
            return createTime;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
