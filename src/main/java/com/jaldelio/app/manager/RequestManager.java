/*
 * Wraps the app's server calls as static one-liners. Every method but the one-argument
 * editUserInfo calls tggRequestManager.request with three things: a route string equal to its own
 * name, the caller's callback, and then alternating key and value arguments whose keys are
 * snake_case names. The callback's type parameter fixes which entity type the caller expects back.
 * So several routes can share a reply type, and one route can be reached through overloads that
 * send different key sets. The class holds no fields and enforces no order between calls, so any
 * sequence between routes is left to the callers.
 */
package com.jaldelio.app.manager;

import com.commonlib.entity.AgentCfgEntity;
import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.UserEntity;
import com.commonlib.entity.common.tggCheckH5LocalEntity;
import com.commonlib.entity.live.tggLiveGoodsTypeListEntity;
import com.commonlib.entity.live.tggLiveListEntity;
import com.commonlib.entity.live.tggVideoListEntity;
import com.commonlib.entity.tggActivityEntity;
import com.commonlib.entity.tggAgentLevelEntity;
import com.commonlib.entity.tggAgentUpEntity;
import com.commonlib.entity.tggAllianceAccountEntity;
import com.commonlib.entity.tggAppConfigEntity;
import com.commonlib.entity.tggCommodityTbCommentBean;
import com.commonlib.entity.tggCustomCouponListEntity;
import com.commonlib.entity.tggGoodsHistoryEntity;
import com.commonlib.entity.tggMinePageConfigEntityNew;
import com.commonlib.entity.tggOrderIconEntity;
import com.commonlib.entity.tggOrderTeamEntity;
import com.commonlib.entity.tggRechargeSmsModel;
import com.commonlib.manager.tggRequestManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.jaldelio.app.entity.activities.tggSleepAwardResultEntity;
import com.jaldelio.app.entity.activities.tggSleepSettingEntity;
import com.jaldelio.app.entity.activities.tggSleepUserInfoEntity;
import com.jaldelio.app.entity.activities.tggWalkAwardResultEntity;
import com.jaldelio.app.entity.app.tggDataokeGoodsInfoEntity;
import com.jaldelio.app.entity.classify.tggCommodityClassifyEntity;
import com.jaldelio.app.entity.comm.tggBottomNoticeEntity;
import com.jaldelio.app.entity.comm.tggRestoreShortUrlEntity;
import com.jaldelio.app.entity.comm.tggHookEntity;
import com.jaldelio.app.entity.comm.tggTbActivitiesEntity;
import com.jaldelio.app.entity.commodity.tggCollectStateEntity;
import com.jaldelio.app.entity.commodity.tggCommodityBulletScreenEntity;
import com.jaldelio.app.entity.commodity.tggCommodityGoodsLikeListEntity;
import com.jaldelio.app.entity.commodity.tggCommodityJingdongDetailsEntity;
import com.jaldelio.app.entity.commodity.tggCommodityJingdongUrlEntity;
import com.jaldelio.app.entity.commodity.tggCommodityListEntity;
import com.jaldelio.app.entity.commodity.tggCommodityPinduoduoDetailsEntity;
import com.jaldelio.app.entity.commodity.tggCommodityPinduoduoUrlEntity;
import com.jaldelio.app.entity.commodity.tggCommodityTaobaoDetailsEntity;
import com.jaldelio.app.entity.commodity.tggCommodityTaobaoUrlEntity;
import com.jaldelio.app.entity.commodity.tggCommodityVipshopDetailsEntity;
import com.jaldelio.app.entity.commodity.tggKaoLaGoodsInfoEntity;
import com.jaldelio.app.entity.commodity.tggPddShopInfoEntity;
import com.jaldelio.app.entity.commodity.tggPresellInfoEntity;
import com.jaldelio.app.entity.commodity.tggTaobaoCommodityImagesEntity;
import com.jaldelio.app.entity.commodity.tggVipshopUrlEntity;
import com.jaldelio.app.entity.commodity.tggZeroBuyEntity;
import com.jaldelio.app.entity.customShop.CSGroupDetailEntity;
import com.jaldelio.app.entity.customShop.CSGroupSaleEntity;
import com.jaldelio.app.entity.customShop.CSPreSaleEntity;
import com.jaldelio.app.entity.customShop.MyGroupEntity;
import com.jaldelio.app.entity.customShop.SecKillEntity;
import com.jaldelio.app.entity.customShop.tggCSActOrderInfoEntity;
import com.jaldelio.app.entity.customShop.tggCustomOrderDetailsEntity;
import com.jaldelio.app.entity.customShop.tggCustomOrderInfoEntity;
import com.jaldelio.app.entity.customShop.tggCustomRefundShippingEntity;
import com.jaldelio.app.entity.customShop.tggCustomShareInfoEntity;
import com.jaldelio.app.entity.customShop.tggCustomShopPayCheckEntity;
import com.jaldelio.app.entity.customShop.tggCustomShopStoreInfoEntity;
import com.jaldelio.app.entity.customShop.tggCustomStoreCfgEntity;
import com.jaldelio.app.entity.customShop.tggNewRefundOrderEntity;
import com.jaldelio.app.entity.customShop.tggNewRefundReasonEntity;
import com.jaldelio.app.entity.customShop.tggOrderCustomPayInfoEntity;
import com.jaldelio.app.entity.customShop.tggcustomCheckCreditEntity;
import com.jaldelio.app.entity.goodsList.tggRankGoodsDetailEntity;
import com.jaldelio.app.entity.integral.tggIntegralTaskEntity;
import com.jaldelio.app.entity.live.tggAnchorCertificationInfoEntity;
import com.jaldelio.app.entity.live.tggLiveApplyDesEntity;
import com.jaldelio.app.entity.live.tggLiveApplyEntity;
import com.jaldelio.app.entity.live.tggLiveCfgEntity;
import com.jaldelio.app.entity.live.tggLiveFansListEntity;
import com.jaldelio.app.entity.live.tggLiveUserCenterEntity;
import com.jaldelio.app.entity.liveOrder.tggAliGoodsDetailsEntity;
import com.jaldelio.app.entity.liveOrder.tggAliOrderInfoEntity;
import com.jaldelio.app.entity.liveOrder.tggAliOrderListEntity;
import com.jaldelio.app.entity.liveOrder.tggCustomLogisticsInfoEntity;
import com.jaldelio.app.entity.liveOrder.tggLogisticsCompanyListEntity;
import com.jaldelio.app.entity.liveOrder.tggLogisticsInfoEntity;
import com.jaldelio.app.entity.material.tggMaterialCfgEntity;
import com.jaldelio.app.entity.material.tggMaterialCollegeArticleListEntity;
import com.jaldelio.app.entity.material.tggMaterialCollegeBtEntity;
import com.jaldelio.app.entity.material.tggMaterialGoodListEntity;
import com.jaldelio.app.entity.material.tggMaterialSelectedListEntity;
import com.jaldelio.app.entity.material.tggMaterialSingleListEntity;
import com.jaldelio.app.entity.material.tggMaterialTypeEntity;
import com.jaldelio.app.entity.mine.fans.tggFansIncomeEntity;
import com.jaldelio.app.entity.mine.fans.tggFansIndexInfo;
import com.jaldelio.app.entity.mine.fans.tggFansListEntity;
import com.jaldelio.app.entity.mine.tggBalanceListEntity;
import com.jaldelio.app.entity.mine.tggCheckOpenPayEntity;
import com.jaldelio.app.entity.mine.tggCollectListEntity;
import com.jaldelio.app.entity.mine.tggMyMsgListEntity;
import com.jaldelio.app.entity.mine.tggPersonEarningsEntity;
import com.jaldelio.app.entity.order.tggOrderListEntity;
import com.jaldelio.app.entity.tggAdInfoEntity;
import com.jaldelio.app.entity.tggArticleCfgEntity;
import com.jaldelio.app.entity.tggBindZFBEntity;
import com.jaldelio.app.entity.tggCheckShopEntity;
import com.jaldelio.app.entity.tggCloudBillCfgEntity;
import com.jaldelio.app.entity.tggCodeEntity;
import com.jaldelio.app.entity.tggCommoditySuningshopDetailsEntity;
import com.jaldelio.app.entity.tggCustomShopCategory;
import com.jaldelio.app.entity.tggDouQuanBean;
import com.jaldelio.app.entity.tggDouQuanTagBean;
import com.jaldelio.app.entity.tggExchangeConfigEntity;
import com.jaldelio.app.entity.tggExchangeInfoEntity;
import com.jaldelio.app.entity.tggFindOrderEntity;
import com.jaldelio.app.entity.tggGoodsDetailCommentListEntity;
import com.jaldelio.app.entity.tggGoodsDetailRewardAdConfigEntity;
import com.jaldelio.app.entity.tggLiveMIniShareEntity;
import com.jaldelio.app.entity.tggMyShopCfgEntity;
import com.jaldelio.app.entity.tggMyShopEntity;
import com.jaldelio.app.entity.tggOneKeyConfigEntity;
import com.jaldelio.app.entity.tggOrderConfigEntity;
import com.jaldelio.app.entity.tggPaySmsEntity;
import com.jaldelio.app.entity.tggPlatformShortUrlEntity;
import com.jaldelio.app.entity.tggRuleContentEntity;
import com.jaldelio.app.entity.tggShopListEntity;
import com.jaldelio.app.entity.tggShopShareUrlEntity;
import com.jaldelio.app.entity.tggSmsTemplateModel;
import com.jaldelio.app.entity.tggSplashADEntity;
import com.jaldelio.app.entity.tggSuningImgsEntity;
import com.jaldelio.app.entity.tggSuningUrlEntity;
import com.jaldelio.app.entity.tggWithDrawListEntity;
import com.jaldelio.app.entity.tggXiaoManConfigEntity;
import com.jaldelio.app.entity.user.tggInviteFriendsPicsEntity;
import com.jaldelio.app.entity.user.tggRegisterConfigEntity;
import com.jaldelio.app.entity.user.tggSmsCodeEntity;
import com.jaldelio.app.entity.zongdai.tggAgentAllianceDetailEntity;
import com.jaldelio.app.entity.zongdai.tggAgentAuthEntity;
import com.jaldelio.app.entity.zongdai.tggAgentDataOrderCommissionEntity;
import com.jaldelio.app.entity.zongdai.tggAgentDataPlatformEntity;
import com.jaldelio.app.entity.zongdai.tggAgentFansEntity;
import com.jaldelio.app.entity.zongdai.tggAgentFansIncomeEntity;
import com.jaldelio.app.entity.zongdai.tggAgentFansInfoEntity;
import com.jaldelio.app.entity.zongdai.tggAgentHelperEntity;
import com.jaldelio.app.entity.zongdai.tggAgentOfficeAllianceDetailEntity;
import com.jaldelio.app.entity.zongdai.tggAgentOrderEntity;
import com.jaldelio.app.entity.zongdai.tggAgentPayEntity;
import com.jaldelio.app.entity.zongdai.tggAgentPlatformTypeEntity;
import com.jaldelio.app.entity.zongdai.tggAgentUserIncomeEntity;
import com.jaldelio.app.entity.zongdai.tggDataCateRankEntity;
import com.jaldelio.app.entity.zongdai.tggOwnAllianceCenterEntity;
import com.jaldelio.app.entity.zongdai.tggUnionPlatformEntity;

