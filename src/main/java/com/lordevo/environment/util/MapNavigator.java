/*
 * Offers a chooser of installed map apps among three known packages and launches the chosen one
 * with a driving route to the given point. showMapChooser fills two parallel lists of display
 * names and package names in a fixed order. The index selected in the dialog picks the package,
 * and openMap then builds that app's URI with the coordinates and the encoded address. Latitude
 * and longitude are passed to every app unchanged.
 */
package com.lordevo.environment.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述: 选择手机上已装的地图应用导航到目的地（坐标为高德 GCJ-02）
 */
public class MapNavigator
{
    private static final String PKG_AMAP = "com.autonavi.minimap";
    private static final String PKG_BAIDU = "com.baidu.BaiduMap";
    private static final String PKG_TENCENT = "com.tencent.map";

    /**
     * 列出已安装的地图应用供选择，选中后打开其路线规划；一个都没有时提示安装
     */
    public static void showMapChooser(final Activity activity, final double latitude, final double longitude, final String address)
    {
        // names and packages grow together, so the index which from the dialog maps to the
        // matching package.
        final List<String> names = new ArrayList<>();
        final List<String> packages = new ArrayList<>();
        if (KeyboardUtils.isPackageInstalled(activity, PKG_AMAP)) {
            names.add("高德地图");
            packages.add(PKG_AMAP);
        }
        if (KeyboardUtils.isPackageInstalled(activity, PKG_BAIDU)) {
            names.add("百度地图");
            packages.add(PKG_BAIDU);
        }
        if (KeyboardUtils.isPackageInstalled(activity, PKG_TENCENT)) {
            names.add("腾讯地图");
            packages.add(PKG_TENCENT);
        }
        // When none of the known apps is installed, a toast is shown and no dialog opens.
        if (names.isEmpty()) {
            ToastUtils.showToast("请先安装高德、百度或腾讯地图");
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择地图导航")
                .setItems(names.toArray(new String[0]), (dialog, which) -> {
                    dialog.dismiss();
                    openMap(activity, packages.get(which), latitude, longitude, address);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static void openMap(Activity activity, String pkg, double latitude, double longitude, String address)
    {
        // A null address becomes an empty destination name, and encoding keeps characters such as
        // & or spaces from breaking the query.
        String name = Uri.encode(address == null ? "" : address);
        String uri;
        if (PKG_AMAP.equals(pkg)) {
            uri = "amapuri://route/plan/?sourceApplication=" + Uri.encode(activity.getPackageName())
                    + "&dlat=" + latitude + "&dlon=" + longitude + "&dname=" + name + "&dev=0&t=0";
        } else if (PKG_BAIDU.equals(pkg)) {
            // Baidu's URI carries coord_type=gcj02 together with the latitude,longitude pair.
            uri = "baidumap://map/direction?destination=latlng:" + latitude + "," + longitude + "|name:" + name
                    + "&coord_type=gcj02&mode=driving&src=" + Uri.encode(activity.getPackageName());
        } else {
            // Any package other than the first two gets the Tencent URI.
            uri = "qqmap://map/routeplan?type=drive&to=" + name + "&tocoord=" + latitude + "," + longitude
                    + "&referer=" + Uri.encode(activity.getPackageName());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Restricting the intent to the chosen package keeps another app that handles the same
        // scheme from opening it.
        intent.setPackage(pkg);
        try {
            // A failed launch, for example if the app was removed after the chooser appeared, is
            // reported with a toast instead of crashing.
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast("打开地图失败");
        }
    }
}
