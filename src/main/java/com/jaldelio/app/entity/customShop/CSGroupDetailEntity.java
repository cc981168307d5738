/*
 * Holds a group's state: the goods in it, the joined users, the needed and joined counts, a status
 * code and a timeout.
 */
package com.jaldelio.app.entity.customShop;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class CSGroupDetailEntity extends BaseEntity {

    private List<CSGroupDetailEntity.GoodsListBean> goods_list;
    private List<CSGroupAvatarEntity> user_list;
    /**
     * The class keeps no link between need_join_num, has_join_num and user_list, so for example 3
     * needed and 2 joined gives one remaining only if a caller subtracts.
     */
    private int need_join_num;
    private int has_join_num;
    private int group_status;
    /**
     * time_out is a long, so it can hold values past the int range.
     */
    private long time_out;

    public List<CSGroupDetailEntity.GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public List<CSGroupAvatarEntity> getUser_list() {
        return user_list;
    }

    public int getNeed_join_num() {
        return need_join_num;
    }

    public int getHas_join_num() {
        return has_join_num;
    }

    public int getGroup_status() {
        return group_status;
    }

    public long getTime_out() {
        return time_out;
    }

    public static class GoodsListBean implements Serializable {

        private String goods_picture;
        private String goods_name;
        private String price;
        private String original_price;

        public String getGoods_picture() {
            return goods_picture;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getPrice() {
            return price;
        }

        public String getOriginal_price() {
            return original_price;
        }
    }
}
