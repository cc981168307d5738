package com.jaldelio.app.ui.homePage.activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.act.tggBaseCommodityDetailsActivity;
import com.commonlib.entity.tggAppConfigEntity;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.util.CheckBeiAnUtils;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.LoginCheckUtil;
import com.commonlib.util.NumberUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RoundGradientTextView;
import com.jaldelio.app.entity.commodity.tggPddShopInfoEntity;
import com.jaldelio.app.entity.tggExchangeConfigEntity;
import com.jaldelio.app.manager.PageManager;

/**
 * 商品详情页
 */
@Route(path = "/android/CommodityDetailsPage")
public class tggCommodityDetailsActivity extends tggBaseCommodityDetailsActivity {




    private RoundGradientTextView buyButton2;
    private TextView collectButton;

    String cachedText = "";

    String commodityId;

    tggPddShopInfoEntity.ListBean pddShopBean;

    String finalPrice = "";

    String couponAmount = "";

    private int currentIndex = 0;

    private int commodityType2 = 1;

    private String extraInfo = "";

    private TextView priceTextView;




    private RoundGradientTextView shareButton;

    private boolean beiAnChecked = false;

    private tggExchangeConfigEntity exchangeConfig;

    private boolean isCollected = false;

    Drawable collectedIcon;

    Drawable bottomIcon;

    private String couponAmountText = "";
    private String couponPeriodText = "";

    private boolean integralTaskAllowed=true;




    private RoundGradientTextView buyButton;

    String secondaryText = "";

    private RoundGradientTextView shareButton2;

