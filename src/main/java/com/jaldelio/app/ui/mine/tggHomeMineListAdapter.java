/*
 * Binds the "mine" page's module list as a multi-type RecyclerView adapter. The constructor maps
 * four module type ids to layouts, and convert sends each holder to the binder for its view type.
 * Each binder casts the item to IndexBean, copies its extend_data route entries into the bean type
 * its widget needs, hides the card when the data is missing, and sets margins and corner radius
 * from the margin and side_margin flags. Clicks in tool lists and banner pages are rebuilt as
 * tggRouteInfoBean and passed to PageManager.goRoute. cornerRadius and sideMargin are computed on
 * the first bind and shared by every binder.
 */
package com.jaldelio.app.ui.mine;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.entity.common.tggImageEntity;
import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.entity.tggBaseModuleEntity;
import com.commonlib.entity.tggMinePageConfigEntityNew;
import com.commonlib.image.ImageLoader;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.ShipImageViewPager;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.customPage.tggModuleTypeEnum;
import com.jaldelio.app.widget.menuGroupView.tggMenuGroupBean;
import com.jaldelio.app.widget.mineCustomView.tggMineCustomListAdapter;
import com.jaldelio.app.widget.tggPuzzleBtView;

import java.util.ArrayList;
import java.util.List;

public class tggHomeMineListAdapter extends BaseMultiItemQuickAdapter<tggBaseModuleEntity, BaseViewHolder> {
    /**
     * Corner radius in pixels for inset cards (8dp). Zero means it has not been computed yet.
     */
    private int cornerRadius;
    /**
     * Horizontal inset in pixels (10dp). It is also reused as the optional top gap between
     * modules.
     */
    private int sideMargin;

    public tggHomeMineListAdapter(List<tggBaseModuleEntity> data) {
        super(data);
        addItemType(tggModuleTypeEnum.PIC.getTypeId(), R.layout.tgginclude_mine_custom_random_view);
        addItemType(tggModuleTypeEnum.TOOLS.getTypeId(), R.layout.tgginclude_mine_custom_list);
        addItemType(tggModuleTypeEnum.FREE_FOCUS.getTypeId(), R.layout.tgginclude_mine_custom_viewpager);
        addItemType(tggModuleTypeEnum.EMPTY_BOTTOM.getTypeId(), R.layout.tgginclude_mine_custom_bottom_empty);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, tggBaseModuleEntity item) {
        convertByType(helper, item);
    }

    /**
     * Only the four types registered in the constructor are handled. Any other view type falls
     * through every branch and its holder is left as inflated.
     */
    protected void convertByType(@NonNull BaseViewHolder helper, tggBaseModuleEntity item) {
        // The dp-to-pixel conversions need mContext, so they are done on the first bind and
        // cached. The zero check stops them from being recomputed on later binds.
        if (cornerRadius == 0) {
            cornerRadius = CommonUtils.dip2px(mContext, 8);
        }

        if (sideMargin == 0) {
            sideMargin = CommonUtils.dip2px(mContext, 10);
        }

        if (helper.getItemViewType() == tggModuleTypeEnum.PIC.getTypeId()) {
            convertPicItem(helper, item);
        } else if (helper.getItemViewType() == tggModuleTypeEnum.TOOLS.getTypeId()) {
            convertToolsItem(helper, item);
        } else if (helper.getItemViewType() == tggModuleTypeEnum.FREE_FOCUS.getTypeId()) {
            convertFreeFocusItem(helper, item);
        } else if (helper.getItemViewType() == tggModuleTypeEnum.EMPTY_BOTTOM.getTypeId()) {
            convertEmptyBottomItem(helper, item);
        }
    }

    private void convertEmptyBottomItem(BaseViewHolder helper, tggBaseModuleEntity item) {

    }

