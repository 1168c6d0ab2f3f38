package com.norbedex.edu.net.response.bean;

/**
 * A teacher named on a course or package row.
 */
public class RelatedTeachers {
    long id;
    String name;
    String headPic;

    public String getName() {
        return name;
    }

    public String getHeadPic() {
        return headPic;
    }
}
