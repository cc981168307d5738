/*
 * Holds categories two ways: category is a flat list, while list is a list of groups. Each group
 * is an ArrayList of CategoryBean entries with id, title and image strings.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class tggCustomShopCategory extends BaseEntity {
    private List<CategoryBean> category;
    /**
     * The inner type is ArrayList rather than List, so code that builds or reads this field must
     * use concrete ArrayLists.
     */
    private List<ArrayList<CategoryBean>> list;

    public List<CategoryBean> getCategory() {
        return category;
    }

    public List<ArrayList<CategoryBean>> getList() {
        return list;
    }

    public static class CategoryBean implements Serializable {
        private String id;
        private String title;
        private String image;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }
}
