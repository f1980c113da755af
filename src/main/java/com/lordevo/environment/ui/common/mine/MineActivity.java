/*
 * Runs the account screen: it shows the user's name, app version and current system, and lets the
 * user toggle do-not-disturb, scan a code, open help pages, change password or system, and log
 * out. onLoadData fills the screen from AppContext and SharedPrefsCache. When no system list is
 * cached, it asks MinePresenter to fetch one, which comes back through showSystemResources. Logout
 * runs through a confirm dialog, then presenter.logout, then onLogoutResult. The scan button
 * starts a scanner with event code 4209, and MEvent, registered on the event bus in onLoadData,
 * turns the result into either a device detail screen or an empty-result screen.
 */
package com.lordevo.environment.ui.common.mine;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.bean.EPBScanCodeData;
import com.lordevo.environment.bean.SystemResourceList;
import com.lordevo.environment.dialog.SureCancelDialog;
import com.lordevo.environment.util.KeyboardUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.UpgradeChecker;
import com.lordevo.environment.ui.common.change_pwd.ChangePwdActivity;
import com.lordevo.environment.ui.common.feedback.FeedBackActivity;
import com.lordevo.environment.ui.common.h5.H5Activity;
import com.lordevo.environment.ui.common.login.LoginNewActivity;
import com.lordevo.environment.ui.common.select_sys.SelectSysActivity;
import com.lordevo.environment.ui.inspection.scanercode.ScanerCodeActivity;
import com.lordevo.environment.ui.pcm.epb.scan_code.EBPScanCodeDetailActivity;
import com.lordevo.environment.ui.pcm.epb.scan_code.ScanCodeEmptyActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.utils.SharedPrefsCache;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * description：我的
 */
