/*
 * Shows one live-sale product and lets the user pick a spec combination and a quantity, then
 * either adds it to the cart or opens order confirmation. initView reads the intent extras, fills
 * a provisional header from the passed goods info and starts loadGoodsDetails. Its success
 * callback rebinds the header, indexes the SKUs by their joined attribute values and calls
 * buildSpecViews, which creates one single-choice tag row per attribute. Tag taps keep
 * selectedValues and the summary text current, while the confirm click re-reads the rows through
 * getSelectedSpecId. Address choices arrive over EventBus between registration in initView and
 * removal in onDestroy.
 */
package com.jaldelio.app.ui.liveOrder;

import android.graphics.Paint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.act.tggBaseLiveGoodsDetailsActivity;
import com.commonlib.entity.SkuInfosBean;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.live.tggLiveGoodsTypeListEntity;
import com.commonlib.entity.tggVideoInfoBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.tggEventBusManager;
import com.commonlib.manager.tggShareMedia;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ClipBoardUtil;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.RoundGradientTextView2;
import com.commonlib.widget.ShipVideoImageViewPager;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.liveOrder.tggAddressListEntity;
import com.jaldelio.app.entity.liveOrder.tggAliGoodsDetailsEntity;
import com.jaldelio.app.entity.liveOrder.tggCommGoodsInfoBean;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.manager.tggMeiqiaManager;
import com.jaldelio.app.ui.homePage.adapter.tggCommodityDetailsPicAdapter;
import com.jaldelio.app.ui.liveOrder.Utils.tggShoppingCartUtils;
import com.jaldelio.app.util.tggShareVideoUtils;
import com.jaldelio.app.widget.tggNumAddViw;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter route path through which other screens open this page; initView reads the goods_info,
 * from_type, anchor_id and goods_id extras.
 */
