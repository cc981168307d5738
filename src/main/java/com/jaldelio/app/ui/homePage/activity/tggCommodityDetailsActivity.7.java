package com.jaldelio.app.ui.homePage.activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.act.tggBaseCommodityDetailsActivity;
import com.commonlib.config.CommonConstants;
import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.tggCommodityInfoBean;
import com.commonlib.entity.tggVideoInfoBean;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.AppCheckUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.barrageview.BarrageView;
import com.jaldelio.app.AppConstants;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.commodity.tggCommodityJingdongDetailsEntity;
import com.jaldelio.app.entity.commodity.tggCommodityPinduoduoDetailsEntity;
import com.jaldelio.app.entity.commodity.tggCommodityTaobaoDetailsEntity;
import com.jaldelio.app.entity.commodity.tggCommodityVipshopDetailsEntity;
import com.jaldelio.app.entity.commodity.tggKaoLaGoodsInfoEntity;
import com.jaldelio.app.entity.commodity.tggVipshopUrlEntity;
import com.jaldelio.app.entity.tggCommoditySuningshopDetailsEntity;
import com.jaldelio.app.entity.tggDetailHeadImgModuleEntity;
import com.jaldelio.app.entity.tggExchangeConfigEntity;
import com.jaldelio.app.entity.tggSuningUrlEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.homePage.adapter.tggGoodsDetailAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：商品详情
 */
@Route(path = "/android/CommodityDetailsPage")
public class tggCommodityDetailsActivity extends tggBaseCommodityDetailsActivity {

    private tggGoodsDetailAdapter detailAdapter;

    @BindView(R.id.barrage_view)
    BarrageView barrageView;

    @BindView(R.id.share_goods_award_hint)
    TextView share_goods_award_hint;

    Drawable drawable;

    String commodityId;
    boolean jumpEnabled;
    String discountText;
    String brokerageText = "";
    String discountPrice = "";
    String commodityIntroduce = "";
    String extraInfo = "";
    String extraParam = "";


    long lastRequestTime = 0;
    private String couponUrl = "";
    private String activityUrl;
    private String picUrl;
    private String fanPrice;

    private tggExchangeConfigEntity exchangeConfig;

    private String quanId;

    private String searchId;
    private String relationId;
    private String sellerName;
    private boolean integralTaskEnabled;
    private boolean dataLoaded = false;
    private boolean hasRequested = false;

    private tggCommodityInfoBean commodityInfo;
    private List<tggCommodityInfoBean> commodityList = new ArrayList<>();
    tggVideoInfoBean videoInfo;

    tggVipshopUrlEntity.VipUrlInfo vipUrlInfo;

    tggSuningUrlEntity suningUrl;