public class MineActivity extends BaseActivity<MineContract.View, MinePresenter> implements MineContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_check_update)
    RelativeLayout rlCheckUpdate;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.rl_feekback)
    RelativeLayout rlFeekback;
    @BindView(R.id.iv_check_wr)
    ImageView ivCheckWr;
    @BindView(R.id.rl_wr)
    RelativeLayout rlWr;
    @BindView(R.id.tv_sys)
    TextView tvSys;
    @BindView(R.id.rl_change_sys)
    RelativeLayout rlChangeSys;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    /**
     * Do-not-disturb state; loaded from "ISNOTDISTURB" in onLoadData, flipped by the rl_wr row,
     * and applied through initImmersionBar each time it changes.
     */
    boolean noDisturb = false;

    @BindView(R.id.tv_member_name)
    TextView tv_member_name;

    @BindView(R.id.view_wr_line)
    View view_wr_line;

    @BindView(R.id.iv_scan_Code)
    ImageView iv_scan_Code;

    /**
     * Created on the first tap of the scan button and reused for later camera requests.
     */
    private RxPermissions rxPermissions;

    /**
     * Applies the do-not-disturb flag. It swaps the checkbox icon and re-registers the push alias:
     * 1107 with an empty alias when on, 1108 with the user id when off. It then stores the flag
     * under "ISNOTDISTURB" so onLoadData restores it on the next visit.
     */
    private void initImmersionBar() {
        if (noDisturb) {
            ivCheckWr.setImageResource(R.mipmap.ic_wr_check_s);
            AppContext.getInstance().setPushAlias(1107, "");
        } else {
            ivCheckWr.setImageResource(R.mipmap.ic_wr_check_n);
            AppContext.getInstance().setPushAlias(1108, AppContext.getInstance().getTokenInfo().getId());
        }
        SharedPrefsCache.putBoolean(this, "ISNOTDISTURB", noDisturb);
    }

    /**
     * Receives bus events once onLoadData has registered the activity; the two checks are
     * independent, so every event is tested against both codes.
     */
    @Subscribe
    public void MEvent(EventBean eventBean) {

        if (eventBean.getEvent() == 4149) {
            finish();
        }

        // 4209 is the eventCode given to ScanerCodeActivity when the scan button is tapped, so
        // this branch handles scan results. Any result that does not open a detail screen falls
        // through to ScanCodeEmptyActivity: blank text, text not starting with "{", malformed
        // JSON, or a missing id.
        if (eventBean.getEvent() == 4209) {
            String content = (String) eventBean.getObj();
            if (!TextUtils.isEmpty(content) && content.startsWith("{")) {
                LogUtils.log("result=" + content);

                // Built on the first scan result and kept in the field for later ones.
                if (gson == null) {
                    gson = new GsonBuilder().serializeNulls().create();
                }

                try {
                    EPBScanCodeData ePBScanCodeData = gson.fromJson(content, new TypeToken<EPBScanCodeData>() {
                    }.getType());
                    // Both ids must be non-empty; the early return keeps the empty-result screen
                    // from also opening after the detail screen starts.
                    if (!TextUtils.isEmpty(ePBScanCodeData.getCompanyId()) && !TextUtils.isEmpty(ePBScanCodeData.getEquipId())) {
                        Intent intent = new Intent(this, EBPScanCodeDetailActivity.class);
                        intent.putExtra("equipId", ePBScanCodeData.getEquipId());
                        intent.putExtra("companyId", ePBScanCodeData.getCompanyId());
                        startActivity(intent);
                        return;
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
            this.openActivity(ScanCodeEmptyActivity.class);
        }
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
    }

    @Override
    protected void onLoadData() {
        EventBusUtils.register(this);
        // Defaults to 1 when the caller passes no SYSSTATUS; only 1 and 2 get a label and the
        // system check below.
        sysStatus = getIntent().getIntExtra("SYSSTATUS", 1);
        tv_member_name.setText(AppContext.getInstance().getTokenInfo().getName());
        noDisturb = SharedPrefsCache.getBoolean(this, "ISNOTDISTURB", false);
        initImmersionBar();
        // An empty stored version name is read as up to date and shows the installed version; any
        // other value is shown as the new version found.
        String NEWAPKVERSIONNAME = SharedPrefsCache.getString(AppContext.getInstance().getContext(), "NEWAPKVERSIONNAME", "");
        if (TextUtils.isEmpty(NEWAPKVERSIONNAME)) {
            tvVersion.setText("版本已最新V" + KeyboardUtils.getVersionName(this));
        } else {
            tvVersion.setText("发现新版本V" + NEWAPKVERSIONNAME);
        }
        if (sysStatus == 1 || sysStatus == 2) {
            tvSys.setText(sysStatus == 1 ? "工况监测" : "巡检管理");
            // A null or empty cached list triggers a fetch whose result arrives in
            // showSystemResources. A cached list with more than one entry shows the switch row at
            // once, and a list of exactly one leaves both rows as they are.
            if (AppContext.getInstance().getSystemResources() == null) {
                presenter.loadSystemResources(AppContext.getInstance().getTokenInfo().getId());
            } else if (AppContext.getInstance().getSystemResources().size() == 0) {
                presenter.loadSystemResources(AppContext.getInstance().getTokenInfo().getId());
            } else if (AppContext.getInstance().getSystemResources().size() > 1) {
                rlChangeSys.setVisibility(View.VISIBLE);
                view_wr_line.setVisibility(View.VISIBLE);
            }
        }

        //显示扫描二维码按钮
        if (AppContext.getInstance().getTokenInfo().getType() == 7) {
            // Only account type 7 gets the scan button; for other types it keeps its layout
            // visibility.
            iv_scan_Code.setVisibility(View.VISIBLE);
        }
    }

    /**
     * MinePresenter calls this only with a non-empty list, cached in AppContext first so later
     * visits skip the fetch. A single entry with an empty server code means the account has no
     * system access. The user is then logged out as in onLogoutResult, but with push alias code
     * 1109. A single valid entry hides the switch row, and two or more show it.
     */
    @Override
    public void showSystemResources(List<SystemResourceList.SystemResource> data) {
        AppContext.getInstance().setSystemResources(data);
        List<SystemResourceList.SystemResource> systemResources = AppContext.getInstance().getSystemResources();
        if (systemResources.size() == 1) {
            if (TextUtils.isEmpty(systemResources.get(0).getServerCode())) {
                ToastUtils.showToast("账号没有配置系统权限");
                AppContext.getInstance().setPushAlias(1109, "");
                SharedPrefsCache.putInt(this, "SYS_STATUS", -1);
                SharedPrefsCache.putBoolean(this, "ISAUTOLOGIN", false);
                EventBusUtils.post(4098);
                AppContext.getInstance().saveSession(null);
                startActivityClearTop(LoginNewActivity.class);
                finish();
            } else {
                rlChangeSys.setVisibility(View.GONE);
                view_wr_line.setVisibility(View.GONE);
            }
        } else if (data.size() > 1) {
            rlChangeSys.setVisibility(View.VISIBLE);
            view_wr_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Read from the SYSSTATUS extra in onLoadData and handed to SelectSysActivity when switching
     * systems.
     */
    private int sysStatus = 1;
    /**
     * Created lazily in MEvent with serializeNulls.
     */
    private Gson gson;

    /**
     * Every clickable view is routed here by the generated binding, and the switch picks the
     * action by view id.
     */
    @OnClick({R.id.rl_feekback, R.id.rl_pwd, R.id.rl_check_update, R.id.rl_wr, R.id.rl_change_sys, R.id.tv_logout, R.id.rl_gywm, R.id.rl_yhxy, R.id.iv_scan_Code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan_Code:
                //申请摄像头权限
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(this);
                }
                // The scanner opens only after the camera permission is granted; a denial just
                // shows a toast.
                rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                Intent intent = new Intent(this, ScanerCodeActivity.class);
                                intent.putExtra("eventCode",4209);
                                startActivity(intent);
                            } else {
                                ToastUtils.showToast("未授权使用相机权限");
                            }
                        });

                break;
            case R.id.rl_yhxy:
                Intent intent6 = new Intent(this, H5Activity.class);
                intent6.putExtra("url", "http://policy.company.example:10001/policy.html");
                intent6.putExtra("title", "用户协议与隐私政策");
                startActivity(intent6);
                break;
            case R.id.rl_gywm:
                Intent intent5 = new Intent(this, H5Activity.class);
                intent5.putExtra("url", "http://www.company.example");
                intent5.putExtra("title", "关于我们");
                startActivity(intent5);
                break;
            case R.id.rl_feekback:
                openActivity(FeedBackActivity.class);
                break;
            case R.id.rl_pwd:
                openActivity(ChangePwdActivity.class);
                break;
            case R.id.rl_check_update:
                UpgradeChecker.checkUpgradeWithView(tvVersion);
                break;
            case R.id.rl_wr:
                // Each tap flips the flag and reapplies it, which also re-registers the push alias
                // and saves the new value.
                noDisturb = !noDisturb;
                initImmersionBar();
                break;
            case R.id.rl_change_sys:
                Intent intent2 = new Intent(this, SelectSysActivity.class);
                intent2.putExtra("status", sysStatus);
                startActivity(intent2);
                break;
            case R.id.tv_logout:
                SureCancelDialog cancelDialog = new SureCancelDialog(this, "确定退出此账号？");
                // Only choice 1 starts the logout request; any other choice does nothing here.
                cancelDialog.setListener(choice -> {
                    if (choice == 1) {
                        presenter.logout();
                    }
                });
                cancelDialog.show();
                break;
        }
    }

    /**
     * Receives the outcome of presenter.logout. On success it clears local login state in this
     * order: push alias reset with code 1106, SYS_STATUS set to -1, auto-login off, event 4098
     * posted, saved session cleared. It then opens LoginNewActivity through startActivityClearTop
     * and finishes this screen.
     */
    @Override
    public void onLogoutResult(boolean logoutSuc) {
        if (logoutSuc) { //退出成功
            AppContext.getInstance().setPushAlias(1106, "");
            SharedPrefsCache.putInt(this, "SYS_STATUS", -1);
            SharedPrefsCache.putBoolean(this, "ISAUTOLOGIN", false);
            EventBusUtils.post(4098);
            AppContext.getInstance().saveSession(null);
            startActivityClearTop(LoginNewActivity.class);
            finish();
        } else {
            ToastUtils.showToast("退出登录失败");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_mine;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears UpgradeChecker, which this screen starts only from the check-update row with
        // tvVersion.
        UpgradeChecker.clear();
    }
}
