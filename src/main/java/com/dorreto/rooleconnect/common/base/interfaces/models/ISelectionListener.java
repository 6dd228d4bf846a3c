package com.dorreto.rooleconnect.common.base.interfaces.models;

/**
 * A tab bar or selector that other screens can switch: {@code onSelected(i)} selects the item at i,
 * {@code getSelected()} tells which is selected (read as {@code selected} or {@code getSelected()}).
 */
public interface ISelectionListener {
    int getSelected();

    /**
     * index is an item's position, counted the same way as the value getSelected answers.
     */
    void onSelected(int index);
}
