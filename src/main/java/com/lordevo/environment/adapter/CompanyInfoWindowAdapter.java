/*
 * Builds the pop-up shown over a company marker on the map. It reads the company stored as the
 * marker's object and fills in name, running status, environmental contact, phone and address. A
 * single styled window view is inflated on first use and reused for every marker, and its fields
 * are rebound on each request.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.lordevo.environment.R;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.util.UIUtils;
import com.norvabex.baselib.views.SharpRelativeLayout;
import com.norvabex.baselib.views.SharpView;

/**
 * 地图弹出公司信息
 */
public class CompanyInfoWindowAdapter implements AMap.InfoWindowAdapter {

    /**
     * Cached window view, shared by all markers. Each call to getInfoWindow overwrites its
     * contents.
     */
    View infoWindowView;
    private Activity activity;

    public CompanyInfoWindowAdapter(Activity activity) {
        this.activity = activity;
    }

    private void bindInfoWindowContent(final Marker marker, View contentView) {
        // Precondition: every marker using this adapter must carry a CompanyList.Company as its
        // object, otherwise this cast throws.
        CompanyList.Company company = (CompanyList.Company) marker.getObject();
        TextView tv_company_name = contentView.findViewById(R.id.tv_company_name);
        TextView tv_status = contentView.findViewById(R.id.tv_status);
        TextView tv_hb_lxr = contentView.findViewById(R.id.tv_hb_lxr);
        TextView tv_hb_lxr_phone = contentView.findViewById(R.id.tv_hb_lxr_phone);
        TextView tv_address = contentView.findViewById(R.id.tv_address);

        tv_company_name.setText(company.getCompanyName());
        // Only an isRunning value of 0 counts as normal, with a blue outline. Any other value,
        // such as 1 or -1, shows the abnormal label with red colours.
        if (company.getIsRunning() == 0) {
            tv_status.setText("正常");
            tv_status.setTextColor(UIUtils.getColor(R.color.color_zc_qy));
            tv_status.setBackgroundResource(R.drawable.shape_infowindow_blue_line_8r);
        } else {
            tv_status.setText("异常");
            tv_status.setTextColor(UIUtils.getColor(R.color.color_yc_qy));
            tv_status.setBackgroundResource(R.drawable.shape_infowindow_red_line_8r);
        }
        tv_hb_lxr.setText(company.getProtectLeader());
        tv_hb_lxr_phone.setText(company.getProtectLeaderPhone());
        tv_address.setText(company.getAddressDetail());

    }

    @Override
    public View getInfoWindow(final Marker marker) {
        // Styling is applied once, when the view is first inflated; later calls only rebind text.
        if (infoWindowView == null) {
            infoWindowView = LayoutInflater.from(activity).inflate(R.layout.map_info_window, null);
            SharpRelativeLayout srl_content = infoWindowView.findViewById(R.id.srl_content);
            srl_content.getRenderProxy().setRadius(4);
            srl_content.getRenderProxy().setSharpSize(10);
            // Alpha 180 of 255 makes the dark grey background partly transparent, and the border
            // uses the same colour so no separate edge shows.
            srl_content.getRenderProxy().setBackgroundColor(Color.argb(180, 51, 51, 51));
            srl_content.getRenderProxy().setBorderColor(Color.argb(180, 51, 51, 51));
            // The pointer sits on the bottom edge so the bubble points down at the marker.
            srl_content.getRenderProxy().setArrowDirection(SharpView.ArrowDirection.BOTTOM);
            srl_content.getRenderProxy().setRelativePosition(0.5f);
        }
        bindInfoWindowContent(marker, infoWindowView);
        return infoWindowView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returns null; the whole window, frame included, comes from getInfoWindow.
        return null;
    }
}
