package com.github.mikephil.charting.data;

/**
 * MPAndroidChart replacement (small working replacement written from the app's calls): one slice of a pie chart,
 * its value and its label.
 */
public class PieEntry extends Entry {

    private final String label;

    public PieEntry(float value, String label) {
        // x is always 0. Unlike MPAndroidChart, whose PieEntry.getX() logs that pie entries have
        // no x, this stub's getX() logs nothing.
        super(0f, value);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
