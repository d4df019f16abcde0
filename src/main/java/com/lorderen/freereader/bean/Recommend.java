/*
 * Mutable book entry with seven string fields, built through the public no-argument constructor
 * and setters and passed between Android components as a Parcel. writeToParcel and the Parcel
 * constructor must list the fields in the same order: author, bookId, cover, majorCate, minorCate,
 * shortIntro, title.
 */
package com.lorderen.freereader.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable: ShelfFragment hands the list to ShelfRecommendActivity as the "recommend" extra.
 */
public class Recommend implements Parcelable {

    private String author;
    private String bookId;
    private String cover;
    private String majorCate;
    private String minorCate;
    private String shortIntro;
    private String title;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getMajorCate() {
        return majorCate;
    }

    public void setMajorCate(String majorCate) {
        this.majorCate = majorCate;
    }

    public String getMinorCate() {
        return minorCate;
    }

    public void setMinorCate(String minorCate) {
        this.minorCate = minorCate;
    }

    public String getShortIntro() {
        return shortIntro;
    }

    public void setShortIntro(String shortIntro) {
        this.shortIntro = shortIntro;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves every field null until a setter fills it; needed because declaring the Parcel
     * constructor removes the implicit default one.
     */
    public Recommend() {
    }

    /**
     * Each readString call consumes the next string written, so a new field must go at the same
     * position in both methods; a mismatch shifts every later value.
     */
    protected Recommend(Parcel in) {
        author = in.readString();
        bookId = in.readString();
        cover = in.readString();
        majorCate = in.readString();
        minorCate = in.readString();
        shortIntro = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(author);
        dest.writeString(bookId);
        dest.writeString(cover);
        dest.writeString(majorCate);
        dest.writeString(minorCate);
        dest.writeString(shortIntro);
        dest.writeString(title);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reads this static field by name to recreate Recommend objects and arrays of them.
     */
    public static final Creator<Recommend> CREATOR = new Creator<Recommend>() {
        @Override
        public Recommend createFromParcel(Parcel in) {
            return new Recommend(in);
        }

        @Override
        public Recommend[] newArray(int size) {
            return new Recommend[size];
        }
    };
}
