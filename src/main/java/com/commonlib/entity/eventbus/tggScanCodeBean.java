/*
 * Carries a scanned content string and a defaultDeal flag, both exposed read-only through two
 * getters.
 */
package com.commonlib.entity.eventbus;

import java.io.Serializable;

public class tggScanCodeBean implements Serializable {

    private String content;
    private boolean defaultDeal;

    public String getContent() {
        return content;
    }

    public boolean isDefaultDeal() {
        return defaultDeal;
    }
}
