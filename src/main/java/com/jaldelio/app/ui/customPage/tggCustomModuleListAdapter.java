/*
 * Renders a mixed list of page modules in a RecyclerView. Each entity's type id picks both its
 * layout, registered in the constructor, and its binder, chosen in convertItem from the holder's
 * view type. Binders cast the entity to the subclass that type implies, turn its route entries
 * into view beans and send clicks through PageManager routes. Banner, icon-grid and web binders
 * parse optional JSON settings and fall back to defaults on failure. Ad-slot binds share the
 * chosen ad type, cached ad wrappers, the last bound ad position and a lazily created Handler, and
 * resumeAds and destroyAds act on those wrappers.
 */
package com.jaldelio.app.ui.customPage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.BaseApplication;
import com.commonlib.entity.common.tggImageEntity;
import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.entity.tggAppConfigEntity;
import com.commonlib.entity.tggBaseModuleEntity;
import com.commonlib.entity.tggCommodityInfoBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.DataCacheUtils;
import com.commonlib.util.ListUtils;
import com.commonlib.util.PicSizeUtils;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.ShipImageViewPager;
import com.jaldelio.app.AppConstants;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.app.tggModuleExtendsEntity;
import com.jaldelio.app.entity.tggCustomDouQuanEntity;
import com.jaldelio.app.entity.tggCustomGoodsTopEntity;
import com.jaldelio.app.entity.tggCustomModuleAdEntity;
import com.jaldelio.app.entity.tggIframEntity;
import com.jaldelio.app.entity.tggMyShopItemEntity;
import com.jaldelio.app.entity.tggShopItemEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.customShop.adapter.tggShopGoodsListAdapter;
import com.jaldelio.app.ui.douyin.tggHomeDouQuanListAdapter;
import com.jaldelio.app.ui.webview.widget.tggCommWebView;
import com.jaldelio.app.widget.menuGroupView.tggMenuGroupBean;
import com.jaldelio.app.widget.menuGroupView.tggMenuGroupHorizontalView;
import com.jaldelio.app.widget.menuGroupView.tggMenuGroupView;
import com.jaldelio.app.widget.tggPuzzleBtView;
import com.google.gson.Gson;
import com.hjy.moduletencentad.AD_TYPE;
import com.hjy.moduletencentad.AppUnionAdManager;
import com.hjy.moduletencentad.PangolinAdSdkManager;
import com.hjy.moduletencentad.TencentAdManager;
import com.hjy.moduletencentad.UniAdWraper;
import com.hjy.moduletencentad.listener.PangolinNativeLoadListener;
import com.hjy.moduletencentad.listener.TencentNativeLoadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Items must be tggBaseModuleEntity, and each binder then casts to a narrower class such as
 * tggAppConfigEntity.Index, tggCommodityInfoBean or tggCustomDouQuanEntity, so an entity whose
 * type id does not match its class fails with ClassCastException at bind time.
 */
public class tggCustomModuleListAdapter extends BaseMultiItemQuickAdapter {
    /**
     * Kept apart from the base adapter's mContext and used by the ad-loading methods; attachAdView
     * casts it to Activity, so the PANGOLIN path with a cached ad needs an Activity here.
     */
    private Context context;

    /**
     * Pixels subtracted from the screen width before halving when goods styles 0, 1 and 4 size
     * their image; stays 0 unless setSpacing receives a positive value.
     */
    protected int spacing = 0;// 商品项间距
    /**
     * Replaced on every setOnBannerScrollListener call, null included.
     */
    private OnBannerScrollListener bannerScrollListener;

    /**
     * Shared by loadBigAd and loadSmallAd: whichever runs first fills it from AppUnionAdManager,
     * and from then on both use that one value, so a later small slot does not call
     * getSmallAdType.
     */
    private AD_TYPE adType;
    /**
     * Cached ad wrappers: when one is non-null the matching load method shows it instead of
     * requesting a new ad, resumeAds resumes the two tencent fields and destroyAds destroys all
     * four.
     */
    private UniAdWraper pangolinBigAd;
    private UniAdWraper pangolinSmallAd;
    private UniAdWraper tencentBigAd;
    private UniAdWraper tencentSmallAd;
    /**
     * Created on the first ad-slot bind; MyHandler reads adPosition when it handles a message.
     */
    private MyHandler handler;
    /**
     * Overwritten by every ad-slot bind, so with several ad rows it holds only the adapter
     * position of the one bound last.
     */
    private int adPosition;

    /**
     * Registers one layout per module type id; these ids are exactly the ones convertItem branches
     * on, and the six GOODS ids share bindCommodity while each keeps its own layout.
     */
    public tggCustomModuleListAdapter(Context context, List<tggBaseModuleEntity> list) {
        super(list);
        this.context = context;

        addItemType(tggModuleTypeEnum.MARGIN.getTypeId(), R.layout.tggcustom_module_margin);
        addItemType(tggModuleTypeEnum.FOCUS.getTypeId(), R.layout.tggcustom_module_force);
        addItemType(tggModuleTypeEnum.FREE_FOCUS.getTypeId(), R.layout.tggcustom_module_free_force);
        addItemType(tggModuleTypeEnum.PIC.getTypeId(), R.layout.tggcustom_module_pic);
        addItemType(tggModuleTypeEnum.EYE_SLIDE.getTypeId(), R.layout.tggcustom_module_eye_slide);
        addItemType(tggModuleTypeEnum.EYE.getTypeId(), R.layout.tggcustom_module_eye);
        addItemType(tggModuleTypeEnum.DOU_QUAN.getTypeId(), R.layout.tgglayout_home_douquan);
        addItemType(tggModuleTypeEnum.CUSTOM_LINK.getTypeId(), R.layout.tgghome_head_webview);
        addItemType(tggModuleTypeEnum.HTML.getTypeId(), R.layout.tggcustom_module_html);
        addItemType(tggModuleTypeEnum.SHOP_HOME.getTypeId(), R.layout.tggitem_list_my_shop_categroy);
        addItemType(tggModuleTypeEnum.SHOP_HOME1.getTypeId(), R.layout.tggitem_list_shop);
        addItemType(tggModuleTypeEnum.GOODS_TOP.getTypeId(), R.layout.tggcustom_module_goods_top);
        addItemType(tggModuleTypeEnum.TENCENT_AD.getTypeId(), R.layout.tggitem_tencent_ad_container);

        // GOODS through GOODS5 line up with the style numbers 0 to 5 used by goodsTypeForStyle and
        // bindCommodity; their layouts differ, which is why bindCommodity null-checks some
        // optional views.
        addItemType(tggModuleTypeEnum.GOODS.getTypeId(), R.layout.tggitem_commodity_search_result_2);
        addItemType(tggModuleTypeEnum.GOODS1.getTypeId(), R.layout.tggitem_commodity_search_result_type_1);
        addItemType(tggModuleTypeEnum.GOODS2.getTypeId(), R.layout.tggitem_commodity_search_result_1);
        addItemType(tggModuleTypeEnum.GOODS3.getTypeId(), R.layout.tggitem_commodity_search_result_type_2);
        addItemType(tggModuleTypeEnum.GOODS4.getTypeId(), R.layout.tggitem_commodity_search_result_type_4);
        addItemType(tggModuleTypeEnum.GOODS5.getTypeId(), R.layout.tggitem_commodity_search_result_type_5);
    }

