package com.github.mikephil.charting.data;

/**
 * MPAndroidChart replacement (small working replacement written from the app's calls): one value of a chart,
 * at x, with an optional object attached.
 */
public class Entry {

    private float x;
    private float y;
    private Object data;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
