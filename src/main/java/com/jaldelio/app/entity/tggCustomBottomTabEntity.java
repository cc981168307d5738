/*
 * Holds one string, high_color, and extends no base class.
 */
package com.jaldelio.app.entity;

public class tggCustomBottomTabEntity {
    private String high_color;

    public String getHigh_color() {
        return high_color;
    }
}
