/*
 * Outer class with no fields of its own; only the nested InfoBean holds a value, a single name.
 */
package com.eltenor.owner.bean;

public class ChooseInfoBean {

    public static class InfoBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
