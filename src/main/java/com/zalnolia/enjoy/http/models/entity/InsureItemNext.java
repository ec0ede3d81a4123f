/*
 * A coverage sub-item with fixed data (id, name, question, rate, show) and three fields the app
 * can change: money, selected and selectedFree. Its list holds Select options, and each of those
 * keeps its own selected flag apart from this item's.
 */
package com.zalnolia.enjoy.http.models.entity;

import com.zalnolia.enjoy.http.models.Select;

import java.util.List;

/**
 * 险种的子项
 */
public class InsureItemNext {
    private long id;
    private String name;
    private String question;
    private double money;
    private double rate;
    private int show;
    private boolean selected;
    /**
     * Kept apart from selected, so the two flags can each be true or false on their own.
     */
    private boolean selectedFree;
    private List<Select> list;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getQuestion() {
        return question;
    }

    public double getMoney() {
        return money;
    }

    /**
     * Overwrites money in place, so the earlier amount is lost unless the caller keeps it
     * elsewhere.
     */
    public void setMoney(double money) {
        this.money = money;
    }

    public double getRate() {
        return rate;
    }

    public int getShow() {
        return show;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelectedFree() {
        return selectedFree;
    }

    public void setSelectedFree(boolean selectedFree) {
        this.selectedFree = selectedFree;
    }

    public List<Select> getList() {
        return list;
    }
}
