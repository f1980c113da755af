/*
 * Connects an AdvanceReportActivity to the views of its layout: the two-argument constructor looks
 * up each required id under the given root, casts it, stores it in the activity's field, and gives
 * seven of the views a click listener that forwards to the activity's single onViewClicked, which
 * has to tell them apart by the clicked view. The seven clickable views are also kept here,
 * because unbind nulls the activity's fields first and still needs these views to detach the
 * listeners. The binding works once: after unbind the activity's view fields are null and a second
 * unbind throws.
 */
package com.lordevo.environment.ui.pcm.company.advance_report;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Binds the activity's view fields to views found under a root view and its clicks to onViewClicked, and
 * clears them again in unbind.
 */
public class AdvanceReportActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set in the constructor and null after unbind, which uses it to
   * detect a repeated call.
   */
  private AdvanceReportActivity target;

  /**
   * Seven clickable views kept only so unbind can remove their listeners after the activity's own
   * fields have been cleared.
   */
  private View viewRlTimeStart;
  private View viewImgAdd;
  private View viewIvDeleteVideo;
  private View viewRlVideo;
  private View viewRlTimeEnd;
  private View viewBtnOk;
  private View viewRlLineName;

  @UiThread
  public AdvanceReportActivity_ViewBinding(AdvanceReportActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceReportActivity_ViewBinding(final AdvanceReportActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the quoted description in its
    // message, when the id is missing under source or the view is not of the given class.
    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", StandardGSYVideoPlayer.class);
    target.etErrContent = Utils.findRequiredViewAsType(source, R.id.et_err_content, "field 'etErrContent'", EditText.class);
    // Clickable views are found as a plain View first and cast separately, since the uncast view
    // is what gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    viewImgAdd = view;
    // The listener captures target, so the view keeps the activity reachable until unbind removes
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.llAddImage = Utils.findRequiredViewAsType(source, R.id.ll_add_image, "field 'llAddImage'", LinearLayout.class);
    target.ivAddVideo = Utils.findRequiredViewAsType(source, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_video, "field 'iv_delete_video' and method 'onViewClicked'");
    target.iv_delete_video = Utils.castView(view, R.id.iv_delete_video, "field 'iv_delete_video'", ImageView.class);
    viewIvDeleteVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    viewRlVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views from here on get no listener, so unbind only has to null their fields.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tvScTime = Utils.findRequiredViewAsType(source, R.id.tv_sc_time, "field 'tvScTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvScContent = Utils.findRequiredViewAsType(source, R.id.tv_sc_content, "field 'tvScContent'", TextView.class);
    target.tvScType = Utils.findRequiredViewAsType(source, R.id.tv_sc_type, "field 'tvScType'", TextView.class);
    target.llSc = Utils.findRequiredViewAsType(source, R.id.ll_sc, "field 'llSc'", LinearLayout.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.iv_down1 = Utils.findRequiredViewAsType(source, R.id.iv_down1, "field 'iv_down1'", ImageView.class);
    target.iv_down2 = Utils.findRequiredViewAsType(source, R.id.iv_down2, "field 'iv_down2'", ImageView.class);
    target.iv_down3 = Utils.findRequiredViewAsType(source, R.id.iv_down3, "field 'iv_down3'", ImageView.class);
    // If any lookup throws partway, the fields assigned before it stay set and the views after it
    // get no listener.
    view = Utils.findRequiredView(source, R.id.rl_line_name, "field 'rl_line_name' and method 'onViewClicked'");
    target.rl_line_name = Utils.castView(view, R.id.rl_line_name, "field 'rl_line_name'", RelativeLayout.class);
    viewRlLineName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_start, "field 'rl_time_start' and method 'onViewClicked'");
    target.rl_time_start = Utils.castView(view, R.id.rl_time_start, "field 'rl_time_start'", RelativeLayout.class);
    viewRlTimeStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_end, "field 'rl_time_end' and method 'onViewClicked'");
    target.rl_time_end = Utils.castView(view, R.id.rl_time_end, "field 'rl_time_end'", RelativeLayout.class);
    viewRlTimeEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Overrides must call this version; it copies target to a local so the field can be cleared
   * before the views are.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdvanceReportActivity target = this.target;
    // A second call fails here instead of running into the fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on any code in the activity that reads these fields gets null, so unbind has to
    // come after the last use of the views.
    target.video_player = null;
    target.etErrContent = null;
    target.imgAdd = null;
    target.rlImg = null;
    target.llAddImage = null;
    target.ivAddVideo = null;
    target.iv_delete_video = null;
    target.rlVideo = null;
    target.btnOk = null;
    target.toolbar = null;
    target.tvLineName = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.tvScTime = null;
    target.tvType = null;
    target.tvScContent = null;
    target.tvScType = null;
    target.llSc = null;
    target.tvSubmitTime = null;
    target.tvStatus = null;
    target.tvIndustry = null;
    target.tvPeople = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.iv_down1 = null;
    target.iv_down2 = null;
    target.iv_down3 = null;
    target.rl_line_name = null;
    target.rl_time_start = null;
    target.rl_time_end = null;

    // Removing each listener drops its captured reference to the activity, so the views no longer
    // keep it alive.
    viewRlTimeStart.setOnClickListener(null);
    viewRlTimeStart = null;
    viewImgAdd.setOnClickListener(null);
    viewImgAdd = null;
    viewIvDeleteVideo.setOnClickListener(null);
    viewIvDeleteVideo = null;
    viewRlVideo.setOnClickListener(null);
    viewRlVideo = null;
    viewRlTimeEnd.setOnClickListener(null);
    viewRlTimeEnd = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewRlLineName.setOnClickListener(null);
    viewRlLineName = null;
  }
}
