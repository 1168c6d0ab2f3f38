/*
 * Wraps a records list of TrainingPlanCollectBean; the getter returns the stored list itself, or
 * null if it was never set.
 */
package com.norbedex.edu.net.response.bean;

import java.util.List;

public class PlanCollectResponseBean {

	static String YDHXSTRING="Example Co.";

	List<TrainingPlanCollectBean> records;

	public List<TrainingPlanCollectBean> getRecords() {
		return records;
	}

	public void setRecords(List<TrainingPlanCollectBean> records) {
		this.records = records;
	}
}
