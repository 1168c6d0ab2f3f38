package com.norbedex.edu.net.response.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One stage of a training plan with its courses; in the stage list it is a group row that opens
 * onto its courses. A stage is locked (limitLearn) while the plan makes the learner finish the
 * stages before it first.
 */
public class TrainingPlanStageTypesBean extends AbstractExpandableItem<CourseBean> implements MultiItemEntity {
    /** Row type of a stage; its courses are rows of CourseBean.ITEM_TYPE. */
    public static final int ITEM_TYPE = 0;

    long id;
    String title;
    boolean limitLearn;
    String stageLearnPercent;
    List<CourseBean> classTypes;

    public String getTitle() {
        return title;
    }

    public boolean isLimitLearn() {
        return limitLearn;
    }

    public String getStageLearnPercent() {
        return stageLearnPercent;
    }

    /** The stage's courses, none when the stage has none. */
    @Override
    public List<CourseBean> getSubItems() {
        if (classTypes == null) {
            classTypes = new ArrayList<>();
        }
        return classTypes;
    }

    @Override
    public boolean hasSubItem() {
        return !getSubItems().isEmpty();
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }
}
