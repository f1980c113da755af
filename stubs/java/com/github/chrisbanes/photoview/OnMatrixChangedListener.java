// Stand-in for PhotoView 2.x (com.github.chrisbanes:PhotoView), which no registry serves.
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

/** Told the rectangle the image is drawn in, each time zoom, pan or layout move it. */
public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
