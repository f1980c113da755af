/*
 * Binds the views of an EBPScanCodeDetailActivity layout to the activity's fields and routes taps
 * on ten of them to the activity's onViewClicked, then undoes all of it on unbind. The
 * constructors look up each view by resource id inside a source view, cast it to the field's type
 * and store it on the target. Clickable views are also kept in private fields here so that unbind
 * can detach their listeners. Binding has to run after the activity's layout is in place, and
 * unbind may run only once; afterwards every bound field on the activity is null.
 */
package com.lordevo.environment.ui.pcm.epb.scan_code;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.lordevo.environment.views.DeviceImageTagLayout;

/**
 * Holds the bound activity so unbind can clear its fields; a null target marks the binding as
 * already released.
 */
public class EBPScanCodeDetailActivity_ViewBinding implements Unbinder {
    private EBPScanCodeDetailActivity target;

    /**
     * Each clickable view is kept here as well as on the activity (iv_back only here), because
     * unbind nulls the activity's fields first and still needs these references to remove the
     * listeners.
     */
    private View qyfzrPhoneView;
    private View ywfzrPhoneView;
    private View xcdjksbView;
    private View jkdwView;
    private View wzxxView;
    private View ywjlView;
    private View realDataView;
    private View addRecord2View;
    private View addRecordView;
    private View backView;

