/*
 * Builds and shows full-width dropdown PopupWindows under an anchor view: a commodity search
 * filter, a category grid, a two-entry sort list, a city category grid, a price-range goods filter
 * and a two-level district picker. Each show method inflates its own layout and wires click
 * handlers. Those handlers keep the live selection in the captured views and in a few manager
 * fields, and report choices through the listener interface declared just above the method. The
 * fields pinkageSelected, filterType and selectedBusinessIndex are shared by every popup shown
 * from one manager, so each new popup overwrites them from its arguments. Every show method
 * returns its window so the caller can dismiss it later.
 */
package com.jaldelio.app.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.base.tggBasePopWindowManager;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.KeyboardUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RoundGradientLinearLayout2;
import com.commonlib.widget.RoundGradientTextView2;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.classify.tggCommodityClassifyEntity;
import com.jaldelio.app.entity.meituan.BusinessListEntity;
import com.jaldelio.app.entity.meituan.CityCategoryListEntity;
import com.jaldelio.app.ui.homePage.adapter.tggCrazyTagListAdapter;
import com.jaldelio.app.widget.DoubleSlideSeekBar2;

import java.util.List;
import java.util.Map;

/**
 * Every show method uses the inherited context field to inflate layouts and read resources. One
 * instance can show several popups, but they share the mutable fields below.
 */
public class PopWindowManager extends tggBasePopWindowManager {

    public PopWindowManager(Context context) {
        super(context);
    }


    /**
     * Static factory equivalent to the constructor, so a caller can chain a show call, for example
     * create(ctx).showFilterPopWindow(...).
     */
    public static PopWindowManager create(Context context) {
        return new PopWindowManager(context);
    }

    /**
     * Callback for showCommoditySearchFilter. onDismissed is called only when the rl_dis area is
     * tapped, so a confirm produces onFilterConfirmed alone.
     */
    public interface CommoditySearchFilterPopOnClickListener {
        void onDismissed();

        void onFilterConfirmed(CommoditySearchFilterConditionBean conditionBean);
    }

    /**
     * Immutable holder for the commodity filter: two price bounds as strings plus the two toggle
     * values that the popup reads back on its next open. An empty string or "-1" in either price
     * shows as a blank field when the popup opens.
     */
    public static class CommoditySearchFilterConditionBean {
        private String minPrice;
        private String maxPrice;
        private int pinkageSelected;
        private int tmallSelected;

        public CommoditySearchFilterConditionBean(String minPrice, String maxPrice, int pinkageSelected, int tmallSelected) {
            this.minPrice = minPrice;
            this.maxPrice = maxPrice;
            this.pinkageSelected = pinkageSelected;
            this.tmallSelected = tmallSelected;
        }

        public int getPinkageSelected() {
            return pinkageSelected;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public int getTmallSelected() {
            return tmallSelected;
        }
    }

    /**
     * Live state of the pinkage toggle while the commodity filter is open: 1 when selected, 0
     * otherwise. It is a field rather than a local because the anonymous click listeners reassign
     * it, and Java lets them capture only effectively final locals.
     */
    private int pinkageSelected;
    /**
     * Live toggle value shared by two popups. In the commodity filter, 2 marks the shop toggle
     * selected and 1 unselected. In the goods filter popup, 0 means no option, 1 means
     * pop_shop_meal and 2 means pop_shop_coupon. Opening either popup overwrites it from the
     * passed bean.
     */
    private int filterType;

