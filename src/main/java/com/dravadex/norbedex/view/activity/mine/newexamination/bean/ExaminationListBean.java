/*
 * Response envelope holding a list of exam sign-up records. Each record has times, place names,
 * status codes and the ids of the chosen course, province, item and site.
 */
package com.dravadex.norbedex.view.activity.mine.newexamination.bean;

import java.util.List;

public class ExaminationListBean {

    static String YDHXSTRING = "示例教育集团";
    public boolean success;
    public String code;
    public String message;

    public List<DataBean> data;

    public static class DataBean {

        public String endTime;
        public int icon;
        public String siteName;
        public String startTime;
        public String provinceName;
        public boolean startFlag;
        public boolean completeSignUp;
        public int myInsteadStatus;
        public int materialCompleteStatus;  //0未补2已补3审核通过
        public int id;
        public int examineStatus;
        public String name;
        public int companyId;
        public boolean dueFlag;
        public int userId;
        public int schoolId;
        public int signUpCourseRelationId;
        public int signUpType;
        public int signUpProvinceId;
        public int signUpItemId;
        public int signUpSiteId;
        public String updateTime;

        /**
         * Returns true when a province id is set, that is, when signUpProvinceId is nonzero; an id
         * of 0 gives false.
         */
        public boolean isNotProvinceId(){
            return signUpProvinceId != 0;
        }
    }

}
