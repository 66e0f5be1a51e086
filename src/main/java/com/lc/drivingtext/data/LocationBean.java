/*
 * Immutable snapshot of one location: every field is final and set once in the constructor, and
 * only city, latitude and longitude can be read back.
 */
package com.lc.drivingtext.data;

/**
 * One location fix.
 */
public class LocationBean {

    private final String province;
    private final String city;
    private final String district;
    private final String cityCode;
    private final double latitude;
    private final double longitude;
    private final String address;
    private final String poiName;

    /**
     * Argument order matters: four Strings come first and two doubles follow, so swapping province
     * and city, or latitude and longitude, still compiles.
     */
    public LocationBean(String province, String city, String district, String cityCode, double latitude,
                        double longitude, String address, String poiName) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.cityCode = cityCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.poiName = poiName;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
