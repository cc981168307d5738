/*
 * Runs goods and live-stream sharing from a share dialog. Saving to the album and posting to
 * WeChat moments both need a poster image, while sharing to WeChat friends sends a mini program
 * card. The poster URL list and the mini program info are cached in static fields after the first
 * successful request and reused on later calls, so clear() must run before they can be fetched
 * again. The goods share paths show the activity's progress dialog before a request and dismiss it
 * when the request fails or when the download or share reports back.
 */
package com.jaldelio.app.ui.customShop.utils;

import android.content.Context;
import android.text.TextUtils;

import com.commonlib.BaseActivity;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggBaseShareManager;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggShareMedia;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.SharePicUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.jaldelio.app.entity.customShop.tggCustomShareInfoEntity;
import com.jaldelio.app.entity.tggLiveMIniShareEntity;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.manager.ShareManager;

import java.util.ArrayList;
import java.util.List;

public class tggCustomGoodsShareUtils {
    /**
     * Poster URLs from the last successful customSharePic call, shared by every caller. It holds
     * at most one URL, and an empty list counts as not cached, so the next share requests again.
     */
    public static List<String> shareImageList;
    /**
     * Mini program share info from the last successful customShareMini call, reused for any
     * goodsId until clear() sets it back to null.
     */
    public static tggCustomShareInfoEntity shareInfo;

    //显示分享弹窗
    public static void showShareDialog(Context context, String goodsId, BaseActivity baseActivity, final boolean isGlobal){
        // This listener ignores any media other than album, moments and friends.
        tggDialogManager.getInstance(context).showShareDialog("", new tggDialogManager.OnShareDialogListener() {
            @Override
            public void onShare(tggShareMedia shareMedia) {
                if(shareMedia == tggShareMedia.SAVE_LOCAL){//保存到相册
                    fetchSharePic(context, baseActivity, goodsId, true);

                }else if(shareMedia == tggShareMedia.WEIXIN_MOMENTS){//微信朋友圈
                    fetchSharePic(context, baseActivity, goodsId, false);

                }else if(shareMedia == tggShareMedia.WEIXIN_FRIENDS){//微信好友
                    fetchMiniShare(context, baseActivity, goodsId, isGlobal);
                }
            }
        });
    }

    //清空缓存的分享数据
    public static void clear(){
        shareImageList = null;
        shareInfo = null;
    }

    //获取分享图片->保存本地或朋友圈
    private static void fetchSharePic(Context context, BaseActivity activity, String goodsId, boolean isLocal){
        // The dialog is shown before the cache check, so both the cached path and the fetched path
        // end with a dismiss from saveOrShareImages.
        activity.showProgressDialog();
        // A non-empty cache skips the request whatever goodsId is passed.
        if(shareImageList != null && shareImageList.size()>0){
            saveOrShareImages(context, activity, isLocal);
        }else {
            RequestManager.customSharePic(3, 0, goodsId, new SimpleHttpCallback<tggCustomShareInfoEntity>(context) {
                @Override
                public void success(tggCustomShareInfoEntity shareData) {
                    super.success(shareData);
                    // The cached list is replaced on every successful response, which drops any
                    // earlier URLs.
                    shareImageList = new ArrayList<>();
                    if(TextUtils.isEmpty(shareData.getLists())){
                        activity.dismissProgressDialog();
                        ToastUtils.show(context, "海报不存在");
                    }else {
                        shareImageList.add(shareData.getLists());
                        saveOrShareImages(context, activity, isLocal);
                    }
                }

                @Override
                public void error(int code, String msg) {
                    super.error(code, msg);
                    ToastUtils.show(context, msg);
                    activity.dismissProgressDialog();
                }
            });
        }
    }

