/*
 * Defines a category bean whose name is read-only and whose checked flag can be toggled; the flag
 * starts false.
 */
package com.jaldelio.app.entity.meituan;

public class CityCategoryListEntity {
    public static class CategoriesBean {
        private String name;
        private boolean checked;

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
