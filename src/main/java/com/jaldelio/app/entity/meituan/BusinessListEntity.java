/*
 * Defines a read-only bean with an id and a name, nested in an otherwise empty outer class.
 */
package com.jaldelio.app.entity.meituan;

public class BusinessListEntity {
    public static class DistrictInfosBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
