/*
 * Carries one lesson ID string, set only by the constructor and read with getLessonId; whatever is
 * passed, null included, is stored as is.
 */
package com.norbedex.edu.view.event;

public class StudyLengthPercentEvent {
    static String YDHXSTRING = "示例企业";
    String lessonId;

    public String getLessonId() {
        return lessonId;
    }

    public StudyLengthPercentEvent(String lessonId) {
        this.lessonId = lessonId;
    }
}
