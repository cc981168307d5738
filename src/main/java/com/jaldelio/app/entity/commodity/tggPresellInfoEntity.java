/*
 * Describes a presale offer: a flag, an image, a discount, a deposit, a text colour and two time
 * windows (main and tail). It is built either empty or all at once by the nine-argument
 * constructor. There are no setters, so its values cannot change through this class after
 * construction.
 */
package com.jaldelio.app.entity.commodity;

import com.commonlib.entity.BaseEntity;

public class tggPresellInfoEntity extends BaseEntity {
    /**
     * This is an int, so an entity built by the no-argument constructor reads 0 here, while all
     * the string fields read null.
     */
    private int is_presale;
    private String presale_image;
    private String presale_discount_fee;
    private String presale_tail_end_time;
    private String presale_tail_start_time;
    private String presale_end_time;
    private String presale_start_time;
    /**
     * The deposit, the discount and the four times are stored as text, with no format checked.
     */
    private String presale_deposit;
    private String presale_text_color;

    public tggPresellInfoEntity() {
    }

    /**
     * The parameter order is tail end before tail start, and end before start. Because all four
     * are Strings, passing a pair in start-then-end order swaps them without any error.
     */
    public tggPresellInfoEntity(int is_presale, String presale_image, String presale_discount_fee, String presale_tail_end_time,
                                String presale_tail_start_time, String presale_end_time, String presale_start_time,
                                String presale_deposit, String presale_text_color) {
        this.is_presale = is_presale;
        this.presale_image = presale_image;
        this.presale_discount_fee = presale_discount_fee;
        this.presale_tail_end_time = presale_tail_end_time;
        this.presale_tail_start_time = presale_tail_start_time;
        this.presale_end_time = presale_end_time;
        this.presale_start_time = presale_start_time;
        this.presale_deposit = presale_deposit;
        this.presale_text_color = presale_text_color;
    }

    public int getIs_presale() {
        return is_presale;
    }

    public String getPresale_image() {
        return presale_image;
    }

    public String getPresale_discount_fee() {
        return presale_discount_fee;
    }

    public String getPresale_tail_end_time() {
        return presale_tail_end_time;
    }

    public String getPresale_tail_start_time() {
        return presale_tail_start_time;
    }

    public String getPresale_end_time() {
        return presale_end_time;
    }

    public String getPresale_start_time() {
        return presale_start_time;
    }

    public String getPresale_deposit() {
        return presale_deposit;
    }

    public String getPresale_text_color() {
        return presale_text_color;
    }
}
