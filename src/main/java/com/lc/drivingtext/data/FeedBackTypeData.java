/*
 * Pairs a feedback type name with a chosen flag; the flag starts false and changes only through
 * setChoose, and setName can replace the name.
 */
package com.lc.drivingtext.data;

public class FeedBackTypeData {

    private String name;
    private boolean isChoose = false;

    public FeedBackTypeData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setName(String name) {
        this.name = name;
    }
}
