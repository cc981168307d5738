/*
 * Wraps a list of id and title pairs; unlike most beans here, each pair can be changed through
 * setters.
 */
package com.jaldelio.app.entity.material;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class tggMaterialCollegeBtEntity extends BaseEntity {

    private List<tggMaterialCollegeBtEntity.CollegeBtBean> list;

    public List<tggMaterialCollegeBtEntity.CollegeBtBean> getList() {
        return list;
    }

    /**
     * Both fields accept any string, including null, and nothing checks that an id stays unique
     * within the list.
     */
    public static class CollegeBtBean implements Serializable {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
