package com.dravadex.norbedex.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Class-hour counts of the one-to-one booking: hours that may be booked and hours already on booking orders.
 */
@Entity
public class MeetNumInfo {
    @Id(autoincrement = true)
    private Long id;
    private int totalClassHour;
    private int lessonPlan;

    @Generated(hash = -336953143)
    public MeetNumInfo(Long id, int totalClassHour, int lessonPlan) {
        this.id = id;
        this.totalClassHour = totalClassHour;
        this.lessonPlan = lessonPlan;
    }

    @Generated(hash = -731613096)
    public MeetNumInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTotalClassHour() {
        return this.totalClassHour;
    }

    public void setTotalClassHour(int totalClassHour) {
        this.totalClassHour = totalClassHour;
    }

    public int getLessonPlan() {
        return this.lessonPlan;
    }

    public void setLessonPlan(int lessonPlan) {
        this.lessonPlan = lessonPlan;
    }
}
