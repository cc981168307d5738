/*
 * Lists favourite goods and, in manage mode, lets the user check rows and act on the checked ones.
 * The checked state lives in an identity set beside the adapter data, and convert reads both it
 * and manageMode on each bind, so every change ends in notifyDataSetChanged or remove.
 * getCheckedIds walks the data in order, which also means a checked item no longer in the data is
 * never counted.
 */
package com.jaldelio.app.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.entity.tggCommodityInfoBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * My favourites: a goods row each; in manage mode each row has a check box, and the checked goods can be deleted
 * together (by their ids).
 */
public class tggCollectCommodityAdapter extends BaseQuickAdapter<tggCommodityInfoBean, BaseViewHolder> {

    private final String keyword;
    private boolean manageMode;
    /**
     * Compared by reference, not by equals, so two beans with the same content are checked
     * separately and a replaced bean starts out unchecked.
     */
    private final Set<tggCommodityInfoBean> checked =
            Collections.newSetFromMap(new IdentityHashMap<tggCommodityInfoBean, Boolean>());

    public tggCollectCommodityAdapter(String keyword) {
        super(R.layout.tggitem_collect_commodity, new ArrayList<tggCommodityInfoBean>());
        this.keyword = keyword;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, tggCommodityInfoBean item) {
        ImageView check = helper.getView(R.id.iv_check);
        check.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        check.setSelected(checked.contains(item));
        ImageLoader.load(mContext, (ImageView) helper.getView(R.id.iv_commodity_photo), item.getPicUrl(), R.drawable.ic_pic_default);
        helper.setText(R.id.tv_commodity_name, StringUtils.nullToEmpty(item.getName()));
        helper.setText(R.id.tv_commodity_store_name, StringUtils.nullToEmpty(item.getStoreName()));
        helper.setText(R.id.tv_commodity_real_price, "¥" + StringUtils.nullToEmpty(item.getRealPrice()));
        helper.setText(R.id.tv_commodity_original_price, "¥" + StringUtils.nullToEmpty(item.getOriginalPrice()));
    }

    public boolean isManageMode() {
        return manageMode;
    }

    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
        notifyDataSetChanged();
    }

    /**
     * Toggles in one step: remove returns false when the item was absent, and only then is it
     * added, so tapping row 2 twice leaves it unchecked; a null from getItem changes nothing.
     */
    public void toggleChecked(int position) {
        tggCommodityInfoBean item = getItem(position);
        if (item != null && !checked.remove(item)) {
            checked.add(item);
        }
        notifyDataSetChanged();
    }

    public void setAllChecked(boolean allChecked) {
        checked.clear();
        if (allChecked) {
            checked.addAll(getData());
        }
        notifyDataSetChanged();
    }

    /**
     * Counts through getCheckedIds, so only checked items still in the data are counted, at the
     * cost of a full pass over the list.
     */
    public int getCheckedCount() {
        return getCheckedIds().size();
    }

    /** The ids of the checked goods, in list order. */
    public List<String> getCheckedIds() {
        List<String> ids = new ArrayList<>();
        for (tggCommodityInfoBean item : getData()) {
            if (checked.contains(item)) {
                ids.add(item.getCommodityId());
            }
        }
        return ids;
    }

    /** Takes the checked goods off the list. */
    public void removeChecked() {
        // The iterator's own remove is used so the data can shrink during the walk without
        // skipping items or throwing.
        Iterator<tggCommodityInfoBean> items = getData().iterator();
        while (items.hasNext()) {
            if (checked.contains(items.next())) {
                items.remove();
            }
        }
        checked.clear();
        notifyDataSetChanged();
    }

    /**
     * The check is forgotten before the row is removed, so the set never keeps a bean the list has
     * dropped; getItem is read while the position still points at that row.
     */
    public void removeItemAt(int position) {
        checked.remove(getItem(position));
        remove(position);
    }
}
