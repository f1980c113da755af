package com.norvabex.baselib.listener;

import android.view.View;

/**
 * Called by list adapters when a row is long-pressed.
 */
public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
