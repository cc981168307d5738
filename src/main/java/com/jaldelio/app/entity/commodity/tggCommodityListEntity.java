/*
 * Holds one goods list reply: a list of image strings, a list of categories, the goods themselves
 * and a sector_info block with page and share settings. Each nested bean is Serializable, and so
 * is CommodityInfo's nested UpgradeEarnMsgBean, so a goods item with its upgrade message can be
 * passed whole in an Intent or Bundle. Getters return the stored lists and objects themselves,
 * never copies, and return null for anything absent.
 */
package com.jaldelio.app.entity.commodity;

import com.commonlib.entity.BaseEntity;
import java.io.Serializable;
import java.util.List;

public class tggCommodityListEntity extends BaseEntity {
    private List<String> images;
    private List<CategoryBean> category;
    private List<CommodityInfo> list;
    private Sector_infoBean sector_info;

    public List<String> getImages() {
        return images;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public List<CommodityInfo> getList() {
        return list;
    }

    public Sector_infoBean getSector_info() {
        return sector_info;
    }

    public static class CategoryBean implements Serializable {
        private String id;
        private String title;
        private String image;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * Nearly every value is kept as text, including prices, sales and times, so callers must parse
     * them; type, is_collect and is_custom are the only int fields.
     */
    public static class CommodityInfo implements Serializable {
        private String origin_id;
        private String title;
        private String sub_title;
        private String image;
        /**
         * The price fields are all strings; AppConstants.isNonZeroValue trims and parses such text
         * as a double, so "0" and "0.00" read as zero, "12.5" as non-zero, and null, empty or
         * "abc" as false.
         */
        private String fan_price;
        private String subsidy_price;
        private String introduce;
        private String quan_price;
        private String origin_price;
        private String coupon_price;
        private String sales_num;
        private int type;
        /**
         * is_collect is an int flag but is_video below is a String, so the two must be compared in
         * different ways.
         */
        private int is_collect;
        private String shop_title;
        private String shop_id;
        private String quan_link;
        private String videoid;
        private String is_video;
        private String video_link;
        /**
         * Coupon times stay as raw text; nothing here checks that the start comes before the end.
         */
        private String coupon_start_time;
        private String coupon_end_time;
        private String quan_id;
        private String discount;
        private String tkmoney_des;
        private String search_id;
        private int is_custom;
        private String member_price;
        /**
         * May be null when no upgrade message is present; read it only after a null check.
         */
        private UpgradeEarnMsgBean upgrade_earn_msg;

        public String getOrigin_id() {
            return origin_id;
        }

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getImage() {
            return image;
        }

        public String getFan_price() {
            return fan_price;
        }

        public String getSubsidy_price() {
            return subsidy_price;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getQuan_price() {
            return quan_price;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getSales_num() {
            return sales_num;
        }

        public int getType() {
            return type;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public String getShop_title() {
            return shop_title;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getQuan_link() {
            return quan_link;
        }

        public String getVideoid() {
            return videoid;
        }

        public String getIs_video() {
            return is_video;
        }

        public String getVideo_link() {
            return video_link;
        }

        public String getCoupon_start_time() {
            return coupon_start_time;
        }

        public String getCoupon_end_time() {
            return coupon_end_time;
        }

        public String getQuan_id() {
            return quan_id;
        }

        public String getDiscount() {
            return discount;
        }

        public String getTkmoney_des() {
            return tkmoney_des;
        }

        public String getSearch_id() {
            return search_id;
        }

        public int getIs_custom() {
            return is_custom;
        }

        public String getMember_price() {
            return member_price;
        }

        public UpgradeEarnMsgBean getUpgrade_earn_msg() {
            return upgrade_earn_msg;
        }

        /**
         * money is text like the prices above, and go and native_url are kept apart; the bean does
         * not choose between them.
         */
        public static class UpgradeEarnMsgBean implements Serializable {
            private String go;
            private String money;
            private String msg;
            private String native_url;

            public String getGo() {
                return go;
            }

            public String getMoney() {
                return money;
            }

            public String getMsg() {
                return msg;
            }

            public String getNative_url() {
                return native_url;
            }
        }
    }

    /**
     * Page-level settings: the list type and the show flags are ints, while share_on is a String,
     * so it is compared as text.
     */
    public static class Sector_infoBean implements Serializable {
        private String name;
        private int native_list_type;
        private int is_show_sub_title;
        private int is_show_filter;
        /**
         * The background colour is stored as given; nothing here parses it, so a malformed value
         * surfaces only where it is applied.
         */
        private String page_bg_color;
        private String share_on;
        private String share_title;
        private String share_descr;
        /**
         * Two icon fields are kept, share_icon and share_icon_xcx; the bean picks neither.
         */
        private String share_icon;
        private String small_original_id;
        private String path;
        private String share_icon_xcx;

        public String getName() {
            return name;
        }

        public int getNative_list_type() {
            return native_list_type;
        }

        public int getIs_show_sub_title() {
            return is_show_sub_title;
        }

        public int getIs_show_filter() {
            return is_show_filter;
        }

        public String getPage_bg_color() {
            return page_bg_color;
        }

        public String getShare_on() {
            return share_on;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_descr() {
            return share_descr;
        }

        public String getShare_icon() {
            return share_icon;
        }

        public String getSmall_original_id() {
            // small_original_id and path are separate strings returned unchanged; nothing here
            // joins them into one link.
            return small_original_id;
        }

        public String getPath() {
            return path;
        }

        public String getShare_icon_xcx() {
            return share_icon_xcx;
        }
    }
}