/**
 * The app's requests to its API server: each method sends its arguments to the server's route of the same name
 * (through tggRequestManager's one HTTP path) and hands the reply, parsed into the callback's entity type, to the
 * callback.
 */
public class RequestManager {
    // Start and home shell
    public static void getNativeCadad(SimpleHttpCallback<tggSplashADEntity> callback) {
        // Takes no arguments, so only the route name and the callback reach
        // tggRequestManager.request. The same shape repeats for every no-argument route below.
        tggRequestManager.request("getNativeCadad", callback);
    }

    /**
     * The reply is parsed as tggLiveCfgEntity and nothing but the callback is sent. It is one of
     * several config routes, each with its own entity type.
     */
    public static void liveCfg(SimpleHttpCallback<tggLiveCfgEntity> callback) {
        tggRequestManager.request("liveCfg", callback);
    }

    public static void sleepSetting(SimpleHttpCallback<tggSleepSettingEntity> callback) {
        tggRequestManager.request("sleepSetting", callback);
    }

    /**
     * Both ints travel under the keys platform and type, in that order. Since they share a Java
     * type, swapping them at a call site still compiles and only changes which key each value
     * lands under.
     */
    public static void getOrderIcon(int platform, int type, SimpleHttpCallback<tggOrderIconEntity> callback) {
        tggRequestManager.request("getOrderIcon", callback, "platform", platform, "type", type);
    }

    public static void getXiaomanConfig(SimpleHttpCallback<tggXiaoManConfigEntity> callback) {
        tggRequestManager.request("getXiaomanConfig", callback);
    }

    public static void checkShop(SimpleHttpCallback<tggCheckShopEntity> callback) {
        tggRequestManager.request("checkShop", callback);
    }

    /**
     * Sends no arguments. The reply type tggCheckH5LocalEntity comes from commonlib rather than
     * from the app's own entity packages.
     */
    public static void checkOpenLocalH5(SimpleHttpCallback<tggCheckH5LocalEntity> callback) {
        tggRequestManager.request("checkOpenLocalH5", callback);
    }

    public static void checkO2o(SimpleHttpCallback<tggCheckOpenPayEntity> callback) {
        tggRequestManager.request("checkO2o", callback);
    }

    /**
     * Sends content then type, both Strings. The argument order at the call site is the only thing
     * that keeps the two values on their keys.
     */
    public static void restoreShortUrl(String content, String type,
            SimpleHttpCallback<tggRestoreShortUrlEntity> callback) {
        tggRequestManager.request("restoreShortUrl", callback, "content", content, "type", type);
    }

    /**
     * The int type is the only value besides the callback. The route name and key are fixed here,
     * so callers choose the activity kind only through this number.
     */
    public static void active(int type, SimpleHttpCallback<tggActivityEntity> callback) {
        tggRequestManager.request("active", callback, "type", type);
    }

    /**
     * Passes id and hash as Strings. A hash key recurs in nativeCenterCfg, getOrderCfg,
     * partnerOrderCfg, commodityClassify and shopCfg, each taking it as a String the caller
     * supplies.
     */
    public static void customAppcfg(String id, String hash, SimpleHttpCallback<tggAppConfigEntity> callback) {
        tggRequestManager.request("customAppcfg", callback, "id", id, "hash", hash);
    }

    public static void getAdvertInfo(SimpleHttpCallback<tggAdInfoEntity> callback) {
        tggRequestManager.request("getAdvertInfo", callback);
    }

    /**
     * Here type is a String, while many routes in this class take type as an int. A caller moving
     * a value between them has to convert it first.
     */
    public static void bottomNotice(String type, SimpleHttpCallback<tggBottomNoticeEntity> callback) {
        tggRequestManager.request("bottomNotice", callback, "type", type);
    }

    // Sign-in, registration and account
    public static void wxLogin(String wxKey, int loginMode, SimpleHttpCallback<UserEntity> callback) {
        // Sends the key under wx_key and the int loginMode under login_mode. Like directLogin,
        // loginByPhone and loginByPwd, the reply is parsed as UserEntity, so the four sign-ins can
        // share one success handler type.
        tggRequestManager.request("wxLogin", callback, "wx_key", wxKey, "login_mode", loginMode);
    }

    public static void oneKeyConfig(SimpleHttpCallback<tggOneKeyConfigEntity> callback) {
        tggRequestManager.request("oneKeyConfig", callback);
    }

    public static void directLogin(String token, SimpleHttpCallback<UserEntity> callback) {
        // Sends only a token string under token, with no area_code or mobile, unlike the phone and
        // password sign-ins.
        tggRequestManager.request("directLogin", callback, "token", token);
    }

    public static void loginByPhone(String areaCode, String mobile, String smsCode,
            SimpleHttpCallback<UserEntity> callback) {
        // Keys go in the order area_code, mobile, sms_code, matching the parameters. All three are
        // Strings, so a swapped call still compiles and sends each value under the wrong key.
        tggRequestManager.request("loginByPhone", callback, "area_code", areaCode, "mobile", mobile,
                "sms_code", smsCode);
    }

    public static void checkMobileInfo(String areaCode, String mobile, SimpleHttpCallback<tggSmsCodeEntity> callback) {
        // Shares the area_code and mobile pair with the sign-in routes but is parsed into
        // tggSmsCodeEntity instead of UserEntity.
        tggRequestManager.request("checkMobileInfo", callback, "area_code", areaCode, "mobile", mobile);
    }

    /**
     * Generic in T: the caller's callback decides what entity the reply is parsed into, so this
     * method fixes no reply type of its own. The keys are area_code, mobile and type, with type a
     * String.
     */
    public static <T> void getSmsCode(String areaCode, String mobile, String type, SimpleHttpCallback<T> callback) {
        tggRequestManager.request("getSmsCode", callback, "area_code", areaCode, "mobile", mobile, "type", type);
    }

    public static void checkSmsCode(String areaCode, String mobile, String smsCode, String type,
            SimpleHttpCallback<tggCodeEntity> callback) {
        // Sends getSmsCode's three keys plus sms_code, placed between mobile and type. The reply
        // is a tggCodeEntity.
        tggRequestManager.request("checkSmsCode", callback, "area_code", areaCode, "mobile", mobile,
                "sms_code", smsCode, "type", type);
    }

    public static void registerConfig(SimpleHttpCallback<tggRegisterConfigEntity> callback) {
        tggRequestManager.request("registerConfig", callback);
    }

    /**
     * This overload has a leading int type. It sends the same six String pairs as the overload
     * below, preceded by the type pair, and both reach the route named register.
     */
    public static void register(int type, String areaCode, String mobile, String referrerId, String inviteCode,
            String smsCode, String wxBind, SimpleHttpCallback<UserEntity> callback) {
        tggRequestManager.request("register", callback, "type", type, "area_code", areaCode, "mobile", mobile,
                "referrer_id", referrerId, "invite_code", inviteCode, "sms_code", smsCode, "wx_bind", wxBind);
    }

    /**
     * Without the type parameter, the type key is not in the argument list at all, so the request
     * carries only the six String pairs. For example, register("86", m, r, i, s, w, cb) passes
     * twelve key and value arguments after the callback, against fourteen for the other overload.
     */
    public static void register(String areaCode, String mobile, String referrerId, String inviteCode, String smsCode,
            String wxBind, SimpleHttpCallback<UserEntity> callback) {
        tggRequestManager.request("register", callback, "area_code", areaCode, "mobile", mobile,
                "referrer_id", referrerId, "invite_code", inviteCode, "sms_code", smsCode, "wx_bind", wxBind);
    }

    /**
     * Unlike register, wx_bind here is an int, and a second int goes under mobile_bind after it.
     * wx_key sits between area_code and mobile in the key order.
     */
    public static void wxBindPhone(String areaCode, String wxKey, String mobile, String smsCode, String inviteCode,
            int wxBind, int mobileBind, SimpleHttpCallback<UserEntity> callback) {
        tggRequestManager.request("wxBindPhone", callback, "area_code", areaCode, "wx_key", wxKey, "mobile", mobile,
                "sms_code", smsCode, "invite_code", inviteCode, "wx_bind", wxBind, "mobile_bind", mobileBind);
    }

    /**
     * Sends area_code, mobile and password. The password argument is handed to
     * tggRequestManager.request unchanged as the third String value.
     */
    public static void loginByPwd(String areaCode, String mobile, String password,
            SimpleHttpCallback<UserEntity> callback) {
        tggRequestManager.request("loginByPwd", callback, "area_code", areaCode, "mobile", mobile,
                "password", password);
    }

    /** The user whose invitation code this is (the inviter preview of the invitation-code page). */
    public static void inviterInfo(String inviteCode, SimpleHttpCallback<UserEntity.UserInfo> callback) {
        // Only invite_code is sent. The reply is parsed as UserEntity.UserInfo, the same nested
        // type that userInfo returns.
        tggRequestManager.request("inviterInfo", callback, "invite_code", inviteCode);
    }

