/*
 * Two-button confirm prompt. The constructors store the text and optional button labels, and
 * onCreate applies them over the layout defaults. One click listener serves both buttons: it
 * dismisses the dialog, then reports 1 for tv_sure or 0 for tv_cancel to the optional
 * SelectListener. Back closes the dialog without any callback.
 */
package com.lordevo.environment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lordevo.environment.R;

/**
 *
 * 描述：确认 / 取消 两个按钮的提示框。回调给 0 表示取消，1 表示确定
 */

public class SureCancelDialog extends Dialog
{

    /**
     * May be null, in which case either button only closes the dialog.
     */
    SelectListener selectListener;
    String content;
    String cancelText;
    String sureText;

    public interface SelectListener
    {
        /**
         * 0 取消，1 确定
         */
        void onSelect(int position);
    }

    public SureCancelDialog(@NonNull Context context, String content)
    {
        // Passing null labels keeps the layout's default button texts.
        this(context, content, null, null);
    }

    /**
     * 按钮文字为空时用布局里的“取消”“确定”
     */
    public SureCancelDialog(@NonNull Context context, String content, String cancelText, String sureText)
    {
        super(context, R.style.custom_dialog);
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
    }

    public void setListener(SelectListener listener)
    {
        this.selectListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sure_cancel);
        // Outside touches do not close it; a button or the back key do.
        setCanceledOnTouchOutside(false);

        TextView contentView = findViewById(R.id.tv_content);
        TextView cancelView = findViewById(R.id.tv_cancel);
        TextView sureView = findViewById(R.id.tv_sure);
        contentView.setText(content);
        if (!TextUtils.isEmpty(cancelText))
        {
            cancelView.setText(cancelText);
        }
        if (!TextUtils.isEmpty(sureText))
        {
            sureView.setText(sureText);
        }
        // Both buttons get their own instance of the same listener class, and the result depends
        // only on which view id was clicked.
        cancelView.setOnClickListener(new SureCancelClickListener());
        sureView.setOnClickListener(new SureCancelClickListener());
    }

    private class SureCancelClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            // Dismissing first lets the callback show another dialog or finish the activity.
            dismiss();
            if (selectListener != null)
            {
                // For example, tapping tv_cancel gives 0 and tapping tv_sure gives 1. Any other id
                // would also give 0.
                selectListener.onSelect(v.getId() == R.id.tv_sure ? 1 : 0);
            }
        }
    }
}
