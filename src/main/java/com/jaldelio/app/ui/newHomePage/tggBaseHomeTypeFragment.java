/*
 * Lays out the home modules from the app config as views appended one after another to a
 * LinearLayout. The grid modules and the placeholders first add a gap of their margin and then
 * their content. The banner keeps one BannerColor per page and passes page turns to the abstract
 * onPageSelected for subclasses. Icon menus, posters and pictures all go through one grid builder,
 * which packs entries into rows of equal-width cells that open their route through PageManager.
 * The hosting home page is found through getParentFragment and may be absent.
 */
package com.jaldelio.app.ui.newHomePage;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.commonlib.base.tggBasePageFragment;
import com.commonlib.entity.common.tggImageEntity;
import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.ShipImageViewPager;
import com.jaldelio.app.manager.PageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a home page's first tab (classic tggHomeTypeFragment, new-style tggHomeNewTypeFragment): builds the
 * home modules the app config lists (header icons, banner, icon grids, pictures) and drives its home page's
 * header (tggBaseHomePageFragment) with the banner's colours.
 * Modules whose content comes from requests no first-commit screen makes (hot recommend, seckill, hot goods,
 * broadcast, douquan, movie, category slide, custom link) keep their place only (their top margin).
 */
public abstract class tggBaseHomeTypeFragment extends tggBasePageFragment {

    /**
     * The number of icons per row in both icon menus, eye and eye_slide.
     */
    private static final int EYE_COLUMNS = 5;

    /**
     * Set in initView, so it stays 0 until the base initView has run.
     */
    protected int statusBarHeight;
    /** The banner's header colours, one per banner page. */
    protected List<BannerColor> bannerColorList = new ArrayList<>();

    @Override
    protected void initView(View view) {
        statusBarHeight = ScreenUtils.getStatusBarHeight(mContext);
    }

    /** Back to the first of the tab's own tabs. */
    public abstract void resetTabs();

    /** The banner turned to position. */
    protected abstract void onPageSelected(int position);

    /** The home page that hosts this tab, or null. */
    protected tggBaseHomePageFragment getHomePage() {
        Fragment parent = getParentFragment();
        // Null when the tab has no parent fragment or its parent is another kind of fragment, so
        // every caller must check before driving the header.
        return parent instanceof tggBaseHomePageFragment ? (tggBaseHomePageFragment) parent : null;
    }

    /** "header": the first two entries are the icons left and right of the search box. */
    protected void addHeader(List<tggRouteInfoBean> list) {
        tggBaseHomePageFragment homePage = getHomePage();
        if (homePage == null) {
            return;
        }
        // Only the first two entries are used; with a single entry only the left icon is set.
        for (int i = 0; i < list.size() && i < 2; i++) {
            tggRouteInfoBean route = list.get(i);
            if (i == 0) {
                homePage.showHeadLeftIcon(route.getName(), route.getImage_full(), route);
            } else {
                homePage.showHeadRightIcon(route.getName(), route.getImage_full(), route);
            }
        }
    }

