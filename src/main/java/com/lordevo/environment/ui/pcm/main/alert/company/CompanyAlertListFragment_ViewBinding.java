/*
 * Connects a CompanyAlertListFragment to its inflated layout. The constructor finds each required
 * view in source by id, casts it to the field's type and stores it on the target. It also attaches
 * click listeners to the read-all text and the member-info icon, and both listeners call
 * target.onViewClicked. The two clickable views are kept here so unbind can detach their
 * listeners. unbind nulls every view field on the target and may run only once.
 */
package com.lordevo.environment.ui.pcm.main.alert.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.norvabex.baselib.views.NoOffscreenTouchModeViewPager;

/**
 * fragment绑定器：绑定目标并设置监听器
 */
public class CompanyAlertListFragment_ViewBinding implements Unbinder
{
    /**
     * Cleared by unbind, which also makes it the already-unbound marker.
     */
    private CompanyAlertListFragment target;

    private View tvReadMsgView;

    private View ivMemberInfoView;

    @UiThread
    public CompanyAlertListFragment_ViewBinding(
        CompanyAlertListFragment target, View source)
    {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The description names both the field and the click method, so a missing view reports
        // which member needed it.
        View view = Utils.findRequiredView(source, R.id.tv_read_msg, "field 'tv_read_msg' and method 'onViewClicked'");
        target.tv_read_msg = Utils.castView(view, R.id.tv_read_msg, "field 'tv_read_msg'", TextView.class);
        tvReadMsgView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View iv_member_info = Utils.findRequiredView(source, R.id.iv_member_info, "field 'iv_member_info' and method 'onViewClicked'");
        target.iv_member_info = Utils.castView(iv_member_info, R.id.iv_member_info, "field 'iv_member_info'", ImageView.class);
        ivMemberInfoView = iv_member_info;
        iv_member_info.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.rbToday1 = Utils.findRequiredViewAsType(source, R.id.rb_today_1, "field 'rbToday1'", RadioButton.class);
        target.rbToday2 = Utils.findRequiredViewAsType(source, R.id.rb_today_2, "field 'rbToday2'", RadioButton.class);
        target.rbHistory1 = Utils.findRequiredViewAsType(source, R.id.rb_history_1, "field 'rbHistory1'", RadioButton.class);
        target.rbHistory2 = Utils.findRequiredViewAsType(source, R.id.rb_history_2, "field 'rbHistory2'", RadioButton.class);
        target.rgCompanyTH1 = Utils.findRequiredViewAsType(source, R.id.rg_t_h_1, "field 'rgCompanyTH1'", RadioGroup.class);
        target.rgCompanyTH2 = Utils.findRequiredViewAsType(source, R.id.rg_company_t_h_2, "field 'rgCompanyTH2'", RadioGroup.class);
        target.vpCompanyTH = Utils.findRequiredViewAsType(source, R.id.vp_company_t_h, "field 'vpCompanyTH'", NoOffscreenTouchModeViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        CompanyAlertListFragment target = this.target;
        // A second unbind throws instead of running again, because the first one cleared target.
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.tv_read_msg = null;
        target.tv_title = null;
        target.iv_member_info = null;
        target.rbToday1 = null;
        target.rbToday2 = null;
        target.rbHistory1 = null;
        target.rbHistory2 = null;
        target.rgCompanyTH1 = null;
        target.rgCompanyTH2 = null;
        target.vpCompanyTH = null;

        // Listeners are removed through the saved views, because the target's fields have just
        // been nulled.
        tvReadMsgView.setOnClickListener(null);
        tvReadMsgView = null;
        ivMemberInfoView.setOnClickListener(null);
        ivMemberInfoView = null;
    }
}
