// Stand-in for Android-PickerView's wheelview library (com.contrarywind:wheelview), which no registry serves.
package com.contrarywind.interfaces;

/**
 * An item that supplies the text a wheel shows for it. Items that do not implement it are shown
 * with String.valueOf.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
