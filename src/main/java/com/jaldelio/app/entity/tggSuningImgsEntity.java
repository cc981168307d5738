/*
 * Wraps a list of strings in a field named list, on top of BaseEntity.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;
import java.util.List;

public class tggSuningImgsEntity extends BaseEntity {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
