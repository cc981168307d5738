package com.jaldelio.app.ui.homePage.activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.CommonConstant;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.act.tggBaseCommodityDetailsActivity;
import com.commonlib.config.CommonConstants;
import com.commonlib.entity.tggAppConfigEntity;
import com.commonlib.entity.tggCommodityInfoBean;
import com.commonlib.entity.tggCommodityTbCommentBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggSPManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.CheckBeiAnUtils;
import com.commonlib.util.ClipBoardUtil;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.LoginCheckUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.RoundGradientTextView;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.commodity.tggCommodityShareEntity;
import com.jaldelio.app.entity.commodity.tggVipshopUrlEntity;
import com.jaldelio.app.entity.integral.tggIntegralTaskEntity;
import com.jaldelio.app.entity.tggDetaiCommentModuleEntity;
import com.jaldelio.app.entity.tggExchangeConfigEntity;
import com.jaldelio.app.entity.tggGoodsDetailRewardAdConfigEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.homePage.adapter.tggGoodsDetailAdapter;
import com.jaldelio.app.util.tggCommodityDetailShareUtil;
import com.jaldelio.app.util.tggIntegralTaskUtils;
import com.hjy.moduletencentad.AppUnionAdManager;
import com.hjy.moduletencentad.listener.OnAdPlayListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
@Route(path = "/android/CommodityDetailsPage")
public class tggCommodityDetailsActivity extends tggBaseCommodityDetailsActivity {


