/*
 * Connects EPBHomeFragment's layout to its fields and click handling in the ButterKnife binding
 * style. The constructor looks up each view by resource id under source and stores it in a field
 * of target. On clickable views it attaches a debounced listener that forwards the click to
 * target.onViewClicked. The twelve clickable views are also kept in this object so that unbind can
 * detach their listeners later. unbind is meant to be called once after construction: it clears
 * every bound field and listener, and a second call throws.
 */
package com.lordevo.environment.ui.pcm.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lordevo.environment.R;
import com.lordevo.environment.views.MapRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EPBHomeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind sets it to null, and unbind checks for that null to
     * reject a second call.
     */
    private EPBHomeFragment target;

    /**
     * The clickable views are kept here only so unbind can remove their listeners. Each listener
     * captures target, so a listener left in place would keep the fragment reachable from its
     * views.
     */
    private View rlGgView;
    private View llAllCompanyView;
    private View tvSeeCompanyView;
    private View ivScanCodeView;
    private View ivGgCloseView;
    private View ivMemberInfoView;
    private View llGfxContentView;
    private View llZfxContentView;
    private View llDfxContentView;
    private View llWfxContentView;
    private View llOneLevelView;
    private View llTwoLevelView;


    /**
     * source is the root view that is searched for every id. If a required id is missing, or a
     * view has the wrong class, ButterKnife's Utils throws IllegalStateException, and the quoted
     * description in that message names the field or method concerned. The layout must therefore
     * contain every id used here.
     */
    @UiThread
    public EPBHomeFragment_ViewBinding(final EPBHomeFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvGgContent = Utils.findRequiredViewAsType(source, R.id.tv_gg_content, "field 'tvGgContent'", TextView.class);
        // One local is reused for each clickable view, because both the field assignment and the
        // listener need the same view.
        View view;
        // Clickable views with a field are found first and cast afterwards, so the untyped view is
        // kept for the listener while the field gets the typed RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_gg, "field 'rlGg' and method 'onViewClicked'");
        target.rlGg = Utils.castView(view, R.id.rl_gg, "field 'rlGg'", RelativeLayout.class);
        rlGgView = view;
        // DebouncingOnClickListener drops a click that follows too quickly after a previous one,
        // so a quick double tap reaches onViewClicked only once.
        rlGgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor calls the same target.onViewClicked with the
                // clicked view as p0. Any behavior specific to one view has to be chosen from that
                // argument.
                target.onViewClicked(p0);
            }
        });
        target.tvCompanyNum = Utils.findRequiredViewAsType(source, R.id.tv_company_num, "field 'tvCompanyNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_all_company, "field 'llAllCompany' and method 'onViewClicked'");
        target.llAllCompany = Utils.castView(view, R.id.ll_all_company, "field 'llAllCompany'", LinearLayout.class);
        llAllCompanyView = view;
        llAllCompanyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The map view and the refresh layout are bound like the other fields. This constructor
        // attaches no listeners to them.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_see_company, "field 'tvSeeCompany' and method 'onViewClicked'");
        target.tvSeeCompany = Utils.castView(view, R.id.tv_see_company, "field 'tvSeeCompany'", TextView.class);
        tvSeeCompanyView = view;
        tvSeeCompanyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.map_rl = Utils.findRequiredViewAsType(source, R.id.map_rl, "field 'map_rl'", MapRelativeLayout.class);
        target.tvGfxCount = Utils.findRequiredViewAsType(source, R.id.tv_gfx_count, "field 'tvGfxCount'", TextView.class);
        target.tvZfxCount = Utils.findRequiredViewAsType(source, R.id.tv_zfx_count, "field 'tvZfxCount'", TextView.class);
        target.tvDfxCount = Utils.findRequiredViewAsType(source, R.id.tv_dfx_count, "field 'tvDfxCount'", TextView.class);
        target.tvWfxCount = Utils.findRequiredViewAsType(source, R.id.tv_wfx_count, "field 'tvWfxCount'", TextView.class);
        target.tvProductDeviceCount = Utils.findRequiredViewAsType(source, R.id.tv_product_device_count, "field 'tvProductDeviceCount'", TextView.class);
        target.tvZwDeviceCount = Utils.findRequiredViewAsType(source, R.id.tv_zw_device_count, "field 'tvZwDeviceCount'", TextView.class);
        target.tv_division_name = Utils.findRequiredViewAsType(source, R.id.tv_division_name, "field 'tv_division_name'", TextView.class);
        target.tv_total_equips_num = Utils.findRequiredViewAsType(source, R.id.tv_total_equips_num, "field 'tv_total_equips_num'", TextView.class);
        target.tv_terminal_num = Utils.findRequiredViewAsType(source, R.id.tv_terminal_num, "field 'tv_terminal_num'", TextView.class);
        target.tv_first_warn_num = Utils.findRequiredViewAsType(source, R.id.tv_first_warn_num, "field 'tv_first_warn_num'", TextView.class);
        target.tv_second_warn_num = Utils.findRequiredViewAsType(source, R.id.tv_second_warn_num, "field 'tv_second_warn_num'", TextView.class);
        target.tv_pending_warn_num = Utils.findRequiredViewAsType(source, R.id.tv_pending_warn_num, "field 'tv_pending_warn_num'", TextView.class);
        target.tv_processed_warn_num = Utils.findRequiredViewAsType(source, R.id.tv_processed_warn_num, "field 'tv_processed_warn_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_scan_Code, "field 'iv_scan_Code' and method 'onViewClicked'");
        target.iv_scan_Code = Utils.castView(view, R.id.iv_scan_Code, "field 'iv_scan_Code'", ImageView.class);
        ivScanCodeView = view;
        ivScanCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From iv_gg_close onward the views get a click listener but no fragment field. That is
        // why the description names only the method, and why unbind clears nothing on target for
        // them.
        view = Utils.findRequiredView(source, R.id.iv_gg_close, "method 'onViewClicked'");
        ivGgCloseView = view;
        ivGgCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_member_info, "method 'onViewClicked'");
        ivMemberInfoView = view;
        ivMemberInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gfx_content, "method 'onViewClicked'");
        llGfxContentView = view;
        llGfxContentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zfx_content, "method 'onViewClicked'");
        llZfxContentView = view;
        llZfxContentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dfx_content, "method 'onViewClicked'");
        llDfxContentView = view;
        llDfxContentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wfx_content, "method 'onViewClicked'");
        llWfxContentView = view;
        llWfxContentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_one_level, "method 'onViewClicked'");
        llOneLevelView = view;
        llOneLevelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_two_level, "method 'onViewClicked'");
        llTwoLevelView = view;
        llTwoLevelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        EPBHomeFragment target = this.target;
        // A second unbind finds target already null and throws, rather than calling
        // setOnClickListener on the view fields it nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are, so a later call fails fast even though the rest
        // of this method still uses the local copy.
        this.target = null;

        // Every view field bound in the constructor is set back to null here. Views that only had
        // a listener attached have no field on target to clear.
        target.tvTitle = null;
        target.tvGgContent = null;
        target.rlGg = null;
        target.tvCompanyNum = null;
        target.llAllCompany = null;
        target.mMapView = null;
        target.refreshlayout = null;
        target.tvSeeCompany = null;
        target.scrollView = null;
        target.map_rl = null;
        target.tvGfxCount = null;
        target.tvZfxCount = null;
        target.tvDfxCount = null;
        target.tvWfxCount = null;
        target.tvProductDeviceCount = null;
        target.tvZwDeviceCount = null;
        target.tv_division_name = null;
        target.tv_total_equips_num = null;
        target.tv_terminal_num = null;
        target.tv_first_warn_num = null;
        target.tv_second_warn_num = null;
        target.tv_pending_warn_num = null;
        target.tv_processed_warn_num = null;
        target.iv_scan_Code = null;

        // Each listener is removed before its view reference is dropped, which breaks the link
        // from the views back to the fragment through the captured target.
        rlGgView.setOnClickListener(null);
        rlGgView = null;
        llAllCompanyView.setOnClickListener(null);
        llAllCompanyView = null;
        tvSeeCompanyView.setOnClickListener(null);
        tvSeeCompanyView = null;
        ivScanCodeView.setOnClickListener(null);
        ivScanCodeView = null;
        ivGgCloseView.setOnClickListener(null);
        ivGgCloseView = null;
        ivMemberInfoView.setOnClickListener(null);
        ivMemberInfoView = null;
        llGfxContentView.setOnClickListener(null);
        llGfxContentView = null;
        llZfxContentView.setOnClickListener(null);
        llZfxContentView = null;
        llDfxContentView.setOnClickListener(null);
        llDfxContentView = null;
        llWfxContentView.setOnClickListener(null);
        llWfxContentView = null;
        llOneLevelView.setOnClickListener(null);
        llOneLevelView = null;
        llTwoLevelView.setOnClickListener(null);
        llTwoLevelView = null;
    }
}
