package com.dravadex.norbedex.database.bean;

/**
 * History of an after-course test, as the server sends it with an exercise.
 */
public class CourseAfterTestHis {
}
