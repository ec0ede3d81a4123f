/*
 * Callback receiving the wheel and its old and new values whenever the value changes.
 */
package com.zalnolia.enjoy.datepicker;

public interface OnWheelChangedListener {

	void onChanged(WheelView wheel, int oldValue, int newValue);
}
