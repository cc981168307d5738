/*
 * Callback that receives a share media target together with the list of permission names to
 * request for it.
 */
package com.jaldelio.app.ui;

import com.commonlib.manager.tggShareMedia;

import java.util.List;

public interface tggOnSharePermissionListener {
    void onRequestPermission(tggShareMedia tggShareMedia, List<String> permissions);
}
