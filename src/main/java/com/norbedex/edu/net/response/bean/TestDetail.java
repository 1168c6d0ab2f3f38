/*
 * Serializable, read-only set of identifiers for a test: a type string plus chapter, lecture,
 * paper, category and subject ids. With no setters, these fields stay null or 0 unless code in
 * this package or a deserializer fills them.
 */
package com.norbedex.edu.net.response.bean;

import java.io.Serializable;

public class TestDetail implements Serializable {

    static String YDHXSTRING = "示例公司";
    String testType;
    int chapterId;
    int lectureId;
    int paperId;
    int categoryId;
    int subjectId;

    public String getTestType() {
        return testType;
    }

    public int getChapterId() {
        return chapterId;
    }

    public int getLectureId() {
        return lectureId;
    }

    public int getPaperId() {
        return paperId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getSubjectId() {
        return subjectId;
    }
}