    /** "focus": the banner; each page opens its route and gives the header its colours. */
    protected void addFocus(final List<tggRouteInfoBean> list, LinearLayout layout) {
        // Cleared first so a rebuilt banner never keeps the previous config's colours. An empty
        // list leaves the colour list empty and adds no banner.
        bannerColorList.clear();
        if (list.isEmpty()) {
            return;
        }
        // Colour fallbacks: a page's focus_color falls back to the template start colour, and that
        // falls back to white. focus_other_color falls back to the template end colour, which
        // falls back to the start colour.
        int defStart = ColorUtils.parseColor(AppConfigManager.getInstance().getAppcfg().getTemplate_color_start(), Color.WHITE);
        int defEnd = ColorUtils.parseColor(AppConfigManager.getInstance().getAppcfg().getTemplate_color_end(), defStart);
        List<tggImageEntity> images = new ArrayList<>();
        for (tggRouteInfoBean route : list) {
            images.add(new tggImageEntity(route.getImage_full()));
            // images and bannerColorList grow in the same loop, so index i in each belongs to
            // banner page i.
            bannerColorList.add(new BannerColor(ColorUtils.parseColor(route.getFocus_color(), defStart),
                    ColorUtils.parseColor(route.getFocus_other_color(), defEnd)));
        }
        int side = CommonUtils.dip2px(mContext, 12);
        ShipImageViewPager banner = new ShipImageViewPager(mContext);
        // The height is 2/5 of the width left inside the 12 dp side margins. On a 1080 px screen
        // at 3x density, side is 36 px and the height is (1080-72)*2/5 = 403 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (ScreenUtils.getScreenWidth(mContext) - 2 * side) * 2 / 5);
        params.setMargins(side, CommonUtils.dip2px(mContext, 10), side, 0);
        layout.addView(banner, params);
        banner.setImageCycleViewScrollListener(new ShipImageViewPager.ImageCycleViewScrollListener() {
            @Override
            public void onPageSelected(int position) {
                // The outer class must be named here: the listener has its own onPageSelected, and
                // an unqualified call would call itself.
                tggBaseHomeTypeFragment.this.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int currentPosition, int nextPosition, float positionOffset) {
            }
        });
        banner.setImageResources(8, images, new ShipImageViewPager.ImageCycleViewListener() {
            @Override
            public void onImageClick(int position, View imageView) {
                // list is final so that this listener can read it; position picks the route of the
                // tapped page.
                PageManager.goRoute(mContext, list.get(position));
            }
        });
        // Applies the first page's colours right away instead of waiting for the banner's first
        // turn.
        onPageSelected(0);
    }

    /** "eyeslide_category": the categories sliding under the banner. */
    protected void addEyeSlideCategory(LinearLayout layout, int margin, int sideMargin) {
        addMarginView(layout, margin);
    }

    /** "free_focus": posters, one a row. */
    protected void addFreeFocus(LinearLayout layout, int margin, int sideMargin, List<tggRouteInfoBean> list) {
        addRouteGrid(layout, margin, sideMargin, list, 1, false);
    }

    /** "eye_slide": the icon menu. */
    protected void addEyeSlide(LinearLayout layout, int margin, int sideMargin, String moduleExtends, List<tggRouteInfoBean> list) {
        addRouteGrid(layout, margin, sideMargin, list, EYE_COLUMNS, true);
    }

    /** "eye": the icon menu (金刚区). */
    protected void addEye(LinearLayout layout, int margin, int sideMargin, String moduleExtends, List<tggRouteInfoBean> list, int extendType) {
        addRouteGrid(layout, margin, sideMargin, list, EYE_COLUMNS, true);
    }

    /** "pic": pictures, one a row. */
    protected void addPic(LinearLayout layout, int margin, int sideMargin, List<tggRouteInfoBean> list, int extendType) {
        addRouteGrid(layout, margin, sideMargin, list, 1, false);
    }

    /** "focus_pic": pictures side by side. */
    protected void addFocusPic(LinearLayout layout, int margin, int sideMargin, List<tggRouteInfoBean> list, String moduleExtends) {
        // One column per entry puts every picture in a single row; three pictures each get a third
        // of the width.
        addRouteGrid(layout, margin, sideMargin, list, Math.max(1, list.size()), false);
    }

    protected void addGoodsHot(LinearLayout layout, int margin, int sideMargin, int extendType) {
        addMarginView(layout, margin);
    }

    protected void addHotRecommend(LinearLayout layout, int margin, int sideMargin) {
        addMarginView(layout, margin);
    }

    protected void addSeckill(LinearLayout layout, int margin, int sideMargin) {
        addMarginView(layout, margin);
    }

    protected void addBroadcast(LinearLayout layout, int margin, int sideMargin) {
        addMarginView(layout, margin);
    }

