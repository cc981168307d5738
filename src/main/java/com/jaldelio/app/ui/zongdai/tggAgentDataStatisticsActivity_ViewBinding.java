/*
 * Binds tggAgentDataStatisticsActivity's views for ButterKnife. The constructor looks up each
 * required view in source by id, casts it into the activity's field, and gives five views a click
 * listener that forwards to target.onViewClicked. It keeps those five views, so that unbind can
 * remove their listeners after clearing the activity's fields. The constructor must run first, and
 * unbind may run only once.
 */
package com.jaldelio.app.ui.zongdai;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.RoundGradientLinearLayout2;
import com.commonlib.widget.RoundGradientTextView2;
import com.commonlib.widget.TitleBar;
import com.commonlib.widget.chart.HBarChart;
import com.commonlib.widget.chart.HPieChart;
import com.flyco.tablayout.CommonTabLayout;
import com.jaldelio.app.R;

public class tggAgentDataStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the bindings are already
   * cleared.
   */
  private tggAgentDataStatisticsActivity target;

  /**
   * The five clickable views are held only so that unbind can detach their listeners; of them,
   * only tv_to_pay_withdraw is also a field of the activity.
   */
  private View toPayWithdrawView;

  private View dataDetailView;

  private View filterOrderCommissionView;

  private View filterTypeRankView;

  private View saleRankView;

  @UiThread
  public tggAgentDataStatisticsActivity_ViewBinding(final tggAgentDataStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not in source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
    target.llTopBg = Utils.findRequiredViewAsType(source, R.id.ll_top_bg, "field 'llTopBg'", RoundGradientLinearLayout2.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Found once as a plain View so that it can both be cast into the field and get the click
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_to_pay_withdraw, "field 'tvToPayWithdraw' and method 'onViewClicked'");
    target.tvToPayWithdraw = Utils.castView(view, R.id.tv_to_pay_withdraw, "field 'tvToPayWithdraw'", RoundGradientTextView2.class);
    toPayWithdrawView = view;
    // ButterKnife's debouncing listener drops further clicks until the first one's handling is
    // done, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five views share this one callback, and v is the only thing telling them apart.
        target.onViewClicked(v);
      }
    });
    target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
    target.tvMonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_month_income, "field 'tvMonthIncome'", TextView.class);
    target.tvLastIncome = Utils.findRequiredViewAsType(source, R.id.tv_last_income, "field 'tvLastIncome'", TextView.class);
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segment_tab_layout, "field 'segmentTabLayout'", CommonTabLayout.class);
    target.tvOrderCommissionTime = Utils.findRequiredViewAsType(source, R.id.tv_order_commission_time, "field 'tvOrderCommissionTime'", TextView.class);
    target.tvOrderCommissionOrder = Utils.findRequiredViewAsType(source, R.id.tv_order_commission_order, "field 'tvOrderCommissionOrder'", TextView.class);
    target.recyclerViewOrderCommission = Utils.findRequiredViewAsType(source, R.id.recyclerView_order_commission, "field 'recyclerViewOrderCommission'", RecyclerView.class);
    target.platformTabLayout = Utils.findRequiredViewAsType(source, R.id.platform_tab_layout, "field 'platformTabLayout'", CommonTabLayout.class);
    target.pieChartPlatform = Utils.findRequiredViewAsType(source, R.id.pie_chart_platform, "field 'pieChartPlatform'", HPieChart.class);
    target.salePieChart = Utils.findRequiredViewAsType(source, R.id.sale_pie_chart, "field 'salePieChart'", HPieChart.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", HBarChart.class);
    target.tvTypeRankTime = Utils.findRequiredViewAsType(source, R.id.tv_type_rank_time, "field 'tvTypeRankTime'", TextView.class);
    // This view and the three after it get only a click binding and no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_data_detail, "method 'onViewClicked'");
    dataDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_filter_order_commission, "method 'onViewClicked'");
    filterOrderCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_filter_type_rank, "method 'onViewClicked'");
    filterTypeRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_sale_rank, "method 'onViewClicked'");
    saleRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    tggAgentDataStatisticsActivity target = this.target;
    // A second unbind stops here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.mytitlebar = null;
    target.llTopBg = null;
    target.tvMoney = null;
    target.tvToPayWithdraw = null;
    target.tvTodayIncome = null;
    target.tvMonthIncome = null;
    target.tvLastIncome = null;
    target.segmentTabLayout = null;
    target.tvOrderCommissionTime = null;
    target.tvOrderCommissionOrder = null;
    target.recyclerViewOrderCommission = null;
    target.platformTabLayout = null;
    target.pieChartPlatform = null;
    target.salePieChart = null;
    target.barChart = null;
    target.tvTypeRankTime = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity. The constructor either set all five views or threw, so none is null here.
    toPayWithdrawView.setOnClickListener(null);
    toPayWithdrawView = null;
    dataDetailView.setOnClickListener(null);
    dataDetailView = null;
    filterOrderCommissionView.setOnClickListener(null);
    filterOrderCommissionView = null;
    filterTypeRankView.setOnClickListener(null);
    filterTypeRankView = null;
    saleRankView.setOnClickListener(null);
    saleRankView = null;
  }
}
