/*
 * Holds one int collect flag; a missing value reads as 0.
 */
package com.jaldelio.app.entity.commodity;

import com.commonlib.entity.BaseEntity;

public class tggCollectStateEntity extends BaseEntity {
    private int is_collect;

    public int getIs_collect() {
        return is_collect;
    }
}
