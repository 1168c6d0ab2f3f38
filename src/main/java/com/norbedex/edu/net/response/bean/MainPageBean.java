/*
 * Holds the home-page payload as one flat object of lists, maps and scalar flags, each top-level
 * field marked @Expose for Gson and reached through plain getters and setters. Getters hand back
 * the stored list or map itself, so a caller that adds to or clears one changes the bean for every
 * other holder. A field that is never set stays at its Java default: null for lists, maps, strings
 * and headerLabelMap, 0 for displayClassification. The nested HeaderLabelMap groups header
 * settings and points to a HeaderLabelMapActivity that describes one activity entry.
 */
package com.norbedex.edu.net.response.bean;

import com.google.gson.annotations.Expose;
import com.dravadex.norbedex.view.activity.teacher.home.HomeTeacherBean;
import com.dravadex.norbedex.view.bean.HomeCouponsListBean;

import java.util.ArrayList;
import java.util.Map;

public class MainPageBean {

	static String YDHXSTRING="Example Co.";

	/**
	 * Plain string-to-string map with no fixed key set in this class, so lookups must allow for a
	 * missing key and for a null map.
	 */
	@Expose
	private Map<String, String> alias;
	/**
	 * Int flag with no range checked here; an unset value reads as 0.
	 */
	@Expose
	private int displayClassification;
	@Expose
	private ArrayList<HomeCouponsListBean> couponList;
	@Expose
    private String templateStyle;
	/**
	 * course, vipCourse, recomCourse and hotCourse share the CourseBean element type but are
	 * separate lists; nothing here merges or deduplicates them, so one course may appear in
	 * several.
	 */
	@Expose
    private ArrayList<CourseBean> course;
	@Expose
    private ArrayList<CoursePackageBean> classPackage;
	@Expose
    private ArrayList<QuestionsBean> questions;
	@Expose
    private ArrayList<NewsListBean> newsList;
	@Expose
    private ArrayList<TikuListBean> tikuList;
	/**
	 * itemList and courseItemList hold the same element type but are stored independently; setting
	 * one does not touch the other.
	 */
	@Expose
    private ArrayList<CourseItemListBean> itemList;
	@Expose
    private ArrayList<CourseItemListBean> courseItemList;
	@Expose
    private ArrayList<PackageItemListBean> packageItemList;
	@Expose
    private Map<String, String> sequences;
	/**
	 * Kept as a separate string; no method here joins it to an image path, so any combining
	 * happens in the caller.
	 */
	@Expose
    private String imagePrefix;
	/**
	 * Has a getter but no setter in this class, so outside code can fill it only through
	 * reflection or by changing the returned list.
	 */
	@Expose
	private ArrayList<HomeTeacherBean> teachers;
	@Expose
	private ArrayList<CourseBean> vipCourse;
	@Expose
	private ArrayList<CourseBean> recomCourse;
	@Expose
	private ArrayList<CourseBean> hotCourse;
	/**
	 * recomCourseExtral and vipCourseExtral are plain strings paired by name with recomCourse and
	 * vipCourse, but no method here reads them together.
	 */
	@Expose
	private String recomCourseExtral;
	@Expose
	private String vipCourseExtral;
	@Expose
	private ArrayList<CycleBean> cycle;
	@Expose
	private ArrayList<OpenCourseBean> openCourse;
	@Expose
	private ArrayList<CoursePackageBean> recomClassPackage;
	/**
	 * coursePackageModuleList and plans share the CoursePackageModuleListBean element type;
	 * coursePackageModuleList has only a getter here, while plans has both a getter and a setter.
	 */
	@Expose
	private ArrayList<CoursePackageModuleListBean> coursePackageModuleList;
	@Expose
	private ArrayList<CourseModuleListBean> courseModuleList;
	@Expose
	private ArrayList<CoursePackageModuleListBean> plans;
	public ArrayList<CoursePackageModuleListBean> getPlans() {
		return plans;
	}
	public void setPlans(ArrayList<CoursePackageModuleListBean> plans) {
		this.plans = plans;
	}
	public ArrayList<CoursePackageModuleListBean> getCoursePackageModuleList() {
		return coursePackageModuleList;
	}

