package com.dravadex.norbedex.database.bean;

/**
 * Result of an after-course test, as the server sends it with an exercise.
 */
public class CourseAfterTestResult {
}
