/*
 * Receives suggestion results and replaces the result adapter's list with them; the adapter must
 * be assigned before the first result arrives, and a null result list leaves the current entries
 * shown.
 */
package com.jaldelio.app.ui;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.jaldelio.app.ui.location.adapter.tggLocationResultAdapter;

import java.util.List;

class TggLocationActivitySuggestionResultListener implements OnGetSuggestionResultListener {
    tggLocationResultAdapter adapter;

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        List<SuggestionResult.SuggestionInfo> datas = suggestionResult.getAllSuggestions();
        if(datas != null) {
            adapter.setDataList(datas);
        }
    }
}
