/*
 * Screen for a live-streaming anchor's own center. It first shows the signed-in user's avatar and
 * name, then fetches anchor info (ID, certification status, earnings, follow and fan counts) and,
 * once that succeeds, the counts for the four order badges. Pull-to-refresh and an event-bus
 * message about certification changes both rerun the same anchor-info load. Clicks on the rows go
 * to other pages through PageManager; the start-live row uses the status stored by the last load
 * and falls back to a fresh permission check when that status is not 3. The activity registers
 * with the event bus in onCreate and unregisters in onDestroy.
 */
package com.jaldelio.app.ui.live;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.BaseActivity;
import com.commonlib.entity.UserEntity;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggEventBusManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TitleBar;
import com.commonlib.widget.refresh.ShipRefreshHeader;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.live.tggLiveUserCenterEntity;
import com.jaldelio.app.entity.liveOrder.tggAliOrderInfoEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.live.utils.LivePermissionManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(
   path = "/android/AnchorCenterPage"
)
public class tggAnchorCenterActivity extends BaseActivity {
   @BindView(R.id.mytitlebar)
   TitleBar mytitlebar;
   @BindView(R.id.refresh_layout)
   ShipRefreshLayout refreshLayout;
   @BindView(R.id.iv_avatar)
   ImageView ivAvatar;
   @BindView(R.id.tv_name)
   TextView tvName;
   @BindView(R.id.tv_id)
   TextView tvId;
   @BindView(R.id.tv_anchor_auth_state)
   TextView tv_anchor_auth_state;
   @BindView(R.id.iv_anchor_auth_success)
   View iv_anchor_auth_success;
   @BindView(R.id.anchor_money_month)
   TextView anchor_money_month;
   @BindView(R.id.anchor_money_last_month)
   TextView anchor_money_last_month;
   @BindView(R.id.anchor_money_usable)
   TextView anchor_money_usable;
   @BindView(R.id.anchor_attention_num)
   TextView anchor_attention_num;
   @BindView(R.id.anchor_fans_num)
   TextView anchor_fans_num;
   @BindView(R.id.my_order_no_pay_num)
   TextView my_order_no_pay_num;
   @BindView(R.id.my_order_no_send_num)
   TextView my_order_no_send_num;
   @BindView(R.id.my_order_no_received_num)
   TextView my_order_no_received_num;
   @BindView(R.id.my_order_service_num)
   TextView my_order_service_num;
   /**
    * Certification status from the most recent successful anchor-info load. It stays 0 until one
    * succeeds, so before then the start-live row always goes through checkLivePermission.
    */
   int certStatus;

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Must be matched by the unregister in onDestroy; onEventChange only receives messages while
      // registered.
      tggEventBusManager.getInstance().register(this);
   }

   protected void onDestroy() {
      super.onDestroy();
      tggEventBusManager.getInstance().unregister(this);
   }

   protected int getLayoutId() {
      return R.layout.tggactivity_anchor_center;
   }

   protected void initView() {
      this.setStatusBarStyle(4);
      this.mytitlebar.setFinishActivity(this);
      this.mytitlebar.setTitleWhiteTextStyle(true);
      this.mytitlebar.getBackView().setImageResource(R.drawable.tggic_back_white);
      this.refreshLayout.setRefreshHeader(new ShipRefreshHeader(this.mContext, -1));
      // Only pull-to-refresh is used; load-more is switched off, so onLoadMore is left empty.
      this.refreshLayout.setEnableLoadMore(false);
      this.refreshLayout.setEnableAutoLoadMore(false);
      this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
         public void onLoadMore(RefreshLayout refreshLayout) {
         }

         public void onRefresh(RefreshLayout refreshLayout) {
            tggAnchorCenterActivity.this.loadAnchorInfo();
         }
      });
      // Avatar and name come from the locally stored user rather than the anchor request, so they
      // appear before the network call returns. When no user info is stored, both views keep their
      // layout defaults.
      UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
      if (userInfo != null) {
         ImageLoader.loadCircleImage(this.mContext, this.ivAvatar, StringUtils.nullToEmpty(userInfo.getAvatar()), R.drawable.tggicon_user_photo_default);
         this.tvName.setText(StringUtils.nullToEmpty(userInfo.getNickname()));
      }

      // loadAnchorInfo also triggers loadOrderCount on success, so this one call fills the ID,
      // status, money, count and badge views.
      this.loadAnchorInfo();
      this.initSections();
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onEventChange(Object event) {
      // Other event objects and other types are ignored. Only a certification-state change reloads
      // the anchor info, which refreshes certStatus and the status label.
      if (event instanceof tggEventBusBean) {
         String type = ((tggEventBusBean)event).getType();
         switch(type) {
         case "realname_certification_state_change":
            this.loadAnchorInfo();
            break;
         default:
            break;
         }
      }
   }

   @OnClick({R.id.tv_anchor_auth_state, R.id.ll_earning_this_month, R.id.ll_earning_last_month, R.id.ll_earning_money, R.id.ll_my_order_no_pay, R.id.ll_my_order_no_send, R.id.ll_my_order_no_received, R.id.ll_my_order_service, R.id.ll_my_like, R.id.ll_my_fans, R.id.ll_my_goods_store, R.id.ll_live_start})
   public void onViewClicked(View view) {
      // The three earnings rows share one destination. The four order rows open the same
      // order-list page with last arguments 1, 3, 2 and 4 for the no-pay, no-received, no-send and
      // service rows.
      switch(view.getId()) {
      case R.id.iv_anchor_auth_success:
      case R.id.tv_anchor_auth_state:
         PageManager.openAnchorAuthPage(this.mContext);
         break;
      case R.id.ll_earning_last_month:
      case R.id.ll_earning_money:
      case R.id.ll_earning_this_month:
         PageManager.openAnchorEarningsPage(this.mContext);
         break;
      case R.id.ll_live_start:
         // A stored status of 3 opens the start page directly; any other value, including the
         // initial 0, asks the server again before deciding.
         if (this.certStatus == 3) {
            PageManager.openStartLivePage(this.mContext);
         } else {
            this.checkLivePermission();
         }
         break;
      case R.id.ll_my_fans:
         // The like and fans rows open the same fans page, with 0 for ll_my_like and 1 for
         // ll_my_fans.
         PageManager.openLiveFansPage(this.mContext, 1);
         break;
      case R.id.ll_my_goods_store:
         PageManager.openAnchorGoodsPage(this.mContext, 2);
         break;
      case R.id.ll_my_like:
         PageManager.openLiveFansPage(this.mContext, 0);
         break;
      case R.id.ll_my_order_no_pay:
         PageManager.openLiveOrderListPage(this.mContext, 1, 1);
         break;
      case R.id.ll_my_order_no_received:
         PageManager.openLiveOrderListPage(this.mContext, 1, 3);
         break;
      case R.id.ll_my_order_no_send:
         PageManager.openLiveOrderListPage(this.mContext, 1, 2);
         break;
      case R.id.ll_my_order_service:
         PageManager.openLiveOrderListPage(this.mContext, 1, 4);
      }

   }

   private void loadOrderCount() {
      // Requests the counts with the argument 1 and updates four badges. Each badge is hidden when
      // its count is zero and otherwise shown with the number; for example, waitPayNum 3 shows "3"
      // and 0 hides it. Only zero hides a badge, so any nonzero value, negative included, is
      // displayed.
      RequestManager.countOrdersNum(1, new SimpleHttpCallback<tggAliOrderInfoEntity>(this.mContext) {
         public void success(tggAliOrderInfoEntity entity) {
            super.success(entity);
            int waitPayNum = entity.getWaitPayNum();
            entity.getReceivedNum();
            int refundNum = entity.getRefundNum();
            int waitReceiveNum = entity.getWaitReceiveNum();
            int waitSendNum = entity.getWaitSendNum();
            if (waitPayNum == 0) {
               tggAnchorCenterActivity.this.my_order_no_pay_num.setVisibility(8);
            } else {
               tggAnchorCenterActivity.this.my_order_no_pay_num.setVisibility(0);
               // Concatenating with an empty string turns the int into text. Passing the int to
               // setText directly would be treated as a string resource id.
               tggAnchorCenterActivity.this.my_order_no_pay_num.setText("" + waitPayNum);
            }

            if (waitSendNum == 0) {
               tggAnchorCenterActivity.this.my_order_no_send_num.setVisibility(8);
            } else {
               tggAnchorCenterActivity.this.my_order_no_send_num.setVisibility(0);
               tggAnchorCenterActivity.this.my_order_no_send_num.setText("" + waitSendNum);
            }

            if (waitReceiveNum == 0) {
               tggAnchorCenterActivity.this.my_order_no_received_num.setVisibility(8);
            } else {
               tggAnchorCenterActivity.this.my_order_no_received_num.setVisibility(0);
               tggAnchorCenterActivity.this.my_order_no_received_num.setText("" + waitReceiveNum);
            }

            if (refundNum == 0) {
               tggAnchorCenterActivity.this.my_order_service_num.setVisibility(8);
            } else {
               tggAnchorCenterActivity.this.my_order_service_num.setVisibility(0);
               tggAnchorCenterActivity.this.my_order_service_num.setText("" + refundNum);
            }

         }

         // Failure only runs the base handling, so the badges keep whatever they showed before.
         public void error(int code, String msg) {
            super.error(code, msg);
         }
      });
   }

   private void checkLivePermission() {
      // The dialog is dismissed in both callbacks, so it closes whether the check succeeds or
      // fails.
      this.showProgressDialog();
      LivePermissionManager.checkUserStatus(this.mContext, false, new LivePermissionManager.UserStatusListener() {
         // The certStatus parameter shadows the field, and the field is not updated here. The next
         // tap on the start-live row therefore repeats this check unless loadAnchorInfo has run in
         // between.
         public void onSuccess(boolean isReal, boolean isSpread, int certStatus) {
            tggAnchorCenterActivity.this.dismissProgressDialog();
            if (certStatus == 3) {
               PageManager.openStartLivePage(tggAnchorCenterActivity.this.mContext);
            } else {
               // The confirm dialog's message asks the user to complete real-name certification
               // first. Its left button does nothing and its right button opens the certification
               // page.
               tggDialogManager.getInstance(tggAnchorCenterActivity.this.mContext).showConfirmDialog("", "请先实名认证", "", "确定", new tggDialogManager.OnClickListener() {
                  public void onLeftClick() {
                  }

                  public void onRightClick() {
                     PageManager.openAnchorAuthPage(tggAnchorCenterActivity.this.mContext);
                  }
               });
            }

         }

         public void onError(int type, String msg) {
            tggAnchorCenterActivity.this.dismissProgressDialog();
            ToastUtils.show(tggAnchorCenterActivity.this.mContext, msg);
         }
      });
   }

   /**
    * Fetches the anchor's center data and ends the pull-to-refresh spinner on success or failure.
    * On success it renders the data and chains into loadOrderCount, so the order badges are
    * refreshed only after anchor info has loaded.
    */
   private void loadAnchorInfo() {
      RequestManager.getAnchorUserCenterInfo(new SimpleHttpCallback<tggLiveUserCenterEntity>(this.mContext) {
         public void success(tggLiveUserCenterEntity entity) {
            super.success(entity);
            // The field becomes null once the binding's unbind has run, so this check avoids
            // touching a cleared view when a response arrives late.
            if (tggAnchorCenterActivity.this.refreshLayout != null) {
               tggAnchorCenterActivity.this.refreshLayout.finishRefresh();
            }

            tggLiveUserCenterEntity.AnchorInfo anchorInfo = entity.getAnchor_info();
            // A missing anchor_info is replaced with an empty AnchorInfo, so the following calls
            // render its defaults instead of throwing.
            if (anchorInfo == null) {
               anchorInfo = new tggLiveUserCenterEntity.AnchorInfo();
            }

            tggAnchorCenterActivity.this.tvId.setText(StringUtils.nullToEmpty("ID：" + anchorInfo.getNid()));
            tggAnchorCenterActivity.this.certStatus = anchorInfo.getCert_status();
            // Status 3 shows the success icon in place of the status text; every other status
            // hides the icon and shows the text.
            if (tggAnchorCenterActivity.this.certStatus == 3) {
               tggAnchorCenterActivity.this.iv_anchor_auth_success.setVisibility(View.VISIBLE);
               tggAnchorCenterActivity.this.tv_anchor_auth_state.setVisibility(View.GONE);
            } else {
               tggAnchorCenterActivity.this.iv_anchor_auth_success.setVisibility(View.GONE);
               tggAnchorCenterActivity.this.tv_anchor_auth_state.setVisibility(View.VISIBLE);
            }

            // Label chosen per status: 3 shows certified, 2 shows certification failed, 1 shows
            // under review, and any other value, including 0, shows a prompt to complete identity
            // details.
            if (tggAnchorCenterActivity.this.certStatus == 3) {
               tggAnchorCenterActivity.this.tv_anchor_auth_state.setText("已认证");
            } else if (tggAnchorCenterActivity.this.certStatus == 2) {
               tggAnchorCenterActivity.this.tv_anchor_auth_state.setText("认证失败");
            } else if (tggAnchorCenterActivity.this.certStatus == 1) {
               tggAnchorCenterActivity.this.tv_anchor_auth_state.setText("审核中");
            } else {
               tggAnchorCenterActivity.this.tv_anchor_auth_state.setText("补全身份");
            }

            // Money values go through formatMoney before display. Follow and fan counts are shown
            // as returned, with null turned into empty text.
            tggAnchorCenterActivity.this.anchor_money_month.setText(String2SpannableStringUtil.formatMoney(anchorInfo.getThis_month_estimate()));
            tggAnchorCenterActivity.this.anchor_money_last_month.setText(String2SpannableStringUtil.formatMoney(anchorInfo.getLast_month_settlement()));
            tggAnchorCenterActivity.this.anchor_money_usable.setText(String2SpannableStringUtil.formatMoney(anchorInfo.getToday_estimate()));
            tggAnchorCenterActivity.this.anchor_attention_num.setText(StringUtils.nullToEmpty(anchorInfo.getFollow_count()));
            tggAnchorCenterActivity.this.anchor_fans_num.setText(StringUtils.nullToEmpty(anchorInfo.getFans_count()));
            tggAnchorCenterActivity.this.loadOrderCount();
         }

         public void error(int code, String msg) {
            super.error(code, msg);
            // Ending the refresh on error too keeps the spinner from staying up after a failed
            // pull.
            if (tggAnchorCenterActivity.this.refreshLayout != null) {
               tggAnchorCenterActivity.this.refreshLayout.finishRefresh();
            }

         }
      });
   }

   protected void initData() {
   }

   /**
    * Calls the section hooks in order, one to five, at the end of initView.
    */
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
