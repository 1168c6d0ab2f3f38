/*
 * Carries the package shape of the same study-code check reply: the BaseYunduoApi flag and msg,
 * and a data object listing each package with its stage, course and total counts.
 */
package com.norbedex.edu.net.response.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of studyCard/checkStudyCodeReList when the code unlocks course packages (data.type
 * other than 0).
 */
public class CodeCoursePkgBean extends BaseYunduoApi {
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
         * Must stay Serializable with DataBean, since serializing DataBean also writes every entry
         * of arrays.
         */
        public static class ArraysBean implements Serializable {
            /**
             * An int here, while the course shape uses long ids, so ids from the two replies are
             * not one type.
             */
            private int id;
            private String name;
            private String cover;
            /**
             * Plain ints, so a count the reply omits reads as 0, not null.
             */
            private int stageCount;
            private int classTypeCount;
            private int totalCount;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public int getStageCount() {
                return stageCount;
            }

            public int getClassTypeCount() {
                return classTypeCount;
            }

            public int getTotalCount() {
                return totalCount;
            }
        }
    }
}
