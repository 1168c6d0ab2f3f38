/*
 * Describes one open live course and serves it through the BasicLive interface, mapping interface
 * getters onto its own fields, for example getLessonName onto openCourseName. The parameter
 * objects ccPaream, ccsl, ydParam, blvsParam and bjy are returned as stored. getStatus turns
 * playStatus into a display state; when playStatus is READY, it checks the parsed start time and
 * reports BEGINING during the half hour before the start.
 */
package com.norbedex.edu.net.response.bean;

import com.orhanobut.logger.Logger;
import com.dravadex.norbedex.basemodule.util.DateUtil;
import com.dravadex.norbedex.view.bean.BasicLive;

import java.text.ParseException;
import java.util.Date;

public class OpenCourseBean implements BasicLive {

	static String YDHXSTRING = "Example Co.";

	int id;
	int itemOneId;
	int itemSecondId;
	String teacherName;
	String openCourseName;
	/**
	 * getStatus puts startOpenData and a space in front of startTime and endTime before parsing,
	 * so these three strings together must match DateUtil.FORMATOR_HM.
	 */
	String startOpenData;
	String startTime;
	String endTime;
	String cover;
	String detailDesc;
	String liveroomIdGh;
	String replayUrlGh;
	String liveServiceProvider;
	int hasReplay;
	String studentUrlGh;
	int playStatus;
	String liveroomNo;
	String watchPassword;
	String serviceType; //0=直播 1=云课堂
	private int modetype;

	private int watchPlaybackFlag;//	是否允许回放观看，0:允许，1-禁止

	private int maxStreams;//	开启视频的讲师个数+2

	private int maxUsers;

	private String liveClassType;//	0=CC 直播 1=CC 云课堂 2=博晨云

	YunduoCcLiveParams ccPaream;

	YunduoCCCloudClassParams ccsl;

	YunduoSdkBean ydParam;

	YunduoBlvsParam blvsParam;

	YunduoBjy bjy;

	/**
	 * Status values that getStatus returns; READY equals -1, the same value getStatus tests
	 * playStatus against.
	 */
	public static final int END = 0;
	public static final int SHOWING = 1;
	public static final int BEGINING = 2;
	public static final int READY = -1;
	private String classType;
	private String address;

	/**
	 * Only READY (-1) is re-evaluated: the date and time strings are joined with a space and
	 * parsed with DateUtil.FORMATOR_HM, and BEGINING is returned when now lies within the 1800000
	 * ms (30 minutes) before the start. Example: with a start of 10:00, a time of 09:45 gives
	 * BEGINING, while 09:20 or 10:05 returns -1. A parse failure on either string is logged and
	 * playStatus is returned.
	 */
	public int getStatus() {
		if (playStatus == -1){//未动态更新状态，根据开始时间来获取状态
			Date now = DateUtil.getNow();
			String ssss = getStartOpenData() + " " + getStartTime();
			String eeee = getStartOpenData() + " " + getEndTime();
			try {
				Date start = DateUtil.FORMATOR_HM.parse(ssss);
				DateUtil.FORMATOR_HM.parse(eeee);
				//大于半个小时时开始 且在开始时间之前
				if (now.getTime() < start.getTime() && now.getTime() > start.getTime() - 1800000L) {
					return BEGINING;
				}
			} catch (ParseException e) {
				Logger.d(e.getMessage());
			}
		}
        return playStatus;
    }
    /**
     * Despite the "is" prefix, this returns the int flag, the same value as getHasReplay, not a
     * boolean.
     */
    public int isHasReplay() {
		return hasReplay;
	}
	/**
	 * Returns the same field as getLiveServiceProvider, under the BasicLive name.
	 */
	@Override
	public String getLiveCompanyType(){
		return liveServiceProvider;
	}
	@Override
	public YunduoCCCloudClassParams getCCCloudClassParams(){
		return ccsl;
	}
	@Override
	public YunduoSdkBean getYunduoSdkBean(){
		return ydParam;
	}

	public void setYdParam(YunduoSdkBean ydParam) {
		this.ydParam = ydParam;
	}

	@Override
	public YunduoBjy getBjy() {
		return bjy;
	}

	@Override
	public String getCustomer() {
		return null;
	}

	@Override
	public String getAddress() {
		return address;
	}

	@Override
	public String getLiveroomNo() {
		return liveroomNo;
	}

	@Override
	public String getWatchPassword() {
		return watchPassword;
	}

	@Override
	public String getServiceType() {
		return serviceType;
	}

	@Override
	public String getLessonName() {
		return openCourseName;
	}

	@Override
	public YunduoBlvsParam getBlvsParam() {
		return blvsParam;
	}

	@Override
	public String getClassType() {
		return liveClassType;
	}

	/**
	 * True only when the flag is 0; 1 or any other value gives false.
	 */
	@Override
	public boolean allowWatchPlayback() {
		return watchPlaybackFlag == 0;
	}

	@Override
	public int getModetype() {
		return modetype;
	}

	@Override
	public int getMaxUsers() {
		return maxStreams;
	}

	/**
	 * Turns the int id into text, for example id 42 gives "42".
	 */
	@Override
	public String getClassLessonId() {
		return id + "";
	}
	/**
	 * Always false for this type.
	 */
	@Override
	public boolean isMeet() {
		return false;
	}

	public int getId() {
		return id;
	}

	public int getItemOneId() {
		return itemOneId;
	}

	public int getItemSecondId() {
		return itemSecondId;
	}
	
	public String getTeacherName() {
		return teacherName;
	}
	
	public String getOpenCourseName() {
		return openCourseName;
	}
	
	public String getStartOpenData() {
		return startOpenData;
	}
	
	public String getStartTime() {
		return startTime;
	}
	
	public String getEndTime() {
		return endTime;
	}
	
	public String getCover() {
		return cover;
	}
	
	public String getDetailDesc() {
		return detailDesc;
	}
	
	public String getLiveroomIdGh() {
		return liveroomIdGh;
	}
	
	public String getReplayUrlGh() {
		return replayUrlGh;
	}
	
	public String getLiveServiceProvider() {
		return liveServiceProvider;
	}
	
	public int getHasReplay() {
		return hasReplay;
	}
	
	public String getStudentUrlGh() {
		return studentUrlGh;
	}
	
	public int getPlayStatus() {
		return playStatus;
	}

	public YunduoCcLiveParams getCcPaream() {
		return ccPaream;
	}

	public YunduoCCCloudClassParams getCcsl() {
		return ccsl;
	}

	public YunduoSdkBean getYdParam() {
		return ydParam;
	}

	public int getMaxStreams() {
		return maxStreams;
	}

	public String getLiveClassType() {
		return liveClassType;
	}

	public int getWatchPlaybackFlag() {
		return watchPlaybackFlag;
	}

	/**
	 * The only setter for status; writing READY makes getStatus fall back to the start-time check.
	 */
	public void setPlayStatus(int playStatus) {
		this.playStatus = playStatus;
	}

	public static int getBEGINING() {
		return BEGINING;
	}

	public static int getEND() {
		return END;
	}

	public static int getREADY() {
		return READY;
	}

	public static int getSHOWING() {
		return SHOWING;
	}
}
