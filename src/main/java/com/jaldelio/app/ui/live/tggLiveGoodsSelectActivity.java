/*
 * Lets the user pick goods for a live room, spread over tabbed pages that each hold a
 * tggGoodsSelectTypeFragment. initView reads the page_function and user_is_shop extras from the
 * intent to decide how many tabs to build and whether the selection bar is shown. Each page
 * fragment reports its current selection back through updateSelectGoods, keyed by the type number
 * it was built with. The activity keeps one list per type, totals them for the counter and the
 * confirm button, and on confirm merges them into one JSON request. Searching always sends the
 * keyword to the first page.
 */
package com.jaldelio.app.ui.live;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.commonlib.act.tggBaseLiveGoodsSelectActivity;
import com.commonlib.base.tggBaseFragmentPagerAdapter;
import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.live.tggLiveGoodsTypeListEntity;
import com.commonlib.manager.tggEventBusManager;
import com.commonlib.manager.tggRequestManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.KeyboardUtils;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.EditTextWithIcon;
import com.commonlib.widget.RoundGradientTextView2;
import com.commonlib.widget.ShipViewPager;
import com.flyco.tablayout.ScaleSlidingTabLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.live.fragment.tggGoodsSelectTypeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this ARouter path; callers pass the page_function and user_is_shop extras that
 * initView reads.
 */
@Route(path = "/android/LiveGoodsSelectPage")
public class tggLiveGoodsSelectActivity extends tggBaseLiveGoodsSelectActivity {
    @BindView(R.id.statusbar_bg)
    View statusbarBg;
    @BindView(R.id.search_et)
    EditTextWithIcon search_et;
	@BindView(R.id.live_main_viewPager)
	ShipViewPager viewPager;
	@BindView(R.id.live_main_tab_type)
	ScaleSlidingTabLayout tabLayout;
	@BindView(R.id.goods_more_choose_layout)
	View goods_more_choose_layout;
	@BindView(R.id.goods_more_choose_num_tv)
	TextView goods_more_choose_num_tv;
	@BindView(R.id.goods_more_choose_sure_add)
	RoundGradientTextView2 goods_more_choose_sure_add;

	/**
	 * Page order here must match tabTitles, because the adapter and the tab layout pair them by
	 * index.
	 */
	private ArrayList<Fragment> fragments = new ArrayList<>();
	String[] tabTitles;
	int pageFunction;
	boolean userIsShop;
	tggGoodsSelectTypeFragment goodsFragment;
	tggGoodsSelectTypeFragment collectFragment;
	/**
	 * Stays null unless user_is_shop is true, since only shop users get this page.
	 */
	tggGoodsSelectTypeFragment chooseFragment;
	/**
	 * One list per page type, each null until its fragment first calls updateSelectGoods; the
	 * three lists are summed for the counter and merged on confirm.
	 */
	private List<tggLiveGoodsTypeListEntity.GoodsInfoBean> goodsList;
	private List<tggLiveGoodsTypeListEntity.GoodsInfoBean> collectGoodsList;
	private List<tggLiveGoodsTypeListEntity.GoodsInfoBean> chooseGoodsList;

	@Override
    protected int getLayoutId() {
        return R.layout.tggactivity_live_goods_select;
    }

    @Override
    protected void initView() {
		setStatusBarMode(4);
		statusbarBg.getLayoutParams().height= ScreenUtils.getStatusBarHeight(mContext);
		// Missing extras default to 0 and false, which hides the selection bar and builds two
		// tabs.
		pageFunction=getIntent().getIntExtra("page_function",0);
		userIsShop=getIntent().getBooleanExtra("user_is_shop",false);
		// The numbers 1, 4 and 3 passed here are the same type keys updateSelectGoods switches on,
		// so a fragment's constructor type decides which list its selection fills.
		goodsFragment=new tggGoodsSelectTypeFragment(1,pageFunction);
		collectFragment=new tggGoodsSelectTypeFragment(4,pageFunction);
		fragments.add(goodsFragment);
		// Shop users get three pages with the type-3 page in the middle; everyone else gets two,
		// so the last page is always the type-4 fragment.
		if (userIsShop){
			chooseFragment=new tggGoodsSelectTypeFragment(3,pageFunction);
			tabTitles=new String[]{"官方精选","选择商品","收藏商品"};
			fragments.add(chooseFragment);
			fragments.add(collectFragment);
		}else {
			tabTitles=new String[]{"官方精选","收藏商品"};
			fragments.add(collectFragment);
		}

		viewPager.setAdapter(new tggBaseFragmentPagerAdapter(
				getSupportFragmentManager(), fragments,tabTitles));
		tabLayout.setViewPager(viewPager,tabTitles);
		// A limit equal to the page count keeps every page alive beside the current one, so no
		// page is torn down while the user switches tabs.
		viewPager.setOffscreenPageLimit(fragments.size());
		// The bar holding the counter and confirm button appears only when page_function is 1.
		goods_more_choose_layout.setVisibility(pageFunction==1?View.VISIBLE:View.GONE);
		// The button starts disabled and grey because nothing is selected yet; updateSelectGoods
		// enables it once the total goes above zero.
		goods_more_choose_sure_add.setClickable(false);
		goods_more_choose_sure_add.setGradientColor(getResources().getColor(R.color.live_bg_goods_select_color));
        initPlatforms();
    }

