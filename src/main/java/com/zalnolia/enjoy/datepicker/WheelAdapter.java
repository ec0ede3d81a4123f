/*
 * Text item source for a wheel: item count, item text, maximum length.
 */
package com.zalnolia.enjoy.datepicker;

public interface WheelAdapter {

    int getItemsCount();

    String getItem(int index);

    int getMaximumLength();
    
}
