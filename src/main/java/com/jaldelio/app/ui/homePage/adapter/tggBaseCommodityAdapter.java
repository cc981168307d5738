/*
 * Shows goods from one list as grid or list cells. getItemViewType takes each bean's own view
 * type, with 0 meaning the list-wide normalViewType that setNativeListType sets.
 * onCreateViewHolder inflates from getLayoutId, and onBindViewHolder passes through bindItem to
 * bindCommodity along with the holder's view type. Each data method changes dataList and sends the
 * matching RecyclerView notification itself.
 */
package com.jaldelio.app.ui.homePage.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.entity.tggCommodityInfoBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.util.PicSizeUtils;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.ViewHolder;
import com.jaldelio.app.AppConstants;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the home goods lists: goods cells as a grid (two a row) or a list (one a row, the server's native list
 * type 1), other cells by their own view type; a goods cell opens the commodity's details.
 */
public abstract class tggBaseCommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types for goods cells; a bean whose view type is 0 resolves to one of these.
     */
    public static final int VIEW_TYPE_LINEAR = 1;
    public static final int VIEW_TYPE_GRID = 2;

    public Context context;
    protected List<tggCommodityInfoBean> dataList;
    /**
     * Stays the grid type until setNativeListType is called.
     */
    protected int normalViewType = VIEW_TYPE_GRID;
    private final int layoutId;
    /**
     * Remains 0 until setItemSpacing is called, and is read only when sizing grid photos.
     */
    private int itemSpacing;

    public tggBaseCommodityAdapter(Context context, int layoutId, List<tggCommodityInfoBean> list) {
        this.context = context;
        this.layoutId = layoutId;
        // A given list is kept as is rather than copied, so later appends and removals also change
        // the caller's list; setDataList, by contrast, keeps a copy.
        this.dataList = list != null ? list : new ArrayList<tggCommodityInfoBean>();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = dataList.get(position).getViewType();
        // Example: a bean with view type 0 after setNativeListType(1) yields 1, the list type; a
        // non-zero bean type is returned unchanged.
        return viewType == 0 ? normalViewType : viewType;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflates getLayoutId() whatever the view type, so every cell built here uses the goods
        // layout chosen by normalViewType.
        return new ViewHolder(context, LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder is cast to the library ViewHolder, which is what createItemHolder returns.
        bindItem((ViewHolder) holder, dataList.get(position));
    }

    public void bindItem(ViewHolder holder, tggCommodityInfoBean item) {
        bindCommodity(holder, item, holder.getItemViewType());
    }

    /** The goods cell's layout for the list type. */
    protected int getLayoutId() {
        return normalViewType == VIEW_TYPE_LINEAR ? R.layout.tggitem_commodity_search_result_1 : layoutId;
    }

    /** Columns a goods cell takes of two. */
    public int getNormalSpanSize() {
        // Intended for a two-column grid: a list cell fills both columns and a grid cell fills
        // one.
        return normalViewType == VIEW_TYPE_LINEAR ? 2 : 1;
    }

    /** The server's list type (sector_info.native_list_type): 1 a list, else a grid. */
    public void setNativeListType(int nativeListType) {
        normalViewType = nativeListType == 1 ? VIEW_TYPE_LINEAR : VIEW_TYPE_GRID;
    }

    /** The gap between grid cells, in dp. */
    public void setItemSpacing(int spacingDp) {
        this.itemSpacing = spacingDp;
    }

    protected void bindCommodity(ViewHolder holder, final tggCommodityInfoBean bean, int viewType) {
        ImageView photo = holder.getView(R.id.iv_commodity_photo);
        if (viewType == VIEW_TYPE_GRID) {
            ViewGroup.LayoutParams params = photo.getLayoutParams();
            // Sets the photo height to half of the screen width minus the spacing. Example: a 1080
            // px screen with 10 dp spacing at 3x density gives (1080 - 30) / 2 = 525 px.
            params.height = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, itemSpacing)) / 2;
            photo.setLayoutParams(params);
        }
        ImageLoader.load(context, photo, PicSizeUtils.getResizedUrl(StringUtils.nullToEmpty(bean.getPicUrl())), R.drawable.ic_pic_default);
        TextView name = holder.getView(R.id.tv_commodity_name);
        name.setText(String2SpannableStringUtil.getTitleWithIcon(context, StringUtils.nullToEmpty(bean.getName()), bean.getWebType()));
        holder.setText(R.id.tv_commodity_real_price, StringUtils.nullToEmpty(bean.getRealPrice()));
        TextView originalPrice = holder.getView(R.id.tv_commodity_original_price);
        originalPrice.setText("￥" + StringUtils.nullToEmpty(bean.getOriginalPrice()));
        // setFlags replaces all of the paint's flags with the strike-through flag alone.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The coupon row shows only when the coupon parses above 0; unparsable input falls back to
        // 0.
        boolean hasCoupon = StringUtils.parseFloat(bean.getCoupon(), 0f) > 0;
        holder.setVisible(R.id.ll_commodity_coupon_view, hasCoupon ? View.VISIBLE : View.GONE);
        holder.setText(R.id.view_commodity_coupon, StringUtils.nullToEmpty(bean.getCoupon()));
        holder.setText(R.id.tv_commodity_sales, "已售" + StringUtils.formatNumber(bean.getSalesNum()));
        holder.setText(R.id.tv_commodity_store_name, StringUtils.nullToEmpty(bean.getStoreName()));
        if (AppConstants.isNonZeroValue(bean.getBrokerage())) {
            holder.setVisible(R.id.tv_commodity_brokerage, View.VISIBLE);
            // The label is the app config's fan price text, followed by "￥" and the raw brokerage
            // value.
            holder.setText(R.id.tv_commodity_brokerage, StringUtils.nullToEmpty(AppConfigManager.getInstance().getAppcfg().getFan_price_text())
                    + "￥" + bean.getBrokerage());
        } else {
            holder.setVisible(R.id.tv_commodity_brokerage, View.GONE);
        }
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageManager.openCommodityDetail(context, bean.getCommodityId(), bean);
            }
        });
    }

    public List<tggCommodityInfoBean> getDataList() {
        return dataList;
    }

    /** Replaces the cells. */
    public void setDataList(List<tggCommodityInfoBean> list) {
        // Copies the list so later edits by the caller do not reach the adapter; null gives an
        // empty list.
        dataList = list != null ? new ArrayList<>(list) : new ArrayList<tggCommodityInfoBean>();
        notifyDataSetChanged();
    }

    /** Appends cells (the next page). */
    public void addDataList(List<tggCommodityInfoBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = dataList.size();
        dataList.addAll(list);
        // Example: 20 cells plus 10 new ones notifies 10 insertions starting at position 20.
        notifyItemRangeInserted(start, list.size());
    }

    public void addItem(tggCommodityInfoBean item) {
        dataList.add(item);
        notifyItemInserted(dataList.size() - 1);
    }

    public void removeItem(int position) {
        // Positions out of range are ignored instead of throwing.
        if (position >= 0 && position < dataList.size()) {
            dataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }
}
