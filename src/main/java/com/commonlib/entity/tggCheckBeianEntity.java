/*
 * Holds an int need_beian, which reads 0 when absent, and a tb_nickname string, both read-only.
 */
package com.commonlib.entity;

public class tggCheckBeianEntity extends BaseEntity {

    private int need_beian;
    private String tb_nickname;

    public int getNeed_beian() {
        return need_beian;
    }

    public String getTb_nickname() {
        return tb_nickname;
    }
}
