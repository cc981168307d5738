package com.jaldelio.app.ui.newHomePage;

import android.content.Context;

import androidx.annotation.NonNull;

import com.commonlib.base.tggBasePageFragment;

/**
 * Base of the new home page's bottom category feeds (tggHomePageSubFragment): the scroll back to the top that the
 * home tab asks of every feed before it expands its header.
 */
public abstract class tggBaseHomePageBottomFragment extends tggBasePageFragment {

    protected Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /** Scrolls the feed back to its top; false while it is refreshing or loading. */
    abstract boolean tryScrollToTop();
}
