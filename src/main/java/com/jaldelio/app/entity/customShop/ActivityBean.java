/*
 * Describes one shop activity entry: ids, a predicted score, price, commission, a list of spec
 * items, an int type and an int start, all read-only.
 */
package com.jaldelio.app.entity.customShop;

import com.commonlib.entity.SkuInfosBean;

import java.io.Serializable;
import java.util.List;

public class ActivityBean implements Serializable {

    private String activity_goods_id;
    private String score_predict;
    /**
     * price and commission are text; a check like AppConstants.isNonZeroValue treats "0" and "abc"
     * alike as false, since it catches the parse failure.
     */
    private String price;
    private String commission;
    private List<SkuInfosBean> spec;
    private String activity_id;
    private int type;
    private int start;

    public String getActivity_goods_id() {
        return activity_goods_id;
    }

    public String getScore_predict() {
        return score_predict;
    }

    public String getPrice() {
        return price;
    }

    public String getCommission() {
        return commission;
    }

    public List<SkuInfosBean> getSpec() {
        return spec;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public int getType() {
        return type;
    }

    public int getStart() {
        return start;
    }
}
