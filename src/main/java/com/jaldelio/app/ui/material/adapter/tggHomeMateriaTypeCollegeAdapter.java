/*
 * Shows the same college article rows as the multi-item adapter, but on RecyclerViewBaseAdapter,
 * where the layout is picked by hand. getItemViewType reads the bean's type. onCreateViewHolder
 * uses that type to inflate the video layout for 2, the no-picture layout for 3, and the default
 * pictured layout for anything else. bindData fills the row and handles taps: locked articles
 * toast an auth message that is fetched once and cached, and open articles load their detail URL
 * in a web page. The static authMsg here is separate from the one in tggHomeCollegeNewAdaper, so
 * each class fetches its own copy.
 */
package com.jaldelio.app.ui.material.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.commonlib.image.ImageLoader;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.BaseWebUrlHostUtils;
import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.material.tggMaterialCollegeArticleListEntity;
import com.jaldelio.app.entity.tggArticleCfgEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.util.tggWebUrlHostUtils;

import java.util.List;

public class tggHomeMateriaTypeCollegeAdapter extends RecyclerViewBaseAdapter<tggMaterialCollegeArticleListEntity.CollegeArticleBean> {

    /**
     * Cache of the auth message for this class only. It stays empty until a fetch succeeds, and it
     * is never cleared.
     */
    public static String authMsg;

    public tggHomeMateriaTypeCollegeAdapter(Context context, List<tggMaterialCollegeArticleListEntity.CollegeArticleBean> dataList) {
        // This is the default layout, used for every view type other than 2 and 3.
        super(context, R.layout.tggitem_material_type_college, dataList);
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type drives both the layout chosen in onCreateViewHolder and the description
        // check in bindData. For example, a type of 3 gives the no-picture row with its
        // description filled in.
        return dataList.get(position).getType();
    }

    @Override
    public void bindData(ViewHolder holder, final tggMaterialCollegeArticleListEntity.CollegeArticleBean article) {
        //未认证
        holder.getView(R.id.iv_lock).setVisibility(article.isIs_auth() ? View.GONE : View.VISIBLE);
        ImageView college_news_photo = (ImageView) holder.getView(R.id.college_news_photo);
        ImageLoader.loadRoundImage(context, college_news_photo, StringUtils.nullToEmpty(article.getImage()), 5, R.drawable.ic_pic_default);

        holder.setText(R.id.college_news_time, StringUtils.nullToEmpty(article.getCreatetime_text()));
        holder.setText(R.id.college_news_viewCount, StringUtils.nullToEmpty(article.getLook_num()));

        TextView college_news_title = holder.getView(R.id.college_news_title);
        String title = StringUtils.nullToEmpty(article.getTitle());
        int is_topping = article.getIs_topping();
        if (is_topping == 1) {
            college_news_title.setText(String2SpannableStringUtil.toToppingText(context, title));
        } else {
            college_news_title.setText(title);
        }

        /**
         * 摘要内容（仅在板块类型为不带图片的情况下显示）
         */
        if (getItemViewType(holder.getAdapterPosition()) == 3) {
            // The null check guards against a layout that has no description view.
            TextView collegeNewsContent = holder.getView(R.id.college_news_content);
            if (collegeNewsContent != null) {
                collegeNewsContent.setText(StringUtils.nullToEmpty(article.getDescription()));
            }

        }

        // The listener captures this bind's article, and each later bind replaces it.
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A locked article stops here in both branches, so it can never reach the detail
                // URL lookup.
                if (!article.isIs_auth()) {
                    //未授权
                    if (TextUtils.isEmpty(authMsg)) {
                        //获取数据
                        RequestManager.getArticleCfg(new SimpleHttpCallback<tggArticleCfgEntity>(context) {
                            @Override
                            public void success(tggArticleCfgEntity articleCfgEntity) {
                                super.success(articleCfgEntity);
                                // An empty message from the server leaves the cache empty, so the
                                // next tap fetches again.
                                authMsg = articleCfgEntity.getArticle_model_auth_msg();
                                ToastUtils.show(context, authMsg);
                            }

                            @Override
                            public void error(int code, String msg) {
                                // A failed fetch caches nothing, so the next tap on a locked item
                                // retries.
                                super.error(code, msg);

                            }
                        });
                    } else {
                        ToastUtils.show(context, authMsg);
                    }
                    return;
                }
                // The URL is resolved in a callback. An empty result shows a toast; otherwise the
                // page opens with the article's raw title.
                tggWebUrlHostUtils.getArticleDetailUrl(context, article.getId(), new BaseWebUrlHostUtils.GetH5UrlListener() {
                    @Override
                    public void onGetUrl(String url) {
                        if (TextUtils.isEmpty(url)) {
                            ToastUtils.show(context, "地址为空");
                        } else {
                            PageManager.openWebPage(context, url, article.getTitle());
                        }
                    }
                });

            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout parameters on the layout's root element are
        // not applied to the row.
        if (viewType == 2) {
            View convertView = View.inflate(context, R.layout.tggitem_material_type_college_video, null);
            return new ViewHolder(context, convertView);
        }
        if (viewType == 3) {
            View convertView = View.inflate(context, R.layout.tggitem_material_type_college_nopic, null);
            return new ViewHolder(context, convertView);
        }
        // Any type other than 2 or 3, including 1, falls back to the layout passed to the
        // constructor.
        return super.onCreateViewHolder(parent, viewType);
    }

}
