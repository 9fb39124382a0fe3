/*
 * Plain holder for a titled group of ringtone entries with an expanded flag. Each entry pairs a
 * label with a selected flag that its setter changes in place.
 */
package com.test.demoexample.model2;

import java.util.ArrayList;

public class RingtoneGroup {

    String title;

    public ArrayList<RingtoneItem> getItems() {
        return items;
    }

    /**
     * Keeps the given list itself, so later changes to that list show up in the group.
     */
    public void setItems(ArrayList<RingtoneItem> items) {
        this.items = items;
    }

    ArrayList<RingtoneItem> items;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    boolean expanded;

    public String getTitle() {
        return title;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Static nested class, so entries can be created without a group; the label is fixed at
     * construction.
     */
    public static class RingtoneItem {

        boolean selected;
        String label;

        public RingtoneItem(boolean selected, String label) {
            this.selected = selected;
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
