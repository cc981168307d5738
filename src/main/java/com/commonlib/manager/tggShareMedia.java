/*
 * Share destinations as plain constants with no fields or behaviour.
 */
package com.commonlib.manager;

/** Where a share goes. */
public enum tggShareMedia {
    WEIXIN_FRIENDS,
    WEIXIN_MOMENTS,
    QQ,
    QQZONE,
    SYSTEM_OS,
    SHARE_MINI,
    OPEN_WX,
    COPY_TEXT,
    SAVE_LOCAL
}
