/*
 * Holds a list of message entries, each with a title, content, creation time and a nested route
 * object. The route object sits behind the JSON keys "extends" and "native". Both are Java
 * reserved words, so the JSONField annotations bind them to fields named extendsX and nativeX
 * instead.
 */
package com.jaldelio.app.entity.mine;

import com.alibaba.fastjson.annotation.JSONField;
import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.common.tggRouteInfoBean;

import java.io.Serializable;
import java.util.List;

public class tggMyMsgListEntity extends BaseEntity {

    private List<MyMsgEntiry> data;

    public List<MyMsgEntiry> getData() {
        return data;
    }

    public static class MyMsgEntiry implements Serializable {

        private String title;
        private String content;
        private String createtime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        /**
         * Without this name mapping the "extends" key would not bind, because no Java field can be
         * called extends.
         */
        @JSONField(name = "extends")
        private ExtendsBean extendsX;

        public ExtendsBean getExtendsX() {
            return extendsX;
        }

        public static class ExtendsBean implements Serializable {

            /**
             * The same mapping is needed for "native", which is also a reserved word.
             */
            @JSONField(name = "native")
            private tggRouteInfoBean nativeX;

            public tggRouteInfoBean getNativeX() {
                return nativeX;
            }
        }
    }
}
