/*
 * Carries one int count, which reads 0 when the value is absent.
 */
package com.commonlib.entity;

public class tggCommodityTbCommentBean extends BaseEntity {

    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }
}
