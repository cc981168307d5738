/*
 * Holds a bottom notice: title, update time, two colours, a route to open and a list of partner
 * notices that each carry their own route.
 */
package com.jaldelio.app.entity.comm;

import com.alibaba.fastjson.annotation.JSONField;
import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.common.tggRouteInfoBean;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class tggBottomNoticeEntity extends BaseEntity {
    private String title;
    private String updatetime;
    /**
     * Both colours stay as text; nothing here parses them, so a bad value fails only where it is
     * used.
     */
    private String bgcolor;
    private String color;
    /**
     * extends is a Java keyword and cannot name a field, so both annotations map that key onto
     * extendsX, one for fastjson and one for Gson; dropping either leaves the field null under
     * that parser.
     */
    @JSONField(name = "extends")
    @SerializedName("extends")
    private tggRouteInfoBean extendsX;
    private List<PartnerExtendsBean> partner_extends;

    public String getTitle() {
        return title;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public String getColor() {
        return color;
    }

    public tggRouteInfoBean getExtendsX() {
        return extendsX;
    }

    public List<PartnerExtendsBean> getPartner_extends() {
        return partner_extends;
    }

    public static class PartnerExtendsBean implements Serializable {
        private String content;
        private String end_time;
        @JSONField(name = "extends")
        @SerializedName("extends")
        private tggRouteInfoBean extendsX;

        public String getContent() {
            return content;
        }

        public String getEnd_time() {
            return end_time;
        }

        public tggRouteInfoBean getExtendsX() {
            return extendsX;
        }
    }
}
