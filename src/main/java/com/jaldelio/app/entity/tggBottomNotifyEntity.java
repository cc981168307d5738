/*
 * Pairs a route object, fixed at construction, with text content that may be set later through
 * setContent.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.common.tggRouteInfoBean;

public class tggBottomNotifyEntity {
    private String content;
    private tggRouteInfoBean routeInfoBean;

    public tggBottomNotifyEntity(tggRouteInfoBean routeInfoBean) {
        this.routeInfoBean = routeInfoBean;
    }

    @Override
    public String toString() {
        // Returns empty text instead of null when content is unset, so displaying this object
        // shows nothing rather than "null".
        return content == null ? "" : content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public tggRouteInfoBean getRouteInfoBean() {
        return routeInfoBean;
    }
}
