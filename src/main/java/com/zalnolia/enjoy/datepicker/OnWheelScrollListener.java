/*
 * Callback pair marking the start and the end of a wheel's scrolling.
 */
package com.zalnolia.enjoy.datepicker;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
   
}
