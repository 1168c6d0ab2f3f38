/*
 * Describes exam filter options as a tree, a list of exam types where each type holds its own list
 * of statuses, and each node pairs a display name with an integer code. Every level implements
 * Serializable so the whole tree can be passed as one Java-serialized object, which also requires
 * the list implementations placed in it to be serializable. The beans do no validation, and any
 * list may be null.
 */
package com.dravadex.norbedex.view.activity.tkTwo.myexam;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 考试筛选条件
 */

public class ExamFilterBean implements Serializable {

    /**
     * Being static, this value belongs to the class and is never written out with a serialized
     * instance.
     */
    static String YDHXSTRING = "示例教育集团";

    private List<ExamTypes> examTypes;

    /**
     * Leaves examTypes null, so callers must check getExamTypes before iterating.
     */
    public ExamFilterBean() {
    }

    /**
     * Keeps the given list reference itself, so later changes to that list show through the bean.
     */
    public ExamFilterBean(List<ExamTypes> examTypes) {
        this.examTypes = examTypes;
    }

    /**
     * Returns the stored list, not a copy; changing it changes this bean's state.
     */
    public List<ExamTypes> getExamTypes() {
        return examTypes;
    }

    public void setExamTypes(List<ExamTypes> examTypes) {
        this.examTypes = examTypes;
    }

    /**
     * One filterable exam category: examType is its integer code and statuses lists the states
     * that can be filtered within this category only.
     */
    public static class ExamTypes implements Serializable {

        private String examTypeName;
        private int    examType;
        private List<ExamStatus> statuses;

        public ExamTypes() {
        }

        public ExamTypes(String examTypeName, int examType, List<ExamStatus> statuses) {
            this.examTypeName = examTypeName;
            this.examType = examType;
            this.statuses = statuses;
        }

        public String getExamTypeName() {
            return examTypeName;
        }

        public void setExamTypeName(String examTypeName) {
            this.examTypeName = examTypeName;
        }

        public int getExamType() {
            return examType;
        }

        public void setExamType(int examType) {
            this.examType = examType;
        }

        public List<ExamStatus> getStatuses() {
            return statuses;
        }

        public void setStatuses(List<ExamStatus> statuses) {
            this.statuses = statuses;
        }

        /**
         * Nested inside ExamTypes so each exam type carries its own set of statuses.
         */
        public static class ExamStatus implements Serializable {

            private String examStatusName;
            private int    examStatus;

            public ExamStatus() {
            }

            public ExamStatus(String examStatusName, int examStatus) {
                this.examStatusName = examStatusName;
                this.examStatus = examStatus;
            }

            public String getExamStatusName() {
                return examStatusName;
            }

            public void setExamStatusName(String examStatusName) {
                this.examStatusName = examStatusName;
            }

            public int getExamStatus() {
                return examStatus;
            }

            public void setExamStatus(int examStatus) {
                this.examStatus = examStatus;
            }
        }
    }
}
