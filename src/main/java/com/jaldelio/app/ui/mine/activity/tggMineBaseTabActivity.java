/*
 * Base for screens that show a sliding tab strip over a view pager, using the tggactivity_msg
 * layout. initView finds both views and makes the back button finish the activity. It then colors
 * the tab indicator with the app config's template start and end colors and runs initTabPage.
 * initData later hands the pager, the subclass's titles and the subclass's fragments to the tab
 * layout.
 */
package com.jaldelio.app.ui.mine.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.commonlib.BaseActivity;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.util.ColorUtils;
import com.commonlib.widget.ShipViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaldelio.app.R;

import java.util.ArrayList;

public abstract class tggMineBaseTabActivity extends BaseActivity{

    protected SlidingTabLayout tabLayout;
    protected ShipViewPager viewPager;


    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_msg;
    }

    @Override
    protected void initView() {
        setStatusBarStyle(1);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        findViewById(R.id.iv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        applyTabColors();
        initTabPage();
    }

    @Override
    protected void initData() {
        // Relies on tabLayout and viewPager having been set in initView, and asks the subclass for
        // titles and fragments at this point.
        tabLayout.setViewPager(viewPager,getTitles(),this,getFragments());
    }

    protected abstract String[] getTitles();

    protected abstract ArrayList<Fragment> getFragments();

    private void applyTabColors() {
        // Both indicator colors are parsed from the template color strings held in the app config.
        int startColor = ColorUtils.parseColor(AppConfigManager.getInstance().getAppcfg().getTemplate_color_start());
        int endColor = ColorUtils.parseColor(AppConfigManager.getInstance().getAppcfg().getTemplate_color_end());
        tabLayout.setIndicatorColor(startColor, endColor);
    }

    /**
     * Every step called here has an empty body, so initTabPage has no effect.
     */
    private void initTabPage() {
        initTitleBar();
        setupStatusBar();
        setupData();
        initListeners();
        initAdapters();
        initRecycler();
        initOthers();
    }

    private void initTitleBar() { }

    private void setupStatusBar() { }

    private void setupData() { }

    private void initListeners() { }

    private void initAdapters() { }

    private void initRecycler() { }

    private void initOthers() { }
}
