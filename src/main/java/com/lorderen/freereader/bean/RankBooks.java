/*
 * Models a single ranking: an ok flag plus one RankingBean. The RankingBean carries the ranking's
 * ids, titles, cover, icon, tag, gender, rank strings, counters and its list of BooksBean entries.
 * All three classes are Serializable, so a whole RankBooks can go through Java serialization, for
 * example inside the Serializable RGenderRanks. Gson's @SerializedName maps one field whose key is
 * a Java keyword. Otherwise the code is accessors only, with no logic.
 */
package com.lorderen.freereader.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RankBooks implements Serializable{

    private boolean ok;
    /**
     * Holds a single RankingBean rather than a list. This differs from NewRankBooks, whose ranking
     * field is a List.
     */
    private RankingBean ranking;

    public RankingBean getRanking() {
        return ranking;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public void setRanking(RankingBean ranking) {
        this.ranking = ranking;
    }

    /**
     * Serializable is needed here and on BooksBean. Serializing a RankBooks also writes this
     * object and each book in its list, and any non-serializable object in that graph makes
     * writeObject throw NotSerializableException.
     */
    public static class RankingBean implements Serializable{

        /**
         * Two identifiers coexist here, _id and id, each with its own accessors. Nothing links the
         * two or keeps them equal.
         */
        private String _id;
        /**
         * updated and created are kept as raw strings; nothing here parses them into dates.
         */
        private String updated;
        private String title;
        private String cover;
        private String shortTitle;
        private String created;
        private String tag;

        @SerializedName("new")
        private boolean newX;
        private boolean collapse;
        private String id;
        private int priority;
        private String icon;
        /**
         * Exposed through get__v and set__v; it is 0 when never set.
         */
        private int __v;
        /**
         * Null until setBooks is called. getBooks returns this list reference directly.
         */
        private List<BooksBean> books;
        private String gender;
        private String monthRank;
        private String totalRank;
        /**
         * An int kept independently of books; nothing checks it against books.size().
         */
        private int total;
        /**
         * The getter is named isIsSub because the boolean is-prefix is added to a field name that
         * already starts with is.
         */
        private boolean isSub;

        public List<BooksBean> getBooks() {
            return books;
        }

        public String getCover() {
            return cover;
        }

        public String getCreated() {
            return created;
        }

        public String getGender() {
            return gender;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getMonthRank() {
            return monthRank;
        }

        public int getPriority() {
            return priority;
        }

        public String getShortTitle() {
            return shortTitle;
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public int getTotal() {
            return total;
        }

        public String getTotalRank() {
            return totalRank;
        }

        public String getUpdated() {
            return updated;
        }

        public int get__v() {
            return __v;
        }

        public String get_id() {
            return _id;
        }

        public boolean isCollapse() {
            return collapse;
        }

        public boolean isIsSub() {
            return isSub;
        }

        public boolean isNewX() {
            return newX;
        }

        public void setBooks(List<BooksBean> books) {
            this.books = books;
        }

        public void setCollapse(boolean collapse) {
            this.collapse = collapse;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsSub(boolean isSub) {
            this.isSub = isSub;
        }

        public void setMonthRank(String monthRank) {
            this.monthRank = monthRank;
        }

        public void setNewX(boolean newX) {
            this.newX = newX;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setShortTitle(String shortTitle) {
            this.shortTitle = shortTitle;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalRank(String totalRank) {
            this.totalRank = totalRank;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void set__v(int __v) {
            this.__v = __v;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        /**
         * One ranked book. retentionRatio is a String here, while SearchResult and
         * SearchAccurateInfo store a field of the same name as a double, so copying the value
         * across needs a conversion.
         */
        public static class BooksBean implements Serializable{

            private String cat;
            private String majorCate;
            private String site;
            private String author;
            private String cover;
            private String shortIntro;
            private int latelyFollower;
            private String retentionRatio;
            private String _id;
            private String title;
            /**
             * An int rather than a boolean, so callers compare it against numbers; it defaults to
             * 0.
             */
            private int banned;

            public String getAuthor() {
                return author;
            }

            public int getBanned() {
                return banned;
            }

            public String getCat() {
                return cat;
            }

            public String getCover() {
                return cover;
            }

            public int getLatelyFollower() {
                return latelyFollower;
            }

            public String getMajorCate() {
                return majorCate;
            }

            public String getMinorCate() {
                return minorCate;
            }

            public String getRetentionRatio() {
                return retentionRatio;
            }

            public String getShortIntro() {
                return shortIntro;
            }

            public String getSite() {
                return site;
            }

            public String getTitle() {
                return title;
            }

            public String get_id() {
                return _id;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setBanned(int banned) {
                this.banned = banned;
            }

            public void setCat(String cat) {
                this.cat = cat;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setLatelyFollower(int latelyFollower) {
                this.latelyFollower = latelyFollower;
            }

            public void setMajorCate(String majorCate) {
                this.majorCate = majorCate;
            }

            public void setMinorCate(String minorCate) {
                this.minorCate = minorCate;
            }

            public void setRetentionRatio(String retentionRatio) {
                this.retentionRatio = retentionRatio;
            }

            public void setShortIntro(String shortIntro) {
                this.shortIntro = shortIntro;
            }

            public void setSite(String site) {
                this.site = site;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            /**
             * Declared after the accessors. Where a field sits in the class does not matter, so
             * getMinorCate and setMinorCate read and write it normally.
             */
            private String minorCate;


        }
    }
}
