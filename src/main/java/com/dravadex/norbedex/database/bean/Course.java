package com.dravadex.norbedex.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A course kept locally.
 */
@Entity
public class Course {
    @Id(autoincrement = true)
    private Long id;
    private String name;
    private long schoolId;

    @Generated(hash = -1446981925)
    public Course(Long id, String name, long schoolId) {
        this.id = id;
        this.name = name;
        this.schoolId = schoolId;
    }

    @Generated(hash = -1341341756)
    public Course() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }
}
