package com.zalnolia.enjoy.http.models;

import android.view.View;

/**
 * Holds a tag, a name string, an optional int rid and a click listener, all in public fields.
 */
public class TitleTextViewInfo {
    public String tag;
    public String name;
    public int rid;
    public View.OnClickListener listener;

    /**
     * Sets every field, including rid.
     */
    public TitleTextViewInfo(String tag, String name, int rid, View.OnClickListener listener) {
        this.tag = tag;
        this.name=name;
        this.rid = rid;
        this.listener = listener;
    }

    /**
     * Omits rid, which then stays 0, so only the name describes it.
     */
    public TitleTextViewInfo(String tag, String name, View.OnClickListener listener) {
        this.tag = tag;
        this.name=name;
        this.listener = listener;
    }
}
