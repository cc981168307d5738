/*
 * Second-level material category page. onCreate reads a category, a robot flag, a refresh flag and
 * a config from the arguments set by newInstance. initView builds one tab and one child page for
 * each subcategory, plus a leading "全部" (all) tab unless hasgoods is 2. The tab strip's spacing
 * and colors depend on the tab count and the config. Page statistics are reported on resume and
 * pause, and GSYVideoManager playback is paused with the fragment and released when it is
 * destroyed.
 */
package com.jaldelio.app.ui.material;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.commonlib.base.tggBaseFragmentPagerAdapter;
import com.commonlib.base.tggBasePageFragment;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.CommonUtils;
import com.commonlib.widget.ShipViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.material.tggMaterialCfgEntity;
import com.jaldelio.app.entity.material.tggMaterialTypeEntity;
import com.jaldelio.app.entity.tggMaterialTypeInfo2;
import com.jaldelio.app.ui.material.fragment.tggHomeMateriaTypelFragment;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 选品库二级分类(综合)
 */
public class tggHomeMateriaTypeTotalFragment extends tggBasePageFragment{
    private tggMaterialTypeEntity.MaterialTypeInfo typeInfo;
    private boolean fromRobot;
    private boolean refreshTotal;
    private tggMaterialCfgEntity.CfgBean cfg;

    /**
     * The argument keys must match those read in onCreate. The category is stored as Serializable
     * and the config as Parcelable.
     */
    public static tggHomeMateriaTypeTotalFragment newInstance(tggMaterialTypeEntity.MaterialTypeInfo typeInfo, boolean fromRobot, boolean refreshTotal, tggMaterialCfgEntity.CfgBean cfg) {
        tggHomeMateriaTypeTotalFragment fragment = new tggHomeMateriaTypeTotalFragment();
        Bundle args = new Bundle();
        args.putSerializable("PARAM_MODEL", typeInfo);
        args.putBoolean("PARAM_FROM_ROBOT", fromRobot);
        args.putBoolean("IS_REFRESH_TOTAL", refreshTotal);
        args.putParcelable("CFG", cfg);//选品库配置
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_home_material_type_total;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, typeInfo and cfg stay null and both flags stay false, which makes
        // initView skip building tabs.
        if (getArguments() != null) {
            typeInfo = (tggMaterialTypeEntity.MaterialTypeInfo) getArguments().getSerializable("PARAM_MODEL");
            fromRobot = getArguments().getBoolean("PARAM_FROM_ROBOT");
            refreshTotal = getArguments().getBoolean("IS_REFRESH_TOTAL");
            cfg = getArguments().getParcelable("CFG");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // With no category, no tabs or pages are built and only the section steps run.
        if (typeInfo == null) {
            initSections();
            return;
        }


        // The subcategory list is iterated without a null check, so a category that is set needs a
        // non-null list.
        List<tggMaterialTypeInfo2> category = typeInfo.getCategory();

        final List<String> menuList = new ArrayList<>();
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        int hasgoods = typeInfo.getHasgoods();
        String categoryId = typeInfo.getId();
        // When hasgoods is not 2, the first page covers the whole category id and is the only page
        // that receives refreshTotal; subcategory pages always get false. For example, hasgoods 1
        // with subcategories A and B gives the tabs 全部, A and B.
        if(hasgoods!=2){
            menuList.add("全部");
            fragmentList.add(tggHomeMateriaTypelFragment.newInstance(hasgoods, categoryId, fromRobot, refreshTotal, true ,cfg));
        }

        for (int i = 0; i < category.size(); i++) {
            tggMaterialTypeInfo2 typeName = category.get(i);
            menuList.add(typeName.getName());
            fragmentList.add(tggHomeMateriaTypelFragment.newInstance(hasgoods, typeName.getId(),fromRobot, false, true, cfg));

        }


        String[] titles = menuList.toArray(new String[menuList.size()]);
        // Zero titles happens only when hasgoods is 2 and there are no subcategories. The method
        // then returns before touching the pager and also skips initSections.
        if (titles.length == 0) {
            return;
        }
        // menuList and fragmentList are filled in step, so title i always names fragment i in the
        // new adapter.
        myViewPager.removeAllViewsInLayout();
        tggBaseFragmentPagerAdapter pagerAdapter = new tggBaseFragmentPagerAdapter(this.getChildFragmentManager(), fragmentList, titles);
        myViewPager.setAdapter(pagerAdapter);
        String topFontColor = "";
        String topBgColor = "";
        // Without a config, both colors stay empty strings when they reach parseColor.
        if(cfg!=null){
            topFontColor = cfg.getMaterial_top_font_color();
            topBgColor = cfg.getMaterial_top_bg_color();
        }

        // Four or fewer tabs share the width equally, with a title-width indicator and 8dp padding
        // converted to pixels. Five or more tabs are sized by their text, with no indicator
        // padding. For example, 全部 plus three subcategories makes four tabs, which are spread
        // evenly.
        if (titles.length <= 4) {
            tabLayout.setTabSpaceEqual(true);
            tabLayout.setIndicatorWidthEqualTitle(true);
            tabLayout.setIndicatorPadding(CommonUtils.dip2px(mContext, 8));

        } else {
            tabLayout.setTabSpaceEqual(false);
            tabLayout.setIndicatorPadding(0);
            tabLayout.setIndicatorWidthEqualTitle(false);
        }
        // The selected tab text uses the configured font color, with white passed as the fallback.
        tabLayout.setTextSelectColor(ColorUtils.parseColor(topFontColor, ColorUtils.parseColor("#ffffff")));

        tabLayout.setIndicatorColor(ColorUtils.parseColor(topBgColor));
        tabLayout.setViewPager(myViewPager, titles);
        tabLayout.setmTextSelectBold(true);
        // Keeps one page on each side of the current page alive in the pager.
        myViewPager.setOffscreenPageLimit(1);
        tabLayout.setCurrentTab(0);
        initSections();
    }


    @BindView(R.id.home_material_tab_type)
    SlidingTabLayout tabLayout;
    @BindView(R.id.home_material_viewPager)
    ShipViewPager myViewPager;


    @Override
    protected void lazyInitData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause report this page under the same "HomeMateriaTypelFragment" name, so
        // each resume is paired with a pause.
        tggStatisticsManager.onResume(mContext, "HomeMateriaTypelFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "HomeMateriaTypelFragment");
        // Pauses any video playing through GSYVideoManager while this page is off screen.
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every GSYVideoManager video when the fragment is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    private void initSections() {
        initStepOne();
        initStepTwo();
        initStepThree();
        initStepFour();
        initStepFive();
        initStepSix();
        initStepSeven();
        initStepEight();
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

    private void initStepEight() {

    }
}
