/*
 * Wraps a list of tggZDDataFilterBean entries under full_union_type_app; the list reads null when
 * never filled.
 */
package com.jaldelio.app.entity.zongdai;

import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.tggZDDataFilterBean;

import java.util.List;

public class tggUnionPlatformEntity extends BaseEntity {

    private List<tggZDDataFilterBean> full_union_type_app;

    public List<tggZDDataFilterBean> getFull_union_type_app() {
        return full_union_type_app;
    }
}
