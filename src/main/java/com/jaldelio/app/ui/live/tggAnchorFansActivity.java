/*
 * Two-tab page of list fragments titled follow and fans, opening on the tab given by the
 * selected_index intent extra. Both fragments go into one list shared with the pager adapter, and
 * the tab layout is tied to that pager using the same title array. While the activity is
 * registered on the event bus, a count message rewrites both tab titles to include the numbers.
 * Registration happens in initView and is undone in onDestroy.
 */
package com.jaldelio.app.ui.live;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.BaseActivity;
import com.commonlib.base.tggBaseFragmentPagerAdapter;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.manager.tggEventBusManager;
import com.commonlib.widget.ShipViewPager;
import com.commonlib.widget.TitleBar;
import com.flyco.tablayout.ScaleSlidingTabLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.live.tggLiveFansListEntity;
import com.jaldelio.app.ui.live.fragment.tggFansListFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(
   path = "/android/LiveFansPage"
)
public class tggAnchorFansActivity extends BaseActivity {
   @BindView(R.id.mytitlebar)
   TitleBar titleBar;
   @BindView(R.id.live_main_tab_type)
   ScaleSlidingTabLayout bbsHomeTabType;
   @BindView(R.id.live_main_viewPager)
   ShipViewPager bbsHomeViewPager;
   /**
    * Fragment order here must match tabTitles, since the adapter and the tab layout pair them by
    * index.
    */
   private ArrayList<Fragment> fragments = new ArrayList<>();
   String[] tabTitles;

   protected int getLayoutId() {
      return R.layout.tggactivity_live_anchor_fans;
   }

   protected void initView() {
      this.setStatusBarStyle(4);
      tggEventBusManager.getInstance().register(this);
      // Defaults to 0, the first tab, when the extra is absent.
      int selected_index = this.getIntent().getIntExtra("selected_index", 0);
      this.titleBar.setTitleWhiteTextStyle(true);
      this.titleBar.setFinishActivity(this);
      this.titleBar.setTitle("我的");
      this.tabTitles = new String[]{"关注", "粉丝"};
      this.fragments.add(new tggFansListFragment(false));
      this.fragments.add(new tggFansListFragment(true));
      this.bbsHomeViewPager.setAdapter(new tggBaseFragmentPagerAdapter(this.getSupportFragmentManager(), this.fragments, this.tabTitles));
      this.bbsHomeTabType.setViewPager(this.bbsHomeViewPager, this.tabTitles);
      // Runs after setViewPager, so the tab layout already controls the pager it selects.
      this.bbsHomeTabType.setCurrentTab(selected_index);
      this.initSections();
   }

   @OnClick
   public void onViewClicked(View view) {
      switch(view.getId()) {
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onEventChange(Object event) {
      // On a fans_num_success message the bean is cast to FansNumBean. A null bean leaves the
      // titles as they are; otherwise both titles are rebuilt in tab order. For example,
      // follow_count 12 and fans_count 30 give "关注  12" and "粉丝  30", with two spaces before each
      // number.
      if (event instanceof tggEventBusBean) {
         tggEventBusBean liveEventBusBean = (tggEventBusBean)event;
         String type = liveEventBusBean.getType();
         switch(type) {
         case "fans_num_success":
            tggLiveFansListEntity.FansNumBean fansNumBean = (tggLiveFansListEntity.FansNumBean)liveEventBusBean.getBean();
            if (fansNumBean != null) {
               ArrayList<String> typeBeanList = new ArrayList<>();
               typeBeanList.add("关注  " + fansNumBean.getFollow_count());
               typeBeanList.add("粉丝  " + fansNumBean.getFans_count());
               this.bbsHomeTabType.updateTabTitles(typeBeanList);
            }
            break;
         default:
            break;
         }
      }
   }

   protected void onDestroy() {
      super.onDestroy();
      tggEventBusManager.getInstance().unregister(this);
   }

   protected void initData() {
   }

   private void initSections() {
      this.initSectionOne();
      this.initSectionTwo();
      this.initSectionThree();
      this.initSectionFour();
      this.initSectionFive();
   }

   private void initSectionOne() {
   }

   private void initSectionTwo() {
   }

   private void initSectionThree() {
   }

   private void initSectionFour() {
   }

   private void initSectionFive() {
   }
}
