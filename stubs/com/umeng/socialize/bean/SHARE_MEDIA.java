package com.umeng.socialize.bean;

/** Stand-in for Umeng share's platform list (no Umeng share / WeChat here). */
public enum SHARE_MEDIA {
    WEIXIN
}
