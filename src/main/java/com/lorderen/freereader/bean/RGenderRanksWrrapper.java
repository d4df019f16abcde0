/*
 * Groups two RGenderRanks objects side by side together with an int type tag. All fields are plain
 * storage.
 */
package com.lorderen.freereader.bean;

public class RGenderRanksWrrapper{

    private RGenderRanks obj1;
    private RGenderRanks obj2;

    /**
     * The constructor never sets this field, so it stays 0 until setType is called. A value of 0
     * matches neither LIST_TYPE_1 nor LIST_TYPE_2.
     */
    private int type;

    /**
     * These are values that type can be compared with. setType accepts any int, not only these
     * two.
     */
    public static final int LIST_TYPE_1=1;
    public static final int LIST_TYPE_2=2;

    public RGenderRanksWrrapper(RGenderRanks obj1, RGenderRanks obj2) {
        this.obj1 = obj1;
        this.obj2 = obj2;
    }

    public RGenderRanks getObj1() {
        return obj1;
    }

    public RGenderRanks getObj2() {
        return obj2;
    }

    public int getType() {
        return type;
    }

    public void setObj1(RGenderRanks obj1) {
        this.obj1 = obj1;
    }

    public void setObj2(RGenderRanks obj2) {
        this.obj2 = obj2;
    }

    public void setType(int type) {
        this.type = type;
    }
}
