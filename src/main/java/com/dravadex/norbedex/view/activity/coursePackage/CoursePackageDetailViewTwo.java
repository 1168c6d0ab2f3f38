package com.dravadex.norbedex.view.activity.coursePackage;

import android.content.Context;

/**
 * A package or plan detail screen as its header views see it: where to inflate, and whether the
 * user has bought what is shown (paid and unpaid headers differ).
 */
public interface CoursePackageDetailViewTwo {
    Context getViewContext();

    boolean isPaid();
}
