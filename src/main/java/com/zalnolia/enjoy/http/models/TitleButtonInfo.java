package com.zalnolia.enjoy.http.models;

import android.view.View;

/**
 * Holds a tag, a click listener, and either an int rid or a String name, all in public fields.
 */
public class TitleButtonInfo {
    public String tag;
    public String name;
    public int rid;
    public View.OnClickListener listener;

    /**
     * Leaves name null, so this form is described only by rid.
     */
    public TitleButtonInfo(String tag, int rid, View.OnClickListener listener) {
        this.tag = tag;
        this.rid = rid;
        this.listener = listener;
    }

    /**
     * Leaves rid at 0, so this form is described only by name.
     */
    public TitleButtonInfo(String tag, String name, View.OnClickListener listener) {
        this.tag = tag;
        this.listener = listener;
        this.name=name;
    }
}
