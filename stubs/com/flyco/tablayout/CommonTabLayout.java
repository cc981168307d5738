/*
 * Builds one equal-weight tab per entity, an icon above a single-line title, and recolours titles
 * and swaps icons whenever the selection, data or colour array changes. Unlike the library, it
 * draws no indicator, underline, divider or message badges, and it switches no fragments.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.commonlib.image.ImageLoader;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * FlycoTabLayout replacement of the maker's customised fork (small working replacement written from the app's
 * calls): a row of equally wide tabs, each an icon (resource or, in the fork, url) over a title. The fork adds a
 * selected-title colour for each tab and lets the listener keep a clicked tab from being selected.
 */
public class CommonTabLayout extends FrameLayout {

    private final LinearLayout tabsContainer;
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private ArrayList<String> textSelectColorArray;
    private int currentTab;
    private OnTabSelectListener listener;
    /**
     * These defaults are fixed here, while the library defaults to white selected titles and
     * translucent white unselected ones unless attributes set other colours.
     */
    private int textSelectColor = 0xFF333333;
    private int textUnselectColor = 0xFF999999;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The tl_ attributes in attrs are ignored here, while the library reads its colours, sizes and
     * indicator style from them.
     */
    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        if (tabEntities == null || tabEntities.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        this.tabEntities.clear();
        this.tabEntities.addAll(tabEntities);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the tab entities. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            CustomTabEntity entity = tabEntities.get(i);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            tab.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, hasIcon(entity) ? 11 : 14);
            title.setText(entity.getTabTitle());
            tab.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(tabsContainer.indexOfChild(v));
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        }
        if (currentTab >= tabEntities.size()) {
            currentTab = 0;
        }
        updateTabSelection(currentTab);
    }

    private static boolean hasIcon(CustomTabEntity entity) {
        return entity.getTabSelectedIcon() != 0 || entity.getTabUnselectedIcon() != 0
                || !TextUtils.isEmpty(entity.getTabSelectedIconUrl()) || !TextUtils.isEmpty(entity.getTabUnselectedIconUrl());
    }

    private void onTabClick(int position) {
        if (position < 0) {
            return;
        }
        if (listener != null && !listener.canSelectTab(position)) {
            return;
        }
        if (currentTab != position) {
            setCurrentTab(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else if (listener != null) {
            listener.onTabReselect(position);
        }
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            boolean selected = i == position;
            CustomTabEntity entity = tabEntities.get(i);
            LinearLayout tab = (LinearLayout) tabsContainer.getChildAt(i);
            ImageView icon = (ImageView) tab.getChildAt(0);
            TextView title = (TextView) tab.getChildAt(1);
            title.setTextColor(selected ? selectColorOf(i) : textUnselectColor);
            String url = selected ? entity.getTabSelectedIconUrl() : entity.getTabUnselectedIconUrl();
            int res = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            if (!TextUtils.isEmpty(url)) {
                icon.setVisibility(VISIBLE);
                if (!url.equals(icon.getTag())) {
                    icon.setImageDrawable(null);
                    ImageLoader.load(getContext(), icon, url);
                }
            } else if (res != 0) {
                icon.setVisibility(VISIBLE);
                icon.setImageResource(res);
            } else {
                icon.setVisibility(GONE);
            }
        }
    }

    private int selectColorOf(int position) {
        if (textSelectColorArray != null && position < textSelectColorArray.size()) {
            String color = textSelectColorArray.get(position);
            if (!TextUtils.isEmpty(color)) {
                try {
                    return Color.parseColor(color.trim());
                } catch (IllegalArgumentException ignored) {
                    // not a colour: the default one
                }
            }
        }
        return textSelectColor;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection(currentTab);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Fork: the entity of the selected tab (null when there are no tabs). */
    public CustomTabEntity getCurrentTabEntity() {
        return currentTab >= 0 && currentTab < tabEntities.size() ? tabEntities.get(currentTab) : null;
    }

    /** The icon view of a tab. */
    public ImageView getIconView(int tab) {
        // An out-of-range tab gives null here, while the library's lookup fails with a
        // NullPointerException.
        if (tab < 0 || tab >= tabsContainer.getChildCount()) {
            return null;
        }
        return (ImageView) ((LinearLayout) tabsContainer.getChildAt(tab)).getChildAt(0);
    }

    /** Fork: the selected-title colour of each tab ("#rrggbb"; empty or wrong: the default colour). */
    public void setmTextSelectColorArray(ArrayList<String> textSelectColorArray) {
        this.textSelectColorArray = textSelectColorArray;
        updateTabSelection(currentTab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
