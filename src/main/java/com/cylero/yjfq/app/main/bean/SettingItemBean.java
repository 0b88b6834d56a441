/*
 * An immutable row model for the settings list. The constructor fixes all five values and they are
 * only read back, so changing a row means building a new instance.
 */
package com.cylero.yjfq.app.main.bean;

/**
 * One row of the settings list. division marks a row that ends a group (gap below it).
 */
public class SettingItemBean {

    /**
     * A drawable resource id that is passed through unchanged. Nothing here checks that it is
     * valid.
     */
    private int iconId;
    private String name;
    private String notes;
    private boolean hasRightIcon;
    /**
     * True marks the last row of a group, so whatever draws the list can leave a gap below it.
     */
    private boolean division;

    public SettingItemBean(int iconId, String name, String notes, boolean hasRightIcon, boolean division) {
        this.iconId = iconId;
        this.name = name;
        this.notes = notes;
        this.hasRightIcon = hasRightIcon;
        this.division = division;
    }

    public int getIconId() {
        return iconId;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public boolean isHasRightIcon() {
        return hasRightIcon;
    }

    public boolean isDivision() {
        return division;
    }
}
