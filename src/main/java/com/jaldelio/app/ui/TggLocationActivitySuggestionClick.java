/*
 * Handles a tap on a search suggestion by storing its address and coordinates as the user's
 * location, posting a tggCheckedLocation event and closing the location screen, the same outcome
 * as confirming on the map.
 */
package com.jaldelio.app.ui;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.commonlib.entity.eventbus.tggCheckedLocation;
import com.commonlib.manager.tggEventBusManager;
import com.jaldelio.app.AppConstants;
import com.jaldelio.app.ui.location.adapter.tggLocationResultAdapter;

class TggLocationActivitySuggestionClick implements tggLocationResultAdapter.OnItemClickListener {
    tggLocationActivity activity;

    @Override
    public void onItemClick(SuggestionResult.SuggestionInfo info) {
        // Suggestions without a point are ignored and the screen stays open.
        if (info.getPt() == null) {
            return;
        }
        // No city code is taken from a suggestion, so any earlier code is cleared.
        AppConstants.UserLocation.cityCode =  "";
        AppConstants.UserLocation.address =  info.getAddress();
        AppConstants.UserLocation.longitude = info.getPt().longitude;
        AppConstants.UserLocation.latitude = info.getPt().latitude;
        tggEventBusManager.getInstance().post(new tggCheckedLocation(true));
        activity.finish();
    }
}
