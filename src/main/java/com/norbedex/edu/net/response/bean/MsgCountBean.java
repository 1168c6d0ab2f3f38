/*
 * Holds message counts as total, read and unRead, plus a msg string, each with a plain accessor.
 */
package com.norbedex.edu.net.response.bean;

public class MsgCountBean {

	static String YDHXSTRING="Example Co.";

	/**
	 * The three counts are stored as received; nothing here checks that read plus unRead equals
	 * total.
	 */
	private int total;
	private int read;
	private int unRead;
	private String msg;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getRead() {
		return read;
	}

	public void setRead(int read) {
		this.read = read;
	}

	public int getUnRead() {
		return unRead;
	}

	public void setUnRead(int unRead) {
		this.unRead = unRead;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
