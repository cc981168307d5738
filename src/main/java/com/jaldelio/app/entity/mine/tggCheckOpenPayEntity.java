/*
 * Holds one int status read as stored, which is 0 when never assigned.
 */
package com.jaldelio.app.entity.mine;

import com.commonlib.entity.BaseEntity;

public class tggCheckOpenPayEntity extends BaseEntity {

    private int o2o_status;

    public int getO2o_status() {
        return o2o_status;
    }
}