    /**
     * Generic like getSmsCode, so the caller's callback type decides the reply's entity. Only the
     * code string goes out, under the key code.
     */
    public static <T> void mobilebindwx(String code, SimpleHttpCallback<T> callback) {
        tggRequestManager.request("mobilebindwx", callback, "code", code);
    }

    /**
     * Sends nothing beyond the route and callback. The reply is a bare BaseEntity, so callers get
     * only what BaseEntity itself carries.
     */
    public static void unbindwx(SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("unbindwx", callback);
    }

    public static void logOut(SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("logOut", callback);
    }

    /** Whether the user's account has been deleted on the account-deletion page: rsp_code 1 once it is. */
    public static void checkAccountDeleted(SimpleHttpCallback<BaseEntity> callback) {
        // Takes no arguments, so callers read the outcome from the BaseEntity reply rather than
        // from a dedicated entity type.
        tggRequestManager.request("checkAccountDeleted", callback);
    }

    public static void userInfo(SimpleHttpCallback<UserEntity.UserInfo> callback) {
        // No user id is sent, unlike fansIncome or getAgentFansInfo, which name a user_id. The
        // reply type is the same UserEntity.UserInfo as inviterInfo's.
        tggRequestManager.request("userInfo", callback);
    }

    public static void editUserInfo(String avatar, String sex, String nickname, String birthday, String wechatId,
            SimpleHttpCallback<BaseEntity> callback) {
        // Five Strings go out as avatar, sex, nickname, birthday and wechat_id. The overload below
        // calls this one, so a change to these keys reaches both.
        tggRequestManager.request("editUserInfo", callback, "avatar", avatar, "sex", sex, "nickname", nickname,
                "birthday", birthday, "wechat_id", wechatId);
    }

    public static void editUserInfo(String wechatId, SimpleHttpCallback<BaseEntity> callback) {
        // Delegates with null for avatar, sex, nickname and birthday, so those four keys are still
        // passed to tggRequestManager.request, paired with null values. Only wechat_id carries the
        // caller's string.
        editUserInfo(null, null, null, null, wechatId, callback);
    }

    public static void editUserPrivacy(int order, SimpleHttpCallback<BaseEntity> callback) {
        // The int order is the single value sent, under the key order.
        tggRequestManager.request("editUserPrivacy", callback, "order", order);
    }

    public static void ruleContent(String type, SimpleHttpCallback<tggRuleContentEntity> callback) {
        // Sends a String type and parses the reply into tggRuleContentEntity.
        tggRequestManager.request("ruleContent", callback, "type", type);
    }

    public static void inviteSharePics(String source, String templateId, String isCustom,
            SimpleHttpCallback<tggInviteFriendsPicsEntity> callback) {
        // All three values are Strings, including isCustom, which goes out as is_custom. A caller
        // holding a number has to turn it into a String first.
        tggRequestManager.request("inviteSharePics", callback, "source", source, "template_id", templateId,
                "is_custom", isCustom);
    }

    // Mine: earnings, messages, favourites, fans, orders
    public static void minePagePersonInfo(int showToday, int showMonth, int showTotal,
            SimpleHttpCallback<tggPersonEarningsEntity> callback) {
        // Three int flags go out as show_today, show_month and show_total, in that order. Sharing
        // one Java type, they stay on their keys only by position.
        tggRequestManager.request("minePagePersonInfo", callback, "show_today", showToday, "show_month", showMonth,
                "show_total", showTotal);
    }

    public static void nativeCenterCfg(String hash, String type,
            SimpleHttpCallback<tggMinePageConfigEntityNew> callback) {
        // Sends hash and type, both Strings. The reply is parsed into tggMinePageConfigEntityNew
        // from commonlib.
        tggRequestManager.request("nativeCenterCfg", callback, "hash", hash, "type", type);
    }

    /**
     * Takes page then type, both ints. notice below takes the same pair in the same order and also
     * parses into tggMyMsgListEntity, so one list type can hold either reply.
     */
    public static void personalNews(int page, int type, SimpleHttpCallback<tggMyMsgListEntity> callback) {
        tggRequestManager.request("personalNews", callback, "page", page, "type", type);
    }

    /**
     * Differs from personalNews only in the route string.
     */
    public static void notice(int page, int type, SimpleHttpCallback<tggMyMsgListEntity> callback) {
        tggRequestManager.request("notice", callback, "page", page, "type", type);
    }

    public static void collectList(String keyword, String type, String sort, int page,
            SimpleHttpCallback<tggCollectListEntity> callback) {
        // Sends three String filters then an int page. sort is a String, so any sort value passes
        // through unchanged under the sort key.
        tggRequestManager.request("collectList", callback, "keyword", keyword, "type", type, "sort", sort,
                "page", page);
    }

    /**
     * A single String id is sent under id. The method neither splits nor joins anything.
     */
    public static void multiCleanCollect(String id, SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("multiCleanCollect", callback, "id", id);
    }

    public static void newfans(SimpleHttpCallback<tggFansIndexInfo> callback) {
        tggRequestManager.request("newfans", callback);
    }

    /**
     * Key order is type, page, keyword. type and page are both ints, so swapping them compiles and
     * exchanges the two keys.
     */
    public static void newfansList(int type, int page, String keyword, SimpleHttpCallback<tggFansListEntity> callback) {
        tggRequestManager.request("newfansList", callback, "type", type, "page", page, "keyword", keyword);
    }

    public static void fansTeam(String userId, int page, String keyword,
            SimpleHttpCallback<tggFansListEntity> callback) {
        // Names a user by a String user_id alongside page and keyword. The reply shares
        // tggFansListEntity with newfansList.
        tggRequestManager.request("fansTeam", callback, "user_id", userId, "page", page, "keyword", keyword);
    }

    /**
     * Sends only a String user_id. getCommonSuperiorInfo, getAgentFansInfo and getAgentFansIncome
     * send the same single key.
     */
    public static void fansIncome(String userId, SimpleHttpCallback<tggFansIncomeEntity> callback) {
        tggRequestManager.request("fansIncome", callback, "user_id", userId);
    }

    /**
     * Shares its key and tggAgentUpEntity with getSuperiorInfo. The two differ only in route name.
     */
    public static void getCommonSuperiorInfo(String userId, SimpleHttpCallback<tggAgentUpEntity> callback) {
        tggRequestManager.request("getCommonSuperiorInfo", callback, "user_id", userId);
    }

    /**
     * Only hash is sent. Its reply type, tggOrderConfigEntity, differs from partnerOrderCfg's
     * AgentCfgEntity even though both routes send just a hash.
     */
    public static void getOrderCfg(String hash, SimpleHttpCallback<tggOrderConfigEntity> callback) {
        tggRequestManager.request("getOrderCfg", callback, "hash", hash);
    }

    /**
     * status is a String and platformType an int. order_sn follows keyword, matching the parameter
     * order.
     */
    public static void orderList(String status, int page, int platformType, String keyword, String orderSn,
            SimpleHttpCallback<tggOrderListEntity> callback) {
        tggRequestManager.request("orderList", callback, "status", status, "page", page,
                "platform_type", platformType, "keyword", keyword, "order_sn", orderSn);
    }

    /**
     * Sends exactly the key set of orderList in the same order, but to fansOrder and parsed into
     * tggOrderTeamEntity. A call site can switch between the two without changing its arguments.
     */
    public static void fansOrder(String status, int page, int platformType, String keyword, String orderSn,
            SimpleHttpCallback<tggOrderTeamEntity> callback) {
        tggRequestManager.request("fansOrder", callback, "status", status, "page", page,
                "platform_type", platformType, "keyword", keyword, "order_sn", orderSn);
    }

    /**
     * Sends only order_sn and parses the reply into tggFindOrderEntity.
     */
    public static void findOrder(String orderSn, SimpleHttpCallback<tggFindOrderEntity> callback) {
        tggRequestManager.request("findOrder", callback, "order_sn", orderSn);
    }

    // Balance and withdraw
    public static void incomeList(int page, SimpleHttpCallback<tggBalanceListEntity> callback) {
        // Pages with a single int and sends no page size, unlike the lists below that also pass
        // page_size. withdrawList does the same.
        tggRequestManager.request("incomeList", callback, "page", page);
    }

    public static void withdrawList(int page, SimpleHttpCallback<tggWithDrawListEntity> callback) {
        tggRequestManager.request("withdrawList", callback, "page", page);
    }

    /**
     * Sends account and name without a code. WithdrawUpdate sends the same two plus code, placed
     * between them.
     */
    public static void checkZfbInfo(String account, String name, SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("checkZfbInfo", callback, "account", account, "name", name);
    }

    /**
     * Key order is account, code, name, the same as the parameters. All three are Strings, so
     * their order is the only check.
     */
    public static void WithdrawUpdate(String account, String code, String name,
            SimpleHttpCallback<tggBindZFBEntity> callback) {
        tggRequestManager.request("WithdrawUpdate", callback, "account", account, "code", code, "name", name);
    }

    /**
     * money is sent as a String, not a number, so any formatting is the caller's; for example
     * "10.50" goes out exactly as given. type is an int.
     */
    public static void withdraw(int type, String money, SimpleHttpCallback<tggBindZFBEntity> callback) {
        tggRequestManager.request("withdraw", callback, "type", type, "money", money);
    }

    /**
     * withdrawAgencyWallet, withdrawCreditcard and getAgentWithdrawApply each send one String
     * under amount, while withdraw uses the key money. All four parse into tggBindZFBEntity.
     */
    public static void withdrawAgencyWallet(String amount, SimpleHttpCallback<tggBindZFBEntity> callback) {
        tggRequestManager.request("withdrawAgencyWallet", callback, "amount", amount);
    }

    public static void withdrawCreditcard(String amount, SimpleHttpCallback<tggBindZFBEntity> callback) {
        tggRequestManager.request("withdrawCreditcard", callback, "amount", amount);
    }

