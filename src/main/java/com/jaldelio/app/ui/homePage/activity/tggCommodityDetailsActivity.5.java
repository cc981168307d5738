package com.jaldelio.app.ui.homePage.activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.act.tggBaseCommodityDetailsActivity;
import com.commonlib.entity.tggCommodityInfoBean;
import com.commonlib.entity.tggUpgradeEarnMsgBean;
import com.commonlib.entity.tggVideoInfoBean;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.commodity.tggCommodityJingdongDetailsEntity;
import com.jaldelio.app.entity.commodity.tggCommodityPinduoduoDetailsEntity;
import com.jaldelio.app.entity.commodity.tggCommodityTaobaoDetailsEntity;
import com.jaldelio.app.entity.commodity.tggCommodityVipshopDetailsEntity;
import com.jaldelio.app.entity.commodity.tggKaoLaGoodsInfoEntity;
import com.jaldelio.app.entity.commodity.tggPresellInfoEntity;
import com.jaldelio.app.entity.commodity.tggVipshopUrlEntity;
import com.jaldelio.app.entity.tggCommoditySuningshopDetailsEntity;
import com.jaldelio.app.entity.tggDetailShopInfoModuleEntity;
import com.jaldelio.app.entity.tggSuningUrlEntity;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.homePage.adapter.tggGoodsDetailAdapter;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/android/CommodityDetailsPage")
public class tggCommodityDetailsActivity extends tggBaseCommodityDetailsActivity {
    private int goodsSource;
    String commodityId;
    private String relationId;
    private String searchId;
    private String quanId;
    private String couponAmountText = "";
    private String couponText = "";
    String shopTitle;
    private String sellerName;
    String discountText;

    Drawable bottomIcon;
    private tggGoodsDetailAdapter detailAdapter;
    Drawable collectedIcon;
    private boolean hasCoupon = false;
    private boolean dataLoaded = false;
    private boolean rewardShown = false;
    private String activityUrl;
    private String jdText;
    private String realPrice;
    private String picUrl;
    private String goodsSign;
    String brandLogo = "";
    private String memberPrice;
    private List<tggCommodityInfoBean> commodityList = new ArrayList<>();
    private String adRewardContent;
    private String adRewardShow;
    String commodityIntroduce = "";
    private String storePhoto;
    String brokerageText = "";
    String discountPrice = "";
    String promoText = "";
    private String subsidyPrice;
    String adRewardPrice;
    private String mallId = "";
    tggVipshopUrlEntity.VipUrlInfo vipUrlInfo;
    tggSuningUrlEntity suningUrl;
    private String pageLinkUrl = "";
    private String pageLinkParam = "";
    private int commodityType2 = 1;
    private int commodityType = 0;
    tggVideoInfoBean videoInfo;
    String extraText = "";

    private void loadKaoLaGoodsInfo() {
        RequestManager.getKaoLaGoodsInfo(commodityId, new SimpleHttpCallback<tggKaoLaGoodsInfoEntity>(mContext) {

            @Override
            public void success(tggKaoLaGoodsInfoEntity response) {
                super.success(response);
                showContentState();
                adRewardPrice = response.getAd_reward_price();
                adRewardContent = response.getAd_reward_content();
                adRewardShow = response.getAd_reward_show();
                loadRewardAdConfig();
                subsidyPrice = response.getSubsidy_price();
                memberPrice = response.getMember_price();
                shopTitle = response.getZkTargetUrl();
                sellerName = buildKaolaShare(response);
                List<String> images = response.getImages();
                addImages(images);
                updateHeadInfo(chooseGoodsTitle(response.getTitle(), response.getSub_title()), response.getOrigin_price(), response.getCoupon_price(), response.getFan_price(),
                        response.getSales_num(), response.getScore_text());
                updateIntroduce(response.getIntroduce());
                updateCoupon(response.getQuan_price(), response.getCoupon_start_time(), response.getCoupon_end_time());
                tggUpgradeEarnMsgBean msgBean = response.getUpgrade_earn_msg();
                if (msgBean == null) {
                    msgBean = new tggUpgradeEarnMsgBean();
                }
                updateHeadMoney(msgBean.getMoney(), msgBean.getMsg(), msgBean.getNative_url());

                updateShopInfo(response.getShop_title(), "", response.getShop_id());

                List<String> images2 = response.getDetailImgList();
                updateImageList(images2);
                updateBrokerageAll(response.getFan_price_share(), response.getFan_price());
                initSpecialPriceButtons(response.getOrigin_price(), response.getCoupon_price());
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (code == 0) {
                    showLoadError(5001, msg);
                } else {
                    showLoadError(code, msg);
                }
            }

        });
    }

