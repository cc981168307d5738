package com.jaldelio.app.entity.material;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class tggMaterialSingleListEntity extends BaseEntity {

    private List<tggMaterialSingleListEntity.MaterialInfo> dataList;

    public List<tggMaterialSingleListEntity.MaterialInfo> getDataList() {
        return dataList;
    }

    public static class MaterialInfo implements Serializable {
    }
}
