package com.norvabex.baselib.views.pagestatus;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * The states of a page's content: the data itself, a loading view, an empty view (icon, message
 * and a "重新加载" button) or an error view (message and a "重新加载" button).
 * <p>
 * The state views sit in the content's parent, in the content's place. In a RelativeLayout or a
 * FrameLayout (not a scroll view) they lie on top of the content with the same layout parameters and the content turns
 * invisible, so views placed relative to it keep their places; in any other parent (a LinearLayout,
 * a scroll view) a FrameLayout takes the content's place and holds the content and the state
 * views. Content inside a refresh layout is treated as the refresh layout itself.
 */
public class DefaultLoadingLayout {

    private static final String DEFAULT_EMPTY = "暂无数据";
    private static final String DEFAULT_ERROR = "加载失败";

    /** The content, or the refresh layout it scrolls in (see install). */
    private View contentView;
    private final FrameLayout stateLayout;
    private boolean overlay;
    /** The state view shown, null for the content. */
    private View currentState;
    private final View loadingView;
    private final LinearLayout emptyView;
    private final ImageView emptyIcon;
    private final TextView emptyText;
    private final Button emptyButton;
    private final LinearLayout errorView;
    private final TextView errorText;
    private final Button errorButton;
    private View.OnClickListener errorButtonListener;

    DefaultLoadingLayout(Context context, View contentView) {
        this.contentView = contentView;
        stateLayout = new FrameLayout(context);
        LinearLayout loading = column(context);
        loading.addView(new ProgressBar(context));
        TextView loadingText = text(context, "加载中...");
        loading.addView(loadingText);
        loadingView = loading;

        emptyView = column(context);
        emptyIcon = new ImageView(context);
        emptyIcon.setVisibility(View.GONE);
        emptyView.addView(emptyIcon);
        emptyText = text(context, DEFAULT_EMPTY);
        emptyView.addView(emptyText);
        emptyButton = button(context);
        emptyView.addView(emptyButton);

        errorView = column(context);
        errorText = text(context, DEFAULT_ERROR);
        errorView.addView(errorText);
        errorButton = button(context);
        errorView.addView(errorButton);

        for (View state : new View[]{loadingView, emptyView, errorView}) {
            state.setVisibility(View.GONE);
            stateLayout.addView(state, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (contentView.getParent() != null) {
            install();
        } else {
            // A fragment's root view gets its parent only when it is attached.
            contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    // Not while the parent is still attaching its children.
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            install();
                        }
                    });
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        show(currentState);
    }

    /** Puts the state views in the content's place (see the class comment). */
    private void install() {
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // A refresh layout lays out only the content it found when inflated, so the states take
        // the place of the whole refresh layout.
        while (parent instanceof RefreshLayout && parent.getParent() instanceof ViewGroup) {
            contentView.setVisibility(View.VISIBLE);
            contentView = parent;
            parent = (ViewGroup) parent.getParent();
        }
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // Scroll views are FrameLayouts too, but they hold a single child.
        boolean frame = parent instanceof FrameLayout && !(parent instanceof ScrollView)
                && !(parent instanceof HorizontalScrollView) && !(parent instanceof NestedScrollView);
        overlay = parent instanceof RelativeLayout || frame;
        if (parent instanceof RelativeLayout) {
            parent.addView(stateLayout, parent.indexOfChild(contentView) + 1,
                    new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) params));
        } else if (frame) {
            parent.addView(stateLayout, parent.indexOfChild(contentView) + 1,
                    new FrameLayout.LayoutParams((FrameLayout.LayoutParams) params));
        } else {
            int index = parent.indexOfChild(contentView);
            parent.removeViewAt(index);
            parent.addView(stateLayout, index, params);
            stateLayout.addView(contentView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        show(currentState);
    }

    private static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // A state view covers the content, so it takes the touches meant for it.
        layout.setClickable(true);
        return layout;
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.GRAY);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private Button button(Context context) {
        Button button = new Button(context);
        button.setText("重新加载");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errorButtonListener != null) {
                    errorButtonListener.onClick(v);
                }
            }
        });
        return button;
    }

    /** Shows {@code state}, or the content when it is null. */
    private void show(View state) {
        currentState = state;
        loadingView.setVisibility(state == loadingView ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(state == emptyView ? View.VISIBLE : View.GONE);
        errorView.setVisibility(state == errorView ? View.VISIBLE : View.GONE);
        if (overlay) {
            stateLayout.setVisibility(state == null ? View.GONE : View.VISIBLE);
            contentView.setVisibility(state == null ? View.VISIBLE : View.INVISIBLE);
        } else {
            contentView.setVisibility(state == null ? View.VISIBLE : View.GONE);
        }
    }

    public void onLoading() {
        show(loadingView);
    }

    /** The empty view with {@code message}, or "暂无数据" when it is empty. */
    public void onEmpty(String message) {
        emptyText.setText(TextUtils.isEmpty(message) ? DEFAULT_EMPTY : message);
        show(emptyView);
    }

    /** The error view with {@code message}, or "加载失败" when it is empty. */
    public void onError(String message) {
        errorText.setText(TextUtils.isEmpty(message) ? DEFAULT_ERROR : message);
        show(errorView);
    }

    public void onShowData() {
        show(null);
    }

    /** Hides the empty view's "重新加载" button. */
    public void hideEmptyAgreen() {
        emptyButton.setVisibility(View.GONE);
    }

    public void hideErrorButton() {
        errorButton.setVisibility(View.GONE);
    }

    /** Colour behind the empty view. */
    public void replaceEmptyBg(int color) {
        emptyView.setBackgroundColor(color);
    }

    public void replaceEmptyIcon(int resId) {
        emptyIcon.setImageResource(resId);
        emptyIcon.setVisibility(View.VISIBLE);
    }

    /** Called by the "重新加载" buttons of the error and empty views. */
    public void setErrorButtonListener(View.OnClickListener listener) {
        errorButtonListener = listener;
    }
}
