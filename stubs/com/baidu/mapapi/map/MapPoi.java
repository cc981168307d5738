package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's MapPoi (no map service here; no POI is ever tapped). */
public class MapPoi {
}
