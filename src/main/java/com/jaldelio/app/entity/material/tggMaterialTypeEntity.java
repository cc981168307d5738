/*
 * Wraps a list of material types, each with an id, a name, a goods flag and a nested category list
 * whose element class comes from the parent entity package.
 */
package com.jaldelio.app.entity.material;

import com.commonlib.entity.BaseEntity;
import com.jaldelio.app.entity.tggMaterialTypeInfo2;

import java.io.Serializable;
import java.util.List;

public class tggMaterialTypeEntity extends BaseEntity {

    private List<tggMaterialTypeEntity.MaterialTypeInfo> type;

    public List<tggMaterialTypeEntity.MaterialTypeInfo> getType() {
        return type;
    }

    public static class MaterialTypeInfo implements Serializable {

        private List<tggMaterialTypeInfo2> category;
        /**
         * hasgoods is an int read as stored, and it is 0 when never assigned.
         */
        private int hasgoods;
        private String id;
        private String name;

        public List<tggMaterialTypeInfo2> getCategory() {
            return category;
        }

        public int getHasgoods() {
            return hasgoods;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
