package com.commonlib.widget.barrageview;

/** One barrage message: the sender's avatar url and the text. */
public class BarrageBean {

    private String avatar;
    private String msg;

    public BarrageBean(String avatar, String msg) {
        this.avatar = avatar;
        this.msg = msg;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMsg() {
        return msg;
    }
}
