/*
 * Binds the views of the share screen to fields of a tggCommodityShareActivity and routes their
 * clicks to that activity. The constructor looks up each view by id in the given source view,
 * casts it where the field has a specific type, and stores it on the target. Each of the eight
 * clickable views gets a debounced listener that forwards the view to target.onViewClicked, which
 * tells the clicks apart by the view. Those eight views are also kept in this object so that
 * unbind, which may run only once after construction, can detach their listeners and clear every
 * reference.
 */
package com.jaldelio.app.ui.homePage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.RoundGradientTextView2;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

public class tggCommodityShareActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets this to null to mark the bindings as cleared.
   */
  private tggCommodityShareActivity target;

  /**
   * Kept apart from the target's fields because five clickable views (weixin, weixin circle, QQ,
   * QQZone, copy text) have no field on the target, and unbind still has to remove their
   * listeners.
   */
  private View viewShareCopywritingCopy;

  private View viewPopShareSave;

  private View viewPopAllSelect;

  private View viewPopShareWeixin;

  private View viewPopShareWeixinCircle;

  private View viewPopShareQQ;

  private View viewPopShareQQZone;

  private View viewPopShareCopyText;

  /**
   * Must run on the main thread; a required lookup throws if the id is not in source, and the
   * quoted description names the field or method in that error.
   */
  @UiThread
  public tggCommodityShareActivity_ViewBinding(final tggCommodityShareActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs a click listener, so one instance serves both the cast field
    // and the listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
    target.tv_share_copywriting = Utils.findRequiredViewAsType(source, R.id.tv_share_copywriting, "field 'tv_share_copywriting'", EditText.class);
    target.pic_recyclerView = Utils.findRequiredViewAsType(source, R.id.commodity_share_pic_recyclerView, "field 'pic_recyclerView'", RecyclerView.class);
    target.tvGetCommission = Utils.findRequiredViewAsType(source, R.id.tv_get_commission, "field 'tvGetCommission'", TextView.class);
    // Looked up first as a plain View, then cast, so the description can mention both the field
    // and the click method.
    view = Utils.findRequiredView(source, R.id.tv_share_copywriting_copy, "field 'tvShareCopywritingCopy' and method 'onViewClicked'");
    target.tvShareCopywritingCopy = Utils.castView(view, R.id.tv_share_copywriting_copy, "field 'tvShareCopywritingCopy'", RoundGradientTextView2.class);
    viewShareCopywritingCopy = view;
    // The debouncing listener drops clicks that come in quick succession, so one tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_share_save, "field 'pop_share_save' and method 'onViewClicked'");
    target.pop_share_save = Utils.castView(view, R.id.pop_share_save, "field 'pop_share_save'", RoundGradientTextView2.class);
    viewPopShareSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.share_goods_award_hint_1 = Utils.findRequiredViewAsType(source, R.id.share_goods_award_hint_1, "field 'share_goods_award_hint_1'", TextView.class);
    target.share_goods_award_hint_2 = Utils.findRequiredViewAsType(source, R.id.share_goods_award_hint_2, "field 'share_goods_award_hint_2'", TextView.class);
    target.tv_pic_select_num = Utils.findRequiredViewAsType(source, R.id.tv_pic_select_num, "field 'tv_pic_select_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pop_all_select, "field 'popAllSelect' and method 'onViewClicked'");
    target.popAllSelect = Utils.castView(view, R.id.pop_all_select, "field 'popAllSelect'", RoundGradientTextView2.class);
    viewPopAllSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerViewBtn = Utils.findRequiredViewAsType(source, R.id.recycler_view_btn, "field 'recyclerViewBtn'", RecyclerView.class);
    // Stored as a plain View with no cast and no click listener.
    target.share_mini_program = Utils.findRequiredView(source, R.id.share_mini_program, "field 'share_mini_program'");
    // The next five views are bound only for clicks; the target has no field for them, so only
    // this object holds them.
    view = Utils.findRequiredView(source, R.id.pop_share_weixin, "method 'onViewClicked'");
    viewPopShareWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_share_weixin_circle, "method 'onViewClicked'");
    viewPopShareWeixinCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_share_QQ, "method 'onViewClicked'");
    viewPopShareQQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_share_QQZone, "method 'onViewClicked'");
    viewPopShareQQZone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_share_copy_text, "method 'onViewClicked'");
    viewPopShareCopyText = view;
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
    // Copied to a local first because the field is cleared right away, which makes a second call
    // fail at the null check.
    tggCommodityShareActivity target = this.target;
    // A second unbind call throws here instead of acting on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields lets the views be released along with the activity's layout.
    target.titleBar = null;
    target.tv_share_copywriting = null;
    target.pic_recyclerView = null;
    target.tvGetCommission = null;
    target.tvShareCopywritingCopy = null;
    target.pop_share_save = null;
    target.share_goods_award_hint_1 = null;
    target.share_goods_award_hint_2 = null;
    target.tv_pic_select_num = null;
    target.popAllSelect = null;
    target.recyclerViewBtn = null;
    target.share_mini_program = null;

    // Removing each listener breaks the link from the view to the anonymous listener that holds
    // the target.
    viewShareCopywritingCopy.setOnClickListener(null);
    viewShareCopywritingCopy = null;
    viewPopShareSave.setOnClickListener(null);
    viewPopShareSave = null;
    viewPopAllSelect.setOnClickListener(null);
    viewPopAllSelect = null;
    viewPopShareWeixin.setOnClickListener(null);
    viewPopShareWeixin = null;
    viewPopShareWeixinCircle.setOnClickListener(null);
    viewPopShareWeixinCircle = null;
    viewPopShareQQ.setOnClickListener(null);
    viewPopShareQQ = null;
    viewPopShareQQZone.setOnClickListener(null);
    viewPopShareQQZone = null;
    viewPopShareCopyText.setOnClickListener(null);
    viewPopShareCopyText = null;
  }
}