    private void loadVipshopDetails() {
        RequestManager.commodityDetailsVip(commodityId, new SimpleHttpCallback<tggCommodityVipshopDetailsEntity>(mContext) {

            @Override
            public void success(tggCommodityVipshopDetailsEntity response) {
                super.success(response);
                showContentState();
                adRewardPrice = response.getAd_reward_price();
                adRewardContent = response.getAd_reward_content();
                adRewardShow = response.getAd_reward_show();
                loadRewardAdConfig();
                subsidyPrice = response.getSubsidy_price();
                sellerName = buildVipshopShare(response);
                List<String> detailImages = response.getImages();
                addImages(detailImages);
                List<String> images = response.getImages_detail();
                if (images == null || images.size() == 0) {
                    images = detailImages;
                }

                updateImageList(images);
                updateHeadInfo(chooseGoodsTitle(response.getTitle(), response.getSub_title()), response.getOrigin_price(), response.getCoupon_price(), response.getFan_price(),
                        response.getDiscount(), response.getScore_text());
                updateIntroduce(response.getIntroduce());
                updateCoupon(response.getQuan_price(), response.getCoupon_start_time(), response.getCoupon_end_time());
                tggCommodityVipshopDetailsEntity.UpgradeEarnMsgBean msgBean = response.getUpgrade_earn_msg();
                if (msgBean == null) {
                    msgBean = new tggCommodityVipshopDetailsEntity.UpgradeEarnMsgBean();
                }
                updateHeadMoney(msgBean.getMoney(), msgBean.getMsg(), msgBean.getNative_url());
                String brandLogo = response.getBrand_logo();
                updateShopInfo(response.getShop_title(), brandLogo, response.getShop_id());
                updateBrokerage(response.getFan_price());
                initSpecialPriceButtons(response.getOrigin_price(), response.getCoupon_price());
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (code == 0) {
                    showLoadError(5001, msg);
                } else {
                    showLoadError(code, msg);
                }
            }

        });
        loadVipUrl(false);
    }

    private void loadSuningDetails() {
        RequestManager.getSuningGoodsInfo(commodityId, relationId, new SimpleHttpCallback<tggCommoditySuningshopDetailsEntity>(mContext) {

            @Override
            public void success(tggCommoditySuningshopDetailsEntity response) {
                super.success(response);
                showContentState();
                adRewardPrice = response.getAd_reward_price();
                adRewardContent = response.getAd_reward_content();
                adRewardShow = response.getAd_reward_show();
                loadRewardAdConfig();
                subsidyPrice = response.getSubsidy_price();
                sellerName = buildSuningShare(response);
                List<String> images = response.getImages();
                addImages(images);
                updateHeadInfo(chooseGoodsTitle(response.getTitle(), response.getSub_title()), response.getOrigin_price(), response.getFinal_price(), response.getFan_price(),
                        response.getMonth_sales(), response.getScore_text());
                updateIntroduce(response.getIntroduce());
                updateCoupon(response.getCoupon_price(), response.getCoupon_start_time(), response.getCoupon_end_time());
                tggCommodityVipshopDetailsEntity.UpgradeEarnMsgBean msgBean = response.getUpgrade_earn_msg();
                if (msgBean == null) {
                    msgBean = new tggCommodityVipshopDetailsEntity.UpgradeEarnMsgBean();
                }
                updateHeadMoney(msgBean.getMoney(), msgBean.getMsg(), msgBean.getNative_url());
                updateShopInfo(response.getShop_title(), "", response.getSeller_id());
                updateBrokerage(response.getFan_price());
                initSpecialPriceButtons(response.getOrigin_price(), response.getCoupon_price());
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (code == 0) {
                    showLoadError(5001, msg);
                } else {
                    showLoadError(code, msg);
                }
            }

        });
        loadSuningUrl(false);
        loadSuningExtraInfo();
    }

    private void loadVipUrl(boolean isShare) {
        RequestManager.getVipUrl(commodityId, new SimpleHttpCallback<tggVipshopUrlEntity>(mContext) {

            @Override
            public void success(tggVipshopUrlEntity urlEntity) {
                super.success(urlEntity);
                dismissProgressDialog();
                urlEntity.getUrlInfo();
                vipUrlInfo = urlEntity.getUrlInfo();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (isShare) {
                    ToastUtils.show(mContext, StringUtils.nullToEmpty(msg));
                }
                dismissCouponDialog();
            }
        });
    }

