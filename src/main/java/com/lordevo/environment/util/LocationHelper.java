/*
 * Wraps an AMap location client in one shared instance and forwards each successful fix to a
 * single callback. init must run first: it builds the client with continuous high-accuracy updates
 * every 3000 ms and registers this object as the listener. startLocation and startLocationWithMap
 * do nothing before then. Each good fix removes any stored marker and circle and passes the POI
 * name, a joined address string and rounded coordinates to the callback. stopLocation halts
 * updates and drops the map reference, and createMarkerOptions is a standalone builder for map
 * markers.
 */
package com.lordevo.environment.util;

import android.app.Application;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.norvabex.baselib.utils.LogUtils;

public class LocationHelper implements AMapLocationListener {

    private Application application;

    private AMapLocationClient locationClient;

    private AMapLocationClientOption clientOption;

    private AMap map;

    /**
     * Created eagerly at class load, so getInstance never returns null, though the client stays
     * null until init.
     */
    private static LocationHelper instance = new LocationHelper();

    /**
     * If set, these are removed from the map on each successful fix before the callback runs.
     */
    Marker marker = null;

    Circle circle = null;

    public interface LocationCallback {

        /**
         * address joins country, province, city, district and street with no separator. lat and
         * lon are passed through CoordinateConverter.round, and newLocation is the raw fix.
         */
        void onLocationResult(String poiName, String address, double lat, double lon, AMapLocation newLocation);

    }

    private LocationCallback callback;

    private LocationHelper() {

    }

    public static LocationHelper getInstance() {
        return instance;
    }

    /**
     * 初始化
     *
     * @param application
     */
    public void init(Application application) {
        this.application = application;
        // The client is built from the application context, not an activity, so it can outlive any
        // screen.
        locationClient = new AMapLocationClient(this.application.getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(this);

        clientOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置返回逆地址信息，详细地址
        clientOption.setNeedAddress(true);

        //关闭单次定位，持续定位
        clientOption.setOnceLocation(false);

        //设置强制刷新WIFI扫描
        clientOption.setWifiActiveScan(true);

        clientOption.setMockEnable(false);

        // 设置定位间隔,单位毫秒
        clientOption.setInterval(3000);

        locationClient.setLocationOption(clientOption);

    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // Safe to call before init; it then only logs.
        if (locationClient != null) {
            LogUtils.log("stopLocation-aMapLocationClient!=null");
            locationClient.stopLocation();
        } else {
            LogUtils.log("stopLocation-aMapLocationClient=null");
        }

        if (map != null) {
            // Only the map reference is cleared. The client, the callback and any marker or circle
            // references are kept.
            map = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null fix is ignored silently. A non-zero error code is only logged, and the callback
        // is not invoked.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                // 定位成功回调信息,经度、纬度、地址、poiName等
                LogUtils.log(amapLocation.toString());

                String poiName = amapLocation.getPoiName();
                String country = amapLocation.getCountry();
                String province = amapLocation.getProvince();
                String city = amapLocation.getCity();
                String district = amapLocation.getDistrict();
                String street = amapLocation.getStreet();
                double latitude = amapLocation.getLatitude();
                double longitude = amapLocation.getLongitude();

                if (marker != null) {
                    marker.remove();
                }
                if (circle != null) {
                    circle.remove();
                }

                if (callback != null) {
                    // A null address part is concatenated as the text "null", because string
                    // concatenation is used.
                    callback.onLocationResult(poiName, country + province + city + district + street,
                            CoordinateConverter.round(latitude), CoordinateConverter.round(longitude), amapLocation);
                } else {
                    LogUtils.log("mNewCallBack=null");
                }
            } else {
                LogUtils.log("location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 开启定位
     */
    public void startLocation() {
        // Does nothing when init has not been called yet.
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    /**
     * 关联地图并开启定位
     */
    public void startLocationWithMap(AMap map) {
        // Stores the map even when the client is null, and stopLocation clears it again.
        this.map = map;
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    /**
     * res is a drawable resource id for the icon. The marker is draggable, and its snippet shows
     * the latitude and longitude passed in.
     */
    public MarkerOptions createMarkerOptions(int res, String t, double lat, double lng) {

        MarkerOptions markerOptions = new MarkerOptions();//初始化markerOptions对象

        markerOptions.icon(BitmapDescriptorFactory.fromResource(res));//初始化标注图标
        markerOptions.position(new LatLng(lat, lng));//初始化标注的点位置
        markerOptions.title(t);//初始化标注点上方的文字
        markerOptions.draggable(true);//初始化标注点的拖动状态为可拖动
        markerOptions.snippet("纬度:" + lat + "   经度:" + lng);//初始化标注点下方的文字
        markerOptions.period(100);

        return markerOptions;
    }


    /**
     * Replaces any earlier callback. Passing null makes successful fixes only log.
     */
    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

}
