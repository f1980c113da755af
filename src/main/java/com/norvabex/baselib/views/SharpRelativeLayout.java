/*
 * A RelativeLayout whose background and arrow-side padding belong to a SharpView.RenderProxy made
 * in the constructor; style the bubble through getRenderProxy.
 */
package com.norvabex.baselib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout drawn inside a speech bubble (see {@link SharpView.RenderProxy}).
 */
public class SharpRelativeLayout extends RelativeLayout {

    private final SharpView.RenderProxy renderProxy;

    public SharpRelativeLayout(Context context) {
        this(context, null);
    }

    public SharpRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built after super, so the proxy records the padding already set from attrs as its base.
        renderProxy = new SharpView.RenderProxy(this);
    }

    public SharpView.RenderProxy getRenderProxy() {
        return renderProxy;
    }
}
