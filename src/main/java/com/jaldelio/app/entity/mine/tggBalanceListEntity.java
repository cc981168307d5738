package com.jaldelio.app.entity.mine;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class tggBalanceListEntity extends BaseEntity {

    private List<BalanceItemEntity> data;

    public List<BalanceItemEntity> getData() {
        return data;
    }

    public static class BalanceItemEntity implements Serializable {
    }
}
