/*
 * Holds one person in a sleep invite list: an id, an avatar, a nickname and a mine flag, each with
 * a plain getter and setter that checks nothing.
 */
package com.jaldelio.app.entity.activities;

public class tggSleepInviteEntity {
    private String id;
    private String avatar;
    private String nickname;
    private boolean mine;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Defaults to false, so an entry marks itself as the user's own only after setMine(true) or a
     * true value is put in the field.
     */
    public boolean isMine() {
        return mine;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }
}
