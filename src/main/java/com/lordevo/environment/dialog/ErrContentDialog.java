/*
 * Dialog that lists error strings through AlertDetailContentAdapter and closes from a close text.
 * In onCreate, more than six errors pin the list height to 60% of the display height so that the
 * list scrolls; six or fewer keep the layout's own height. Window gravity and size come from the
 * custom_dialog style, since none are set here.
 */
package com.lordevo.environment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordevo.environment.R;
import com.lordevo.environment.adapter.AlertDetailContentAdapter;

import java.util.List;

/**
 *
 * 描述：展示所有错误详情
 */

public class ErrContentDialog extends Dialog
{




    private List<String> errors;

    public ErrContentDialog(@NonNull Context context, List<String> err)
    {
        super(context, R.style.custom_dialog);
        this.errors = err;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_show_all_err_content);
        // Outside taps don't close it; the back key still does.
        setCanceledOnTouchOutside(false);

        RecyclerView recyclerView = findViewById(R.id.rcv_list);
        TextView closeView = findViewById(R.id.tv_close);

        LinearLayout bodyLayout = findViewById(R.id.ll_body);

        // errors must be non-null. For example, a display 2000 pixels tall gives a list height of
        // (int)(2000 * .6) = 1200 pixels.
        if(errors.size() > 6)
        {
            WindowManager wm = this.getWindow().getWindowManager();
            Display display = wm.getDefaultDisplay();

            // The cast requires the RecyclerView's parent in the layout to be a LinearLayout; any
            // other parent type would throw ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.height = (int) (display.getHeight() * .6);
            recyclerView.setLayoutParams(layoutParams);
        }

        closeView.setOnClickListener(new ErrCloseClickListener());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        AlertDetailContentAdapter adapter = new AlertDetailContentAdapter(getContext(), errors);
        recyclerView.setAdapter(adapter);

    }

    private class ErrCloseClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            if (v.getId() == R.id.tv_close)
            {
                dismiss();
            }
        }
    }
}