    /**
     * 图片样式
     */
    private void convertPicItem(BaseViewHolder helper, tggBaseModuleEntity item) {
        // The cast requires every PIC item to be an IndexBean. Any other tggBaseModuleEntity
        // subclass with this type id throws ClassCastException.
        tggMinePageConfigEntityNew.IndexBean indexBean = (tggMinePageConfigEntityNew.IndexBean) item;

        CardView cardView = helper.getView(R.id.mine_ads_layout);

        tggPuzzleBtView puzzleBtView = helper.getView(R.id.puzzleBtView);

        List<tggPuzzleBtView.PussleBtInfo> pussleBtInfoList = new ArrayList<>();
        List<tggRouteInfoBean> list = indexBean.getExtend_data();

        // Only a null list hides the card. An empty list keeps it visible and passes an empty
        // button list to the puzzle view, unlike the FREE_FOCUS binder, which hides on empty too.
        if (list == null) {
            cardView.setVisibility(View.GONE);
            return;
        } else {
            cardView.setVisibility(View.VISIBLE);
        }

        // Each route entry becomes one PussleBtInfo in the same order. The entry's name fills
        // pageName, and its image URL and routing fields are copied unchanged.
        for (int i = 0; i < list.size(); i++) {
            tggRouteInfoBean moduleAdBean = indexBean.getExtend_data().get(i);

            tggPuzzleBtView.PussleBtInfo pussleBtInfo = new tggPuzzleBtView.PussleBtInfo();
            pussleBtInfo.setImageUrl(moduleAdBean.getImage_full());
            pussleBtInfo.setExtData(moduleAdBean.getExt_data());
            pussleBtInfo.setPage(moduleAdBean.getPage());
            pussleBtInfo.setPageName(moduleAdBean.getName());
            pussleBtInfo.setType(moduleAdBean.getType());
            pussleBtInfo.setExtArray(moduleAdBean.getExt_array());

            pussleBtInfoList.add(pussleBtInfo);
        }

        // The cast assumes the card's parent in the item layout is a FrameLayout. The params are
        // changed in place and then reapplied below so that the new margins take effect.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cardView.getLayoutParams();
        int itemMargin = indexBean.getMargin();
        int sideMarginInt = indexBean.getSide_margin();

        // side_margin == 1 gives an inset, rounded card. Any other value gives a full-width,
        // square card. In both cases margin == 1 adds a top gap of sideMargin, and 0 leaves none.
        // For example, side_margin=1 and margin=0 give margins (sideMargin, 0, sideMargin, 0).
        if (sideMarginInt == 1) {
            cardView.setRadius(cornerRadius);

            int topMargin = 0;
            if (itemMargin == 1) {
                topMargin = sideMargin;
            }
            layoutParams.setMargins(sideMargin, topMargin, sideMargin, 0);
            // The puzzle view receives the total horizontal inset, twice sideMargin, to match the
            // left and right margins just set. In the full-width branch this is 0.
            puzzleBtView.setViewMarginWidth(sideMargin * 2);
        } else {
            cardView.setRadius(0);

            int topMargin = 0;
            if (itemMargin == 1) {
                topMargin = sideMargin;
            }
            layoutParams.setMargins(0, topMargin, 0, 0);
            puzzleBtView.setViewMarginWidth(0);
        }

        cardView.setLayoutParams(layoutParams);

        // extend_type is passed through together with the list built above, so the data is handed
        // over only after the card geometry is set.
        puzzleBtView.setData(indexBean.getExtend_type(), pussleBtInfoList, null);
    }

