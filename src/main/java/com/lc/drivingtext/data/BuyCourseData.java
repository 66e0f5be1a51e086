package com.lc.drivingtext.data;

import java.io.Serializable;

/**
 * One course package of member/course: its name, price and the number of days it buys.
 */
public class BuyCourseData implements Serializable {

    private String name;
    /**
     * Price and day count stay strings. Convert them before doing any arithmetic.
     */
    private String money;
    private String days;

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getDays() {
        return days;
    }
}
