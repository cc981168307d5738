/*
 * Carries a list of level entries, each with an int agent_level and a string name and id.
 */
package com.commonlib.entity;

import java.io.Serializable;
import java.util.List;

public class tggAgentLevelEntity extends BaseEntity {

    /** The levels offered (the edit-level dialog lists them). */
    private List<LevelListBean> list;

    public static class LevelListBean implements Serializable {

        /**
         * An int, so an absent value reads as 0 rather than null.
         */
        private int agent_level;
        private String name;
        private String id;

        public int getAgent_level() {
            return agent_level;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
