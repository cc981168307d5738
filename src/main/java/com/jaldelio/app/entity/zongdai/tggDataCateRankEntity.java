/*
 * A ranking list, each RankingAppBean a name with a float value.
 */
package com.jaldelio.app.entity.zongdai;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class tggDataCateRankEntity extends BaseEntity {

    /**
     * Returned as filled: nothing here sorts the entries or checks for null.
     */
    private List<tggDataCateRankEntity.RankingAppBean> ranking_app;

    public List<tggDataCateRankEntity.RankingAppBean> getRanking_app() {
        return ranking_app;
    }

    public static class RankingAppBean implements Serializable {

        /**
         * Reads 0.0 when absent.
         */
        private float value;
        private String name;

        public float getValue() {
            return value;
        }

        public String getName() {
            return name;
        }
    }
}
