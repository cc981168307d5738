/*
 * Shows the limited-time sale page with a collapsing header over two sale tabs. initView sizes the
 * header, the title bar background and the search overlay from the status bar height plus a 44dp
 * action bar. It loads the banner from app config and pairs two CustomShopPreSaleFragment pages
 * with the tabs. The search overlay's confirm button sends the typed text to the fragment of the
 * current tab. An AppBarLayout offset listener fades in the title bar background and, through
 * tabState, switches the tab strip between an inset rounded look and an edge-to-edge square look
 * only when the pinned state changes.
 */
package com.jaldelio.app.ui.customShop.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.BaseActivity;
import com.commonlib.base.tggBaseFragmentPagerAdapter;
import com.commonlib.entity.CSActSettingEntity;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.KeyboardUtils;
import com.commonlib.util.ScreenUtils;
import com.commonlib.widget.RoundGradientLinearLayout2;
import com.commonlib.widget.ShipViewPager;
import com.commonlib.widget.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.customShop.fragment.CustomShopPreSaleFragment;
import com.jaldelio.app.widget.tggSimpleTextWatcher;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 定制商城-限时抢购预售页
 */
@Route(path = "/android/CustomShopLimitSalePage")
public class CustomShopPreLimitActivity extends BaseActivity {

    private View searchView;
    private EditText searchInput;
    private TextView cancelText;

    private AppBarLayout appBarLayout;
    private ImageView topBgImage;
    private SlidingTabLayout tabLayout;
    private ShipViewPager viewPager;
    private CollapsingToolbarLayout collapsingToolbar;
    private TitleBar titleBar;
    private RoundGradientLinearLayout2 tabRootLayout, titleBarBg;
    /**
     * Starts at 1, so the first full collapse takes the pinned branch and applies the zero-margin,
     * square style.
     */
    private int tabState = 1;//0:吸顶，1：非吸顶

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_shop_pre_limit;
    }

    @Override
    protected void initView() {
        int statusHeight = ScreenUtils.getStatusBarHeight(mContext);
        int actionHeight = CommonUtils.dip2px(mContext, 44f);
        // Status bar plus action bar, e.g. 72px plus 44dp at density 3 (132px) gives 204px. As the
        // collapsing toolbar's minimum height, the header stops collapsing with room left for the
        // title bar.
        int defHeight = statusHeight + actionHeight;
        setStatusBarStyle(4);
        searchView = findViewById(R.id.view_search);
        searchInput = findViewById(R.id.et_search);
        cancelText = findViewById(R.id.tv_cancle);
        appBarLayout = findViewById(R.id.app_bar_layout);
        topBgImage = findViewById(R.id.iv_top_bg);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar_layout);
        collapsingToolbar.setMinimumHeight(defHeight);
        titleBar = findViewById(R.id.mytitlebar);
        tabRootLayout = findViewById(R.id.view_tab_root);
        titleBarBg = findViewById(R.id.view_title_bar_bg);
        titleBarBg.getLayoutParams().height = statusHeight + actionHeight;
        titleBar.setFinishActivity(this);

        titleBar.setTitleWhiteTextStyle(true);

        titleBar.setTitle("");
        ((FrameLayout.LayoutParams) searchView.getLayoutParams()).topMargin = statusHeight;
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchView.setVisibility(View.GONE);
                KeyboardUtils.hideSoftInput(searchInput);
                titleBar.getImgAction().setVisibility(View.VISIBLE);
                // The button label doubles as the mode: the watcher sets "确定" whenever the input
                // is non-empty. Only then is the trimmed text sent to the fragment at the current
                // tab index, which relies on fragments following the tab order; "取消" just closes
                // the overlay.
                if(TextUtils.equals("确定", cancelText.getText().toString().trim())) {
                    String inputStr = searchInput.getText().toString().trim();
                    int position = tabLayout.getCurrentTab();
                    CustomShopPreSaleFragment fragment = (CustomShopPreSaleFragment) fragments.get(position);
                    fragment.search(inputStr);
                    // Clearing the input fires onTextChanged again, which resets the label to "取消"
                    // for the next time the overlay opens.
                    searchInput.setText("");
                }
            }
        });
        searchInput.addTextChangedListener(new tggSimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if(s.length() > 0) {
                    cancelText.setText("确定");
                }else {
                    cancelText.setText("取消");
                }
            }
        });
        ViewGroup.LayoutParams params = topBgImage.getLayoutParams();
        // For a 1080px screen at density 3, 10dp is 30px, so the height is (1080 - 60) / 3 =
        // 340px. The top margin then places the banner below the title bar with a further 20dp
        // gap.
        params.height = (ScreenUtils.getScreenWidth(mContext) - CommonUtils.dip2px(mContext, 10f) * 2) / 3;//屏幕宽度减去两边10dp，高为该宽度的三分之一
        ((RelativeLayout.LayoutParams)params).topMargin = actionHeight + statusHeight + CommonUtils.dip2px(mContext, 20f);

        CSActSettingEntity configBean = AppConfigManager.getInstance().getCSActSettingEntity("com.jaldelio.app");
        // Without config the banner URL is empty and the loader falls back to ic_pic_default.
        ImageLoader.loadRoundImage(mContext, topBgImage, configBean == null ? "" : configBean.getShop_limittimesale_top_bg(), 8, R.drawable.ic_pic_default);

        fragments.clear();
        // The first fragment pairs with "已开抢" and the second with "未开抢"; this order must match the
        // title arrays below and the index lookup in the search handler.
        fragments.add(CustomShopPreSaleFragment.newInstance(1, 1));
        fragments.add(CustomShopPreSaleFragment.newInstance(1, 0));
        viewPager.setAdapter(new tggBaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"已开抢", "未开抢"}));
        tabLayout.setViewPager(viewPager, new String[]{"已开抢", "未开抢"});
        tabLayout.setmTextSelectBold(true);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // Alpha is the share of the scroll range used, e.g. offset -150 with a range of
                // 300 gives 0.5, reaching 1 when fully collapsed.
                titleBarBg.setAlpha((float) Math.abs(offset) / ((float) appBarLayout.getTotalScrollRange()));
                // The tab strip counts as pinned only when the offset covers the whole scroll
                // range; any smaller offset restores the inset style.
                if(Math.abs(offset) == appBarLayout.getTotalScrollRange()) {
                    //吸顶
                    if(tabState == 1) {
                        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) tabRootLayout.getLayoutParams();
                        params.leftMargin = 0;
                        params.rightMargin = 0;
                        tabRootLayout.setLayoutParams(params);
                        tabRootLayout.setRadius(0);
                        tabState = 0;
                    }
                }else {
                    //非吸顶
                    if(tabState == 0) {
                        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) tabRootLayout.getLayoutParams();
                        params.leftMargin = CommonUtils.dip2px(mContext, 10f);
                        params.rightMargin = CommonUtils.dip2px(mContext, 10f);
                        tabRootLayout.setLayoutParams(params);
                        tabRootLayout.setRadius(4f);
                        tabState = 1;
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

}