    private void loadSuningUrl(boolean isShare) {
        RequestManager.getSunningUrl(commodityId, relationId, 2, new SimpleHttpCallback<tggSuningUrlEntity>(mContext) {
            @Override
            public void success(tggSuningUrlEntity urlEntity) {
                super.success(urlEntity);
                dismissProgressDialog();
                suningUrl = urlEntity;
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (isShare) {
                    ToastUtils.show(mContext, StringUtils.nullToEmpty(msg));
                }
                dismissCouponDialog();
            }
        });
    }

    private void loadPinduoduoDetails() {
        RequestManager.commodityDetailsPDD(commodityId, StringUtils.nullToEmpty(searchId), new SimpleHttpCallback<tggCommodityPinduoduoDetailsEntity>(mContext) {
            @Override
            public void success(tggCommodityPinduoduoDetailsEntity response) {
                super.success(response);
                showContentState();
                adRewardPrice = response.getAd_reward_price();
                adRewardContent = response.getAd_reward_content();
                adRewardShow = response.getAd_reward_show();
                loadRewardAdConfig();
                subsidyPrice = response.getSubsidy_price();
                sellerName = buildPinduoduoShare(response);
                goodsSign = response.getGoods_sign();
                List<String> images = response.getImages();
                addImages(images);
                updateImageList(images);
                updateHeadInfo(chooseGoodsTitle(response.getTitle(), response.getSub_title()), response.getOrigin_price(), response.getCoupon_price(), response.getFan_price(),
                        StringUtils.formatNumber(response.getSales_num()), response.getScore_text());
                updateIntroduce(response.getIntroduce());
                updateCoupon(response.getQuan_price(), response.getCoupon_start_time(), response.getCoupon_end_time());
                tggCommodityPinduoduoDetailsEntity.UpgradeEarnMsgBean msgBean = response.getUpgrade_earn_msg();
                if (msgBean == null) {
                    msgBean = new tggCommodityPinduoduoDetailsEntity.UpgradeEarnMsgBean();
                }
                updateHeadMoney(msgBean.getMoney(), msgBean.getMsg(), msgBean.getNative_url());
                if (!TextUtils.isEmpty(response.getSearch_id())) {
                    searchId = response.getSearch_id();
                }

                loadPinduoduoUrl(false);
                mallId = response.getShop_id();
                loadPinduoduoShopInfo();
                updateBrokerageAll(response.getFan_price_share(), response.getFan_price());
                initSpecialPriceButtons(response.getOrigin_price(), response.getCoupon_price());

                if (response.getPredict_status() == 1) {
                    showPddBjDialog();
                }

                loadPinduoduoExtraInfo();

            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (code == 0) {
                    showLoadError(5001, msg);
                } else {
                    showLoadError(code, msg);
                }
            }

        });
    }

