/*
 * Result of checking whether video playback may continue after a course test. It holds the
 * continue flags, the submitted score, the test type and question count, and the accuracy data. It
 * also holds the test lecture's name and id, an exam flag and the course company id, with no logic
 * beyond storing them.
 */
package com.dravadex.norbedex.view.bean;

import java.util.List;

public class CheckVideoPlayAndCourseTestBean {
    /**
     * The int testAllowContinue and the boolean allowContinue are separate fields, and setting one
     * does not change the other.
     */
    int testAllowContinue;
    boolean allowContinue;
    double testScore;//本次提交分数
    String testType;
    int testTopicNum;
    List<TestBean> bingData;//正确率数据结构
    String lectureName;//test课程名字
    long lectureId;//test课程ＩＤ
    int isExam;  //是否考试
    /**
     * An Integer, so it is null when unset, and unboxing it into an int throws
     * NullPointerException.
     */
    Integer supplyCompanyId; //课程公司ID

    static String YDHXSTRING = "Example Company" ;

    public int getTestAllowContinue() {
        return testAllowContinue;
    }

    public void setTestAllowContinue(int testAllowContinue) {
        this.testAllowContinue = testAllowContinue;
    }

    public boolean isAllowContinue() {
        return allowContinue;
    }

    public void setAllowContinue(boolean allowContinue) {
        this.allowContinue = allowContinue;
    }

    public double getTestScore() {
        return testScore;
    }

    public void setTestScore(double testScore) {
        this.testScore = testScore;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public  int getTestTopicNum(){
        return testTopicNum;
    }

    public void setTestTopicNum(int testTopicNum) {
        this.testTopicNum = testTopicNum;
    }

    public List<TestBean> getBingData() {
        return bingData;
    }

    public void setBingData(List<TestBean> bingData) {
        this.bingData = bingData;
    }

    public String getLectureName() { return lectureName; }
    public void setLectureName(String lectureName) { this.lectureName = lectureName; }

    public long getLectureId() { return lectureId; }
    public void setLectureId(long lectureId) { this.lectureId = lectureId; }

    public int getIsExam() { return isExam; }
    public void setIsExam(int isExam) { this.isExam = isExam; }

    public Integer getSupplyCompanyId() {
        return supplyCompanyId;
    }

    public void setSupplyCompanyId(Integer supplyCompanyId) {
        this.supplyCompanyId = supplyCompanyId;
    }
}
