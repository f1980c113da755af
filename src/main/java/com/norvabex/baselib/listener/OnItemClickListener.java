package com.norvabex.baselib.listener;

import android.view.View;

/**
 * Called by list adapters when a row (or a view inside it) is tapped.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
