/*
 * Holds order counts in four int fields (allNum, completedNum, undoneNum and invalidNum), each
 * with a plain getter and setter.
 */
package com.norbedex.edu.net.response.bean;

public class OrderCountBean {

	static String YDHXSTRING="Example Co.";

	/**
	 * allNum is stored as received and is not summed from the other three, so the figures can
	 * disagree.
	 */
	private int allNum;
	private int completedNum;
	private int undoneNum;
	private int invalidNum;

	public int getAllNum() {
		return allNum;
	}

	public void setAllNum(int allNum) {
		this.allNum = allNum;
	}

	public int getCompletedNum() {
		return completedNum;
	}

	public void setCompletedNum(int completedNum) {
		this.completedNum = completedNum;
	}

	public int getUndoneNum() {
		return undoneNum;
	}

	public void setUndoneNum(int undoneNum) {
		this.undoneNum = undoneNum;
	}

	public int getInvalidNum() {
		return invalidNum;
	}

	public void setInvalidNum(int invalidNum) {
		this.invalidNum = invalidNum;
	}
}
