/*
 * Shows a bottom-anchored, full-width list of strings and reports which one was tapped. The
 * constructors only store the list, the preselected index, the title and the compact flag.
 * onCreate builds the window, sizes the RecyclerView from the item count, and hands the items and
 * selectedIndex to BottomSelectItemAdapter. Tapping a row calls ItemSelectListener with the index
 * and string, dismisses, then calls DismissListener; the cancel text only dismisses and calls
 * DismissListener. Both listeners are read at click time, so they may be set before or after
 * show().
 */
package com.lordevo.environment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordevo.environment.R;
import com.lordevo.environment.adapter.BottomSelectItemAdapter;
import com.lordevo.environment.util.UIUtils;
import com.norvabex.baselib.listener.OnItemClickListener;

import java.util.List;

public class BottomSelectDialog extends Dialog
{


    ItemSelectListener itemListener;

    /**
     * Index handed to the adapter as the preselected row. -1 is the default when no selection is
     * given, and a row tap overwrites it.
     */
    private int selectedIndex = -1;
    private List<String> items;
    /**
     * Default title, shown when a constructor without a title argument is used.
     */
    private String title = "选择内容";
    /**
     * Only matters when there are more than seven items: true caps the list at 200dp instead of
     * 268dp.
     */
    private boolean compact = false;
    DismissListener dismissListener;

    public BottomSelectDialog(@NonNull Context context, List<String> items)
    {
        super(context, R.style.custom_dialog);
        this.items = items;
    }

    public BottomSelectDialog(@NonNull Context context, List<String> items, int selected)
    {
        super(context, R.style.custom_dialog);
        this.items = items;
        this.selectedIndex = selected;
    }

    public BottomSelectDialog(@NonNull Context context, String title, List<String> items, int selected)
    {
        super(context, R.style.custom_dialog);
        this.items = items;
        this.selectedIndex = selected;
        this.title = title;
    }

    public BottomSelectDialog(@NonNull Context context, String title, List<String> items, int selected, boolean isCompact)
    {
        super(context, R.style.custom_dialog);
        this.items = items;
        this.selectedIndex = selected;
        this.title = title;
        this.compact = isCompact;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bottom_item_select);

        Window window = getWindow();
        window.setWindowAnimations(R.style.bottom_dialog_anim);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        // The back key and outside taps don't close the dialog, so the only exits are a row tap or
        // the cancel text, and both of those call dismissListener.
        setCancelable(false);


        TextView titleView = findViewById(R.id.tv_title);
        TextView cancelView = findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = findViewById(R.id.rcv_list);

        titleView.setText(title);

        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // The two thresholds differ. With exactly 8 items the list gets a fixed height but no
        // scrollbar; from 9 items on, both apply. items must be non-null here, since size() is
        // read directly.
        recyclerView.setVerticalScrollBarEnabled(items.size() > 8);
        if(items.size() > 7)
        {
            if(compact)
            {
                layoutParams.height = UIUtils.dpToPx(200);
            }
            else
            {
                layoutParams.height = UIUtils.dpToPx(268);
            }
        }
        else
        {
            // With seven items or fewer, the list grows to fit its content.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        cancelView.setOnClickListener(new CancelClickListener());

        BottomSelectItemAdapter adapter = new BottomSelectItemAdapter(getContext(), items, selectedIndex);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, final int position)
            {
                selectedIndex = position;
                // Skips the callback for position -1 so that items.get is never called with it;
                // the dialog still dismisses.
                if (itemListener != null && selectedIndex != -1)
                {
                    itemListener.onItemSelected(selectedIndex, items.get(selectedIndex));
                }
                // dismissListener is this class's own interface, not Dialog's OnDismissListener,
                // so it has to be called by hand after dismiss() on each exit path.
                dismiss();
                if (dismissListener != null)
                {
                    dismissListener.onDismiss();
                }
            }
        });
    }


    private class CancelClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            if (v.getId() == R.id.tv_cancel)
            {
                dismiss();
                if (dismissListener != null)
                {
                    dismissListener.onDismiss();
                }
            }
        }
    }


    public interface ItemSelectListener
    {
        void onItemSelected(int index, String item);
    }

    public void setItemListener(ItemSelectListener listener)
    {
        this.itemListener = listener;
    }

    public void setDismissListener(DismissListener listener)
    {
        this.dismissListener = listener;
    }

    public interface DismissListener
    {
        void onDismiss();
    }
}