    @UiThread
    public EBPScanCodeDetailActivity_ViewBinding(EBPScanCodeDetailActivity target) {
        // Uses the window's decor view as the search root, so lookups reach any view in the
        // activity's content; calling this before the layout is inflated makes the first required
        // lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EBPScanCodeDetailActivity_ViewBinding(final EBPScanCodeDetailActivity target, View source) {
        // A view missing from source makes findRequiredView throw IllegalStateException quoting
        // the description string, and a view of the wrong class makes the cast fail. So the layout
        // ids and the activity's field types must agree; binding stops at the first failure,
        // leaving earlier fields already set.
        this.target = target;

        // Reused for each clickable view: it is looked up once untyped, cast into the target
        // field, saved in a private field and given a listener.
        View view;
        target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
        target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
        target.tv_qyfzr = Utils.findRequiredViewAsType(source, R.id.tv_qyfzr, "field 'tv_qyfzr'", TextView.class);
        // The description names both the field and the method, so a lookup failure says which
        // binding needed this id.
        view = Utils.findRequiredView(source, R.id.tv_qyfzr_phone, "field 'tv_qyfzr_phone' and method 'onViewClicked'");
        target.tv_qyfzr_phone = Utils.castView(view, R.id.tv_qyfzr_phone, "field 'tv_qyfzr_phone'", TextView.class);
        qyfzrPhoneView = view;
        // The debouncing listener drops a tap that arrives before an earlier tap has finished
        // being handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each of the ten listeners calls the same onViewClicked and passes the tapped
                // view, so the activity tells the sources apart by its id.
                target.onViewClicked(v);
            }
        });
        target.tv_jsywdw = Utils.findRequiredViewAsType(source, R.id.tv_jsywdw, "field 'tv_jsywdw'", TextView.class);
        target.tv_ywfzr = Utils.findRequiredViewAsType(source, R.id.tv_ywfzr, "field 'tv_ywfzr'", TextView.class);
        target.ll_qyfzr = Utils.findRequiredViewAsType(source, R.id.ll_qyfzr, "field 'll_qyfzr'", LinearLayout.class);
        target.ll_ywfzr = Utils.findRequiredViewAsType(source, R.id.ll_ywfzr, "field 'll_ywfzr'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_ywfzr_phone, "field 'tv_ywfzr_phone' and method 'onViewClicked'");
        target.tv_ywfzr_phone = Utils.castView(view, R.id.tv_ywfzr_phone, "field 'tv_ywfzr_phone'", TextView.class);
        ywfzrPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_xcdjksb, "field 'rl_xcdjksb' and method 'onViewClicked'");
        target.rl_xcdjksb = Utils.castView(view, R.id.rl_xcdjksb, "field 'rl_xcdjksb'", RelativeLayout.class);
        xcdjksbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_xcdjksb = Utils.findRequiredViewAsType(source, R.id.tv_xcdjksb, "field 'tv_xcdjksb'", TextView.class);
        // findRequiredView returns a plain View with no type check, so any widget at this id is
        // accepted.
        target.view_xcdjksb = Utils.findRequiredView(source, R.id.view_xcdjksb, "field 'view_xcdjksb'");
        view = Utils.findRequiredView(source, R.id.rl_jkdw, "field 'rl_jkdw' and method 'onViewClicked'");
        target.rl_jkdw = Utils.castView(view, R.id.rl_jkdw, "field 'rl_jkdw'", RelativeLayout.class);
        jkdwView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_jkdw = Utils.findRequiredViewAsType(source, R.id.tv_jkdw, "field 'tv_jkdw'", TextView.class);
        target.ll_have_ywjl_data = Utils.findRequiredViewAsType(source, R.id.ll_have_ywjl_data, "field 'll_have_ywjl_data'", LinearLayout.class);
        target.ll_no_yw_data = Utils.findRequiredViewAsType(source, R.id.ll_no_yw_data, "field 'll_no_yw_data'", LinearLayout.class);
        target.view_jkdw = Utils.findRequiredView(source, R.id.view_jkdw, "field 'view_jkdw'");
        view = Utils.findRequiredView(source, R.id.rl_wzxx, "field 'rl_wzxx' and method 'onViewClicked'");
        target.rl_wzxx = Utils.castView(view, R.id.rl_wzxx, "field 'rl_wzxx'", RelativeLayout.class);
        wzxxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_wzxx = Utils.findRequiredViewAsType(source, R.id.tv_wzxx, "field 'tv_wzxx'", TextView.class);
        target.view_wzxx = Utils.findRequiredView(source, R.id.view_wzxx, "field 'view_wzxx'");
        view = Utils.findRequiredView(source, R.id.rl_ywjl, "field 'rl_ywjl' and method 'onViewClicked'");
        target.rl_ywjl = Utils.castView(view, R.id.rl_ywjl, "field 'rl_ywjl'", RelativeLayout.class);
        ywjlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_ywjl = Utils.findRequiredViewAsType(source, R.id.tv_ywjl, "field 'tv_ywjl'", TextView.class);
        target.view_ywjl = Utils.findRequiredView(source, R.id.view_ywjl, "field 'view_ywjl'");
        target.ll_xcdjksb_content = Utils.findRequiredViewAsType(source, R.id.ll_xcdjksb_content, "field 'll_xcdjksb_content'", LinearLayout.class);
        // Only the RecyclerView itself is bound here; adapters and layout managers are left for
        // the activity to attach.
        target.rcv_scy_list = Utils.findRequiredViewAsType(source, R.id.rcv_scy_list, "field 'rcv_scy_list'", RecyclerView.class);
        target.ll_jkdw_content = Utils.findRequiredViewAsType(source, R.id.ll_jkdw_content, "field 'll_jkdw_content'", LinearLayout.class);
        target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_real_data, "field 'tv_real_data' and method 'onViewClicked'");
        target.tv_real_data = Utils.castView(view, R.id.tv_real_data, "field 'tv_real_data'", TextView.class);
        realDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rcv_line_list = Utils.findRequiredViewAsType(source, R.id.rcv_line_list, "field 'rcv_line_list'", RecyclerView.class);
        target.ll_wzxx_content = Utils.findRequiredViewAsType(source, R.id.ll_wzxx_content, "field 'll_wzxx_content'", LinearLayout.class);
        // Bound only as a field; no click listener is attached to this container.
        target.rl_add_record = Utils.findRequiredViewAsType(source, R.id.rl_add_record, "field 'rl_add_record'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_record2, "field 'tv_add_record2' and method 'onViewClicked'");
        target.tv_add_record2 = Utils.castView(view, R.id.tv_add_record2, "field 'tv_add_record2'", TextView.class);
        addRecord2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_point_name = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tv_point_name'", TextView.class);
        // The cast is to the app's DeviceImageTagLayout, so the layout must declare that class at
        // this id or the cast fails.
        target.iv_device_tag = Utils.findRequiredViewAsType(source, R.id.iv_device_tag, "field 'iv_device_tag'", DeviceImageTagLayout.class);
        target.ll_ywjl_content = Utils.findRequiredViewAsType(source, R.id.ll_ywjl_content, "field 'll_ywjl_content'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_record, "field 'tv_add_record' and method 'onViewClicked'");
        target.tv_add_record = Utils.castView(view, R.id.tv_add_record, "field 'tv_add_record'", TextView.class);
        addRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rcv_record_list = Utils.findRequiredViewAsType(source, R.id.rcv_record_list, "field 'rcv_record_list'", RecyclerView.class);
        target.rcv_image = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcv_image'", RecyclerView.class);
        // iv_back has no activity field, since its description names only the method, so backView
        // is the only reference kept to it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is nulled.
        EBPScanCodeDetailActivity target = this.target;
        // A second call throws instead of doing nothing, because the first call already nulled the
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding stops pointing at the activity even if a later
        // step fails.
        this.target = null;

        // Nulls the same set of fields the constructor assigned, so the activity holds no views
        // once its layout is gone.
        target.tv_company_name = null;
        target.tv_company_address = null;
        target.tv_area = null;
        target.tv_qyfzr = null;
        target.tv_qyfzr_phone = null;
        target.tv_jsywdw = null;
        target.tv_ywfzr = null;
        target.ll_qyfzr = null;
        target.ll_ywfzr = null;
        target.tv_ywfzr_phone = null;
        target.rl_xcdjksb = null;
        target.tv_xcdjksb = null;
        target.view_xcdjksb = null;
        target.rl_jkdw = null;
        target.tv_jkdw = null;
        target.ll_have_ywjl_data = null;
        target.ll_no_yw_data = null;
        target.view_jkdw = null;
        target.rl_wzxx = null;
        target.tv_wzxx = null;
        target.view_wzxx = null;
        target.rl_ywjl = null;
        target.tv_ywjl = null;
        target.view_ywjl = null;
        target.ll_xcdjksb_content = null;
        target.rcv_scy_list = null;
        target.ll_jkdw_content = null;
        target.tv_device_name = null;
        target.tv_real_data = null;
        target.rcv_line_list = null;
        target.ll_wzxx_content = null;
        target.rl_add_record = null;
        target.tv_add_record2 = null;
        target.tv_point_name = null;
        target.iv_device_tag = null;
        target.ll_ywjl_content = null;
        target.tv_add_record = null;
        target.rcv_record_list = null;
        target.rcv_image = null;

        // Listeners are removed before the references are dropped; the anonymous listeners capture
        // target, so leaving them on the views would keep the activity reachable from its own
        // views.
        qyfzrPhoneView.setOnClickListener(null);
        qyfzrPhoneView = null;
        ywfzrPhoneView.setOnClickListener(null);
        ywfzrPhoneView = null;
        xcdjksbView.setOnClickListener(null);
        xcdjksbView = null;
        jkdwView.setOnClickListener(null);
        jkdwView = null;
        wzxxView.setOnClickListener(null);
        wzxxView = null;
        ywjlView.setOnClickListener(null);
        ywjlView = null;
        realDataView.setOnClickListener(null);
        realDataView = null;
        addRecord2View.setOnClickListener(null);
        addRecord2View = null;
        addRecordView.setOnClickListener(null);
        addRecordView = null;
        // With the last listener removed the binding is spent; binding again needs a new instance,
        // since unbind on this one now throws.
        backView.setOnClickListener(null);
        backView = null;
    }
}
