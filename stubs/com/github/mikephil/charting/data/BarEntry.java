package com.github.mikephil.charting.data;

/** MPAndroidChart replacement (small working replacement written from the app's calls): one bar of a bar chart. */
public class BarEntry extends Entry {

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
