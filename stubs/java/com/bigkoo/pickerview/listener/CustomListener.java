// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called with the inflated custom layout (setLayoutRes) before the picker looks up its wheels. */
public interface CustomListener {
    void customLayout(View v);
}
