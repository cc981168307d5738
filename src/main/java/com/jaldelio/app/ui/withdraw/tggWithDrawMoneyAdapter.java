/*
 * Shows a grid of withdrawal amounts, with the single selected cell drawn in red and all others in
 * grey. Each Integer item is an amount in yuan, except -1, which marks the custom-amount cell. The
 * selection is held as an adapter position, and setting it redraws every cell.
 */
package com.jaldelio.app.ui.withdraw;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.util.ColorUtils;
import com.commonlib.widget.RoundGradientLinearLayout2;
import com.jaldelio.app.R;

import java.util.List;

public class tggWithDrawMoneyAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Adapter position of the highlighted cell; -1 means nothing is selected, and at -1 every cell
     * is drawn grey.
     */
    private int selectedPosition = -1;

    public tggWithDrawMoneyAdapter(@Nullable List<Integer> data) {
        super(R.layout.tggitem_grid_withdraw_money, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, Integer item) {
        RoundGradientLinearLayout2 llContent = helper.getView(R.id.ll_content);
        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tvDes = helper.getView(R.id.tv_des);

        // The sentinel -1 hides the number and shows only the custom-amount label. Item 50, for
        // example, shows "50" with the "元" suffix.
        if (item == -1) {
            tvMoney.setVisibility(View.GONE);
            tvDes.setVisibility(View.VISIBLE);
            tvDes.setText("自定义金额");

        } else {
            tvMoney.setVisibility(View.VISIBLE);
            tvDes.setVisibility(View.VISIBLE);
            tvMoney.setText(String.valueOf(item));
            tvDes.setText("元");
        }


        // Compares against the holder's current adapter position, so the highlight follows
        // position and not the amount value.
        if (selectedPosition == helper.getAdapterPosition()) {
            llContent.setStokeColor(ColorUtils.parseColor("#ed6b55"));
            llContent.setGradientColor(ColorUtils.parseColor("#fdf4f4"));
            tvMoney.setTextColor(ColorUtils.parseColor("#ed6b55"));
            tvDes.setTextColor(ColorUtils.parseColor("#ed6b55"));

        } else {
            llContent.setStokeColor(ColorUtils.parseColor("#e6e6e6"));
            llContent.setGradientColor(ColorUtils.parseColor("#ffffff"));
            tvMoney.setTextColor(ColorUtils.parseColor("#222222"));
            tvDes.setTextColor(ColorUtils.parseColor("#222222"));
        }
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * notifyDataSetChanged rebinds every cell, which also returns the previously selected cell to
     * grey. The position is not range-checked.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
