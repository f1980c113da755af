/*
 * Bottom sheet with two number inputs for a start and end duration, returned as ints through
 * TimeSelectListener. The constructor's values pre-fill the inputs when they are non-negative. On
 * finish, the texts are parsed, -1 stands for a blank field, and the pair is checked before the
 * callback. Both buttons hide the keyboard before dismissing, and setCancelable(false) leaves them
 * as the only exits.
 */
package com.lordevo.environment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lordevo.environment.R;
import com.lordevo.environment.util.KeyboardUtils;
import com.lordevo.environment.util.ToastUtils;

public class TimeDurationDialog extends Dialog
{

    EditText startTimeInput;
    EditText endTimeInput;

    TimeSelectListener timeListener;

    /**
     * Initial values; a negative one leaves its input empty.
     */
    int startTime;
    int endTime;

    public interface TimeSelectListener
    {
        void onTimeSelected(int start, int end);
    }

    public TimeDurationDialog(@NonNull Context context, int startTime, int endTime)
    {
        super(context, R.style.custom_dialog);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void setTimeListener(TimeSelectListener listener)
    {
        this.timeListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bottom_select_time_duration);

        Window window = getWindow();
        window.setWindowAnimations(R.style.bottom_dialog_anim);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        setCancelable(false);


        startTimeInput = findViewById(R.id.et_start_time);
        endTimeInput = findViewById(R.id.et_end_time);
        if (startTime >= 0)
        {
            startTimeInput.setText(String.valueOf(startTime));
        }
        if (endTime >= 0)
        {
            endTimeInput.setText(String.valueOf(endTime));
        }

        TextView cancelView = findViewById(R.id.tv_cancel);
        TextView finishView = findViewById(R.id.tv_finish);

        // One listener class serves both buttons and branches on the view id.
        cancelView.setOnClickListener(new FinishClickListener());
        finishView.setOnClickListener(new FinishClickListener());

    }


    private class FinishClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            if (v.getId() == R.id.tv_cancel)
            {
                // endTimeInput only supplies a view for hiding the soft keyboard. This runs before
                // dismiss so the keyboard does not stay up after the dialog closes.
                KeyboardUtils.hideKeyboard(endTimeInput);
                dismiss();
            }

            if (v.getId() == R.id.tv_finish)
            {
                // -1 marks a blank field, both here and in the callback.
                int start = -1;
                int end = -1;
                if(!TextUtils.isEmpty(startTimeInput.getText().toString().trim()))
                {
                    start = KeyboardUtils.parseInt(startTimeInput.getText().toString().trim());
                }
                if(!TextUtils.isEmpty(endTimeInput.getText().toString().trim()))
                {
                    end = KeyboardUtils.parseInt(endTimeInput.getText().toString().trim());
                }

                // The checks apply only when an end was entered. Start 0 with end 0 becomes -1 and
                // -1, and start 10 with end 3 shows a toast and returns with the dialog still
                // open. With no end, start passes unchecked: start 5 with a blank end gives (5,
                // -1). A blank start with end 8 gives (-1, 8), since -1 > 8 is false.
                if(end != -1)
                {
                    if(start == end && start == 0)
                    {
                        start = -1;
                        end = -1;
                    }

                    if(start > end)
                    {
                        ToastUtils.showToast("起始时长不能大于结束时长");
                        return;
                    }
                }

                if(timeListener != null)
                {
                    timeListener.onTimeSelected(start, end);
                }

                KeyboardUtils.hideKeyboard(endTimeInput);
                dismiss();
            }
        }
    }
}
