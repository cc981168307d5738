/*
 * Holds one invite code string, read-only and null until filled.
 */
package com.jaldelio.app.entity.zongdai;

import com.commonlib.entity.BaseEntity;

public class tggAgentFansInfoEntity extends BaseEntity {

    private String invite_code;

    public String getInvite_code() {
        return invite_code;
    }
}
