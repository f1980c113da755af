// Stand-in for BannerViewPager 2.x (com.zhpan.library:bannerview), which no registry serves.
package com.zhpan.bannerview.holder;

import android.view.View;

/** Makes one banner page: the layout to inflate, and how to fill it with an item. */
public interface ViewHolder<T> {
    int getLayoutId();

    void onBind(View itemView, T data, int position, int pageSize);
}
