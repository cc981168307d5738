package com.commonlib.entity;

/**
 * A response entity adding a single url_full string to BaseEntity.
 */
public class tggUploadEntity extends BaseEntity {

    private String url_full;

    public String getUrl_full() {
        return url_full;
    }
}
