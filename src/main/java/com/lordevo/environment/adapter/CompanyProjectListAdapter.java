/*
 * Shows archive projects in a RecyclerView, one row per project with its name and a type label.
 * onCreateViewHolder inflates the row layout from the activity, and the Holder binds its two text
 * views through ButterKnife. onBindViewHolder then fills them from the project at that position.
 * Click and long-click listeners are attached during binding, so a listener set after a row is
 * bound reaches that row only when it is bound again.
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
import com.lordevo.environment.bean.ArchiveProjectList;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class CompanyProjectListAdapter extends RecyclerView.Adapter<CompanyProjectListAdapter.Holder> {

    private Activity activity;
    private List<ArchiveProjectList.ArchiveProject> projects;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;


    public CompanyProjectListAdapter(Activity activity, List<ArchiveProjectList.ArchiveProject> projects) {
        this.activity = activity;
        this.projects = projects;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        ArchiveProjectList.ArchiveProject project = projects.get(i);
        if (this.itemClickListener != null) {
            // The listener receives the position captured when this row was bound, together with
            // the row's view.
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, i));
        }
        if (this.itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, i);
                // Returning true consumes the long press, so the ordinary click does not also fire
                // for it.
                return true;
            });
        }

        holder.tv_name.setText(project.getProjectName());
        // Only a type of exactly 0 gets the first label; every other value, including unexpected
        // ones, gets the second.
        holder.tv_type.setText(project.getProjectType() == 0 ? "工业类" : "生态类");
    }


    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of throwing.
        return projects == null ? 0 : projects.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_company_project, viewGroup, false));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.itemLongClickListener = onItemLongClickListener;
    }

    /**
     * The fields are package-private because the binding class in the same package assigns them
     * directly.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_type)
        TextView tv_type;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
