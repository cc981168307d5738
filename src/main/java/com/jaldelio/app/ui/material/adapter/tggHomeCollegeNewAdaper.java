/*
 * Renders college articles in a multi-type list, choosing one of three row layouts from each
 * item's type: 1 is the pictured row, 2 the video row and 3 the no-picture row. Every row gets a
 * lock icon, a rounded image, a time, a view count and a title, and type 3 rows also get a
 * description. A tap on an unauthorized article shows an auth message instead of opening it. That
 * message is fetched from RequestManager.getArticleCfg the first time and then cached in the
 * static authMsg. A tap on an authorized article resolves its detail URL and opens it in a web
 * page.
 */
package com.jaldelio.app.ui.material.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.image.ImageLoader;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.BaseWebUrlHostUtils;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.material.tggMaterialCollegeArticleListEntity;
import com.jaldelio.app.entity.tggArticleCfgEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.util.tggWebUrlHostUtils;

import java.util.List;

public class tggHomeCollegeNewAdaper extends BaseMultiItemQuickAdapter<tggMaterialCollegeArticleListEntity.CollegeArticleBean, BaseViewHolder> {


    /**
     * Cached auth message, set only by a successful config fetch. It is static, so the value
     * survives new adapter instances and one fetch serves every list of this class. While it is
     * empty, each tap on a locked item sends a new request.
     */
    public static String authMsg;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, tggMaterialCollegeArticleListEntity.CollegeArticleBean item) {
        // The base adapter has already inflated the layout registered for this item's type, so
        // binding only fills the views.
        bindArticle(helper, item);
    }

    public tggHomeCollegeNewAdaper(List<tggMaterialCollegeArticleListEntity.CollegeArticleBean> data) {
        super(data);
        // These keys are matched against each bean's item type. The same numbers 2 and 3 are
        // tested again in bindArticle, so they must stay in step with it.
        addItemType(1, R.layout.tggitem_material_type_college);
        addItemType(2, R.layout.tggitem_material_type_college_video);
        addItemType(3, R.layout.tggitem_material_type_college_nopic);
    }

    /**
     * Binds one row and installs its click handler. It runs again whenever a holder is reused,
     * which replaces the previous listener and its captured article.
     */
    protected void bindArticle(@NonNull final BaseViewHolder holder, final tggMaterialCollegeArticleListEntity.CollegeArticleBean article) {
        //未认证
        holder.getView(R.id.iv_lock).setVisibility(article.isIs_auth() ? View.GONE : View.VISIBLE);

        ImageView college_news_photo = (ImageView) holder.getView(R.id.college_news_photo);
        // A null image URL becomes an empty string, so the default picture is shown. The corner
        // radius is 5.
        ImageLoader.loadRoundImage(mContext, college_news_photo, StringUtils.nullToEmpty(article.getImage()), 5, R.drawable.ic_pic_default);

        holder.setText(R.id.college_news_time, StringUtils.nullToEmpty(article.getCreatetime_text()));
        holder.setText(R.id.college_news_viewCount, StringUtils.nullToEmpty(article.getLook_num()));

        TextView college_news_title = holder.getView(R.id.college_news_title);
        String title = StringUtils.nullToEmpty(article.getTitle());
        // Only the value 1 gets the topping decoration; any other value shows the plain title.
        int is_topping = article.getIs_topping();
        if (is_topping == 1) {
            college_news_title.setText(String2SpannableStringUtil.toToppingText(mContext, title));
        } else {
            college_news_title.setText(title);
        }

        /**
         * 摘要内容（仅在板块类型为不带图片的情况下显示）
         */
        if (getItemViewType(holder.getAdapterPosition()) == 3) {
            // The null check skips the description when the inflated layout has no content view.
            TextView collegeNewsContent = holder.getView(R.id.college_news_content);
            if (collegeNewsContent != null) {
                collegeNewsContent.setText(StringUtils.nullToEmpty(article.getDescription()));
            }

        }

        // Sets 12dp horizontal padding and zero vertical padding on every row, replacing whatever
        // padding the layout itself declared.
        holder.itemView.setPadding(CommonUtils.dip2px(mContext,12),0,CommonUtils.dip2px(mContext,12),0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A locked article always returns early here and never reaches the detail page,
                // whether or not a message is available.
                if (!article.isIs_auth()) {
                    //未授权
                    if (TextUtils.isEmpty(authMsg)) {
                        //获取数据
                        RequestManager.getArticleCfg(new SimpleHttpCallback<tggArticleCfgEntity>(mContext) {
                            @Override
                            public void success(tggArticleCfgEntity articleCfgEntity) {
                                super.success(articleCfgEntity);
                                // Caches the message for later taps. If the server returns an
                                // empty message, the next tap fetches it again.
                                authMsg = articleCfgEntity.getArticle_model_auth_msg();
                                ToastUtils.show(mContext, authMsg);
                            }

                            @Override
                            public void error(int code, String msg) {
                                // Nothing is cached on failure, so the next tap on a locked item
                                // retries the request.
                                super.error(code, msg);

                            }
                        });
                    } else {
                        ToastUtils.show(mContext, authMsg);
                    }
                    return;
                }
                // The URL arrives through a callback. An empty URL shows a toast, and any other
                // URL opens a web page titled with the raw title rather than the null-safe copy
                // used for display.
                tggWebUrlHostUtils.getArticleDetailUrl(mContext, article.getId(), new BaseWebUrlHostUtils.GetH5UrlListener() {
                    @Override
                    public void onGetUrl(String url) {
                        if (TextUtils.isEmpty(url)) {
                            ToastUtils.show(mContext, "地址为空");
                        } else {
                            PageManager.openWebPage(mContext, url, article.getTitle());
                        }
                    }
                });

            }
        });

    }
}
