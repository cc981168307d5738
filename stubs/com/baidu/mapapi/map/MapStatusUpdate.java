package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for the Baidu map SDK's MapStatusUpdate (no map service here): a change of centre and/or zoom. */
public class MapStatusUpdate {
    private static final float MIN_ZOOM = 4f;
    private static final float MAX_ZOOM = 21f;

    private final MapStatus status;
    private final LatLng target;
    private final float zoomBy;

    MapStatusUpdate(MapStatus status, LatLng target, float zoomBy) {
        this.status = status;
        this.target = target;
        this.zoomBy = zoomBy;
    }

    MapStatus applyTo(MapStatus current) {
        if (status != null) {
            return status;
        }
        LatLng newTarget = target != null ? target : current.target;
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, current.zoom + zoomBy));
        return new MapStatus(newTarget, zoom);
    }
}
