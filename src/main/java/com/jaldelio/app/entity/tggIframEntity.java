/*
 * Holds a single page string and extends no base class.
 */
package com.jaldelio.app.entity;

public class tggIframEntity {
    private String page;

    public String getPage() {
        return page;
    }
}