    /**
     * Called by the base adapter for each bind; the cast assumes every list element is a
     * tggBaseModuleEntity.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, Object item) {
        convertItem(holder, (tggBaseModuleEntity) item);
    }

    public static boolean isTypeNamed(String type, tggModuleTypeEnum typeName) {
        // TextUtils.equals treats two nulls as equal, so a null type matches only an enum whose
        // value is also null.
        return TextUtils.equals(type, typeName.getValue());
    }

    /**
     * Maps a numeric goods style to a view type id: 1 to 5 pick GOODS1 to GOODS5 and any other
     * value, 0 and negatives included, falls back to GOODS. For example style 3 gives GOODS3's id
     * and style 7 gives GOODS's id.
     */
    public static int goodsTypeForStyle(int style) {
        int goodsItemType = tggModuleTypeEnum.GOODS.getTypeId();
        switch (style) {
            case 1:
                goodsItemType = tggModuleTypeEnum.GOODS1.getTypeId();
                break;
            case 2:
                goodsItemType = tggModuleTypeEnum.GOODS2.getTypeId();
                break;
            case 3:
                goodsItemType = tggModuleTypeEnum.GOODS3.getTypeId();
                break;
            case 4:
                goodsItemType = tggModuleTypeEnum.GOODS4.getTypeId();
                break;
            case 5:
                goodsItemType = tggModuleTypeEnum.GOODS5.getTypeId();
                break;
        }

        return goodsItemType;
    }

    protected void convertItem(@NonNull BaseViewHolder holder, tggBaseModuleEntity item) {
        // Dispatch uses the holder's view type rather than a field of the item, so the branch
        // always agrees with the layout that was inflated; a type with no branch reaches skipItem,
        // which changes nothing and leaves the inflated layout as it is.
        int itemViewType = holder.getItemViewType();
        if (isItemType(itemViewType, tggModuleTypeEnum.FOCUS)) {
            convertFocus(holder, item);
        } else if (isItemType(itemViewType, tggModuleTypeEnum.FREE_FOCUS)) {
            convertFreeFocus(holder, item);
        } else if (isItemType(itemViewType, tggModuleTypeEnum.PIC)) {
            convertPic(holder, item);
        } else if (isItemType(itemViewType, tggModuleTypeEnum.EYE_SLIDE)) {
            convertEyeSlide(holder, item);
        } else if (isItemType(itemViewType, tggModuleTypeEnum.EYE)) {
            convertEye(holder, item);
        } else if (isItemType(itemViewType, tggModuleTypeEnum.DOU_QUAN)) {
            convertDouQuan(holder, item);
        } else if (isItemType(itemViewType, tggModuleTypeEnum.CUSTOM_LINK)) {
            //自定义链接
            convertCustomLink(holder, item);
        } else if (isItemType(itemViewType, tggModuleTypeEnum.HTML)) {
            //HTML文本
            convertHtml(holder, item);
        } else if (isItemType(itemViewType, tggModuleTypeEnum.SHOP_HOME)) {
            //我的店铺商品
            convertShopHome(holder, item);
        } else if (isItemType(itemViewType, tggModuleTypeEnum.SHOP_HOME1)) {
            //我的店铺
            convertShopHome1(holder, item);
        } else if (isItemType(itemViewType, tggModuleTypeEnum.GOODS_TOP)) {
            //商品页-顶部
            convertGoodsTop(holder, item);
        } else if (isItemType(itemViewType, tggModuleTypeEnum.TENCENT_AD)) {
            //广点通广告
            convertTencentAd(holder, item);
        } else if (isItemType(itemViewType, tggModuleTypeEnum.GOODS)) {
            //商品
            bindCommodity(holder, item, 0);
        } else if (isItemType(itemViewType, tggModuleTypeEnum.GOODS1)) {
            // The number passed is the style that selects bindCommodity's switch case and matches
            // the GOODS suffix.
            bindCommodity(holder, item, 1);
        } else if (isItemType(itemViewType, tggModuleTypeEnum.GOODS2)) {
            bindCommodity(holder, item, 2);
        } else if (isItemType(itemViewType, tggModuleTypeEnum.GOODS3)) {
            bindCommodity(holder, item, 3);
        } else if (isItemType(itemViewType, tggModuleTypeEnum.GOODS4)) {
            bindCommodity(holder, item, 4);
        } else if (isItemType(itemViewType, tggModuleTypeEnum.GOODS5)) {
            bindCommodity(holder, item, 5);
        } else {
            skipItem();
        }
    }

    private boolean isItemType(int itemViewType, tggModuleTypeEnum typeName) {
        // Compares numeric type ids, whereas isTypeNamed compares the enum's string value.
        return itemViewType == typeName.getTypeId();
    }

    private void skipItem() {
    }

    /**
     * Feeds the puzzle view one info per route entry, in list order, with extend_type parsed as an
     * integer style that defaults to 0.
     */
    private void convertPic(BaseViewHolder holder, tggBaseModuleEntity item) {
        tggAppConfigEntity.Index business = (tggAppConfigEntity.Index) item;
        String style = business.getExtend_type();
        int styleType = StringUtils.toInt(style, 0);

        List<tggRouteInfoBean> extend_data = business.getExtend_data();
        // Every binder here swaps a null entry list for an empty one, so the loops run zero times
        // instead of throwing.
        if (extend_data == null) {
            extend_data = new ArrayList<>();
        }
        tggPuzzleBtView puzzleBtView = holder.getView(R.id.puzzleBtView);
        List<tggPuzzleBtView.PussleBtInfo> pussleBtInfoList = new ArrayList<>();
        for (int i = 0; i < extend_data.size(); i++) {
            tggRouteInfoBean appUrlEntity = extend_data.get(i);
            tggPuzzleBtView.PussleBtInfo pussleBtInfo = new tggPuzzleBtView.PussleBtInfo();
            pussleBtInfo.setImageUrl(appUrlEntity.getImage_full());
            pussleBtInfo.setExtData(appUrlEntity.getExt_data());
            pussleBtInfo.setPage(appUrlEntity.getPage());
            pussleBtInfo.setPageName(appUrlEntity.getName());
            pussleBtInfo.setType(appUrlEntity.getType());
            pussleBtInfo.setExtArray(appUrlEntity.getExt_array());
            pussleBtInfoList.add(pussleBtInfo);
        }
        puzzleBtView.setData(styleType, pussleBtInfoList, null);
    }

