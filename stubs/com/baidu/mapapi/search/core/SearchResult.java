package com.baidu.mapapi.search.core;

/** Stand-in for the Baidu search SDK's SearchResult (no search service here): the result's error state. */
public class SearchResult {
    /**
     * Only three error codes here; the Baidu SDK's ERRORNO has many more, so results can only
     * carry these three.
     */
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        NETWORK_ERROR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
