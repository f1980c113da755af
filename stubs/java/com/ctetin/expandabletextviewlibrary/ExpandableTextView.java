// Stand-in for ExpandableTextView (com.ctetin:expandabletextviewlibrary), which no registry serves.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

/**
 * A TextView that shows its content cut to a few lines and followed by "展开" until it is tapped.
 * A tap is reported to the OnExpandOrContractClickListener with the status the tap asks for; the
 * view switches between the short and the full text itself only when the listener was set with
 * needRealExpandOrContract true.
 */
public class ExpandableTextView extends TextView {

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    private static final int CONTRACTED_LINES = 4;
    private static final String EXPAND_TEXT = "展开";
    private static final String CONTRACT_TEXT = "收起";

    private String content = "";
    private StatusType status = StatusType.STATUS_CONTRACT;
    private OnExpandOrContractClickListener listener;
    private boolean needRealExpandOrContract = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            StatusType wanted = status == StatusType.STATUS_CONTRACT ? StatusType.STATUS_EXPAND : StatusType.STATUS_CONTRACT;
            if (needRealExpandOrContract) {
                status = wanted;
                render();
            }
            if (listener != null) {
                listener.onClick(wanted);
            }
        });
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        render();
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener, boolean needRealExpandOrContract) {
        this.listener = listener;
        this.needRealExpandOrContract = needRealExpandOrContract;
    }

    private void render() {
        if (status == StatusType.STATUS_EXPAND) {
            setMaxLines(Integer.MAX_VALUE);
            setText(content + (needRealExpandOrContract ? " " + CONTRACT_TEXT : ""));
        } else {
            setMaxLines(CONTRACTED_LINES);
            setText(content + " " + EXPAND_TEXT);
        }
    }
}
