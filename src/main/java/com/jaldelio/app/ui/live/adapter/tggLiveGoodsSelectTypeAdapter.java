/*
 * Renders goods in the live picker and, only when selectMode is SELECT_MODE_MULTI, lets taps
 * toggle goods in and out of a selection kept by the adapter. bindData reads the mode, so
 * setSelectParams has to run before cells bind; each bind redraws the checkbox from selectedList,
 * and each toggle sends the listener a copy of the current selection.
 */
package com.jaldelio.app.ui.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.commonlib.entity.live.tggLiveGoodsTypeListEntity;
import com.commonlib.image.ImageLoader;
import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.jaldelio.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A goods list of the live goods picker: picture, title, price and sales. In select mode 1 (adding goods
 * to the live room) a tap marks or unmarks the goods and reports the marked ones.
 */
public class tggLiveGoodsSelectTypeAdapter extends RecyclerViewBaseAdapter<tggLiveGoodsTypeListEntity.GoodsInfoBean> {

    public static final int SELECT_MODE_MULTI = 1;

    public interface OnSelectedChangeListener {
        void onSelectedChange(List<tggLiveGoodsTypeListEntity.GoodsInfoBean> goodsInfoBeans);
    }

    /**
     * Survives scrolling and rebinding because checkbox state is read back from here; items are
     * matched with equals, so a bean without its own equals matches only the same object.
     */
    private final List<tggLiveGoodsTypeListEntity.GoodsInfoBean> selectedList = new ArrayList<>();
    /**
     * Stays 0 until setSelectParams, so by default no checkbox is shown and taps select nothing.
     */
    private int selectMode;
    private OnSelectedChangeListener onSelectedChangeListener;

    public tggLiveGoodsSelectTypeAdapter(Context context, List<tggLiveGoodsTypeListEntity.GoodsInfoBean> dataList) {
        super(context, R.layout.tggitem_live_goods_select_type, dataList);
    }

    /** goodsType: the list's goods (1 official, 3 my shop, 4 collected); selectMode: the page's function. */
    public void setSelectParams(int goodsType, int selectMode) {
        this.selectMode = selectMode;
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        this.onSelectedChangeListener = listener;
    }

    /** Next page. */
    public void addData(List<tggLiveGoodsTypeListEntity.GoodsInfoBean> list) {
        addDataList(list);
    }

    public void clearData() {
        setDataList(null);
    }

    @Override
    public void bindData(ViewHolder holder, final tggLiveGoodsTypeListEntity.GoodsInfoBean item) {
        ImageLoader.load(context, (ImageView) holder.getView(R.id.iv_goods_pic), item.getImage(), R.drawable.ic_pic_default);
        holder.setText(R.id.tv_goods_title, StringUtils.nullToEmpty(item.getSubject()));
        holder.setText(R.id.tv_goods_price, String2SpannableStringUtil.formatMoney(item.getSalePrice()));
        holder.setText(R.id.tv_goods_sales, "已售" + StringUtils.nullToEmpty(item.getSales_num()));
        final CheckBox checkBox = holder.getView(R.id.cb_goods_select);
        boolean multi = selectMode == SELECT_MODE_MULTI;
        checkBox.setVisibility(multi ? View.VISIBLE : View.GONE);
        // Set on every bind because cells are reused; without it a recycled checkbox would show
        // the mark of the goods it showed before.
        checkBox.setChecked(selectedList.contains(item));
        holder.setOnItemViewClickListener(multi ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns true when the goods were marked, which unmarks them; otherwise
                // they are added, e.g. tapping A twice gives [A] then [].
                if (!selectedList.remove(item)) {
                    selectedList.add(item);
                }
                checkBox.setChecked(selectedList.contains(item));
                if (onSelectedChangeListener != null) {
                    // A copy, so the listener can keep or change the list without touching the
                    // adapter's selection.
                    onSelectedChangeListener.onSelectedChange(new ArrayList<>(selectedList));
                }
            }
        } : null);
    }
}
