package com.hjy.moduletencentad;

/** Stand-in for the maker's ad module's ad networks (no ad SDK here: the configured type is always NONE). */
public enum AD_TYPE {
    NONE,
    PANGOLIN,
    TENCENT
}