    public static void getAgentWithdrawApply(String amount, SimpleHttpCallback<tggBindZFBEntity> callback) {
        tggRequestManager.request("getAgentWithdrawApply", callback, "amount", amount);
    }

    // Agent (zongdai)
    public static void getAgentUserIncome(SimpleHttpCallback<tggAgentUserIncomeEntity> callback) {
        tggRequestManager.request("getAgentUserIncome", callback);
    }

    /**
     * The int payType goes out under pay_type.
     */
    public static void getAgenPayment(int payType, SimpleHttpCallback<tggAgentPayEntity> callback) {
        tggRequestManager.request("getAgenPayment", callback, "pay_type", payType);
    }

    /**
     * Sends hash only and parses the reply into commonlib's AgentCfgEntity.
     */
    public static void partnerOrderCfg(String hash, SimpleHttpCallback<AgentCfgEntity> callback) {
        tggRequestManager.request("partnerOrderCfg", callback, "hash", hash);
    }

    /**
     * Sends start_date then end_date, both Strings, and nothing here parses them, so the date
     * format is whatever the caller passes. getAgentOfficialAlliance takes the same pair and
     * shares tggOwnAllianceCenterEntity.
     */
    public static void getAgentOwnAlliance(String startDate, String endDate,
            SimpleHttpCallback<tggOwnAllianceCenterEntity> callback) {
        tggRequestManager.request("getAgentOwnAlliance", callback, "start_date", startDate, "end_date", endDate);
    }

    public static void getAgentOfficialAlliance(String startDate, String endDate,
            SimpleHttpCallback<tggOwnAllianceCenterEntity> callback) {
        tggRequestManager.request("getAgentOfficialAlliance", callback, "start_date", startDate, "end_date", endDate);
    }

    /**
     * Takes a single String month. getOfficialAllianceDetails sends the same key but parses into
     * tggAgentOfficeAllianceDetailEntity.
     */
    public static void getAgentOwnAllianceDetails(String month,
            SimpleHttpCallback<tggAgentAllianceDetailEntity> callback) {
        tggRequestManager.request("getAgentOwnAllianceDetails", callback, "month", month);
    }

    public static void getOfficialAllianceDetails(String month,
            SimpleHttpCallback<tggAgentOfficeAllianceDetailEntity> callback) {
        tggRequestManager.request("getOfficialAllianceDetails", callback, "month", month);
    }

    public static void getAgentTypeList(SimpleHttpCallback<tggAgentPlatformTypeEntity> callback) {
        tggRequestManager.request("getAgentTypeList", callback);
    }

    /**
     * This overload of getAgentOrderList sends order_state and date_filter. The other sends
     * partner_id and partner_type instead, so the same route receives different key sets.
     */
    public static void getAgentOrderList(int page, int orderState, int platformType, String keyword,
            String dateFilter, SimpleHttpCallback<tggAgentOrderEntity> callback) {
        tggRequestManager.request("getAgentOrderList", callback, "page", page, "order_state", orderState,
                "platform_type", platformType, "keyword", keyword, "date_filter", dateFilter);
    }

    /**
     * Java picks between the overloads by argument types. getAgentOrderList(1, 2, 3, "k", "d", cb)
     * matches int, int, int, String, String and calls the one above. getAgentOrderList(1, 2, "k",
     * "p", 3, cb) matches this one, which sends no order_state or date_filter.
     */
    public static void getAgentOrderList(int page, int platformType, String keyword, String partnerId,
            int partnerType, SimpleHttpCallback<tggAgentOrderEntity> callback) {
        tggRequestManager.request("getAgentOrderList", callback, "page", page, "platform_type", platformType,
                "keyword", keyword, "partner_id", partnerId, "partner_type", partnerType);
    }

    /**
     * getAgentHelp and getAgentLevelList take no arguments and have their own reply types.
     */
    public static void getAgentHelp(SimpleHttpCallback<tggAgentHelperEntity> callback) {
        tggRequestManager.request("getAgentHelp", callback);
    }

    public static void getAgentLevelList(SimpleHttpCallback<tggAgentLevelEntity> callback) {
        tggRequestManager.request("getAgentLevelList", callback);
    }

    public static void getAgentFansInfo(String userId, SimpleHttpCallback<tggAgentFansInfoEntity> callback) {
        tggRequestManager.request("getAgentFansInfo", callback, "user_id", userId);
    }

    public static void getAgentFansIncome(String userId, SimpleHttpCallback<tggAgentFansIncomeEntity> callback) {
        tggRequestManager.request("getAgentFansIncome", callback, "user_id", userId);
    }

    /**
     * Sends eleven values, with page and type the only ints. keyword, level, startTime, endTime
     * and sort are five Strings in a row, so a shifted argument compiles and lands one key over;
     * passing endTime in startTime's place sends it as start_time.
     */
    public static void getAgentFansList(String userId, int page, String keyword, String level, String startTime,
            String endTime, String sort, int type, String orderField, String orderType, String mobile,
            SimpleHttpCallback<tggAgentFansEntity> callback) {
        tggRequestManager.request("getAgentFansList", callback, "user_id", userId, "page", page, "keyword", keyword,
                "level", level, "start_time", startTime, "end_time", endTime, "sort", sort, "type", type,
                "order_field", orderField, "order_type", orderType, "mobile", mobile);
    }

    /**
     * Same key and reply type as getCommonSuperiorInfo, sent to getSuperiorInfo.
     */
    public static void getSuperiorInfo(String userId, SimpleHttpCallback<tggAgentUpEntity> callback) {
        tggRequestManager.request("getSuperiorInfo", callback, "user_id", userId);
    }

    /**
     * agent_level and month_type are ints, while level_id and agent_level_id are Strings. So
     * agentLevel and agentLevelId cannot be swapped without a compile error, but levelId and
     * agentLevelId can.
     */
    public static void editUserLevel(String userId, int agentLevel, String levelId, String agentLevelId,
            int monthType, SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("editUserLevel", callback, "user_id", userId, "agent_level", agentLevel,
                "level_id", levelId, "agent_level_id", agentLevelId, "month_type", monthType);
    }

    public static void unionType(SimpleHttpCallback<tggUnionPlatformEntity> callback) {
        tggRequestManager.request("unionType", callback);
    }

    /**
     * has_today_income and union_type come first as ints, followed by the String date pair.
     */
    public static void orderProfit(int hasTodayIncome, int unionType, String startDate, String endDate,
            SimpleHttpCallback<tggAgentDataOrderCommissionEntity> callback) {
        tggRequestManager.request("orderProfit", callback, "has_today_income", hasTodayIncome,
                "union_type", unionType, "start_date", startDate, "end_date", endDate);
    }

    /**
     * Sends has_today_income and start_date only, with no end date, unlike orderProfit.
     */
    public static void orderPie(int hasTodayIncome, String startDate,
            SimpleHttpCallback<tggAgentDataPlatformEntity> callback) {
        tggRequestManager.request("orderPie", callback, "has_today_income", hasTodayIncome, "start_date", startDate);
    }

    /**
     * Adds an int type after orderPie's two keys and parses the reply into tggDataCateRankEntity.
     */
    public static void cateSale(int hasTodayIncome, String startDate, int type,
            SimpleHttpCallback<tggDataCateRankEntity> callback) {
        tggRequestManager.request("cateSale", callback, "has_today_income", hasTodayIncome, "start_date", startDate,
                "type", type);
    }

    // Agent alliance accounts
    public static void getAliConfigList(SimpleHttpCallback<tggAllianceAccountEntity> callback) {
        tggRequestManager.request("getAliConfigList", callback);
    }

    public static void getJdConfigList(SimpleHttpCallback<tggAllianceAccountEntity> callback) {
        tggRequestManager.request("getJdConfigList", callback);
    }

    public static void getPddConfigList(SimpleHttpCallback<tggAllianceAccountEntity> callback) {
        tggRequestManager.request("getPddConfigList", callback);
    }

    /**
     * Sends a String type then an int auth_type. getPDDAuthorize takes the same two, so the route
     * string alone tells the two requests apart.
     */
    public static void getAliAuthorize(String type, int authType, SimpleHttpCallback<tggAgentAuthEntity> callback) {
        tggRequestManager.request("getAliAuthorize", callback, "type", type, "auth_type", authType);
    }

    public static void getPDDAuthorize(String type, int authType, SimpleHttpCallback<tggAgentAuthEntity> callback) {
        tggRequestManager.request("getPDDAuthorize", callback, "type", type, "auth_type", authType);
    }

    /**
     * Sends five Strings, with jd_ext_time before syn_start_text. editJdAuthorize takes these two
     * values in the opposite parameter order, so code copying arguments between the calls has to
     * swap them.
     */
    public static void getJDAuthorize(String unionId, String unionKey, String defaultPid, String jdExtTime,
            String synStartText, SimpleHttpCallback<tggAgentAuthEntity> callback) {
        tggRequestManager.request("getJDAuthorize", callback, "union_id", unionId, "union_key", unionKey,
                "default_pid", defaultPid, "jd_ext_time", jdExtTime, "syn_start_text", synStartText);
    }

    /**
     * pid_android and pid_relation are separate values. All five are Strings, so argument order is
     * the only check.
     */
    public static void editAliConfig(String id, String name, String pidAndroid, String pidRelation,
            String synStartText, SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("editAliConfig", callback, "id", id, "name", name, "pid_android", pidAndroid,
                "pid_relation", pidRelation, "syn_start_text", synStartText);
    }

    /**
     * Parameter order is id, unionKey, defaultPid, synStartText, jdExtTime, and the keys follow
     * it. getJDAuthorize lists jdExtTime before synStartText instead.
     */
    public static void editJdAuthorize(String id, String unionKey, String defaultPid, String synStartText,
            String jdExtTime, SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("editJdAuthorize", callback, "id", id, "union_key", unionKey,
                "default_pid", defaultPid, "syn_start_text", synStartText, "jd_ext_time", jdExtTime);
    }

