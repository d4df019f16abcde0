/*
 * Read-only notice of three strings that can be passed between Android components as a Parcel.
 */
package com.lorderen.freereader.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable: handed to MessageDetailActivity as the "notice" extra.
 */
public class Notice implements Parcelable {

    private String content;
    private String createTime;
    private String title;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Reads content, createTime, title in the same order writeToParcel writes them; both must
     * change together or fields swap.
     */
    protected Notice(Parcel in) {
        content = in.readString();
        createTime = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(createTime);
        dest.writeString(title);
    }

    /**
     * Returns 0 because only strings are written, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Android under this exact name to rebuild Notice objects.
     */
    public static final Creator<Notice> CREATOR = new Creator<Notice>() {
        @Override
        public Notice createFromParcel(Parcel in) {
            return new Notice(in);
        }

        @Override
        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };
}
