/*
 * Prompt with one confirm button that the user must press to leave. The constructor stores the
 * text, onCreate shows it and makes the dialog impossible to cancel, and a tap on tv_sure
 * dismisses it and then calls the optional SureListener.
 */
package com.lordevo.environment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lordevo.environment.R;

/**
 *
 * 描述：只有一个“确定”按钮的提示框，不能点外部或返回键关闭
 */

public class SingleSureDialog extends Dialog
{

    /**
     * May be null, in which case the button only closes the dialog.
     */
    SureListener sureListener;
    String content;

    public interface SureListener
    {
        void onSure();
    }

    public SingleSureDialog(@NonNull Context context, String content)
    {
        super(context, R.style.custom_dialog);
        this.content = content;
    }

    /**
     * The listener is read at click time, so it can be set any time before the tap, even after
     * show().
     */
    public void setListener(SureListener listener)
    {
        this.sureListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_sure);
        // Only tv_sure closes it, so the listener always runs.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        TextView contentView = findViewById(R.id.tv_content);
        contentView.setText(content);
        findViewById(R.id.tv_sure).setOnClickListener(new SureClickListener());
    }

    private class SureClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            // The dialog is dismissed before the callback, so the callback can open another dialog
            // or finish the activity.
            dismiss();
            if (sureListener != null)
            {
                sureListener.onSure();
            }
        }
    }
}
