/*
 * Binds each @BindView field of CompanyAdvanceReportDetailActivity to its view by id and clears
 * the fields again on unbind, following ButterKnife's Unbinder contract. The one-argument
 * constructor searches the window's decor view, and the two-argument constructor performs the
 * lookups. unbind nulls the fields so the activity drops its view references, and a second call
 * throws.
 */
package com.lordevo.environment.ui.pcm.company.advance_report;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class CompanyAdvanceReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on the null to detect a repeated call.
   */
  private CompanyAdvanceReportDetailActivity target;

  @UiThread
  public CompanyAdvanceReportDetailActivity_ViewBinding(CompanyAdvanceReportDetailActivity target) {
    // The decor view roots the whole window, so the lookups cover the full layout, but only once
    // the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAdvanceReportDetailActivity_ViewBinding(CompanyAdvanceReportDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup must succeed: Utils.findRequiredViewAsType throws with the quoted field
    // description when the id is absent or the view has the wrong type, so a layout lacking any of
    // these ids fails here rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.tvScTime = Utils.findRequiredViewAsType(source, R.id.tv_sc_time, "field 'tvScTime'", TextView.class);
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.etErrContent = Utils.findRequiredViewAsType(source, R.id.et_err_content, "field 'etErrContent'", EditText.class);
    target.tvScType = Utils.findRequiredViewAsType(source, R.id.tv_sc_type, "field 'tvScType'", TextView.class);
    target.tvScContent = Utils.findRequiredViewAsType(source, R.id.tv_sc_content, "field 'tvScContent'", TextView.class);
    target.llSc = Utils.findRequiredViewAsType(source, R.id.ll_sc, "field 'llSc'", LinearLayout.class);
    target.rl_line_name = Utils.findRequiredViewAsType(source, R.id.rl_line_name, "field 'rl_line_name'", RelativeLayout.class);
    target.rl_time_start = Utils.findRequiredViewAsType(source, R.id.rl_time_start, "field 'rl_time_start'", RelativeLayout.class);
    target.rl_time_end = Utils.findRequiredViewAsType(source, R.id.rl_time_end, "field 'rl_time_end'", RelativeLayout.class);
    target.iv_down1 = Utils.findRequiredViewAsType(source, R.id.iv_down1, "field 'iv_down1'", ImageView.class);
    target.iv_down2 = Utils.findRequiredViewAsType(source, R.id.iv_down2, "field 'iv_down2'", ImageView.class);
    target.iv_down3 = Utils.findRequiredViewAsType(source, R.id.iv_down3, "field 'iv_down3'", ImageView.class);
    // video_player is typed StandardGSYVideoPlayer so the activity can reach its title, back and
    // fullscreen button getters and its full-window player.
    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", StandardGSYVideoPlayer.class);
    target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
    target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is checked and cleared before the views are nulled, so a second unbind throws
    // IllegalStateException instead of running again.
    CompanyAdvanceReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, any use of these views by the activity throws NullPointerException, so
    // nothing may touch them once unbind has run.
    target.toolbar = null;
    target.tvType = null;
    target.tvStatus = null;
    target.tvIndustry = null;
    target.tvPeople = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvSubmitTime = null;
    target.tvScTime = null;
    target.tvLineName = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.etErrContent = null;
    target.tvScType = null;
    target.tvScContent = null;
    target.llSc = null;
    target.rl_line_name = null;
    target.rl_time_start = null;
    target.rl_time_end = null;
    target.iv_down1 = null;
    target.iv_down2 = null;
    target.iv_down3 = null;
    target.video_player = null;
    target.rcvImage = null;
    target.llFile = null;
  }
}