    /**
     * Shows the commodity filter with two price EditTexts and two toggles prefilled from
     * conditionBean. Toggle state lives in the pinkageSelected and filterType fields. Only the
     * confirm button builds a new bean, from the trimmed field text and those fields, and hands it
     * to the listener. conditionBean and listener must be non-null, since both are dereferenced
     * without checks.
     */
    public PopupWindow showCommoditySearchFilter(View view,
                                                 CommoditySearchFilterConditionBean conditionBean,
                                                 CommoditySearchFilterPopOnClickListener listener) {
        PopupWindow window = new PopupWindow(context);
        View popView = LayoutInflater.from(context).inflate(R.layout.tggpop_commodity_search_filter, null);
        TextView tv_search_reset = popView.findViewById(R.id.tv_search_reset);
        TextView tv_search_sure = popView.findViewById(R.id.tv_search_sure);
        View rl_dis = popView.findViewById(R.id.rl_dis);
        EditText pop_price_min = popView.findViewById(R.id.pop_price_min);
        EditText pop_price_max = popView.findViewById(R.id.pop_price_max);
        TextView pop_shop_tmall = popView.findViewById(R.id.pop_shop_tmall);
        TextView pop_pinkage = popView.findViewById(R.id.pop_pinkage);
        View iv_checked_pinkage = popView.findViewById(R.id.iv_checked_pinkage);
        View iv_checked_tmall = popView.findViewById(R.id.iv_checked_tmall);

        // Example: a min price of "-1" or "" leaves the field blank, while "20" is shown as 20.
        // Confirming without editing then sends "" back rather than "-1".
        if (!TextUtils.isEmpty(conditionBean.getMinPrice()) && !TextUtils.equals("-1", conditionBean.getMinPrice())) {
            pop_price_min.setText(conditionBean.getMinPrice());
        } else {
            pop_price_min.setText("");
        }

        if (!TextUtils.isEmpty(conditionBean.getMaxPrice()) && !TextUtils.equals("-1", conditionBean.getMaxPrice())) {
            pop_price_max.setText(conditionBean.getMaxPrice());
        } else {
            pop_price_max.setText("");
        }


        // Any stored value other than 2, including 0, starts the shop toggle unselected. A first
        // tap then sets 2 and a second tap sets 1, so it never returns to 0.
        filterType = conditionBean.getTmallSelected();
        if (filterType == 2) {
            setToggleStyle(pop_shop_tmall, iv_checked_tmall, true);
        } else {
            setToggleStyle(pop_shop_tmall, iv_checked_tmall, false);
        }
        pop_shop_tmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filterType == 2) {
                    filterType = 1;
                    setToggleStyle(pop_shop_tmall, iv_checked_tmall, false);
                } else {
                    filterType = 2;
                    setToggleStyle(pop_shop_tmall, iv_checked_tmall, true);
                }
            }
        });


        // Only 1 counts as selected here. Any other stored value starts unselected, and the first
        // tap sets 1.
        pinkageSelected = conditionBean.getPinkageSelected();
        if (pinkageSelected == 1) {
            setToggleStyle(pop_pinkage, iv_checked_pinkage, true);
        } else {
            setToggleStyle(pop_pinkage, iv_checked_pinkage, false);
        }

        pop_pinkage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pinkageSelected == 1) {
                    pinkageSelected = 0;
                    setToggleStyle(pop_pinkage, iv_checked_pinkage, false);
                } else {
                    pinkageSelected = 1;
                    setToggleStyle(pop_pinkage, iv_checked_pinkage, true);
                }
            }
        });

        // Tapping rl_dis closes without confirming. The soft keyboard is hidden for both EditTexts
        // before the window goes away, because either could hold input focus in this focusable
        // window.
        rl_dis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(pop_price_min);
                KeyboardUtils.hideSoftInput(pop_price_max);
                window.dismiss();
                listener.onDismissed();
            }
        });

        // Reset only clears the views and fields and reports nothing. The listener learns of it
        // only if confirm is tapped afterwards, so closing through rl_dis after a reset leaves the
        // caller's conditions unchanged.
        tv_search_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_price_min.setText("");
                pop_price_max.setText("");


                filterType = 1;
                setToggleStyle(pop_shop_tmall, iv_checked_tmall, false);


                pinkageSelected = 0;
                setToggleStyle(pop_pinkage, iv_checked_pinkage, false);
            }
        });

        tv_search_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String minPrice = pop_price_min.getText().toString().trim();
                String maxPrice = pop_price_max.getText().toString().trim();
                // filterType is passed as the bean's fourth argument. The value read back on the
                // next open is therefore the live shop toggle value: 1 or 2, or the original value
                // if the toggle was never tapped or reset.
                CommoditySearchFilterConditionBean bean = new CommoditySearchFilterConditionBean(minPrice, maxPrice, pinkageSelected, filterType);
                // The listener is notified before the keyboard is hidden and the window dismissed.
                // No onDismissed follows, since this window has no dismiss listener.
                listener.onFilterConfirmed(bean);
                KeyboardUtils.hideSoftInput(pop_price_min);
                KeyboardUtils.hideSoftInput(pop_price_max);
                window.dismiss();
            }
        });

        // A fully transparent background drawable is set. Focusable plus INPUT_METHOD_NEEDED lets
        // the price fields receive the soft keyboard, and SOFT_INPUT_ADJUST_PAN pans the window
        // rather than resizing it.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setContentView(popView);
        window.setFocusable(true);
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setOutsideTouchable(false);
        // MATCH_PARENT fills the screen below API 24. On API 24 and above, showAsDropDownAdjusted
        // replaces the height.
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        showAsDropDownAdjusted(window, view);
        return window;
    }

    /**
     * Styles one toggle so that the check view's visibility and the TextView's background and text
     * colour always change together. Callers pass only the selection flag.
     */
    private void setToggleStyle(TextView textView, View view, boolean select) {
        if (select) {
            view.setVisibility(View.VISIBLE);
            textView.setBackgroundResource(R.drawable.round_shape_custom_type_bt_bg_yellow);
            textView.setTextColor(ColorUtils.parseColor("#ff4f11"));
        } else {
            view.setVisibility(View.GONE);
            textView.setBackgroundResource(R.drawable.round_shape_custom_type_bt_bg);
            textView.setTextColor(context.getResources().getColor(R.color.text_black));
        }
    }


    /**
     * Callback for showClassicPopWindow. onDismissed fires on every dismissal, including the one
     * that follows onItemSelected.
     */
    public interface ClassicPopWindowOnClickListener {
        void onDismissed();

        void onItemSelected(int postion, tggCommodityClassifyEntity.BigCommodityInfo bigCommodityInfo);
    }

    /**
     * Shows the category list in a four-column grid, with selectedPosition highlighted through
     * tggCrazyTagListAdapter. A tap highlights the item, reports its position and entity, and
     * closes the window. listener may be null; then taps only move the highlight, and the window
     * stays open until rl_dis or an outside touch closes it.
     */
    public PopupWindow showClassicPopWindow(View view,
                                            List<tggCommodityClassifyEntity.BigCommodityInfo> bigCommodityInfoList,
                                            int selectedPosition,
                                            ClassicPopWindowOnClickListener listener) {
        PopupWindow window = new PopupWindow(context);
        View popView = LayoutInflater.from(context).inflate(R.layout.tggpop_crazy_buy_classic, null);
        RecyclerView recyclerView = popView.findViewById(R.id.recyclerView);
        View rl_dis = popView.findViewById(R.id.rl_dis);
        rl_dis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        tggCrazyTagListAdapter adapter = new tggCrazyTagListAdapter(bigCommodityInfoList);
        recyclerView.setAdapter(adapter);
        adapter.setSelectedPosition(selectedPosition);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The entity is read from the adapter's own data, so it matches the row that was
                // tapped.
                tggCommodityClassifyEntity.BigCommodityInfo bigCommodityInfo = (tggCommodityClassifyEntity.BigCommodityInfo) quickAdapter.getItem(position);
                adapter.setSelectedPosition(position);
                // Order seen by the listener: onItemSelected runs first, and dismiss then triggers
                // onDismissed through the dismiss listener below.
                if (listener != null) {
                    listener.onItemSelected(position, bigCommodityInfo);
                    window.dismiss();
                }
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismissed();
                }
            }
        });
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setContentView(popView);
        window.setFocusable(true);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setOutsideTouchable(true);
        showAsDropDownAdjusted(window, view);
        return window;
    }

    /**
     * Callback for showFilterPopWindow. onSortSelected receives 1 or 2, the same codes the sort
     * argument uses.
     */
    public interface FilterPopWindowOnClickListener {
        void onDismissed();

        void onSortSelected(int postion);
    }

    /**
     * Shows a two-entry sort list. sort 1 highlights tv_sort_all, 2 highlights
     * tv_sort_commission_per_high, 0 clears both, and any other value leaves the layout's own
     * styling. sort is captured, so each click compares against the value the popup was opened
     * with, not against an earlier tap.
     */
    public PopupWindow showFilterPopWindow(View view,
                                           int sort,
                                           FilterPopWindowOnClickListener listener) {
        PopupWindow window = new PopupWindow(context);
        View popView = LayoutInflater.from(context).inflate(R.layout.tggpop_filter_sort, null);
        View rl_dis = popView.findViewById(R.id.rl_dis);
        rl_dis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        TextView tv_sort_all = popView.findViewById(R.id.tv_sort_all);
        TextView tv_sort_commission_per_high = popView.findViewById(R.id.tv_sort_commission_per_high);
        switch (sort) {
            case 0:
                setSortTextStyle(tv_sort_all, false);
                setSortTextStyle(tv_sort_commission_per_high, false);
                break;
            case 1:
                setSortTextStyle(tv_sort_all, true);
                setSortTextStyle(tv_sort_commission_per_high, false);
                break;
            case 2:
                setSortTextStyle(tv_sort_all, false);
                setSortTextStyle(tv_sort_commission_per_high, true);
                break;
            default:
                break;
        }
        tv_sort_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window is dismissed before anything else, so onDismissed reaches the
                // listener before onSortSelected. Tapping the already active entry (sort == 1)
                // only closes the popup.
                window.dismiss();
                if (sort == 1) {
                    return;
                }
                setSortTextStyle(tv_sort_all, true);
                setSortTextStyle(tv_sort_commission_per_high, false);
                if (listener != null) {
                    listener.onSortSelected(1);
                }
            }
        });
        tv_sort_commission_per_high.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                // Same pattern with code 2: close first, then skip the callback when 2 is already
                // the active sort.
                if (sort == 2) {
                    return;
                }
                setSortTextStyle(tv_sort_all, false);
                setSortTextStyle(tv_sort_commission_per_high, true);
                if (listener != null) {
                    listener.onSortSelected(2);
                }
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismissed();
                }
            }
        });
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setContentView(popView);
        window.setFocusable(true);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setOutsideTouchable(true);
        showAsDropDownAdjusted(window, view);
        return window;
    }

    /**
     * Marks a sort entry active or inactive. Active gets #333333 bold text and the
     * tggic_search_sort_right drawable on its left; inactive gets #333334 regular text and no
     * drawable. A null view is ignored.
     */
    private void setSortTextStyle(TextView tv_view, boolean click) {
        if (tv_view == null) {
            return;
        }
        // The two colours differ by one in the blue channel. Bold text and the drawable therefore
        // carry the visible difference between the states.
        String colorStr = click ? "#333333" : "#333334";
        tv_view.setTextColor(ColorUtils.parseColor(colorStr));
        tv_view.getPaint().setFakeBoldText(click);
        if (click) {
            // Bounds are half the intrinsic size, so a 48 by 48 pixel drawable is drawn at 24 by
            // 24. setCompoundDrawables draws each drawable at the bounds it already has.
            Drawable drawable = tv_view.getContext().getResources().getDrawable(R.drawable.tggic_search_sort_right);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
            tv_view.setCompoundDrawables(drawable, null, null, null);
        } else {
            tv_view.setCompoundDrawables(null, null, null, null);
        }
    }

    // 7.0及以上把弹窗高度限制为锚点下方的剩余空间
    private void showAsDropDownAdjusted(PopupWindow window, View view) {
        // The height becomes the distance from the anchor's visible bottom to the bottom of the
        // display. Example: a display height of 2400 and an anchor rect.bottom of 500 give a 1900
        // pixel window. An Activity context uses getRealMetrics, which counts the system bars; any
        // other context uses the resource display metrics.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            if (context instanceof Activity) {
                DisplayMetrics metrics = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                window.setHeight(metrics.heightPixels - rect.bottom);
            } else {
                window.setHeight(view.getResources().getDisplayMetrics().heightPixels - rect.bottom);
            }
            window.showAsDropDown(view);
        } else {
            // Below API 24 the MATCH_PARENT height set by the caller is kept.
            window.showAsDropDown(view);
        }
    }

    /**
     * Callback for the city category popup. onDismissed follows every dismissal, including the one
     * after onCategorySelected.
     */
    public interface MeituanClassifySelectListener {
        void onDismissed();

        void onCategorySelected(CityCategoryListEntity.CategoriesBean itemBean);
    }


    /**
     * Grid adapter for city categories. As an inner class it can read the manager's context and
     * the normalColor and selectedColor fields. The highlight comes from each entity's checked
     * flag, which the show method sets before the adapter binds.
     */
    public class MeituanClassifyAdapter extends BaseQuickAdapter<CityCategoryListEntity.CategoriesBean, BaseViewHolder> {


        public MeituanClassifyAdapter(@Nullable List<CityCategoryListEntity.CategoriesBean> data) {
            super(R.layout.pop_item_meituan_classify, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CityCategoryListEntity.CategoriesBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, CityCategoryListEntity.CategoriesBean itemBean) {
            TextView tv_goodsType = (TextView) helper.getView(R.id.tv_goodsType);
            RoundGradientLinearLayout2 ll_goods_type_root = (RoundGradientLinearLayout2) helper.getView(R.id.ll_goods_type_root);
            tv_goodsType.setText(itemBean.getName());
            if (itemBean.isChecked()) {
                tv_goodsType.setTextColor(ColorUtils.parseColor("#FF8000"));
                ll_goods_type_root.setGradientColor(selectedColor);
            } else {
                tv_goodsType.setTextColor(PopWindowManager.this.context.getResources().getColor(R.color.text_gray));
                ll_goods_type_root.setGradientColor(normalColor);
            }
        }
    }

    /**
     * Unselected and selected background colours, shared by the city category grid, the goods
     * filter chips and the left district list. As instance field initialisers they run before the
     * constructor body finishes, so they are set before any show method can run.
     */
    private int normalColor = ColorUtils.parseColor("#F5F5F5");
    private int selectedColor = ColorUtils.parseColor("#FFF2E5");

    /**
     * Shows city categories in a four-column grid and marks the entry whose name equals item. item
     * must be non-null, because equals is called on it. Tapping a chip reports that entity and
     * closes the window, which then triggers onDismissed. The window is not focusable and outside
     * touches are off, so rl_dis is the way to close it without choosing.
     */
    public PopupWindow showMeituanClassifyPopWindow(View view,
                                                    String item,
                                                    List<CityCategoryListEntity.CategoriesBean> goodsTypeEntityList,
                                                    MeituanClassifySelectListener listener) {

        PopupWindow window = new PopupWindow(context);
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_meituan_classify, null);
        // This writes the checked flag into the caller's own entities, so every entity is reset on
        // each open. An item that matches no name leaves nothing highlighted, and entries with
        // duplicate names are all highlighted.
        for (int i = 0; i < goodsTypeEntityList.size(); i++) {
            CityCategoryListEntity.CategoriesBean entity = goodsTypeEntityList.get(i);
            entity.setChecked(item.equals(entity.getName()));
        }
        View rl_dis = popView.findViewById(R.id.rl_dis);
        RecyclerView mRecyclerView = popView.findViewById(R.id.order_goods_type_recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        MeituanClassifyAdapter adapter = new MeituanClassifyAdapter(goodsTypeEntityList);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // The entity comes from goodsTypeEntityList by position, the same list that
                    // was given to the adapter.
                    listener.onCategorySelected(goodsTypeEntityList.get(position));
                }
                window.dismiss();
            }
        });

        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setContentView(popView);
        window.setFocusable(false);
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setOutsideTouchable(false);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rl_dis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismissed();
                }
            }
        });
        // Same height rule as showAsDropDownAdjusted, except that the resource display metrics are
        // used even when the context is an Activity.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            window.setHeight(view.getResources().getDisplayMetrics().heightPixels - rect.bottom);
            window.showAsDropDown(view);
        } else {
            window.showAsDropDown(view);
        }
        return window;
    }

    /**
     * Callback for the goods filter popup. onFilterConfirmed is always followed by onDismissed,
     * because confirm dismisses the window.
     */
    public interface MeituanGoodsFilterPopOnClickListener {
        void onDismissed();

        void onFilterConfirmed(MeituanGoodsFilterConditionBean bean);
    }


    /**
     * Holder for the goods filter: two price bounds as strings, and filterType with 0 for no
     * option, 1 for pop_shop_meal and 2 for pop_shop_coupon. On input, an empty string or "-1"
     * selects the default bound. On output, an empty string means the bound was left at its
     * default.
     */
    public static class MeituanGoodsFilterConditionBean {
        private String priceMin;
        private String priceMax;
        private int filterType;


        public MeituanGoodsFilterConditionBean(String priceMin, String priceMax, int filterType) {
            this.priceMin = priceMin;
            this.priceMax = priceMax;
            this.filterType = filterType;
        }

        public String getPriceMin() {
            return priceMin;
        }

        public String getPriceMax() {
            return priceMax;
        }

        public int getFilterType() {
            return filterType;
        }
    }

    /**
     * Shows a price-range filter driven by a DoubleSlideSeekBar2 whose default bounds are 0 and
     * 1000, plus two mutually exclusive option chips. The price TextViews mirror the slider and
     * are the only values read on confirm; the chip state lives in the filterType field.
     * conditionBean and listener must be non-null.
     */
    public PopupWindow showMeituanGoodsFilterPopWindow(View view,
                                                       MeituanGoodsFilterConditionBean conditionBean,
                                                       MeituanGoodsFilterPopOnClickListener listener) {
        PopupWindow window = new PopupWindow(context);
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_meituan_goods_filter, null);
        TextView tv_search_reset = popView.findViewById(R.id.tv_search_reset);
        TextView tv_search_sure = popView.findViewById(R.id.tv_search_sure);
        View rl_dis = popView.findViewById(R.id.rl_dis);
        RoundGradientTextView2 pop_shop_meal = popView.findViewById(R.id.pop_shop_meal);
        RoundGradientTextView2 pop_shop_coupon = popView.findViewById(R.id.pop_shop_coupon);
        TextView pop_price_min = popView.findViewById(R.id.pop_price_min);
        TextView pop_price_max = popView.findViewById(R.id.pop_price_max);
        DoubleSlideSeekBar2 doubleslide_withrule = popView.findViewById(R.id.doubleslide_withrule);
        // Every slider move rewrites both labels as whole numbers, so 49.7 becomes "49". A bound
        // at its default value is grey #999999: 0 for the min, and 1000 or 0 for the max. Any
        // other value is orange #FF8000.
        doubleslide_withrule.setOnRangeListener(new DoubleSlideSeekBar2.onRangeListener() {
            @Override
            public void onRange(float minValue, float maxValue) {
                pop_price_min.setText("" + (int) minValue);
                pop_price_max.setText("" + (int) maxValue);
                if (minValue == 0) {
                    pop_price_min.setTextColor(ColorUtils.parseColor("#999999"));
                } else {
                    pop_price_min.setTextColor(ColorUtils.parseColor("#FF8000"));
                }
                if (maxValue == 1000 || maxValue == 0) {
                    pop_price_max.setTextColor(ColorUtils.parseColor("#999999"));
                } else {
                    pop_price_max.setTextColor(ColorUtils.parseColor("#FF8000"));
                }
            }
        });

        int selectedTextColor = ColorUtils.parseColor("#FF8000");

        // Missing or "-1" bounds become "0" and "1000", so the labels and the slider always start
        // from numbers.
        if (!TextUtils.isEmpty(conditionBean.getPriceMin()) && !TextUtils.equals("-1", conditionBean.getPriceMin())) {
            pop_price_min.setText(conditionBean.getPriceMin());
        } else {
            pop_price_min.setText("0");
        }

        if (!TextUtils.isEmpty(conditionBean.getPriceMax()) && !TextUtils.equals("-1", conditionBean.getPriceMax())) {
            pop_price_max.setText(conditionBean.getPriceMax());
        } else {
            pop_price_max.setText("1000");
        }

        // The labels are converted back to ints, with 0 and 1000 passed as the second arguments,
        // matching the defaults written just above. They are then pushed to the slider and
        // coloured by the same rule as onRange.
        int minValue = StringUtils.toInt(pop_price_min.getText().toString(), 0);
        int maxValue = StringUtils.toInt(pop_price_max.getText().toString(), 1000);

        doubleslide_withrule.setRangeValues(minValue, maxValue);
        if (minValue == 0) {
            pop_price_min.setTextColor(ColorUtils.parseColor("#999999"));
        } else {
            pop_price_min.setTextColor(ColorUtils.parseColor("#FF8000"));
        }
        if (maxValue == 1000 || maxValue == 0) {
            pop_price_max.setTextColor(ColorUtils.parseColor("#999999"));
        } else {
            pop_price_max.setTextColor(ColorUtils.parseColor("#FF8000"));
        }

        // Only 1 and 2 restyle the chips here. Any other value leaves both with the layout's
        // default look.
        filterType = conditionBean.getFilterType();
        if (filterType == 1) {
            pop_shop_meal.setGradientColor(selectedColor);
            pop_shop_coupon.setGradientColor(normalColor);
            pop_shop_meal.setTextColor(selectedTextColor);
            pop_shop_coupon.setTextColor(context.getResources().getColor(R.color.text_black));
        } else if (filterType == 2) {
            pop_shop_meal.setGradientColor(normalColor);
            pop_shop_coupon.setGradientColor(selectedColor);
            pop_shop_meal.setTextColor(context.getResources().getColor(R.color.text_black));
            pop_shop_coupon.setTextColor(selectedTextColor);
        }

        // Tapping the active chip clears filterType to 0. Tapping an inactive chip selects it and
        // resets the other one, so at most one option is active at a time.
        pop_shop_meal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filterType == 1) {
                    filterType = 0;
                    pop_shop_meal.setGradientColor(normalColor);
                    pop_shop_meal.setTextColor(context.getResources().getColor(R.color.text_black));
                } else {
                    filterType = 1;
                    pop_shop_meal.setGradientColor(selectedColor);
                    pop_shop_coupon.setGradientColor(normalColor);
                    pop_shop_meal.setTextColor(selectedTextColor);
                    pop_shop_coupon.setTextColor(context.getResources().getColor(R.color.text_black));
                }
            }
        });

        pop_shop_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filterType == 2) {
                    filterType = 0;
                    pop_shop_coupon.setGradientColor(normalColor);
                    pop_shop_coupon.setTextColor(context.getResources().getColor(R.color.text_black));
                } else {
                    filterType = 2;
                    pop_shop_meal.setGradientColor(normalColor);
                    pop_shop_coupon.setGradientColor(selectedColor);
                    pop_shop_meal.setTextColor(context.getResources().getColor(R.color.text_black));
                    pop_shop_coupon.setTextColor(selectedTextColor);
                }
            }
        });

        rl_dis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });

        // Reset returns the labels, slider, colours and chips to their defaults but reports
        // nothing. The listener only sees the change if confirm is tapped.
        tv_search_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_price_min.setText("0");
                pop_price_max.setText("1000");
                doubleslide_withrule.setRangeValues(0, 1000);
                pop_price_min.setTextColor(ColorUtils.parseColor("#999999"));
                pop_price_max.setTextColor(ColorUtils.parseColor("#999999"));

                filterType = 0;
                pop_shop_meal.setTextColor(context.getResources().getColor(R.color.text_black));
                pop_shop_coupon.setTextColor(context.getResources().getColor(R.color.text_black));
                pop_shop_meal.setGradientColor(normalColor);
                pop_shop_coupon.setGradientColor(normalColor);
            }
        });

        tv_search_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Default bounds are reported as empty strings. Example: labels 0 and 1000 give
                // ("", ""), labels 50 and 300 give ("50", "300"), and a max of 0 is also sent as
                // empty.
                String minPrice = pop_price_min.getText().toString().trim();
                String maxPrice = pop_price_max.getText().toString().trim();
                minPrice = minPrice.equals("0") ? "" : minPrice;
                maxPrice = maxPrice.equals("1000") || maxPrice.equals("0") ? "" : maxPrice;
                MeituanGoodsFilterConditionBean bean = new MeituanGoodsFilterConditionBean(minPrice, maxPrice, filterType);
                listener.onFilterConfirmed(bean);
                window.dismiss();
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismissed();
                }
            }
        });
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setContentView(popView);
        // The window is not focusable; the price views here are TextViews fed by the slider, not
        // EditTexts.
        window.setFocusable(false);
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setOutsideTouchable(false);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            window.setHeight(view.getResources().getDisplayMetrics().heightPixels - rect.bottom);
            window.showAsDropDown(view);
        } else {
            window.showAsDropDown(view);
        }
        return window;
    }

    /**
     * Callback for the district picker. pos1 and pos2 are the left and right list positions of the
     * chosen entry, in the same form the show method takes as its pos1 and pos2 arguments.
     */
    public interface MeituanBusinessSelectListener {
        void onDismissed();

        void onBusinessSelected(BusinessListEntity.DistrictInfosBean districtInfosBean, int pos1, int pos2);
    }

    /**
     * Left-hand adapter of the district picker. selectedPosition is 0 until it is set. The
     * matching row gets orange text on a white background, and every other row gets normalColor.
     * setSelectedPosition rebinds every row.
     */
    public class MeituanBusinessAdapter1 extends BaseQuickAdapter<BusinessListEntity.DistrictInfosBean, BaseViewHolder> {

        int selectedPosition;

        public MeituanBusinessAdapter1(@Nullable List<BusinessListEntity.DistrictInfosBean> data) {
            super(R.layout.pop_item_meituan_business1, data);
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, BusinessListEntity.DistrictInfosBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, BusinessListEntity.DistrictInfosBean itemBean) {
            TextView tv_business_key = helper.getView(R.id.tv_business_key);
            LinearLayout ll_business_root = helper.getView(R.id.ll_business_root);
            tv_business_key.setText(itemBean.getName());
            if (helper.getAdapterPosition() == selectedPosition) {
                tv_business_key.setTextColor(ColorUtils.parseColor("#FF8000"));
                ll_business_root.setBackgroundColor(ColorUtils.parseColor("#FFFFFF"));
            } else {
                tv_business_key.setTextColor(PopWindowManager.this.context.getResources().getColor(R.color.text_black));
                ll_business_root.setBackgroundColor(normalColor);
            }
        }
    }

    /**
     * Right-hand adapter. It uses the same selection rule as the left-hand adapter, but only the
     * text colour changes. A selectedPosition of -1 matches no adapter position, so no row is
     * highlighted.
     */
    public class MeituanBusinessAdapter2 extends BaseQuickAdapter<BusinessListEntity.DistrictInfosBean, BaseViewHolder> {

        int selectedPosition;

        public MeituanBusinessAdapter2(@Nullable List<BusinessListEntity.DistrictInfosBean> data) {
            super(R.layout.pop_item_meituan_business2, data);
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, BusinessListEntity.DistrictInfosBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, BusinessListEntity.DistrictInfosBean itemBean) {
            TextView tv_business_key = helper.getView(R.id.tv_business_key);
            LinearLayout ll_business_root = helper.getView(R.id.ll_business_root);
            tv_business_key.setText(itemBean.getName());
            if (helper.getAdapterPosition() == selectedPosition) {
                tv_business_key.setTextColor(ColorUtils.parseColor("#FF8000"));
            } else {
                tv_business_key.setTextColor(PopWindowManager.this.context.getResources().getColor(R.color.text_black));
            }
        }
    }

    /**
     * Index of the left-list group that the right list currently shows. It is read when a right
     * row is tapped, so the callback can report which group the child came from.
     */
    int selectedBusinessIndex;

    /**
     * Shows a two-level picker: data1 fills the left list, and data2 maps each left entry's id to
     * the children shown on the right. pos1 must be a valid index into data1. If data2 has no
     * entry for that id, data2.get returns null and the right adapter receives that null. Example:
     * pos1 2 and pos2 0 highlight left row 2 and the first child of data1.get(2)'s group.
     */
    public PopupWindow showMeituanBusinessPopWindow(View view,
                                                    String selectItem,
                                                    int pos1,
                                                    int pos2,
                                                    List<BusinessListEntity.DistrictInfosBean> data1,
                                                    Map<String, List<BusinessListEntity.DistrictInfosBean>> data2,
                                                    MeituanBusinessSelectListener listener) {

        PopupWindow window = new PopupWindow(context);
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_meituan_business, null);
        View rl_dis = popView.findViewById(R.id.rl_dis);

        RecyclerView business_one_recyclerView = popView.findViewById(R.id.business_one_recyclerView);
        LinearLayoutManager manager1 = new LinearLayoutManager(context);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        business_one_recyclerView.setLayoutManager(manager1);
        MeituanBusinessAdapter1 adapter1 = new MeituanBusinessAdapter1(data1);
        business_one_recyclerView.setAdapter(adapter1);
        adapter1.setSelectedPosition(pos1);
        selectedBusinessIndex = pos1;

        RecyclerView business_two_recyclerView = popView.findViewById(R.id.business_two_recyclerView);
        LinearLayoutManager manager2 = new LinearLayoutManager(context);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        business_two_recyclerView.setLayoutManager(manager2);
        List<BusinessListEntity.DistrictInfosBean> data2Child = data2.get(data1.get(pos1).getId());
        MeituanBusinessAdapter2 adapter2 = new MeituanBusinessAdapter2(data2Child);
        business_two_recyclerView.setAdapter(adapter2);
        adapter2.setSelectedPosition(pos2);

        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Switching groups swaps the right list's data and clears its highlight with -1,
                // so no child stays marked from the previous group. Example: after tapping left
                // row 0 and then right row 3, the listener receives (child, 0, 3).
                selectedBusinessIndex = position;
                String groupId = data1.get(position).getId();
                List<BusinessListEntity.DistrictInfosBean> childGroup = data2.get(groupId);
                adapter2.setNewData(childGroup);
                adapter1.setSelectedPosition(position);
                adapter2.setSelectedPosition(-1);
            }
        });

        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // The child is read from the adapter's current data, which is the group
                    // swapped in by the last left tap, or data2Child if the left list was never
                    // tapped.
                    List<BusinessListEntity.DistrictInfosBean> childGroup = adapter.getData();
                    listener.onBusinessSelected(childGroup.get(position), selectedBusinessIndex, position);
                }
                // Dismiss runs whether or not a listener exists, and it triggers onDismissed after
                // onBusinessSelected.
                window.dismiss();
            }
        });

        rl_dis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismissed();
                }
            }
        });
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setContentView(popView);
        window.setFocusable(false);
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setOutsideTouchable(false);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Same height rule as the city category popup: on API 24 and above, the space remaining
        // below the anchor, taken from the resource display metrics.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            window.setHeight(view.getResources().getDisplayMetrics().heightPixels - rect.bottom);
            window.showAsDropDown(view);
        } else {
            window.showAsDropDown(view);
        }
        return window;
    }


}
