/*
 * Looks up the views of the device detail screen by resource id and stores them in the activity's
 * fields, then clears those fields again in unbind. Either constructor runs all lookups at once,
 * so it must run after the activity's layout is in place. The target reference doubles as the
 * bound/cleared flag, so unbind works only once and a second call throws. Fields typed as plain
 * View are fetched without a type check; every other field is cast to its declared class.
 */
package com.lordevo.environment.ui.pcm.company.device_3d_image.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.lordevo.environment.views.CircularScaleView;
import com.lordevo.environment.views.MultistageProgress;
import com.github.mikephil.charting.charts.LineChart;

public class Device3DDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null while bindings are live and set to null by unbind, which is
   * how a repeated unbind is detected.
   */
  private Device3DDetailActivity target;

  @UiThread
  public Device3DDetailActivity_ViewBinding(Device3DDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the whole window can be
    // found. The window must already hold the inflated layout, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device3DDetailActivity_ViewBinding(Device3DDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class. The quoted field name is used only in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", MultistageProgress.class);
    target.chart_factor = Utils.findRequiredViewAsType(source, R.id.chart_factor, "field 'chart_factor'", LineChart.class);
    target.rg_h_f = Utils.findRequiredViewAsType(source, R.id.rg_h_f, "field 'rg_h_f'", RadioGroup.class);
    target.rb_healthy = Utils.findRequiredViewAsType(source, R.id.rb_healthy, "field 'rb_healthy'", RadioButton.class);
    target.rb_factor = Utils.findRequiredViewAsType(source, R.id.rb_factor, "field 'rb_factor'", RadioButton.class);
    target.csv_view = Utils.findRequiredViewAsType(source, R.id.csv_view, "field 'csv_view'", CircularScaleView.class);
    target.ll_factor_content = Utils.findRequiredViewAsType(source, R.id.ll_factor_content, "field 'll_factor_content'", LinearLayout.class);
    target.ll_healthy_content = Utils.findRequiredViewAsType(source, R.id.ll_healthy_content, "field 'll_healthy_content'", LinearLayout.class);
    // The id and the field name differ here: R.id.tv_device_name fills tvDeviceName, and a failure
    // is reported as field 'tvDeviceName'.
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvYcNum = Utils.findRequiredViewAsType(source, R.id.tv_yc_num, "field 'tvYcNum'", TextView.class);
    target.tv_yc_info = Utils.findRequiredViewAsType(source, R.id.tv_yc_info, "field 'tv_yc_info'", TextView.class);
    // view_yc is declared as a plain View, so only its presence is checked and no cast is made.
    // The same holds for view7day, viewYsgz, viewJqwh and viewYccl.
    target.view_yc = Utils.findRequiredView(source, R.id.view_yc, "field 'view_yc'");
    target.tvYcl = Utils.findRequiredViewAsType(source, R.id.tv_ycl, "field 'tvYcl'", TextView.class);
    target.tvGjl = Utils.findRequiredViewAsType(source, R.id.tv_gjl, "field 'tvGjl'", TextView.class);
    target.tvLxl = Utils.findRequiredViewAsType(source, R.id.tv_lxl, "field 'tvLxl'", TextView.class);
    target.view7day = Utils.findRequiredView(source, R.id.view_7day, "field 'view7day'");
    target.tv7dayInfo = Utils.findRequiredViewAsType(source, R.id.tv_7day_info, "field 'tv7dayInfo'", TextView.class);
    target.tv7dayNum = Utils.findRequiredViewAsType(source, R.id.tv_7day_num, "field 'tv7dayNum'", TextView.class);
    target.viewYsgz = Utils.findRequiredView(source, R.id.view_ysgz, "field 'viewYsgz'");
    target.tvYsgzInfo = Utils.findRequiredViewAsType(source, R.id.tv_ysgz_info, "field 'tvYsgzInfo'", TextView.class);
    target.tvYsgzNum = Utils.findRequiredViewAsType(source, R.id.tv_ysgz_num, "field 'tvYsgzNum'", TextView.class);
    target.viewJqwh = Utils.findRequiredView(source, R.id.view_jqwh, "field 'viewJqwh'");
    target.tvJqwhInfo = Utils.findRequiredViewAsType(source, R.id.tv_jqwh_info, "field 'tvJqwhInfo'", TextView.class);
    target.tvJqwhNum = Utils.findRequiredViewAsType(source, R.id.tv_jqwh_num, "field 'tvJqwhNum'", TextView.class);
    target.viewYccl = Utils.findRequiredView(source, R.id.view_yccl, "field 'viewYccl'");
    target.tvYcclInfo = Utils.findRequiredViewAsType(source, R.id.tv_yccl_info, "field 'tvYcclInfo'", TextView.class);
    target.tvYcclNum = Utils.findRequiredViewAsType(source, R.id.tv_yccl_num, "field 'tvYcclNum'", TextView.class);
    target.tvFactorName = Utils.findRequiredViewAsType(source, R.id.tv_factor_name, "field 'tvFactorName'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tv_begin_time = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tv_begin_time'", TextView.class);
    target.tv_jgzsc = Utils.findRequiredViewAsType(source, R.id.tv_jgzsc, "field 'tv_jgzsc'", TextView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3DDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored reference before nulling the fields, so the binding itself no longer holds
    // the activity.
    this.target = null;

    // Drops each view reference so the activity's fields stop pointing at views of the old layout.
    // The list mirrors the constructor's lookups one for one.
    target.toolbar = null;
    target.tv_name = null;
    target.scrollView = null;
    target.progress = null;
    target.chart_factor = null;
    target.rg_h_f = null;
    target.rb_healthy = null;
    target.rb_factor = null;
    target.csv_view = null;
    target.ll_factor_content = null;
    target.ll_healthy_content = null;
    target.tvDeviceName = null;
    target.tvType = null;
    target.tvDesc = null;
    target.tvYcNum = null;
    target.tv_yc_info = null;
    target.view_yc = null;
    target.tvYcl = null;
    target.tvGjl = null;
    target.tvLxl = null;
    target.view7day = null;
    target.tv7dayInfo = null;
    target.tv7dayNum = null;
    target.viewYsgz = null;
    target.tvYsgzInfo = null;
    target.tvYsgzNum = null;
    target.viewJqwh = null;
    target.tvJqwhInfo = null;
    target.tvJqwhNum = null;
    target.viewYccl = null;
    target.tvYcclInfo = null;
    target.tvYcclNum = null;
    target.tvFactorName = null;
    target.tvUnit = null;
    target.tv_begin_time = null;
    target.tv_jgzsc = null;
    target.rl_content = null;
  }
}
