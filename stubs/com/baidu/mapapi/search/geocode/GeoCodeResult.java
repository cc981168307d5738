package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for the Baidu search SDK's GeoCodeResult (no search service here; forward geocoding is never asked). */
public class GeoCodeResult extends SearchResult {
}
