/*
 * A plain holder of four int settings with no logic of its own; every field starts at 0, so an
 * unset value reads back as 0 rather than null.
 */
package com.jaldelio.app.entity.app;

public class tggModuleExtendsEntity {
    /**
     * This is the only field without a setter in this class, so callers can read icon_layout
     * through getIcon_layout() but cannot assign it through these methods.
     */
    private int icon_layout;
    private int icon_size_switch;
    private int top_margin_switch;
    private int bottom_margin_switch;

    public int getIcon_layout() {
        return icon_layout;
    }

    public int getIcon_size_switch() {
        return icon_size_switch;
    }

    public void setIcon_size_switch(int icon_size_switch) {
        this.icon_size_switch = icon_size_switch;
    }

    public int getTop_margin_switch() {
        return top_margin_switch;
    }

    public void setTop_margin_switch(int top_margin_switch) {
        this.top_margin_switch = top_margin_switch;
    }

    public int getBottom_margin_switch() {
        return bottom_margin_switch;
    }

    public void setBottom_margin_switch(int bottom_margin_switch) {
        this.bottom_margin_switch = bottom_margin_switch;
    }
}
