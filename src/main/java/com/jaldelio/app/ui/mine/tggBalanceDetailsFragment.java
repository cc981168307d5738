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
	private String balance;

	private tggRecyclerViewHelper<tggBalanceListEntity.BalanceItemEntity> recyclerHelper;

	TextView balanceText;

	public static tggBalanceDetailsFragment newInstance(String balance) {
		tggBalanceDetailsFragment fragment = new tggBalanceDetailsFragment();
		Bundle args = new Bundle();
		args.putString("balance", balance);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int a() {
		return R.layout.tgginclude_base_list;
	}

	@Override
	protected void b() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			balance = getArguments().getString("balance");
		}
	}

	@Override
	protected void a(View view) {
		recyclerHelper = new tggRecyclerViewHelper<tggBalanceListEntity.BalanceItemEntity>(view) {

			@Override
			protected tggRecyclerViewHelper.EmptyDataBean p() {
				return new tggRecyclerViewHelper.EmptyDataBean(5005, "没有收益");
			}

			@Override
			protected View h() {
				View headView = LayoutInflater.from(tggBalanceDetailsFragment.this.c).inflate(R.layout.tgginclude_head_balance_detail, b, false);
				balanceText = headView.findViewById(R.id.tv_balance_money);

				if (TextUtils.isEmpty(balance)) {
					loadUserInfo();
				} else {
					balanceText.setText(StringUtils.a(balance));
				}

				return headView;
			}

			@Override
			protected BaseQuickAdapter f() {
				return new tggBalanceDetailsListAdapter(tggBalanceDetailsFragment.this.c, d);
			}

			@Override
			protected void j() {
				loadIncomeList(i());
			}
		};
		tggStatisticsManager.a(c, "BalanceDetailsFragment");
		initStages();
	}

	@Override
	protected void c() {

	}

	/**
	 * 收益列表
	 */
	private void loadIncomeList(int page) {
		RequestManager.incomeList(page, new SimpleHttpCallback<tggBalanceListEntity>(c) {
			@Override
			public void a(tggBalanceListEntity data) {
				recyclerHelper.a(data.getData());
			}

			@Override
			public void a(int code, String msg) {
				recyclerHelper.a(code, msg);
			}
		});
	}

	private void loadUserInfo() {

		if (UserManager.a().d()) {
			RequestManager.userInfo(new SimpleHttpCallback<UserEntity.UserInfo>(tggMyApplication.getInstance()) {
				@Override
				public void a(UserEntity.UserInfo data) {
					super.a(data);
					if (data == null) {
						return;
					}
					UserEntity userEntity = UserManager.a().b();
					userEntity.setUserinfo(data);


					UserManager.a().a(userEntity);

					balanceText.setText(StringUtils.a(userEntity.getUserinfo().getCredit()));

				}


			});
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		tggStatisticsManager.e(c, "BalanceDetailsFragment");

	}

	@Override
	public void onPause() {
		super.onPause();
		tggStatisticsManager.f(c, "BalanceDetailsFragment");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		tggStatisticsManager.b(c, "BalanceDetailsFragment");
	}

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
