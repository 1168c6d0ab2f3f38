/*
 * Searches course packages by name each time the search field's text changes, sending the trimmed
 * text as searchName and showing the first page in one adapter. search records the latest words in
 * mKeyWords. Each response is dropped unless its words still equal mKeyWords, so a slow answer to
 * an older query cannot overwrite a newer one. Empty words clear the list without a request, and
 * the adapter's empty view covers both that case and a search with no results.
 */
package com.dravadex.norbedex.view.activity.course;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiListResult;
import com.norbedex.edu.net.response.bean.CoursePackageNewBean;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.adapter.CoursePackageAdapterModeFive;

import java.util.ArrayList;

import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * Searches the school's course packages by name as the user types; a package tapped opens its
 * detail. The list's title (KEY_TITLE) names what is searched.
 */
public class CoursePkSearchActivity extends BaseActivity {
    static String YDHXSTRING = "示例公司";
    public static final String PATH = "/yd/CoursePkSearchActivity";
    public static final String KEY_TITLE = "title";

    private final CoursePackageAdapterModeFive mAdapter = new CoursePackageAdapterModeFive();
    /**
     * The words of the most recent search; answers for any other words are ignored.
     */
    private String mKeyWords = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_pk_search);
        String title = getIntent().getStringExtra(KEY_TITLE);
        EditText search = findViewById(R.id.course_pk_search_edit);
        // The hint names the title, or the package string when the title is null or empty.
        search.setHint(getString(R.string.course_pk_search_hint, CheckUtil.isEmpty(title) ? getString(R.string.coursepackage) : title));
        ((TextView) findViewById(R.id.course_pk_search_cancel)).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.course_pk_search_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        // setNewData with an empty list makes this view show, both after the field is cleared and
        // when a search finds nothing.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.search_empty_view, null));
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                ModeController.startCoursePackageActivity(this, mAdapter.getItem(position).getId()));
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change triggers a search. Trimming makes "ab " and "ab" the same words,
                // but each change still sends its own request.
                search(s.toString().trim());
            }
        });
    }

    /** The first page of packages whose names hold the words; no words show nothing. */
    private void search(String keyWords) {
        // Set before the empty check, so clearing the field also voids any pending answers, whose
        // words no longer equal "".
        mKeyWords = keyWords;
        if (keyWords.isEmpty()) {
            mAdapter.setNewData(new ArrayList<>());
            return;
        }
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("userId", Setting.getInstance().getUserId());
        params.addProperty("searchName", keyWords);
        params.addProperty("pageIndex", 1);
        params.addProperty("pageSize", 20);
        NetManager.getApiData("course/classPackage/list", params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                // For example, the user types "a" and then "ab". If the answer for "a" arrives
                // last, its words no longer match mKeyWords "ab", and it is skipped.
                if (!keyWords.equals(mKeyWords)) {
                    return;
                }
                YunduoApiListResult<CoursePackageNewBean> result = JsonUtil.json2Bean(response.body(),
                        new TypeToken<YunduoApiListResult<CoursePackageNewBean>>() {
                        });
                if (result.isSuccess()) {
                    mAdapter.setNewData(result.getData());
                } else {
                    noticeError(result.getMsg());
                }
            }
        });
    }
}
