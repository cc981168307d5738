/*
 * Holds one integer switch, h5_update_switch, which reads 0 when it was never set.
 */
package com.commonlib.entity.common;

import com.commonlib.entity.BaseEntity;

public class tggCheckH5LocalEntity extends BaseEntity {

    private int h5_update_switch;

    public int getH5_update_switch() {
        return h5_update_switch;
    }
}
