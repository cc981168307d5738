/*
 * Maps a numeric refund status code to the Chinese label shown for it.
 */
package com.jaldelio.app.ui.liveOrder.newRefund;

public class tggNewRefundUtil {
    /**
     * 退货状态文字,'0:未申请；1:待卖家处理；2:拒绝/待买家修改；3:待买家发货；4:待卖家收货；5:申请平台介入；6:买家提供证明; 7:卖家提供证明;8:退款成功；'
     */
    public static String getRefundStatusText(int status) {

        // Codes 0 through 8 each have their own label. Any other value, such as -1 or 9, falls to
        // the default label for an after-sale request that was closed or rejected, so the result
        // is never empty.
        String statusStr = "";
        switch (status) {
            case 0:
                statusStr = "未申请";
                break;
            case 1:
                statusStr = "待卖家处理";
                break;
            case 2:
                statusStr = "拒绝/待买家修改";
                break;
            case 3:
                statusStr = "待买家发货";
                break;
            case 4:
                statusStr = "待卖家收货";
                break;
            case 5:
                statusStr = "申请平台介入";
                break;
            case 6:
                statusStr = "买家提供证明";
                break;
            case 7:
                statusStr = "卖家提供证明";
                break;
            case 8:
                statusStr = "退款成功";
                break;
            default:
                statusStr = "售后关闭/拒绝";
                break;
        }

        return statusStr;
    }

}
