/*
 * Shows a swipeable introduction made of three full-page images and, when the last image is
 * tapped, records a preference value and moves the user on. initView builds one inflated view per
 * image, hands that list to the nested pager adapter, and attaches a click handler only to the
 * final view. finishGuidance then either starts an automatic login for a signed-in user or opens
 * the main page and closes this screen.
 */
package com.jaldelio.app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.commonlib.BaseActivity;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggSPManager;
import com.commonlib.manager.tggStatisticsManager;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;

import java.util.ArrayList;
import java.util.List;

public class tggGuidanceActivity extends BaseActivity {

    @BindView(R.id.vp_guidance)
    ViewPager vpIntroduce;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_guidance;
    }

    @Override
    protected void initView() {
        setStatusBarStyle(3);
        // The order of these adds fixes page order: guidance_01 is the first page the pager shows.
        List<Integer> introduceImages = new ArrayList<>();
        introduceImages.add(R.mipmap.guidance_01);
        introduceImages.add(R.mipmap.guidance_02);
        introduceImages.add(R.mipmap.guidance_03);

        List<View> resultViews = this.createIntroViews(mContext, introduceImages);
        vpIntroduce.setAdapter(new ViewPagerAdatper(resultViews));

        initViews();
    }

    @Override
    protected boolean useStatusBarColor() {
        return false;
    }

    @Override
    protected void initData() {
    }

    /**
     * Pager adapter over a fixed list of already-built views; each page object is the view itself,
     * so isViewFromObject is a plain identity check.
     */
    public class ViewPagerAdatper extends PagerAdapter {

        private List<View> views;

        public ViewPagerAdatper(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The same view instance is reused whenever a page is re-created, so destroyItem must
            // remove it first; a view that still has a parent cannot be added to a container
            // again.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    /**
     * Builds one view per resource id in list order; with three ids only the view at index 2,
     * where i + 1 equals 3, gets the click that ends the guidance. An empty list yields no pages.
     */
    public List<View> createIntroViews(Context context, List<Integer> introduceImages) {
        List<View> growViews = new ArrayList<>();
        for (int i = 0; i < introduceImages.size(); i++) {
            View view = this.createIntroView(context, introduceImages.get(i));
            if ((i + 1) == introduceImages.size()) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishGuidance();
                    }
                });
            }
            growViews.add(view);
        }
        return growViews;
    }

    private View createIntroView(Context context, int imageResId) {
        // Inflated without a parent, so the item root's layout params are not applied; the pager
        // adds the view to its container later.
        View view = LayoutInflater.from(context).inflate(R.layout.tggitem_introduce, null);
        ((ImageView) view.findViewById(R.id.iv_item_introduce)).setImageResource(imageResId);
        return view;
    }

    private void finishGuidance() {
        // Written before the branch, so the value is stored whether the user goes to auto-login or
        // to the main page.
        tggSPManager.getInstance().putInt("version_code", 7);

        if(UserManager.getInstance().isLogin()){
            UserManager.getInstance().autoLogin(this, UserManager.getInstance().getUserInfo());
        } else {
            PageManager.goMainPage(mContext);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        tggStatisticsManager.onResume(mContext, "GuidanceActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "GuidanceActivity");
    }

    private void initViews() {
        setupToolbar();
        setupListeners();
        loadData();
    }

    private void setupToolbar() {
    }

    private void setupListeners() {
    }

    private void loadData() {
    }
}
