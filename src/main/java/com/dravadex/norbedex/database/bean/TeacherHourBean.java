package com.dravadex.norbedex.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A teacher's time slot put on the local booking list (the cart); id is set from the slot.
 */
@Entity
public class TeacherHourBean {
    @Id
    private Long id;
    private long teacherId;
    private String teachername;
    private String headpicUrl;
    private long timeDate;
    private String timeBegin;
    private String timeEnd;
    private int timeLenth;
    private int errorType;

    @Generated(hash = -535877153)
    public TeacherHourBean(Long id, long teacherId, String teachername, String headpicUrl, long timeDate, String timeBegin, String timeEnd, int timeLenth, int errorType) {
        this.id = id;
        this.teacherId = teacherId;
        this.teachername = teachername;
        this.headpicUrl = headpicUrl;
        this.timeDate = timeDate;
        this.timeBegin = timeBegin;
        this.timeEnd = timeEnd;
        this.timeLenth = timeLenth;
        this.errorType = errorType;
    }

    @Generated(hash = -1454698490)
    public TeacherHourBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTeacherId() {
        return this.teacherId;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeachername() {
        return this.teachername;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }

    public String getHeadpicUrl() {
        return this.headpicUrl;
    }

    public void setHeadpicUrl(String headpicUrl) {
        this.headpicUrl = headpicUrl;
    }

    public long getTimeDate() {
        return this.timeDate;
    }

    public void setTimeDate(long timeDate) {
        this.timeDate = timeDate;
    }

    public String getTimeBegin() {
        return this.timeBegin;
    }

    public void setTimeBegin(String timeBegin) {
        this.timeBegin = timeBegin;
    }

    public String getTimeEnd() {
        return this.timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public int getTimeLenth() {
        return this.timeLenth;
    }

    public void setTimeLenth(int timeLenth) {
        this.timeLenth = timeLenth;
    }

    public int getErrorType() {
        return this.errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }
}
