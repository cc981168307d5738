/*
 * Renders menu entries as a RecyclerView grid, with icon size, row spacing and vertical padding
 * picked by numeric modes. Each constructor inflates the layout and finds the RecyclerView. Every
 * call to setData or setDataWithLayout then installs a new GridLayoutManager and a new adapter.
 * The inner adapter binds each entry's icon, name and click. A click goes to the given
 * MenuGroupViewListener when one is set, or otherwise to PageManager.goRoute with a route built
 * from the entry's fields.
 */
package com.jaldelio.app.widget.menuGroupView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.ScreenUtils;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;

import java.util.List;

public class tggMenuGroupView extends RelativeLayout {

    Context context;

    RecyclerView recyclerView;
    ChoicenessCommodityAdapter adapter;

    public tggMenuGroupView(Context context) {
        super(context);
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.tggmenu_gridding_layout, this);
        recyclerView = findViewById(R.id.adapter_layout_rv);
        // Nested scrolling is off, so the grid does not take part in nested scrolling with a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    public tggMenuGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.tggmenu_gridding_layout, this);
        recyclerView = findViewById(R.id.adapter_layout_rv);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Uses layoutMode 1 (40dp icons, 10dp row spacing) and paddingMode 3 (10dp above and below).
     */
    public void setData(List<tggMenuGroupBean> menuBeans, MenuGroupViewListener listener, int spanCount){
        setDataWithLayout(menuBeans, listener, spanCount, 1, 3);
    }

    public void setDataWithLayout(List<tggMenuGroupBean> menuBeans, MenuGroupViewListener listener, int spanCount, int layoutMode, int paddingMode){
        // A span count of 0 is replaced by 4. This gives GridLayoutManager a usable column count
        // and keeps the adapter's screen-width division from dividing by zero.
        if(spanCount==0){
            spanCount = 4;
        }
        int margin = CommonUtils.dip2px(getContext(),10);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ChoicenessCommodityAdapter(context, menuBeans, listener, R.layout.tggitem_menu_big, spanCount, layoutMode);
        recyclerView.setAdapter(adapter);

        int topPadding = 0;
        int bottomPadding = 0;
        // paddingMode 1 pads only the top, 2 only the bottom, and 3 both; any other value pads
        // neither. For example, mode 2 gives 0 at the top and 10dp at the bottom.
        if(paddingMode==1||paddingMode==3){
            topPadding = margin;
        }
        if(paddingMode==2||paddingMode==3){
            bottomPadding = margin;
        }

        recyclerView.setPadding(0, topPadding, 0, bottomPadding);
    }

    private class ChoicenessCommodityAdapter extends RecyclerViewBaseAdapter<tggMenuGroupBean> {
        private MenuGroupViewListener listener;
        private int spacing;
        private int spanCount;

        private int iconSize;
        public ChoicenessCommodityAdapter(Context context, List<tggMenuGroupBean> list, MenuGroupViewListener listener, int layoutId, int spanCount, int layoutMode) {
            super(context, layoutId, list);
            this.listener=listener;
            this.spanCount=spanCount;
            spacing = CommonUtils.dip2px(context,10);
            // layoutMode 3 gives 15dp row spacing with 24dp icons. Mode 2 gives 50dp icons and any
            // other mode 40dp, both with 10dp spacing.
            if(layoutMode==3){
                spacing = CommonUtils.dip2px(context,15);
                iconSize = CommonUtils.dip2px(context,24);
            }else{
                if(layoutMode==2){
                    iconSize = CommonUtils.dip2px(context,50);
                }else{
                    iconSize = CommonUtils.dip2px(context,40);
                }
            }

            // The icon is capped at the column width minus 10dp. On a 1080px screen at density 3
            // with 4 columns, the cap is 270 - 30 = 240px, so a 40dp (120px) icon keeps its size.
            int maxSizeW = ScreenUtils.getScreenWidth(context) / spanCount - CommonUtils.dip2px(context,10);
            iconSize = Math.min(iconSize, maxSizeW);
        }


        @Override
        public void bindData(ViewHolder holder, tggMenuGroupBean bean) {
            ImageView imageView = holder.getView(R.id.i_menu_icon);
            // The cast requires the icon's parent in the item layout to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = iconSize;
            layoutParams.height = iconSize;
            imageView.setLayoutParams(layoutParams);


            holder.setImageResource(R.id.i_menu_icon, bean.getIconResId());
            // A resource id of 0 means the entry has no local icon, so its image URL is loaded
            // into the same view instead.
            if (bean.getIconResId() == 0) {
                ImageLoader.load(context, holder.getView(R.id.i_menu_icon), bean.getImageUrl());
            }

            View layout = holder.getView(R.id.menu_layout);
            // Only the first row gets no top padding, which puts the spacing between rows only.
            // With spanCount 4, position 5 is row 1 and gets the spacing.
            if (holder.getAdapterPosition() / spanCount == 0) {
                layout.setPadding(0, 0, 0, 0);
            } else {
                layout.setPadding(0, spacing, 0, 0);
            }

            holder.setText(R.id.i_menu_name, bean.getName());
            holder.setOnClickListener(R.id.menu_layout, new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        // The position is read when the click happens, not when the item is bound.
                        listener.onItemClick(holder.getAdapterPosition(), bean);
                    }else{
                        PageManager.goRoute(context, new tggRouteInfoBean(bean.getType(),bean.getPage(),bean.getExtData(),bean.getPageName(),bean.getExtArray()));
                    }
                }
            });

        }

    }

    public interface MenuGroupViewListener{
        void onItemClick(int position, tggMenuGroupBean menuBean);
    }
}
