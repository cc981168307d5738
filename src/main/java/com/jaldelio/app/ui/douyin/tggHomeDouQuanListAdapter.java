package com.jaldelio.app.ui.douyin;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.tggDouQuanBean;

import java.util.List;

/**
 * The douquan (short-video goods) row of a home/custom page: one cell per video; the caller opens it on a tap.
 */
public class tggHomeDouQuanListAdapter extends BaseQuickAdapter<tggDouQuanBean.ListBean, BaseViewHolder> {

    public tggHomeDouQuanListAdapter(List<tggDouQuanBean.ListBean> list) {
        super(R.layout.tggitem_home_douquan, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, tggDouQuanBean.ListBean item) {
    }
}
