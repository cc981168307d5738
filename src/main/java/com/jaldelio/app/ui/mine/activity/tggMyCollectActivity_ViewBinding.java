/*
 * Binds the favourites screen's views into the activity's fields, routes clicks on seven of them
 * to its single onViewClicked handler, and undoes both in unbind. The constructor needs the layout
 * already under source, because every lookup is required: a missing id, or a widget of another
 * class at that id, throws IllegalStateException during binding. The private view fields keep each
 * clicked view so unbind can detach its listener, including the two back buttons that have no
 * field in the activity. After unbind the binding holds no target and refuses a second call.
 */
package com.jaldelio.app.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.jaldelio.app.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class tggMyCollectActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind; a null here is how a second unbind call is detected.
     */
    private tggMyCollectActivity target;

    /**
     * Views that received a click listener, kept only so unbind can remove it; each is set when
     * its listener is attached and nulled right after the listener is removed.
     */
    private View viewViewSelectAll;
    private View viewTvManager;
    private View viewCollectDelBt;
    private View viewIvSearch;
    private View viewIvBack;
    private View viewIvBack2;
    private View viewTvSearchCancel;

    @UiThread
    public tggMyCollectActivity_ViewBinding(final tggMyCollectActivity target, View source) {
        this.target = target;

        // One working reference reused for each clickable view, so the same instance can be cast
        // into the activity field and also remembered for unbind.
        View view;
        // Plain views are found and cast in one call; the quoted text only names the member in the
        // exception message when the id is absent or holds another class.
        target.tvAllText = Utils.findRequiredViewAsType(source, R.id.tv_all_text, "field 'tvAllText'", TextView.class);
        target.myRecycler = Utils.findRequiredViewAsType(source, R.id.collect_list, "field 'myRecycler'", SwipeRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ShipRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.viewTitleBar = Utils.findRequiredView(source, R.id.view_title_bar, "field 'viewTitleBar'");
        target.viewSearchBar = Utils.findRequiredView(source, R.id.view_search_bar, "field 'viewSearchBar'");
        target.etCenterSearch = Utils.findRequiredViewAsType(source, R.id.et_center_search, "field 'etCenterSearch'", EditText.class);
        // Clickable views take two steps: find once, then cast that same instance into the field,
        // so the field and the listener refer to one object.
        view = Utils.findRequiredView(source, R.id.view_select_all, "field 'checkboxAll' and method 'onViewClicked'");
        target.checkboxAll = Utils.castView(view, R.id.view_select_all, "field 'checkboxAll'", ImageView.class);
        viewViewSelectAll = view;
        // Every listener forwards the tapped view to the same onViewClicked, so the activity must
        // tell the buttons apart by the view it receives, such as by its id; the debouncing base
        // class ignores repeat clicks that come in too quickly after one another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onViewClicked'");
        target.tvManager = Utils.castView(view, R.id.tv_manager, "field 'tvManager'", TextView.class);
        viewTvManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect_del_bt, "field 'manage_del_layout' and method 'onViewClicked'");
        target.manage_del_layout = Utils.castView(view, R.id.collect_del_bt, "field 'manage_del_layout'", LinearLayout.class);
        viewCollectDelBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        viewIvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Both back buttons are bound for clicks only, with no field in the activity, so unbind
        // reaches them solely through viewIvBack and viewIvBack2.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back2, "method 'onViewClicked'");
        viewIvBack2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onViewClicked'");
        target.tvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
        viewTvSearchCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Call at most once, on the UI thread, when the views are no longer needed; a second call
     * throws because target has already been set to null.
     */
    @Override
    @CallSuper
    public void unbind() {
        tggMyCollectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target before the rest of the work means a repeated unbind is refused even
        // if a later step fails part way.
        this.target = null;

        // Clearing the activity's fields lets the views be collected while the activity object
        // lives on; code that touches these fields afterwards sees null.
        target.tvManager = null;
        target.checkboxAll = null;
        target.tvAllText = null;
        target.myRecycler = null;
        target.refreshLayout = null;
        target.emptyView = null;
        target.manage_del_layout = null;
        target.viewTitleBar = null;
        target.viewSearchBar = null;
        target.ivSearch = null;
        target.tvSearchCancel = null;
        target.etCenterSearch = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the activity and would otherwise keep it reachable from the view.
        viewViewSelectAll.setOnClickListener(null);
        viewViewSelectAll = null;
        viewTvManager.setOnClickListener(null);
        viewTvManager = null;
        viewCollectDelBt.setOnClickListener(null);
        viewCollectDelBt = null;
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvBack2.setOnClickListener(null);
        viewIvBack2 = null;
        viewTvSearchCancel.setOnClickListener(null);
        viewTvSearchCancel = null;
    }
}
