package com.commonlib.util;

/**
 * Shared by the app's cart/order utils (which extend it): the order/goods types of the live-commerce orders
 * (1 supply-chain goods, 2 virtual goods such as top-ups, 3 the self-run mall).
 */
public class BaseShoppingCartUtils {

    public static final int ORDER_TYPE_SUPPLY = 1;
    public static final int ORDER_TYPE_VIRTUAL = 2;
    public static final int ORDER_TYPE_CUSTOM = 3;

    public static boolean isCustomOrder(int type) {
        return type == ORDER_TYPE_CUSTOM;
    }

    /** Virtual goods: nothing is shipped, so no logistics and no return. */
    public static boolean isVirtualGoodsType(int type) {
        return type == ORDER_TYPE_VIRTUAL;
    }

    /** Whether the order type is paid in the app (Alipay/WeChat); others are paid on the web page. */
    public static boolean checkPayType(int type) {
        return type == ORDER_TYPE_SUPPLY || isCustomOrder(type);
    }
}
