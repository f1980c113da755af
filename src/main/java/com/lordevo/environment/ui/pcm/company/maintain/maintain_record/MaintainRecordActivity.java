/*
 * Shows the maintenance history of one piece of equipment. The equipment name, id, task type and
 * task type name arrive as intent extras. onLoadData wires the list adapter and asks
 * MaintainRecordPresenter for the data, and the presenter later calls showRecord with the
 * response. The records list is shared with the adapter and refilled in place, so the adapter must
 * exist before any response arrives. Tapping an item opens a detail screen only when that item
 * carries an actual maintenance time.
 */
package com.lordevo.environment.ui.pcm.company.maintain.maintain_record;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.environment.R;
import com.lordevo.environment.adapter.DeviceMaintainRecordListAdapter;
import com.lordevo.environment.bean.DeviceMaintainRecord;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.lordevo.environment.ui.pcm.company.maintain.maintail_detail.MaintainDetailActivity;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class MaintainRecordActivity extends BaseActivity<MaintainRecordContract.View, MaintainRecordPresenter> implements MaintainRecordContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.tv_frequency)
    TextView tvFrequency;
    @BindView(R.id.tv_taskType)
    TextView tvTaskType;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ll_real_image)
    LinearLayout ll_real_image;
    @BindView(R.id.iv_real_image)
    ImageView ivRealImage;
    @BindView(R.id.ll_no_image)
    LinearLayout ll_no_image;
    @BindView(R.id.view_top)
    View viewTop;
    DeviceMaintainRecordListAdapter listAdapter;
    /**
     * showRecord clears and refills this same instance rather than assigning a new list, keeping
     * the reference that was handed to the adapter.
     */
    List<DeviceMaintainRecord.MaintainRecord> records = new ArrayList<>();

    @Override
    protected void initView() {
        initWhiteToolbar(toolbar);
        // The layout manager reports that it cannot scroll vertically, so the list never scrolls
        // by itself.
        rcvList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    protected void onLoadData() {
        // Extras missing from the intent come back as null and are passed on unchanged to the name
        // view, the adapter and the presenter.
        String equipName = getIntent().getStringExtra("equipName");
        String equipId = getIntent().getStringExtra("equipId");
        String taskType = getIntent().getStringExtra("taskType");
        String taskTypeName = getIntent().getStringExtra("taskTypeName");

        tv_name.setText(equipName);

        // The adapter is created and attached before loadRecords is called, since showRecord calls
        // notifyDataSetChanged on listAdapter and would find it null otherwise.
        listAdapter = new DeviceMaintainRecordListAdapter(this, records, taskTypeName);
        rcvList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Records whose actual maintenance time is null or empty do nothing on tap; the
                // others open MaintainDetailActivity with their recordId.
                if (!TextUtils.isEmpty(records.get(position).getActualMaintainTime())) {
                    Intent intent = new Intent(MaintainRecordActivity.this, MaintainDetailActivity.class);
                    intent.putExtra("recordId", records.get(position).getRecordId());
                    startActivity(intent);
                }
            }
        });

        presenter.loadRecords(equipId, taskType);
    }

    @Override
    protected MaintainRecordPresenter createPresenter() {
        return new MaintainRecordPresenter(this);
    }

    @Override
    public void showRecord(DeviceMaintainRecord record) {
        // A null response leaves the screen unchanged, including any list already shown.
        if (record != null) {

            // Clearing first means a later response replaces the list rather than appending to it:
            // 3 records already shown plus a new response of 2 leaves 2.
            records.clear();
            records.addAll(record.getRecords());
            listAdapter.notifyDataSetChanged();
            tvFrequency.setText(record.getFrequencyName());
            tvTaskType.setText(record.getTaskTypeName());
            // Only the first real image is displayed and opened, so a list of three images still
            // shows index 0 alone; with no images, the placeholder layout is shown instead.
            if (record.getRealImages() != null && record.getRealImages().size() > 0) {
                ll_no_image.setVisibility(View.GONE);
                ImageUtil.createBuilder(this)
                        .load(record.getRealImages().get(0).getOssName())
                        .into(ivRealImage);
                ivRealImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the large-image viewer at position 0 with the same path that was
                        // loaded into ivRealImage.
                        SeeBigImgActivity.startWithPath(MaintainRecordActivity.this, 0, record.getRealImages().get(0).getOssName());
                    }
                });
            } else {
                ll_no_image.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_maintain_record;
    }

    @Override
    protected int getTopViewId() {
        return R.id.toolbar;
    }

    public void showProgress(int current) {

    }

    /**
     * Empty, so a request through the view contract to hide loading has no effect on this screen.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {
        // Messages passed to the view are shown as toasts.
        ToastUtils.showToast(msg);
    }
}
