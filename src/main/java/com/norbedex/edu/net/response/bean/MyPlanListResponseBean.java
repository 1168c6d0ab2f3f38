/*
 * Carries the plan list as rows of MyTrainingPlanBean, plus separate counts of expired, removed
 * and studying plans.
 */
package com.norbedex.edu.net.response.bean;

import java.util.List;

/**
 * 我的计划列表数据
 */
public class MyPlanListResponseBean {

	static String YDHXSTRING="Example Co.";

	/**
	 * These counts are separate fields and are not derived from rows, so nothing here keeps them
	 * in step with rows.size().
	 */
	int expiredNum;
	int removedNum;
	int studyingNum;
	List<MyTrainingPlanBean> rows;

	public int getExpiredNum() {
		return expiredNum;
	}

	public void setExpiredNum(int expiredNum) {
		this.expiredNum = expiredNum;
	}

	public int getRemovedNum() {
		return removedNum;
	}

	public void setRemovedNum(int removedNum) {
		this.removedNum = removedNum;
	}

	public int getStudyingNum() {
		return studyingNum;
	}

	public void setStudyingNum(int studyingNum) {
		this.studyingNum = studyingNum;
	}

	public List<MyTrainingPlanBean> getRows() {
		return rows;
	}

	public void setRows(List<MyTrainingPlanBean> rows) {
		this.rows = rows;
	}
}
