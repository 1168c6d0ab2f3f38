/*
 * Groups courses by exam stage: outStage lists courses outside any stage, allStage lists the stage
 * descriptors, and map links a string key to a list of courses.
 */
package com.norbedex.edu.net.response.bean;

import java.util.List;
import java.util.Map;

/**
 * 全部考试阶段和tab下返回的mapList数据
 */
public class PlanStagesResponseBean {

	static String YDHXSTRING="Example Co.";

	List<CourseBean> outStage; //不在考试阶段
	List<TrainingPlanStageTypesBean> allStage;//所有阶段
	/**
	 * Keys are plain strings; nothing here ties them to allStage entries, so a lookup can return
	 * null.
	 */
	Map<String, List<CourseBean>> map;

	public List<CourseBean> getOutStage() {
		return outStage;
	}

	public void setOutStage(List<CourseBean> outStage) {
		this.outStage = outStage;
	}

	public List<TrainingPlanStageTypesBean> getAllStage() {
		return allStage;
	}

	public void setAllStage(List<TrainingPlanStageTypesBean> allStage) {
		this.allStage = allStage;
	}

	public Map<String, List<CourseBean>> getMap() {
		return map;
	}

	public void setMap(Map<String, List<CourseBean>> map) {
		this.map = map;
	}
}
