package com.lc.drivingtext.data;

/**
 * A city of the city list with its coordinates.
 */
public class CityContentData extends CityBaseData {

    private final int id;
    /**
     * The coordinates are kept as strings, exactly as received, without parsing.
     */
    private final String lat;
    private final String lng;

    public CityContentData(int id, String name, String lat, String lng) {
        super(name);
        this.id = id;
        this.lat = lat;
        this.lng = lng;
    }
}
