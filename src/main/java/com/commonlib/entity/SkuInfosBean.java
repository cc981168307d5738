/*
 * Describes one variant of a goods item: its attribute list, price, on-sale amount, spec id and
 * stock, read through getters only. The nested AttributesBean orders attributes by value so they
 * can be kept in sorted sets.
 */
package com.commonlib.entity;

import java.io.Serializable;
import java.util.List;

public class SkuInfosBean implements Serializable {

    private List<SkuInfosBean.AttributesBean> attributes;
    private String activity_goods_id;
    /**
     * The price is held as text and is not parsed or checked here.
     */
    private String salePrice;
    private int amountOnSale;
    private String specId;
    private int stock;

    public List<SkuInfosBean.AttributesBean> getAttributes() {
        return attributes;
    }

    public String getActivity_goods_id() {
        return activity_goods_id;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public int getAmountOnSale() {
        return amountOnSale;
    }

    public String getSpecId() {
        return specId;
    }

    public int getStock() {
        return stock;
    }

    /** Ordered by value: the detail pages keep a spec's values in TreeSets. */
    public static class AttributesBean implements Serializable, Comparable<AttributesBean> {

        private String attributeValue;
        private String attributeName;
        private String skuImageUrl;

        public String getAttributeValue() {
            return attributeValue;
        }

        public String getAttributeName() {
            return attributeName;
        }

        public String getSkuImageUrl() {
            return skuImageUrl;
        }

        @Override
        public int compareTo(AttributesBean other) {
            // String.valueOf turns a null value into the text "null", so a null never throws and
            // sorts as that text; for example "L" < "M" < "null". Two attributes with the same
            // value compare equal whatever their names, so a TreeSet keeps only one of them.
            return String.valueOf(attributeValue).compareTo(String.valueOf(other.attributeValue));
        }
    }
}
