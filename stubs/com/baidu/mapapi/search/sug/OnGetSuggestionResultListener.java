package com.baidu.mapapi.search.sug;

/** Stand-in for the Baidu search SDK's suggestion listener (no search service here); see SuggestionSearch. */
public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
