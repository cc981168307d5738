package com.jaldelio.app.ui.homePage.activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.act.tggBaseCommodityDetailsActivity;
import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.UserEntity;
import com.commonlib.entity.tggCommodityInfoBean;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.BaseWebUrlHostUtils;
import com.commonlib.util.ClipBoardUtil;
import com.commonlib.util.LoginCheckUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.RoundGradientTextView;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.commodity.tggPddShopInfoEntity;
import com.jaldelio.app.entity.tggDetailHeadInfoModuleEntity;
import com.jaldelio.app.entity.tggDetailImgHeadModuleEntity;
import com.jaldelio.app.entity.tggDetailImgModuleEntity;
import com.jaldelio.app.entity.tggDetailShopInfoModuleEntity;
import com.jaldelio.app.entity.tggExchangeConfigEntity;
import com.jaldelio.app.entity.tggExchangeInfoEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.homePage.adapter.tggGoodsDetailAdapter;
import com.jaldelio.app.util.tggWebUrlHostUtils;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/android/CommodityDetailsPage")
public class tggCommodityDetailsActivity extends tggBaseCommodityDetailsActivity {
    @BindView(R.id.detail_bottom_layout)
    ViewStub mFlDetailBottom;
    private TextView priceTextView;
    private TextView collectButton;
    private TextView brokerageTextView;
    private RoundGradientTextView shareButton;
    private RoundGradientTextView buyButton;
    private RoundGradientTextView shareButton2;
    private RoundGradientTextView buyButton2;
    private tggGoodsDetailAdapter detailAdapter;

    String commodityId;
    String brokerageText = "";
    String discountPrice = "";
    String discountText;
    String presellEndText = "";
    String promoText = "";
    String commodityIntroduce = "";
    ArrayList<String> imageUrls = new ArrayList<>();
    String couponAmount = "";
    private String storePhoto;
    String memberPriceText = "";
    String adRewardPrice;
    private String adRewardShow;
    private String subsidyPrice;
    private String memberPrice;
    private String activityUrl;
    private String picUrl;
    private String cachedText;
    private tggCommodityInfoBean commodityInfo;
    private tggExchangeConfigEntity exchangeConfig;
    private String mallId = "";
    tggPddShopInfoEntity.ListBean pddShopInfo;
    /**
     * 平台图标资源
     */
    private int commodityType = 0;
    /**
     * 2:天猫
     * 3:京东
     * 4:拼多多
     * 9:唯品会
     * 11:考拉
     * 12:苏宁易购
     * 其他:淘宝
     */
    private int commodityType2 = 1;
    private boolean hasCoupon = false;
    Drawable collectedIcon;
    Drawable bottomIcon;

    private boolean dataLoaded = false;
    /**
     * 店铺页面链接
     */
    private String pageLinkUrl = "";
    /**
     * 店铺名称
     */
    private String pageLinkParam = "";
    private String couponText = "";
    private String extraTextY = "";
    private String extraTextZ = "";
    private List<tggCommodityInfoBean> commodityList = new ArrayList<>();
    String commodityName = "";

    final void setCommodityIconByType() {
        switch (commodityType2) {
            case 2:
                commodityType = R.drawable.tggicon_tk_tmall_big;
                loadTaobaoDetails();
                break;
            case 3:
                commodityType = R.drawable.tggicon_tk_jd_big;
                loadJingdongDetails();
                break;
            case 4:
                commodityType = R.drawable.tggicon_tk_pdd_big;
                loadPinduoduoDetails();
                break;
            case 9:
                commodityType = R.drawable.tggicon_tk_vip_small;
                loadVipshopDetails();
                break;
            case 11:
                commodityType = R.drawable.tggic_kaola_round;
                loadKaoLaGoodsInfo();
                break;
            case 12:
                commodityType = R.drawable.tggicon_tk_vip_small;
                loadSuningDetails();
                break;
            default:
                commodityType = R.drawable.tggicon_tk_taobao_big;
                loadTaobaoDetails();
                break;

        }
    }

    @Override
    protected void k() {
        super.k();
    }


    private void addImages(List<String> imgList) {
        if (imageUrls.size() > 1) {
            return;
        }
        if (imgList == null) {
            imgList = new ArrayList<>();
        }
        imageUrls.addAll(imgList);
        updateImageList(imageUrls);
    }

