package com.lorderen.freereader.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response listing hot search words. searchHotWords stays null when absent.
 */
public class SearchHotWord implements Serializable {


    private boolean ok;
    private List<SearchHotWordsBean> searchHotWords;

    public List<SearchHotWordsBean> getSearchHotWords() {
        return searchHotWords;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public void setSearchHotWords(List<SearchHotWordsBean> searchHotWords) {
        this.searchHotWords = searchHotWords;
    }

    /**
     * isNew and soaring are ints rather than booleans, so callers test the numeric value. All
     * three int fields read as 0 when absent.
     */
    public static class SearchHotWordsBean {

        private int isNew;
        private int soaring;
        private int times;
        private String word;

        public int getIsNew() {
            return isNew;
        }

        public int getSoaring() {
            return soaring;
        }

        public int getTimes() {
            return times;
        }

        public String getWord() {
            return word;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public void setSoaring(int soaring) {
            this.soaring = soaring;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }
}
