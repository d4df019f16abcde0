/*
 * Read-only list of novel sections nested under result; each NovelsBean holds its own title,
 * image, url, int type and a list of books.
 */
package com.lorderen.freereader.bean;

import java.util.List;

public class CityModels {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<NovelsBean> novels;

        public List<NovelsBean> getNovels() {
            return novels;
        }

        public static class NovelsBean {

            private String imageUrl;
            /**
             * Reuses CityBookModel.ModelBean, so any change to that class changes what each
             * section's books carry.
             */
            private List<CityBookModel.ModelBean> model;
            private String modelId;
            private String title;
            /**
             * Defaults to 0 when unset.
             */
            private int type;
            private String url;

            public String getImageUrl() {
                return imageUrl;
            }

            public List<CityBookModel.ModelBean> getModel() {
                return model;
            }

            public String getModelId() {
                return modelId;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