    /**
     * 宫格，列表样式
     */
    private void convertToolsItem(BaseViewHolder helper, tggBaseModuleEntity item) {
        // TOOLS items must be IndexBean as well. The title, divider and inner list are all looked
        // up from the card's own layout.
        tggMinePageConfigEntityNew.IndexBean indexBean = (tggMinePageConfigEntityNew.IndexBean) item;

        CardView cardView = helper.getView(R.id.card_view);

        TextView tv_custom_title = helper.getView(R.id.tv_custom_title);

        View view_title_line = helper.getView(R.id.view_title_line);

        RecyclerView list_custom = helper.getView(R.id.list_custom);

        tggMinePageConfigEntityNew.IndexBean.ToolsInfoBean toolsInfoBean = indexBean.getTools_info();

        // Without tools_info there is no style to apply, so the whole card is hidden and the
        // holder is left otherwise unchanged.
        if (toolsInfoBean == null) {
            cardView.setVisibility(View.GONE);
            return;
        } else {
            cardView.setVisibility(View.VISIBLE);
        }

        // The flags arrive as strings. native_is_title "1" shows the title and divider.
        // native_menu_style "0" selects a grid, and any other value, including null, selects a
        // vertical list.
        boolean showTitle = TextUtils.equals(toolsInfoBean.getNative_is_title(), "1");
        boolean isGridLayout = TextUtils.equals(toolsInfoBean.getNative_menu_style(), "0");

        // Columns come from native_list_style: "1" gives 4, "2" gives 5, and any other value,
        // including null, keeps the default of 3. The count is used only when the grid style is
        // chosen.
        int column_number = 3;
        String column = toolsInfoBean.getNative_list_style();
        if (TextUtils.equals(column, "1")) {
            column_number = 4;
        } else if (TextUtils.equals(column, "2")) {
            column_number = 5;
        }

        List<tggRouteInfoBean> data_list = indexBean.getExtend_data();
        List<tggMenuGroupBean> tggMenuGroupBeanList = new ArrayList<>();

        // A null or empty extend_data yields an empty menu list while the card stays visible. Each
        // entry's name is copied both as display name and as page name for routing.
        if (data_list != null && data_list.size() > 0) {
            for (int i = 0; i < data_list.size(); i++) {
                tggMenuGroupBean tggMenuGroupBean = new tggMenuGroupBean();

                tggMenuGroupBean.setIconResId(data_list.get(i).getIconId());
                tggMenuGroupBean.setImageUrl(data_list.get(i).getImage_full());
                tggMenuGroupBean.setName(data_list.get(i).getName());
                tggMenuGroupBean.setSubName(data_list.get(i).getSub_name());
                tggMenuGroupBean.setPage(data_list.get(i).getPage());
                tggMenuGroupBean.setExtData(data_list.get(i).getExt_data());
                tggMenuGroupBean.setPageName(data_list.get(i).getName());
                tggMenuGroupBean.setType(data_list.get(i).getType());
                tggMenuGroupBean.setExtArray(data_list.get(i).getExt_array());
                tggMenuGroupBean.setIconSize(data_list.get(i).getIconWidth());

                tggMenuGroupBeanList.add(tggMenuGroupBean);
            }
        }

        // The same margin and side_margin rules as the PIC binder apply here, except that no inset
        // is passed to a child view.
        int itemMargin = indexBean.getMargin();
        int sideMarginInt = indexBean.getSide_margin();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cardView.getLayoutParams();

        if (sideMarginInt == 1) {
            cardView.setRadius(cornerRadius);

            int topMargin = 0;
            if (itemMargin == 1) {
                topMargin = sideMargin;
            }
            layoutParams.setMargins(sideMargin, topMargin, sideMargin, 0);
        } else {
            cardView.setRadius(0);

            int topMargin = 0;
            if (itemMargin == 1) {
                topMargin = sideMargin;
            }
            layoutParams.setMargins(0, topMargin, 0, 0);
        }

        cardView.setLayoutParams(layoutParams);

        // With nested scrolling off, the inner list does not scroll on its own. It moves with the
        // outer mine list instead.
        list_custom.setNestedScrollingEnabled(false);

        //是否显示标题
        tv_custom_title.setText(StringUtils.nullToEmpty(toolsInfoBean.getNative_title()));
        tv_custom_title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        view_title_line.setVisibility(showTitle ? View.VISIBLE : View.GONE);

        //设置宫格或列表
        if (isGridLayout) {
            // A new layout manager and a new inner adapter are created on every bind, so a
            // recycled holder never keeps the previous module's style or items.
            list_custom.setLayoutManager(new GridLayoutManager(mContext, column_number));
        } else {
            list_custom.setLayoutManager(new LinearLayoutManager(mContext));
        }

        tggMineCustomListAdapter tggMineCustomListAdapter = new tggMineCustomListAdapter(isGridLayout, tggMenuGroupBeanList);

        list_custom.setAdapter(tggMineCustomListAdapter);

        tggMineCustomListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked bean is read back from the inner adapter's own data. Its routing
                // fields are repacked into a tggRouteInfoBean for PageManager.
                tggMenuGroupBean tggMenuGroupBean = (tggMenuGroupBean) adapter.getData().get(position);

                PageManager.goRoute(mContext, new tggRouteInfoBean(tggMenuGroupBean.getType(), tggMenuGroupBean.getPage(),
                        tggMenuGroupBean.getExtData(), tggMenuGroupBean.getPageName(), tggMenuGroupBean.getExtArray()));
            }
        });
    }

    /**
     * 自由聚焦/轮播
     */
    private void convertFreeFocusItem(BaseViewHolder helper, tggBaseModuleEntity item) {
        // FREE_FOCUS items must be IndexBean. The card holds a ShipImageViewPager banner that
        // cycles through extend_data images.
        tggMinePageConfigEntityNew.IndexBean indexBean = (tggMinePageConfigEntityNew.IndexBean) item;

        CardView cardView = helper.getView(R.id.mine_ads_layout);

        ShipImageViewPager home_mine_ads = helper.getView(R.id.home_mine_ads);

        List<tggRouteInfoBean> adList = indexBean.getExtend_data();
        final ArrayList<tggImageEntity> imageEntities = new ArrayList<>();

        // Unlike the PIC binder, an empty list hides the card as well as a null one.
        if (adList == null || adList.size() == 0) {
            cardView.setVisibility(View.GONE);
            return;
        } else {
            cardView.setVisibility(View.VISIBLE);
        }

        // Each route entry becomes one tggImageEntity, with name stored as page_name. The final
        // list is captured by the load and click callbacks below.
        for (int i = 0; i < adList.size(); i++) {
            tggImageEntity pictureEntity = new tggImageEntity();
            pictureEntity.setUrl(adList.get(i).getImage_full());
            pictureEntity.setPage(adList.get(i).getPage());
            pictureEntity.setType(adList.get(i).getType());
            pictureEntity.setExt_data(adList.get(i).getExt_data());
            pictureEntity.setPage_name(adList.get(i).getName());
            pictureEntity.setExt_array(adList.get(i).getExt_array());

            imageEntities.add(pictureEntity);
        }

        if (imageEntities.size() > 0) {

            // The first image is loaded into a throwaway ImageView only to learn its size. The
            // banner's height is then fitted to that image's aspect ratio before any pages are
            // shown.
            ImageView imageView = new ImageView(mContext);
            ImageLoader.load(mContext, imageView, imageEntities.get(0).getUrl(), 0, 0, new ImageLoader.ImageLoadListener() {
                @Override
                public void onLoadFailed(ImageView imageView, String imageUrl) {
                }

                @Override
                public void onLoadSuccess(ImageView imageView, String imageUrl, Bitmap loadedImage) {
                    int itemMargin = indexBean.getMargin();
                    int sideMarginInt = indexBean.getSide_margin();

                    // The width is the screen width minus both side insets when side_margin == 1,
                    // and the full screen width otherwise. The height is width × image height /
                    // image width, using integer division. For example, a 1080px screen,
                    // sideMargin 30 and a 750×300 image give 1020 × 300 / 750 = 408px.
                    if (sideMarginInt == 1) {
                        int winWidth = ScreenUtils.getScreenWidth(mContext) - 2 * sideMargin;
                        int winHeight = (winWidth * loadedImage.getHeight()) / loadedImage.getWidth();
                        // New LayoutParams replace the old ones here, so the computed height and
                        // the margins are set together.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, winHeight);
                        int topMargin = 0;
                        if (itemMargin == 1) {
                            topMargin = sideMargin;
                        }
                        layoutParams.setMargins(sideMargin, topMargin, sideMargin, 0);
                        cardView.setLayoutParams(layoutParams);
                        cardView.setRadius(cornerRadius);
                    } else {
                        int winWidth = ScreenUtils.getScreenWidth(mContext);
                        int winHeight = (winWidth * loadedImage.getHeight()) / loadedImage.getWidth();
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, winHeight);
                        int topMargin = 0;
                        if (itemMargin == 1) {
                            topMargin = sideMargin;
                        }
                        layoutParams.setMargins(0, topMargin, 0, 0);
                        cardView.setLayoutParams(layoutParams);
                        cardView.setRadius(0);
                    }

                    // Banner data and the click listener are attached only inside the success
                    // callback, after the card is sized.
                    home_mine_ads.setImageResources(imageEntities, new ShipImageViewPager.ImageCycleViewListener() {
                        @Override
                        public void onImageClick(int position, View imageView) {
                            // position indexes the captured imageEntities list, which is the same
                            // list handed to the pager, so positions line up.
                            tggImageEntity tggImageEntity = imageEntities.get(position);

                            PageManager.goRoute(mContext, new tggRouteInfoBean(tggImageEntity.getType(), tggImageEntity.getPage(),
                                    tggImageEntity.getExt_data(), tggImageEntity.getPage_name(), tggImageEntity.getExt_array()));

                        }
                    });
                    // Cycling starts only after the images and listener have been set on the
                    // pager.
                    home_mine_ads.startCycle();
                }
            });


        }

    }
}
