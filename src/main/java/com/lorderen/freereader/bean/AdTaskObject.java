/*
 * Read-only wrapper that nests one ad task two levels deep, result then adTask; the task carries
 * an int rate, a date, an id and a list of entries that each hold only a long id.
 */
package com.lorderen.freereader.bean;

import java.util.List;

public class AdTaskObject {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private AdTaskBean adTask;

        public AdTaskBean getAdTask() {
            return adTask;
        }

        public static class AdTaskBean {

            private int constraintRate;
            private List<AdListBean> adList;
            /**
             * Both date and id are long, so values beyond the int range keep full precision.
             */
            private long date;
            private long id;

            public int getConstraintRate() {
                return constraintRate;
            }

            public List<AdListBean> getAdList() {
                return adList;
            }

            public long getDate() {
                return date;
            }

            public long getId() {
                return id;
            }

            public static class AdListBean {

                private long id;

                public long getId() {
                    return id;
                }
            }
        }
    }
}