	/**
	 * A single nested object rather than a list; it is null when never set, so callers need a null
	 * check before reaching its activity.
	 */
	@Expose
	private HeaderLabelMap headerLabelMap;

	public String getRecomCourseExtral() {
		return recomCourseExtral;
	}

	public void setRecomCourseExtral(String recomCourseExtral) {
		this.recomCourseExtral = recomCourseExtral;
	}

	public String getVipCourseExtral() {
		return vipCourseExtral;
	}

	public void setVipCourseExtral(String vipCourseExtral) {
		this.vipCourseExtral = vipCourseExtral;
	}

	public HeaderLabelMap getHeaderLabelMap() {
		return headerLabelMap;
	}

	public void setHeaderLabelMap(HeaderLabelMap headerLabelMap) {
		this.headerLabelMap = headerLabelMap;
	}

	public ArrayList<CourseModuleListBean> getCourseModuleList() {
		return courseModuleList;
	}

	public void setCourseModuleList(ArrayList<CourseModuleListBean> courseModuleList) {
		this.courseModuleList = courseModuleList;
	}

	public Map<String, String> getAlias() {
		return alias;
	}

	public void setAlias(Map<String, String> alias) {
		this.alias = alias;
	}

	public int getDisplayClassification() {
		return displayClassification;
	}

	public void setDisplayClassification(int displayClassification) {
		this.displayClassification = displayClassification;
	}

	public ArrayList<HomeCouponsListBean> getCouponList() {
		return couponList;
	}

	public void setCouponList(ArrayList<HomeCouponsListBean> couponList) {
		this.couponList = couponList;
	}

	public String getTemplateStyle() {
		return templateStyle;
	}

	public void setTemplateStyle(String templateStyle) {
		this.templateStyle = templateStyle;
	}

	public ArrayList<CourseBean> getCourse() {
		return course;
	}

	public void setCourse(ArrayList<CourseBean> course) {
		this.course = course;
	}

	public ArrayList<CoursePackageBean> getClassPackage() {
		return classPackage;
	}

	public void setClassPackage(ArrayList<CoursePackageBean> classPackage) {
		this.classPackage = classPackage;
	}

	public ArrayList<QuestionsBean> getQuestions() {
		return questions;
	}

	public void setQuestions(ArrayList<QuestionsBean> questions) {
		this.questions = questions;
	}

	public ArrayList<NewsListBean> getNewsList() {
		return newsList;
	}

	public void setNewsList(ArrayList<NewsListBean> newsList) {
		this.newsList = newsList;
	}

	public ArrayList<TikuListBean> getTikuList() {
		return tikuList;
	}

	public void setTikuList(ArrayList<TikuListBean> tikuList) {
		this.tikuList = tikuList;
	}

	public ArrayList<CourseItemListBean> getItemList() {
		return itemList;
	}

	public void setItemList(ArrayList<CourseItemListBean> itemList) {
		this.itemList = itemList;
	}
	
	public ArrayList<CourseItemListBean> getCourseItemList() {
		return courseItemList;
	}

	public void setCourseItemList(ArrayList<CourseItemListBean> courseItemList) {
		this.courseItemList = courseItemList;
	}

	public ArrayList<PackageItemListBean> getPackageItemList() {
		return packageItemList;
	}

	public void setPackageItemList(ArrayList<PackageItemListBean> packageItemList) {
		this.packageItemList = packageItemList;
	}

	public Map<String, String> getSequences() {
		return sequences;
	}

	public void setSequences(Map<String, String> sequences) {
		this.sequences = sequences;
	}

