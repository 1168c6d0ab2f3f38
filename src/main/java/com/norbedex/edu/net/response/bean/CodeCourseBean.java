/*
 * Carries the course shape of the study-code check reply: flag and msg come from BaseYunduoApi,
 * and data lists each unlocked course with its cover, type name, buy counts, video flag and class
 * modules. Fields are filled when the reply is read and are only read back here.
 */
package com.norbedex.edu.net.response.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of studyCard/checkStudyCodeReList when the code unlocks courses (data.type 0).
 */
public class CodeCourseBean extends BaseYunduoApi {
    /**
     * Only the reply sets this, so it can be null; read it after isSuccess() and a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** Travels to the list screen as an Intent extra. */
    public static class DataBean implements Serializable {
        private int type;
        private List<ArraysBean> arrays;

        public List<ArraysBean> getArrays() {
            return arrays;
        }

        /**
         * Nested classes must stay Serializable too: writing DataBean into an Intent serializes
         * every object it reaches, and one non-serializable member makes the whole write fail.
         */
        public static class ArraysBean implements Serializable {
            private long id;
            private String name;
            private String cover;
            private String typeName;
            /**
             * Boxed, so null when the reply leaves them out; unboxing without a check throws.
             */
            private Integer baseNums;
            private Integer buyNums;
            /** 1 for a video course, which shows its class hours. */
            private int videoFlag;
            private List<ClassModuleListBean> classModuleList;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public String getTypeName() {
                return typeName;
            }

            public Integer getBaseNums() {
                return baseNums;
            }

            public Integer getBuyNums() {
                return buyNums;
            }

            public int getVideoFlag() {
                return videoFlag;
            }

            public List<ClassModuleListBean> getClassModuleList() {
                return classModuleList;
            }
        }

        public static class ClassModuleListBean implements Serializable {
            private int totalClassHour;

            public int getTotalClassHour() {
                return totalClassHour;
            }
        }
    }
}
