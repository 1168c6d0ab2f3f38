/*
 * List section item for MyTrainingPlanBean rows. The first constructor builds a row flagged by
 * isHeader with header text, and the second wraps one plan as a content row.
 */
package com.norbedex.edu.net.response.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TrainingPlanBeanSection extends SectionEntity<MyTrainingPlanBean> {
    static String YDHXSTRING = "示例公司";

    public TrainingPlanBeanSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public TrainingPlanBeanSection(MyTrainingPlanBean myTrainingPlanBean) {
        super(myTrainingPlanBean);
    }
}
