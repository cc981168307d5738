/*
 * Wraps a read-only list of reason entries, each with an id, a name and a needVoucher flag.
 */
package com.jaldelio.app.entity.customShop;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class tggNewRefundReasonEntity extends BaseEntity {

    private List<tggNewRefundReasonEntity.ListBean> list;

    public List<tggNewRefundReasonEntity.ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        /**
         * needVoucher defaults to false when absent, so an entry without the flag reads as not
         * needing a voucher.
         */
        private boolean needVoucher;
        private String name;
        private String id;

        public boolean isNeedVoucher() {
            return needVoucher;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
