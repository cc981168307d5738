/*
 * Four lists of name/value points, one per metric (order_num, pay_price, estimated_effect,
 * estimated_profit); each point is a name with a float value.
 */
package com.jaldelio.app.entity.zongdai;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class tggAgentDataPlatformEntity extends BaseEntity {

    /**
     * Each list reads null, not empty, when never filled.
     */
    private List<PlatformNumBean> order_num;
    private List<PlatformNumBean> pay_price;
    private List<PlatformNumBean> estimated_effect;
    private List<PlatformNumBean> estimated_profit;

    public List<PlatformNumBean> getOrder_num() {
        return order_num;
    }

    public List<PlatformNumBean> getPay_price() {
        return pay_price;
    }

    public List<PlatformNumBean> getEstimated_effect() {
        return estimated_effect;
    }

    public List<PlatformNumBean> getEstimated_profit() {
        return estimated_profit;
    }

    public static class PlatformNumBean implements Serializable {

        /**
         * A float that reads 0.0 when absent; a float holds about seven significant digits.
         */
        private float value;
        private String name;

        public float getValue() {
            return value;
        }

        public String getName() {
            return name;
        }
    }
}
