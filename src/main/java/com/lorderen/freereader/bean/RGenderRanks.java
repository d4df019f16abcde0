/*
 * Pairs a title with one RankBooks result. The constructor sets only the title and data, so id
 * stays null until setId is called. The class is Serializable, and RankBooks and its nested beans
 * are Serializable too.
 */
package com.lorderen.freereader.bean;

import java.io.Serializable;

public class RGenderRanks implements Serializable{

    private String id;
    private String title;
    /**
     * Holds the whole RankBooks object by reference, including its ok flag.
     */
    private RankBooks mDatas;

    public RGenderRanks(String title, RankBooks mDatas) {
        this.mDatas = mDatas;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public RankBooks getmDatas() {
        return mDatas;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setmDatas(RankBooks mDatas) {
        this.mDatas = mDatas;
    }
}
