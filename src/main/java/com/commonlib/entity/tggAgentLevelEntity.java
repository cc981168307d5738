package com.commonlib.entity;

import java.io.Serializable;

public class tggAgentLevelEntity extends BaseEntity {

    public static class LevelListBean implements Serializable {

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
