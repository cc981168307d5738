/*
 * Wraps a list of fan items, which is returned as stored and is null when never assigned.
 */
package com.jaldelio.app.entity.mine.fans;

import com.commonlib.entity.BaseEntity;

import java.util.List;

public class tggFansListEntity extends BaseEntity {

    private List<tggFansItem> fansItemList;

    public List<tggFansItem> getFansItemList() {
        return fansItemList;
    }
}
