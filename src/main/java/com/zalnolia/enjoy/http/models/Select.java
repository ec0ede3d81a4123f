/*
 * One coverage-amount option of an insurance item. id, name and money have only getters, while
 * selected can also be set, so the option can record whether the user picked it.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 险种的保额选项
 */
public class Select {
    private long id;
    private String name;
    private double money;
    private boolean selected;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getMoney() {
        return money;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