    /**
     * Sends three keys: id, default_pid and syn_start_text. No union_key is sent, unlike
     * editJdAuthorize.
     */
    public static void editPDDAuthorize(String id, String defaultPid, String synStartText,
            SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("editPDDAuthorize", callback, "id", id, "default_pid", defaultPid,
                "syn_start_text", synStartText);
    }

    // Goods lists and categories
    public static void commodityClassify(String hash, SimpleHttpCallback<tggCommodityClassifyEntity> callback) {
        tggRequestManager.request("commodityClassify", callback, "hash", hash);
    }

    /**
     * Three ints go out in the order extend_type, page, page_size; commodityList(3, 1, 20, cb)
     * sends extend_type 3, page 1 and page_size 20.
     */
    public static void commodityList(int extendType, int page, int pageSize,
            SimpleHttpCallback<tggCommodityListEntity> callback) {
        tggRequestManager.request("commodityList", callback, "extend_type", extendType, "page", page,
                "page_size", pageSize);
    }

    /**
     * typeId is a long, the only long parameter in this class. Six int flags follow page_size in
     * the order sales_desc, sales_asc, price_desc, price_asc, has_coupon, then the String keyword.
     * Being all ints, the flags stay on their keys only by position.
     */
    public static void plateCommodityClassifyList(long typeId, int page, int pageSize, int salesDesc, int salesAsc,
            int priceDesc, int priceAsc, int hasCoupon, String keyword,
            SimpleHttpCallback<tggCommodityListEntity> callback) {
        tggRequestManager.request("plateCommodityClassifyList", callback, "type_id", typeId, "page", page,
                "page_size", pageSize, "sales_desc", salesDesc, "sales_asc", salesAsc, "price_desc", priceDesc,
                "price_asc", priceAsc, "has_coupon", hasCoupon, "keyword", keyword);
    }

    /**
     * Sends an int type and a String url, and parses the reply into tggPlatformShortUrlEntity.
     */
    public static void shareActivityInfo(int type, String url, SimpleHttpCallback<tggPlatformShortUrlEntity> callback) {
        tggRequestManager.request("shareActivityInfo", callback, "type", type, "url", url);
    }

    public static void getShareUrl(SimpleHttpCallback<tggShopShareUrlEntity> callback) {
        tggRequestManager.request("getShareUrl", callback);
    }

    /**
     * cat_id, page and page_size are all ints, so their order here is what keeps each value on its
     * key.
     */
    public static void getTrill(int catId, int page, int pageSize, SimpleHttpCallback<tggDouQuanBean> callback) {
        tggRequestManager.request("getTrill", callback, "cat_id", catId, "page", page, "page_size", pageSize);
    }

    public static void getTagList(SimpleHttpCallback<tggDouQuanTagBean> callback) {
        tggRequestManager.request("getTagList", callback);
    }

    // Goods details (Taobao, JD, PDD, Vipshop, Suning, Kaola)
    public static void commodityDetailsTB(String commodityId, String platform, String goodsSource, String relationId,
            String searchId, String activityId, SimpleHttpCallback<tggCommodityTaobaoDetailsEntity> callback) {
        tggRequestManager.request("commodityDetailsTB", callback, "commodity_id", commodityId, "platform", platform,
                "goods_source", goodsSource, "relation_id", relationId, "search_id", searchId,
                "activity_id", activityId);
    }

    /**
     * brokerage is a String sent as given. goods_source and coupon_url follow it.
     */
    public static void commodityDetailsJD(String commodityId, String brokerage, String goodsSource, String couponUrl,
            SimpleHttpCallback<tggCommodityJingdongDetailsEntity> callback) {
        tggRequestManager.request("commodityDetailsJD", callback, "commodity_id", commodityId,
                "brokerage", brokerage, "goods_source", goodsSource, "coupon_url", couponUrl);
    }

    /**
     * Sends commodity_id then search_id. getPinduoduoUrl puts search_id first.
     */
    public static void commodityDetailsPDD(String commodityId, String searchId,
            SimpleHttpCallback<tggCommodityPinduoduoDetailsEntity> callback) {
        tggRequestManager.request("commodityDetailsPDD", callback, "commodity_id", commodityId, "search_id", searchId);
    }

    public static void commodityDetailsVip(String commodityId,
            SimpleHttpCallback<tggCommodityVipshopDetailsEntity> callback) {
        tggRequestManager.request("commodityDetailsVip", callback, "commodity_id", commodityId);
    }

    public static void getKaoLaGoodsInfo(String commodityId, SimpleHttpCallback<tggKaoLaGoodsInfoEntity> callback) {
        tggRequestManager.request("getKaoLaGoodsInfo", callback, "commodity_id", commodityId);
    }

    /**
     * Pairs relation_id with commodity_id. getSunningUrl and getSuNingGoodsImgDetail send the same
     * pair plus an int type.
     */
    public static void getSuningGoodsInfo(String commodityId, String relationId,
            SimpleHttpCallback<tggCommoditySuningshopDetailsEntity> callback) {
        tggRequestManager.request("getSuningGoodsInfo", callback, "commodity_id", commodityId,
                "relation_id", relationId);
    }

    /**
     * Sends commodity_id, while daTaoKeGoodsDetail sends gid. The two routes differ in key and
     * reply type, so the method chosen decides which key the id travels under.
     */
    public static void getDaTaoKeGoodsDetail(String commodityId,
            SimpleHttpCallback<tggRankGoodsDetailEntity> callback) {
        tggRequestManager.request("getDaTaoKeGoodsDetail", callback, "commodity_id", commodityId);
    }

    /** The goods a shop link (a Taobao short link) leads to: its id and platform type. */
    public static void hookGoodsUrl(String url, SimpleHttpCallback<tggHookEntity> callback) {
        // Sends the url string unchanged under url. Any trimming of pasted text is left to the
        // caller.
        tggRequestManager.request("hookGoodsUrl", callback, "url", url);
    }

    public static void daTaoKeGoodsDetail(String gid, SimpleHttpCallback<tggDataokeGoodsInfoEntity> callback) {
        tggRequestManager.request("daTaoKeGoodsDetail", callback, "gid", gid);
    }

    public static void getHistoryContent(String commodityId, SimpleHttpCallback<tggGoodsHistoryEntity> callback) {
        tggRequestManager.request("getHistoryContent", callback, "commodity_id", commodityId);
    }

    public static void getGoodsPresellInfo(String commodityId, SimpleHttpCallback<tggPresellInfoEntity> callback) {
        tggRequestManager.request("getGoodsPresellInfo", callback, "commodity_id", commodityId);
    }

    /**
     * Sends mall_id and type, both Strings.
     */
    public static void pddShopInfo(String mallId, String type, SimpleHttpCallback<tggPddShopInfoEntity> callback) {
        tggRequestManager.request("pddShopInfo", callback, "mall_id", mallId, "type", type);
    }

    public static void getTaobaoGoodsImages(String commodityId,
            SimpleHttpCallback<tggTaobaoCommodityImagesEntity> callback) {
        tggRequestManager.request("getTaobaoGoodsImages", callback, "commodity_id", commodityId);
    }

    public static void getSuNingGoodsImgDetail(String commodityId, String relationId, int type,
            SimpleHttpCallback<tggSuningImgsEntity> callback) {
        tggRequestManager.request("getSuNingGoodsImgDetail", callback, "commodity_id", commodityId,
                "relation_id", relationId, "type", type);
    }

    /**
     * Uses goods_id rather than commodity_id, followed by an int type.
     */
    public static void getListGoodsLikes(String goodsId, int type,
            SimpleHttpCallback<tggCommodityGoodsLikeListEntity> callback) {
        tggRequestManager.request("getListGoodsLikes", callback, "goods_id", goodsId, "type", type);
    }

    public static void commodityBulletScreen(SimpleHttpCallback<tggCommodityBulletScreenEntity> callback) {
        tggRequestManager.request("commodityBulletScreen", callback);
    }

    /**
     * Sends commodity_id, while getGoodsCommentList sends origin_id. The two comment routes take
     * different id keys.
     */
    public static void getCommentIntroduce(String commodityId, SimpleHttpCallback<tggCommodityTbCommentBean> callback) {
        tggRequestManager.request("getCommentIntroduce", callback, "commodity_id", commodityId);
    }

    public static void getGoodsCommentList(String originId,
            SimpleHttpCallback<tggGoodsDetailCommentListEntity> callback) {
        tggRequestManager.request("getGoodsCommentList", callback, "origin_id", originId);
    }

    public static void customAdConfig(SimpleHttpCallback<tggGoodsDetailRewardAdConfigEntity> callback) {
        tggRequestManager.request("customAdConfig", callback);
    }

    /**
     * Sends twelve values describing one item. type is the only int, and the prices, brokerage and
     * sales_num are Strings passed unconverted. Nine Strings follow type in a row, so a shifted
     * argument compiles and lands on the neighbouring key; finalPrice passed in originPrice's
     * place is sent as origin_price.
     */
    public static void footPrint(String commodityId, String storeId, int type, String title, String couponPrice,
            String originPrice, String finalPrice, String couponEndTime, String brokerage, String salesNum,
            String image, String shopTitle, SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("footPrint", callback, "commodity_id", commodityId, "store_id", storeId,
                "type", type, "title", title, "coupon_price", couponPrice, "origin_price", originPrice,
                "final_price", finalPrice, "coupon_end_time", couponEndTime, "brokerage", brokerage,
                "sales_num", salesNum, "image", image, "shop_title", shopTitle);
    }

    /**
     * Sends commodity_id and an int type. collect takes the same pair plus action and two ids.
     */
    public static void isCollect(String commodityId, int type, SimpleHttpCallback<tggCollectStateEntity> callback) {
        tggRequestManager.request("isCollect", callback, "commodity_id", commodityId, "type", type);
    }

    /**
     * The int action comes first, then commodity_id and type as in isCollect, then relation_id and
     * search_id.
     */
    public static void collect(int action, String commodityId, int type, String relationId, String searchId,
            SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("collect", callback, "action", action, "commodity_id", commodityId, "type", type,
                "relation_id", relationId, "search_id", searchId);
    }

