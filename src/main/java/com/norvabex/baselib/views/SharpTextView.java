/*
 * A TextView whose background and arrow-side padding belong to a SharpView.RenderProxy made in the
 * constructor, so the text stays inside the bubble box.
 */
package com.norvabex.baselib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView drawn inside a speech bubble (see {@link SharpView.RenderProxy}).
 */
public class SharpTextView extends TextView {

    private final SharpView.RenderProxy renderProxy;

    public SharpTextView(Context context) {
        this(context, null);
    }

    public SharpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // After super, so the padding from attrs becomes the proxy's base padding.
        renderProxy = new SharpView.RenderProxy(this);
    }

    public SharpView.RenderProxy getRenderProxy() {
        return renderProxy;
    }
}
