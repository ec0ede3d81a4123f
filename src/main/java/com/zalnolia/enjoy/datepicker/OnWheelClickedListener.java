/*
 * Callback receiving the wheel and the index of the clicked item.
 */
package com.zalnolia.enjoy.datepicker;

public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
