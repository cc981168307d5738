/*
 * Holds a classify reply: a list of top-level categories with id, title and image, and a separate
 * list of themed entries.
 */
package com.jaldelio.app.entity.classify;

import com.commonlib.entity.BaseEntity;
import java.io.Serializable;
import java.util.List;

public class tggCommodityClassifyEntity extends BaseEntity {
    private List<BigCommodityInfo> list;
    private List<tggHomeThemeClassicEntity> theme_list;

    public List<BigCommodityInfo> getList() {
        return list;
    }

    public List<tggHomeThemeClassicEntity> getTheme_list() {
        return theme_list;
    }

    /**
     * Serializable, so a category can be put whole into an Intent or Bundle; its three String
     * fields go with it.
     */
    public static class BigCommodityInfo implements Serializable {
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
