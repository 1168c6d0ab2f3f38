/*
 * Extension properties that find the course-detail search screen's views on any Activity by id;
 * each read calls findViewById again, and nothing is cached between reads.
 */
@file:Suppress("ObjectPropertyName", "unused")

package kotlinx.android.synthetic.main.activity_course_detail_search

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.hungbot.mingdegk.edu.R
import com.flyco.tablayout.SlidingTabLayout

/** Hand-written replacement for what Kotlin Android Extensions generated for activity_course_detail_search.xml. */
val Activity.cancel_text: TextView get() = findViewById(R.id.cancel_text)
val Activity.searchIcon: ImageView get() = findViewById(R.id.searchIcon)
val Activity.search_editText: EditText get() = findViewById(R.id.search_editText)
/**
 * Each lookup only finds its view once the activity's content view holds this layout; the declared
 * type is the class the caller gets back.
 */
val Activity.slidingTab: SlidingTabLayout get() = findViewById(R.id.slidingTab)
val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
