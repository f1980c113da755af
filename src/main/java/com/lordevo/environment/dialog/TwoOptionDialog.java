/*
 * Bottom sheet with two option labels and a cancel text. Tapping an option reports 0 or 1 to
 * OptionSelectListener, if one is set, and then dismisses. Labels given to the constructor replace
 * the layout's text only when non-empty. Cancel, the back key and outside taps close it with no
 * callback.
 */
package com.lordevo.environment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lordevo.environment.R;

public class TwoOptionDialog extends Dialog
{


    /**
     * Read at click time, so setOptionListener may be called before or after show().
     */
    OptionSelectListener optionListener;
    String optionOne;
    String optionTwo;
    TextView optionOneView;
    TextView optionTwoView;

    public interface OptionSelectListener
    {
        void onOptionSelected(int selected);
    }


    public TwoOptionDialog(@NonNull Context context, String one, String two)
    {
        super(context, R.style.BottomDialog);
        this.optionOne = one;
        this.optionTwo = two;
    }

    public void setOptionListener(OptionSelectListener listener)
    {
        this.optionListener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Must come before setContentView, so it follows super.onCreate and precedes the layout
        // call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_two_item);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Only gravity and width are overridden; height comes from the style and layout.
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        findViewById(R.id.tv_cancel).setOnClickListener(new TwoOptionClickListener());
        optionOneView = findViewById(R.id.tv_one);
        optionOneView.setOnClickListener(new TwoOptionClickListener());
        optionTwoView = findViewById(R.id.tv_two);
        optionTwoView.setOnClickListener(new TwoOptionClickListener());

        // A null or empty label keeps that view's text from the layout.
        if(!TextUtils.isEmpty(optionOne))
        {
            optionOneView.setText(optionOne);
        }

        if(!TextUtils.isEmpty(optionTwo))
        {
            optionTwoView.setText(optionTwo);
        }
    }

    private class TwoOptionClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            int id = v.getId();
            // Both options share one branch; the ternary maps tv_one to 0 and the only other id
            // reaching it, tv_two, to 1.
            if ( id== R.id.tv_one || id == R.id.tv_two)
            {
                if (optionListener != null) {
                    optionListener.onOptionSelected((id == R.id.tv_one) ? 0 : 1);
                }
                dismiss();
            }
            else if (id == R.id.tv_cancel)
            {
                dismiss();
            }
        }
    }
}
