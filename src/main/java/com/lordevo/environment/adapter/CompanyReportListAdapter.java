/*
 * Lists reports in a RecyclerView. Each row shows a line name, a creation time, a declare-status
 * text and an alert section chosen by the report type. onBindViewHolder reads the report at the
 * position, attaches any listeners set earlier, and sets the name and time. It then makes the
 * badge visible, resets the status text and branches on getType to pick a badge label, a
 * background and a trimmed warning text. Types 10 to 13 instead replace the name with a fixed
 * title and hide the badge. Holder views come from ButterKnife binding on the inflated
 * item_company_report_list layout.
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
import com.lordevo.environment.bean.GetReportList;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class CompanyReportListAdapter extends RecyclerView.Adapter<CompanyReportListAdapter.Holder> {

    private Activity activity;
    /**
     * A null list yields zero rows in getItemCount; onBindViewHolder expects a non-null list
     * whenever the count is above zero.
     */
    private List<GetReportList.Report> reports;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;


    public CompanyReportListAdapter(Activity activity, List<GetReportList.Report> reports) {
        this.activity = activity;
        this.reports = reports;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        GetReportList.Report report = reports.get(i);
        if (this.itemClickListener != null) {
            // The click listener reports the position captured at bind time along with the row
            // view.
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, i));
        }
        if (this.itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, i);
                // Returning true consumes the long press, so no normal click follows it.
                return true;
            });
        }

        // This name is overwritten further down for types 10 to 13.
        holder.tv_name.setText(report.getLineName());
        holder.tv_time.setText(report.getCreateTime());
        // Rows are recycled, and types 10 to 13 hide the badge, so every bind restores visibility
        // before the type branches run.
        holder.tv_start_info.setVisibility(View.VISIBLE);
        // Statuses other than 0, 1, 2 and 4 leave tv_type empty.
        holder.tv_type.setText("");
        // These are separate ifs on the same status, so at most one matches; the blank text set
        // just above is what a recycled row keeps when none does.
        if (report.getDeclareStatus() == 0) {
            holder.tv_type.setText("未申报");
        }
        if (report.getDeclareStatus() == 1) {
            holder.tv_type.setText("已申报");
        }
        if (report.getDeclareStatus() == 2) {
            holder.tv_type.setText("-");
        }
        if (report.getDeclareStatus() == 4) {
            holder.tv_type.setText("已提前申报");
        }

        // Worked cases for the trimming in types 1 to 4: "【abc】def" (9 characters, contains 】)
        // becomes "def"; "abcdefg" (7 characters, no 】) becomes "fg"; "【a】b" (5 characters) is
        // kept whole, because 5 is not above 6. A null content shows "-".
        if (report.getType() == 4) {
            holder.tv_start_info.setText("离线告警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_lxgj_bg);
            if (report.getWarningContent() != null) {
                String newInfo = report.getWarningContent();
                // cut the text up to the closing 】, or the first five characters when there is none
                if (newInfo.contains("】")) {
                    if (newInfo.length() > 6) {
                        newInfo = newInfo.substring(newInfo.indexOf("】") + 1);
                    }
                } else {
                    if (newInfo.length() > 5) {
                        newInfo = newInfo.substring(5);
                    }
                }
                // The full-width padding tracks the badge label length: five full-width spaces
                // here for four-character labels, six for the five-character labels of types 5 and
                // 6, and seven for type 9.
                holder.tv_info.setText("　　　　　  " + newInfo);
            } else {
                holder.tv_info.setText("　　　　　  -");
            }
        } else if (report.getType() == 3) {
            // Type 3 repeats the type-4 handling, with its own label and background.
            holder.tv_start_info.setText("省电告警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_sdgj_bg);
            if (report.getWarningContent() != null) {
                String newInfo = report.getWarningContent();
                if (newInfo.contains("】")) {
                    if (newInfo.length() > 6) {
                        newInfo = newInfo.substring(newInfo.indexOf("】") + 1);
                    }
                } else {
                    if (newInfo.length() > 5) {
                        newInfo = newInfo.substring(5);
                    }
                }
                holder.tv_info.setText("　　　　　  " + newInfo);
            } else {
                holder.tv_info.setText("　　　　　  -");
            }
        } else if (report.getType() == 2) {
            // Types 2 and 1 share this background and differ only in the label text.
            holder.tv_start_info.setText("启停告警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_wggj_bg);
            if (report.getWarningContent() != null) {
                String newInfo = report.getWarningContent();
                if (newInfo.contains("】")) {
                    if (newInfo.length() > 6) {
                        newInfo = newInfo.substring(newInfo.indexOf("】") + 1);
                    }
                } else {
                    if (newInfo.length() > 5) {
                        newInfo = newInfo.substring(5);
                    }
                }
                holder.tv_info.setText("　　　　　  " + newInfo);
            } else {
                holder.tv_info.setText("　　　　　  -");
            }
        } else if (report.getType() == 1) {
            holder.tv_start_info.setText("启停预警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_wggj_bg);
            if (report.getWarningContent() != null) {
                String newInfo = report.getWarningContent();
                if (newInfo.contains("】")) {
                    if (newInfo.length() > 6) {
                        newInfo = newInfo.substring(newInfo.indexOf("】") + 1);
                    }
                } else {
                    if (newInfo.length() > 5) {
                        newInfo = newInfo.substring(5);
                    }
                }
                holder.tv_info.setText("　　　　　  " + newInfo);
            } else {
                holder.tv_info.setText("　　　　　  -");
            }
        } else if (report.getType() == 5) {
            // Types 5 and 6 cut without checking for 】. When it is missing, indexOf returns -1 and
            // substring(0) keeps the whole text: "abcdefgh" stays as is, while "【x】abcdef" becomes
            // "abcdef". Text of 7 characters or fewer is never cut.
            holder.tv_start_info.setText("低功率预警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_dgl_bg);
            if (report.getWarningContent() != null) {
                String newInfo = report.getWarningContent();
                if (newInfo.length() > 7) {
                    newInfo = newInfo.substring(newInfo.indexOf("】") + 1);
                }
                holder.tv_info.setText("　　　　　　  " + newInfo);
            } else {
                holder.tv_info.setText("　　　　　　  -");
            }
        } else if (report.getType() == 6) {
            holder.tv_start_info.setText("低功率告警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_dgl_bg);
            if (report.getWarningContent() != null) {
                String newInfo = report.getWarningContent();
                if (newInfo.length() > 7) {
                    newInfo = newInfo.substring(newInfo.indexOf("】") + 1);
                }
                holder.tv_info.setText("　　　　　　  " + newInfo);
            } else {
                holder.tv_info.setText("　　　　　　  -");
            }
        } else if (report.getType() == 7) {
            // Types 7 and 8 use the same unchecked cut at a threshold of more than 6 characters,
            // so "【a】bcd" (6 characters) is shown with its bracket.
            holder.tv_start_info.setText("故障告警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_gzgj_bg);
            if (report.getWarningContent() != null) {
                String newInfo = report.getWarningContent();
                if (newInfo.length() > 6) {
                    newInfo = newInfo.substring(newInfo.indexOf("】") + 1);
                }
                holder.tv_info.setText("　　　　　  " + newInfo);
            } else {
                holder.tv_info.setText("　　　　　  -");
            }
        } else if (report.getType() == 8) {
            holder.tv_start_info.setText("破坏告警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_phgj_bg);
            if (report.getWarningContent() != null) {
                String newInfo = report.getWarningContent();
                if (newInfo.length() > 6) {
                    newInfo = newInfo.substring(newInfo.indexOf("】") + 1);
                }
                holder.tv_info.setText("　　　　　  " + newInfo);
            } else {
                holder.tv_info.setText("　　　　　  -");
            }
        } else if (report.getType() == 9) {
            // Type 9 cuts only text longer than 8 characters and pads with seven full-width spaces
            // for its six-character label.
            holder.tv_start_info.setText("错峰生产告警");
            holder.tv_start_info.setBackgroundResource(R.drawable.shape_alert_list_cfgj_bg);
            if (report.getWarningContent() != null) {
                String newInfo = report.getWarningContent();
                if (newInfo.length() > 8) {
                    newInfo = newInfo.substring(newInfo.indexOf("】") + 1);
                }
                holder.tv_info.setText("　　　　　　　  " + newInfo);
            } else {
                holder.tv_info.setText("　　　　　　　  -");
            }
        } else if (report.getType() == 10) {
            // Types 10 to 13 replace the line name with a fixed title and hide the badge, so
            // tv_info gets the cut text with no padding.
            holder.tv_name.setText("PH异常告警");
            holder.tv_start_info.setVisibility(View.GONE);
            if (report.getWarningContent() != null) {
                String newInfo = report.getWarningContent();
                if (newInfo.length() > 6) {
                    newInfo = newInfo.substring(newInfo.indexOf("】") + 1);
                }
                holder.tv_info.setText(newInfo);
            } else {
                holder.tv_info.setText("-");
            }
        } else if (report.getType() == 11) {
            holder.tv_name.setText("温度异常告警");
            holder.tv_start_info.setVisibility(View.GONE);
            if (report.getWarningContent() != null) {
                String newInfo = report.getWarningContent();
                if (newInfo.length() > 6) {
                    newInfo = newInfo.substring(newInfo.indexOf("】") + 1);
                }
                holder.tv_info.setText(newInfo);
            } else {
                holder.tv_info.setText("-");
            }
        } else if (report.getType() == 12) {
            holder.tv_name.setText("压力异常告警");
            holder.tv_start_info.setVisibility(View.GONE);
            if (report.getWarningContent() != null) {
                String newInfo = report.getWarningContent();
                if (newInfo.length() > 6) {
                    newInfo = newInfo.substring(newInfo.indexOf("】") + 1);
                }
                holder.tv_info.setText(newInfo);
            } else {
                holder.tv_info.setText("-");
            }
        } else if (report.getType() == 13) {
            // Type 13 is the last case. For any other type, the badge stays visible, but its text,
            // background and tv_info are not set here, so they keep whatever the view held before.
            holder.tv_name.setText("PH异常预警");
            holder.tv_start_info.setVisibility(View.GONE);
            if (report.getWarningContent() != null) {
                String newInfo = report.getWarningContent();
                if (newInfo.length() > 6) {
                    newInfo = newInfo.substring(newInfo.indexOf("】") + 1);
                }
                holder.tv_info.setText(newInfo);
            } else {
                holder.tv_info.setText("-");
            }
        }


    }


    @Override
    public int getItemCount() {
        // A null list gives an empty list view.
        return reports == null ? 0 : reports.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated with the parent for its layout params but not attached, since
        // RecyclerView attaches it itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_company_report_list, viewGroup, false));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.itemLongClickListener = onItemLongClickListener;
    }

    /**
     * The fields are package-private because the binding class assigns them directly.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_info)
        TextView tv_info;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_alert_type)
        TextView tv_alert_type;
        @BindView(R.id.tv_start_info)
        TextView tv_start_info;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
