/*
 * Binds menu entries for a BaseQuickAdapter as either grid cells or list rows. The constructor
 * picks the item layout from gridMode, and convert passes every item to bindMenuItem. That method
 * sets the icon from a resource or a URL and applies an optional per-entry icon size. It also
 * shows the sub-name in grid mode and sets the name and divider line.
 */
package com.jaldelio.app.widget.mineCustomView;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.image.ImageLoader;
import com.commonlib.util.CommonUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.widget.menuGroupView.tggMenuGroupBean;

import java.util.List;

public class tggMineCustomListAdapter extends BaseQuickAdapter<tggMenuGroupBean, BaseViewHolder> {
    /**
     * Fixed at construction. It chooses both the item layout and the binding branches, so the
     * grid-only sub-name view is looked up only when the grid layout is in use.
     */
    private boolean gridMode;

    @Override
    protected void convert(BaseViewHolder holder, tggMenuGroupBean entity) {
        bindMenuItem(holder, entity);
    }

    public tggMineCustomListAdapter(boolean gridMode,@Nullable List<tggMenuGroupBean> data) {
        super(gridMode ? R.layout.tggitem_grid_mine_menu : R.layout.tggitem_list_mine_menu, data);
        this.gridMode = gridMode;
    }

    protected void bindMenuItem(BaseViewHolder holder, tggMenuGroupBean bean) {
        holder.setImageResource(R.id.i_menu_icon, bean.getIconResId());
        ImageView imageView = holder.getView(R.id.i_menu_icon);
        if (gridMode) {
            TextView sub_name=holder.getView(R.id.i_menu_sub_name);
            String str = bean.getSubName();
            // A null or empty sub-name hides the view; otherwise it is shown with that text.
            if(TextUtils.isEmpty(str)){
                sub_name.setVisibility(View.GONE);
            }else{
                sub_name.setVisibility(View.VISIBLE);
                sub_name.setText(str);
            }
        }
        // An icon resource id of 0 means the icon is loaded from the entry's image URL.
        if(bean.getIconResId()==0){
            ImageLoader.load(mContext,imageView,bean.getImageUrl());
        }
        // A non-zero iconSize is taken as dp and overrides both dimensions, so 30 becomes
        // dip2px(30) wide and high; a size of 0 keeps the layout's size. The cast needs the icon's
        // parent to be a LinearLayout.
        if (bean.getIconSize() != 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width =CommonUtils.dip2px(mContext, bean.getIconSize());
            layoutParams.height = CommonUtils.dip2px(mContext, bean.getIconSize());
            imageView.setLayoutParams(layoutParams);
        }
        holder.setText(R.id.i_menu_name, bean.getName());
        View view_line = holder.getView(R.id.view_line);
        if (gridMode) {
            view_line.setVisibility(View.VISIBLE);
        } else {
            if (holder.getAdapterPosition() == getItemCount() - 1) {
                view_line.setVisibility(View.VISIBLE);
            } else {
                view_line.setVisibility(View.VISIBLE);
            }
        }
    }
}