	public String getImagePrefix() {
		return imagePrefix;
	}

	public void setImagePrefix(String imagePrefix) {
		this.imagePrefix = imagePrefix;
	}

	public ArrayList<HomeTeacherBean> getTeachers() {
		return teachers;
	}

	public ArrayList<CourseBean> getVipCourse() {
		return vipCourse;
	}

	public void setVipCourse(ArrayList<CourseBean> vipCourse) {
		this.vipCourse = vipCourse;
	}

	public ArrayList<CourseBean> getRecomCourse() {
		return recomCourse;
	}

	public void setRecomCourse(ArrayList<CourseBean> recomCourse) {
		this.recomCourse = recomCourse;
	}

	public ArrayList<CourseBean> getHotCourse() {
		return hotCourse;
	}

	public void setHotCourse(ArrayList<CourseBean> hotCourse) {
		this.hotCourse = hotCourse;
	}

	public ArrayList<CycleBean> getCycle() {
		return cycle;
	}

	public void setCycle(ArrayList<CycleBean> cycle) {
		this.cycle = cycle;
	}

	public ArrayList<OpenCourseBean> getOpenCourse() {
		return openCourse;
	}

	public void setOpenCourse(ArrayList<OpenCourseBean> openCourse) {
		this.openCourse = openCourse;
	}

	public ArrayList<CoursePackageBean> getRecomClassPackage() {
		return recomClassPackage;
	}

	public void setRecomClassPackage(ArrayList<CoursePackageBean> recomClassPackage) {
		this.recomClassPackage = recomClassPackage;
	}

	/**
	 * Non-static inner class, so code that builds one directly needs an enclosing instance, as in
	 * bean.new HeaderLabelMapActivity(); its fields are package-private and are reached from other
	 * packages only through these accessors.
	 */
	public class HeaderLabelMapActivity{
		String activityText;
		String activityDay;
		String activityLink;
		/**
		 * The link is held here as a CycleBean object next to activityLink, which is a plain
		 * string; the two are set independently.
		 */
		CycleBean cycleLink;

		public String getActivityText() {
			return activityText;
		}

		public void setActivityText(String activityText) {
			this.activityText = activityText;
		}
		public String getActivityDay() {
			return activityDay;
		}

		public void setActivityDay(String activityDay) {
			this.activityDay = activityDay;
		}

		public String getActivityLink() {
			return activityLink;
		}

		public void setActivityLink(String activityLink) {
			this.activityLink = activityLink;
		}
		public CycleBean getCycleLink() {
			return cycleLink;
		}

		public void setCycleLink(CycleBean cycleLink) {
			this.cycleLink = cycleLink;
		}
	}
	/**
	 * Static nested class, so it can be created without a MainPageBean, yet a value for its
	 * activity field is an inner HeaderLabelMapActivity, which does need one.
	 */
	public static class HeaderLabelMap{
		private HeaderLabelMapActivity activity;
		/**
		 * showSearchType, companyMark and showType are int flags with no range check; when unset
		 * they read as 0.
		 */
		private int showSearchType;
		private int companyMark;
		private int showType;
		private String companyAppName;
		public HeaderLabelMapActivity getActivity() {
			return activity;
		}

		public void setActivity(HeaderLabelMapActivity activity) {
			this.activity = activity;
		}

		public int getShowSearchType() {
			return showSearchType;
		}

		public void setShowSearchType(int showSearchType) {
			this.showSearchType = showSearchType;
		}

		public int getCompanyMark() {
			return companyMark;
		}

		public void setCompanyMark(int companyMark) {
			this.companyMark = companyMark;
		}

		public int getShowType() {
			return showType;
		}

		public void setShowType(int showType) {
			this.showType = showType;
		}

		public String getCompanyAppName() {
			return companyAppName;
		}

		public void setCompanyAppName(String companyAppName) {
			this.companyAppName = companyAppName;
		}
	}

}
