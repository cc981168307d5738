/*
 * An event carrying one flag, hasChecked, fixed at construction; Serializable so it can also be
 * stored or passed in a Bundle.
 */
package com.commonlib.entity.eventbus;

import java.io.Serializable;

public class tggCheckedLocation implements Serializable {

    private boolean hasChecked;

    public tggCheckedLocation(boolean hasChecked) {
        this.hasChecked = hasChecked;
    }

    public boolean isHasChecked() {
        return hasChecked;
    }
}
