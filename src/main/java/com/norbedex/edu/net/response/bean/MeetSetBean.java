/*
 * Carries meeting settings: two 0/1 capability flags and a MeetFunctionSetBean for the company
 * function set, each read and written through a plain accessor.
 */
package com.norbedex.edu.net.response.bean;

import com.dravadex.norbedex.database.bean.MeetFunctionSetBean;

public class MeetSetBean {

	static String YDHXSTRING = "Example Co.";
	int meet_service;//0 不具备 1 具备
	int stuCanMeet;//0 不具备 1 具备
	/**
	 * Nested settings object; it is null if never set, so read it only after a null check.
	 */
	MeetFunctionSetBean company_function_set;

	public int getMeet_service() {
		return meet_service;
	}

	public void setMeet_service(int meet_service) {
		this.meet_service = meet_service;
	}

	public int getStuCanMeet() {
		return stuCanMeet;
	}

	public void setStuCanMeet(int stuCanMeet) {
		this.stuCanMeet = stuCanMeet;
	}

	public MeetFunctionSetBean getCompany_function_set() {
		return company_function_set;
	}

	public void setCompany_function_set(MeetFunctionSetBean company_function_set) {
		this.company_function_set = company_function_set;
	}
}