    /**
     * 京东跳转：没有链接时先获取，否则距上次请求至少间隔2秒再跳转
     */
    private void checkJdJump(boolean toDetail) {
        if (TextUtils.isEmpty(couponUrl)) {
            requestCouponUrl(toDetail);
            return;
        }
        long elapsed = System.currentTimeMillis() - lastRequestTime;
        if (elapsed < 2000L) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doJdJump(toDetail);
                }
            }, 2000L - elapsed);
        } else {
            doJdJump(toDetail);
        }
    }

    /**
     * 已安装京东则打开京东App，否则打开网页
     */
    private void openJdApp(boolean toDetail) {
        if (!jumpEnabled) {
            return;
        }
        if (AppCheckUtils.isAppInstalled(mContext, AppCheckUtils.PackNameValue.JD)) {
            String url = toDetail
                    ? "openapp.jdmobile://virtual?params={'action':'to','category':'jump','des':'productDetail','skuId':'"
                    + commodityId + "'}"
                    : "openapp.jdmobile://virtual?params={'action':'to','category':'jump','des':'getCoupon','url':'"
                    + couponUrl + "'}";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (toDetail) {
            PageManager.openLinkPage(mContext, "https://item.m.jd.com/product/" + commodityId + ".html", "", true);
        } else {
            PageManager.openLinkPage(mContext, couponUrl, "", true);
        }
    }

    private void openCouponPage() {
        PageManager.openJdUrl(mContext, couponUrl);
    }

    private void doJdJump(boolean toDetail) {
        if (toDetail) {
            openJdApp(true);
            return;
        }
        boolean jdFlag = CommonConstants.jdJumpEnabled;
        openCouponPage();
    }

    private void loadExchangeConfig() {
        RequestManager.exchConfig(new SimpleHttpCallback<tggExchangeConfigEntity>(mContext) {

            @Override
            public void success(tggExchangeConfigEntity tggExchangeConfigEntity) {
                super.success(exchangeConfig);
                exchangeConfig = tggExchangeConfigEntity;
                setCommodityIconByType();

            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                ToastUtils.show(tggCommodityDetailsActivity.this.mContext, msg);
            }
        });
    }

    private void requestDailyTask() {
        //日常任务
        if (UserManager.getInstance().isLogin()) {
            RequestManager.everydayTask(1, new SimpleHttpCallback<BaseEntity>(mContext) {
                @Override
                public void success(BaseEntity info) {
                    super.success(info);
                }
            });
        }

    }

    /**
     * 根据商品平台生成分享文案
     */
    private void fillShareContent(tggCommodityInfoBean bean) {
        activityUrl = bean.getName();
        picUrl = bean.getPicUrl();
        fanPrice = bean.getBrokerage();
        switch (bean.getWebType()) {
            case 3://京东
                tggCommodityJingdongDetailsEntity jingdongentity = new tggCommodityJingdongDetailsEntity();
                jingdongentity.setTitle(activityUrl);
                jingdongentity.setSub_title(bean.getSubTitle());
                jingdongentity.setImage(picUrl);
                jingdongentity.setFan_price(fanPrice);
                jingdongentity.setOrigin_price(bean.getOriginalPrice());
                jingdongentity.setCoupon_price(bean.getRealPrice());
                jingdongentity.setQuan_price(bean.getCoupon());
                jingdongentity.setIntroduce(bean.getIntroduce());
                sellerName = buildJingdongShare(jingdongentity);

                break;
            case 4://拼多多
                tggCommodityPinduoduoDetailsEntity pinduoduoentity = new tggCommodityPinduoduoDetailsEntity();
                pinduoduoentity.setTitle(activityUrl);
                pinduoduoentity.setSub_title(bean.getSubTitle());
                pinduoduoentity.setImage(picUrl);
                pinduoduoentity.setFan_price(fanPrice);
                pinduoduoentity.setOrigin_price(bean.getOriginalPrice());
                pinduoduoentity.setCoupon_price(bean.getRealPrice());
                pinduoduoentity.setQuan_price(bean.getCoupon());
                pinduoduoentity.setIntroduce(bean.getIntroduce());
                sellerName = buildPinduoduoShare(pinduoduoentity);

                break;
            case 9://唯品会
                tggCommodityVipshopDetailsEntity vipshopentity = new tggCommodityVipshopDetailsEntity();
                vipshopentity.setTitle(activityUrl);
                vipshopentity.setSub_title(bean.getSubTitle());
                vipshopentity.setImage(picUrl);
                vipshopentity.setFan_price(fanPrice);
                vipshopentity.setOrigin_price(bean.getOriginalPrice());
                vipshopentity.setCoupon_price(bean.getRealPrice());
                vipshopentity.setDiscount(bean.getDiscount());
                vipshopentity.setIntroduce(bean.getIntroduce());
                sellerName = buildVipshopShare(vipshopentity);

                break;
            case 11://考拉
                tggKaoLaGoodsInfoEntity mentity = new tggKaoLaGoodsInfoEntity();
                mentity.setTitle(activityUrl);
                mentity.setSub_title(bean.getSubTitle());
                mentity.setFan_price(fanPrice);
                mentity.setOrigin_price(bean.getOriginalPrice());
                mentity.setCoupon_price(bean.getRealPrice());
                mentity.setQuan_price(bean.getCoupon());
                mentity.setIntroduce(bean.getIntroduce());
                sellerName = buildKaolaShare(mentity);

                break;
            case 12://苏宁
                tggCommoditySuningshopDetailsEntity sentity = new tggCommoditySuningshopDetailsEntity();
                sentity.setTitle(activityUrl);
                sentity.setSub_title(bean.getSubTitle());
                List<String> images = new ArrayList<>();
                images.add(picUrl);
                sentity.setImages(images);
                sentity.setFan_price(fanPrice);
                sentity.setOrigin_price(bean.getOriginalPrice());
                sentity.setFinal_price(bean.getRealPrice());
                sentity.setCoupon_price(bean.getCoupon());
                sentity.setIntroduce(bean.getIntroduce());
                sellerName = buildSuningShare(sentity);

                break;
            default:
                //类型对不上
                tggCommodityTaobaoDetailsEntity entity = new tggCommodityTaobaoDetailsEntity();
                entity.setTitle(activityUrl);
                entity.setSub_title(bean.getSubTitle());
                entity.setImage(picUrl);
                entity.setFan_price(fanPrice);
                entity.setOrigin_price(bean.getOriginalPrice());
                entity.setCoupon_price(bean.getRealPrice());
                entity.setQuan_price(bean.getCoupon());
                if (TextUtils.isEmpty(commodityIntroduce)) {
                    entity.setIntroduce(bean.getIntroduce());
                } else {
                    entity.setIntroduce(commodityIntroduce);
                }
                sellerName = buildTaobaoShare(entity);

                break;
        }
    }


    private String buildTaobaoShare(tggCommodityTaobaoDetailsEntity model) {

        if (!TextUtils.isEmpty(model.getQuan_id())) {
            quanId = model.getQuan_id();
        }

        activityUrl = model.getTitle();
        picUrl = model.getImage();
        fanPrice = model.getFan_price();

        String taobaoShareDiy = AppConfigManager.getInstance().getAppcfg().getTaobao_share_diy();
        if (TextUtils.isEmpty(taobaoShareDiy)) {
            return "";
        }
        //模板替换
        String temp = taobaoShareDiy.replace("#换行#", "\n");
        if (temp.contains("#短标题#")) {
            if (temp.contains("#名称#")) {
                if (TextUtils.isEmpty(model.getSub_title())) {
                    temp = removeLineContaining(temp, "#短标题#");
                } else {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getSub_title()));
                }
            } else {
                if (TextUtils.isEmpty(model.getSub_title())) {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getTitle()));
                } else {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getSub_title()));
                }
            }
        }
        temp = temp.replace("#名称#", StringUtils.nullToEmpty(model.getTitle()));
        temp = temp.replace("#原价#", StringUtils.nullToEmpty(model.getOrigin_price()));
        temp = temp.replace("#券后价#", StringUtils.nullToEmpty(model.getCoupon_price()));
        temp = temp.replace("#优惠券#", StringUtils.nullToEmpty(model.getQuan_price()));
        if (TextUtils.isEmpty(model.getIntroduce())) {
            temp = removeLineContaining(temp, "#推荐理由#");
        } else {
            temp = temp.replace("#推荐理由#", StringUtils.nullToEmpty(model.getIntroduce()));
        }
        return temp;
    }

    private String buildJingdongShare(tggCommodityJingdongDetailsEntity model) {

        quanId = model.getQuan_id();

        activityUrl = model.getTitle();
        picUrl = model.getImage();
        fanPrice = model.getFan_price();

        String jingdongShareDiy = AppConfigManager.getInstance().getAppcfg().getJd_share_diy();
        if (TextUtils.isEmpty(jingdongShareDiy)) {
            return "";
        }
        UserManager.getInstance().getUserInfo();

        //模板替换
        String temp = jingdongShareDiy.replace("#换行#", "\n");
        if (temp.contains("#短标题#")) {
            if (temp.contains("#名称#")) {
                if (TextUtils.isEmpty(model.getSub_title())) {
                    temp = removeLineContaining(temp, "#短标题#");
                } else {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getSub_title()));
                }
            } else {
                if (TextUtils.isEmpty(model.getSub_title())) {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getTitle()));
                } else {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getSub_title()));
                }
            }
        }
        temp = temp.replace("#名称#", StringUtils.nullToEmpty(model.getTitle()));
        temp = temp.replace("#原价#", StringUtils.nullToEmpty(model.getOrigin_price()));
        temp = temp.replace("#券后价#", StringUtils.nullToEmpty(model.getCoupon_price()));
        temp = temp.replace("#优惠券#", StringUtils.nullToEmpty(model.getQuan_price()));

        if (TextUtils.isEmpty(model.getIntroduce())) {
            temp = removeLineContaining(temp, "#推荐理由#");
        } else {
            temp = temp.replace("#推荐理由#", StringUtils.nullToEmpty(model.getIntroduce()));
        }

        return temp;
    }

    private String buildPinduoduoShare(tggCommodityPinduoduoDetailsEntity model) {

        quanId = model.getQuan_id();

        activityUrl = model.getTitle();
        picUrl = model.getImage();
        fanPrice = model.getFan_price_share();

        String pinduoduoShareDiy = AppConfigManager.getInstance().getAppcfg().getPdd_share_diy();
        if (TextUtils.isEmpty(pinduoduoShareDiy)) {
            return "";
        }
        //模板替换
        String temp = pinduoduoShareDiy.replace("#换行#", "\n");
        if (temp.contains("#短标题#")) {
            if (temp.contains("#名称#")) {
                if (TextUtils.isEmpty(model.getSub_title())) {
                    temp = removeLineContaining(temp, "#短标题#");
                } else {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getSub_title()));
                }
            } else {
                if (TextUtils.isEmpty(model.getSub_title())) {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getTitle()));
                } else {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getSub_title()));
                }
            }
        }
        temp = temp.replace("#名称#", StringUtils.nullToEmpty(model.getTitle()));
        temp = temp.replace("#原价#", StringUtils.nullToEmpty(model.getOrigin_price()));
        temp = temp.replace("#券后价#", StringUtils.nullToEmpty(model.getCoupon_price()));
        temp = temp.replace("#优惠券#", StringUtils.nullToEmpty(model.getQuan_price()));

        if (TextUtils.isEmpty(model.getIntroduce())) {
            temp = removeLineContaining(temp, "#推荐理由#");
        } else {
            temp = temp.replace("#推荐理由#", StringUtils.nullToEmpty(model.getIntroduce()));
        }

        return temp;
    }

    private String buildVipshopShare(tggCommodityVipshopDetailsEntity model) {

        quanId = model.getQuan_id();

        activityUrl = model.getTitle();
        picUrl = model.getImage();
        fanPrice = model.getFan_price();

        String vipShareDiy = AppConfigManager.getInstance().getAppcfg().getVip_share_diy();
        if (TextUtils.isEmpty(vipShareDiy)) {
            return "";
        }
        //模板替换
        String temp = vipShareDiy.replace("#换行#", "\n");
        if (temp.contains("#短标题#")) {
            if (temp.contains("#名称#")) {
                if (TextUtils.isEmpty(model.getSub_title())) {
                    temp = removeLineContaining(temp, "#短标题#");
                } else {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getSub_title()));
                }
            } else {
                if (TextUtils.isEmpty(model.getSub_title())) {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getTitle()));
                } else {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getSub_title()));
                }
            }
        }
        temp = temp.replace("#名称#", StringUtils.nullToEmpty(model.getTitle()));
        temp = temp.replace("#原价#", StringUtils.nullToEmpty(model.getOrigin_price()));
        temp = temp.replace("#折扣价#", StringUtils.nullToEmpty(model.getCoupon_price()));
        temp = temp.replace("#折扣#", StringUtils.nullToEmpty(model.getDiscount()));

        if (TextUtils.isEmpty(model.getIntroduce())) {
            temp = removeLineContaining(temp, "#推荐理由#");
        } else {
            temp = temp.replace("#推荐理由#", StringUtils.nullToEmpty(model.getIntroduce()));
        }

        return temp;

    }

    private String buildKaolaShare(tggKaoLaGoodsInfoEntity model) {

        activityUrl = model.getTitle();
        fanPrice = model.getFan_price();

        String kaolaShareDiy = AppConfigManager.getInstance().getAppcfg().getKaola_share_diy();

        if (TextUtils.isEmpty(kaolaShareDiy)) {
            return "";
        }
        //模板替换
        String temp = kaolaShareDiy.replace("#换行#", "\n");
        if (temp.contains("#短标题#")) {
            if (temp.contains("#名称#")) {
                if (TextUtils.isEmpty(model.getSub_title())) {
                    temp = removeLineContaining(temp, "#短标题#");
                } else {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getSub_title()));
                }
            } else {
                if (TextUtils.isEmpty(model.getSub_title())) {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getTitle()));
                } else {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getSub_title()));
                }
            }
        }
        temp = temp.replace("#名称#", StringUtils.nullToEmpty(model.getTitle()));
        temp = temp.replace("#原价#", StringUtils.nullToEmpty(model.getOrigin_price()));
        temp = temp.replace("#券后价#", StringUtils.nullToEmpty(model.getCoupon_price()));
        if (TextUtils.isEmpty(model.getIntroduce())) {
            temp = removeLineContaining(temp, "#推荐理由#");
        } else {
            temp = temp.replace("#推荐理由#", StringUtils.nullToEmpty(model.getIntroduce()));
        }

        return temp;
    }

    private String buildSuningShare(tggCommoditySuningshopDetailsEntity model) {

        quanId = model.getCoupon_id();

        activityUrl = model.getTitle();
        List<String> images = model.getImages();
        if (images != null && images.size() > 0) {
            picUrl = images.get(0);
        }

        fanPrice = model.getFan_price();

        String suningShareDiy = AppConfigManager.getInstance().getAppcfg().getSn_share_diy();
        if (TextUtils.isEmpty(suningShareDiy)) {
            return "";
        }
        //模板替换
        String temp = suningShareDiy.replace("#换行#", "\n");
        if (temp.contains("#短标题#")) {
            if (temp.contains("#名称#")) {
                if (TextUtils.isEmpty(model.getSub_title())) {
                    temp = removeLineContaining(temp, "#短标题#");
                } else {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getSub_title()));
                }
            } else {
                if (TextUtils.isEmpty(model.getSub_title())) {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getTitle()));
                } else {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getSub_title()));
                }
            }
        }
        temp = temp.replace("#名称#", StringUtils.nullToEmpty(model.getTitle()));
        temp = temp.replace("#原价#", StringUtils.nullToEmpty(model.getOrigin_price()));
        temp = temp.replace("#券后价#", StringUtils.nullToEmpty(model.getFinal_price()));
        temp = temp.replace("#优惠券#", StringUtils.nullToEmpty(model.getCoupon_price()));

        if (TextUtils.isEmpty(model.getIntroduce())) {
            temp = removeLineContaining(temp, "#推荐理由#");
        } else {
            temp = temp.replace("#推荐理由#", StringUtils.nullToEmpty(model.getIntroduce()));
        }

        return temp;
    }


    private String removeLineContaining(String content, String keyword) {
        if (!content.contains(keyword)) {
            return content;
        }
        // 找到关键字的位置
        int index = content.indexOf(keyword);
        // 向前找到换行符的位置（或文本开头）
        int startOfLine = content.lastIndexOf("\n", index);
        // 向后找到换行符的位置（或文本末尾）
        int endOfLine = content.indexOf("\n", index);

        // 如果没有找到前面的换行符，则从头开始
        startOfLine = startOfLine == -1 ? 0 : startOfLine;
        // 如果没有找到后面的换行符，则到末尾结束
        endOfLine = endOfLine == -1 ? content.length() : endOfLine;

        // 拼接新的字符串
        return content.substring(0, startOfLine) + content.substring(endOfLine);
    }


    //-----------------------------轮播图视频,详情顶部视频展示------------------------------------


    /**
     * 更新轮播图 -顶部视频展示
     */
    private void updateHeadImages(ArrayList<String> imgList) {
        String videoFirstPic = null;
        if (imgList != null && imgList.size() == 1) {
            videoFirstPic = imgList.get(0);
            commodityInfo.setPicUrl(videoFirstPic);
        }
        tggCommodityInfoBean infoBean = commodityList.get(0);
        //是否为头部轮播图模块
        boolean isSingleModule = infoBean.getViewType() == 800;
        if (isSingleModule && infoBean instanceof tggDetailHeadImgModuleEntity) {
            tggDetailHeadImgModuleEntity moduleEntity = (tggDetailHeadImgModuleEntity) infoBean;
            moduleEntity.setM_isShowFirstPic(integralTaskEnabled);
            moduleEntity.setM_list(imgList);
            if (!TextUtils.isEmpty(videoFirstPic)) {
                moduleEntity.setM_thumUrl(videoFirstPic);
            }
            moduleEntity.setM_videoInfoBean(videoInfo);

            commodityList.set(0, moduleEntity);
            detailAdapter.notifyItemChanged(0);
        }
    }

    /**
     * 更新轮播图 -更新视频数据
     */
    private void updateVideo(String videoUrl, String videoFirstPic, String videoDuration) {
        //视频数据
        videoInfo = new tggVideoInfoBean(videoUrl, videoFirstPic, videoDuration);
        tggCommodityInfoBean infoBean = commodityList.get(0);
        //是否为头部轮播图模块
        boolean isSingleModule = infoBean.getViewType() == 800;
        if (isSingleModule && infoBean instanceof tggDetailHeadImgModuleEntity) {
            tggDetailHeadImgModuleEntity moduleEntity = (tggDetailHeadImgModuleEntity) infoBean;
            moduleEntity.setM_videoInfoBean(videoInfo);

            commodityList.set(0, moduleEntity);
            detailAdapter.notifyItemChanged(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object data) {
        if (data instanceof tggEventBusBean) {
            tggEventBusBean eventBusBean = (tggEventBusBean) data;
            switch (eventBusBean.getType()) {
                case "login":

                    dataLoaded = false;
                    reloadCommodity();//重新加载数据
                    break;

                default:
                    break;
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
        if (detailAdapter != null) {
            detailAdapter.onPause();
        }
        dismissCouponDialog();
        tggStatisticsManager.onPause(mContext, "CommodityDetailsActivity");

    }

    @Override
    protected void onResume() {
        super.onResume();
        tggStatisticsManager.onResume(mContext, "CommodityDetailsActivity");
        if (AppConstants.isHideShareAward) {
            share_goods_award_hint.setVisibility(View.GONE);// 分享奖励提示
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        barrageView.destroy();//关闭弹幕
        EventBus.getDefault().unregister(this);
    }
}
