/*
 * Shows all comments for one goods item, named by the ORIGIN_ID intent extra, in a single unpaged
 * list headed by a tag cloud of comment keywords. A tggRecyclerViewHelper subclass supplies the
 * header, the adapter and the loading hook, which calls loadComments. Tapping a comment's share
 * button copies its text and opens a share dialog. After the storage permission check,
 * shareToMedia sends the chosen target to saving or sharing the images. Long-pressing the comment
 * text copies it.
 */
package com.jaldelio.app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.BaseActivity;
import com.commonlib.manager.recyclerview.tggRecyclerViewHelper;
import com.commonlib.manager.tggBaseShareManager;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggPermissionManager;
import com.commonlib.manager.tggShareMedia;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ClipBoardUtil;
import com.commonlib.util.SharePicUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.tggGoodsDetailCommentListEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.manager.ShareManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class tggGoodsDetailCommentListActivity extends BaseActivity {
    @BindView(R.id.mytitlebar)
    TitleBar mytitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the list data passed to the adapter and calls loadData when it needs content.
     */
    tggRecyclerViewHelper<tggGoodsDetailCommentListEntity.CommentsBean> commentHelper;
    /**
     * Set when the helper inflates the header. loadComments treats null as a header that does not
     * exist yet and drops the response.
     */
    private TagFlowLayout tagLayout;
    /**
     * Null when the extra is missing, in which case an empty id is sent.
     */
    private String originId;

    @Override
    protected void initView() {
        originId = getIntent().getStringExtra("ORIGIN_ID");
        mytitlebar.setFinishActivity(this);
        mytitlebar.setTitle("全部评论");

        commentHelper = new tggRecyclerViewHelper<tggGoodsDetailCommentListEntity.CommentsBean>(refreshLayout) {

            // The tag layout is captured here so the keyword tags can be filled once data arrives.
            @Override
            protected View getHeaderView() {
                View headerView = inflateView(R.layout.tggitem_head_goods_detail_comment_list_head);
                tagLayout = (TagFlowLayout) headerView.findViewById(R.id.tag_comment);
                return headerView;
            }

            // Refresh and load-more are both off, so the list loads once with no pull-to-refresh
            // or paging.
            @Override
            protected boolean isEnableRefresh() {
                return false;
            }

            @Override
            protected boolean isEnableLoadMore() {
                return false;
            }

            @Override
            protected BaseQuickAdapter createAdapter() {
                return new tggGoodsDetailCommentAdapter(dataList);
            }

            @Override
            protected void loadData() {
                loadComments();
            }

            @Override
            protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // A null item stops handling, so a stale position cannot reach shareComment.
                tggGoodsDetailCommentListEntity.CommentsBean commentsBean = (tggGoodsDetailCommentListEntity.CommentsBean) adapter.getItem(position);
                if (commentsBean == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.view_share:
                        shareComment(commentsBean);
                        break;
                }
            }

            // Returns true only for the comment text, which consumes the long press; other views
            // fall back to the helper's default.
            @Override
            protected boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                tggGoodsDetailCommentListEntity.CommentsBean commentsBean = (tggGoodsDetailCommentListEntity.CommentsBean) adapter.getItem(position);
                if (commentsBean == null) {
                    return false;
                }
                switch (view.getId()) {
                    case R.id.comment_info:
                        copyComment(StringUtils.nullToEmpty(commentsBean.getHotComment()), false);
                        return true;
                }
                return super.onItemChildLongClick(adapter, view, position);
            }
        };
        initAll();

    }


    /**
     * Copies the text to the clipboard before the dialog opens, and passes the comment's image
     * list to the dialog as it is.
     */
    private void shareComment(tggGoodsDetailCommentListEntity.CommentsBean commentsBean) {
        copyComment(StringUtils.nullToEmpty(commentsBean.getHotComment()), false);
        showSharePicDialog(commentsBean.getImages());
    }


    /**
     * With false, as both callers here pass, it only copies and shows a toast. True would also ask
     * whether to open WeChat, which opens only on the right button.
     */
    private void copyComment(String comment, boolean needShowWxDialog) {
        ClipBoardUtil.copy(mContext, comment);
        Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
        if (!needShowWxDialog) return;
        tggDialogManager.getInstance(mContext).showConfirmDialog("", "复制成功,是否打开微信？", "取消", "确认", new tggDialogManager.OnClickListener() {
            @Override
            public void onRightClick() {
                PageManager.openWeChat(mContext);
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    /**
     * Every share choice waits for storage permission. Only the granted case is handled, so a
     * denial does nothing further.
     */
    private void showSharePicDialog(List<String> pics) {
        tggDialogManager.getInstance(mContext).showShareDialog(new tggDialogManager.OnShareDialogListener() {
            @Override
            public void onShare(tggShareMedia media) {
                getPermissionManager().checkStoragePermission(new tggPermissionManager.PermissionResultListener() {
                    @Override
                    public void onSuccess() {
                        shareToMedia(media, pics);
                    }
                });

            }
        });
    }

    /**
     * 分享多媒体
     */
    public void shareToMedia(tggShareMedia media, List<String> pics) {
        // SAVE_LOCAL saves the images, WEIXIN_FRIENDS and QQ share directly, and QQZONE goes
        // through SYSTEM_OS. Any other value does nothing.
        switch (media) {
            case SAVE_LOCAL:
                savePicsLocally(pics);
                break;
            case WEIXIN_MOMENTS:
                // One image posts straight to moments. Two or more first show the WeChat tip
                // dialog, then share with OPEN_WX whatever the dialog reports.
                if (pics.size() == 1) {
                    shareImages(pics, tggShareMedia.WEIXIN_MOMENTS);
                } else {
                    tggDialogManager.getInstance(mContext).showShareWechatTipDialog(new tggDialogManager.OnShareDialogListener() {
                        @Override
                        public void onShare(tggShareMedia media1) {
                            shareImages(pics, tggShareMedia.OPEN_WX);
                        }
                    });
                }

                break;
            case WEIXIN_FRIENDS:
                shareImages(pics, tggShareMedia.WEIXIN_FRIENDS);
                break;
            case QQZONE:
                shareImages(pics, tggShareMedia.SYSTEM_OS);
                break;
            case QQ:
                shareImages(pics, tggShareMedia.QQ);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Any progress dialog still shown from a share or save is dismissed when the screen comes
        // back to the foreground.
        super.onResume();
        dismissProgressDialog();
    }

    /**
     * The progress dialog stays up until the share manager reports onFinish.
     */
    private void shareImages(List<String> imageUrl, tggShareMedia shareMedia) {
        showProgressDialog();
        ShareManager.sharePics(mContext, shareMedia, "", "", imageUrl, new tggBaseShareManager.ShareActionListener() {
            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 保存本地
     */
    private void savePicsLocally(List<String> savePicList) {
        showProgressDialog();
        // The dialog is dismissed and the success toast shown only from onSuccess.
        SharePicUtils.getInstance(mContext).downloadPics(savePicList, true, new SharePicUtils.PicDownSuccessListener() {
            @Override
            public void onSuccess(List<String> imageUrl) {
                dismissProgressDialog();
                ToastUtils.show(mContext, "保存本地成功");
            }
        });
    }

    private void loadComments() {
        RequestManager.getGoodsCommentList(StringUtils.nullToEmpty(originId), new SimpleHttpCallback<tggGoodsDetailCommentListEntity>(mContext) {
            @Override
            public void success(tggGoodsDetailCommentListEntity commentListEntity) {
                super.success(commentListEntity);
                // Without the header the keyword tags have nowhere to go, so the whole response is
                // ignored.
                if (tagLayout == null) {
                    return;
                }
                // All comments arrive in one response and are added at once. Load-more is switched
                // off again after both success and error.
                commentHelper.addData(commentListEntity.getComments());
                refreshLayout.setEnableLoadMore(false);
                List<tggGoodsDetailCommentListEntity.KeywordsBean> keywords = commentListEntity.getKeywords();
                // A null or empty keyword list hides the tag area. Otherwise a keyword "good" with
                // count 12 shows as "good(12)".
                if (keywords == null || keywords.size() == 0) {
                    tagLayout.setVisibility(View.GONE);
                } else {
                    tagLayout.setAdapter(new TagAdapter(keywords) {
                        @Override
                        public View getView(FlowLayout parent, int position, Object o) {
                            // Reads from the captured keywords list by position instead of using
                            // the passed item.
                            tggGoodsDetailCommentListEntity.KeywordsBean bean = keywords.get(position);
                            View commentTagView = LayoutInflater.from(tggGoodsDetailCommentListActivity.this.mContext).inflate(R.layout.tggitem_goods_detail_comment_hot, parent, false);
                            TextView tvCommentTag = commentTagView.findViewById(R.id.tv_comment_tag);
                            tvCommentTag.setText(bean.getWord() + "(" + bean.getCount() + ")");
                            return commentTagView;
                        }
                    });
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // Errors are handed to the helper so it can show its error state.
                commentHelper.onError(code, msg);
                refreshLayout.setEnableLoadMore(false);
            }
        });
    }

    private void initAll() {
        initStep1();
        initStep2();
        initStep3();
        initStep4();
        initStep5();
        initStep6();
        initStep7();
        initStep8();
        initStep9();
        initStep10();
        initStep11();
        initStep12();
        initStep13();
        initStep14();
        initStep15();
        initStep16();
        initStep17();
        initStep18();
        initStep19();
    }

    private void initStep19() {

    }

    private void initStep18() {

    }

    private void initStep17() {

    }

    private void initStep16() {

    }

    private void initStep15() {

    }

    private void initStep14() {

    }

    private void initStep13() {

    }

    private void initStep12() {

    }



    private void initStep11() {

    }


    private void initStep10() {

    }

    private void initStep9() {

    }

    private void initStep8() {

    }

    private void initStep7() {

    }

    private void initStep6() {

    }

    private void initStep5() {

    }

    private void initStep4() {

    }

    private void initStep3() {

    }

    private void initStep2() {

    }

    private void initStep1() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_goods_detail_comment_list;
    }

    @Override
    protected void initData() {

    }

}
