/*
 * Connects PostReportActivity to its inflated layout by looking up each view by resource id and
 * storing it in the activity's fields. Seven of those views also get click listeners, and every
 * click is routed to target.onViewClicked with the clicked view. The class keeps the target and
 * those seven clickable views in its own fields so that unbind can later clear every activity
 * field and detach every listener. Construct it once after the layout is in place and call unbind
 * exactly once; a second unbind throws because target is already null.
 */
package com.lordevo.environment.ui.pcm.company.report_detail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.lordevo.environment.views.DeviceImageTagLayout;
import com.lordevo.environment.views.InterceptScrollRelativeLayout;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PostReportActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value is how unbind detects
   * that bindings were already released.
   */
  private PostReportActivity target;

  /**
   * Holds the clickable view separately from the activity's btn_ok field, because unbind nulls the
   * activity fields first and still needs this reference to remove the listener afterwards.
   */
  private View btnOk;

  /**
   * Kept for the same reason as btnOk: unbind uses it to detach the click listener after the
   * activity field is cleared.
   */
  private View rlImgAdd;

  /**
   * Same role as btnOk, for the delete-video image.
   */
  private View ivDeleteVideo;

  private View rlVideoAdd;

  private View tvSeeMoreHbr;

  private View tvSeeAllContent;

  /**
   * Held as a plain View because the activity field view_image_tag is also untyped; unbind
   * detaches its listener through this reference.
   */
  private View viewImageTag;

  /**
   * Convenience entry point that binds against the whole activity window.
   */
  @UiThread
  public PostReportActivity_ViewBinding(PostReportActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's
    // content is reachable; the content view must already be set, or the first required lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every field in one pass; any id missing from source, or any view of an unexpected class,
   * makes the ButterKnife Utils helpers throw an exception whose message names the field, so the
   * layout and this list must stay in step.
   */
  @UiThread
  public PostReportActivity_ViewBinding(final PostReportActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable binding, since those need the raw View for both
    // the cast field and the listener.
    View view;
    // findRequiredViewAsType does the lookup and the type cast together; the string is used only
    // in the error message when the id is absent or the type does not match.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_end_time_txt = Utils.findRequiredViewAsType(source, R.id.tv_end_time_txt, "field 'tv_end_time_txt'", TextView.class);
    target.chartBar = Utils.findRequiredViewAsType(source, R.id.chart_bar, "field 'chartBar'", HorizontalBarChart.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    // Clickable views are looked up untyped first, so one View can be cast into the activity
    // field, remembered in btnOk and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    btnOk = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on the
    // button reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler and passes itself, so onViewClicked has to
        // tell the sources apart, typically by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.et_err_content = Utils.findRequiredViewAsType(source, R.id.et_err_content, "field 'et_err_content'", EditText.class);
    // Same lookup, cast, remember and listen sequence as btn_ok, here for the image-add container.
    view = Utils.findRequiredView(source, R.id.rl_img_add, "field 'rlImgAdd' and method 'onViewClicked'");
    target.rlImgAdd = Utils.castView(view, R.id.rl_img_add, "field 'rlImgAdd'", RelativeLayout.class);
    rlImgAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddImage = Utils.findRequiredViewAsType(source, R.id.ll_add_image, "field 'llAddImage'", LinearLayout.class);
    target.ll_video_num = Utils.findRequiredViewAsType(source, R.id.ll_video_num, "field 'll_video_num'", LinearLayout.class);
    // The delete-video icon follows the same clickable pattern; its listener also goes to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_delete_video, "field 'iv_delete_video' and method 'onViewClicked'");
    target.iv_delete_video = Utils.castView(view, R.id.iv_delete_video, "field 'iv_delete_video'", ImageView.class);
    ivDeleteVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_video_add = Utils.findRequiredViewAsType(source, R.id.iv_video_add, "field 'iv_video_add'", ImageView.class);
    target.iv_video_play = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'iv_video_play'", ImageView.class);
    target.tv_image_num = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tv_image_num'", TextView.class);
    // The video-add container is the fourth clickable view and uses the same pattern.
    view = Utils.findRequiredView(source, R.id.rl_video_add, "field 'rlVideoAdd' and method 'onViewClicked'");
    target.rlVideoAdd = Utils.castView(view, R.id.rl_video_add, "field 'rlVideoAdd'", RelativeLayout.class);
    rlVideoAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_no_yw = Utils.findRequiredViewAsType(source, R.id.ll_no_yw, "field 'll_no_yw'", LinearLayout.class);
    target.rbHbar = Utils.findRequiredViewAsType(source, R.id.rb_hbar, "field 'rbHbar'", RadioButton.class);
    target.rbData = Utils.findRequiredViewAsType(source, R.id.rb_data, "field 'rbData'", RadioButton.class);
    target.rbImage = Utils.findRequiredViewAsType(source, R.id.rb_image, "field 'rbImage'", RadioButton.class);
    target.rbVideo = Utils.findRequiredViewAsType(source, R.id.rb_video, "field 'rbVideo'", RadioButton.class);
    target.rgReport = Utils.findRequiredViewAsType(source, R.id.rg_report, "field 'rgReport'", RadioGroup.class);
    target.llHbar = Utils.findRequiredViewAsType(source, R.id.ll_hbar, "field 'llHbar'", LinearLayout.class);
    target.chartAllPower = Utils.findRequiredViewAsType(source, R.id.chart_all_power, "field 'chartAllPower'", LineChart.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.vp_video = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vp_video'", ViewPager.class);
    target.tvYwContent = Utils.findRequiredViewAsType(source, R.id.tv_yw_content, "field 'tvYwContent'", TextView.class);
    target.rcvYwImage = Utils.findRequiredViewAsType(source, R.id.rcv_yw_image, "field 'rcvYwImage'", RecyclerView.class);
    target.tvYwMember = Utils.findRequiredViewAsType(source, R.id.tv_yw_member, "field 'tvYwMember'", TextView.class);
    target.tvYwTime = Utils.findRequiredViewAsType(source, R.id.tv_yw_time, "field 'tvYwTime'", TextView.class);
    target.tv_alert_reason = Utils.findRequiredViewAsType(source, R.id.tv_alert_reason, "field 'tv_alert_reason'", TextView.class);
    target.llAddVideo = Utils.findRequiredViewAsType(source, R.id.ll_add_video, "field 'llAddVideo'", LinearLayout.class);
    target.ll_yw = Utils.findRequiredViewAsType(source, R.id.ll_yw, "field 'll_yw'", LinearLayout.class);
    // view_data is stored as a plain View with no type check, so any view class in the layout
    // under that id is accepted.
    target.view_data = Utils.findRequiredView(source, R.id.view_data, "field 'view_data'");
    target.ll_no_image = Utils.findRequiredViewAsType(source, R.id.ll_no_image, "field 'll_no_image'", LinearLayout.class);
    target.ll_no_video = Utils.findRequiredViewAsType(source, R.id.ll_no_video, "field 'll_no_video'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.isrl_hbar = Utils.findRequiredViewAsType(source, R.id.isrl_hbar, "field 'isrl_hbar'", InterceptScrollRelativeLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    // The see-more text view for the bar chart is clickable and routed to the shared handler.
    view = Utils.findRequiredView(source, R.id.tv_see_more_hbr, "field 'tv_see_more_hbr' and method 'onViewClicked'");
    target.tv_see_more_hbr = Utils.castView(view, R.id.tv_see_more_hbr, "field 'tv_see_more_hbr'", TextView.class);
    tvSeeMoreHbr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_err_content = Utils.findRequiredViewAsType(source, R.id.tv_err_content, "field 'tv_err_content'", TextView.class);
    target.tv_err_content_title = Utils.findRequiredViewAsType(source, R.id.tv_err_content_title, "field 'tv_err_content_title'", TextView.class);
    target.tv_file_title = Utils.findRequiredViewAsType(source, R.id.tv_file_title, "field 'tv_file_title'", TextView.class);
    // The see-all-content text view is clickable; like the others, its listener only forwards the
    // view to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_see_all_content, "field 'tv_see_all_content' and method 'onViewClicked'");
    target.tv_see_all_content = Utils.castView(view, R.id.tv_see_all_content, "field 'tv_see_all_content'", TextView.class);
    tvSeeAllContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_time_s_e = Utils.findRequiredViewAsType(source, R.id.tv_time_s_e, "field 'tv_time_s_e'", TextView.class);
    target.tv_file_title2 = Utils.findRequiredViewAsType(source, R.id.tv_file_title2, "field 'tv_file_title2'", TextView.class);
    target.tv_video_num = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tv_video_num'", TextView.class);
    target.tv_sc_type = Utils.findRequiredViewAsType(source, R.id.tv_sc_type, "field 'tv_sc_type'", TextView.class);
    target.tv_sc_content = Utils.findRequiredViewAsType(source, R.id.tv_sc_content, "field 'tv_sc_content'", TextView.class);
    target.rl_yw = Utils.findRequiredViewAsType(source, R.id.rl_yw, "field 'rl_yw'", RelativeLayout.class);
    target.ll_err_times = Utils.findRequiredViewAsType(source, R.id.ll_err_times, "field 'll_err_times'", LinearLayout.class);
    target.ll_sc = Utils.findRequiredViewAsType(source, R.id.ll_sc, "field 'll_sc'", LinearLayout.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", DeviceImageTagLayout.class);
    target.rl_image_tag = Utils.findRequiredViewAsType(source, R.id.rl_image_tag, "field 'rl_image_tag'", RelativeLayout.class);
    // view_image_tag is clickable but, unlike the other six, is never passed through castView; the
    // activity field receives the raw View.
    view = Utils.findRequiredView(source, R.id.view_image_tag, "field 'view_image_tag' and method 'onViewClicked'");
    target.view_image_tag = view;
    viewImageTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_status8 = Utils.findRequiredViewAsType(source, R.id.rl_status8, "field 'rl_status8'", RelativeLayout.class);
    target.rl_status1_7 = Utils.findRequiredViewAsType(source, R.id.rl_status1_7, "field 'rl_status1_7'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local variable so the member can be cleared immediately while the
    // fields are still reachable through the local.
    PostReportActivity target = this.target;
    // Guards against a second call: after the first unbind target is null, so a repeat call throws
    // IllegalStateException instead of failing later on the null listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so that if a later step throws, a retry still reports the
    // bindings as cleared rather than running half the cleanup again.
    this.target = null;

    // Nulls every bound field so the activity no longer points at views from the released layout;
    // code that reads these fields after unbind will see null.
    target.tvName = null;
    target.toolbar = null;
    target.tvStatus = null;
    target.tvIndustry = null;
    target.tvPeople = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvLineName = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_end_time_txt = null;
    target.chartBar = null;
    target.refreshlayout = null;
    target.btn_ok = null;
    target.tv_type = null;
    target.et_err_content = null;
    target.rlImgAdd = null;
    target.llAddImage = null;
    target.ll_video_num = null;
    target.iv_delete_video = null;
    target.iv_video_add = null;
    target.iv_video_play = null;
    target.tv_image_num = null;
    target.rlVideoAdd = null;
    target.ll_no_yw = null;
    target.rbHbar = null;
    target.rbData = null;
    target.rbImage = null;
    target.rbVideo = null;
    target.rgReport = null;
    target.llHbar = null;
    target.chartAllPower = null;
    target.rlData = null;
    target.rlImage = null;
    target.rlVideo = null;
    target.vp_video = null;
    target.tvYwContent = null;
    target.rcvYwImage = null;
    target.tvYwMember = null;
    target.tvYwTime = null;
    target.tv_alert_reason = null;
    target.llAddVideo = null;
    target.ll_yw = null;
    target.view_data = null;
    target.ll_no_image = null;
    target.ll_no_video = null;
    target.rlBottom = null;
    target.isrl_hbar = null;
    target.scroll_view = null;
    target.tv_see_more_hbr = null;
    target.tv_err_content = null;
    target.tv_err_content_title = null;
    target.tv_file_title = null;
    target.tv_see_all_content = null;
    target.tv_time_s_e = null;
    target.tv_file_title2 = null;
    target.tv_video_num = null;
    target.tv_sc_type = null;
    target.tv_sc_content = null;
    target.rl_yw = null;
    target.ll_err_times = null;
    target.ll_sc = null;
    target.ivTag = null;
    target.rl_image_tag = null;
    target.view_image_tag = null;
    target.rl_status8 = null;
    target.rl_status1_7 = null;

    // Each listener is an anonymous class that captures target, so removing it stops the view
    // hierarchy from keeping the activity reachable; the local reference is then dropped too.
    btnOk.setOnClickListener(null);
    btnOk = null;
    rlImgAdd.setOnClickListener(null);
    rlImgAdd = null;
    ivDeleteVideo.setOnClickListener(null);
    ivDeleteVideo = null;
    rlVideoAdd.setOnClickListener(null);
    rlVideoAdd = null;
    tvSeeMoreHbr.setOnClickListener(null);
    tvSeeMoreHbr = null;
    tvSeeAllContent.setOnClickListener(null);
    tvSeeAllContent = null;
    // Last of the seven clickable views; after this the binding object holds no references to the
    // activity or its views.
    viewImageTag.setOnClickListener(null);
    viewImageTag = null;
  }
}
