/*
 * Read-only configuration nested under result: a list of BannerBean entries, two plain strings
 * (cartoon and hotpoint) and a list of RedbagBean entries. Only RedbagBean implements Parcelable;
 * BannerBean does not, so banners cannot go into a Bundle or Intent as parcelables as things
 * stand.
 */
package com.lorderen.freereader.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CityConfigBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<BannerBean> banner;
        private String cartoon;
        private String hotpoint;
        private List<RedbagBean> redbag;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public String getCartoon() {
            return cartoon;
        }

        public String getHotpoint() {
            return hotpoint;
        }

        public List<RedbagBean> getRedbag() {
            return redbag;
        }

        public static class BannerBean {

            private String author;
            private String bookId;
            private String cover;
            private String imageUrl;
            /**
             * Defaults to 0 when unset; this class attaches no meaning to its values.
             */
            private int type;
            private String url;

            public String getAuthor() {
                return author;
            }

            public String getBookId() {
                return bookId;
            }

            public String getCover() {
                return cover;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * Parcelable: MainActivity hands the list to fragments as the "redbag" argument.
         */
        public static class RedbagBean implements Parcelable {

            private String imageUrl;
            private String url;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getUrl() {
                return url;
            }

            /**
             * Protected and reached through CREATOR; it reads imageUrl then url, the same order
             * writeToParcel writes them. RedbagBean declares no other constructor, so code outside
             * this package and its subclasses cannot create one with new.
             */
            protected RedbagBean(Parcel in) {
                imageUrl = in.readString();
                url = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(imageUrl);
                dest.writeString(url);
            }

            /**
             * Returns 0 because only strings are written and no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android looks up this field by name when rebuilding RedbagBean items from a Parcel.
             */
            public static final Creator<RedbagBean> CREATOR = new Creator<RedbagBean>() {
                @Override
                public RedbagBean createFromParcel(Parcel in) {
                    return new RedbagBean(in);
                }

                @Override
                public RedbagBean[] newArray(int size) {
                    return new RedbagBean[size];
                }
            };
        }
    }
}
