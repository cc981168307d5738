/*
 * Holds a read-only int status and a reason string; status reads 0 when never filled, and reason
 * may be null.
 */
package com.jaldelio.app.entity.live;

import com.commonlib.entity.BaseEntity;

public class tggAnchorCertificationInfoEntity extends BaseEntity {

    private int status;
    private String reason;

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }
}
