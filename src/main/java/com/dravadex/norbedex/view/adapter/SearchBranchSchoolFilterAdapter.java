/*
 * Offers school suggestions to a text field through Android's Filterable contract. transforData
 * loads the full list into allItems and shows all of it. Typing runs the filter: performFiltering
 * matches names against the text, and publishResults swaps in mItems. getCount, getItem and
 * getView read mItems, so the rows shown are always the last published result.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.dravadex.norbedex.database.bean.School;

import java.util.ArrayList;
import java.util.List;

import cn.hungbot.mingdegk.edu.R;

/**
 * Suggestions for the school search field: the schools whose name contains what was typed.
 */
public class SearchBranchSchoolFilterAdapter extends BaseAdapter implements Filterable {
    private final Context context;
    /** Every school that can be suggested. */
    private List<School> allItems = new ArrayList<>();
    /** The schools suggested now. */
    private List<School> mItems = new ArrayList<>();
    /**
     * One Filter instance serves every query; the hosting view calls it each time the text
     * changes.
     */
    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint counts as empty, and trimming makes " 一中 " match like "一中"; the
            // empty text is contained in every name, so it matches every named school.
            String text = constraint == null ? "" : constraint.toString().trim();
            List<School> found = new ArrayList<>();
            for (School school : allItems) {
                // Schools without a name are skipped; the match is a plain substring test, so "一中"
                // matches "市一中".
                if (school.getSchoolName() != null && school.getSchoolName().contains(text)) {
                    found.add(school);
                }
            }
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // A null result is treated as no matches, so mItems is never null.
            mItems = results.values == null ? new ArrayList<>() : (List<School>) results.values;
            if (mItems.isEmpty()) {
                // An empty result invalidates the data set instead of just reporting a change.
                notifyDataSetInvalidated();
            } else {
                notifyDataSetChanged();
            }
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // The school name is the text written into the field when a suggestion is picked.
            return ((School) resultValue).getSchoolName();
        }
    };

    public SearchBranchSchoolFilterAdapter(Context context) {
        this.context = context;
    }

    /** The schools to suggest from; all of them until something is typed. */
    public void transforData(List<School> schools) {
        // The caller's list is copied, so later changes to it do not alter the suggestions; null
        // becomes empty.
        allItems = schools == null ? new ArrayList<>() : new ArrayList<>(schools);
        // mItems gets its own copy, so a published filter result replaces it without touching
        // allItems.
        mItems = new ArrayList<>(allItems);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list the adapter reads, not a copy.
     */
    public List<School> getMItems() {
        return mItems;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public School getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever a filter reorders the rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled row is offered.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_branch_school, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_search_branch_school_name)).setText(getItem(position).getSchoolName());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
