/*
 * Renders a timeline of refund log entries. Each RefundLogBean row shows its status text and
 * formatted creation time. The first row gets a red dot and every other row a gray one. The
 * connector line is hidden only on the last row, so the dots form one continuous track.
 */
package com.jaldelio.app.ui.liveOrder.newRefund;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.util.DateUtils;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.tggNewRefundOrderEntity;

import java.util.List;

public class tggNewRefundDetailListAdapter extends BaseQuickAdapter {


    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        // The cast assumes every data item is a RefundLogBean; any other item type throws a
        // ClassCastException.
        convertProgress(helper, (tggNewRefundOrderEntity.RefundLogBean) item);

    }

    public tggNewRefundDetailListAdapter(@Nullable List data) {
        super(R.layout.tggitem_layout_new_refund_detail, data);
    }

    protected void convertProgress(@NonNull BaseViewHolder helper, tggNewRefundOrderEntity.RefundLogBean refundLogBean) {
        helper.setText(R.id.progress_info, StringUtils.nullToEmpty(refundLogBean.getStatus_desc()));
        helper.setText(R.id.progress_info_time, DateUtils.formatTime(refundLogBean.getCreatetime()));
        View progress_item = helper.getView(R.id.progress_icon);
        View progress_line = helper.getView(R.id.progress_line);
        // With three entries, row 0 is red with a line, row 1 is gray with a line, and row 2 is
        // gray without a line.
        int position = helper.getAdapterPosition();
        if (position == 0) {
            progress_item.setBackgroundResource(R.drawable.dot_red);
        } else {
            progress_item.setBackgroundResource(R.drawable.dot_gray);
        }
        // Comparing with getData().size() hides the line only on the row whose position is the
        // last index of the data list.
        if (position + 1 == getData().size()) {
            progress_line.setVisibility(View.GONE);
        } else {
            progress_line.setVisibility(View.VISIBLE);
        }
    }
}
