/*
 * Shows each ProjectCatalog's name and hands taps to an OnItemClickListener as positions. Rows are
 * inflated from item_project_catalog_list and filled on bind. What a tap does is decided entirely
 * by the listener's owner, which maps the position back to catalogs.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.ProjectCatalog;
import com.norvabex.baselib.listener.OnItemClickListener;

import java.util.List;

/**
 * 项目目录列表适配器: one row per catalog entry of an archive project, showing its name.
 */
public class ProjectCatalogListAdapter extends RecyclerView.Adapter<ProjectCatalogListAdapter.Holder> {

    private Activity activity;
    /**
     * The caller's list; changes to it need a notify call before they show.
     */
    private List<ProjectCatalog> catalogs;
    private OnItemClickListener itemClickListener;

    public ProjectCatalogListAdapter(Activity activity, List<ProjectCatalog> catalogs) {
        this.activity = activity;
        this.catalogs = catalogs;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_project_catalog_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // position ranges from 0 to getItemCount minus one.
        ProjectCatalog catalog = catalogs.get(position);
        // The listener is read while binding, so set it before the rows bind.
        if (itemClickListener != null) {
            // The index is captured at bind time, so if rows move without a rebind, a tap reports
            // the old index.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        // A null name leaves the view empty, since TextView shows null as empty text.
        holder.tv_name.setText(catalog.getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return catalogs == null ? 0 : catalogs.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Set this before the list binds; rows already bound keep what they had.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
