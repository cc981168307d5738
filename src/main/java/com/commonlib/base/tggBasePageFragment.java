/*
 * Builds a fragment page in a fixed order and loads its data lazily. onAttach keeps the context,
 * then onCreateView inflates the layout, binds the views and runs initView(view) followed by
 * initData(). lazyInitData() then runs once per created view, at the first moment the page is
 * resumed, visible to the user and not hidden. That moment is checked from onResume,
 * setUserVisibleHint and onHiddenChanged. The progress dialog calls go to the host activity's
 * dialog.
 */
package com.commonlib.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the app's page fragments: inflates getLayoutId(), binds the views, then initView(view) and
 * initData(); lazyInitData() runs once, the first time the page is shown to the user.
 */
public abstract class tggBasePageFragment extends Fragment {

    public Context mContext;
    /** Set by a page that wants the progress dialog on its next first-page load. */
    protected boolean needShowLoading;
    /**
     * True once lazyInitData has run for the current view.
     */
    private boolean lazyDataLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Reset for each new view, so a fragment whose view is rebuilt, for example on return from
        // the back stack, loads its lazy data again.
        lazyDataLoaded = false;
        initView(view);
        initData();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void lazyInitData();

    @Override
    public void onResume() {
        super.onResume();
        loadLazyDataIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a pager the hint can arrive before the fragment is resumed; in that case onResume
        // does the loading, so this path covers a page that becomes visible while already resumed.
        if (isVisibleToUser && isResumed()) {
            loadLazyDataIfShown();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Same rule for fragments switched by show/hide: a hidden page waits until it is shown and
        // resumed.
        if (!hidden && isResumed()) {
            loadLazyDataIfShown();
        }
    }

    private void loadLazyDataIfShown() {
        // All four conditions must hold; an off-screen pager page, for example, has a false hint
        // and waits. The flag is set before the call, so a call made again from inside
        // lazyInitData cannot load twice.
        if (!lazyDataLoaded && getView() != null && getUserVisibleHint() && !isHidden()) {
            lazyDataLoaded = true;
            lazyInitData();
        }
    }

    public void showProgressDialog() {
        // Does nothing when the host is not a tggBaseAbActivity or the fragment is detached,
        // because a null activity fails instanceof.
        if (getActivity() instanceof tggBaseAbActivity) {
            ((tggBaseAbActivity) getActivity()).showProgressDialog();
        }
    }

    public void dismissProgressDialog() {
        if (getActivity() instanceof tggBaseAbActivity) {
            ((tggBaseAbActivity) getActivity()).dismissProgressDialog();
        }
    }
}
