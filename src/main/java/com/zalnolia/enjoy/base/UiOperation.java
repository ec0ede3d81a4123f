/*
 * Contract for screens: layout id, view, data and listener set-up, plus click handling.
 */
package com.zalnolia.enjoy.base;

import android.view.View;

public interface UiOperation extends View.OnClickListener {

    int getLayoutResID();

    void initView();

    void initData();

    void initListener();
}
