package com.dravadex.norbedex.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Pages are ready-made Views kept in a list. Each View is its own page key, which is why
 * isViewFromObject compares by identity.
 */
public class HomeTopPagerAdapter extends PagerAdapter {
    static String YDHXSTRING = "Example Org";
    private ArrayList<View> mViews = new ArrayList<>();

    @Inject
    public HomeTopPagerAdapter() {

    }

    /**
     * Copies the given views into the adapter's own list. Passing null clears every page.
     */
    public void setData(ArrayList<View> list) {
        mViews.clear();
        if (list != null) {
            mViews.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override public int getCount() {
        return mViews.size();
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        // After setData the list may already hold other views, so the page given by the pager is
        // removed rather than the view now stored at this position.
        container.removeView((View) object);
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViews.get(position));
        return mViews.get(position);
    }

    /**
     * Returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so views
     * swapped in by setData appear.
     */
    @Override public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
