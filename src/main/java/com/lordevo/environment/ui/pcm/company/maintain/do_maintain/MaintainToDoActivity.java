/*
 * Shows one pending maintenance task, lets the user scan its code, and opens
 * MaintainStartDoActivity once the server returns the task detail. onLoadData fills the labels
 * from the "maintain" extra and starts a one-second clock refresh. Tapping ll_start requests
 * permissions and opens the scanner. The scan result returns over the event bus, is checked
 * against the task, and goes to presenter.startMaintain, whose reply arrives in onDetailLoaded.
 */
package com.lordevo.environment.ui.pcm.company.maintain.do_maintain;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.bean.MaintainList;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.ui.inspection.scanercode.ScanerCodeActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.views.ShadowLayout;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;

/**
 * 待执行界面
 */

public class MaintainToDoActivity extends BaseActivity<MaintainDoContract.MaintainDoViewApi, MaintainDoPresenter> implements MaintainDoContract.MaintainDoViewApi {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_device_name)
    TextView tv_device_name;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    @BindView(R.id.shadowlayout)
    ShadowLayout shadowlayout;

    RxPermissions rxPermissions;
    @Override
    protected int getLayoutId() {
        return R.layout.ac_maintain_to_do;
    }

    @Override
    protected int getTopViewId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    /**
     * checkScanResult compares a scan against this task only when it is non-null.
     */
    MaintainList.Maintain maintain;

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
    }


    @Override
    protected void onLoadData() {
        // Registering here lets MTDAEvent receive both the scan result and the event that closes
        // the screen.
        EventBusUtils.register(this);
        maintain= (MaintainList.Maintain) getIntent().getSerializableExtra("maintain");
        tv_device_name.setText(maintain.getEquipName());
        tv_type.setText(maintain.getTaskTypeName());
        String time = DateUtils.getToday();
        tvTime.setText(time);
        String currentTime = DateUtils.getCurrentTime();
        tvCurrentTime.setText(currentTime);
        // Message 1 drives the clock: handleMessage updates the label and posts the next message,
        // so this single send starts a repeating tick.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                String time = DateUtils.getCurrentTime();
                // Both null checks let a message still being handled after onDestroy end the loop
                // instead of posting again.
                if (tvCurrentTime != null) {
                    tvCurrentTime.setText(time);
                }
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages and nulling the field stops the tick; otherwise the repeating
        // message would keep running after the screen is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    public void onUploadProgress(int progress) {

    }

    @Override
    public void onSubmitResult(boolean success) {

    }

    @Override
    public void onDetailLoaded(MaintainList.Maintain detail) {
        // Only a non-null detail opens MaintainStartDoActivity, passed under the key "Maintain"
        // with a capital M, unlike the "maintain" key read in onLoadData.
        if (detail != null) {
            Intent intent = new Intent(this, MaintainStartDoActivity.class);
            intent.putExtra("Maintain", detail);
            startActivity(intent);
        } else {
            ToastUtils.showToast("获取任务详情失败");
        }
    }

    @Subscribe
    public void MTDAEvent(EventBean eventBean) {
        // 4196 is the eventCode given to ScanerCodeActivity in onViewClicked, so only that scan
        // result is handled; empty values and values without "GGES" get the same invalid-code
        // toast.
        if (eventBean.getEvent() == 4196) {   //扫码成功事件
            String value = (String) eventBean.getObj();
            if (!TextUtils.isEmpty(value) ){
                if(value.contains("GGES"))checkScanResult(value);
                else{
                    ToastUtils.showToast("无效的二维码");
                }
            }
            else{
                ToastUtils.showToast("无效的二维码");
            }
        }
        if (eventBean.getEvent() == 4197) {
            finish();
        }
    }

    private void checkScanResult(String result) {
        // At least three "&"-separated parts are needed: part 1 is the equipment id, part 2 the
        // task type, and further parts are ignored. Example: "GGES&7&2" gives equipment "7" and
        // type "2".
        String[] array = result.split("&");
        if (array.length < 3) {
            ToastUtils.showToast("无效的二维码");
            return;
        }
        String equipmentId = array[1];
        String taskType = array[2];
        // Both values must equal the task's exactly; otherwise a mismatch toast is shown and no
        // request is sent.
        if (maintain != null) {
            if (!TextUtils.equals(equipmentId, maintain.getEquipId())) {
                ToastUtils.showToast("二维码不匹配");
                return;
            } else {
                if (!TextUtils.equals(taskType, maintain.getTaskType())) {
                    ToastUtils.showToast("二维码不匹配");
                    return;
                }
            }
        }
        //获取详情
        presenter.startMaintain(AppContext.getInstance().getCompany().getId(), equipmentId, taskType);
    }

    @Override
    protected MaintainDoPresenter createPresenter() {
        return new MaintainDoPresenter(this);
    }

    @OnClick(R.id.ll_start)
    public void onViewClicked() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // The Consumer receives a single Boolean, true only when every requested permission was
        // granted.
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            Intent cameraIntent = new Intent(MaintainToDoActivity.this, ScanerCodeActivity.class);
                            cameraIntent.putExtra("eventCode",4196);
                            startActivity(cameraIntent);
                        } else {
                            ToastUtils.showToast("未授权使用相机和储存权限");
                        }
                    }
                });
    }
}