    private void initPurchaseButtons(String shareBtnPrice, String buyBtnPrice) {
        tggAppConfigEntity.Appcfg config = AppConfigManager.getInstance().getAppcfg();
        if (config == null) {
            config = new tggAppConfigEntity.Appcfg();
        }
        String shareText = config.getGoodsinfo_share_btn_text();
        String startcolor_share = config.getGoodsinfo_share_bg_color();
        String endcolor_share = config.getGoodsinfo_share_bg_end_color();

        String buyText = config.getGoodsinfo_buy_btn_text();
        String startcolor_buy = config.getGoodsinfo_buy_bg_color();
        String endcolor_buy = config.getGoodsinfo_buy_bg_end_color();
        String goodsinfo_buy_btn_money = config.getGoodsinfo_buy_btn_money();


        if (TextUtils.isEmpty(shareText)) {
            shareText = "分享";
        }
        if (TextUtils.isEmpty(buyText)) {
            buyText = "购买";
        }

        if (AppConfigManager.getInstance().isShielded()) {
            shareText = "分享";
            buyText = "购买";
        }

        boolean isHide = AppConfigManager.getInstance().isShielded();


        shareButton.setVisibility(isHide ? View.GONE : View.VISIBLE);
        buyButton.setVisibility(View.VISIBLE);


        this.finalPrice = buyBtnPrice;
        String sharePrice = StringUtils.nullToEmpty(shareBtnPrice);
        if (StringUtils.parseDouble(shareBtnPrice) > 0) {
            shareButton.setText(StringUtils.nullToEmpty(shareText) + "￥" + sharePrice);
        } else {
            shareButton.setText(StringUtils.nullToEmpty(shareText));
        }

        String buyPrice = StringUtils.nullToEmpty(buyBtnPrice);
        if (StringUtils.parseDouble(buyBtnPrice) > 0) {
            if (!TextUtils.isEmpty(couponAmountText)) {
                buyButton.setText(couponAmountText + couponPeriodText);
            } else {

                String finalFandianAmount = "";
                if (!TextUtils.isEmpty(this.couponAmount) && !this.couponAmount.equals("0")
                        && TextUtils.equals(goodsinfo_buy_btn_money, "2")) {
                    finalFandianAmount = NumberUtils.add(this.couponAmount, buyPrice);
                } else {
                    finalFandianAmount = buyPrice;
                }
                buyButton.setText(StringUtils.nullToEmpty(buyText) + "￥" + finalFandianAmount);
            }

        } else {
            buyButton.setText(StringUtils.nullToEmpty(buyText));
        }


        int round = 15;
        shareButton.setRadius(round, 0, 0, round);

        buyButton.setRadius(isHide ? round : 0, round, round, isHide ? round : 0);


        shareButton.setGradientColor(
                ColorUtils.parseColor(startcolor_share,
                        ColorUtils.parseColor("#222222")),
                ColorUtils.parseColor(endcolor_share,
                        ColorUtils.parseColor("#333333")));

        buyButton.setGradientColor(
                ColorUtils.parseColor(startcolor_buy,
                        ColorUtils.parseColor("#e62828")),
                ColorUtils.parseColor(endcolor_buy,
                        ColorUtils.parseColor("#ff5a3c"))
        );

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        CheckBeiAnUtils.getInstance().checkBeiAn(mContext, commodityType2, new CheckBeiAnUtils.BeiAnListener() {
                            @Override
                            public boolean isChecked() {
                                return beiAnChecked;
                            }

                            @Override
                            public void onPass() {
                                beiAnChecked = true;
                                shareGoods();
                            }

                            @Override
                            public void onFailed() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });

            }
        });

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        onBuyClick();
                    }
                });
            }
        });


        collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        toggleCollect();
                    }
                });
            }
        });

        priceTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageManager.openPriceDescPage(mContext);
            }
        });
        bindShareButtonClick();
    }

    private void initPurchaseButtonsTwoLine(String shareBtnPrice, String buyBtnPrice) {
        tggAppConfigEntity.Appcfg config = AppConfigManager.getInstance().getAppcfg();
        if (config == null) {
            config = new tggAppConfigEntity.Appcfg();
        }
        String shareText = config.getGoodsinfo_share_btn_text();
        String startcolor_share = config.getGoodsinfo_share_bg_color();
        String endcolor_share = config.getGoodsinfo_share_bg_end_color();

        String buyText = config.getGoodsinfo_buy_btn_text();
        String startcolor_buy = config.getGoodsinfo_buy_bg_color();
        String endcolor_buy = config.getGoodsinfo_buy_bg_end_color();
        String goodsinfo_buy_btn_money = config.getGoodsinfo_buy_btn_money();


        if (TextUtils.isEmpty(shareText)) {
            shareText = "分享";
        }
        if (TextUtils.isEmpty(buyText)) {
            buyText = "购买";
        }

        if (AppConfigManager.getInstance().isShielded()) {
            shareText = "分享";
            buyText = "购买";
        }

        boolean isHide = AppConfigManager.getInstance().isShielded();


        buyButton2.setVisibility(View.VISIBLE);
        shareButton2.setVisibility(isHide ? View.GONE : View.VISIBLE);


        this.finalPrice = buyBtnPrice;
        if (StringUtils.parseDouble(shareBtnPrice) > 0) {
            setSizedText(shareButton2, "￥", StringUtils.nullToEmpty(shareBtnPrice), "\n" + StringUtils.nullToEmpty(shareText), 10, 16, 12);
        } else {
            shareButton2.setText(StringUtils.nullToEmpty(shareText));
        }


        if (StringUtils.parseDouble(buyBtnPrice) > 0) {
            if (!TextUtils.isEmpty(couponAmountText)) {
                buyButton2.setText(couponAmountText + "\n" + couponPeriodText);
            } else {

                String finalFandianAmount = "";
                if (!TextUtils.isEmpty(this.couponAmount) && !this.couponAmount.equals("0")
                        && TextUtils.equals(goodsinfo_buy_btn_money, "2")) {
                    finalFandianAmount = NumberUtils.add(this.couponAmount, StringUtils.nullToEmpty(buyBtnPrice));
                } else {
                    finalFandianAmount = StringUtils.nullToEmpty(buyBtnPrice);
                }
                setSizedText(buyButton2, "￥", finalFandianAmount, "\n" + StringUtils.nullToEmpty(buyText), 10, 16, 12);
            }

        } else {
            buyButton2.setText(StringUtils.nullToEmpty(buyText));
        }

        shareButton2.setGradientColor(
                ColorUtils.parseColor(startcolor_share, ColorUtils.parseColor("#222222")),
                ColorUtils.parseColor(endcolor_share, ColorUtils.parseColor("#333333")));

        buyButton2.setGradientColor(
                ColorUtils.parseColor(startcolor_buy, ColorUtils.parseColor("#e62828")),
                ColorUtils.parseColor(endcolor_buy, ColorUtils.parseColor("#ff5a3c"))
        );

        shareButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        CheckBeiAnUtils.getInstance().checkBeiAn(mContext, commodityType2, new CheckBeiAnUtils.BeiAnListener() {
                            @Override
                            public boolean isChecked() {
                                return beiAnChecked;
                            }

                            @Override
                            public void onPass() {
                                beiAnChecked = true;
                                shareGoods();
                            }

                            @Override
                            public void onFailed() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });

            }
        });

        buyButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        onBuyClick();
                    }
                });
            }
        });


        collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        toggleCollect();
                    }
                });
            }
        });

        bindShareButtonClick();
    }

    private void initSpecialPriceButtons(String nbtnText, String rbtnText) {

        int styleType = getDetailStyle();
        if (styleType != 99) {
            return;
        }
        integralTaskAllowed = false;

        boolean isHide = AppConfigManager.getInstance().isShielded();

        shareButton2.setVisibility(isHide ? View.GONE : View.VISIBLE);

        buyButton2.setVisibility(View.VISIBLE);
        shareButton2.setText("原价买");
        shareButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        handleBuyFlow(true);
                    }
                });
            }
        });
        buyButton2.setText("折扣买");
        int themeColor = AppConfigManager.getInstance().getThemeColor();
        shareButton2.setGradientColor(themeColor, themeColor);
        buyButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        onBuyClick();
                    }
                });
            }
        });

        tggExchangeConfigEntity configEntity = exchangeConfig;
        if (configEntity == null) {
            return;
        }

        tggExchangeConfigEntity.ConfigBean configBean = configEntity.getConfig();
        if (configBean == null) {
            return;
        }

        // 开启详情页分享时，左侧按钮改为分享给好友
        if (configBean.getExchange_detail_share() == 1) {
            shareButton2.setText("分享给好友");
            shareButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                        @Override
                        public void onLogin() {
                            PageManager.openInvitePage(mContext);
                        }
                    });
                }
            });
        } else {
            shareButton2.setText("原价买￥" + nbtnText);
            shareButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                        @Override
                        public void onLogin() {
                            handleBuyFlow(true);
                        }
                    });
                }
            });
        }

        if (TextUtils.isEmpty(rbtnText)) {
            buyButton2.setText("折扣买");
        } else {
            buyButton2.setText("折扣买￥" + rbtnText);
        }
        shareButton2.setGradientColor(themeColor, themeColor);

        buyButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        if (!TextUtils.isEmpty(couponAmount) && !couponAmount.equals("0")) {
                            onExchangeClick(couponAmount);
                        } else {
                            onBuyClick();
                        }
                    }
                });

            }
        });
    }

    private void initPurchaseButtonsLarge(String shareBtnPrice, String buyBtnPrice) {
        tggAppConfigEntity.Appcfg config = AppConfigManager.getInstance().getAppcfg();
        if (config == null) {
            config = new tggAppConfigEntity.Appcfg();
        }
        String shareText = config.getGoodsinfo_share_btn_text();
        String startcolor_share = config.getGoodsinfo_share_bg_color();
        String endcolor_share = config.getGoodsinfo_share_bg_end_color();

        String buyText = config.getGoodsinfo_buy_btn_text();
        String startcolor_buy = config.getGoodsinfo_buy_bg_color();
        String endcolor_buy = config.getGoodsinfo_buy_bg_end_color();
        String goodsinfo_buy_btn_money = config.getGoodsinfo_buy_btn_money();


        if (TextUtils.isEmpty(shareText)) {
            shareText = "分享";
        }
        if (TextUtils.isEmpty(buyText)) {
            buyText = "购买";
        }

        if (AppConfigManager.getInstance().isShielded()) {
            shareText = "分享";
            buyText = "购买";
        }

        boolean isHide = AppConfigManager.getInstance().isShielded();

        shareButton.setVisibility(isHide ? View.GONE : View.VISIBLE);
        buyButton.setVisibility(View.VISIBLE);


        this.finalPrice = buyBtnPrice;
        if (StringUtils.parseDouble(shareBtnPrice) > 0) {
            setSizedText(shareButton, StringUtils.nullToEmpty(shareText), "\n￥", StringUtils.nullToEmpty(shareBtnPrice), 15, 10, 14);
        } else {
            shareButton.setText(StringUtils.nullToEmpty(shareText));

        }


        if (StringUtils.parseDouble(buyBtnPrice) > 0) {
            if (!TextUtils.isEmpty(couponAmountText)) {
                buyButton.setText(couponAmountText + "\n" + couponPeriodText);
            } else {

                String finalFandianAmount = "";
                if (!TextUtils.isEmpty(this.couponAmount) && !this.couponAmount.equals("0")
                        && TextUtils.equals(goodsinfo_buy_btn_money, "2")) {
                    finalFandianAmount = NumberUtils.add(this.couponAmount, StringUtils.nullToEmpty(buyBtnPrice));
                } else {
                    finalFandianAmount = StringUtils.nullToEmpty(buyBtnPrice);
                }
                setSizedText(buyButton, StringUtils.nullToEmpty(buyText), "\n￥", StringUtils.nullToEmpty(finalFandianAmount), 15, 10, 14);

            }

        } else {
            buyButton.setText(StringUtils.nullToEmpty(buyText));
        }


        int round = 19;
        shareButton.setRadius(round, 0, 0, round);
        buyButton.setRadius(isHide ? round : 0, round, round, isHide ? round : 0);

        shareButton.setGradientColor(
                ColorUtils.parseColor(startcolor_share,
                        ColorUtils.parseColor("#222222")),
                ColorUtils.parseColor(endcolor_share,
                        ColorUtils.parseColor("#333333")));

        buyButton.setGradientColor(
                ColorUtils.parseColor(startcolor_buy,
                        ColorUtils.parseColor("#e62828")),
                ColorUtils.parseColor(endcolor_buy,
                        ColorUtils.parseColor("#ff5a3c"))
        );

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        CheckBeiAnUtils.getInstance().checkBeiAn(mContext, commodityType2, new CheckBeiAnUtils.BeiAnListener() {
                            @Override
                            public boolean isChecked() {
                                return beiAnChecked;
                            }

                            @Override
                            public void onPass() {
                                beiAnChecked = true;
                                shareGoods();
                            }

                            @Override
                            public void onFailed() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });

            }
        });

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        onBuyClick();
                    }
                });
            }
        });


        collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        toggleCollect();
                    }
                });
            }
        });

        priceTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageManager.openPriceDescPage(mContext);
            }
        });

        bindShareButtonClick();
    }


}
