/*
 * Click handler for the title-bar action that shows or hides the search panel of
 * tggLocationActivity, keeping the title, action label, focus and soft keyboard in step with the
 * new state.
 */
package com.jaldelio.app.ui;

import android.view.View;

import com.commonlib.util.KeyboardUtils;

class TggLocationActivitySearchToggle implements View.OnClickListener {
    tggLocationActivity activity;

    @Override
    public void onClick(View v) {
        // The new state is the opposite of the current one, so clicks alternate; an INVISIBLE
        // panel counts as not visible and becomes VISIBLE.
        int visibility = activity.location_search_layout.getVisibility() ==  View.VISIBLE
                ? View.GONE : View.VISIBLE;
        activity.location_search_layout.setVisibility(visibility);
        if (visibility == View.VISIBLE){
            activity.titleBar.setTitle("搜索");
            activity.titleBar.setActionText("关闭搜索");
            activity.location_et_search.requestFocus(activity.location_et_search.getText().length());
            KeyboardUtils.showSoftInput(activity.location_et_search);
        } else {
            activity.titleBar.setTitle("定位");
            activity.titleBar.setActionText("搜索");
            activity.location_et_search.clearFocus();
            KeyboardUtils.hideSoftInput(activity.location_et_search);
        }
    }
}
