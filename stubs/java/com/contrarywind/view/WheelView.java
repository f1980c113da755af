// Stand-in for Android-PickerView's wheelview library (com.contrarywind:wheelview), which no registry serves.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;

import android.widget.TextView;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain wheel: it holds a list of items and the index of the current one, and shows the item
 * before, the current item (with its label) and the item after. A tap on the upper half steps
 * back one item, a tap on the lower half steps forward; setCurrentItem selects directly. Either
 * way, a change of index is reported to the OnItemSelectedListener.
 */
public class WheelView extends TextView {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final List<Object> items = new ArrayList<>();
    private int currentItem;
    private String label;
    private boolean cyclic;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        setLines(3);
        setClickable(true);
    }

    /** Replaces the items; the current index is kept inside the new list. */
    public void setItems(List<?> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        if (currentItem >= items.size()) {
            currentItem = Math.max(0, items.size() - 1);
        }
        refreshText();
    }

    public Object getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Selects the item at index (clamped to the list) and reports a change to the listener. */
    public void setCurrentItem(int index) {
        int target = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        boolean changed = target != currentItem;
        currentItem = target;
        refreshText();
        if (changed && listener != null) {
            listener.onItemSelected(currentItem);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setLabel(String label) {
        this.label = label;
        refreshText();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !items.isEmpty()) {
            int step = event.getY() < getHeight() / 2f ? -1 : 1;
            int next = currentItem + step;
            if (cyclic) {
                next = (next + items.size()) % items.size();
            }
            setCurrentItem(next);
        }
        super.onTouchEvent(event);
        return true;
    }

    private String textOf(int index) {
        Object item = getItem(index);
        if (item == null) {
            return "";
        }
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    private void refreshText() {
        String current = textOf(currentItem);
        if (label != null && !items.isEmpty()) {
            current = current + label;
        }
        setText(textOf(currentItem - 1) + "\n" + current + "\n" + textOf(currentItem + 1));
    }
}