    @Override
    protected void initData() {
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchGoods();
                }
                return true;
            }
        });
    }

    @OnClick({R.id.bar_back, R.id.bar_action, R.id.goods_more_choose_sure_add})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.bar_back:
                finish();
                break;
			case R.id.goods_more_choose_sure_add:
				addGoodsToLiveRoom();
				break;
            case R.id.bar_action:
                //搜索框
				searchGoods();
                break;
        }
    }

	/**
	 * Stores the list for one page type, then recounts across all three lists to refresh the label
	 * and the button. Example: goods 2, collect 0, choose 3 gives a label count of 5 and a
	 * clickable, gradient button. A type other than 1, 3 or 4 stores nothing but still refreshes
	 * the counter.
	 */
	public void updateSelectGoods(int type,List<tggLiveGoodsTypeListEntity.GoodsInfoBean> list) {
		// A null list becomes empty so that page is counted as zero, which replaces its earlier
		// selection instead of leaving it stale.
		if (list==null){
			list=new ArrayList<>();
		}
		if (type==1){
			goodsList=list;
		}else if (type==4){
			collectGoodsList=list;
		}else if (type==3){
			chooseGoodsList=list;
		}
		int selectNum=0;
		if (goodsList!=null){
			selectNum=goodsList.size();
		}
		if (collectGoodsList!=null){
			selectNum=selectNum+collectGoodsList.size();
		}
		if (chooseGoodsList!=null){
			selectNum=selectNum+chooseGoodsList.size();
		}
		goods_more_choose_num_tv.setText(String.format("已选择的商品（%s）",selectNum));
		// A total of zero disables the button and restores the flat grey colour, so confirm can
		// only be tapped with at least one item chosen.
		if (selectNum==0){
			goods_more_choose_sure_add.setClickable(false);
			goods_more_choose_sure_add.setGradientColor(getResources().getColor(R.color.live_bg_goods_select_color));
		}else {
			goods_more_choose_sure_add.setClickable(true);
			goods_more_choose_sure_add.setGradientColor(getResources().getColor(R.color.live_bg_color_gradient_start),getResources().getColor(R.color.live_bg_color_gradient_end));
		}
	}

	/**
	 * Merges the lists in the order goods, choose, collect, skipping any page that never reported,
	 * and sends one array of objects, each with goods_id and type.
	 */
	private void addGoodsToLiveRoom() {
		List<tggLiveGoodsTypeListEntity.GoodsInfoBean> addList=new ArrayList<>();
		if (goodsList!=null){
			addList.addAll(goodsList);
		}
		if (chooseGoodsList!=null){
			addList.addAll(chooseGoodsList);
		}
		if (collectGoodsList!=null){
			addList.addAll(collectGoodsList);
		}
		JSONArray goodsArray=new JSONArray();
		for (int i=0;i<addList.size();i++){
			JSONObject jsonObject=new JSONObject();
			jsonObject.put("goods_id",addList.get(i).getId());
			jsonObject.put("type",addList.get(i).getLive_goods_type());
			goodsArray.add(jsonObject);
		}
		// The request body is the JSON array as a string.
		tggRequestManager.liveRoomAddGoods(goodsArray.toJSONString(), new SimpleHttpCallback<BaseEntity>(mContext) {

			@Override
			public void success(BaseEntity object) {
				super.success(object);
				ToastUtils.show(mContext,"添加成功");
				// Other screens listening on the event bus are told the add succeeded before this
				// screen closes.
				tggEventBusManager.getInstance().post(new tggEventBusBean("live_room_add_goods_success"));
				finish();
			}

			@Override
			public void error(int code, String msg) {
				super.error(code, msg);
				// On failure the screen stays open with the current selection, and the server
				// message is shown.
				ToastUtils.show(mContext,msg);
			}
		});
	}

	/**
	 * The trimmed keyword, even if empty, goes only to the first page, and the tab moves there so
	 * the results are visible.
	 */
	private void searchGoods() {
		String key=search_et.getText().toString().trim();
		if (goodsFragment!=null){
			goodsFragment.setKeyword(key);
			tabLayout.setCurrentTab(0);
		}
		// The keyboard is hidden even when goodsFragment is null.
		KeyboardUtils.hideSoftInput(mContext);
	}

    private void initPlatforms() {
        initPddPlatform();
        initJdPlatform();
        initVipPlatform();
        initSuningPlatform();
        initMogujiePlatform();
        initKaolaPlatform();
        initBeibeiPlatform();
        initLocalPlatform();
    }

    private void initPddPlatform() {

    }

    private void initJdPlatform() {

    }

    private void initVipPlatform() {

    }

    private void initSuningPlatform() {

    }

    private void initMogujiePlatform() {

    }

    private void initKaolaPlatform() {

    }

    private void initBeibeiPlatform() {

    }

    private void initLocalPlatform() {

    }
}
