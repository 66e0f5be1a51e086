package com.lc.drivingtext.data;

/**
 * One row of the city list: a letter header (CityTypeData) or a city (CityContentData).
 */
public abstract class CityBaseData {

    private final String name;

    /**
     * The constructor is package-private, so only the two row types in this package can extend
     * this class.
     */
    CityBaseData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
