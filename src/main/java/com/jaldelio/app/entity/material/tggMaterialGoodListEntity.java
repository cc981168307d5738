/*
 * Wraps a list of goods material entries, each with a goods id, a picture list, copy and comment
 * texts, an edit id and an added flag.
 */
package com.jaldelio.app.entity.material;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class tggMaterialGoodListEntity extends BaseEntity {

    private List<tggMaterialGoodListEntity.MaterialGoodInfo> dataList;

    public List<tggMaterialGoodListEntity.MaterialGoodInfo> getDataList() {
        return dataList;
    }

    /** A hot-goods entry: several goods' pictures with one text (sent to the robot as one ring). */
    public static class MaterialGoodInfo implements Serializable {

        /**
         * is_add is the only field with a setter, so a screen can flip an entry's added state in
         * place; the change is held only in this object.
         */
        private boolean is_add;
        private String edit_id;
        private String itemid;
        /**
         * itempic is returned as stored, so it may be null or empty.
         */
        private List<String> itempic;
        private String copy_content;
        private String copy_comment;

        public boolean isIs_add() {
            return is_add;
        }

        public String getEdit_id() {
            return edit_id;
        }

        public String getItemid() {
            return itemid;
        }

        public List<String> getItempic() {
            return itempic;
        }

        public String getCopy_content() {
            return copy_content;
        }

        public String getCopy_comment() {
            return copy_comment;
        }

        public void setIs_add(boolean is_add) {
            this.is_add = is_add;
        }
    }
}
