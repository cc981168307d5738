/*
 * Shows the user's balance in a list header and pages through income records below it. newInstance
 * stores the balance in the fragment arguments and onCreate reads it back. The recycler helper
 * built in initView makes the header, which shows that balance or, when it is empty, fetches the
 * user's credit from the server. For each page the helper calls loadData, which goes through
 * loadIncomeList, and results or errors are handed back to the same helper. Statistics calls mark
 * view creation, resume, pause and view destruction under one fixed page name.
 */
package com.jaldelio.app.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.base.tggBasePageFragment;
import com.commonlib.entity.UserEntity;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.recyclerview.tggRecyclerViewHelper;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.mine.tggBalanceListEntity;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.tggMyApplication;
import com.jaldelio.app.ui.mine.adapter.tggBalanceDetailsListAdapter;

/**
 * 余额详情
 */
public class tggBalanceDetailsFragment extends tggBasePageFragment {
	/**
	 * Balance from the arguments; when it is null or empty the header loads the credit from user
	 * info instead.
	 */
	private String balance;

	/**
	 * Owns the list, paging and empty state; created in initView and fed by loadIncomeList's
	 * callbacks.
	 */
	private tggRecyclerViewHelper<tggBalanceListEntity.BalanceItemEntity> recyclerHelper;

	/**
	 * Assigned when the header is inflated and written again later by loadUserInfo's success
	 * callback.
	 */
	TextView balanceText;

	/**
	 * The balance goes through the Bundle because arguments survive the system re-creating the
	 * fragment, while constructor values would not.
	 */
	public static tggBalanceDetailsFragment newInstance(String balance) {
		tggBalanceDetailsFragment fragment = new tggBalanceDetailsFragment();
		Bundle args = new Bundle();
		args.putString("balance", balance);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.tgginclude_base_list;
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are absent when the fragment is built without newInstance; balance then stays
		// null and the header requests it.
		if (getArguments() != null) {
			balance = getArguments().getString("balance");
		}
	}

	@Override
	protected void initView(View view) {
		recyclerHelper = new tggRecyclerViewHelper<tggBalanceListEntity.BalanceItemEntity>(view) {

			@Override
			protected tggRecyclerViewHelper.EmptyDataBean getEmptyDataBean() {
				return new tggRecyclerViewHelper.EmptyDataBean(5005, "没有收益");
			}

			@Override
			protected View getHeaderView() {
				// Inflated against the list for layout params but not attached, so the helper can
				// add it as the header itself.
				View headView = LayoutInflater.from(tggBalanceDetailsFragment.this.mContext).inflate(R.layout.tgginclude_head_balance_detail, recyclerView, false);
				balanceText = headView.findViewById(R.id.tv_balance_money);

				// TextUtils.isEmpty covers both null and ""; for example, newInstance("") shows
				// the credit from a fresh user info request.
				if (TextUtils.isEmpty(balance)) {
					loadUserInfo();
				} else {
					balanceText.setText(StringUtils.nullToEmpty(balance));
				}

				return headView;
			}

			@Override
			protected BaseQuickAdapter createAdapter() {
				return new tggBalanceDetailsListAdapter(tggBalanceDetailsFragment.this.mContext, dataList);
			}

			@Override
			protected void loadData() {
				// The page index comes from the helper's own paging state.
				loadIncomeList(getPageIndex());
			}
		};
		tggStatisticsManager.onCreate(mContext, "BalanceDetailsFragment");
		initStages();
	}

	@Override
	protected void lazyInitData() {

	}

	/**
	 * 收益列表
	 */
	private void loadIncomeList(int page) {
		RequestManager.incomeList(page, new SimpleHttpCallback<tggBalanceListEntity>(mContext) {
			@Override
			public void success(tggBalanceListEntity data) {
				// Appends this page's items; the helper takes it from there.
				recyclerHelper.addData(data.getData());
			}

			@Override
			public void error(int code, String msg) {
				// Passes the code and message on so the helper can show its error or empty view.
				recyclerHelper.onError(code, msg);
			}
		});
	}

	private void loadUserInfo() {

		// When logged out no request is made and the header text stays as inflated.
		if (UserManager.getInstance().isLogin()) {
			// The callback is built with the application context rather than the fragment's.
			RequestManager.userInfo(new SimpleHttpCallback<UserEntity.UserInfo>(tggMyApplication.getInstance()) {
				@Override
				public void success(UserEntity.UserInfo data) {
					super.success(data);
					// Null data leaves both the cached user and the header unchanged.
					if (data == null) {
						return;
					}
					// The fresh info is merged into the cached user and saved before the credit is
					// shown, so anything else reading UserManager gets the same value.
					UserEntity userEntity = UserManager.getInstance().getUserEntity();
					userEntity.setUserinfo(data);


					UserManager.getInstance().saveUser(userEntity);

					balanceText.setText(StringUtils.nullToEmpty(userEntity.getUserinfo().getCredit()));

				}


			});
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		tggStatisticsManager.onResume(mContext, "BalanceDetailsFragment");

	}

	@Override
	public void onPause() {
		super.onPause();
		tggStatisticsManager.onPause(mContext, "BalanceDetailsFragment");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		tggStatisticsManager.onDestroy(mContext, "BalanceDetailsFragment");
	}

	/**
	 * Called once at the end of initView, after the recycler helper has been created.
	 */
	private void initStages() {
		initStageOne();
		initStageTwo();
		initStageThree();
		initStageFour();
		initStageFive();
	}

	private void initStageOne() {
	}

	private void initStageTwo() {
	}

	private void initStageThree() {
	}

	private void initStageFour() {
	}

	private void initStageFive() {
	}
}
