/*
 * Holds the detail of one order together with per-state order counts, payment strings, timing
 * values, the goods list and the delivery address. Most members only read fields. The goods list,
 * the id and the goods amount can also be written, so callers can replace the goods or the amount
 * on an entity they already hold.
 */
package com.jaldelio.app.entity.liveOrder;

import com.commonlib.entity.BaseEntity;
import com.jaldelio.app.entity.customShop.tggOrderGoodsInfoEntity;

import java.io.Serializable;
import java.util.List;

public class tggAliOrderInfoEntity extends BaseEntity {

    /**
     * The per-state counters mix types: receivedNum is a string while the other counts are ints,
     * so only the int ones can be compared or summed directly.
     */
    private int waitPayNum;
    private String receivedNum;
    private int refundNum;
    private int waitReceiveNum;
    private int waitSendNum;
    /**
     * payStr and payObj are both kept as raw strings, and nothing in this class parses them.
     */
    private String payStr;
    private String payObj;
    private List<tggOrderGoodsInfoEntity> goods_list;
    /**
     * id can be written through setId, but this class gives no getter for it.
     */
    private String id;
    private int refund_type;
    private int order_status;
    private int refund_status;
    /**
     * The two timeout values are longs, so they can hold values beyond the int range; this class
     * does not fix their unit.
     */
    private long payTimeout;
    private long receiveTimeOut;
    private String anchor_id;
    private int source;
    private String message;
    private String order_sn;
    private String ali_sub_order_id;
    private String createtime;
    private String paytime;
    private String sendtime;
    /**
     * The address is held as the nested LogisticsBean. It has the same ten fields as the address
     * bean elsewhere in this package but is a separate type, so one cannot be assigned to the
     * other.
     */
    private LogisticsBean user_address;
    /**
     * Amounts are strings. setGoods_amount replaces the stored text without any check, so the
     * goods amount is not kept in step with order_amount or post_fee.
     */
    private String goods_amount;
    private String post_fee;
    private String order_amount;

    public int getWaitPayNum() {
        return waitPayNum;
    }

    public String getReceivedNum() {
        return receivedNum;
    }

    public int getRefundNum() {
        return refundNum;
    }

    public int getWaitReceiveNum() {
        return waitReceiveNum;
    }

    public int getWaitSendNum() {
        return waitSendNum;
    }

    public String getPayStr() {
        return payStr;
    }

    public String getPayObj() {
        return payObj;
    }

    public List<tggOrderGoodsInfoEntity> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<tggOrderGoodsInfoEntity> goods_list) {
        this.goods_list = goods_list;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRefund_type() {
        return refund_type;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public long getPayTimeout() {
        return payTimeout;
    }

    public long getReceiveTimeOut() {
        return receiveTimeOut;
    }

    public String getAnchor_id() {
        return anchor_id;
    }

    public int getSource() {
        return source;
    }

    public String getMessage() {
        return message;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getAli_sub_order_id() {
        return ali_sub_order_id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getSendtime() {
        return sendtime;
    }

    public LogisticsBean getUser_address() {
        return user_address;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
    }

    public String getPost_fee() {
        return post_fee;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    /**
     * Read-only address bean. With no setters, its fields are filled only by reflection, and
     * is_default reads 0 when never assigned.
     */
    public static class LogisticsBean implements Serializable {

        private String consigner;
        private String mobile;
        private String province;
        private String city;
        private String district;
        private String town;
        private String address;
        private String id;
        private int is_default;
        private String tag;

        public String getConsigner() {
            return consigner;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getTown() {
            return town;
        }

        public String getAddress() {
            return address;
        }

        public String getId() {
            return id;
        }

        public int getIs_default() {
            return is_default;
        }

        public String getTag() {
            return tag;
        }
    }
}
