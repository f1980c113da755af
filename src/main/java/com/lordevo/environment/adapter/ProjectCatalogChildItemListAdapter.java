/*
 * Shows the files of one catalog entry as a RecyclerView list, with one inflated row per
 * UploadFileInfo holding a single name text. A tap on a row goes to an OnItemClickListener along
 * with that row's position. The list is kept by reference, so the caller changes it and then
 * notifies the adapter to refresh the rows.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.UploadFileInfo;
import com.norvabex.baselib.listener.OnItemClickListener;

import java.util.List;

/**
 * 目录文件列表适配器: one row per file of a catalog entry, showing its file name.
 */
public class ProjectCatalogChildItemListAdapter extends RecyclerView.Adapter<ProjectCatalogChildItemListAdapter.Holder> {

    /**
     * Serves only as the context for LayoutInflater when rows are created.
     */
    private Activity activity;
    /**
     * A null list shows no rows, but onBindViewHolder indexes it directly, so it must be non-null
     * whenever getItemCount reported rows.
     */
    private List<UploadFileInfo> files;
    private OnItemClickListener itemClickListener;

    public ProjectCatalogChildItemListAdapter(Activity activity, List<UploadFileInfo> files) {
        this.activity = activity;
        this.files = files;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false, so RecyclerView adds the row itself while the parent still
        // supplies its layout params.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_project_catalog_child_item_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // RecyclerView passes a position between 0 and getItemCount() - 1.
        UploadFileInfo file = files.get(position);
        // The listener is read while binding, so set it before the rows bind.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        // The file name the server gave, or the stored name when it has none.
        holder.tv_name.setText(TextUtils.isEmpty(file.getFileName()) ? file.getName() : file.getFileName());
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        public Holder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row view; without it tv_name stays null and
            // binding fails.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Reaches only rows bound after this call; rows already on screen keep their earlier handler
     * or none.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
