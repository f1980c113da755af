/*
 * Feedback screen. Tapping the post view checks that the description field is not blank. If it is
 * blank, a toast asks for a description; otherwise onSuccess runs directly, showing a thank-you
 * toast and finishing the activity 1500 ms later. The toolbar is set up in initView, and
 * onLoadData does nothing.
 */
package com.lordevo.environment.ui.common.feedback;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.R;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.base.BaseActivity;

/**
 * 意见反馈
 */

public class FeedBackActivity extends BaseActivity<FeedBackContract.FeedBackViewContract, FeedBackPresenter> implements FeedBackContract.FeedBackViewContract {


    /**
     * These fields are assigned and cleared by FeedBackActivity_ViewBinding, which is why they are
     * package-private.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.et_contact)
    EditText etContact;

    @Override
    public void showMessage(String s) {
        ToastUtils.showToast(s);
    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public void onErrorCode(int code) {

    }

    @Override
    public void onSuccess() {
        ToastUtils.showToast("问题已提交，感谢您的反馈~");
        // Posting to a Handler on the current thread's looper keeps the screen open for 1.5 s
        // after the toast before finish().
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1500);
    }


    @Override
    protected void initView() {
        initBlackToolbar(toolbar);

    }

    @Override
    protected void onLoadData() {

    }




    @Override
    protected int getLayoutId() {
        return R.layout.ac_feedback;
    }


    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }


    @OnClick(R.id.tv_post)
    public void onViewClicked() {

        // The text is trimmed first, so input made only of spaces is rejected like empty input.
        if (TextUtils.isEmpty(etInfo.getText().toString().trim())) {
            ToastUtils.showToast("请输入详细的问题描述");
            return;
        }

        onSuccess();
    }
}
