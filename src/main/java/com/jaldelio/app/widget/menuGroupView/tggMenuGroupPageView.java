/*
 * Shows a list of menu entries as horizontally paged grids, with a row of indicator dots under
 * them. setData splits the entries into page lists with ListUtils.splitList and a size of 8. It
 * then sizes the pager from the entry count and installs an adapter that builds one four-column
 * tggMenuGroupView per page. It also rebuilds one dot per page. The page-change listener
 * registered in initViews selects the dot whose index equals the current page, so dots and pages
 * must stay one-to-one.
 */
package com.jaldelio.app.widget.menuGroupView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.commonlib.util.ListUtils;
import com.commonlib.util.ScreenUtils;
import com.jaldelio.app.R;

import java.util.List;

public class tggMenuGroupPageView extends RelativeLayout {
    ViewPager viewPager;
    LinearLayout pointContainer;

    /**
     * Set in initViews to 5dp in pixels and used twice: as the width and height of each indicator
     * dot, and as that dot's left and right margin.
     */
    private int dotSpacing=0;

    Context context;

    public tggMenuGroupPageView(Context context) {
        super(context);
        this.context=context;
        initViews();
    }

    public tggMenuGroupPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initViews();
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout as children, so the findViewById
        // calls below can find the pager and dot container.
        LayoutInflater.from(context).inflate(R.layout.tggmenu_page_layout, this);
        viewPager = findViewById(R.id.menu_page_layout_viewPager);
        pointContainer = findViewById(R.id.menu_page_layout_point_root);


        dotSpacing = ScreenUtils.dp2px(context, 5f);

        //监听pager的改变事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            //当页面选中时触发
            @Override
            public void onPageSelected(int position) {
                //如果根容器为空，直接返回
                if (pointContainer == null) {
                    return;
                }
                // Each dot is visited and only the one at the page's index is selected. With 3
                // dots and position 2, dots 0 and 1 are deselected and dot 2 is selected.
                for (int i = 0; i < pointContainer.getChildCount(); i++) {
                    //如果更新的坐标和子View的坐标相同，则设置为选中
                    if (i == position) {
                        pointContainer.getChildAt(i).setSelected(true);
                    } else {
                        pointContainer.getChildAt(i).setSelected(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * menuBeans must not be null, because its size() is read below. The listener is handed to
     * every page grid unchanged.
     */
    public void setData(List<tggMenuGroupBean> menuBeans, tggMenuGroupView.MenuGroupViewListener listener){
        List<List<tggMenuGroupBean>> pages = ListUtils.splitList(menuBeans, 8);

        // Dots are hidden when everything fits on one eight-entry page. For example, 12 entries
        // leave the dots visible.
        if (menuBeans.size() <= 8) {
            pointContainer.setVisibility(GONE);
        } else {
            pointContainer.setVisibility(VISIBLE);
        }

        // This runs after the check above, so with 4 entries or fewer the dots end up hidden and
        // the pager gets the 80dp height. Otherwise the pager is 160dp tall.
        if (menuBeans.size() <= 4) {
            int px = ScreenUtils.dp2px(context, 80f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px);
            viewPager.setLayoutParams(params);
            pointContainer.setVisibility(GONE);
        } else {
            int px = ScreenUtils.dp2px(context, 160f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px);
            viewPager.setLayoutParams(params);
        }

        // A fresh adapter is built on every call, so the pager's pages always come from the latest
        // split.
        MenuPageViewPager menuPageViewPager = new MenuPageViewPager(pages, listener);
        viewPager.setAdapter(menuPageViewPager);


        //移除旧的点
        pointContainer.removeAllViews();
        //循环创建点加到容器
        for (int i = 0; i < pages.size(); i++) {
            //创建一个点
            View point = new View(context);
            // One dot per page. The background is applied only when there are two or more pages,
            // so a single page gets a blank dot.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSpacing, dotSpacing);
            params.setMargins(dotSpacing,0,dotSpacing,0);
            point.setLayoutParams(params);
            //多于一页时才显示点的背景
            if(pages.size()>1){
                point.setBackgroundResource(R.drawable.home_ads_indicator_dot_bg);
            }
            pointContainer.addView(point);
        }
        // With an empty list there are no pages and no dots, so getChildAt(0) would return null.
        // This guard prevents that.
        if (pages.size() > 0) {
            //默认选中第一个小圆点
            pointContainer.getChildAt(0).setSelected(true);
        }
    }

    private class MenuPageViewPager extends PagerAdapter {
        List<List<tggMenuGroupBean>> pages;
        tggMenuGroupView.MenuGroupViewListener listener;

        private MenuPageViewPager(List<List<tggMenuGroupBean>> pages, tggMenuGroupView.MenuGroupViewListener listener) {
            this.pages = pages;
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A new grid view is created per page and added to the container before it is filled.
            // The returned view itself is the key that isViewFromObject compares and destroyItem
            // removes.
            tggMenuGroupView menuGroupView = new tggMenuGroupView(context);
            container.addView(menuGroupView);
            menuGroupView.setData(pages.get(position), listener, 4);
            return menuGroupView;
        }

        //销毁条目
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
