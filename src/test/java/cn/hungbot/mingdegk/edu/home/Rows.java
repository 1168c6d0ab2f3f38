/*
 * Gives the UI tests a way to put any RecyclerView adapter on a real screen and read back what its
 * rows display. json turns inline test JSON into beans with Gson, and host builds a bare
 * BaseActivity to hold the list. show sets a vertical list as the activity's content, and layout
 * forces a fixed-size measure and layout pass and then drains the main looper. texts then walks
 * the laid-out views depth-first and collects the visible, non-empty texts.
 */
package cn.hungbot.mingdegk.edu.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.google.gson.Gson;

import org.robolectric.Robolectric;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** Shows an adapter's rows in a screen and reads them. */
final class Rows {
    private Rows() {
    }

    /**
     * Every single quote becomes a double quote so tests can write JSON inside Java strings; a
     * value that itself contains an apostrophe would be corrupted by this.
     */
    static <T> T json(String json, Type type) {
        return new Gson().fromJson(json.replace('\'', '"'), type);
    }

    static BaseActivity host() {
        return Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /** The adapter's rows, laid out in a list that fills the screen. */
    static RecyclerView show(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(list);
        return list;
    }

    /**
     * Measuring with EXACTLY at 1080 by 6000 gives the list a real size, so it creates rows for
     * everything that fits in 6000 px. Idling afterwards runs the work the layout posted to the
     * main looper.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown texts of row {@code index}. */
    static List<String> texts(RecyclerView list, int index) {
        // The index counts the laid-out children, so it matches the adapter position only while
        // the list sits at its top.
        return texts(list.getChildAt(index));
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * Children are visited in order, so texts come out in screen-tree order. A view that is GONE
     * or INVISIBLE drops its whole subtree, and an empty TextView adds nothing.
     */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
