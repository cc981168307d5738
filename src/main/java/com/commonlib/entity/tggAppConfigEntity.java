/*
 * Holds an app configuration: an Appcfg block of display and feature settings, a Cfg block of
 * account-page switches, a list of Index modules and a hash string. Every field is read through
 * getters only, and no method here writes any of them. Absent int fields read as 0, and absent
 * strings and lists read as null. Each Index entry extends tggBaseModuleEntity, so it also carries
 * a view type that a multi-type list adapter reads through getItemType.
 */
package com.commonlib.entity;

import com.commonlib.entity.common.tggRouteInfoBean;

import java.io.Serializable;
import java.util.List;

public class tggAppConfigEntity extends BaseEntity {

    /**
     * Null when absent, so callers check it before reading any setting from it.
     */
    private Appcfg appcfg;
    /**
     * The modules are held in list order; nothing here sorts or filters them.
     */
    private List<tggAppConfigEntity.Index> index;
    /**
     * Kept as a plain string beside the blocks; nothing in this class computes or checks it.
     */
    private String hash;
    private Cfg cfg;

    public Appcfg getAppcfg() {
        return appcfg;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in later calls.
     */
    public List<tggAppConfigEntity.Index> getIndex() {
        return index;
    }

    public String getHash() {
        return hash;
    }

    public Cfg getCfg() {
        return cfg;
    }

    /** Switches of the account pages. */
    public static class Cfg implements Serializable {

        /** 0: the settings page offers the pay password. */
        private int alipay_pwd_switch;

        /**
         * Because the field is an int, an absent value also reads as 0, which matches the case the
         * existing note describes.
         */
        public int getAlipay_pwd_switch() {
            return alipay_pwd_switch;
        }
    }

    /**
     * A flat block of settings in which switch-like fields mix ints and strings, so callers must
     * compare with the matching type. An int field compares with ==, while a String field needs
     * equals, and a check like "1".equals(team_contact_switch) is false for null as well as for
     * any other text.
     */
    public static class Appcfg implements Serializable {

        /**
         * Absent ints read as 0, so here 0 cannot be told apart from a missing key.
         */
        private int activity_type;
        private String name;
        /**
         * Colors are kept as raw strings; parsing them into color values is left to the reader,
         * which must handle null.
         */
        private String template_color_start;
        private String template_color_end;
        private int float_advert_type;
        /**
         * fans_one_diy, fans_two_diy and fans_more_diy form one group of three strings, each read
         * separately.
         */
        private String fans_one_diy;
        private String team_contact_switch;
        private int team_fans_profit_on;
        private String team_disname;
        private String fans_two_diy;
        private String fans_more_diy;
        private String withdraw_content;
        private String exchange_btn_name;
        private int detail_style;
        private String exchange_switch;
        private int app_login_mode;
        private int mobile_reg_switch;
        private int area_type;
        private int detail_barrage;
        private int goodsinfo_function_fans_switch;
        private String template_color_ci;
        private String app_logo_image;
        private String app_desc;
        private String fan_price_text;
        private int goodsinfo_function_menu_switch;
        private int goodsinfo_his_price_switch;
        private String header_bg_color;
        private String ios_audit_content;
        private int is_category;
        private String search_box_words;
        private String tmp_bg_img;
        private int goodsinfo_pdd_type;
        /**
         * The six *_share_diy strings here and the six *_goods_share_diy strings below pair up
         * under the same six prefixes: jd, kaola, pdd, sn, taobao and vip.
         */
        private String jd_share_diy;
        private String kaola_share_diy;
        private String pdd_share_diy;
        private String sn_share_diy;
        private String taobao_share_diy;
        private String vip_share_diy;
        /**
         * Start and end values, as with the template colors, come as two separate fields, so a
         * reader using both must handle either one being null.
         */
        private String goodsinfo_buy_bg_color;
        private String goodsinfo_buy_bg_end_color;
        private String goodsinfo_buy_btn_money;
        private String goodsinfo_buy_btn_text;
        /**
         * The popup fields are four strings, its switch included, so an unset popup reads as four
         * nulls.
         */
        private String goodsinfo_popup_desc;
        private String goodsinfo_popup_icon;
        private String goodsinfo_popup_switch;
        private String goodsinfo_popup_title;
        private String goodsinfo_share_bg_color;
        private String goodsinfo_share_bg_end_color;
        private String goodsinfo_share_btn_text;
        private String goodsinfo_title_switch;
        private String item_opentype;
        /**
         * Counterparts of the *_share_diy fields above; a reader choosing between the two sets has
         * to know that each can be null independently.
         */
        private String jd_goods_share_diy;
        private String kaola_goods_share_diy;
        private String pdd_goods_share_diy;
        private String sn_goods_share_diy;
        private String taobao_comment;
        private String taobao_goods_share_diy;
        private String vip_goods_share_diy;
        /**
         * Unlike goodsinfo_popup_switch and goodsinfo_title_switch, this switch is an int.
         */
        private int goods_detail_switch;

        public int getActivity_type() {
            return activity_type;
        }

        public String getName() {
            return name;
        }

        public String getTemplate_color_start() {
            return template_color_start;
        }

        public String getTemplate_color_end() {
            return template_color_end;
        }

        public int getFloat_advert_type() {
            return float_advert_type;
        }

        public String getFans_one_diy() {
            return fans_one_diy;
        }

        public String getTeam_contact_switch() {
            return team_contact_switch;
        }

        public int getTeam_fans_profit_on() {
            return team_fans_profit_on;
        }

        public String getTeam_disname() {
            return team_disname;
        }

        public String getFans_two_diy() {
            return fans_two_diy;
        }

        public String getFans_more_diy() {
            return fans_more_diy;
        }

        public String getWithdraw_content() {
            return withdraw_content;
        }

        public String getExchange_btn_name() {
            return exchange_btn_name;
        }

        public int getDetail_style() {
            return detail_style;
        }

        public String getExchange_switch() {
            return exchange_switch;
        }

        public int getApp_login_mode() {
            return app_login_mode;
        }

        public int getMobile_reg_switch() {
            return mobile_reg_switch;
        }

        public int getArea_type() {
            return area_type;
        }

        public int getDetail_barrage() {
            return detail_barrage;
        }

        public int getGoodsinfo_function_fans_switch() {
            return goodsinfo_function_fans_switch;
        }

        public String getTemplate_color_ci() {
            return template_color_ci;
        }

        public String getApp_logo_image() {
            return app_logo_image;
        }

        public String getApp_desc() {
            return app_desc;
        }

        public String getFan_price_text() {
            return fan_price_text;
        }

        public int getGoodsinfo_function_menu_switch() {
            return goodsinfo_function_menu_switch;
        }

        public int getGoodsinfo_his_price_switch() {
            return goodsinfo_his_price_switch;
        }

        public String getHeader_bg_color() {
            return header_bg_color;
        }

        public String getIos_audit_content() {
            return ios_audit_content;
        }

        public int getIs_category() {
            return is_category;
        }

        public String getSearch_box_words() {
            return search_box_words;
        }

        public String getTmp_bg_img() {
            return tmp_bg_img;
        }

        public int getGoodsinfo_pdd_type() {
            return goodsinfo_pdd_type;
        }

        public String getJd_share_diy() {
            return jd_share_diy;
        }

        public String getKaola_share_diy() {
            return kaola_share_diy;
        }

        public String getPdd_share_diy() {
            return pdd_share_diy;
        }

        public String getSn_share_diy() {
            return sn_share_diy;
        }

        public String getTaobao_share_diy() {
            return taobao_share_diy;
        }

        public String getVip_share_diy() {
            return vip_share_diy;
        }

        public String getGoodsinfo_buy_bg_color() {
            return goodsinfo_buy_bg_color;
        }

        public String getGoodsinfo_buy_bg_end_color() {
            return goodsinfo_buy_bg_end_color;
        }

        public String getGoodsinfo_buy_btn_money() {
            return goodsinfo_buy_btn_money;
        }

        public String getGoodsinfo_buy_btn_text() {
            return goodsinfo_buy_btn_text;
        }

        public String getGoodsinfo_popup_desc() {
            return goodsinfo_popup_desc;
        }

        public String getGoodsinfo_popup_icon() {
            return goodsinfo_popup_icon;
        }

        public String getGoodsinfo_popup_switch() {
            return goodsinfo_popup_switch;
        }

        public String getGoodsinfo_popup_title() {
            return goodsinfo_popup_title;
        }

        public String getGoodsinfo_share_bg_color() {
            return goodsinfo_share_bg_color;
        }

        public String getGoodsinfo_share_bg_end_color() {
            return goodsinfo_share_bg_end_color;
        }

        public String getGoodsinfo_share_btn_text() {
            return goodsinfo_share_btn_text;
        }

        public String getGoodsinfo_title_switch() {
            return goodsinfo_title_switch;
        }

        public String getItem_opentype() {
            return item_opentype;
        }

        public String getJd_goods_share_diy() {
            return jd_goods_share_diy;
        }

        public String getKaola_goods_share_diy() {
            return kaola_goods_share_diy;
        }

        public String getPdd_goods_share_diy() {
            return pdd_goods_share_diy;
        }

        public String getSn_goods_share_diy() {
            return sn_goods_share_diy;
        }

        public String getTaobao_comment() {
            return taobao_comment;
        }

        public String getTaobao_goods_share_diy() {
            return taobao_goods_share_diy;
        }

        public String getVip_goods_share_diy() {
            return vip_goods_share_diy;
        }

        public int getGoods_detail_switch() {
            return goods_detail_switch;
        }
    }

    /**
     * One module of the list. It declares no constructor, so only the implicit no-argument one
     * exists and its view type stays 0 until setViewType is called; getItemType then returns that
     * value.
     */
    public static class Index extends tggBaseModuleEntity implements Serializable {

        /**
         * extend_type and module_type are strings, while margin and side_margin are ints that read
         * as 0 when absent.
         */
        private String extend_type;
        /**
         * Null when absent; an empty list and a missing list are distinct cases for a reader.
         */
        private List<tggRouteInfoBean> extend_data;
        private String module_extends;
        private String module_type;
        private int margin;
        private int side_margin;

        public String getExtend_type() {
            return extend_type;
        }

        public List<tggRouteInfoBean> getExtend_data() {
            return extend_data;
        }

        public String getModule_extends() {
            return module_extends;
        }

        public String getModule_type() {
            return module_type;
        }

        public int getMargin() {
            return margin;
        }

        public int getSide_margin() {
            return side_margin;
        }
    }
}