    protected void addDouquan(LinearLayout layout, int margin, int sideMargin) {
        addMarginView(layout, margin);
    }

    protected void addMovie(LinearLayout layout, int margin, int sideMargin) {
        addMarginView(layout, margin);
    }

    protected void addCustomLink(LinearLayout layout, int margin, String moduleExtends) {
        addMarginView(layout, margin);
    }

    /** A gap of margin dp. */
    protected View addMarginView(LinearLayout layout, int margin) {
        View view = new View(mContext);
        // The margin is given in dp and converted here; a margin of 0 still adds a view, of zero
        // height.
        layout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(mContext, margin)));
        return view;
    }

    /** The entries as rows of columns cells (image, with its name under it for icons); a cell opens its route. */
    private void addRouteGrid(LinearLayout layout, int margin, int sideMargin, List<tggRouteInfoBean> list, int columns, boolean icons) {
        addMarginView(layout, margin);
        // An empty list still leaves its gap, so the module keeps its spacing even without
        // entries.
        if (list.isEmpty()) {
            return;
        }
        int side = CommonUtils.dip2px(mContext, sideMargin);
        LinearLayout grid = new LinearLayout(mContext);
        grid.setOrientation(LinearLayout.VERTICAL);
        grid.setPadding(side, 0, side, 0);
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            // A new row starts at every multiple of columns: with 5 columns, entries 0 and 5 open
            // the first and second rows. Entry 0 always opens a row, so row is never null below.
            if (i % columns == 0) {
                row = new LinearLayout(mContext);
                grid.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            // Width 0 with weight 1 divides the row evenly among its cells.
            row.addView(routeCell(list.get(i), icons), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // Pads a short last row with empty weighted views so its cells stay as wide as those in
        // full rows. With 7 entries in 5 columns, the last row holds 2 and the loop adds 3 spacers
        // (i = 2, 3, 4). When the size is a multiple of columns, i starts at 0 and nothing is
        // added.
        for (int i = list.size() % columns; i > 0 && i < columns; i++) {
            row.addView(new View(mContext), new LinearLayout.LayoutParams(0, 1, 1));
        }
        layout.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private View routeCell(final tggRouteInfoBean route, boolean icon) {
        LinearLayout cell = new LinearLayout(mContext);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        // Icons get 8 dp padding and a 44 dp square image. Pictures get 4 dp padding and a
        // full-width image 100 dp tall, cropped to fit.
        int gap = CommonUtils.dip2px(mContext, icon ? 8 : 4);
        cell.setPadding(gap, gap, gap, gap);
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = CommonUtils.dip2px(mContext, icon ? 44 : 100);
        cell.addView(image, new LinearLayout.LayoutParams(icon ? size : LinearLayout.LayoutParams.MATCH_PARENT, size));
        ImageLoader.load(mContext, image, route.getImage_full());
        // The label is added only for icons with a non-empty name; an unnamed icon's cell is just
        // its image.
        if (icon && !TextUtils.isEmpty(route.getName())) {
            TextView name = new TextView(mContext);
            name.setText(StringUtils.nullToEmpty(route.getName()));
            name.setTextSize(12);
            name.setSingleLine(true);
            name.setGravity(Gravity.CENTER);
            cell.addView(name, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // route is final so that each cell's listener opens its own entry.
                PageManager.goRoute(mContext, route);
            }
        });
        return cell;
    }

    /** A banner page's header colours. */
    public static class BannerColor {
        /**
         * Colours are already-parsed ARGB ints, one pair per banner page, in banner order.
         */
        private final int startColor;
        private final int endColor;

        public BannerColor(int startColor, int endColor) {
            this.startColor = startColor;
            this.endColor = endColor;
        }

        public int getStartColor() {
            return startColor;
        }

        public int getEndColor() {
            return endColor;
        }
    }
}
