/*
 * Lists the goods a short video can be linked to, ten per page, and returns the tapped one as the
 * hosting activity's result. The goods type travels in the arguments and is read in initView;
 * tggRecyclerViewHelper drives paging by calling loadData, and loadGoods feeds each reply or error
 * back into that helper. Type 3 loads from RequestManager's shop list, and any other type from
 * tggRequestManager's official list.
 */
package com.jaldelio.app.ui.live.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.base.tggBasePageFragment;
import com.commonlib.entity.live.tggLiveGoodsTypeListEntity;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.recyclerview.tggRecyclerViewHelper;
import com.commonlib.manager.tggRequestManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.RequestManager;

/**
 * The goods a short video may link to (goodsType 1 official, 3 my shop), page by page; a tap returns the
 * goods to the calling page ("goods_info").
 */
@SuppressLint("ValidFragment")
public class tggVideoGoodsSelectFragment extends tggBasePageFragment {

    /**
     * Read from the arguments in initView; picks the endpoint in loadGoods.
     */
    private int goodsType;
    /**
     * Owns the list, adapter and paging; created in initView, so loadGoods can only run after
     * that.
     */
    private tggRecyclerViewHelper<tggLiveGoodsTypeListEntity.GoodsInfoBean> listHelper;

    /**
     * No-argument constructor for the system's recreation; the type then comes from the saved
     * arguments.
     */
    public tggVideoGoodsSelectFragment() {
    }

    public tggVideoGoodsSelectFragment(int goodsType) {
        // Put in the arguments rather than a field so it survives the fragment being recreated.
        Bundle bundle = new Bundle();
        bundle.putInt("GOODS_TYPE", goodsType);
        setArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tgginclude_base_list;
    }

    @Override
    protected void initView(View view) {
        // Read again on every view creation, so a recreated fragment loads the same type.
        goodsType = getArguments().getInt("GOODS_TYPE");
        listHelper = new tggRecyclerViewHelper<tggLiveGoodsTypeListEntity.GoodsInfoBean>(view) {
            @Override
            protected BaseQuickAdapter createAdapter() {
                return new BaseQuickAdapter<tggLiveGoodsTypeListEntity.GoodsInfoBean, BaseViewHolder>(
                        R.layout.tggitem_live_goods_select_type, dataList) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder helper, tggLiveGoodsTypeListEntity.GoodsInfoBean item) {
                        ImageLoader.load(mContext, (ImageView) helper.getView(R.id.iv_goods_pic), item.getImage(), R.drawable.ic_pic_default);
                        helper.setText(R.id.tv_goods_title, StringUtils.nullToEmpty(item.getSubject()));
                        helper.setText(R.id.tv_goods_price, String2SpannableStringUtil.formatMoney(item.getSalePrice()));
                        helper.setText(R.id.tv_goods_sales, "已售" + StringUtils.nullToEmpty(item.getSales_num()));
                        // The selection checkbox is hidden: a single tap picks the goods.
                        helper.setGone(R.id.cb_goods_select, false);
                    }
                };
            }

            @Override
            protected void loadData() {
                // The helper supplies the page number it wants next.
                loadGoods(getPageIndex());
            }

            @Override
            protected EmptyDataBean getEmptyDataBean() {
                // Empty state shown when no goods arrive.
                return new EmptyDataBean(5007, "暂无商品");
            }

            @Override
            protected void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
                // selectGoods ignores a null item.
                selectGoods((tggLiveGoodsTypeListEntity.GoodsInfoBean) adapter.getItem(position));
            }
        };
    }

    private void loadGoods(int page) {
        SimpleHttpCallback<tggLiveGoodsTypeListEntity> callback = new SimpleHttpCallback<tggLiveGoodsTypeListEntity>(mContext) {
            @Override
            public void success(tggLiveGoodsTypeListEntity entity) {
                super.success(entity);
                // The page's items go to the helper, which appends them to the list.
                listHelper.addData(entity.getList());
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // The helper shows the error state or ends loading for this page.
                listHelper.onError(code, msg);
            }
        };
        // 3 takes the shop list; every other value goes to the official list with the type passed
        // on. Both request 10 items per page.
        if (goodsType == 3) {
            RequestManager.liveCustomShopGoodsList("", page, 10, callback);
        } else {
            tggRequestManager.liveOfficialGoodsList("", 0, goodsType, page, 10, callback);
        }
    }

    private void selectGoods(tggLiveGoodsTypeListEntity.GoodsInfoBean goods) {
        Activity activity = getActivity();
        // A null item or a fragment no longer attached to an activity does nothing.
        if (goods == null || activity == null) {
            return;
        }
        // The goods go back under "goods_info" and the page closes, so the calling page gets them
        // in onActivityResult.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("goods_info", goods));
        activity.finish();
    }

    /**
     * Nothing to do here: loading is driven by the list helper.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void lazyInitData() {
    }
}