    // Goods links (buy / coupon urls)
    public static void getTaobaoUrl(String commodityId, String platform, String goodsSource, String couponUrl,
            String quanId, int isShare, int isCopy, String relationId, String specialId, String activityId,
            SimpleHttpCallback<tggCommodityTaobaoUrlEntity> callback) {
        tggRequestManager.request("getTaobaoUrl", callback, "commodity_id", commodityId, "platform", platform,
                "goods_source", goodsSource, "coupon_url", couponUrl, "quan_id", quanId, "is_share", isShare,
                "is_copy", isCopy, "relation_id", relationId, "special_id", specialId, "activity_id", activityId);
    }

    public static void getZeroBuyUrl(String promoText, SimpleHttpCallback<tggZeroBuyEntity> callback) {
        tggRequestManager.request("getZeroBuyUrl", callback, "promo_text", promoText);
    }

    /**
     * Sends the same commodity_id, brokerage and coupon_url keys as commodityDetailsJD, without
     * goods_source.
     */
    public static void getJingdongUrl(String commodityId, String brokerage, String couponUrl,
            SimpleHttpCallback<tggCommodityJingdongUrlEntity> callback) {
        tggRequestManager.request("getJingdongUrl", callback, "commodity_id", commodityId, "brokerage", brokerage,
                "coupon_url", couponUrl);
    }

    /**
     * search_id comes before commodity_id, the reverse of commodityDetailsPDD. type and is_share
     * are ints.
     */
    public static void getPinduoduoUrl(String searchId, String commodityId, int type, int isShare,
            SimpleHttpCallback<tggCommodityPinduoduoUrlEntity> callback) {
        tggRequestManager.request("getPinduoduoUrl", callback, "search_id", searchId, "commodity_id", commodityId,
                "type", type, "is_share", isShare);
    }

    public static void getVipUrl(String commodityId, SimpleHttpCallback<tggVipshopUrlEntity> callback) {
        tggRequestManager.request("getVipUrl", callback, "commodity_id", commodityId);
    }

    /**
     * The int type comes third, after the String commodity_id and relation_id.
     */
    public static void getSunningUrl(String commodityId, String relationId, int type,
            SimpleHttpCallback<tggSuningUrlEntity> callback) {
        tggRequestManager.request("getSunningUrl", callback, "commodity_id", commodityId, "relation_id", relationId,
                "type", type);
    }

    /**
     * Sends activities_id as a String and shop_type as an int.
     */
    public static void tbActivitiesUrl(String activitiesId, int shopType,
            SimpleHttpCallback<tggTbActivitiesEntity> callback) {
        tggRequestManager.request("tbActivitiesUrl", callback, "activities_id", activitiesId, "shop_type", shopType);
    }

    // Points, exchange and tasks
    public static void exchConfig(SimpleHttpCallback<tggExchangeConfigEntity> callback) {
        tggRequestManager.request("exchConfig", callback);
    }

    /**
     * Sends coupon_text, commodity_id and type, all Strings. exchCoupon sends commodity_id,
     * platform and type instead.
     */
    public static void exchInfo(String couponText, String commodityId, String type,
            SimpleHttpCallback<tggExchangeInfoEntity> callback) {
        tggRequestManager.request("exchInfo", callback, "coupon_text", couponText, "commodity_id", commodityId,
                "type", type);
    }

    public static void exchCoupon(String commodityId, String platform, String type,
            SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("exchCoupon", callback, "commodity_id", commodityId, "platform", platform,
                "type", type);
    }

    /**
     * Sends an int type only and parses into BaseEntity.
     */
    public static void everydayTask(int type, SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("everydayTask", callback, "type", type);
    }

    /**
     * task_type is sent as a String, while everydayTask's type is an int.
     */
    public static void integralScoreTaskGet(String taskType, SimpleHttpCallback<tggIntegralTaskEntity> callback) {
        tggRequestManager.request("integralScoreTaskGet", callback, "task_type", taskType);
    }

    // Custom shop: store, goods, coupons, activities
    public static void shopCfg(String hash, SimpleHttpCallback<tggMyShopCfgEntity> callback) {
        tggRequestManager.request("shopCfg", callback, "hash", hash);
    }

    /**
     * shopList and homeGoods each page with one int and send no page size.
     */
    public static void shopList(int page, SimpleHttpCallback<tggShopListEntity> callback) {
        tggRequestManager.request("shopList", callback, "page", page);
    }

    public static void homeGoods(int page, SimpleHttpCallback<tggMyShopEntity> callback) {
        tggRequestManager.request("homeGoods", callback, "page", page);
    }

    public static void customShopCategoryList(SimpleHttpCallback<tggCustomShopCategory> callback) {
        tggRequestManager.request("customShopCategoryList", callback);
    }

    public static void customStoreCfg(SimpleHttpCallback<tggCustomStoreCfgEntity> callback) {
        tggRequestManager.request("customStoreCfg", callback);
    }

    /**
     * Sends goods_id and parses into tggAliGoodsDetailsEntity, the same type alibbGoodsDetails
     * returns.
     */
    public static void customShopGoodsDetails(String goodsId, SimpleHttpCallback<tggAliGoodsDetailsEntity> callback) {
        tggRequestManager.request("customShopGoodsDetails", callback, "goods_id", goodsId);
    }

    /**
     * Sends shop_id and keyword, then the int page.
     */
    public static void customShopStoreInfo(String shopId, String keyword, int page,
            SimpleHttpCallback<tggCustomShopStoreInfoEntity> callback) {
        tggRequestManager.request("customShopStoreInfo", callback, "shop_id", shopId, "keyword", keyword, "page", page);
    }

    public static void customCouponList(String shopId, String goodsId,
            SimpleHttpCallback<tggCustomCouponListEntity> callback) {
        tggRequestManager.request("customCouponList", callback, "shop_id", shopId, "goods_id", goodsId);
    }

    public static void customGetCoupon(String couponId, SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("customGetCoupon", callback, "coupon_id", couponId);
    }

    /**
     * Three prices go out as Strings (boutique_price, original_price, price), then the int
     * is_on_sale. The three prices share a type, so only their position keeps them on the right
     * key.
     */
    public static void customAdjustPrice(String goodsId, String boutiquePrice, String originalPrice, String price,
            int isOnSale, SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("customAdjustPrice", callback, "goods_id", goodsId,
                "boutique_price", boutiquePrice, "original_price", originalPrice, "price", price,
                "is_on_sale", isOnSale);
    }

    /**
     * type and is_self are adjacent ints ahead of goods_id.
     */
    public static void customSharePic(int type, int isSelf, String goodsId,
            SimpleHttpCallback<tggCustomShareInfoEntity> callback) {
        tggRequestManager.request("customSharePic", callback, "type", type, "is_self", isSelf, "goods_id", goodsId);
    }

    /**
     * Sends parent_id and goods_id and shares tggCustomShareInfoEntity with customSharePic.
     */
    public static void customShareMini(String parentId, String goodsId,
            SimpleHttpCallback<tggCustomShareInfoEntity> callback) {
        tggRequestManager.request("customShareMini", callback, "parent_id", parentId, "goods_id", goodsId);
    }

    public static void customShopCheckPay(SimpleHttpCallback<tggCustomShopPayCheckEntity> callback) {
        tggRequestManager.request("customShopCheckPay", callback);
    }

    /**
     * presale and limitTimeSale take the same four values in the same order and share
     * CSPreSaleEntity. Only the route name differs.
     */
    public static void presale(int type, int page, int pageSize, String keyword,
            SimpleHttpCallback<CSPreSaleEntity> callback) {
        tggRequestManager.request("presale", callback, "type", type, "page", page, "page_size", pageSize,
                "keyword", keyword);
    }

    public static void limitTimeSale(int type, int page, int pageSize, String keyword,
            SimpleHttpCallback<CSPreSaleEntity> callback) {
        tggRequestManager.request("limitTimeSale", callback, "type", type, "page", page, "page_size", pageSize,
                "keyword", keyword);
    }

    /**
     * keyword comes first here, then page and page_size. presale, limitTimeSale and spell put
     * type, page and page_size before keyword.
     */
    public static void seckill(String keyword, int page, int pageSize, SimpleHttpCallback<SecKillEntity> callback) {
        tggRequestManager.request("seckill", callback, "keyword", keyword, "page", page, "page_size", pageSize);
    }

    public static void spell(int type, int page, int pageSize, String keyword,
            SimpleHttpCallback<CSGroupSaleEntity> callback) {
        tggRequestManager.request("spell", callback, "type", type, "page", page, "page_size", pageSize,
                "keyword", keyword);
    }

    /**
     * Sends page and page_size ints and parses into MyGroupEntity.
     */
    public static void groupOrderList(int page, int pageSize, SimpleHttpCallback<MyGroupEntity> callback) {
        tggRequestManager.request("groupOrderList", callback, "page", page, "page_size", pageSize);
    }

    /**
     * groupOrderDetail and getSharePoster each send only order_id.
     */
    public static void groupOrderDetail(String orderId, SimpleHttpCallback<CSGroupDetailEntity> callback) {
        tggRequestManager.request("groupOrderDetail", callback, "order_id", orderId);
    }

    public static void getSharePoster(String orderId, SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("getSharePoster", callback, "order_id", orderId);
    }

    // Custom shop orders: confirm, pay, refund
    public static void liveCartAdd(int customShopId, String skuId, String extraInfo, String activityId, int buyNum,
            int type, SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("liveCartAdd", callback, "custom_shop_id", customShopId, "sku_id", skuId,
                "extra_info", extraInfo, "activity_id", activityId, "buy_num", buyNum, "type", type);
    }

    /**
     * Sends ten values. address_id and goods_id are Strings, quantity is an int, spec_id and
     * cart_ids are Strings, then come five ints: upgrade_goods, promotion_type, promotion_level,
     * upgrade_goods_type and is_integral. The five trailing ints stay apart only by position.
     */
    public static void customOrderConfirm(String addressId, String goodsId, int quantity, String specId,
            String cartIds, int upgradeGoods, int promotionType, int promotionLevel, int upgradeGoodsType,
            int isIntegral, SimpleHttpCallback<tggCustomOrderInfoEntity> callback) {
        tggRequestManager.request("customOrderConfirm", callback, "address_id", addressId, "goods_id", goodsId,
                "quantity", quantity, "spec_id", specId, "cart_ids", cartIds, "upgrade_goods", upgradeGoods,
                "promotion_type", promotionType, "promotion_level", promotionLevel,
                "upgrade_goods_type", upgradeGoodsType, "is_integral", isIntegral);
    }

