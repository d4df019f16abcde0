/*
 * Read-only pair of rank lists; both female and male use MaleBean, whose int id and title are the
 * only data per entry.
 */
package com.lorderen.freereader.bean;

import java.util.List;

public class GenderRanks {

    private List<MaleBean> female;
    private List<MaleBean> male;

    public List<MaleBean> getFemale() {
        return female;
    }

    public List<MaleBean> getMale() {
        return male;
    }

    public static class MaleBean {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
