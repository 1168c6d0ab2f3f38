package com.norbedex.edu.net.response.bean;

/**
 * A teacher named on a course or package card.
 */
public class RelatedTeachers {
    static String YDHXSTRING = "示例公司";
    String name;
    String headPic;

    public String getName() {
        return name;
    }

    public String getHeadPic() {
        return headPic;
    }
}