    private void loadJingdongDetails() {
        RequestManager.commodityDetailsJD(commodityId, brokerageText, "" + goodsSource, "", new SimpleHttpCallback<tggCommodityJingdongDetailsEntity>(mContext) {
            @Override
            public void success(tggCommodityJingdongDetailsEntity response) {
                super.success(response);
                showContentState();
                adRewardPrice = response.getAd_reward_price();
                adRewardContent = response.getAd_reward_content();
                adRewardShow = response.getAd_reward_show();
                loadRewardAdConfig();
                subsidyPrice = response.getSubsidy_price();
                sellerName = buildJingdongShare(response);
                List<String> images = response.getImages();
                List<String> images1 = new ArrayList<>();
                if (null != images) {
                    // request the compressed webp variant of each image
                    for (String str : images) {
                        String result = str + "!q70.dpg.webp";
                        images1.add(result);
                    }
                    addImages(images1);
                }
                updateHeadInfo(chooseGoodsTitle(response.getTitle(), response.getSub_title()), response.getOrigin_price(), response.getCoupon_price(), response.getFan_price(),
                        StringUtils.formatNumber(response.getSales_num()), response.getScore_text());
                tggCommodityJingdongDetailsEntity.UpgradeEarnMsgBean msgBean = response.getUpgrade_earn_msg();
                if (msgBean == null) {
                    msgBean = new tggCommodityJingdongDetailsEntity.UpgradeEarnMsgBean();
                }
                updateHeadMoney(msgBean.getMoney(), msgBean.getMsg(), msgBean.getNative_url());
                updateIntroduce(response.getIntroduce());
                brokerageText = response.getQuan_link();
                updateCoupon(response.getQuan_price(), response.getCoupon_start_time(), response.getCoupon_end_time());
                updateShopInfo(response.getShop_title(), "", response.getShop_id());
                updateBrokerage(response.getFan_price());
                initSpecialPriceButtons(response.getOrigin_price(), response.getCoupon_price());
                List<String> images2 = response.getDetail_images();
                List<String> images3 = new ArrayList<>();
                if (null != images2) {
                    for (String str : images2) {
                        String result = str + "!q70.dpg.webp";
                        images3.add(result);
                    }
                    updateImageList(images3);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (code == 0) {
                    showLoadError(5001, msg);
                } else {
                    showLoadError(code, msg);
                }
            }

        });
        loadJingdongExtraInfo();
    }

    private void loadTaobaoDetails() {
        if (!dataLoaded) {
            RequestManager.commodityDetailsTB(commodityId, "Android", "" + goodsSource, "", "", "", new SimpleHttpCallback<tggCommodityTaobaoDetailsEntity>(mContext) {
                @Override
                public void success(tggCommodityTaobaoDetailsEntity response) {
                    super.success(response);
                    adRewardShow = response.getAd_reward_show();
                    adRewardPrice = response.getAd_reward_price();
                    adRewardContent = response.getAd_reward_content();
                    loadRewardAdConfig();
                    subsidyPrice = response.getSubsidy_price();


                    commodityType2 = response.getType();
                    if (commodityType2 == 2) {
                        commodityType = R.drawable.tggicon_tk_tmall_big;
                    } else {
                        commodityType = R.drawable.tggicon_tk_taobao_big;
                    }
                    for (int i = 0; i < commodityList.size(); i++) {
                        tggCommodityInfoBean infoBean = commodityList.get(i);
                        if (infoBean.getViewType() == 905 && infoBean instanceof tggDetailShopInfoModuleEntity) {
                            tggDetailShopInfoModuleEntity infoTaoBao = (tggDetailShopInfoModuleEntity) infoBean;
                            infoTaoBao.setView_state(0);
                            infoTaoBao.setM_storePhoto(storePhoto);
                            infoTaoBao.setM_shopIcon_default(commodityType);
                            commodityList.set(i, infoTaoBao);
                            detailAdapter.notifyItemChanged(i);
                            break;
                        }
                    }

                    showContentState();
                    if (!TextUtils.isEmpty(commodityIntroduce)) {
                        response.setIntroduce(commodityIntroduce);
                    }
                    sellerName = buildTaobaoShare(response);
                    if (videoInfo == null) {
                        updateVideo(String.valueOf(response.getIs_video()), response.getVideo_link(), response.getImage());
                    }
                    tggPresellInfoEntity presellInfoEntity = new tggPresellInfoEntity(response.getIs_presale(), response.getPresale_image(), response.getPresale_discount_fee(), response.getPresale_tail_end_time(), response.getPresale_tail_start_time(), response.getPresale_end_time(), response.getPresale_start_time(), response.getPresale_deposit(), response.getPresale_text_color());
                    applyPresellInfo(presellInfoEntity);
                    updateHeadInfo(chooseGoodsTitle(response.getTitle(), response.getSub_title()), response.getOrigin_price(), response.getCoupon_price(), response.getFan_price(),
                            StringUtils.formatNumber(response.getSales_num()), response.getScore_text());
                    tggCommodityTaobaoDetailsEntity.Upgrade_earn_msgBean msgBean = response.getUpgrade_earn_msg();
                    if (msgBean == null) {
                        msgBean = new tggCommodityTaobaoDetailsEntity.Upgrade_earn_msgBean();
                    }
                    updateHeadMoney(msgBean.getMoney(), msgBean.getMsg(), msgBean.getNative_url());
                    updateIntroduce(response.getIntroduce());
                    updateCoupon(response.getQuan_price(), response.getCoupon_start_time(), response.getCoupon_end_time());
                    updateBrokerage(response.getFan_price());
                    initSpecialPriceButtons(response.getOrigin_price(), response.getCoupon_price());
                }

                @Override
                public void error(int code, tggCommodityTaobaoDetailsEntity Entity) {
                    super.error(code, Entity);
                }

                @Override
                public void error(int code, String msg) {
                    super.error(code, msg);
                    if (code == 0) {
                        showLoadError(5001, msg);
                    } else {
                        showLoadError(code, msg);
                    }
                }

            });
        } else {
            initSpecialPriceButtons(jdText, realPrice);

        }
        loadTaobaoExtraInfo();
        loadTaobaoComment();
        loadDaTaoKeGoodsDetail();
    }

}
