/*
 * Holds a user's invite data: the invitCode, an image URL, a rule URL, an invite count, an
 * integral value and a voucher amount, each with a plain getter and setter.
 */
package com.norbedex.edu.net.response.bean;

public class MyInviteCode {

	static String YDHXSTRING="Example Co.";

	String invitCode;
	String invitImageUrl;
	/**
	 * Held as a String, unlike integral, so a caller doing arithmetic on it has to parse it and
	 * handle null or non-numeric text.
	 */
	String inviteCount;
	String ruleUrl;
	int integral;
	double voucher; //优惠券

	public double getVoucher() {
		return voucher;
	}

	public void setVoucher(double voucher) {
		this.voucher = voucher;
	}

	public int getIntegral() {
		return integral;
	}

	public void setIntegral(int integral) {
		this.integral = integral;
	}

	public String getInviteCount() {
		return inviteCount;
	}

	public void setInviteCount(String inviteCount) {
		this.inviteCount = inviteCount;
	}

	public String getInvitCode() {
		return invitCode;
	}

	public void setInvitCode(String invitCode) {
		this.invitCode = invitCode;
	}

	public String getInvitImageUrl() {
		return invitImageUrl;
	}

	public void setInvitImageUrl(String invitImageUrl) {
		this.invitImageUrl = invitImageUrl;
	}

	public String getRuleUrl() {
		return ruleUrl;
	}

	public void setRuleUrl(String ruleUrl) {
		this.ruleUrl = ruleUrl;
	}
}
