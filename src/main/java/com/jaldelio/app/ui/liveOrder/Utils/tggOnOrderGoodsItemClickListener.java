/*
 * Declares one no-argument callback method; implementers receive no click data.
 */
package com.jaldelio.app.ui.liveOrder.Utils;

public interface tggOnOrderGoodsItemClickListener {
    void onGoodsItemClick();
}
