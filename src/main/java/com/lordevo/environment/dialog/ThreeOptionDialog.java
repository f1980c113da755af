/*
 * Bottom sheet with three option labels and a cancel text, reporting the tapped option as 0, 1 or
 * 2. The constructor stores the labels. onCreate sets up the window, binds the four views and
 * writes each non-empty label over the layout's text. Each option tap calls OptionSelectListener,
 * if one is set, before dismissing; cancel, the back key and outside taps dismiss without any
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

public class ThreeOptionDialog extends Dialog
{


    /**
     * Read at click time, so setOptionListener may be called before or after show().
     */
    OptionSelectListener optionListener;
    String optionOne;
    String optionTwo;
    String optionThree;
    TextView optionOneView;
    TextView optionTwoView;
    TextView optionThreeView;

    public interface OptionSelectListener
    {
        void onOptionSelected(int selected);
    }


    public ThreeOptionDialog(@NonNull Context context, String one, String two, String three)
    {
        super(context, R.style.BottomDialog);
        this.optionOne = one;
        this.optionTwo = two;
        this.optionThree = three;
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
        // requestWindowFeature has to run before setContentView, which is why it sits between
        // super.onCreate and the layout call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_three_item);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Only gravity and width are overridden; height comes from the style and layout.
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        findViewById(R.id.tv_cancel).setOnClickListener(new OptionClickListener());
        optionOneView = findViewById(R.id.tv_one);
        optionOneView.setOnClickListener(new OptionClickListener());
        optionTwoView = findViewById(R.id.tv_two);
        optionTwoView.setOnClickListener(new OptionClickListener());
        optionThreeView = findViewById(R.id.tv_three);
        optionThreeView.setOnClickListener(new OptionClickListener());

        // A null or empty label keeps that view's text from the layout.
        if(!TextUtils.isEmpty(optionOne))
        {
            optionOneView.setText(optionOne);
        }

        if(!TextUtils.isEmpty(optionTwo))
        {
            optionTwoView.setText(optionTwo);
        }

        if(!TextUtils.isEmpty(optionThree))
        {
            optionThreeView.setText(optionThree);
        }
    }

    private class OptionClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            // Each view has its own listener instance, but all of them read the dialog's shared
            // optionListener. The reported index follows the view's position, not its label.
            int id = v.getId();
            if ( id== R.id.tv_one)
            {
                if (optionListener != null)
                {
                    optionListener.onOptionSelected(0);
                }
                dismiss();
            }
            else if (id == R.id.tv_two)
            {
                if (optionListener != null)
                {
                    optionListener.onOptionSelected(1);
                }
                dismiss();
            }
            else if(id == R.id.tv_three)
            {
                if (optionListener != null)
                {
                    optionListener.onOptionSelected(2);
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
