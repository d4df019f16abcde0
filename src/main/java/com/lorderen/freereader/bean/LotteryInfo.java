/*
 * Read-only lottery data: an int cost, a list of Lucky messages with their times, and a list of
 * LotteryPrize entries.
 */
package com.lorderen.freereader.bean;

import java.util.List;

public class LotteryInfo {

    private int cost;
    private List<Lucky> lucky;
    private List<LotteryPrize> prizes;

    public int getCost() {
        return cost;
    }

    public List<Lucky> getLucky() {
        return lucky;
    }

    public List<LotteryPrize> getPrizes() {
        return prizes;
    }

    /**
     * Both fields are plain strings; createTime is not parsed here.
     */
    public static class Lucky {

        private String createTime;
        private String msg;

        public String getCreateTime() {
            return createTime;
        }

        public String getMsg() {
            return msg;
        }
    }
}
