// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Options picker with up to three linked wheels: the second wheel shows the list that belongs to
 * the first wheel's item, the third the list of the first two. Submit hands the three indexes to
 * the OnOptionsSelectListener (0 for a wheel without a list).
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView[] wheels = new WheelView[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private boolean refreshing;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        LinearLayout row = initLayout("optionspicker");
        String[] labels = {options.label1, options.label2, options.label3};
        for (int i = 0; i < 3; i++) {
            wheels[i] = wheel(row, "options" + (i + 1));
            wheels[i].setLabel(labels[i]);
            wheels[i].setVisibility(View.GONE);
            final int index = i;
            wheels[i].setOnItemSelectedListener(position -> {
                if (!refreshing && index < 2) {
                    refresh(wheels[0].getCurrentItem(), index == 0 ? 0 : wheels[1].getCurrentItem(), 0);
                }
            });
        }
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        refresh(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(index(0), index(1), index(2), clickView);
        }
    }

    private int index(int wheel) {
        return wheels[wheel].getVisibility() == View.VISIBLE ? wheels[wheel].getCurrentItem() : 0;
    }

    private void refresh(int option1, int option2, int option3) {
        refreshing = true;
        show(wheels[0], options1Items, option1);
        int o1 = wheels[0].getCurrentItem();
        List<T> second = options2Items != null && o1 < options2Items.size() ? options2Items.get(o1) : null;
        show(wheels[1], second, option2);
        int o2 = wheels[1].getCurrentItem();
        List<List<T>> thirdGroup = options3Items != null && o1 < options3Items.size() ? options3Items.get(o1) : null;
        List<T> third = thirdGroup != null && o2 < thirdGroup.size() ? thirdGroup.get(o2) : null;
        show(wheels[2], third, option3);
        refreshing = false;
    }

    private static void show(WheelView wheel, List<?> list, int selected) {
        wheel.setVisibility(list != null ? View.VISIBLE : View.GONE);
        wheel.setItems(list);
        wheel.setCurrentItem(selected);
    }
}
