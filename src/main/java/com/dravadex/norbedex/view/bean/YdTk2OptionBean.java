/*
 * Serializable set of counts and per-type templates used when choosing which questions to exclude:
 * totals for wrong, not-done and all questions, a list of question type templates each with its
 * own doable count, and a list of integers kept as canDoNum. Counts default to 0 and lists to
 * null, and nothing here checks that the template qsNum values add up to totalQsNum or that the
 * wrong and not-done counts stay within the total.
 */
package com.dravadex.norbedex.view.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 排除题目相关参数
 */
public class YdTk2OptionBean implements Serializable {

    static String YDHXSTRING = "Example Co.";

    private int wrongQsNum = 0;
    private int notDoneQsNum = 0;
    private int totalQsNum = 0;
    private List<QsTypeTemplatesBean> qsTypeTemplates;
    /**
     * The same list reference is stored and returned; it stays null until set.
     */
    private List<Integer> canDoNum;

    public int getTotalQsNum() {
        return totalQsNum;
    }

    public void setTotalQsNum(int totalQsNum) {
        this.totalQsNum = totalQsNum;
    }

    public int getNotDoneQsNum() {
        return notDoneQsNum;
    }

    public void setNotDoneQsNum(int notDoneQsNum) {
        this.notDoneQsNum = notDoneQsNum;
    }

    public int getWrongQsNum() {
        return wrongQsNum;
    }

    public void setWrongQsNum(int wrongQsNum) {
        this.wrongQsNum = wrongQsNum;
    }

    public List<QsTypeTemplatesBean> getQsTypeTemplates() {
        return qsTypeTemplates;
    }

    public void setQsTypeTemplates(List<QsTypeTemplatesBean> qsTypeTemplates) {
        this.qsTypeTemplates = qsTypeTemplates;
    }

    public List<Integer> getCanDoNum() {
        return canDoNum;
    }

    public void setCanDoNum(List<Integer> canDoNum) {
        this.canDoNum = canDoNum;
    }

    /**
     * Static nested class, so it can be created without an outer YdTk2OptionBean instance; every
     * field is a plain value behind a getter and setter.
     */
    public static class QsTypeTemplatesBean {
        private int id;//模板类型id

        private int companyId;//公司id

        private int schoolId;//学校id

        private int templateId;//模板id

        private int questionType;//题型

        private String typeName;//模板名称

        private String expand;//备用字段

        /**
         * Kept as a String, not a boolean or int, so it must be compared as text against "0" or
         * "1"; any other value passes through unchecked.
         */
        private String delFlag;//删除标记 0=否 1=是

        /**
         * createTime and modifyTime are raw strings that are never parsed, so their format is
         * whatever was set.
         */
        private String createTime;//创建时间

        private String modifyTime;//修改时间

        /**
         * Count for this template alone; it is not tied to totalQsNum in the outer bean.
         */
        private int qsNum;//可做题数

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public int getTemplateId() {
            return templateId;
        }

        public void setTemplateId(int templateId) {
            this.templateId = templateId;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getExpand() {
            return expand;
        }

        public void setExpand(String expand) {
            this.expand = expand;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public int getQsNum() {
            return qsNum;
        }

        public void setQsNum(int qsNum) {
            this.qsNum = qsNum;
        }
    }
}
