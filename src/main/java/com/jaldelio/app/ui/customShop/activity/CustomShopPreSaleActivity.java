/*
 * Builds the pre-sale goods screen: a collapsing app bar with a title bar, a search overlay, a
 * banner image from app config, and a two-tab pager of CustomShopPreSaleFragment. initView sizes
 * the pinned area from the status bar height plus a 44dp bar and wires every listener. The search
 * overlay's button reads the current tab index and hands the keyword to the fragment at that index
 * in fragments. The app bar's scroll offset sets the title bar background's alpha, and it switches
 * the tab strip between rounded with margins and flat at full width, with tabRootRounded recording
 * the current shape.
 */
package com.jaldelio.app.ui.customShop.activity;

import android.text.TextUtils;
import android.view.View;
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
import com.commonlib.widget.ArcView;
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
 * 预售商品活动
 */
@Route(path = "/android/CustomShopPreSalePage")
public class CustomShopPreSaleActivity extends BaseActivity {
    private View searchView;
    private EditText searchEdit;
    private TextView cancelText;
    private AppBarLayout appBarLayout;
    private RoundGradientLinearLayout2 bgLayout;
    private ArcView arcView;
    private ImageView topBgImage;
    private SlidingTabLayout tabLayout;
    private ShipViewPager viewPager;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private TitleBar titleBar;
    private RoundGradientLinearLayout2 tabRootLayout;
    private RoundGradientLinearLayout2 titleBarBgLayout;
    /**
     * 1 means the tab strip has 10dp side margins and a 4 radius, 0 means flat and full width; it
     * lets the offset listener reset layout params only when the shape changes, not on every
     * scroll callback.
     */
    private int tabRootRounded = 1;
    /**
     * Positions match tab order, because the search handler casts fragments.get(currentTab) to
     * CustomShopPreSaleFragment, so every entry must be one.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_shop_pre_sale;
    }

    @Override
    protected void initView() {
        // Both heights are in px; their sum is the pinned strip the collapsed app bar keeps on
        // screen.
        int statusbarHeight = ScreenUtils.getStatusBarHeight(mContext);
        int titleBarHeight = CommonUtils.dip2px(mContext, 44f);

        setStatusBarStyle(4);
        searchView = (View) findViewById(R.id.view_search);
        searchEdit = (EditText) findViewById(R.id.et_search);
        cancelText = (TextView) findViewById(R.id.tv_cancle);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        bgLayout = (RoundGradientLinearLayout2) findViewById(R.id.view_bg);
        arcView = (ArcView) findViewById(R.id.arcView);
        topBgImage = (ImageView) findViewById(R.id.iv_top_bg);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ShipViewPager) findViewById(R.id.view_pager);
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
        // The collapsing layout stops shrinking at status bar plus title bar height, so the title
        // bar stays visible when fully collapsed.
        collapsingToolbarLayout.setMinimumHeight(titleBarHeight + statusbarHeight);
        titleBar = (TitleBar) findViewById(R.id.mytitlebar);
        tabRootLayout = (RoundGradientLinearLayout2) findViewById(R.id.view_tab_root);
        titleBarBgLayout = (RoundGradientLinearLayout2) findViewById(R.id.view_title_bar_bg);
        // The title bar background covers the status bar too, so its fade spans the whole pinned
        // strip.
        titleBarBgLayout.getLayoutParams().height = titleBarHeight + statusbarHeight;

        //标题栏
        titleBar.setFinishActivity(this);
        titleBar.setTitleWhiteTextStyle(true);
        titleBar.setTitle("预售");
        ((FrameLayout.LayoutParams)searchView.getLayoutParams()).topMargin = statusbarHeight;

        //搜索栏
        cancelText.setOnClickListener(new View.OnClickListener() {
            // The same button cancels or confirms, depending on the label the text watcher last
            // set.
            @Override
            public void onClick(View view) {
                searchView.setVisibility(View.GONE);
                KeyboardUtils.hideSoftInput(searchEdit);
                titleBar.getImgAction().setVisibility(View.VISIBLE);
                // The label reads "确定" only while the edit text is non-empty; whitespace-only
                // input still shows it, and trim() then passes an empty keyword.
                if(TextUtils.equals("确定", cancelText.getText().toString().trim())){
                    String keyword = searchEdit.getText().toString().trim();
                    int currentIndex = tabLayout.getCurrentTab();
                    // This cast assumes the fragment index equals the tab index, which holds
                    // because both come from the same two-entry order.
                    CustomShopPreSaleFragment fragment = (CustomShopPreSaleFragment)fragments.get(currentIndex);
                    fragment.search(keyword);
                    // Clearing fires the watcher with length 0, which resets the label to "取消" for
                    // the next time the overlay opens.
                    searchEdit.setText("");
                }
            }
        });
        searchEdit.addTextChangedListener(new tggSimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The length is checked untrimmed, so a single space already switches the label to
                // "确定".
                if(s.length() > 0){
                    cancelText.setText("确定");
                }else{
                    cancelText.setText("取消");
                }
            }
        });

        ((RelativeLayout.LayoutParams)bgLayout.getLayoutParams()).height = (titleBarHeight + statusbarHeight) + CommonUtils.dip2px(mContext, 50f) * 2;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)topBgImage.getLayoutParams();
        // The banner is screen width minus 10dp per side at a 71:26 ratio; for example, 1080px at
        // density 3 gives (1080 - 60) * 26 / 71f = 373.4, cast to 373px.
        params.height = (int) ((ScreenUtils.getScreenWidth(mContext) - CommonUtils.dip2px(mContext, 10f) * 2) * 26 / 71f);
        // Places the banner 20dp below the pinned strip, inside the background sized on the line
        // above.
        params.topMargin = (titleBarHeight + statusbarHeight) + CommonUtils.dip2px(mContext, 20f);

        // When no setting is cached, an empty URL is passed, so the loader falls back to the
        // ic_pic_default placeholder with 8 corner rounding.
        CSActSettingEntity csActSettingEntity = AppConfigManager.getInstance().getCSActSettingEntity("com.jaldelio.app");
        ImageLoader.loadRoundImage(mContext, topBgImage,
                csActSettingEntity == null ? "" : csActSettingEntity.getShop_presale_top_bg(), 8, R.drawable.ic_pic_default);

        // Clearing first keeps the list at exactly two entries even if initView runs again.
        fragments.clear();
        // This fragment sits under "已开抢" and the next one under "未开抢"; the order must match both
        // title arrays below.
        fragments.add(CustomShopPreSaleFragment.newInstance(0,1));
        fragments.add(CustomShopPreSaleFragment.newInstance(0,0));
        // The adapter and the tab layout each get their own titles array, so a change to one must
        // be made to the other.
        viewPager.setAdapter(new tggBaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"已开抢", "未开抢"}));
        tabLayout.setViewPager(viewPager, new String[]{"已开抢", "未开抢"});
        tabLayout.setmTextSelectBold(true);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //滑动时修改渐变布局的透明率（0.0~1.0）
                titleBarBgLayout.setAlpha((float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange());

                // Fully collapsed means |offset| equals the scroll range; for example, with range
                // 300, offset -300 flattens the strip and -299 keeps it rounded.
                if(Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()){
                    if (tabRootRounded == 1){
                        // The cast requires tabRootLayout to be a direct child of the
                        // AppBarLayout.
                        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) tabRootLayout.getLayoutParams();
                        layoutParams.leftMargin = 0;
                        layoutParams.rightMargin = 0;
                        tabRootLayout.setLayoutParams(layoutParams);
                        tabRootLayout.setRadius(0);
                        tabRootRounded = 0;
                    }
                }else{
                    if(tabRootRounded == 0){
                        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) tabRootLayout.getLayoutParams();
                        // These values must match the layout's initial rounded state, since
                        // tabRootRounded starts at 1 and assumes it.
                        layoutParams.leftMargin = CommonUtils.dip2px(mContext,10f);
                        layoutParams.rightMargin = CommonUtils.dip2px(mContext,10f);
                        tabRootLayout.setLayoutParams(layoutParams);
                        tabRootLayout.setRadius(4f);
                        tabRootRounded = 1;
                    }
                }
            }
        });
    }

    /**
     * No data work happens here; the two fragments load their own lists.
     */
    @Override
    protected void initData() {

    }
}
