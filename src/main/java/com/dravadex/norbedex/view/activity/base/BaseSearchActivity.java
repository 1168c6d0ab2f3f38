package com.dravadex.norbedex.view.activity.base;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravadex.norbedex.view.widget.EmptyHintView;

/**
 * The older base of search screens (its binding fills these views): a search box over the search
 * history, and the results in a refresh layout once a search has run.
 */
public abstract class BaseSearchActivity extends BaseActivity {
    EditText mSearchEdit;
    EditText toolbarSearchEditNew;
    RecyclerView mRecyclerView;
    SmartRefreshLayout swipeToLoadLayout;
    View mRecylerPart;
    ImageView mCancel;
    RecyclerView mRecyclerViewHistory;
    TextView mTitle;
    LinearLayout mHistoryPart;
    Button mBack;
    EmptyHintView emptyView;
    TextView mHint;
    TextView searchClear;
    FrameLayout fl_top_view;
    RelativeLayout toolbar_search_layout;
    View viewLine;
    View history_view;
    TextView tvHistory;
    TextView tvBack;
    ImageView imgSearchIcon;
    ConstraintLayout toolbarConstraintLayout;

    /** Empties the search box and goes back to the history. */
    void cancelSearch() {
        mSearchEdit.setText("");
        mRecylerPart.setVisibility(View.INVISIBLE);
        mHistoryPart.setVisibility(View.VISIBLE);
    }

    void back() {
        finish();
    }

    void tvBack() {
        hideKeyboard();
        finish();
    }
}
