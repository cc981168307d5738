/*
 * Extends the search-result goods adapter so one RecyclerView shows the detail modules above the
 * liked goods. Each bean's view type decides its role: types 800 to 909 are modules, with layouts
 * from layoutOf and binding in canBindItem, while every other type uses the parent's holders and
 * binding. Module actions are forwarded to the OnDetailListener set by the page, and each forward
 * is skipped while no listener is set; the comment module opens the comment list itself.
 * setGridLayoutManager must be called on the page's two-column manager so that modules span the
 * full row.
 */
package com.jaldelio.app.ui.homePage.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.entity.tggCommodityInfoBean;
import com.commonlib.entity.tggGoodsHistoryEntity;
import com.commonlib.entity.tggVideoInfoBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.ShipVideoImageViewPager;
import com.commonlib.widget.ViewHolder;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.commodity.tggPresellInfoEntity;
import com.jaldelio.app.entity.tggDetaiCommentModuleEntity;
import com.jaldelio.app.entity.tggDetaiPresellModuleEntity;
import com.jaldelio.app.entity.tggDetailChartModuleEntity;
import com.jaldelio.app.entity.tggDetailHeadImgModuleEntity;
import com.jaldelio.app.entity.tggDetailHeadInfoModuleEntity;
import com.jaldelio.app.entity.tggDetailImgModuleEntity;
import com.jaldelio.app.entity.tggDetailShopInfoModuleEntity;
import com.jaldelio.app.manager.PageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods details page's list: its modules (head video and pictures 800, presale 801, head info by detail style, rank 903,
 * price history 904, shop 905, buyers' comments 906, detail pictures head 907 and pictures 908, "you may like"
 * head 909; view_state 0 shows a module, 111 keeps it hidden until its data arrives), then the liked goods as the
 * goods grid of the search result list.
 */
public class tggGoodsDetailAdapter extends tggSearchResultCommodityAdapter {

    /**
     * Two head info view types, both inside the module range; the exchange type also shows the
     * exchange button.
     */
    private static final int HEAD_INFO = 810;
    private static final int HEAD_INFO_EXCHANGE = 899;

    /**
     * Type 9 shows the sales field as a discount, e.g. "8.5" becomes "8.5折"; any other type puts
     * "已售" before it.
     */
    private final int commodityType;
    private final int detailStyle;
    private OnDetailListener onDetailListener;

    /**
     * Callbacks the page supplies for actions inside modules.
     */
    public interface OnDetailListener {
        void onReloadDetail();

        void onBuy();

        void onCopy(String goodsId);

        void onExchange(String goodsId);

        void onShopClick();

        void onSaveVideo(String goodsId);
    }

    public tggGoodsDetailAdapter(Context context, List<tggCommodityInfoBean> list, int layoutType, int commodityType,
                                 int detailStyle) {
        // layoutType is passed to the parent goods adapter unchanged.
        super(context, list, layoutType);
        this.commodityType = commodityType;
        this.detailStyle = detailStyle;
    }

    /** The view type of the head info module for a detail style (99: with the exchange button). */
    public static int getHeadInfoViewType(int detailStyle) {
        // Example: style 99 gives 899, and any other style gives 810.
        return detailStyle == 99 ? HEAD_INFO_EXCHANGE : HEAD_INFO;
    }

    public void setOnDetailListener(OnDetailListener onDetailListener) {
        this.onDetailListener = onDetailListener;
    }

