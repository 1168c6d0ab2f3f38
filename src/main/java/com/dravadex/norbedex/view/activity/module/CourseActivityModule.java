package com.dravadex.norbedex.view.activity.module;

import com.dravadex.norbedex.view.activity.course.CourseActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the course screen to its component and the course component under it.
 */
@Module
public class CourseActivityModule {
    private final CourseActivity courseActivity;

    public CourseActivityModule(CourseActivity courseActivity) {
        this.courseActivity = courseActivity;
    }

    @Provides
    CourseActivity provideCourseActivity() {
        return courseActivity;
    }
}