    private tggExchangeConfigEntity exchangeConfig;
    private boolean isPresale;
    tggVipshopUrlEntity.VipUrlInfo vipUrlInfo;
    private String couponUrl = "";
    Drawable bottomIcon;
    @BindView(R.id.go_back_top)
    ImageView go_back_top;
    @BindView(R.id.share_goods_award_hint)
    TextView share_goods_award_hint;
    @BindView(R.id.iv_ad_show)
    ImageView iv_ad_show;
    private boolean isBackTopDisabled = false;
    private boolean integralTaskAllowed = true;
    private boolean beiAnPassed;
    private TextView collectButton;
    Drawable collectedIcon;
    private RoundGradientTextView buyButton, buyButton2;
    private RoundGradientTextView shareButton2;
    private TextView brokerageTextView;
    private RoundGradientTextView shareButton;
    String commodityName = "";
    private tggGoodsDetailAdapter detailAdapter;
    private String quanId;
    private String picUrl;
    private String searchId;
    private String relationId;
    private int goodsSource;
    private String extraInfo;
    private ViewSkeletonScreen skeletonScreen;
    private String secondaryInfo;
    private TextView infoTextView;
    private boolean pageFlag;
    private String sourceInfo;
    private String remarkInfo;
    private tggCommodityInfoBean commodityInfo;
    private String linkInfo;
    private String goodsSign;
    String commodityId;
    String brokerageText = "";
    String discountPrice = "";
    ArrayList<String> textList = new ArrayList<>();
    String pendingInfo = "";
    private int commodityType2 = 1;
    private String descInfo = "";
    private String tipInfo = "";
    private String labelInfo = "";
    private boolean beiAnChecked = false;
    private String noteInfo = "";
    private List<tggCommodityInfoBean> commodityList = new ArrayList<>();
    private int currentPosition = 0;
    private String shareTemplate = "";

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_commodity_details;
    }

    private void showGoodsInfoPopup() {
        tggAppConfigEntity.Appcfg appConfig = AppConfigManager.getInstance().getAppcfg();
        if (appConfig == null) {
            appConfig = new tggAppConfigEntity.Appcfg();
        }
        if (!TextUtils.isEmpty(appConfig.getGoodsinfo_popup_switch()) && !TextUtils.equals(appConfig.getGoodsinfo_popup_switch(), "0")) {
            if (CommonConstants.goodsInfoPopupShown) {
                return;
            }
            CommonConstants.goodsInfoPopupShown = true;
            tggDialogManager.getInstance(context).showGoodsInfoDialog(appConfig.getGoodsinfo_popup_icon(), appConfig.getGoodsinfo_popup_title(), appConfig.getGoodsinfo_popup_desc());
        }
    }

    private void initAllModules() {
        stubStepY();
        stubStepZ();
        stubStepAA();
        stubStepAB();
        stubStepAC();
        stubStepAD();
        stubStepAE();
        stubStepAF();
        stubStepAG();
        stubStepAH();
        stubStepAI();
        stubStepAJ();
        stubStepAK();
        stubStepAL();
        stubStepAM();
        stubStepAN();
        stubStepAO();
        stubStepAP();
        stubStepAQ();
        stubStepAR();
        stubStepAS();
        stubStepAT();
        stubStepAU();
        stubStepAV();
        stubStepAW();
        stubStepAX();
        stubStepAY();
        stubStepAZ();
        stubStepAa();
        stubStepAb();
        stubStepAc();
        stubStepAd();
        stubStepAe();
        stubStepAf();
        stubStepAg();
        stubStepAh();
        stubStepAi();
        stubStepAj();
        stubStepAk();
        stubStepAl();
        stubStepAm();
        stubStepAn();
        stubStepAo();
        stubStepAp();
        stubStepAq();
        stubStepAr();
        stubStepAs();
        stubStepAt();
        stubStepAu();
        stubStepAv();
        stubStepAw();
        stubStepAx();
        stubStepAy();
        stubStepAz();
        stubStepBA();
        stubStepBB();
        stubStepBC();
        stubStepBD();
        stubStepBE();
        stubStepBF();
        stubStepBG();
        stubStepBH();
        stubStepBI();
        stubStepBJ();
        stubStepBK();
        stubStepBL();
        stubStepBM();
        stubStepBN();
        stubStepBO();
        stubStepBP();
        stubStepBQ();
        stubStepBR();
        stubStepBS();
        stubStepBT();
        stubStepBU();
        stubStepBV();
        stubStepBW();
        stubStepBX();
        stubStepBY();
        stubStepBZ();
        stubStepBa();
        stubStepBb();
        stubStepBc();
        stubStepBd();
        stubStepBe();
        stubStepBf();
        stubStepBg();
        stubStepBh();
        stubStepBi();
        stubStepBj();
        stubStepBk();
        stubStepBl();
        stubStepBm();
        stubStepBn();
        stubStepBo();
        stubStepBp();
        stubStepBq();
        stubStepBr();
        stubStepBs();
        stubStepBt();
        stubStepBu();
        stubStepBv();
        stubStepBw();
        stubStepBx();
        stubStepBy();
        stubStepBz();
        stubStepCa();
        stubStepCb();
        stubStepCc();
        stubStepCd();
        stubStepCe();
        stubStepCf();
        stubStepCg();
        stubStepCh();
        stubStepCi();
        stubStepCj();
        stubStepCk();
        stubStepCl();
    }

    private void updateShareButtonText() {
        if (brokerageTextView == null) return;
        if (commodityType2 == 1 || commodityType2 == 2) {
            brokerageTextView.setText("口令");
        } else {
            brokerageTextView.setText("链接");
        }
    }

    private void bindShareButtonClick() {
        if (brokerageTextView == null) return;
        brokerageTextView.setOnClickListener(v -> LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
            @Override
            public void onLogin() {
                CheckBeiAnUtils.getInstance().checkBeiAn(context, commodityType2, new CheckBeiAnUtils.BeiAnListener() {
                    @Override
                    public boolean isChecked() {
                        return beiAnChecked;
                    }

                    @Override
                    public void showLoading() {
                        showProgressDialog();
                    }

                    @Override
                    public void dismissLoading() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onPass() {
                        beiAnChecked = true;
                        showProgressDialog();
                        loadShareTemplate();
                        tggCommodityDetailShareUtil shareUtil = new tggCommodityDetailShareUtil(
                            context, commodityType2, commodityId, quanId,
                            brokerageText, commodityName, picUrl, searchId, relationId, goodsSource
                        );
                        shareUtil.getShareInfo(true, includeShopLink, new tggCommodityDetailShareUtil.OnShareListener() {
                            @Override
                            public void onSuccess(tggCommodityShareEntity shareEntity) {
                                dismissProgressDialog();
                                String shopLink = StringUtils.nullToEmpty(shareEntity.getShopWebUrl());
                                String finalShare = shareTemplate;
                                String shareContent;
                                if (commodityType2 == 1 || commodityType2 == 2) {
                                    if (TextUtils.isEmpty(shareEntity.getTbPwd())) {
                                        ToastUtils.show(context, "生成淘口令失败");
                                        return;
                                    }
                                    shareContent = StringUtils.nullToEmpty(shareEntity.getTbPwd());
                                } else {
                                    if (TextUtils.isEmpty(shareEntity.getShorUrl())) {
                                        ToastUtils.show(context, "生成链接失败");
                                        return;
                                    }
                                    shareContent = StringUtils.nullToEmpty(shareEntity.getShorUrl());
                                }
                                if (includeShopLink || finalShare.contains("#下单链接#")) {
                                    finalShare = finalShare.replace("#个人店铺#", StringUtils.nullToEmpty(shopLink))
                                        .replace("#下单链接#", StringUtils.nullToEmpty(shareContent));
                                } else {
                                    finalShare = "";
                                }
                                ClipBoardUtil.copy(context, finalShare);
                            }

                            @Override
                            public void onError(String msg) {
                                dismissProgressDialog();
                                if (commodityType2 == 1 || commodityType2 == 2) {
                                    ToastUtils.show(context, "生成淘口令失败");
                                } else {
                                    ToastUtils.show(context, "生成链接失败");
                                }
                            }
                        });
                    }
                });
            }
        }));
    }
    String discountText;

    private String chooseGoodsTitle(String defaultTitle, String altTitle) {
        tggAppConfigEntity.Appcfg appConfig = AppConfigManager.getInstance().getAppcfg();
        if (appConfig == null) {
            appConfig = new tggAppConfigEntity.Appcfg();
        }
        return TextUtils.equals(appConfig.getGoodsinfo_title_switch(), "2") && !TextUtils.isEmpty(altTitle) ? altTitle : defaultTitle;
    }
    boolean couponDialogShowing;

    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    private boolean isZeroPriceType() {
        return TextUtils.equals(discountPrice, "zero");
    }

    private void showPddBjDialog() {
        if (!isPresale) {
            isPresale = true;
            tggDialogManager.getInstance(context).showPddBjDialog(CommonUtils.getAppName(context), new tggDialogManager.OnShowPddBjListener() {
                @Override
                public void onConfirm() {
                    PageManager.goPddBjPage(context, goodsSign);
                }
            });
        }
    }


    private void requestShareTaskReward() {
        if (!tggIntegralTaskUtils.isTaskOpen()) return;
        if (!integralTaskAllowed) return;
        RequestManager.integralScoreTaskGet("daily_share", new SimpleHttpCallback<tggIntegralTaskEntity>(context) {
            @Override
            public void success(tggIntegralTaskEntity taskEntity) {
                super.success(taskEntity);
                if (taskEntity.getIs_complete() == 1) {
                    share_goods_award_hint.setVisibility(View.GONE);
                } else {
                    String score = StringUtils.nullToEmpty(taskEntity.getScore()) + StringUtils.nullToEmpty(taskEntity.getCustom_unit());
                    if (TextUtils.isEmpty(score)) {
                        share_goods_award_hint.setVisibility(View.GONE);
                    } else {
                        share_goods_award_hint.setVisibility(View.VISIBLE);
                        share_goods_award_hint.setText("分享+" + score);
                    }
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    private void loadShareTemplate() {
        tggAppConfigEntity.Appcfg appConfig = AppConfigManager.getInstance().getAppcfg();
        if (appConfig == null) {
            shareTemplate = "";
            includeShopLink = false;
            return;
        }
        switch (commodityType2) {
            case 1:
            case 2:
                shareTemplate = StringUtils.nullToEmpty(appConfig.getTaobao_goods_share_diy())
                    .replaceAll("#淘口令#", "#下单链接#");
                break;
            case 3:
                shareTemplate = StringUtils.nullToEmpty(appConfig.getJd_goods_share_diy())
                    .replaceAll("#京东短网址#", "#下单链接#");
                break;
            case 4:
                shareTemplate = StringUtils.nullToEmpty(appConfig.getPdd_goods_share_diy())
                    .replaceAll("#拼多多短网址#", "#下单链接#");
                break;
            case 9:
                shareTemplate = StringUtils.nullToEmpty(appConfig.getVip_goods_share_diy())
                    .replaceAll("#唯品会短网址#", "#下单链接#");
                break;
            case 11:
                shareTemplate = StringUtils.nullToEmpty(appConfig.getKaola_goods_share_diy())
                    .replaceAll("#考拉短网址#", "#下单链接#");
                break;
            case 12:
                shareTemplate = StringUtils.nullToEmpty(appConfig.getSn_goods_share_diy())
                    .replaceAll("#苏宁短网址#", "#下单链接#");
                break;
            default:
                shareTemplate = "";
                break;
        }
        shareTemplate = shareTemplate.replaceAll("#换行#", "\n");
        includeShopLink = shareTemplate.contains("#个人店铺#");
    }

    private void loadRewardAdConfig() {
        if (!TextUtils.equals(adRewardShow, "1")) {
            iv_ad_show.setVisibility(View.GONE);
            isBackTopDisabled = false;
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            iv_ad_show.setVisibility(View.GONE);
            isBackTopDisabled = false;
            return;
        }
        RequestManager.customAdConfig(new SimpleHttpCallback<tggGoodsDetailRewardAdConfigEntity>(context) {
            @Override
            public void success(tggGoodsDetailRewardAdConfigEntity configEntity) {
                super.success(configEntity);
                if (!TextUtils.equals(configEntity.getStatus(), "1")) {
                    iv_ad_show.setVisibility(View.GONE);
                    isBackTopDisabled = false;
                    return;
                }
                isBackTopDisabled = true;
                go_back_top.setVisibility(View.GONE);
                iv_ad_show.setVisibility(View.VISIBLE);
                ImageLoader.load(context, iv_ad_show, StringUtils.nullToEmpty(configEntity.getImg()));
                iv_ad_show.setOnClickListener(view -> {
                    if (tggSPManager.getInstance().getBoolean(CommonConstant.GOODS_DETAIL_AD_NO_REMIND, false)) {
                        playRewardAd();
                    } else {
                        tggDialogManager.getInstance(context).showRewardAdDialog(StringUtils.nullToEmpty(adRewardContent), new tggDialogManager.OnGoodsDetailRewardAdListener() {
                            @Override
                            public void onNoMoreRemind() {
                                tggSPManager.getInstance().putBoolean(CommonConstant.GOODS_DETAIL_AD_NO_REMIND, true);
                            }

                            @Override
                            public void onConfirm() {
                                playRewardAd();
                            }
                        });
                    }
                });
            }

            @Override
            public void error(int code, String msg) {
                iv_ad_show.setVisibility(View.GONE);
            }
        });
    }

    private void playRewardAd() {
        AppUnionAdManager.playRewardVideo(context, new OnAdPlayListener() {});
    }
    private String adRewardContent;
    String adRewardPrice;
    private String adRewardShow;

    private void loadTaobaoComment() {
        tggAppConfigEntity.Appcfg appConfig = AppConfigManager.getInstance().getAppcfg();
        if (appConfig != null && TextUtils.equals(appConfig.getTaobao_comment(), "0")) return;
        RequestManager.getCommentIntroduce(StringUtils.nullToEmpty(commodityId), new SimpleHttpCallback<tggCommodityTbCommentBean>(context) {
            @Override
            public void success(tggCommodityTbCommentBean commentBean) {
                super.success(commentBean);
                if (commentBean.getTotalCount() == 0) return;
                for (int i = 0; i < commodityList.size(); i++) {
                    tggCommodityInfoBean item = commodityList.get(i);
                    if (item.getViewType() == 906 && item instanceof tggDetaiCommentModuleEntity) {
                        tggDetaiCommentModuleEntity commentModule = (tggDetaiCommentModuleEntity) item;
                        commentModule.setTbCommentBean(commentBean);
                        commentModule.setCommodityId(commodityId);
                        commentModule.setView_state(0);
                        commodityList.set(i, commentModule);
                        detailAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    /**
     * 是否包含个人店铺
     */
    private boolean includeShopLink = false;

    interface OnPddUrlListener {
        void onUrlReady();
    }

    private void stubStepR() {
    }

    private void stubStepY() {
    }

    private void stubStepZ() {
    }

    private void stubStepAA() {
    }

    private void stubStepAB() {
    }

    private void stubStepAC() {
    }

    private void stubStepAD() {
    }

    private void stubStepAE() {
    }

    private void stubStepAF() {
    }

    private void stubStepAG() {
    }

    private void stubStepAH() {
    }

    private void stubStepAI() {
    }

    private void stubStepAJ() {
    }

    private void stubStepAK() {
    }

    private void stubStepAL() {
    }

    private void stubStepAM() {
    }

    private void stubStepAN() {
    }

    private void stubStepAO() {
    }

    private void stubStepAP() {
    }

    private void stubStepAQ() {
    }

    private void stubStepAR() {
    }

    private void stubStepAS() {
    }

    private void stubStepAT() {
    }

    private void stubStepAU() {
    }

    private void stubStepAV() {
    }

    private void stubStepAW() {
    }

    private void stubStepAX() {
    }

    private void stubStepAY() {
    }

    private void stubStepAZ() {
    }

    private void stubStepAa() {
    }

    private void stubStepAb() {
    }

    private void stubStepAc() {
    }

    private void stubStepAd() {
    }

    private void stubStepAe() {
    }

    private void stubStepAf() {
    }

    private void stubStepAg() {
    }

    private void stubStepAh() {
    }

    private void stubStepAi() {
    }

    private void stubStepAj() {
    }

    private void stubStepAk() {
    }

    private void stubStepAl() {
    }

    private void stubStepAm() {
    }

    private void stubStepAn() {
    }

    private void stubStepAo() {
    }

    private void stubStepAp() {
    }

    private void stubStepAq() {
    }

    private void stubStepAr() {
    }

    private void stubStepAs() {
    }

    private void stubStepAt() {
    }

    private void stubStepAu() {
    }

    private void stubStepAv() {
    }

    private void stubStepAw() {
    }

    private void stubStepAx() {
    }

    private void stubStepAy() {
    }

    private void stubStepAz() {
    }

    private void stubStepBA() {
    }

    private void stubStepBB() {
    }

    private void stubStepBC() {
    }

    private void stubStepBD() {
    }

    private void stubStepBE() {
    }

    private void stubStepBF() {
    }

    private void stubStepBG() {
    }

    private void stubStepBH() {
    }

    private void stubStepBI() {
    }

    private void stubStepBJ() {
    }

    private void stubStepBK() {
    }

    private void stubStepBL() {
    }

    private void stubStepBM() {
    }

    private void stubStepBN() {
    }

    private void stubStepBO() {
    }

    private void stubStepBP() {
    }

    private void stubStepBQ() {
    }

    private void stubStepBR() {
    }

    private void stubStepBS() {
    }

    private void stubStepBT() {
    }

    private void stubStepBU() {
    }

    private void stubStepBV() {
    }

    private void stubStepBW() {
    }

    private void stubStepBX() {
    }

    private void stubStepBY() {
    }

    private void stubStepBZ() {
    }

    private void stubStepBa() {
    }

    private void stubStepBb() {
    }

    private void stubStepBc() {
    }

    private void stubStepBd() {
    }

    private void stubStepBe() {
    }

    private void stubStepBf() {
    }

    private void stubStepBg() {
    }

    private void stubStepBh() {
    }

    private void stubStepBi() {
    }

    private void stubStepBj() {
    }

    private void stubStepBk() {
    }

    private void stubStepBl() {
    }

    private void stubStepBm() {
    }

    private void stubStepBn() {
    }

    private void stubStepBo() {
    }

    private void stubStepBp() {
    }

    private void stubStepBq() {
    }

    private void stubStepBr() {
    }

    private void stubStepBs() {
    }

    private void stubStepBt() {
    }

    private void stubStepBu() {
    }

    private void stubStepBv() {
    }

    private void stubStepBw() {
    }

    private void stubStepBx() {
    }

    private void stubStepBy() {
    }

    private void stubStepBz() {
    }

    private void stubStepCa() {
    }

    private void stubStepCb() {
    }

    private void stubStepCc() {
    }

    private void stubStepCd() {
    }

    private void stubStepCe() {
    }

    private void stubStepCf() {
    }

    private void stubStepCg() {
    }

    private void stubStepCh() {
    }

    private void stubStepCi() {
    }

    private void stubStepCj() {
    }

    private void stubStepCk() {
    }

    private void stubStepCl() {
    }
}
