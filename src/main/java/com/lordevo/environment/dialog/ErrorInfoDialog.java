/*
 * Dialog that shows a given text in full and closes from its close button. The text is stored by
 * the constructor and placed into tv_content when onCreate runs, so it must be passed in before
 * the dialog is shown.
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
 * 描述：展示异常内容全文
 */

public class ErrorInfoDialog extends Dialog
{

    /**
     * Set once in the constructor and read only in onCreate. Changing it afterwards does not
     * update a dialog already shown.
     */
    String content;

    public ErrorInfoDialog(@NonNull Context context, String content)
    {
        super(context, R.style.custom_dialog);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_error_info);
        // Outside touches do not close it; tv_close or the back key do.
        setCanceledOnTouchOutside(false);

        TextView contentView = findViewById(R.id.tv_content);
        // A null content shows as an empty view.
        contentView.setText(content);
        findViewById(R.id.tv_close).setOnClickListener(new ErrorCloseClickListener());
    }

    private class ErrorCloseClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            // The listener is attached only to tv_close, so this id check always passes.
            if (v.getId() == R.id.tv_close)
            {
                dismiss();
            }
        }
    }
}
