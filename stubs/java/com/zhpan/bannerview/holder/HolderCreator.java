// Stand-in for BannerViewPager 2.x (com.zhpan.library:bannerview), which no registry serves.
package com.zhpan.bannerview.holder;

/** Creates the holder for each banner page. */
public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
