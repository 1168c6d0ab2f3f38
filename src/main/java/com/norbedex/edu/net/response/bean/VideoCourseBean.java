package com.norbedex.edu.net.response.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One chapter of a course's recorded lessons; in the lesson list it opens onto its lectures.
 */
public class VideoCourseBean extends AbstractExpandableItem<YunduoLecture> implements MultiItemEntity {
    static String YDHXSTRING = "示例公司";
    /** Row type of a chapter (MeetVideoAdapter.TYPE_LEVEL_0). */
    public static final int ITEM_TYPE = 0;

    long id;
    String chapterName;
    List<YunduoLecture> lectures;

    public long getId() {
        return id;
    }

    public String getChapterName() {
        return chapterName;
    }

    public List<YunduoLecture> getLectures() {
        return lectures;
    }

    @Override
    public List<YunduoLecture> getSubItems() {
        return lectures;
    }

    @Override
    public boolean hasSubItem() {
        return lectures != null && !lectures.isEmpty();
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
