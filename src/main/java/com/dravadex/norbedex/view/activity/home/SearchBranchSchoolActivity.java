/*
 * Lets the user pick a school from the locally stored list by typing into an auto-complete field.
 * On create it loads every School through the injected DaoSession and narrows the list by the
 * optional provinceCode intent extra. It then feeds the result to a filtering adapter. Choosing a
 * suggestion writes the school's name into the field, posts a ChangeBranchSchoolEvent carrying
 * that School on the default EventBus, and closes the screen. The clear icon empties the field,
 * and cancel closes the screen.
 */
package com.dravadex.norbedex.view.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hungbot.mingdegk.edu.R;

import com.orhanobut.logger.Logger;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.view.event.ChangeBranchSchoolEvent;
import com.dravadex.norbedex.database.bean.School;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.adapter.SearchBranchSchoolFilterAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SearchBranchSchoolActivity extends BaseActivity {
    static String YDHXSTRING = "Example Corp";
    @BindView(R.id.activity_yd_search_branch_school_atv)
    AutoCompleteTextView autoCompleteTextView;
    @BindView(R.id.activity_yd_search_branch_school_clear_iv)
    ImageView clearSearchContent;

    @Inject
    DaoSession mDaoSession;
    List<School> schoolList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_branch_school);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        // Must come before the adapter setup below, because autoCompleteTextView is null until the
        // views are bound.
        ButterKnife.bind(this);
        SearchBranchSchoolFilterAdapter adapter=new SearchBranchSchoolFilterAdapter(this);
        adapter.transforData(getData());
        autoCompleteTextView.setAdapter(adapter);
        // Moves the suggestion drop-down 20 dp further down, converted to pixels for this screen's
        // density.
        autoCompleteTextView.setDropDownVerticalOffset(CommonUtil.dip2px(this,20));
        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is a row of the adapter's drop-down, so the School is looked up in the
                // adapter's items and not in schoolList.
                autoCompleteTextView.setText(adapter.getMItems().get(position).getSchoolName());
                EventBus.getDefault().post(new ChangeBranchSchoolEvent(adapter.getMItems().get(position)));
                onBackPressed();
                Logger.d("setOnItemClickListener:position"+position);
            }
        });
        // Asks for the soft keyboard to be shown whenever this window gets focus, so the user can
        // type at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Also keeps the unfiltered query result in schoolList. An absent or empty provinceCode keeps
     * every school. Otherwise it keeps only schools whose getXzqhCode() equals the extra exactly.
     * For example, "33" keeps a school coded "33" but not one coded "330", and a school with a
     * null code never matches.
     */
    private List<School> getData(){
        schoolList=mDaoSession.getSchoolDao().loadAll();
        List<School> dataList=new ArrayList<>();
        String provinceCode=getIntent().getStringExtra("provinceCode");
        if (TextUtils.isEmpty(provinceCode)){
            for (School school:schoolList){
                dataList.add(school);
            }
        }else{
            for (School school:schoolList){
                if (provinceCode.equals(school.getXzqhCode())){
                    dataList.add(school);
                }
            }
        }
        return dataList;
    }

    @OnClick({R.id.activity_yd_search_branch_school_clear_iv, R.id.activity_search_branch_cancel})
    public void onClick(View view) {
        // Both ids reach this method through the @OnClick binding. Any other id matches no case
        // and does nothing.
        switch (view.getId()) {
            case R.id.activity_yd_search_branch_school_clear_iv:
                autoCompleteTextView.setText("");
                break;
            case R.id.activity_search_branch_cancel:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

}
