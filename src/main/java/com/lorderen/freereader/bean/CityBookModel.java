/*
 * Read-only list of book models nested under result; ModelBean sits directly in CityBookModel
 * rather than inside ResultBean, and CityModels reuses it for its own model lists.
 */
package com.lorderen.freereader.bean;

import java.util.List;

public class CityBookModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<ModelBean> model;

        public List<ModelBean> getModel() {
            return model;
        }
    }

    public static class ModelBean {

        /**
         * The identifier is named book_id here, unlike bookId or _id in the other book types.
         */
        private String book_id;
        private String author;
        private String cover;
        private String majorCate;
        private String shortIntro;
        private String title;

        public String getBook_id() {
            return book_id;
        }

        public String getAuthor() {
            return author;
        }

        public String getCover() {
            return cover;
        }

        public String getMajorCate() {
            return majorCate;
        }

        public String getShortIntro() {
            return shortIntro;
        }

        public String getTitle() {
            return title;
        }
    }
}
