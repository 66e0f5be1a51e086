package com.lc.drivingtext.data;

/**
 * A letter header of the city list.
 */
public class CityTypeData extends CityBaseData {

    public CityTypeData(String name) {
        // For a header row, name is the section letter.
        super(name);
    }
}
