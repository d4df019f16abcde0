/*
 * Read-only holder for an ad status reply: one IntegralsBean carrying two int counters, a boolean
 * switch and a list of ad entries, each entry described by strings plus two int counts. Fields are
 * private with getters only, so nothing in these classes changes a value once it is set.
 */
package com.lorderen.freereader.bean;

import java.util.List;

public class AdStatusBean {

    /**
     * Stays null unless set, so callers must check it before reaching any nested value.
     */
    private IntegralsBean integrals;

    public IntegralsBean getIntegrals() {
        return integrals;
    }

    public static class IntegralsBean {

        private int free;
        private int intervals;
        private boolean switchs;
        /**
         * Null, not empty, when absent, so iterate only after a null check.
         */
        private List<AdlistBean> adList;

        public int getFree() {
            return free;
        }

        public int getIntervals() {
            return intervals;
        }

        public boolean isSwitchs() {
            return switchs;
        }

        public List<AdlistBean> getAdList() {
            return adList;
        }

        public static class AdlistBean {

            private String activity;
            private String adType;
            private String appname;
            private String pkg;
            private String url;
            private String imgUrl;
            /**
             * Like stay, a primitive int that reads as 0 when no value was set.
             */
            private int click;
            private int stay;
            private String tips;

            public String getActivity() {
                return activity;
            }

            public String getAdType() {
                return adType;
            }

            public String getAppname() {
                return appname;
            }

            public String getPkg() {
                return pkg;
            }

            public String getUrl() {
                return url;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getClick() {
                return click;
            }

            public int getStay() {
                return stay;
            }

            public String getTips() {
                return tips;
            }
        }
    }
}