    /**
     * Shares address_id, goods_id, quantity, spec_id and is_integral with customOrderConfirm. It
     * adds activity_goods_id and activity_group_id and parses into tggCSActOrderInfoEntity.
     */
    public static void previewOrder(String addressId, String goodsId, int quantity, String specId,
            String activityGoodsId, String activityGroupId, int isIntegral,
            SimpleHttpCallback<tggCSActOrderInfoEntity> callback) {
        tggRequestManager.request("previewOrder", callback, "address_id", addressId, "goods_id", goodsId,
                "quantity", quantity, "spec_id", specId, "activity_goods_id", activityGoodsId,
                "activity_group_id", activityGroupId, "is_integral", isIntegral);
    }

    /**
     * balance is a String, and pay_password is passed unchanged. Of the six ints, pay_type stands
     * alone, but is_cart, promotion_type, promotion_level, upgrade_goods_type and integral are
     * five in a row, held to their keys by position alone.
     */
    public static void customOrderPay(String addressId, String balance, int payType, String orderIds, String couponId,
            String payPassword, int isCart, int promotionType, int promotionLevel, int upgradeGoodsType, int integral,
            SimpleHttpCallback<tggOrderCustomPayInfoEntity> callback) {
        tggRequestManager.request("customOrderPay", callback, "address_id", addressId, "balance", balance,
                "pay_type", payType, "order_ids", orderIds, "coupon_id", couponId, "pay_password", payPassword,
                "is_cart", isCart, "promotion_type", promotionType, "promotion_level", promotionLevel,
                "upgrade_goods_type", upgradeGoodsType, "integral", integral);
    }

    /**
     * Uses num and sku_id where customOrderConfirm uses quantity and spec_id. The reply type
     * matches customOrderPay's, so one payment handler type can take either reply.
     */
    public static void activityOrderPay(String addressId, String goodsId, int num, String skuId,
            String activityGoodsId, String activityGroupId, String orderIds, int integral, String balance,
            String payPassword, int payType, SimpleHttpCallback<tggOrderCustomPayInfoEntity> callback) {
        tggRequestManager.request("activityOrderPay", callback, "address_id", addressId, "goods_id", goodsId,
                "num", num, "sku_id", skuId, "activity_goods_id", activityGoodsId,
                "activity_group_id", activityGroupId, "order_ids", orderIds, "integral", integral,
                "balance", balance, "pay_password", payPassword, "pay_type", payType);
    }

    /**
     * customCheckCredit and getPayPasswordStatus take no arguments and parse into the same
     * tggcustomCheckCreditEntity.
     */
    public static void customCheckCredit(SimpleHttpCallback<tggcustomCheckCreditEntity> callback) {
        tggRequestManager.request("customCheckCredit", callback);
    }

    public static void getPayPasswordStatus(SimpleHttpCallback<tggcustomCheckCreditEntity> callback) {
        tggRequestManager.request("getPayPasswordStatus", callback);
    }

    /**
     * Sends order_id, then the ints pay_type and is_mini. alibbPayOrder sends the same three keys
     * and shares tggAliOrderInfoEntity.
     */
    public static void customPayOrder(String orderId, int payType, int isMini,
            SimpleHttpCallback<tggAliOrderInfoEntity> callback) {
        tggRequestManager.request("customPayOrder", callback, "order_id", orderId, "pay_type", payType,
                "is_mini", isMini);
    }

    /**
     * customCancelOrder, customDelOrder and customSureReceivingOrder each send only order_id and
     * parse into BaseEntity.
     */
    public static void customCancelOrder(String orderId, SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("customCancelOrder", callback, "order_id", orderId);
    }

    public static void customDelOrder(String orderId, SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("customDelOrder", callback, "order_id", orderId);
    }

    public static void customSureReceivingOrder(String orderId, SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("customSureReceivingOrder", callback, "order_id", orderId);
    }

    public static void customOrderDetail(String orderId, SimpleHttpCallback<tggCustomOrderDetailsEntity> callback) {
        tggRequestManager.request("customOrderDetail", callback, "order_id", orderId);
    }

    /**
     * Sends order_id and logistics_sn, then an int type. alibbLogisticsInfo sends only order_id.
     */
    public static void customLogisticsInfo(String orderId, String logisticsSn, int type,
            SimpleHttpCallback<tggCustomLogisticsInfoEntity> callback) {
        tggRequestManager.request("customLogisticsInfo", callback, "order_id", orderId, "logistics_sn", logisticsSn,
                "type", type);
    }

    public static void customRefundOrderUp(String orderId, SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("customRefundOrderUp", callback, "order_id", orderId);
    }

    /** Withdraws the refund request of an order (the refund progress pages' action). */
    public static void refundCancel(String orderId, SimpleHttpCallback<BaseEntity> callback) {
        // Sends only order_id, the same single key as customRefundOrderUp.
        tggRequestManager.request("refundCancel", callback, "order_id", orderId);
    }

    public static void getNewRefundOrderInfo(String orderId, SimpleHttpCallback<tggNewRefundOrderEntity> callback) {
        tggRequestManager.request("getNewRefundOrderInfo", callback, "order_id", orderId);
    }

    /**
     * Sends cargo_status_id rather than an order id.
     */
    public static void getNewRefundReason(String cargoStatusId, SimpleHttpCallback<tggNewRefundReasonEntity> callback) {
        tggRequestManager.request("getNewRefundReason", callback, "cargo_status_id", cargoStatusId);
    }

    /**
     * Sends order_goods_id rather than order_id.
     */
    public static void getRefundShipping(String orderGoodsId,
            SimpleHttpCallback<tggCustomRefundShippingEntity> callback) {
        tggRequestManager.request("getRefundShipping", callback, "order_goods_id", orderGoodsId);
    }

    /**
     * Sends nine values. refund_money and refund_shipping are Strings and include_freight is an
     * int. refundEdit sends the identical key list in the same order, so the two calls differ only
     * in route.
     */
    public static void applyRefund(String orderId, int refundType, String cargoStatusId, String reasonId,
            String refundMoney, String refundShipping, int includeFreight, String describe, String voucherUrl,
            SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("applyRefund", callback, "order_id", orderId, "refund_type", refundType,
                "cargo_status_id", cargoStatusId, "reason_id", reasonId, "refund_money", refundMoney,
                "refund_shipping", refundShipping, "include_freight", includeFreight, "describe", describe,
                "voucher_url", voucherUrl);
    }

    /**
     * Mirrors applyRefund: same parameters, same keys, same order. A key added to one has to be
     * added to the other for the two to stay alike.
     */
    public static void refundEdit(String orderId, int refundType, String cargoStatusId, String reasonId,
            String refundMoney, String refundShipping, int includeFreight, String describe, String voucherUrl,
            SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("refundEdit", callback, "order_id", orderId, "refund_type", refundType,
                "cargo_status_id", cargoStatusId, "reason_id", reasonId, "refund_money", refundMoney,
                "refund_shipping", refundShipping, "include_freight", includeFreight, "describe", describe,
                "voucher_url", voucherUrl);
    }

    // Live-shop (alibb) orders and goods
    public static void alibbGoodsDetails(String goodsId, int fromType,
            SimpleHttpCallback<tggAliGoodsDetailsEntity> callback) {
        tggRequestManager.request("alibbGoodsDetails", callback, "goods_id", goodsId, "from_type", fromType);
    }

    public static void alibbPayOrder(String orderId, int payType, int isMini,
            SimpleHttpCallback<tggAliOrderInfoEntity> callback) {
        tggRequestManager.request("alibbPayOrder", callback, "order_id", orderId, "pay_type", payType,
                "is_mini", isMini);
    }

    public static void alibbCancelOrder(String orderId, SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("alibbCancelOrder", callback, "order_id", orderId);
    }

    public static void alibbDelOrder(String orderId, SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("alibbDelOrder", callback, "order_id", orderId);
    }

    public static void alibbSureReceivingOrder(String orderId, SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("alibbSureReceivingOrder", callback, "order_id", orderId);
    }

    /**
     * Parses into tggAliOrderInfoEntity, the same type as the two pay routes and countOrdersNum.
     */
    public static void alibbOrderDetail(String orderId, SimpleHttpCallback<tggAliOrderInfoEntity> callback) {
        tggRequestManager.request("alibbOrderDetail", callback, "order_id", orderId);
    }

    public static void alibbLogisticsInfo(String orderId, SimpleHttpCallback<tggLogisticsInfoEntity> callback) {
        tggRequestManager.request("alibbLogisticsInfo", callback, "order_id", orderId);
    }

    public static void alibbGetLogisticCompanyList(SimpleHttpCallback<tggLogisticsCompanyListEntity> callback) {
        tggRequestManager.request("alibbGetLogisticCompanyList", callback);
    }

    /**
     * refund_id leads, then company_id, mail_no, remark and voucher_url, all Strings.
     */
    public static void alibbReturnGoods(String refundId, String companyId, String mailNo, String remark,
            String voucherUrl, SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("alibbReturnGoods", callback, "refund_id", refundId, "company_id", companyId,
                "mail_no", mailNo, "remark", remark, "voucher_url", voucherUrl);
    }

    /**
     * Sends three ints (order_type, is_sale, status), then the String keyword, then page and
     * page_size.
     */
    public static void unionOrderList(int orderType, int isSale, int status, String keyword, int page, int pageSize,
            SimpleHttpCallback<tggAliOrderListEntity> callback) {
        tggRequestManager.request("unionOrderList", callback, "order_type", orderType, "is_sale", isSale,
                "status", status, "keyword", keyword, "page", page, "page_size", pageSize);
    }

