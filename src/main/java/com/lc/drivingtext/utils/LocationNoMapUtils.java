/*
 * Wraps the AMap location client for a single position lookup with no map view. The constructor
 * builds a client in high-accuracy mode with a 2000 ms interval and registers this object as its
 * callback. The listener must be set with setOnSearchedResult before start() is called, because
 * the callback uses it without a null check. start() begins locating. The first callback either
 * turns the result into a LocationBean for success or builds an error string for onFail, and then
 * it stops the client.
 */
package com.lc.drivingtext.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lc.drivingtext.data.LocationBean;

public class LocationNoMapUtils implements AMapLocationListener {

    private static LocationNoMapUtils location;
    private Context context;
    private AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private LocationNoMapUtils.OnLocationListener listener;

    public LocationNoMapUtils(Context context) {
        this.context = context;
        init();
    }

    /**
     * The option object is filled in after the listener is set, but it only takes effect when it
     * is passed to setLocationOption at the end, so later option changes need another
     * setLocationOption call.
     */
    private void init() {
        //初始化定位
        mlocationClient = new AMapLocationClient(context);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
    }

    public void start() {
        //启动定位
        mlocationClient.startLocation();
    }

    private void stop() {
        //停止定位
        mlocationClient.stopLocation();
    }

    public void setOnSearchedResult(LocationNoMapUtils.OnLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Handles a success only when the error code equals LOCATION_SUCCESS; every other code is
     * reported as text such as "location Error, ErrCode:12, errInfo:…".
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                //定位成功，回传位置信息
                Log.i("amap", amapLocation.toString());
                // The address field joins the street and the street number with no separator, so
                // "Main Rd" and "5" become "Main Rd5".
                LocationBean locationBean = new LocationBean(amapLocation.getProvince(),
                        amapLocation.getCity(),
                        amapLocation.getDistrict(),
                        amapLocation.getCityCode(), amapLocation.getLatitude(),
                        amapLocation.getLongitude(),
                        amapLocation.getStreet() + amapLocation.getStreetNum(),
                        amapLocation.getPoiName()
                );
                listener.success(locationBean);
            } else {
                //回传错误码和错误信息
                listener.onFail("location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
        // Runs even when amapLocation is null, so the first callback always ends the periodic
        // updates, whatever its result.
        stop();
    }

    /**
     * Callback pair that receives a successful position or an error text, one of them per callback
     * with a non-null location.
     */
    public interface OnLocationListener {

        void success(LocationBean bean);

        void onFail(String error);

    }
}
