/*
 * Holds a page configuration with the same outer shape as the app configuration: a CfgBean block
 * of images, text colors and switches, a hash string, an int hasdata and a list of IndexBean
 * modules. IndexBean extends tggBaseModuleEntity, so each module carries a view type for a
 * multi-type adapter, and it nests a ToolsInfoBean of four strings. All fields are read through
 * getters only, and no method here writes them.
 */
package com.commonlib.entity;

import com.commonlib.entity.common.tggRouteInfoBean;

import java.io.Serializable;
import java.util.List;

public class tggMinePageConfigEntityNew extends BaseEntity {

    private CfgBean cfg;
    private String hash;
    /**
     * An int, so a missing value reads as 0, the same as an explicit 0.
     */
    private int hasdata;
    /**
     * Null when absent; getIndex returns it by reference, so callers share one list.
     */
    private List<tggMinePageConfigEntityNew.IndexBean> index;

    public CfgBean getCfg() {
        return cfg;
    }

    public String getHash() {
        return hash;
    }

    public int getHasdata() {
        return hasdata;
    }

    public List<tggMinePageConfigEntityNew.IndexBean> getIndex() {
        return index;
    }

    public static class CfgBean implements Serializable {

        /**
         * Image and color fields are raw strings, passed on as given with no parsing or null
         * checks.
         */
        private String profit_bg_image;
        private String native_header_image;
        private String native_top_withdraw_img;
        private String header_text_color;
        private String withdraw_text_color;
        private String team_fans_bg_image;
        /**
         * Switch-like fields mix types: fans_fillwechat_switch, order_bijia_switch,
         * order_pdd_bijia_switch and native_upgrade_switch are ints, while level_label_switch is a
         * String, so it needs equals and must handle null.
         */
        private int fans_fillwechat_switch;
        private String level_label_switch;
        /**
         * order_bijia_switch, order_bijia_text and order_bijia_page form one group, and the
         * order_pdd_bijia_* fields form a parallel one. Each field is independent, so a set switch
         * may come with a null text or page.
         */
        private int order_bijia_switch;
        private String order_bijia_text;
        private int order_pdd_bijia_switch;
        private String order_pdd_bijia_text;
        private String single_goods_search;
        /**
         * header_type, native_is_invite and native_is_level are ints that read 0 when absent.
         */
        private int header_type;
        private String native_header_withdraw_desc;
        private int native_is_invite;
        private String native_header_withdraw_title;
        private String header_guide_upgrade_img;
        private int native_upgrade_switch;
        private int native_is_level;
        private String order_bijia_page;
        private String order_pdd_bijia_page;

        public String getProfit_bg_image() {
            return profit_bg_image;
        }

        public String getNative_header_image() {
            return native_header_image;
        }

        public String getNative_top_withdraw_img() {
            return native_top_withdraw_img;
        }

        public String getHeader_text_color() {
            return header_text_color;
        }

        public String getWithdraw_text_color() {
            return withdraw_text_color;
        }

        public String getTeam_fans_bg_image() {
            return team_fans_bg_image;
        }

        public int getFans_fillwechat_switch() {
            return fans_fillwechat_switch;
        }

        public String getLevel_label_switch() {
            return level_label_switch;
        }

        public int getOrder_bijia_switch() {
            return order_bijia_switch;
        }

        public String getOrder_bijia_text() {
            return order_bijia_text;
        }

        public int getOrder_pdd_bijia_switch() {
            return order_pdd_bijia_switch;
        }

        public String getOrder_pdd_bijia_text() {
            return order_pdd_bijia_text;
        }

        public String getSingle_goods_search() {
            return single_goods_search;
        }

        public int getHeader_type() {
            return header_type;
        }

        public String getNative_header_withdraw_desc() {
            return native_header_withdraw_desc;
        }

        public int getNative_is_invite() {
            return native_is_invite;
        }

        public String getNative_header_withdraw_title() {
            return native_header_withdraw_title;
        }

        public String getHeader_guide_upgrade_img() {
            return header_guide_upgrade_img;
        }

        public int getNative_upgrade_switch() {
            return native_upgrade_switch;
        }

        public int getNative_is_level() {
            return native_is_level;
        }

        public String getOrder_bijia_page() {
            return order_bijia_page;
        }

        public String getOrder_pdd_bijia_page() {
            return order_pdd_bijia_page;
        }
    }

    /**
     * Declares no constructor, so its view type stays 0 until setViewType is called on it.
     */
    public static class IndexBean extends tggBaseModuleEntity implements Serializable {

        /**
         * extend_data is null when absent and is returned as the stored list itself.
         */
        private List<tggRouteInfoBean> extend_data;
        private int margin;
        private int side_margin;
        private String extend_type;
        /**
         * tools_info is null when absent, so reading any of its four strings needs a null check
         * first.
         */
        private ToolsInfoBean tools_info;
        private String module_type;

        public List<tggRouteInfoBean> getExtend_data() {
            return extend_data;
        }

        public int getMargin() {
            return margin;
        }

        public int getSide_margin() {
            return side_margin;
        }

        public String getExtend_type() {
            return extend_type;
        }

        public ToolsInfoBean getTools_info() {
            return tools_info;
        }

        public String getModule_type() {
            return module_type;
        }

        /**
         * All four fields are strings, the style and is_title ones included, so comparisons go
         * through equals and each can be null.
         */
        public static class ToolsInfoBean implements Serializable {

            private String native_is_title;
            private String native_menu_style;
            private String native_list_style;
            private String native_title;

            public String getNative_is_title() {
                return native_is_title;
            }

            public String getNative_menu_style() {
                return native_menu_style;
            }

            public String getNative_list_style() {
                return native_list_style;
            }

            public String getNative_title() {
                return native_title;
            }
        }
    }
}
