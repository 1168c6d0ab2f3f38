package com.dravadex.norbedex.view.bean;

import java.util.List;

/**
 * The form a school asks its students to complete (user/getPerfectInfo): a title and its fields,
 * each a text, a region (province_city_area) or an image, with the value given so far.
 */
public class PerfectInfoBean {
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_REGION = "region";
    public static final String TYPE_IMAGE = "image";

    private String title;
    private List<FieldBean> fields;

    public String getTitle() {
        return title;
    }

    public List<FieldBean> getFields() {
        return fields;
    }

    public static class FieldBean {
        private String field;
        private String name;
        private String type;
        private boolean required;
        private String value;

        public String getField() {
            return field;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public boolean isRequired() {
            return required;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
