// Stand-in for ExpandableTextView (com.ctetin:expandabletextviewlibrary), which no registry serves.
package com.ctetin.expandabletextviewlibrary.app;

/** Whether the text is shown in full (expanded) or cut to its first lines (contracted). */
public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