@Route(path = "/android/LiveGoodsDetailsPage")
public class tggLiveGoodsDetailsActivity extends tggBaseLiveGoodsDetailsActivity {
    /**
     * Source type from the from_type extra, 0 when absent; it is passed to the details request,
     * the cart add and order confirmation.
     */
    int fromType;
    /**
     * One TagFlowLayout per attribute, in the same order as attributeNames, so index i in each
     * list refers to the same attribute; null until a load succeeds.
     */
    List<TagFlowLayout> specFlowLayouts;
    /**
     * Attribute names taken from the first SKU only; they fix the order of the spec rows and of
     * the values joined for lookup.
     */
    List<String> attributeNames;
    /**
     * For each attribute, the first AttributesBean met for each distinct value; both the tag
     * adapter and getSelectedSpecId copy it to a list, so a selected tag position indexes the same
     * bean in both.
     */
    List<Set<SkuInfosBean.AttributesBean>> skuAttributeSets;
    /**
     * Distinct value strings per attribute, used only to decide whether a value is new before its
     * bean goes into skuAttributeSets.
     */
    List<TreeSet<String>> attributeValueSets;
    /**
     * SKUs keyed by their attribute values joined with no separator in the SKU's own attribute
     * order; values "Red" and "L" give the key "RedL".
     */
    Map<String, SkuInfosBean> skuInfoMap;
    /**
     * Set by showModelPart; true when the panel was opened from the add-to-cart button, and it
     * decides what the confirm button does.
     */
    boolean addToCart;
    /**
     * Gets picture and title after loading, then anchor, goods id, quantity and spec on confirm,
     * before it is handed to order confirmation.
     */
    tggCommGoodsInfoBean commGoodsInfo;
    tggCommodityDetailsPicAdapter picAdapter;
    tggVideoInfoBean videoInfo;
    tggLiveGoodsTypeListEntity.GoodsInfoBean goodsInfo;
    @BindView(R.id.bt_goto_buy)
    RoundGradientTextView2 bt_goto_buy;
    @BindView(R.id.bt_goto_buy_sold_out)
    View bt_goto_buy_sold_out;
    @BindView(R.id.toolbar_open)
    View toolbar_open;
    @BindView(R.id.toolbar_close)
    View toolbar_close;
    @BindView(R.id.layout_goods_model_part)
    View layout_goods_model_part;
    @BindView(R.id.layout_empty_spec)
    LinearLayout layout_empty_spec;
    @BindView(R.id.ll_commodity_details_pics_view)
    LinearLayout ll_commodity_details_pics_view;
    @BindView(R.id.pics_recyclerView)
    RecyclerView pics_recyclerView;
    @BindView(R.id.goods_select_address)
    TextView goods_select_address;
    @BindView(R.id.goods_pic)
    ImageView goods_pic;
    @BindView(R.id.goods_price)
    TextView goods_price;
    @BindView(R.id.goods_stock)
    TextView goods_stock;
    @BindView(R.id.goods_model_has_choose_des)
    TextView goods_model_has_choose_des;
    @BindView(R.id.goods_select_spec)
    TextView goods_select_spec;
    @BindView(R.id.layout_goods_select_spec)
    View layout_goods_select_spec;
    @BindView(R.id.num_add_view)
    tggNumAddViw num_add_view;
    @BindView(R.id.bt_goods_model_sure)
    View bt_goods_model_sure;
    @BindView(R.id.live_goods_has_out)
    View live_goods_has_out;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.commodity_details_name)
    TextView commodityDetailsName;
    @BindView(R.id.commodity_details_quanhou_price)
    TextView commodityDetailsQuanhouPrice;
    @BindView(R.id.commodity_details_original_price)
    TextView commodityDetailsOriginalPrice;
    @BindView(R.id.commodity_details_sell_num)
    TextView commodityDetailsSellNum;
    @BindView(R.id.commodity_details_price_des)
    TextView commodity_details_price_des;
    @BindView(R.id.ll_introduce_layout)
    LinearLayout ll_introduce_layout;
    @BindView(R.id.tvIntroduce)
    TextView tvIntroduce;
    @BindView(R.id.llController)
    LinearLayout llController;
    @BindView(R.id.tvControllerVideo)
    TextView tvControllerVideo;
    @BindView(R.id.tvControllerPic)
    TextView tvControllerPic;
    @BindView(R.id.myAdsVp)
    ShipVideoImageViewPager myAdsVp;
    @BindView(R.id.flTopPic)
    FrameLayout flTopPic;
    /**
     * Picture URLs for the top pager; it starts with the intent image, and the loaded gallery is
     * appended after it.
     */
    ArrayList<String> images = new ArrayList<>();
    /**
     * Becomes true when the loaded goods have no attributes, letting confirm go ahead with an
     * empty spec id; nothing here sets it back to false.
     */
    private boolean noSpec = false;
    /**
     * Purchase count; it follows the number view while the panel is open and goes back to 1 when
     * the panel's close button is used.
     */
    private int quantity = 1;
    private String goodsId;
    private String anchorId;
    private String unit;
    /**
     * Attribute name to chosen value, holding an empty string after a tag is deselected; recreated
     * on each buildSpecViews.
     */
    Map<String, String> selectedValues;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_live_goods_details;
    }

    @Override
    protected void initView() {
        setStatusBarStyle(3);
        setStatusBarLightMode(false);
        // goods_info is optional; when present it fills the header before the network response
        // arrives.
        goodsInfo = (tggLiveGoodsTypeListEntity.GoodsInfoBean) getIntent().getSerializableExtra("goods_info");
        fromType = getIntent().getIntExtra("from_type", 0);
        anchorId = getIntent().getStringExtra("anchor_id");
        goodsId = getIntent().getStringExtra("goods_id");
        tggEventBusManager.getInstance().register(this);
        if (goodsInfo != null) {
            // The sales count becomes text by string concatenation; the empty argument leaves the
            // introduction block hidden.
            bindGoodsInfo(
                    goodsInfo.getSubject(),
                    goodsInfo.getReference_price(),
                    goodsInfo.getSalePrice(),
                    "" + goodsInfo.getSales_num(),
                    "",
                    goodsInfo.getOffer_tags(),
                    goodsInfo.getUnit()
            );
            // Cleared first so the pager starts with only the intent image.
            images.clear();
            images.add(goodsInfo.getImage());
            setupAdsViewPager(images);
        }
        // Created before loadGoodsDetails because the success callback writes title and picture
        // into it.
        commGoodsInfo = new tggCommGoodsInfoBean();

        loadGoodsDetails();

        // Header height equals screen width, giving a square picture area.
        int h = ScreenUtils.getScreenWidth(context);

        CollapsingToolbarLayout.LayoutParams headLayoutParams = new CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
        flTopPic.setLayoutParams(headLayoutParams);
        //设置AppBarLayout的OffsetChangedListener
        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Shows the expanded toolbar while the bar is collapsed by at most half its scroll
            // range and the compact one past that; with a range of 600, an offset of -250 keeps
            // toolbar_open and -400 switches to toolbar_close.
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //展开超过一半时
                if (Math.abs(verticalOffset) <= appBarLayout.getTotalScrollRange() / 2) {
                    //展开显示
                    toolbar_open.setVisibility(View.VISIBLE);
                    //折叠完成隐藏
                    toolbar_close.setVisibility(View.GONE);
                } else {
                    //折叠隐藏
                    toolbar_open.setVisibility(View.GONE);
                    //折叠完成显示
                    toolbar_close.setVisibility(View.VISIBLE);
                }
            }
        });

        initViews();
    }

    /**
     * One handler for every listed clickable view; bt_goto_buy and goods_select_spec share a case
     * and open the panel in buy mode.
     */
    @OnClick({R.id.bt_model_part_close, R.id.bt_goto_buy, R.id.goods_select_spec, R.id.goto_goods_add_to_cart, R.id.bt_goods_model_sure,
            R.id.toolbar_open_back, R.id.toolbar_close_back, R.id.layout_goods_model_part, R.id.goods_select_address, R.id.goto_kefu_service,R.id.iv_mine_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mine_buy:
                PageManager.openMyBuyPage(context);
                break;
            case R.id.goto_kefu_service:
                tggMeiqiaManager.getInstance(context).openCustomerService();
                break;
            case R.id.goods_select_address:
                PageManager.openAddressListPage(context, true);
                break;
            // Tapping the panel backdrop hides it but keeps the current quantity, unlike the close
            // button below.
            case R.id.layout_goods_model_part:
                layout_goods_model_part.setVisibility(View.GONE);
                break;
            case R.id.bt_model_part_close:
                quantity = 1;
                num_add_view.setNumberValue(quantity);
                layout_goods_model_part.setVisibility(View.GONE);
                break;
            case R.id.bt_goto_buy:
            case R.id.goods_select_spec:
                showModelPart(false);
                break;
            case R.id.bt_goods_model_sure:

                // Besides returning the id, getSelectedSpecId refreshes the price and stock text
                // for the matched SKU.
                String specId = getSelectedSpecId();

                // An unmatched or incomplete selection yields an empty id, which blocks confirm
                // unless the goods have no spec at all.
                if (TextUtils.isEmpty(specId) && !noSpec) {
                    ToastUtils.show(context, "请选择商品属性");
                    return;
                }

                layout_goods_model_part.setVisibility(View.GONE);

                commGoodsInfo.setAnchor_id(anchorId);
                commGoodsInfo.setGoods_id(goodsId);
                commGoodsInfo.setQuantity(quantity);
                commGoodsInfo.setSpecId(specId);

                // Cart mode adds the chosen spec and quantity and keeps this page open; buy mode
                // opens order confirmation and finishes this activity.
                if (addToCart) {
                    tggShoppingCartUtils.addToCart(context, 1, goodsId, specId, quantity, fromType, anchorId);
                } else {
                    PageManager.openOrderConfirm(context, commGoodsInfo, fromType);
                    finish();
                }
                break;
            case R.id.goto_goods_add_to_cart:
                showModelPart(true);
                break;
            case R.id.toolbar_open_back:
            case R.id.toolbar_close_back:
                finish();
                break;
        }
    }

    /**
     * Opens the spec panel and records its mode; the value listener is set again on every opening
     * and only writes quantity.
     */
    private void showModelPart(boolean add) {
        addToCart = add;
        layout_goods_model_part.setVisibility(View.VISIBLE);
        num_add_view.setOnValueListener(new tggNumAddViw.OnValueListener() {
            @Override
            public void onValueChanged(int num) {
                quantity = num;
            }
        });
    }

    /**
     * Runs on the main thread because it updates a TextView; only address_choose_success is
     * handled, showing province followed by city on the address row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object obj) {
        if (obj instanceof tggEventBusBean) {
            tggEventBusBean bean = (tggEventBusBean) obj;
            String type = bean.getType();
            switch (type) {
                case "address_choose_success":
                    tggAddressListEntity.AddressInfoBean addressInfo = (tggAddressListEntity.AddressInfoBean) bean.getBean();
                    if (addressInfo != null) {
                        goods_select_address.setText(addressInfo.getProvince() + addressInfo.getCity());
                    }
                    break;
            }
        }
    }

    /**
     * Rebinds the top pager with the pictures and, when videoInfo is set, its video URL; the
     * listener keeps the video and picture indicators in step and saves a video locally on
     * request.
     */
    private void setupAdsViewPager(ArrayList<String> imgs) {

        String videoUrl = null;
        if (videoInfo != null) {
            videoUrl = videoInfo.getVideo_url();
        }
        myAdsVp.setData(imgs, videoUrl, 1,videoInfo);
        myAdsVp.setVideoImageViewPagerListener(new ShipVideoImageViewPager.VideoImageViewPagerListener() {
            @Override
            public void onVideoSelected() {
                llController.setVisibility(View.VISIBLE);
                tvControllerVideo.setSelected(true);
                tvControllerPic.setSelected(false);
            }

            @Override
            public void onImageSelected() {
                tvControllerVideo.setSelected(false);
                tvControllerPic.setSelected(true);
            }

            @Override
            public void onSaveVideo(String videoUrl) {
                tggShareVideoUtils.getInstance().shareVideo(tggShareMedia.SAVE_LOCAL, tggLiveGoodsDetailsActivity.this,videoUrl);
            }
        });
    }

    /**
     * Shows a progress dialog and requests full details for goodsId; both the success and the
     * error callback dismiss it.
     */
    private void loadGoodsDetails() {
        showProgressDialog();

        RequestManager.alibbGoodsDetails(
                goodsId,
                fromType,
                new SimpleHttpCallback<tggAliGoodsDetailsEntity>(context) {
                    @Override
                    public void success(tggAliGoodsDetailsEntity aliGoodsDetailsEntity) {
                        super.success(aliGoodsDetailsEntity);

                        dismissProgressDialog();

                        setupDetailPics(aliGoodsDetailsEntity.getDescriptionArray());

                        String goodsTitle = StringUtils.nullToEmpty(aliGoodsDetailsEntity.getSubject());

                        // Server data overwrites the provisional header; this runs before the
                        // stock line below because that line reads the unit set here.
                        bindGoodsInfo(
                                goodsTitle,
                                aliGoodsDetailsEntity.getReferencePrice(),
                                aliGoodsDetailsEntity.getSalePrice(),
                                aliGoodsDetailsEntity.getSoldOut(),
                                "",
                                aliGoodsDetailsEntity.getOfferTags(),
                                aliGoodsDetailsEntity.getUnit()
                        );

                        String goodePic = aliGoodsDetailsEntity.getGoods_img();
                        ArrayList<String> images = (ArrayList<String>) aliGoodsDetailsEntity.getImages();
                        // Appended to the existing list, so the intent image, when there was one,
                        // stays first.
                        if (images != null && images.size() > 0) {
                            tggLiveGoodsDetailsActivity.this.images.addAll(images);
                            setupAdsViewPager(tggLiveGoodsDetailsActivity.this.images);
                        }

                        // A status of 0 switches the page to its sold-out layout.
                        updateSoldOutState(aliGoodsDetailsEntity.getStatus());

                        //goods_pic
                        ImageLoader.load(tggLiveGoodsDetailsActivity.this.context, goods_pic, goodePic);
                        //goods_price
                        goods_price.setText(String2SpannableStringUtil.formatMoney(aliGoodsDetailsEntity.getSalePrice()));
                        //goods_stock
                        goods_stock.setText(String.format("库存%s%s", aliGoodsDetailsEntity.getAmountOnSale(), unit));

                        // The indexes are rebuilt on each success so a repeated load does not mix
                        // old and new SKUs.
                        attributeNames = new ArrayList<>();
                        skuAttributeSets = new ArrayList<>();
                        attributeValueSets = new ArrayList<>();
                        skuInfoMap = new TreeMap<>();

                        List<SkuInfosBean> infosBeans = aliGoodsDetailsEntity.getSkuInfos();

                        if (infosBeans == null) {
                            infosBeans = new ArrayList<>();
                        }

                        for (int i = 0; i < infosBeans.size(); i++) {

                            SkuInfosBean skuInfosBean = infosBeans.get(i);

                            List<SkuInfosBean.AttributesBean> attributes = skuInfosBean.getAttributes();


                            // Only SKU 0 defines the attribute names; if it has none,
                            // attributeNames stays empty and the goods are handled as having no
                            // spec.
                            if (i == 0 && attributes.size() > 0) {
                                for (int j = 0; j < attributes.size(); j++) {
                                    attributeNames.add(attributes.get(j).getAttributeName());
                                    skuAttributeSets.add(new TreeSet<>());
                                    attributeValueSets.add(new TreeSet<>());
                                }
                            }

                            // The key joins every attribute value of this SKU, including values
                            // whose name is not in attributeNames.
                            StringBuilder skuValues = new StringBuilder();

                            for (int j = 0; j < attributes.size(); j++) {
                                SkuInfosBean.AttributesBean atr = attributes.get(j);
                                String name = atr.getAttributeName();
                                String value = atr.getAttributeValue();
                                skuValues.append(value);
                                for (int k = 0; k < attributeNames.size(); k++) {
                                    // add returns false for a value already seen, so each row
                                    // shows each value once, keeping the first bean met for it.
                                    if (TextUtils.equals(name, attributeNames.get(k)) && attributeValueSets.get(k).add(value)) {
                                        skuAttributeSets.get(k).add(atr);
                                    }
                                }
                            }
                            // A later SKU with the same joined values replaces the earlier one.
                            skuInfoMap.put(skuValues.toString(), skuInfosBean);
                        }

                        commGoodsInfo.setGoode_pic(goodePic);
                        commGoodsInfo.setGoods_title(goodsTitle);

                        // Built last, after the indexes are complete, because the rows and the
                        // summary read them.
                        buildSpecViews();
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                    }
                }
        );
    }

    /**
     * Status 0 hides the buy button, shows the sold-out marks and makes the spec and address rows
     * unclickable; any other status restores them.
     */
    private void updateSoldOutState(int status) {
        if (status == 0) {
            live_goods_has_out.setVisibility(View.VISIBLE);
            bt_goto_buy_sold_out.setVisibility(View.VISIBLE);
            bt_goto_buy.setVisibility(View.GONE);
            goods_select_spec.setClickable(false);
            goods_select_address.setClickable(false);
        } else {
            live_goods_has_out.setVisibility(View.GONE);
            bt_goto_buy_sold_out.setVisibility(View.GONE);
            bt_goto_buy.setVisibility(View.VISIBLE);
            goods_select_spec.setClickable(true);
            goods_select_address.setClickable(true);
        }
    }

    /**
     * Fills title, sale price, tag line, struck-through original price and sold count, and stores
     * the unit used in later stock texts. Only the first two tags are kept, each followed by two
     * spaces, so ["a","b","c"] gives "a  b  ".
     */
    private void bindGoodsInfo(String goodsTitle, String originalPrice, String quanhouPrice, String salelCount, String des, List<String> tags, String uni) {
        unit = StringUtils.nullToEmpty(uni);
        //商品标题
        commodityDetailsName.setText(StringUtils.nullToEmpty(goodsTitle));
        commodityDetailsQuanhouPrice.setText(StringUtils.nullToEmpty(quanhouPrice));

        //商品价格描述
        String detailsPriceDes = "";
        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                if (i < 2) {
                    detailsPriceDes += tags.get(i) + "  ";
                }
            }
        }
        commodity_details_price_des.setText(detailsPriceDes);

        //原价设置删除线
        commodityDetailsOriginalPrice.setText(String2SpannableStringUtil.formatMoney(originalPrice));
        commodityDetailsOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        //已售数量
        commodityDetailsSellNum.setText(StringUtils.nullToEmpty(String.format("已售%s%s", salelCount, unit)));

        // Long-pressing the title copies it and shows a toast.
        commodityDetailsName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copyToClipboard(StringUtils.nullToEmpty(goodsTitle));
                return true;
            }
        });

        // Both callers here pass an empty des, so each call hides the introduction block.
        if (!TextUtils.isEmpty(des)) {
            ll_introduce_layout.setVisibility(View.VISIBLE);
            //商品推荐理由
            String recommentText = "推荐理由：" + des;
            recommentText = StringUtils.nullToEmpty(recommentText);
            tvIntroduce.setMovementMethod(LinkMovementMethod.getInstance());
            tvIntroduce.setLongClickable(false);
            tvIntroduce.setText(String2SpannableStringUtil.toLinkText(recommentText));

            String finalRecommentText = recommentText;
            tvIntroduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyToClipboard(finalRecommentText);
                }
            });
        } else {
            ll_introduce_layout.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty list hides the detail picture section; otherwise a vertical list shows them,
     * and the adapter gets the list and a copy of it.
     */
    private void setupDetailPics(List<String> pics) {
        if (pics == null) {
            pics = new ArrayList<>();
        }
        if (pics.size() > 0) {
            ll_commodity_details_pics_view.setVisibility(View.VISIBLE);
            //商品详情图
            List<String> picList = new ArrayList<>();
            if (pics.size() > 0) {
                picList.addAll(pics);
            }
            LinearLayoutManager detailsLayoutManager = new LinearLayoutManager(context);
            detailsLayoutManager.setOrientation(RecyclerView.VERTICAL);
            pics_recyclerView.setLayoutManager(detailsLayoutManager);
            picAdapter = new tggCommodityDetailsPicAdapter(context, pics, picList);
            pics_recyclerView.setAdapter(picAdapter);
        } else {
            ll_commodity_details_pics_view.setVisibility(View.GONE);
        }
    }

    private void copyToClipboard(String text) {
        ClipBoardUtil.copy(context, text);
        ToastUtils.show(context, "复制成功");
    }

    /**
     * Takes the first selected position of each row, maps it to a value through the same list
     * order the adapter uses, and joins the values in row order to look up a SKU. With rows for
     * color and size and tags "Red" and "L" selected, the key is "RedL". A row with no selection
     * adds nothing to the key, and before any load it returns "". On a match the price, when
     * non-empty, and the stock text are updated.
     */
    private String getSelectedSpecId() {
        if (specFlowLayouts == null) {
            return "";
        }
        String skuValues = "";
        for (int i = 0; i < specFlowLayouts.size(); i++) {
            TagFlowLayout tagFlowLayout = specFlowLayouts.get(i);
            Set<Integer> selectedSet = tagFlowLayout.getSelectedList();
            Iterator<Integer> iterator = selectedSet.iterator();
            //每组规格只取第一个选中项
            if (iterator.hasNext()) {
                List<SkuInfosBean.AttributesBean> attributesBeans = new ArrayList<>(skuAttributeSets.get(i));
                skuValues += attributesBeans.get(iterator.next()).getAttributeValue();
            }
        }

        SkuInfosBean skuInfosBean = skuInfoMap.get(skuValues);
        if (skuInfosBean != null) {
            if (!TextUtils.isEmpty(skuInfosBean.getSalePrice())) {
                //goods_price
                goods_price.setText(String2SpannableStringUtil.formatMoney(skuInfosBean.getSalePrice()));
            }
            goods_stock.setText(String.format("库存%s%s", skuInfosBean.getAmountOnSale(), unit));
            return skuInfosBean.getSpecId();
        }
        return "";
    }

    /**
     * When every attribute has a non-empty value, the summary shows the chosen values; otherwise
     * it shows the names still missing, joined without separators, so before any pick it lists all
     * names.
     */
    private void refreshSpecSelection() {

        String selectedText = "";
        String selectedValue = "";

        for (int i = 0; i < attributeNames.size(); i++) {
            String name = attributeNames.get(i);
            if (selectedValues.containsKey(name) && !TextUtils.isEmpty(selectedValues.get(name))) {
                selectedValue += selectedValues.get(name);
            } else {
                selectedText += name;
            }
        }

        if (TextUtils.isEmpty(selectedText)) {
            goods_model_has_choose_des.setText("已选择：" + selectedValue);
            goods_select_spec.setText("已选择：" + selectedValue);
        } else {
            goods_model_has_choose_des.setText("请选择：" + selectedText);
            goods_select_spec.setText("请选择：" + selectedText);
        }

        // selectedValue holds only the chosen values in attribute order, so a partial choice is
        // also looked up and matches only if some key equals it exactly.
        SkuInfosBean skuInfosBean = skuInfoMap.get(selectedValue);
        if (skuInfosBean != null) {

            if (!TextUtils.isEmpty(skuInfosBean.getSalePrice())) {
                goods_price.setText(String2SpannableStringUtil.formatMoney(skuInfosBean.getSalePrice()));
            }

            goods_stock.setText(String.format("库存%s%s", skuInfosBean.getAmountOnSale(), unit));

            // A matched SKU with zero stock still updates the texts, then warns with a toast.
            if (skuInfosBean.getAmountOnSale() == 0) {
                ToastUtils.show(context, "这个规格没有库存哦");
            }
        }
    }

    /**
     * Clears and rebuilds one row per attribute, each a TagFlowLayout allowing one selection. Null
     * index lists are replaced with empty ones, so a call before any data shows no rows.
     */
    private void buildSpecViews() {

        layout_empty_spec.removeAllViews();
        specFlowLayouts = new ArrayList<>();

        if (attributeNames == null) {
            attributeNames = new ArrayList<>();
        }

        if (skuAttributeSets == null) {
            skuAttributeSets = new ArrayList<>();
        }

        selectedValues = new TreeMap<>();

        // With no attributes the spec row is hidden and confirm is allowed without a spec.
        if (attributeNames.size() == 0) {
            noSpec = true;
            layout_goods_select_spec.setVisibility(View.GONE);
        }

        for (int i = 0; i < attributeNames.size(); i++) {

            String specTitle = StringUtils.nullToEmpty(attributeNames.get(i));

            // The same copy of the set that getSelectedSpecId makes, so tag positions line up with
            // its lookup.
            List<SkuInfosBean.AttributesBean> skuAttributes = new ArrayList<>(skuAttributeSets.get(i));

            final List<SkuInfosBean.AttributesBean> values = skuAttributes;

            View itemView = View.inflate(context, R.layout.tgglayout_goods_model_spec_part, null);

            TextView itemTitle = itemView.findViewById(R.id.spec_title);
            TagFlowLayout flowLayout = itemView.findViewById(R.id.spec_flowLayout);

            itemTitle.setText(specTitle);

            flowLayout.setMaxSelectCount(1);
            flowLayout.setAdapter(new TagAdapter<SkuInfosBean.AttributesBean>(values) {

                @Override
                public View getView(FlowLayout parent, int position, SkuInfosBean.AttributesBean attributesBean) {
                    RelativeLayout tvTag = (RelativeLayout) getLayoutInflater().inflate(R.layout.tggflowlayout_goods_model,
                            flowLayout, false);
                    TextView itemTv = tvTag.findViewById(R.id.fl_item_tv);
                    itemTv.setText(attributesBean.getAttributeValue());
                    return tvTag;
                }

                // Highlights the tag, shows the value's SKU image in the panel when it has one,
                // records the choice and refreshes the summary.
                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    TextView itemTv = view.findViewById(R.id.fl_item_tv);
                    View itemBg = view.findViewById(R.id.fl_item_bg);
                    itemTv.setTextColor(getResources().getColor(R.color.text_red));
                    itemBg.setBackgroundResource(R.drawable.round_shape_goods_model_bg_selected);

                    //商品主图更新
                    String skuImageUrl = values.get(position).getSkuImageUrl();
                    if (!TextUtils.isEmpty(skuImageUrl)) {
                        ImageLoader.load(context, goods_pic, skuImageUrl);
                    }

                    selectedValues.put(specTitle, values.get(position).getAttributeValue());
                    refreshSpecSelection();
                }

                // Restores the normal style and stores an empty value, which refreshSpecSelection
                // treats as not chosen.
                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    TextView itemTv = view.findViewById(R.id.fl_item_tv);
                    View itemBg = view.findViewById(R.id.fl_item_bg);
                    itemTv.setTextColor(getResources().getColor(R.color.text_black));
                    itemBg.setBackgroundResource(R.drawable.round_shape_goods_model_bg);

                    selectedValues.put(specTitle, "");
                    refreshSpecSelection();
                }
            });

            layout_empty_spec.addView(itemView);

            specFlowLayouts.add(flowLayout);
        }
        // Runs once after all rows exist so the summary lists the names to choose before any tap.
        refreshSpecSelection();
    }

    /**
     * Back first closes an open spec panel; only a back press with the panel hidden finishes the
     * page.
     */
    @Override
    public void onBackPressed() {
        if (layout_goods_model_part.getVisibility() == View.VISIBLE) {
            layout_goods_model_part.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Unregisters from the event bus joined in initView so no events reach a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        tggEventBusManager.getInstance().unregister(this);
    }

    private void initViews() {
        initStepOne();
        initStepTwo();
        initStepThree();
        initStepFour();
        initStepFive();
        initStepSix();
        initStepSeven();
    }

    private void initStepOne() {
    }

    private void initStepTwo() {
    }

    private void initStepThree() {
    }

    private void initStepFour() {
    }

    private void initStepFive() {
    }

    private void initStepSix() {
    }

    private void initStepSeven() {
    }
}
