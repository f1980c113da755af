/*
 * Wires AdvanceReport2Activity to its layout in the ButterKnife way. The constructor finds each
 * view by id under a root, casts it into the matching field of the activity, and gives seven
 * clickable views a debouncing listener that forwards to onViewClicked. unbind reverses this: it
 * nulls every field, detaches the seven listeners, and refuses a second call. The binding must be
 * created after the activity's content view is set, because lookups fail when the ids are absent.
 */
package com.lordevo.environment.ui.pcm.company.advance_report;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the activity's view fields to views found under a root view and its clicks to onViewClicked, and
 * clears them again in unbind.
 */
public class AdvanceReport2Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null in unbind, which is how a repeated
   * unbind is detected.
   */
  private AdvanceReport2Activity target;

  /**
   * These seven fields keep the clickable views, so unbind can remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View viewRlImgAdd;
  private View viewRlVideoAdd;
  private View viewIvDeleteVideo;
  private View viewBtnOk;
  private View viewTvLineName;
  private View viewTvAddress;
  private View viewTvReportTime;

  @UiThread
  public AdvanceReport2Activity_ViewBinding(AdvanceReport2Activity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceReport2Activity_ViewBinding(final AdvanceReport2Activity target, View source) {
    this.target = target;

    // Reused for each view that has both a field and a click handler.
    View view;
    // Throws on a missing id or a wrong class instead of leaving the field null. The quoted text
    // names the field in that error.
    target.tvEbpContent = Utils.findRequiredViewAsType(source, R.id.tv_ebp_content, "field 'tvEbpContent'", TextView.class);
    target.llEpbContent = Utils.findRequiredViewAsType(source, R.id.ll_epb_content, "field 'llEpbContent'", LinearLayout.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.ll_two_time = Utils.findRequiredViewAsType(source, R.id.ll_two_time, "field 'll_two_time'", LinearLayout.class);
    target.tvFileTitle = Utils.findRequiredViewAsType(source, R.id.tv_file_title, "field 'tvFileTitle'", TextView.class);
    target.tvFileTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_file_title2, "field 'tvFileTitle2'", TextView.class);
    target.tv_no_file = Utils.findRequiredViewAsType(source, R.id.tv_no_file, "field 'tv_no_file'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvScTime = Utils.findRequiredViewAsType(source, R.id.tv_sc_time, "field 'tvScTime'", TextView.class);
    target.ll_sc_time = Utils.findRequiredViewAsType(source, R.id.ll_sc_time, "field 'll_sc_time'", LinearLayout.class);
    // Clickable views are first found untyped, so the same object can be cast into the field and
    // also kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_report_time, "field 'tv_report_time' and method 'onViewClicked'");
    target.tv_report_time = Utils.castView(view, R.id.tv_report_time, "field 'tv_report_time'", TextView.class);
    viewTvReportTime = view;
    // Debounced so that rapid repeat taps do not reach onViewClicked twice. All seven clickable
    // views share onViewClicked, so it must branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvContentBt = Utils.findRequiredViewAsType(source, R.id.tv_content_bt, "field 'tvContentBt'", TextView.class);
    target.et_err_content = Utils.findRequiredViewAsType(source, R.id.et_err_content, "field 'et_err_content'", EditText.class);
    // btn_ok goes through the same debouncing path and handler as the other clickable views.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llImageNum = Utils.findRequiredViewAsType(source, R.id.ll_image_num, "field 'llImageNum'", LinearLayout.class);
    target.llVideoNum = Utils.findRequiredViewAsType(source, R.id.ll_video_num, "field 'llVideoNum'", LinearLayout.class);
    target.tvImageNum = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tvImageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_line_name, "field 'tv_line_name' and method 'onViewClicked'");
    target.tv_line_name = Utils.castView(view, R.id.tv_line_name, "field 'tv_line_name'", TextView.class);
    viewTvLineName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLineBt = Utils.findRequiredViewAsType(source, R.id.tv_line_bt, "field 'tvLineBt'", TextView.class);
    target.tvTimeBt = Utils.findRequiredViewAsType(source, R.id.tv_time_bt, "field 'tvTimeBt'", TextView.class);
    target.llTopType = Utils.findRequiredViewAsType(source, R.id.ll_top_type, "field 'llTopType'", LinearLayout.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llAddImage = Utils.findRequiredViewAsType(source, R.id.ll_add_image, "field 'llAddImage'", LinearLayout.class);
    // The image-add area, the video-add area and the video-delete icon are clickable. The plain
    // ImageViews inside them are bound without listeners.
    view = Utils.findRequiredView(source, R.id.rl_img_add, "field 'rlImgAdd' and method 'onViewClicked'");
    target.rlImgAdd = Utils.castView(view, R.id.rl_img_add, "field 'rlImgAdd'", RelativeLayout.class);
    viewRlImgAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivImageAdd = Utils.findRequiredViewAsType(source, R.id.iv_image_add, "field 'ivImageAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_video_add, "field 'rlVideoAdd' and method 'onViewClicked'");
    target.rlVideoAdd = Utils.castView(view, R.id.rl_video_add, "field 'rlVideoAdd'", RelativeLayout.class);
    viewRlVideoAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivVideoAdd = Utils.findRequiredViewAsType(source, R.id.iv_video_add, "field 'ivVideoAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_video, "field 'ivDeleteVideo' and method 'onViewClicked'");
    target.ivDeleteVideo = Utils.castView(view, R.id.iv_delete_video, "field 'ivDeleteVideo'", ImageView.class);
    viewIvDeleteVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llAddVideo = Utils.findRequiredViewAsType(source, R.id.ll_add_video, "field 'llAddVideo'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.scroll_file = Utils.findRequiredViewAsType(source, R.id.scroll_file, "field 'scroll_file'", HorizontalScrollView.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must call this one, or the fields and
   * listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdvanceReport2Activity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above treats this binding as used from now on.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree. Code that reads these
    // fields after unbind gets null.
    target.tvEbpContent = null;
    target.llEpbContent = null;
    target.refreshlayout = null;
    target.ll_two_time = null;
    target.tvFileTitle = null;
    target.tvFileTitle2 = null;
    target.tv_no_file = null;
    target.scrollView = null;
    target.tvScTime = null;
    target.ll_sc_time = null;
    target.tv_report_time = null;
    target.toolbar = null;
    target.tvContentBt = null;
    target.et_err_content = null;
    target.btnOk = null;
    target.llImageNum = null;
    target.llVideoNum = null;
    target.tvImageNum = null;
    target.tv_line_name = null;
    target.tvLineBt = null;
    target.tvTimeBt = null;
    target.llTopType = null;
    target.tvVideoNum = null;
    target.tvIndustry = null;
    target.tvPeople = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvType = null;
    target.llAddImage = null;
    target.rlImgAdd = null;
    target.ivImageAdd = null;
    target.rlVideoAdd = null;
    target.ivVideoAdd = null;
    target.ivDeleteVideo = null;
    target.llAddVideo = null;
    target.tvStatus = null;
    target.tvSubmitTime = null;
    target.ivVideoPlay = null;
    target.rlBottom = null;
    target.scroll_file = null;

    // Listeners are removed through the kept views because the activity's fields are already null.
    // Each kept view is then dropped as well.
    viewRlImgAdd.setOnClickListener(null);
    viewRlImgAdd = null;
    viewRlVideoAdd.setOnClickListener(null);
    viewRlVideoAdd = null;
    viewIvDeleteVideo.setOnClickListener(null);
    viewIvDeleteVideo = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewTvLineName.setOnClickListener(null);
    viewTvLineName = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewTvReportTime.setOnClickListener(null);
    viewTvReportTime = null;
  }
}
