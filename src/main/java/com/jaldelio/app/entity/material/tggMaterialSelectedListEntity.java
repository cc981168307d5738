/*
 * Wraps a list of selected material entries. They have the same fields as the goods material
 * entries (pictures, copy, comment, added flag, edit id and goods id) but are a separate type.
 */
package com.jaldelio.app.entity.material;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class tggMaterialSelectedListEntity extends BaseEntity {

    private List<tggMaterialSelectedListEntity.MaterialSelectedInfo> dataList;

    public List<tggMaterialSelectedListEntity.MaterialSelectedInfo> getDataList() {
        return dataList;
    }

    public static class MaterialSelectedInfo implements Serializable {

        private List<String> itempic;
        private String copy_content;
        private String copy_comment;
        /**
         * Only is_add can be written, which lets a caller mark or unmark an entry in place; it
         * reads false when never assigned.
         */
        private boolean is_add;
        private String edit_id;
        private String itemid;

        public List<String> getItempic() {
            return itempic;
        }

        public String getCopy_content() {
            return copy_content;
        }

        public String getCopy_comment() {
            return copy_comment;
        }

        public boolean isIs_add() {
            return is_add;
        }

        public void setIs_add(boolean is_add) {
            this.is_add = is_add;
        }

        public String getEdit_id() {
            return edit_id;
        }

        public String getItemid() {
            return itemid;
        }
    }
}
