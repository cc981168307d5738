/*
 * Holds two lists. comments holds entries with a name, comment date, SKU text, comment text and a
 * list of image strings; keywords holds entries with a word and a count.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;
import java.io.Serializable;
import java.util.List;

public class tggGoodsDetailCommentListEntity extends BaseEntity {
    private List<CommentsBean> comments;
    /**
     * Both lists are null rather than empty when never set, so check each before iterating.
     */
    private List<KeywordsBean> keywords;

    public List<CommentsBean> getComments() {
        return comments;
    }

    public List<KeywordsBean> getKeywords() {
        return keywords;
    }

    public static class CommentsBean implements Serializable {
        private String name;
        /**
         * commentDate is a plain string; no date parsing happens here.
         */
        private String commentDate;
        private String skuStr;
        private String hotComment;
        private List<String> images;

        public String getName() {
            return name;
        }

        public String getCommentDate() {
            return commentDate;
        }

        public String getSkuStr() {
            return skuStr;
        }

        public String getHotComment() {
            return hotComment;
        }

        public List<String> getImages() {
            return images;
        }
    }

    public static class KeywordsBean implements Serializable {
        private String word;
        /**
         * count is a string, not a number, so sorting keywords by it needs parsing first; plain
         * string order would put "10" before "9".
         */
        private String count;

        public String getWord() {
            return word;
        }

        public String getCount() {
            return count;
        }
    }
}
