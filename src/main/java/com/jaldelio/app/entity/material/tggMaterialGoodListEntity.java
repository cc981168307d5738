package com.jaldelio.app.entity.material;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class tggMaterialGoodListEntity extends BaseEntity {

    private List<tggMaterialGoodListEntity.MaterialGoodInfo> dataList;

    public List<tggMaterialGoodListEntity.MaterialGoodInfo> getDataList() {
        return dataList;
    }

    public static class MaterialGoodInfo implements Serializable {

        private boolean is_add;

        public void setIs_add(boolean is_add) {
            this.is_add = is_add;
        }
    }
}