    /**
     * Builds image entries plus a parallel list of colour pairs from the route entries, then sizes
     * and fills the fixed-ratio banner pager.
     */
    private void convertFocus(BaseViewHolder holder, tggBaseModuleEntity item) {
        ShipImageViewPager home_header_type_ads = holder.getView(R.id.home_header_type_ads);

        // The pager's tag stores the adapter position it was last bound for; a rebind at that same
        // position returns at once, which keeps a running carousel from being reset on every
        // refresh, but also means changed data at an unchanged position is not shown.
        if (home_header_type_ads.getTag() != null && ((Integer) home_header_type_ads.getTag()).intValue() == holder.getAdapterPosition()) {
            return;
        }
        // The tag is set before the entries are checked, so even an empty module marks this
        // position as bound.
        home_header_type_ads.setTag(Integer.valueOf(holder.getAdapterPosition()));

        tggAppConfigEntity.Index business = (tggAppConfigEntity.Index) item;
        String module_extends = business.getModule_extends();
        List<tggRouteInfoBean> extend_data = business.getExtend_data();
        if (extend_data == null) {
            extend_data = new ArrayList<>();
        }
        String style = business.getExtend_type();
        final int styleType = StringUtils.toInt(style, 0);

        List<AppConstants.ColorInfo> colorInfos = new ArrayList<>();
        ArrayList<tggImageEntity> imageEntities = new ArrayList<>();
        for (int i = 0; i < extend_data.size(); i++) {
            tggRouteInfoBean appUrlEntity = extend_data.get(i);
            tggImageEntity imageEntity = new tggImageEntity();
            imageEntity.setUrl(appUrlEntity.getImage_full());
            imageEntity.setType(appUrlEntity.getType());
            imageEntity.setPage(appUrlEntity.getPage());
            imageEntity.setExt_data(appUrlEntity.getExt_data());
            imageEntity.setPage_name(appUrlEntity.getName());
            imageEntity.setExt_array(appUrlEntity.getExt_array());
            imageEntities.add(imageEntity);

            String focus_color = appUrlEntity.getFocus_color();
            String focus_other_color = appUrlEntity.getFocus_other_color();
            // Each missing colour falls back to the same fixed value, and one ColorInfo is added
            // per entry, so colorInfos stays index-aligned with imageEntities.
            if (TextUtils.isEmpty(focus_color)) {
                focus_color = "#E8C48A";
            }
            if (TextUtils.isEmpty(focus_other_color)) {
                focus_other_color = "#E8C48A";
            }
            AppConstants.ColorInfo colorInfo = new AppConstants.ColorInfo(focus_color, focus_other_color);
            colorInfos.add(colorInfo);
        }

        // With no images the pager keeps its earlier size and content, while the tag already marks
        // this position as bound.
        if (imageEntities.size() <= 0) {
            return;
        }

        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        // Height is 10/24 of the width left after 20dp of side space; multiplying before dividing
        // keeps a single integer truncation. Example: a 1080px screen at density 3 gives (1080 -
        // 60) * 10 / 24 = 425px.
        int bannerHeight = (screenWidth - ScreenUtils.dp2px(mContext, 20)) * 10 / 24;
        // -1 is MATCH_PARENT, so the width follows the parent and only the height is fixed.
        home_header_type_ads.setLayoutParams(new FrameLayout.LayoutParams(-1, bannerHeight));
        home_header_type_ads.reset();
        home_header_type_ads.setImageResources(0, imageEntities, new ShipImageViewPager.ImageCycleViewListener() {
            @Override
            public void onImageClick(int position, View imageView) {
                // position indexes the imageEntities list captured at this bind, so a click routes
                // with the data of that bind.
                tggImageEntity info = imageEntities.get(position);
                PageManager.goRoute(mContext, new tggRouteInfoBean(info.getType(), info.getPage(), info.getExt_data(), info.getPage_name(), info.getExt_array()));
            }
        });
    }

