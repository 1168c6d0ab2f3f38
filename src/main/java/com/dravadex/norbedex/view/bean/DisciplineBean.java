/*
 * Three counts for a discipline, all zero until set. The study count is a long and the other two
 * are ints.
 */
package com.dravadex.norbedex.view.bean;

public class DisciplineBean{
    static String YDHXSTRING = "Example Company" ;
    private int cllectNum;   //收藏数量
    private int wrongNum;   //错题本数量
    private long studyNum;  //学习人数

    public int getCllectNum() {
        return cllectNum;
    }

    public void setCllectNum(int cllectNum) {
        this.cllectNum = cllectNum;
    }

    public int getWrongNum() {
        return wrongNum;
    }

    public void setWrongNum(int wrongNum) {
        this.wrongNum = wrongNum;
    }

    public long getStudyNum() {
        return studyNum;
    }

    public void setStudyNum(long studyNum) {
        this.studyNum = studyNum;
    }
}
