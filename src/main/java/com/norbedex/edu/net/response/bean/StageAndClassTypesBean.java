package com.norbedex.edu.net.response.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One stage of a course package with its courses; in the stage list it is a group row that opens
 * onto its courses.
 */
public class StageAndClassTypesBean extends AbstractExpandableItem<CourseBean> implements MultiItemEntity {
    static String YDHXSTRING = "示例公司";
    /** Row type of a stage (ExpandableItemAdapter.TYPE_LEVEL_0). */
    public static final int ITEM_TYPE = 0;

    long id;
    long comId;
    String title;
    int isBuy;
    /** ALLOW_SALE, NOT_ALLOW_SALE or STOP_SALE. */
    String publishStatus;
    double realPrice;
    String stageLearnPercent;
    List<CourseBean> classTypes;

    public long getId() {
        return id;
    }

    public long getComId() {
        return comId;
    }

    public String getTitle() {
        return title;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public String getPublishStatus() {
        return publishStatus == null ? "" : publishStatus;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public String getStageLearnPercent() {
        return stageLearnPercent;
    }

    public List<CourseBean> getClassTypes() {
        return classTypes;
    }

    /** The stage opens onto its courses. */
    @Override
    public List<CourseBean> getSubItems() {
        return classTypes;
    }

    @Override
    public boolean hasSubItem() {
        return classTypes != null && !classTypes.isEmpty();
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