    /**
     * Sends only the int is_sale.
     */
    public static void countOrdersNum(int isSale, SimpleHttpCallback<tggAliOrderInfoEntity> callback) {
        tggRequestManager.request("countOrdersNum", callback, "is_sale", isSale);
    }

    // Live streaming and short video
    public static void liveRoomList(String listId, int page, int pageSize, String requireId,
            SimpleHttpCallback<tggLiveListEntity> callback) {
        tggRequestManager.request("liveRoomList", callback, "list_id", listId, "page", page, "page_size", pageSize,
                "require_id", requireId);
    }

    /**
     * Sends the same list_id, page and page_size as liveRoomList, then an int type instead of
     * require_id.
     */
    public static void videoList(String listId, int page, int pageSize, int type,
            SimpleHttpCallback<tggVideoListEntity> callback) {
        tggRequestManager.request("videoList", callback, "list_id", listId, "page", page, "page_size", pageSize,
                "type", type);
    }

    /**
     * liveFansList and liveFollowList take the same page and page_size pair and share
     * tggLiveFansListEntity.
     */
    public static void liveFansList(int page, int pageSize, SimpleHttpCallback<tggLiveFansListEntity> callback) {
        tggRequestManager.request("liveFansList", callback, "page", page, "page_size", pageSize);
    }

    public static void liveFollowList(int page, int pageSize, SimpleHttpCallback<tggLiveFansListEntity> callback) {
        tggRequestManager.request("liveFollowList", callback, "page", page, "page_size", pageSize);
    }

    /**
     * keyword comes before page and page_size here.
     */
    public static void liveCustomShopGoodsList(String keyword, int page, int pageSize,
            SimpleHttpCallback<tggLiveGoodsTypeListEntity> callback) {
        tggRequestManager.request("liveCustomShopGoodsList", callback, "keyword", keyword, "page", page,
                "page_size", pageSize);
    }

    public static void getLiveShareInfo(SimpleHttpCallback<tggLiveMIniShareEntity> callback) {
        tggRequestManager.request("getLiveShareInfo", callback);
    }

    public static void getAnchorUserCenterInfo(SimpleHttpCallback<tggLiveUserCenterEntity> callback) {
        tggRequestManager.request("getAnchorUserCenterInfo", callback);
    }

    public static void getAnchorCertification(SimpleHttpCallback<tggAnchorCertificationInfoEntity> callback) {
        tggRequestManager.request("getAnchorCertification", callback);
    }

    /**
     * Three image urls come first in the order hand, front, back, then name and card_num. All are
     * Strings, so swapping two urls compiles and sends each under the other's key.
     */
    public static void setAnchorCertification(String handCardUrl, String frontCardUrl, String backCardUrl,
            String name, String cardNum, SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("setAnchorCertification", callback, "hand_card_url", handCardUrl,
                "front_card_url", frontCardUrl, "back_card_url", backCardUrl, "name", name, "card_num", cardNum);
    }

    public static void liveApplyInfo(SimpleHttpCallback<tggLiveApplyDesEntity> callback) {
        tggRequestManager.request("liveApplyInfo", callback);
    }

    public static void liveBuyInfo(SimpleHttpCallback<tggLiveApplyEntity> callback) {
        tggRequestManager.request("liveBuyInfo", callback);
    }

    /**
     * Sends pay_way as a String and shares tggLiveApplyEntity with liveBuyInfo and liveApplyRoom.
     */
    public static void liveBuyPayInfo(String payWay, SimpleHttpCallback<tggLiveApplyEntity> callback) {
        tggRequestManager.request("liveBuyPayInfo", callback, "pay_way", payWay);
    }

    public static void liveApplyRoom(SimpleHttpCallback<tggLiveApplyEntity> callback) {
        tggRequestManager.request("liveApplyRoom", callback);
    }

    public static void videoApply(SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("videoApply", callback);
    }

    // Material and business college
    public static void getMaterialCfg(SimpleHttpCallback<tggMaterialCfgEntity> callback) {
        tggRequestManager.request("getMaterialCfg", callback);
    }

    public static void getCloudBillCfg(SimpleHttpCallback<tggCloudBillCfgEntity> callback) {
        tggRequestManager.request("getCloudBillCfg", callback);
    }

    /**
     * Sends type then is_show, both ints.
     */
    public static void materialType(int type, int isShow, SimpleHttpCallback<tggMaterialTypeEntity> callback) {
        tggRequestManager.request("materialType", callback, "type", type, "is_show", isShow);
    }

    /**
     * Sends material_id before page. materialSelected takes page first in both its parameters and
     * its keys, so the two are called with their arguments in opposite orders.
     */
    public static void materialIndex(String materialId, int page,
            SimpleHttpCallback<tggMaterialSingleListEntity> callback) {
        tggRequestManager.request("materialIndex", callback, "material_id", materialId, "page", page);
    }

    public static void materialSelected(int page, String materialId,
            SimpleHttpCallback<tggMaterialSelectedListEntity> callback) {
        tggRequestManager.request("materialSelected", callback, "page", page, "material_id", materialId);
    }

    /**
     * Sends page and page_size ints.
     */
    public static void materialSubjectHot(int page, int pageSize,
            SimpleHttpCallback<tggMaterialGoodListEntity> callback) {
        tggRequestManager.request("materialSubjectHot", callback, "page", page, "page_size", pageSize);
    }

    /**
     * Sends six Strings: edit_id, material_id, trans, remark, item_id, item_img.
     */
    public static void addRingInfo(String editId, String materialId, String trans, String remark, String itemId,
            String itemImg, SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("addRingInfo", callback, "edit_id", editId, "material_id", materialId,
                "trans", trans, "remark", remark, "item_id", itemId, "item_img", itemImg);
    }

    public static void getArticleCfg(SimpleHttpCallback<tggArticleCfgEntity> callback) {
        tggRequestManager.request("getArticleCfg", callback);
    }

    /**
     * Sends type_id as a String.
     */
    public static void collegeType(String typeId, SimpleHttpCallback<tggMaterialCollegeBtEntity> callback) {
        tggRequestManager.request("collegeType", callback, "type_id", typeId);
    }

    /**
     * Sends type_id, keyword and sort as Strings, then page and page_size as ints.
     */
    public static void collegeArticleList(String typeId, String keyword, String sort, int page, int pageSize,
            SimpleHttpCallback<tggMaterialCollegeArticleListEntity> callback) {
        tggRequestManager.request("collegeArticleList", callback, "type_id", typeId, "keyword", keyword,
                "sort", sort, "page", page, "page_size", pageSize);
    }

    // Walk / sleep to earn
    public static void sleepUserInfo(SimpleHttpCallback<tggSleepUserInfoEntity> callback) {
        tggRequestManager.request("sleepUserInfo", callback);
    }

    /**
     * Sends no arguments and replies with a bare BaseEntity. sleepWakeup replies with
     * tggSleepAwardResultEntity.
     */
    public static void sleepStart(SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("sleepStart", callback);
    }

    public static void sleepWakeup(SimpleHttpCallback<tggSleepAwardResultEntity> callback) {
        tggRequestManager.request("sleepWakeup", callback);
    }

    /** The coins of a reward video watched on the sleep page. */
    public static void sleepVideoAward(SimpleHttpCallback<tggSleepAwardResultEntity> callback) {
        // Sends nothing but the route. The reply is the same tggSleepAwardResultEntity that
        // sleepWakeup returns.
        tggRequestManager.request("sleepVideoAward", callback);
    }

    /** The sleep award doubled after a reward video. */
    public static void sleepDoubleAward(SimpleHttpCallback<tggSleepAwardResultEntity> callback) {
        // Takes no arguments and shares its reply type with sleepVideoAward.
        tggRequestManager.request("sleepDoubleAward", callback);
    }

    /** The walk page's steps and gold bubbles. */
    public static void walkStepInfo(SimpleHttpCallback<tggWalkAwardResultEntity> callback) {
        // Takes no arguments and shares tggWalkAwardResultEntity with walkGoldAward and
        // walkVideoAward.
        tggRequestManager.request("walkStepInfo", callback);
    }

    /**
     * The int step count is the only value, sent under step_nums; walkStepSync(4200, cb) sends
     * step_nums 4200.
     */
    public static void walkStepSync(int stepNums, SimpleHttpCallback<BaseEntity> callback) {
        tggRequestManager.request("walkStepSync", callback, "step_nums", stepNums);
    }

    /** Collects a gold bubble: the reply holds the steps left. */
    public static void walkGoldAward(String id, SimpleHttpCallback<tggWalkAwardResultEntity> callback) {
        // The bubble's id goes as a String under id.
        tggRequestManager.request("walkGoldAward", callback, "id", id);
    }

    /** The award of a reward video watched on the walk page: the steps and the seconds to the next one. */
    public static void walkVideoAward(SimpleHttpCallback<tggWalkAwardResultEntity> callback) {
        tggRequestManager.request("walkVideoAward", callback);
    }

    // Wake-up SMS (member recall)
    public static void smsPrice(SimpleHttpCallback<tggRechargeSmsModel> callback) {
        tggRequestManager.request("smsPrice", callback);
    }

    public static void getSmsTemplate(SimpleHttpCallback<tggSmsTemplateModel> callback) {
        tggRequestManager.request("getSmsTemplate", callback);
    }

    /**
     * Sends amount, package_id, pay_type and password, all Strings. pay_type is a String here,
     * while the shop pay routes take an int payType.
     */
    public static void smsReCharge(String amount, String packageId, String payType, String password,
            SimpleHttpCallback<tggPaySmsEntity> callback) {
        tggRequestManager.request("smsReCharge", callback, "amount", amount, "package_id", packageId,
                "pay_type", payType, "password", password);
    }

    /**
     * Sends filter_key, filter_value and tpl_id. The reply shares tggPaySmsEntity with
     * smsReCharge.
     */
    public static void smsSend(String filterKey, String filterValue, String tplId,
            SimpleHttpCallback<tggPaySmsEntity> callback) {
        tggRequestManager.request("smsSend", callback, "filter_key", filterKey, "filter_value", filterValue,
                "tpl_id", tplId);
    }
}
