/*
 * Holds an int type and a content string fixed at construction, plus a checked flag that can
 * change later through setChecked.
 */
package com.jaldelio.app.entity;

public class tggShareBtnSelectEntity {
    private int type;
    private String content;
    private boolean checked;

    public tggShareBtnSelectEntity(int type, String content, boolean checked) {
        this.type = type;
        this.content = content;
        this.checked = checked;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Only checked can change; no method here assigns type or content after construction.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