    /** Modules take the whole row, liked goods one of two columns. */
    public void setGridLayoutManager(GridLayoutManager manager) {
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: a price history cell (904) gets 2 spans, while a liked goods cell,
                // whose type lies outside 800-909, gets 1; this assumes a span count of 2.
                return isModule(getItemViewType(position)) ? 2 : 1;
            }
        });
    }

    public void setItemSpacing(int spacing) {
        setSpacing(spacing);
    }

    /** Whether the detail pictures are in the list already. */
    public boolean hasDetailImages() {
        // Checks the beans' own view types, so a 908 bean counts whether it is shown or hidden.
        for (tggCommodityInfoBean bean : dataList) {
            if (bean.getViewType() == 908) {
                return true;
            }
        }
        return false;
    }

    /** The page pauses: the head shows pictures only, nothing plays. */
    public void onPause() {
    }

    private static boolean isModule(int viewType) {
        // The range is inclusive, so 810 and 899 count as modules, as does any number inside it
        // that has no case of its own.
        return viewType >= 800 && viewType <= 909;
    }

    private int layoutOf(int viewType) {
        switch (viewType) {
            case 800:
                return R.layout.tggitem_detail_head_img;
            case 801:
                return R.layout.tggitem_detail_presell;
            case 904:
                return R.layout.tggitem_detail_chart;
            case 905:
                return R.layout.tggitem_detail_shop;
            case 906:
                return R.layout.tggitem_detail_comment;
            case 907:
                return R.layout.tggitem_detail_img_head;
            case 908:
                return R.layout.tggitem_commodity_details_pic;
            case 909:
                return R.layout.tggitem_detail_like_head;
            case HEAD_INFO:
            case HEAD_INFO_EXCHANGE:
                return R.layout.tggitem_detail_head_info;
            // Module types without a layout of their own, such as the rank module 903, get the
            // empty layout.
            default:
                return R.layout.tggitem_detail_empty;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only module types are built here; all other types use the parent's goods cell holders.
        if (isModule(viewType)) {
            return new ViewHolder(context, LayoutInflater.from(context).inflate(layoutOf(viewType), parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected boolean canBindItem(ViewHolder holder, tggCommodityInfoBean item) {
        int viewType = holder.getItemViewType();
        if (!isModule(viewType)) {
            // Non-module cells return true and are left untouched by this method.
            return true;
        }
        // view_state 0 shows a module; any other value, such as 111, hides it.
        boolean shown = item.getView_state() == 0;
        // Holders are reused, so both visibility and height are set every time. A hidden module
        // gets GONE and a height of 0 so it takes no space, and a shown one is reset to
        // WRAP_CONTENT.
        holder.itemView.setVisibility(shown ? View.VISIBLE : View.GONE);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        params.height = shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        holder.itemView.setLayoutParams(params);
        // Hidden modules are not bound, so their views keep whatever they showed last.
        if (!shown) {
            return false;
        }
        // Each bean must be the entity class that matches its view type, because each case casts
        // to that class.
        switch (viewType) {
            case 800:
                bindHeadImages(holder, (tggDetailHeadImgModuleEntity) item);
                break;
            case 801:
                bindPresell(holder, ((tggDetaiPresellModuleEntity) item).getM_presellInfo());
                break;
            case 904:
                bindPriceHistory(holder, ((tggDetailChartModuleEntity) item).getM_entity());
                break;
            case 905:
                bindShop(holder, (tggDetailShopInfoModuleEntity) item);
                break;
            case 906:
                bindComment(holder, (tggDetaiCommentModuleEntity) item);
                break;
            case 908:
                ImageLoader.load(context, (ImageView) holder.getView(R.id.iv_details_pic),
                        ((tggDetailImgModuleEntity) item).getUrl(), R.drawable.ic_pic_default);
                break;
            case HEAD_INFO:
            case HEAD_INFO_EXCHANGE:
                bindHeadInfo(holder, (tggDetailHeadInfoModuleEntity) item, viewType == HEAD_INFO_EXCHANGE);
                break;
            default:
                break;
        }
        // Module cells return false whether or not they were bound here; for example, 907 and 909
        // only get their static layout.
        return false;
    }

    private void bindHeadImages(ViewHolder holder, tggDetailHeadImgModuleEntity entity) {
        // The pager gets a fresh list, so later changes to the entity's list do not reach it.
        final List<String> images = new ArrayList<>();
        if (entity.getM_list() != null) {
            images.addAll(entity.getM_list());
        }
        // With no pictures, the thumbnail alone is used; with neither, the pager gets an empty
        // list.
        if (images.isEmpty() && !TextUtils.isEmpty(entity.getM_thumUrl())) {
            images.add(entity.getM_thumUrl());
        }
        tggVideoInfoBean video = entity.getM_videoInfoBean();
        ShipVideoImageViewPager pager = holder.getView(R.id.myAdsVp);
        pager.setShowFirstPic(entity.getM_isShowFirstPic());
        // A missing video info gives a null video URL.
        pager.setData(images, video == null ? null : video.getVideo_url(), 1, video);
        // Only saving the video is forwarded; selecting a video or a picture does nothing here.
        pager.setVideoImageViewPagerListener(new ShipVideoImageViewPager.VideoImageViewPagerListener() {
            @Override
            public void onVideoSelected() {
            }

            @Override
            public void onImageSelected() {
            }

            @Override
            public void onSaveVideo(String videoUrl) {
                if (onDetailListener != null) {
                    onDetailListener.onSaveVideo(videoUrl);
                }
            }
        });
    }

    private void bindPresell(ViewHolder holder, tggPresellInfoEntity info) {
        // A module without presale info leaves its texts as they are.
        if (info == null) {
            return;
        }
        holder.setText(R.id.tv_presell_deposit, "定金￥" + StringUtils.nullToEmpty(info.getPresale_deposit()));
        holder.setText(R.id.tv_presell_time, StringUtils.nullToEmpty(info.getPresale_start_time()) + " - "
                + StringUtils.nullToEmpty(info.getPresale_end_time()));
    }

    private void bindHeadInfo(ViewHolder holder, final tggDetailHeadInfoModuleEntity info, boolean exchange) {
        holder.setText(R.id.tv_title, StringUtils.nullToEmpty(info.getM_tittle()));
        holder.setText(R.id.tv_real_price, "￥" + StringUtils.nullToEmpty(info.getM_realPrice()));
        TextView originalPrice = holder.getView(R.id.tv_original_price);
        originalPrice.setText("￥" + StringUtils.nullToEmpty(info.getM_originalPrice()));
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.setText(R.id.tv_sales, TextUtils.isEmpty(info.getM_salesNum()) ? ""
                : (commodityType == 9 ? info.getM_salesNum() + "折" : "已售" + info.getM_salesNum()));
        // The brokerage line shows only when the value parses above 0.
        boolean hasBrokerage = StringUtils.parseDouble(info.getM_brokerage()) > 0;
        holder.setVisible(R.id.tv_brokerage, hasBrokerage ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_brokerage, "预估收益￥" + StringUtils.nullToEmpty(info.getM_brokerage()));
        // The coupon amount comes from getM_price. Example: "10" shows the coupon row with
        // "10元优惠券", while "0" or an empty value hides the row.
        final String coupon = StringUtils.nullToEmpty(info.getM_price());
        boolean hasCoupon = StringUtils.parseDouble(coupon) > 0;
        holder.setVisible(R.id.ll_coupon, hasCoupon ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_coupon_price, coupon + "元优惠券");
        holder.setText(R.id.tv_coupon_time, "使用期限：" + StringUtils.nullToEmpty(info.getM_startTime()) + " - "
                + StringUtils.nullToEmpty(info.getM_endTime()));
        // The flag text takes priority over the plain introduction, and the line hides when both
        // are empty.
        String introduce = TextUtils.isEmpty(info.getM_flag_introduce()) ? info.getM_introduceDes() : info.getM_flag_introduce();
        holder.setVisible(R.id.tv_introduce, TextUtils.isEmpty(introduce) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_introduce, StringUtils.nullToEmpty(introduce));
        // Visibility depends on the message alone, while the text joins message and money; e.g.
        // message "A" and money "5" give "A5".
        holder.setVisible(R.id.tv_upgrade_msg, TextUtils.isEmpty(info.getM_msgStr()) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_upgrade_msg, StringUtils.nullToEmpty(info.getM_msgStr()) + StringUtils.nullToEmpty(info.getM_moneyStr()));
        holder.setVisible(R.id.tv_exchange, exchange ? View.VISIBLE : View.GONE);
        holder.setOnClickListener(R.id.tv_copy_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDetailListener != null) {
                    onDetailListener.onCopy(info.getM_tittle());
                }
            }
        });
        holder.setOnClickListener(R.id.ll_coupon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDetailListener != null) {
                    onDetailListener.onBuy();
                }
            }
        });
        // The exchange tap passes the coupon amount string to onExchange.
        holder.setOnClickListener(R.id.tv_exchange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDetailListener != null) {
                    onDetailListener.onExchange(coupon);
                }
            }
        });
    }

    private void bindPriceHistory(ViewHolder holder, tggGoodsHistoryEntity entity) {
        // Builds one line per sales record: date, two spaces, "￥" and price. Two records give "d1
        // ￥p1" and "d2  ￥p2" on two lines, and no records give an empty text.
        StringBuilder lines = new StringBuilder();
        if (entity != null && entity.getSales_record() != null) {
            for (tggGoodsHistoryEntity.SalesRecordBean record : entity.getSales_record()) {
                if (lines.length() > 0) {
                    lines.append('\n');
                }
                lines.append(StringUtils.nullToEmpty(record.getDate())).append("  ￥")
                        .append(StringUtils.nullToEmpty(record.getPrice()));
            }
        }
        holder.setText(R.id.tv_price_history, lines);
    }

    private void bindShop(ViewHolder holder, tggDetailShopInfoModuleEntity shop) {
        ImageView icon = holder.getView(R.id.iv_shop_icon);
        // Without a store photo, the entity's default icon resource is used, or the placeholder
        // when that resource is 0.
        if (TextUtils.isEmpty(shop.getM_storePhoto())) {
            icon.setImageResource(shop.getM_shopIcon_default() != 0 ? shop.getM_shopIcon_default() : R.drawable.ic_pic_default);
        } else {
            ImageLoader.load(context, icon, shop.getM_storePhoto(), R.drawable.ic_pic_default);
        }
        holder.setText(R.id.tv_shop_name, StringUtils.nullToEmpty(shop.getM_shopName()));
        String scores;
        // The DSR scores take priority; the text scores are used only when there is no DSR score,
        // and with neither the line is empty.
        if (!TextUtils.isEmpty(shop.getM_dsrScore())) {
            scores = "宝贝描述 " + shop.getM_dsrScore() + "  卖家服务 " + StringUtils.nullToEmpty(shop.getM_serviceScore())
                    + "  物流服务 " + StringUtils.nullToEmpty(shop.getM_shipScore());
        } else if (!TextUtils.isEmpty(shop.getM_desc_txt())) {
            scores = "描述" + shop.getM_desc_txt() + "  服务" + StringUtils.nullToEmpty(shop.getM_serv_txt())
                    + "  物流" + StringUtils.nullToEmpty(shop.getM_lgst_txt());
        } else {
            scores = "";
        }
        holder.setText(R.id.tv_shop_scores, scores);
        // The whole shop row is the tap target.
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDetailListener != null) {
                    onDetailListener.onShopClick();
                }
            }
        });
    }

    private void bindComment(ViewHolder holder, final tggDetaiCommentModuleEntity comment) {
        // A missing comment bean counts as 0 comments.
        int count = comment.getTbCommentBean() == null ? 0 : comment.getTbCommentBean().getTotalCount();
        holder.setText(R.id.tv_comment_title, "宝贝评价(" + count + ")");
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the comment list directly instead of going through OnDetailListener.
                PageManager.openGoodsCommentList(context, comment.getCommodityId());
            }
        });
    }
}
