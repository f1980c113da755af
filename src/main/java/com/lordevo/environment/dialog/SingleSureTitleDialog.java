/*
 * Prompt with a title, text and one button. The constructor stores all three texts, and onCreate
 * puts them into the layout and leaves the button's default label when no text is given. Tapping
 * the button, touching outside or pressing back all close it, and nothing is reported back to the
 * caller.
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
 * 描述：带标题、内容和一个按钮的提示框，点按钮关闭
 */

public class SingleSureTitleDialog extends Dialog
{

    String title;
    String content;
    String buttonText;

    public SingleSureTitleDialog(@NonNull Context context, String title, String content, String buttonText)
    {
        super(context, R.style.custom_dialog);
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_sure_title);
        // Touching outside closes the dialog without any callback, the same as the button does.
        setCanceledOnTouchOutside(true);

        TextView titleView = findViewById(R.id.tv_title);
        TextView contentView = findViewById(R.id.tv_content);
        TextView sureView = findViewById(R.id.tv_sure);
        titleView.setText(title);
        contentView.setText(content);
        // Null or empty button text leaves the layout's "确定".
        if (!TextUtils.isEmpty(buttonText))
        {
            sureView.setText(buttonText);
        }
        // No listener interface exists here, so callers cannot react to the close.
        sureView.setOnClickListener(new SureClickListener());
    }

    private class SureClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            // Only closes the dialog; no result reaches the caller.
            dismiss();
        }
    }
}
