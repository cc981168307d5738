/*
 * Hosts the shared base list layout and binds its recycleView and refreshLayout fields through
 * ButterKnife. The binding is created in onCreateView, once the base class has produced the view,
 * and released in onDestroyView. initView runs initViews' steps in a fixed order.
 */
package com.jaldelio.app.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.commonlib.base.tggBasePageFragment;
import com.commonlib.widget.ShipRefreshLayout;
import com.jaldelio.app.R;

public class tggMsgSystemFragment extends tggBasePageFragment {
    /**
     * This holds the ButterKnife binding from onCreateView. onDestroyView uses it, so it is
     * non-null only while a view exists.
     */
    Unbinder unbinder;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    ShipRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.tgginclude_base_list;
    }

    @Override
    protected void initView(View view) {
        initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding must follow the base onCreateView, because the ids are looked up in the view it
        // returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding nulls the bound fields once the view is destroyed. Calling it a second time on
        // the same binding throws.
        unbinder.unbind();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyInitData() {

    }


    private void initViews() {

        initStep1();
        initStep2();
        initStep3();
        initStep4();
        initStep5();
    }


    private void initStep1() {

    }

    private void initStep2() {

    }

    private void initStep3() {

    }

    private void initStep4() {

    }

    private void initStep5() {

    }
}
