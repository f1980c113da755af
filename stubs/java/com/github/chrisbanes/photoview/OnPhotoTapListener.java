// Stand-in for PhotoView 2.x (com.github.chrisbanes:PhotoView), which no registry serves.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** Told a tap on the image, with x and y as fractions (0-1) of the image's width and height. */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
