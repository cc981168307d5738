/*
 * Turns each edit in the location search box into a suggestion query: it trims the text, takes the
 * activity's city or a fixed default city, and asks the activity's SuggestionSearch for matches.
 */
package com.jaldelio.app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.baidu.mapapi.search.sug.SuggestionSearchOption;

class TggLocationActivityKeywordWatcher implements TextWatcher {
    tggLocationActivity activity;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword =s.toString().trim();
        String city = activity.city;
        if (TextUtils.isEmpty(city)) {
            city = "郑州";
        }
        activity.suggestionSearch.requestSuggestion(new SuggestionSearchOption().city(city).keyword(keyword));
    }
}
