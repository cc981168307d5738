/*
 * Connects the fragment's four view fields to views found by id in its root view and routes taps
 * on the back-to-top view to onViewClicked through a debouncing listener. unbind reverses this by
 * clearing those fields and the click listener. Each lookup is required, so a layout lacking any
 * of the four ids fails at bind time instead of leaving a null field.
 */
package com.jaldelio.app.ui.material.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.jaldelio.app.R;

public class tggHomeMateriaTypelFragment_ViewBinding implements Unbinder {
    private tggHomeMateriaTypelFragment target;

    /**
     * Holds the back-to-top view so unbind can remove its click listener.
     */
    private View source;

    /**
     * 绑定视图到对应的 Fragment 中的视图
     *
     * @param target Fragment 的实例
     * @param source Fragment 关联的根视图
     */
    @UiThread
    public tggHomeMateriaTypelFragment_ViewBinding(final tggHomeMateriaTypelFragment target, View source) {
        this.target = target;

        // 绑定下拉刷新布局
        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.shiplist_refreshLayout, "field 'refreshLayout'",
                ShipRefreshLayout.class);

        // 绑定返回顶部视图
        view = Utils.findRequiredView(source, R.id.go_back_top, "field 'go_back_top' and method 'onViewClicked'");
        target.go_back_top = view;
        this.source = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // 绑定 RecyclerView 视图
        target.myRecycler = Utils.findRequiredViewAsType(source, R.id.meterial_type_recycleView, "field 'myRecycler'",
                RecyclerView.class);

        // 绑定页面加载视图
        target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'",
                EmptyView.class);
    }

    /**
     * 解除绑定，释放资源
     */
    @Override
    @CallSuper
    public void unbind() {
        tggHomeMateriaTypelFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call throw.
        this.target = null;

        // 解除绑定的视图
        target.refreshLayout = null;
        target.go_back_top = null;
        target.myRecycler = null;
        target.pageLoading = null;

        // 解除绑定返回顶部视图的点击监听
        this.source.setOnClickListener(null);
        this.source = null;
    }
}