    //获取小程序分享信息->分享小程序
    private static void fetchMiniShare(final Context context, final BaseActivity activity, final String goodsId, final boolean isGlobal){
        activity.showProgressDialog();
        if(shareInfo != null){
            shareMiniProgram(context, activity);
        }else {
            // Unless isGlobal is set, the logged-in user's boutique id is sent, with null turned
            // into an empty string; a global share always sends an empty string.
            String parentId = isGlobal ? "" : UserManager.getInstance().getUserInfo().getBoutique_id();
            String custom = StringUtils.nullToEmpty(parentId);
            RequestManager.customShareMini(custom, goodsId, new SimpleHttpCallback<tggCustomShareInfoEntity>(context) {
                @Override
                public void success(tggCustomShareInfoEntity shareData) {
                    super.success(shareData);
                    // Cached before sharing, so later friend shares skip the request until clear()
                    // runs.
                    shareInfo = shareData;
                    shareMiniProgram(context, activity);
                }

                @Override
                public void error(int code, String msg) {
                    super.error(code, msg);
                    activity.dismissProgressDialog();
                }
            });
        }
    }

    //分享保存图片
    private static void saveOrShareImages(Context context, final BaseActivity activity, boolean isLocal){
        // Saving downloads every cached URL, and onSuccess closes the dialog and shows a toast.
        if(isLocal){//保存到相册
            SharePicUtils.getInstance(context).downloadPics(shareImageList, true, new SharePicUtils.PicDownSuccessListener() {
                @Override
                public void onSuccess(List<String> localPath) {
                    activity.dismissProgressDialog();
                    ToastUtils.show(context, "保存本地成功");
                }
            });
        }else {//分享朋友圈
            activity.showProgressDialog();
            // Moments sharing passes an empty title and text together with the cached image list;
            // onFinish closes the dialog.
            ShareManager.sharePics(context, tggShareMedia.WEIXIN_MOMENTS, "", "", shareImageList, new tggBaseShareManager.ShareActionListener() {
                @Override
                public void onFinish() {
                    activity.dismissProgressDialog();
                }
            });
        }
    }

    //分享小程序
    private static void shareMiniProgram(Context context, final BaseActivity activity){
        // Each field taken from shareInfo passes through nullToEmpty, so missing fields are sent
        // as empty strings. shareInfo must be non-null when this runs, and both callers make sure
        // it is.
        ShareManager.shareMiniProgram(context, StringUtils.nullToEmpty(shareInfo.getMiniProgramType()), StringUtils.nullToEmpty(shareInfo.getTitle()),
                StringUtils.nullToEmpty(shareInfo.getDesc()), "", StringUtils.nullToEmpty(shareInfo.getMiniPath()), StringUtils.nullToEmpty(shareInfo.getMiniId()),
                StringUtils.nullToEmpty(shareInfo.getThum()), new tggBaseShareManager.ShareActionListener() {
                    @Override
                    public void onFinish() {
                        activity.dismissProgressDialog();
                    }
                });
    }

    //直播小程序分享
    public static void shareLiveMini(final BaseActivity activity, final String title, final String desc, final String path, final String thum){
        // Live sharing takes the title, description, path and thumbnail from the caller and only
        // the mini program type and id from the server; nothing is cached for it.
        RequestManager.getLiveShareInfo(new SimpleHttpCallback<tggLiveMIniShareEntity>(activity) {
            @Override
            public void success(tggLiveMIniShareEntity baseEntity) {
                super.success(baseEntity);
                ShareManager.shareMiniProgram(activity, StringUtils.nullToEmpty(baseEntity.getMiniProgramType()), StringUtils.nullToEmpty(title), StringUtils.nullToEmpty(desc),
                        "", StringUtils.nullToEmpty(path), StringUtils.nullToEmpty(baseEntity.getMiniId()), StringUtils.nullToEmpty(thum),
                        new tggBaseShareManager.ShareActionListener() {
                            @Override
                            public void onFinish() {
                                activity.dismissProgressDialog();
                            }
                        });
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                activity.dismissProgressDialog();
            }
        });
    }
}