    /**
     * Banner whose height follows the first image's aspect ratio. Empty data hides the pager with
     * GONE; otherwise it is made visible at once but receives its size and images only after the
     * first image loads, and a failed load leaves it without new content.
     */
    private void convertFreeFocus(BaseViewHolder holder, tggBaseModuleEntity item) {
        ShipImageViewPager pager = holder.getView(R.id.shipViewPager);

        // Same position-tag guard as convertFocus, checked before the entry list, so any later
        // bind at this position keeps whatever visibility and content this bind left.
        if (pager.getTag() != null && ((Integer) pager.getTag()).intValue() == holder.getAdapterPosition()) {
            return;
        }
        pager.setTag(Integer.valueOf(holder.getAdapterPosition()));

        tggAppConfigEntity.Index business = (tggAppConfigEntity.Index) item;

        List<tggRouteInfoBean> extend_data = business.getExtend_data();
        if (extend_data == null) {
            extend_data = new ArrayList<>();
        }
        ArrayList<tggImageEntity> imageEntities = new ArrayList<>();
        for (int i = 0; i < extend_data.size(); i++) {
            tggRouteInfoBean appUrlEntity = extend_data.get(i);
            tggImageEntity imageEntity = new tggImageEntity();
            imageEntity.setUrl(appUrlEntity.getImage_full());
            imageEntity.setType(appUrlEntity.getType());
            imageEntity.setPage(appUrlEntity.getPage());
            imageEntity.setExt_data(appUrlEntity.getExt_data());
            imageEntity.setPage_name(appUrlEntity.getName());
            imageEntity.setExt_array(appUrlEntity.getExt_array());
            imageEntities.add(imageEntity);
        }
        if (imageEntities.size() == 0) {
            pager.setVisibility(View.GONE);
            return;
        } else {
            pager.setVisibility(View.VISIBLE);
        }

        int screenWidth = ScreenUtils.getScreenWidth(mContext);

        // 给banner设置高度
        ImageView firstImageView = new ImageView(mContext);
        // The throwaway ImageView only serves as a load target so the decoded bitmap's width and
        // height can be read.
        ImageLoader.load(mContext, firstImageView, imageEntities.get(0).getUrl(), 0, 0, new ImageLoader.ImageLoadListener() {
            @Override
            public void onLoadSuccess(ImageView view, String url, Bitmap resource) {

                // Height scales the screen width by the image's height-to-width ratio, multiplying
                // first to limit integer truncation. Example: a 750x300 image on a 1080px screen
                // gives 1080 * 300 / 750 = 432px.
                int bannerHeight = screenWidth * resource.getHeight() / resource.getWidth();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight);
                pager.setLayoutParams(layoutParams);
                pager.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                pager.setImageResources(imageEntities, new ShipImageViewPager.ImageCycleViewListener() {

                    @Override
                    public void onImageClick(int position, View imageView) {

                        // Clicks index the captured imageEntities, so routing uses the entry data
                        // rather than anything read back from the pager.
                        tggImageEntity info = imageEntities.get(position);
                        PageManager.goRoute(mContext, new tggRouteInfoBean(info.getType(), info.getPage(), info.getExt_data(), info.getPage_name(), info.getExt_array()));
                    }
                });
            }

            @Override
            public void onLoadFailed(ImageView view, String url) {

            }
        });

    }

    /**
     * Builds the paged, horizontally scrolling icon menu, reading per-module settings from the
     * module_extends JSON string.
     */
    private void convertEyeSlide(BaseViewHolder holder, tggBaseModuleEntity item) {
        tggMenuGroupHorizontalView menu_group_vp = holder.getView(R.id.menu_group_vp);
        tggAppConfigEntity.Index business = (tggAppConfigEntity.Index) item;
        String module_extends = business.getModule_extends();

        List<tggRouteInfoBean> extend_data = business.getExtend_data();
        if (extend_data == null) {
            extend_data = new ArrayList<>();
        }

        tggModuleExtendsEntity extendsEntity = null;
        try {
            // Gson returns null for null input and throws on malformed text; the exception is
            // swallowed, so both cases end in the defaults below of icon size 2 with top and
            // bottom margins on.
            extendsEntity = new Gson().fromJson(module_extends, tggModuleExtendsEntity.class);
        } catch (Exception e) {
        }

        if (extendsEntity == null) {
            extendsEntity = new tggModuleExtendsEntity();
            extendsEntity.setIcon_size_switch(2);
            extendsEntity.setTop_margin_switch(1);
            extendsEntity.setBottom_margin_switch(1);
        }
        List<tggMenuGroupBean> menuGroupBeanList = new ArrayList<>();
        int pagerCount = 0;
        boolean containSubName = false;
        // icon_layout 3 sets pagerCount to 3, giving pages of 15 entries; every other value, 0
        // included, sets it to 2, giving pages of 10.
        if (extendsEntity.getIcon_layout() == 3) {
            pagerCount = 3;
            //每页15个
        } else {
            //每页10个
            pagerCount = 2;
        }
        // splitList cuts the entries into consecutive pages of pagerCount * 5 entries; the last
        // page may be shorter.
        List<List<tggRouteInfoBean>> groups = ListUtils.splitList(extend_data, pagerCount * 5);
        for (int i = 0; i < groups.size(); i++) {
            List<tggRouteInfoBean> group = groups.get(i);
            // Each page is treated as pagerCount rows filled left to right, group_count being the
            // rounded-up column count, and the nested loops emit it column by column via pos = k *
            // group_count + j. Example: pagerCount 2 and 10 entries give group_count 5 and order
            // 0,5,1,6,2,7,3,8,4,9; 7 entries give group_count 4 and order 0,4,1,5,2,6,3, pos 7
            // being skipped by the bounds check.
            int group_row = group.size() / pagerCount;
            int group_offset = group.size() % pagerCount;
            int group_count = group_row + (group_offset > 0 ? 1 : 0);
            for (int j = 0; j < group_count; j++) {
                for (int k = 0; k < pagerCount; k++) {
                    int pos = k * group_count + j;
                    if (pos < group.size()) {
                        tggRouteInfoBean appUrlEntity = group.get(pos);
                        tggMenuGroupBean menuGroupBean = new tggMenuGroupBean();
                        menuGroupBean.setName(appUrlEntity.getName());
                        menuGroupBean.setImageUrl(appUrlEntity.getImage_full());
                        menuGroupBean.setPage(appUrlEntity.getPage());
                        menuGroupBean.setSubName(appUrlEntity.getSub_name());
                        menuGroupBean.setType(appUrlEntity.getType());
                        menuGroupBean.setPageName(appUrlEntity.getName());
                        menuGroupBean.setExtData(appUrlEntity.getExt_data());
                        menuGroupBean.setExtArray(appUrlEntity.getExt_array());
                        // containSubName becomes true if any single entry has a sub name, and the
                        // flag applies to the whole menu.
                        if (!TextUtils.isEmpty(appUrlEntity.getSub_name())) {
                            containSubName = true;
                        }
                        menuGroupBeanList.add(menuGroupBean);
                    }
                }
            }
        }

        int top_margin_switch = extendsEntity.getTop_margin_switch();
        int bottom_margin_switch = extendsEntity.getBottom_margin_switch();

        // Folds the two switches into one code: 3 when both equal 1, 1 for top only, 2 for bottom
        // only, 0 otherwise; any value other than 1 counts as off.
        int margin_switch = 0;
        if (top_margin_switch == 1 && bottom_margin_switch == 1) {
            margin_switch = 3;
        } else if (top_margin_switch == 1) {
            margin_switch = 1;
        } else if (bottom_margin_switch == 1) {
            margin_switch = 2;
        }

        // An empty menu is hidden with GONE instead of being bound.
        if (menuGroupBeanList.size() > 0) {
            menu_group_vp.setVisibility(View.VISIBLE);
            menu_group_vp.setData(menuGroupBeanList, containSubName, pagerCount, margin_switch, extendsEntity.getIcon_size_switch(), null);
        } else {
            menu_group_vp.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the non-paging icon grid, using the same settings parsing and defaults as
     * convertEyeSlide but keeping entries in their original order.
     */
    private void convertEye(BaseViewHolder holder, tggBaseModuleEntity item) {
        tggMenuGroupView menu_group_vp = holder.getView(R.id.menu_group_vp);
        tggAppConfigEntity.Index business = (tggAppConfigEntity.Index) item;
        String module_extends = business.getModule_extends();

        List<tggRouteInfoBean> extend_data = business.getExtend_data();
        if (extend_data == null) {
            extend_data = new ArrayList<>();
        }
        String styleStr = business.getExtend_type();
        int type = StringUtils.toInt(styleStr, 0);

        tggModuleExtendsEntity extendsEntity = null;
        try {
            extendsEntity = new Gson().fromJson(module_extends, tggModuleExtendsEntity.class);
        } catch (Exception e) {
        }

        if (extendsEntity == null) {
            extendsEntity = new tggModuleExtendsEntity();
            extendsEntity.setIcon_size_switch(2);
            extendsEntity.setTop_margin_switch(1);
            extendsEntity.setBottom_margin_switch(1);
        }

        ArrayList<tggMenuGroupBean> menuGroupBeanList = new ArrayList<>();
        int pagerCount = 0;

        // extend_type 10 or 5 gives 5; 8, 4 and every other value, including one that fails to
        // parse, give 4.
        if (type == 8 || type == 4) {
            pagerCount = 4;
        } else if (type == 10 || type == 5) {
            pagerCount = 5;
        } else {
            pagerCount = 4;
        }

        for (int i = 0; i < extend_data.size(); i++) {
            tggMenuGroupBean menuGroupBean = new tggMenuGroupBean();
            menuGroupBean.setName(extend_data.get(i).getName());
            menuGroupBean.setImageUrl(extend_data.get(i).getImage_full());
            menuGroupBean.setExtData(extend_data.get(i).getExt_data());
            menuGroupBean.setPageName(extend_data.get(i).getName());
            menuGroupBean.setPage(extend_data.get(i).getPage());
            menuGroupBean.setType(extend_data.get(i).getType());
            menuGroupBean.setExtArray(extend_data.get(i).getExt_array());
            menuGroupBeanList.add(menuGroupBean);
        }
        // Same margin code as convertEyeSlide: 3 both, 1 top only, 2 bottom only, 0 neither.
        int margin_switch = 0;

        int top_margin_switch = extendsEntity.getTop_margin_switch();
        int bottom_margin_switch = extendsEntity.getBottom_margin_switch();

        if (top_margin_switch == 1 && bottom_margin_switch == 1) {
            margin_switch = 3;
        } else if (top_margin_switch == 1) {
            margin_switch = 1;
        } else if (bottom_margin_switch == 1) {
            margin_switch = 2;
        }

        // Icon size is remapped: icon_size_switch 1 becomes 2 and anything else becomes 1, so the
        // default of 2 arrives as 1. Unlike convertEyeSlide, visibility is never changed here, so
        // an empty list is still passed to the view.
        menu_group_vp.setDataWithLayout(menuGroupBeanList, null, pagerCount, extendsEntity.getIcon_size_switch() == 1 ? 2 : 1, margin_switch);
    }

    private void convertDouQuan(BaseViewHolder holder, tggBaseModuleEntity item) {
        //首页抖券
        tggCustomDouQuanEntity bean = (tggCustomDouQuanEntity) item;
        // Each bind creates a new horizontal layout manager and a new list adapter over the
        // entity's list.
        RecyclerView mRecyclerView = holder.getView(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        tggHomeDouQuanListAdapter douQuanListAdapter = new tggHomeDouQuanListAdapter(bean.getList());
        mRecyclerView.setAdapter(douQuanListAdapter);
        douQuanListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole list is cached before the detail page opens, and the clicked position
                // travels as an argument alongside it.
                DataCacheUtils.saveData(BaseApplication.getInstance(), bean.getList());
                PageManager.openDouQuanDetail(mContext, 1, position, 0);
            }
        });
    }

    /**
     * 自定义链接
     */
    private void convertCustomLink(BaseViewHolder holder, tggBaseModuleEntity item) {
        // Loads the module's page URL into the embedded web view. A parse failure or a null entity
        // throws inside the try and is only logged, leaving url null so the method returns early.
        tggCommWebView webView = holder.getView(R.id.com_web_view);
        tggAppConfigEntity.Index business = (tggAppConfigEntity.Index) item;
        String module_extends = business.getModule_extends();
        tggIframEntity entity;
        String url = null;
        try {
            entity = new Gson().fromJson(module_extends, tggIframEntity.class);
            url = entity.getPage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Same position-tag guard as the banners, but checked only after a URL is known, so a
        // module without a URL never marks the view.
        if (webView.getTag() != null && ((Integer) webView.getTag()).intValue() == holder.getAdapterPosition()) {
            return;
        }
        webView.setTag(Integer.valueOf(holder.getAdapterPosition()));
        // The view starts 1dp tall and switches to WRAP_CONTENT in onPageFinished, so its height
        // follows the page only once loading has finished.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(mContext, 1.0f));
        webView.setLayoutParams(layoutParams);
        url = StringUtils.nullToEmpty(url);
        webView.loadUrl(url);
        webView.setWebViewListener(new tggCommWebView.WebViewListener() {
            @Override
            public void onPageFinished(String currentUrl) {
                super.onPageFinished(currentUrl);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                webView.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * 自定义Html
     */
    private void convertHtml(BaseViewHolder holder, tggBaseModuleEntity item) {
        // Same flow as convertCustomLink, except the page field holds HTML markup that is loaded
        // as data rather than fetched as a URL.
        tggCommWebView webView = holder.getView(R.id.com_web_view);
        tggAppConfigEntity.Index business = (tggAppConfigEntity.Index) item;
        String module_extends = business.getModule_extends();
        tggIframEntity entity;
        String url = null;
        try {
            entity = new Gson().fromJson(module_extends, tggIframEntity.class);
            url = entity.getPage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (webView.getTag() != null && ((Integer) webView.getTag()).intValue() == holder.getAdapterPosition()) {
            return;
        }
        webView.setTag(Integer.valueOf(holder.getAdapterPosition()));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(mContext, 1.0f));
        webView.setLayoutParams(layoutParams);
        url = StringUtils.nullToEmpty(url);
        // The check is a case-sensitive search for the exact text <html>, so markup opening with
        // <HTML> or <html lang=...> is also wrapped. The wrapper adds a viewport meta tag fixing
        // the scale at 1.0 and disabling user zoom.
        if (!url.contains("<html>")) {
            url = "<html><head><meta name= \"viewport\" content= \"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\"></head><body>" + url + "</body></html>";
        }
        // With a null base URL the WebView uses about:blank as the document base, so relative
        // links in the markup have no page address to resolve against.
        webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        webView.setWebViewListener(new tggCommWebView.WebViewListener() {
            @Override
            public void onPageFinished(String currentUrl) {
                super.onPageFinished(currentUrl);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                webView.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * 我的店铺-商品
     */
    private void convertShopHome(BaseViewHolder holder, tggBaseModuleEntity item) {
        // Binds one goods card from a shop listing: image, name, price, struck-through original
        // price and sales count, with a tap routing to the goods.
        tggMyShopItemEntity bean = (tggMyShopItemEntity) item;
        ImageView goods_img_iv = holder.getView(R.id.iv_commodity_photo);
        String img = CommonUtils.formatImageUrl(bean.getImage());
        ImageLoader.load(mContext
                , goods_img_iv
                , img, R.drawable.ic_pic_default);

        holder.setText(R.id.tv_commodity_name, bean.getGoods_name());
        holder.setText(R.id.tv_commodity_real_price, bean.getPrice());
        TextView original_price = holder.getView(R.id.tv_commodity_original_price);
        // formatMoney builds the original-price text, and the paint flag set below draws it struck
        // through.
        original_price.setText(String2SpannableStringUtil.formatMoney(bean.getOriginal_price()));
        TextView sales = holder.getView(R.id.tv_commodity_sales);
        sales.setText("已售" + bean.getSales());
        original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The commission line appears only for a non-zero commission, prefixed by the configured
        // label text; otherwise it is made INVISIBLE, which unlike GONE keeps its space in the
        // layout.
        if (AppConstants.isNonZeroValue(bean.getCommission())) {
            String fan_price_text = AppConfigManager.getInstance().getAppcfg().getFan_price_text();
            TextView tv_commodity_brokerage = holder.getView(R.id.tv_commodity_brokerage);
            tv_commodity_brokerage.setVisibility(View.VISIBLE);
            tv_commodity_brokerage.setText(fan_price_text + "￥" + bean.getCommission());
        } else {
            holder.getView(R.id.tv_commodity_brokerage).setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route type is the entity's index_name and the page is the goods id as a
                // string; the remaining route fields are null.
                PageManager.goRoute(mContext, new tggRouteInfoBean(bean.getIndex_name(), bean.getGoods_id() + "", null, null, null));
            }
        });

    }

    /**
     * 我的店铺
     */
    private void convertShopHome1(BaseViewHolder holder, tggBaseModuleEntity item) {
        // Binds a shop card: circular avatar, shop name, first hot keyword as a tag, and the
        // shop's goods in a three-column grid.
        tggShopItemEntity bean = (tggShopItemEntity) item;
        ImageLoader.loadCircleImage(mContext, (ImageView) holder.getView(R.id.iv_avatar), bean.getAvatar(), R.drawable.tggic_default_avatar_white);
        holder.setText(R.id.tv_title, bean.getShop_name());
        holder.setText(R.id.tv_title, bean.getShop_name());
        holder.addOnClickListener(R.id.tv_to_bug);
        holder.getView(R.id.tv_to_bug).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shop route with the shop id and a fixed JSON string of page options.
                PageManager.goRoute(mContext, new tggRouteInfoBean("shop_store", bean.getId() + "", "{\"native_headershow\":0,\"statusBarAppearance\":1}", null, null));
            }
        });
        RecyclerView recyclerView = holder.getView(R.id.list_detail);
        List<tggShopItemEntity.GoodsListBean> goods_list = bean.getGoods_list();
        List<String> hot_keys = bean.getHot_keys();

        TextView tv_tag = holder.getView(R.id.tv_tag);
        // Only the first hot keyword is shown; a null or empty list hides the tag with GONE.
        if (hot_keys != null && hot_keys.size() != 0) {
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText(hot_keys.get(0));
        } else {
            tv_tag.setVisibility(View.GONE);
        }
        // A new grid manager and adapter are made on each bind, and the click handler indexes the
        // goods_list captured here, so positions refer to this bind's list.
        if (goods_list != null && goods_list.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            tggShopGoodsListAdapter mTypefaceAdapter = new tggShopGoodsListAdapter(goods_list);
            recyclerView.setAdapter(mTypefaceAdapter);
            mTypefaceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    tggShopItemEntity.GoodsListBean bean = goods_list.get(position);
                    PageManager.goRoute(mContext, new tggRouteInfoBean("shop_goods", bean.getId() + "", "{\"native_headershow\":0,\"statusBarAppearance\":1}", null, null));
                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 商品页-顶部
     */
    private void convertGoodsTop(BaseViewHolder holder, tggBaseModuleEntity item) {
        tggCustomGoodsTopEntity entity = (tggCustomGoodsTopEntity) item;
        ImageView imageView = holder.getView(R.id.iv_img);
        // A null image URL is passed on as an empty string.
        String url = StringUtils.nullToEmpty(entity.getImg());
        ImageLoader.load(mContext,
                imageView, url);
    }

    /**
     * 广点通广告
     */
    private void convertTencentAd(BaseViewHolder holder, tggBaseModuleEntity item) {
        // Sizes the ad card for a big or small slot and starts the ad load. gridSize is fed to
        // getSpanSizeForType as if it were a view type id, so only the GOODS, GOODS1 and GOODS4
        // ids select the small slot and any other value the big one.
        tggCustomModuleAdEntity entity = (tggCustomModuleAdEntity) item;
        // Recorded so MyHandler can later remove this slot; the next ad bind overwrites it.
        adPosition = holder.getAdapterPosition();
        // The handler is made once and reused for all later ad binds.
        if (handler == null) {
            handler = new MyHandler();
        }
        CardView cardView = holder.getView(R.id.ad_container);
        // The sizes set in either branch are set again inside loadBigAd and loadSmallAd, which
        // cast the card's params to RecyclerView.LayoutParams, so the card must be the root view
        // of the item.
        if (getSpanSizeForType(entity.getGridSize()) == 2) {
            ViewGroup.LayoutParams params = cardView.getLayoutParams();
            params.height = ScreenUtils.dp2px(mContext, 134);
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            // 加载标准广告
            loadBigAd(cardView);
        } else if (getSpanSizeForType(entity.getGridSize()) == 1) {
            ViewGroup.LayoutParams params = cardView.getLayoutParams();
            // Width is half the screen and height that plus 90dp. Example: 1080px at density 3
            // gives 540 by 810px, which loadSmallAd then narrows to 531 by 801px.
            int width = ScreenUtils.getScreenWidth(mContext) / 2;
            params.height = width + ScreenUtils.dp2px(mContext, 90);
            params.width = width;

            loadSmallAd(cardView);
        }
    }

    /**
     * 获取grid占位 1-小格子，2-大格子
     */
    public int getSpanSizeForType(int typeId) {
        // Returns 1 for the GOODS, GOODS1 and GOODS4 ids and 2 for any other value; SHOP_HOME is
        // not in this list, although applySpanSizeLookup gives it one span.
        return typeId == tggModuleTypeEnum.GOODS.getTypeId() ||
                typeId == tggModuleTypeEnum.GOODS1.getTypeId() ||
                typeId == tggModuleTypeEnum.GOODS4.getTypeId() ? 1 : 2;
    }

    /**
     * 设置商品项间距
     *
     * @param spacing
     */
    public void setSpacing(int spacing) {
        // Zero and negative values are ignored, so once set the spacing cannot return to 0 through
        // this method.
        if (spacing > 0) {
            this.spacing = spacing;
        }
    }

    /**
     * 轮播控件事件处理
     */
    public interface OnBannerScrollListener {

    }

    /**
     * 监听轮播事件
     */
    public void setOnBannerScrollListener(OnBannerScrollListener pOnBannerScrollListener) {
        this.bannerScrollListener = pOnBannerScrollListener;
    }

    /**
     * 绑定商品通用数据
     *
     * @param styleType 商品样式
     */
    private void bindCommodity(BaseViewHolder holder, tggBaseModuleEntity item, int styleType) {
        // Shared binder for the six goods layouts: fields common to all styles are set first, the
        // switch fills style-specific views, and the web type 9 block at the end overrides sales
        // and coupon visibility set earlier.
        final tggCommodityInfoBean bean = (tggCommodityInfoBean) item;

        ImageView imgView = holder.getView(R.id.iv_commodity_photo);
        ImageView iconVideo = holder.getView(R.id.iv_logo_video);
        TextView textView = holder.getView(R.id.tv_commodity_name);

        //判断是否有视频
        if (!TextUtils.isEmpty(bean.getIs_video()) && !TextUtils.equals(bean.getIs_video(), "0")) {
            iconVideo.setVisibility(View.VISIBLE);
        } else {
            iconVideo.setVisibility(View.GONE);
        }

        // The subtitle replaces the name when isShowSubTitle is true; either text becomes empty
        // when null before the web-type icon is added.
        if (bean.isShowSubTitle()) {
            //副标题
            textView.setText(String2SpannableStringUtil.getTitleWithIcon(mContext, StringUtils.nullToEmpty(bean.getSubTitle()), bean.getWebType()));
        } else {
            textView.setText(String2SpannableStringUtil.getTitleWithIcon(mContext, StringUtils.nullToEmpty(bean.getName()), bean.getWebType()));
        }

        holder.setText(R.id.tv_commodity_real_price, StringUtils.nullToEmpty(bean.getRealPrice()));
        // In this holder setGone(id, true) shows a view and false hides it with GONE. The coupon
        // box shows only when the coupon parses above 0: 5 shows it, while 0, 0.00, an empty
        // string or unparseable text fall back to 0 and hide it.
        if (StringUtils.parseFloat(bean.getCoupon(), 0.0f) > 0) {
            holder.setGone(R.id.ll_commodity_coupon_view, true);
            holder.setText(R.id.view_commodity_coupon, StringUtils.nullToEmpty(bean.getCoupon()));
        } else {
            holder.setGone(R.id.ll_commodity_coupon_view, false);
            holder.setText(R.id.view_commodity_coupon, StringUtils.nullToEmpty(bean.getCoupon()));
        }

        // Always starts with the currency sign, so a null original price still yields the sign
        // alone.
        String originPriceStr = "￥" + StringUtils.nullToEmpty(bean.getOriginalPrice());
        //销量
        holder.setText(R.id.tv_commodity_sales, "已售" + StringUtils.formatNumber(bean.getSalesNum()));

        String fan_price_text = AppConfigManager.getInstance().getAppcfg().getFan_price_text();
        //店铺名
        TextView tv_commodity_store_name = holder.getView(R.id.tv_commodity_store_name);
        // getView returns null when the inflated layout has no such id, so the store name is
        // optional across the goods layouts.
        if (tv_commodity_store_name != null) {
            tv_commodity_store_name.setText(String2SpannableStringUtil.formatStoreName(mContext, bean.getStoreName()));
        }
        ViewGroup.LayoutParams layoutParams = imgView.getLayoutParams();

        // Styles 0, 1 and 4 set the image height to (screenWidth - spacing) / 2, e.g. (1080 - 30)
        // / 2 = 525px; styles 2, 3 and 5 keep the height from their layout.
        switch (styleType) {
            case 0:
                layoutParams.height = (ScreenUtils.getScreenWidth(mContext) - spacing) / 2;
                imgView.setLayoutParams(layoutParams);
                TextView originPriceTextView = holder.getView(R.id.tv_commodity_original_price);
                originPriceTextView.setText(originPriceStr);
                originPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                if (AppConstants.isNonZeroValue(bean.getBrokerage())) {
                    holder.setGone(R.id.tv_commodity_brokerage, true);
                    holder.setText(R.id.tv_commodity_brokerage, fan_price_text + "￥" + bean.getBrokerage());
                } else {
                    holder.setGone(R.id.tv_commodity_brokerage, false);
                }
                break;
            case 1:
                layoutParams.height = (ScreenUtils.getScreenWidth(mContext) - spacing) / 2;
                imgView.setLayoutParams(layoutParams);
                // Styles 1 and 3 show an upgrade-earnings line only when upgrade_money is
                // non-zero.
                if (AppConstants.isNonZeroValue(bean.getUpgrade_money())) {
                    holder.setGone(R.id.tv_commodity_update, true);
                    holder.setText(R.id.tv_commodity_update, "升级赚￥" + bean.getUpgrade_money());
                } else {
                    holder.setGone(R.id.tv_commodity_update, false);
                }
                TextView originPriceTextView2 = holder.getView(R.id.tv_commodity_original_price);
                originPriceTextView2.setText(originPriceStr);
                originPriceTextView2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                if (AppConstants.isNonZeroValue(bean.getBrokerage())) {
                    holder.setGone(R.id.tv_commodity_brokerage, true);
                    holder.setText(R.id.tv_commodity_brokerage, fan_price_text + "￥" + bean.getBrokerage());
                } else {
                    holder.setGone(R.id.tv_commodity_brokerage, false);
                }
                break;
            case 2:
                TextView originPriceTextView3 = holder.getView(R.id.tv_commodity_original_price);
                originPriceTextView3.setText(originPriceStr);
                originPriceTextView3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                if (AppConstants.isNonZeroValue(bean.getBrokerage())) {
                    holder.setGone(R.id.tv_commodity_brokerage, true);
                    holder.setText(R.id.tv_commodity_brokerage, fan_price_text + "￥" + bean.getBrokerage());
                } else {
                    holder.setGone(R.id.tv_commodity_brokerage, false);
                }
                break;
            case 3:
                // Only style 3 fills a secondary description line, from introduce.
                holder.setText(R.id.tv_commodity_sub_title, StringUtils.nullToEmpty(bean.getIntroduce()));
                if (AppConstants.isNonZeroValue(bean.getUpgrade_money())) {
                    holder.setGone(R.id.tv_commodity_update, true);
                    holder.setText(R.id.tv_commodity_update, "升级赚￥" + bean.getUpgrade_money());
                } else {
                    holder.setGone(R.id.tv_commodity_update, false);
                }
                TextView originPriceTextView4 = holder.getView(R.id.tv_commodity_original_price);
                originPriceTextView4.setText(originPriceStr);
                originPriceTextView4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                if (AppConstants.isNonZeroValue(bean.getBrokerage())) {
                    holder.setGone(R.id.tv_commodity_brokerage, true);
                    holder.setText(R.id.tv_commodity_brokerage, fan_price_text + "￥" + bean.getBrokerage());
                } else {
                    holder.setGone(R.id.tv_commodity_brokerage, false);
                }
                break;
            case 4:
                layoutParams.height = (ScreenUtils.getScreenWidth(mContext) - spacing) / 2;
                imgView.setLayoutParams(layoutParams);
                // Styles 4 and 5 overwrite the plain price set above with one prefixed by the
                // currency sign.
                holder.setText(R.id.tv_commodity_real_price, "￥" + StringUtils.nullToEmpty(bean.getRealPrice()));
                if (AppConstants.isNonZeroValue(bean.getBrokerage())) {
                    holder.setGone(R.id.tv_commodity_brokerage, true);
                    holder.setText(R.id.tv_commodity_brokerage, fan_price_text + "￥" + bean.getBrokerage());
                } else {
                    holder.setGone(R.id.tv_commodity_brokerage, false);
                }
                break;
            // As the last case, style 5 needs no break; a style outside 0 to 5 skips the whole
            // switch.
            case 5:
                holder.setText(R.id.tv_commodity_real_price, "￥" + StringUtils.nullToEmpty(bean.getRealPrice()));
                if (AppConstants.isNonZeroValue(bean.getBrokerage())) {
                    holder.setGone(R.id.tv_commodity_brokerage, true);
                    holder.setText(R.id.tv_commodity_brokerage, fan_price_text + "￥" + bean.getBrokerage());
                } else {
                    holder.setGone(R.id.tv_commodity_brokerage, false);
                }
                holder.setText(R.id.tv_commodity_original_price, StringUtils.nullToEmpty(originPriceStr));
                ((TextView) holder.getView(R.id.tv_commodity_original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        //图片
        String urlStr = StringUtils.nullToEmpty(bean.getPicUrl());

        // The URL is rewritten by PicSizeUtils before loading, with a default placeholder drawable
        // shown meanwhile.
        ImageLoader.load(mContext, imgView, PicSizeUtils.getResizedUrl(urlStr), R.drawable.ic_pic_default);

        TextView salesTextView = holder.getView(R.id.tv_commodity_sales);
        // Web type 9 hides sales and the coupon label and shows a discount in the coupon box:
        // discount 8.5 shows 8.5 followed by 折, and an empty discount hides the box even when the
        // coupon check above showed it.
        if (bean.getWebType() == 9) {
            if (salesTextView != null) {
                holder.setGone(R.id.tv_commodity_sales, false);
            }
            holder.setGone(R.id.view_commodity_coupon_str, false);
            if (TextUtils.isEmpty(bean.getDiscount())) {
                holder.setGone(R.id.ll_commodity_coupon_view, false);
            } else {
                holder.setGone(R.id.ll_commodity_coupon_view, true);
                holder.setText(R.id.view_commodity_coupon, bean.getDiscount() + "折");
            }
        } else {
            // Other web types show the coupon label and sales, and the coupon box keeps the
            // visibility from the coupon check.
            holder.setGone(R.id.view_commodity_coupon_str, true);
            if (salesTextView != null) {
                holder.setGone(R.id.tv_commodity_sales, true);
            }
        }

        // Opens the detail page with the commodity id and the whole bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到商品详情页面
                PageManager.openCommodityDetail(mContext, bean.getCommodityId(), bean);
            }
        });
    }

    /**
     * Installs a lookup giving one span to GOODS, GOODS1, GOODS4 and SHOP_HOME rows and two spans
     * to every other row, ad slots included; view types are read at lookup time, so it follows
     * items being added or removed.
     */
    public void applySpanSizeLookup(GridLayoutManager manager) {
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = getItemViewType(position);
                return type == tggModuleTypeEnum.GOODS.getTypeId() ||
                        type == tggModuleTypeEnum.GOODS1.getTypeId() ||
                        type == tggModuleTypeEnum.GOODS4.getTypeId() ||
                        type == tggModuleTypeEnum.SHOP_HOME.getTypeId() ? 1 : 2;
            }
        });
    }

    /**
     * Built with the no-argument Handler constructor, so it is tied to the looper of the thread
     * that first binds an ad slot. Message 1101 removes the row at adPosition, but only when that
     * row is still an ad slot; if getItem finds nothing there, the handler stops.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1101:
                    int position = adPosition;
                    tggBaseModuleEntity baseEntity = (tggBaseModuleEntity) getItem(position);
                    if (baseEntity == null) {
                        return;
                    }
                    if (baseEntity.getItemType() == tggModuleTypeEnum.TENCENT_AD.getTypeId()) {
                        remove(position);
                    }

                    break;

                case 1000:
                    notifyItemChanged(4);
                    break;
            }
        }
    }

    /**
     * Lays out the card for a big ad, then shows a cached ad or requests one. Before the switch
     * the card is 134dp tall and full width; the PANGOLIN branch changes it to WRAP_CONTENT with
     * 3dp vertical and 6dp side margins and 5dp corners, the TENCENT branch keeps 134dp with no
     * margins or rounding, and any other ad type keeps that size and loads nothing.
     */
    private void loadBigAd(CardView cardView) {
        if (adType == null) {
            adType = AppUnionAdManager.getBigAdType();
        }

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) cardView.getLayoutParams();
        params.height = ScreenUtils.dp2px(context, 134);
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;

        switch (adType) {
            case PANGOLIN:// 穿山甲
                int ad_bottom_space = CommonUtils.dip2px(context, 3);
                cardView.setRadius(CommonUtils.dip2px(context, 5));
                params.topMargin = ad_bottom_space;
                params.bottomMargin = ad_bottom_space;
                params.leftMargin = 2 * ad_bottom_space;
                params.rightMargin = 2 * ad_bottom_space;
                params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                // 加载穿山甲广告
                if (pangolinBigAd != null) {
                    attachAdView(cardView, pangolinBigAd);
                } else {
                    PangolinAdSdkManager.loadNativeAd(context, 12, new PangolinNativeLoadListener() {
                    });
                }
                break;

            case TENCENT:// 腾讯联盟
                cardView.setRadius(0);
                params.topMargin = 0;
                params.bottomMargin = 0;
                params.leftMargin = 0;
                params.rightMargin = 0;

                // 加载腾讯广告
                if (tencentBigAd != null) {
                    TencentAdManager.showBigAd(context, cardView, tencentBigAd);
                } else {
                    TencentAdManager.loadBigAd(context, cardView, new TencentNativeLoadListener() {
                    });
                }
                break;
        }
    }

    /**
     * Small-slot counterpart of loadBigAd. Width is half the screen less 6dp and height that plus
     * 90dp, e.g. (1080 - 18) / 2 = 531 and 531 + 270 = 801px at density 3. The PANGOLIN branch
     * widens the card to MATCH_PARENT, keeps that height, and adds 3dp margins on every side.
     */
    private void loadSmallAd(CardView cardView) {
        if (adType == null) {
            adType = AppUnionAdManager.getSmallAdType();
        }

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) cardView.getLayoutParams();
        int width = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 6)) / 2;
        params.height = width + ScreenUtils.dp2px(context, 90);
        params.width = width;

        switch (adType) {
            case PANGOLIN:// 穿山甲
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                int ad_bottom_space = CommonUtils.dip2px(context, 3);
                cardView.setRadius(CommonUtils.dip2px(context, 5));
                params.topMargin = ad_bottom_space;
                params.bottomMargin = ad_bottom_space;
                params.leftMargin = ad_bottom_space;
                params.rightMargin = ad_bottom_space;
                // 加载穿山甲广告
                if (pangolinSmallAd != null) {
                    attachAdView(cardView, pangolinSmallAd);
                } else {
                    PangolinAdSdkManager.loadSmallNativeAd(context, new PangolinNativeLoadListener() {
                    });
                }
                break;

            case TENCENT:// 腾讯联盟
                cardView.setRadius(0);
                params.topMargin = 0;
                params.bottomMargin = 0;
                params.leftMargin = 0;
                params.rightMargin = 0;

                // 加载腾讯广告
                if (tencentSmallAd != null) {
                    TencentAdManager.showSmallAd(context, cardView, tencentSmallAd);
                } else {
                    TencentAdManager.loadSmallAd(context, cardView, new TencentNativeLoadListener() {
                    });
                }
                break;
        }
    }


    /**
     * adView 填充到 adContainer 中
     *
     * @param adContainer
     */
    private void attachAdView(ViewGroup adContainer, @NonNull UniAdWraper adWraper) {
        // Casting context to Activity means the adapter must be built with an Activity whenever
        // this runs, or a ClassCastException is thrown.
        PangolinAdSdkManager.bindDislikeListener(adWraper, (Activity) context, new PangolinAdSdkManager.OnClickDislikeListener() {
        });

        View adView = adWraper.getAdView();
        // A null ad view leaves the container untouched. Otherwise the container is cleared and,
        // because an Android view can have only one parent, an ad view still held by another
        // ViewGroup is detached by clearing all of that parent's children. If it sat in this same
        // container, the first removeAllViews already detached it, so it takes the null-parent
        // branch.
        if (adView != null) {
            adContainer.removeAllViews();
            ViewParent viewParent = adView.getParent();
            if (viewParent == null) {
                adContainer.addView(adView);
            } else if (viewParent instanceof ViewGroup) {
                ViewGroup vGroup = (ViewGroup) viewParent;
                vGroup.removeAllViews();

                adContainer.addView(adView);
            }
        }
    }

    /**
     * 重新激活广告需要继续处理的工作
     */
    public void resumeAds() {

        // Only the two tencent wrappers are resumed; the pangolin fields get no resume call here.
        if (tencentBigAd != null) {
            tencentBigAd.resume();
        }

        if (tencentSmallAd != null) {
            tencentSmallAd.resume();
        }
    }

    /**
     * 销毁广告释放资源
     */
    public void destroyAds() {

        // Calls destroy on each of the four cached wrappers that is non-null.
        if (pangolinSmallAd != null) {
            pangolinSmallAd.destroy();
        }

        if (pangolinBigAd != null) {
            pangolinBigAd.destroy();
        }

        if (tencentBigAd != null) {
            tencentBigAd.destroy();
        }

        if (tencentSmallAd != null) {
            tencentSmallAd.destroy();
        }
    }

}