    private void updateHeadInfo(String title,
                                String originalPrice,
                                String realPrice,
                                String brokerage,
                                String discount,
                                String couponLeftText) {
        if (!TextUtils.isEmpty(discountText)) { //替换优惠
            discount = discountText;
        }
        commodityName = title;
        commodityInfo.setOriginalPrice(originalPrice);
        commodityInfo.setName(title);
        commodityInfo.setRealPrice(realPrice);
        commodityInfo.setDiscount(discount);
        for (int i = 0; i < commodityList.size(); i++) {
            tggCommodityInfoBean bean = commodityList.get(i);
            if (bean.getViewType() == tggGoodsDetailAdapter.a(getDetailStyle()) && bean instanceof tggDetailHeadInfoModuleEntity) {
                tggDetailHeadInfoModuleEntity infoEntity = (tggDetailHeadInfoModuleEntity) bean;
                infoEntity.setM_tittle(title);
                infoEntity.setM_originalPrice(originalPrice);
                infoEntity.setM_realPrice(realPrice);
                infoEntity.setM_brokerage(brokerage);
                infoEntity.setM_salesNum(discount);
                infoEntity.setM_scoreTag(couponLeftText);
                infoEntity.setM_blackPrice(memberPrice);
                infoEntity.setSubsidy_price(subsidyPrice);
                infoEntity.setM_ad_reward_show(adRewardShow);
                infoEntity.setM_ad_reward_price(adRewardPrice);
                infoEntity.setM_flag_presell_price_text(extraTextZ);
                commodityList.set(i, infoEntity);
                detailAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    private void updateHeadMoney(String moneyStr, String msgStr, String nativeUrl) {
        for (int i = 0; i < commodityList.size(); i++) {
            tggCommodityInfoBean bean = commodityList.get(i);
            if (bean.getViewType() == tggGoodsDetailAdapter.a(getDetailStyle()) && bean instanceof tggDetailHeadInfoModuleEntity) {
                tggDetailHeadInfoModuleEntity infoEntity = (tggDetailHeadInfoModuleEntity) bean;
                infoEntity.setM_moneyStr(moneyStr);
                infoEntity.setM_msgStr(msgStr);
                infoEntity.setM_nativeUrl(nativeUrl);
                commodityList.set(i, infoEntity);
                detailAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    private void updateIntroduce(String introduce) {
        for (int i = 0; i < commodityList.size(); i++) {
            tggCommodityInfoBean bean = commodityList.get(i);
            if (bean.getViewType() == tggGoodsDetailAdapter.a(getDetailStyle()) && bean instanceof tggDetailHeadInfoModuleEntity) {
                tggDetailHeadInfoModuleEntity infoEntity = (tggDetailHeadInfoModuleEntity) bean;
                infoEntity.setM_introduceDes(introduce);
                infoEntity.setM_flag_introduce(commodityIntroduce);
                commodityList.set(i, infoEntity);
                detailAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 复制到剪切板并提示
     */
    private void copyToClipboard(String title) {
        ClipBoardUtil.copy(i, title);
        ToastUtils.show(i, "复制成功");
    }

    /**
     * 更新优惠券数据
     */
    private void updateCoupon(String coupon, String couponStartTime, String endTime) {
        if (commodityType2 == 9 || commodityType2 == 11) {
            return;
        }
        couponAmount = StringUtils.nullToEmpty(coupon);
        commodityInfo.setCoupon(coupon);
        for (int i = 0; i < commodityList.size(); i++) {
            tggCommodityInfoBean bean = commodityList.get(i);
            if (bean.getViewType() == tggGoodsDetailAdapter.a(getDetailStyle()) && bean instanceof tggDetailHeadInfoModuleEntity) {
                tggDetailHeadInfoModuleEntity infoEntity = (tggDetailHeadInfoModuleEntity) bean;
                infoEntity.setM_price(coupon);
                infoEntity.setM_startTime(couponStartTime);
                infoEntity.setM_endTime(endTime);
                infoEntity.setM_flag_presell_coupon_text(extraTextY);
                commodityList.set(i, infoEntity);
                detailAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 用户点击领取
     */
    private void onExchangeClick(final String couponText) {
        LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
            @Override
            public void onLogin() {
                if (exchangeConfig == null || exchangeConfig.getConfig() == null) {
                    return;
                }
                UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
                if (TextUtils.equals(exchangeConfig.getConfig().getExchange_must_pay(), "1") && TextUtils.equals(userInfo.getExch_status(), "0")) {
                    tggWebUrlHostUtils.getExchangePayUrl(i, new BaseWebUrlHostUtils.GetH5UrlListener() {
                        @Override
                        public void onGetUrl(String url) {
                            if (TextUtils.isEmpty(url)) {
                                ToastUtils.show(i, "地址为空");
                                return;
                            }
                            PageManager.openWebPage(i, url, "");
                        }
                    });
                } else {
                    int type = commodityType2 - 1;
                    if (type == 0) {
                        type = 1;
                    }
                    RequestManager.exchInfo(couponText, commodityId, type + "", new SimpleHttpCallback<tggExchangeInfoEntity>(i) {
                        @Override
                        public void success(final tggExchangeInfoEntity entity) {
                            super.success(entity);
                            if (exchangeConfig == null || exchangeConfig.getConfig() == null) {
                                return;
                            }
                            if (TextUtils.equals("1", exchangeConfig.getConfig().getExchange_confirm_show())) {
                                tggDialogManager.getInstance(tggCommodityDetailsActivity.this.i).showConfirmDialog("提醒", entity.getExchange_info() == null ? "" : entity.getExchange_info().getExchange_text(),
                                        "取消", "确定", new tggDialogManager.OnClickListener() {
                                            @Override
                                            public void onLeftClick() {
                                            }

                                            @Override
                                            public void onRightClick() {
                                                doExchange(entity.getExchange_info(), couponText);
                                            }
                                        });
                            } else {
                                doExchange(entity.getExchange_info(), couponText);
                            }
                        }

                        @Override
                        public void error(int code, String msg) {
                            super.error(code, msg);
                            ToastUtils.show(tggCommodityDetailsActivity.this.i, msg);
                        }
                    });
                }
            }
        });
    }

    private void doExchange(tggExchangeInfoEntity.ExchangeInfoBean infoBean, final String couponText) {
        if (infoBean == null) {
            ToastUtils.show(i, "配置信息无效");
            return;
        }
        if (StringUtils.nullToEmpty(infoBean.getExchange_text()).contains("您已兑换过此商品")) {
            onBuyClick();
            return;
        }
        float couponMoney = parsePrice(couponText);
        float restMoney = parsePrice(infoBean.getExchange_surplus());
        if (couponMoney <= restMoney) {
            RequestManager.exchCoupon(commodityId, "Android", commodityType2 - 1 + "", new SimpleHttpCallback<BaseEntity>(i) {
                @Override
                public void success(BaseEntity tggBaseEntity) {
                    super.success(tggBaseEntity);
                    onBuyClick();
                }

                @Override
                public void error(int code, String msg) {
                    super.error(code, msg);
                    ToastUtils.show(tggCommodityDetailsActivity.this.i, msg);
                }
            });
        } else {
            tggWebUrlHostUtils.getExchangeUrl(i, new BaseWebUrlHostUtils.GetH5UrlListener() {
                @Override
                public void onGetUrl(String url) {
                    if (TextUtils.isEmpty(url)) {
                        ToastUtils.show(i, "地址为空");
                        return;
                    }
                    PageManager.openWebPage(i, url, "");
                }
            });
        }
    }

    private float parsePrice(String number) {
        float price = 0f;
        try {
            price = Float.parseFloat(number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return price;
    }


    private void updateShopInfo(String shopName, String shopLogo, String shopId) {
        storePhoto = shopLogo;
        String checkedName = StringUtils.nullToEmpty(shopName);
        if (TextUtils.isEmpty(checkedName)) {
            return;
        }
        pageLinkParam = checkedName;
        switch (commodityType2) {
            case 2:
                commodityType = R.drawable.tggicon_tk_tmall_big;
                pageLinkUrl = StringUtils.nullToEmpty(shopId);
                break;
            case 3:
                commodityType = R.drawable.tggicon_tk_jd_big;
                pageLinkUrl = String.format("https://shop.m.jd.com/?shopId=%s", shopId);
                break;
            case 4:
                commodityType = R.drawable.tggicon_tk_pdd_big;
                mallId = shopId;
                couponText = shopName;
                pageLinkUrl = String.format("http://mobile.yangkeduo.com/mall_page.html?mall_id=%s", shopId);
                break;
            case 9:
                commodityType = R.drawable.tggicon_tk_vip_big;
                pageLinkUrl = StringUtils.nullToEmpty(shopId);
                break;
            case 11:
                commodityType = R.drawable.tggic_kaola_round;
                break;
            case 12:
                commodityType = R.drawable.tggicon_suning_big;
                pageLinkUrl = String.format("https://shop.m.suning.com/%s.html", shopId);
                break;
            default:
                commodityType = R.drawable.tggicon_tk_taobao_big;
                pageLinkUrl = StringUtils.nullToEmpty(shopId);
                break;
        }
        for (int i = 0; i < commodityList.size(); i++) {
            tggCommodityInfoBean bean = commodityList.get(i);
            if (bean.getViewType() == 905 && bean instanceof tggDetailShopInfoModuleEntity) {
                tggDetailShopInfoModuleEntity shopInfoModuleEntity = (tggDetailShopInfoModuleEntity) bean;
                shopInfoModuleEntity.setView_state(0);
                shopInfoModuleEntity.setM_storePhoto(storePhoto);
                shopInfoModuleEntity.setM_shopName(checkedName);
                shopInfoModuleEntity.setM_shopId(shopId);
                shopInfoModuleEntity.setM_shopIcon_default(commodityType);
                commodityList.set(i, shopInfoModuleEntity);
                detailAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    private void updateImageList(List<String> imgList) {
        if (imgList == null) {
            imgList = new ArrayList<>();
        }
        if (imgList.size() == 0) {
            return;
        }
        if (detailAdapter.c()) {
            return;
        }
        boolean isShowImg = AppConfigManager.getInstance().getAppcfg().getGoods_detail_switch() == 1;
        for (int i = 0; i < commodityList.size(); i++) {
            tggCommodityInfoBean bean = commodityList.get(i);
            if (bean.getViewType() == 907 && bean instanceof tggDetailImgHeadModuleEntity) {
                tggDetailImgHeadModuleEntity moduleEntity = (tggDetailImgHeadModuleEntity) bean;
                moduleEntity.setView_state(0);
                moduleEntity.setM_isShowImg(isShowImg);
                commodityList.set(i, moduleEntity);
                List<tggCommodityInfoBean> list = new ArrayList<>();
                for (String url : imgList) {
                    list.add(new tggDetailImgModuleEntity(908, isShowImg ? 0 : 111, url));
                }
                commodityList.addAll(i + 1, list);
                detailAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    private void initBottomLayout() {
        switch (getDetailStyle()) {
            case 1:
                mFlDetailBottom.setLayoutResource(R.layout.tgginclude_detail_bottom1);
                bindBottomViewsB(mFlDetailBottom.inflate());
                break;
            case 2:
                mFlDetailBottom.setLayoutResource(R.layout.tgginclude_detail_bottom2);
                bindBottomViewsD(mFlDetailBottom.inflate());
                break;
            case 3:
            case 4:
                mFlDetailBottom.setLayoutResource(R.layout.tgginclude_detail_bottom3);
                bindBottomViewsD(mFlDetailBottom.inflate());
                break;
            case 99:
                mFlDetailBottom.setLayoutResource(R.layout.tgginclude_detail_bottom99);
                bindBottomViewsC(mFlDetailBottom.inflate());
                break;
            default:
                mFlDetailBottom.setLayoutResource(R.layout.tgginclude_detail_bottom0);
                bindBottomViewsA(mFlDetailBottom.inflate());
                break;
        }
    }

    private void bindBottomViewsA(View inflate) {
        priceTextView = inflate.findViewById(R.id.commodity_details_home);
        collectButton = inflate.findViewById(R.id.commodity_details_collect);
        brokerageTextView = inflate.findViewById(R.id.commodity_details_copy_pwd);
        shareButton = inflate.findViewById(R.id.commodity_details_share_earn);
        buyButton = inflate.findViewById(R.id.commodity_details_buy_earn);
    }

    private void bindBottomViewsB(View inflate) {
        collectButton = inflate.findViewById(R.id.commodity_details_collect);
        brokerageTextView = inflate.findViewById(R.id.commodity_details_copy_pwd);
        shareButton2 = inflate.findViewById(R.id.tv_detail_share);
        buyButton2 = inflate.findViewById(R.id.tv_detail_buy);
    }

    private void bindBottomViewsC(View inflate) {
        shareButton2 = inflate.findViewById(R.id.tv_detail_share);
        buyButton2 = inflate.findViewById(R.id.tv_detail_buy);
    }

    private void bindBottomViewsD(View inflate) {
        priceTextView = inflate.findViewById(R.id.commodity_details_home);
        collectButton = inflate.findViewById(R.id.commodity_details_collect);
        brokerageTextView = inflate.findViewById(R.id.commodity_details_copy_pwd);
        shareButton = inflate.findViewById(R.id.commodity_details_share_earn);
        buyButton = inflate.findViewById(R.id.commodity_details_buy_earn);
    }

    private void updateBrokerage(String broker) {
        updateBrokerageAll(broker, broker);
    }

    private void updateBrokerageAll(String brokerDetail, String brokerage) {
        commodityInfo.setBrokerage(brokerDetail);
        switch (getDetailStyle()) {
            case 1:
                initPurchaseButtonsTwoLine(brokerDetail, brokerage);
                break;
            case 3:
            case 4:
                bindButtons(brokerDetail, brokerage);
                break;
            case 2:
                initPurchaseButtonsLarge(brokerDetail, brokerage);
                break;
            case 99:
                initSpecialPriceButtons("", "");
                break;
            default:
                initPurchaseButtons(brokerDetail, brokerage);
                break;
        }

    }

}
