/*
 * Connects ProjectListFragment's view fields and click handler to views found under a given root
 * view, and undoes that connection. The constructor looks up each id, fails if a view is missing
 * or of the wrong type, and stores the views in the fragment's fields. It also puts debouncing
 * click listeners on the search button and the project type row, and both listeners forward to
 * onViewClicked. unbind clears those fields and listeners, and it may run only once.
 */
package com.lordevo.environment.ui.pcm.main.archives;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.environment.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProjectListFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and the null then doubles as the already-unbound check.
     */
    private ProjectListFragment target;
    /**
     * Kept here so that unbind can still detach the click listener after it has cleared the
     * fragment's own field.
     */
    private View tvSearchView;
    private View rlProjectTypeView;

    @UiThread
    public ProjectListFragment_ViewBinding(final ProjectListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another class. The
        // description string names the field in that error message.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        // DebouncingOnClickListener drops a click that arrives right after another one, so a
        // double tap does not start two searches or open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_project_type, "field 'rlProjectType' and method 'onViewClicked'");
        target.rlProjectType = Utils.castView(view, R.id.rl_project_type, "field 'rlProjectType'", RelativeLayout.class);
        rlProjectTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        target.view_content = Utils.findRequiredView(source, R.id.view_content, "field 'view_content'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectListFragment target = this.target;
        // A second call throws, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvSearch = null;
        target.tvProjectType = null;
        target.rlProjectType = null;
        target.rcvList = null;
        target.refreshlayout = null;
        target.view_content = null;

        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        rlProjectTypeView.setOnClickListener(null);
        rlProjectTypeView = null;
    }
}
