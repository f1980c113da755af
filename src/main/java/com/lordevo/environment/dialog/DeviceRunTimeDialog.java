/*
 * Centered, full-width dialog that lists every DeviceTime entry it is given through
 * DeviceDetailRunTimeNewAdapter, with a close text that dismisses it. onCreate sets the window
 * gravity and size, binds the list and wires the close text. Outside taps do nothing, while the
 * back key keeps Dialog's default behavior.
 */
package com.lordevo.environment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordevo.environment.R;
import com.lordevo.environment.adapter.DeviceDetailRunTimeNewAdapter;
import com.lordevo.environment.bean.DeviceTime;

import java.util.List;

/**
 *
 * 描述：展示所有阶段运行时间
 */

public class DeviceRunTimeDialog extends Dialog
{




    /**
     * Read only in onCreate, where it goes to the adapter; it must be non-null by then.
     */
    private List<DeviceTime> runTimes;


    public DeviceRunTimeDialog(@NonNull Context context, List<DeviceTime> runTimes)
    {
        super(context, R.style.custom_dialog);
        this.runTimes = runTimes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_show_all_device_run_time);

        Window w = getWindow();
        WindowManager.LayoutParams wl = w.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(wl);
        // Only outside taps are blocked. setCancelable is not called, so the back key still
        // cancels.
        setCanceledOnTouchOutside(false);

        RecyclerView recyclerView = findViewById(R.id.rcv_list);
        TextView closeView = findViewById(R.id.tv_close);

        closeView.setOnClickListener(new CloseClickListener());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        DeviceDetailRunTimeNewAdapter adapter = new DeviceDetailRunTimeNewAdapter(getContext(), runTimes, false);
        recyclerView.setAdapter(adapter);

    }

    private class CloseClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            // The id check means this listener acts only when attached to the close text.
            if (v.getId() == R.id.tv_close)
            {
                dismiss();
            }
        }
    }
}
