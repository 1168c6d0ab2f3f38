/*
 * Shows the courses or course packages unlocked by a learning code, using the type and data extras
 * sent by LeaningCodeActivity. The type picks four things: the notice wording, the adapter, the
 * bean class used to read the data extra, and the screen opened on an item click. These must all
 * agree: 0 means course and every other value means package. The package label in the notice is
 * read from the first stored SysConfigService row. Tapping the delete icon hides the notice bar,
 * and the back button just finishes.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.response.bean.CodeCourseBean;
import com.norbedex.edu.net.response.bean.CodeCoursePkgBean;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.database.bean.SysConfigService;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.adapter.LeanCodeCourseListAdapterModeOne;
import com.dravadex.norbedex.view.adapter.LeanCodeCoursePkgAdapterModeOne;

import java.util.List;

import javax.inject.Inject;

public class LeaningCodeListActivity extends BaseActivity {
    static String YDHXSTRING = "示例教育机构";

    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    public BaseQuickAdapter mListAdapter;

    @BindView(com.necer.R.id.title)
    TextView mTitle;
    @BindView(R.id.back_btn)
    Button mBackBtn;
    @BindView(R.id.fl_top_view)
    FrameLayout flTopView;
    @BindView(R.id.exam_timer)
    TextView examTimer;
    @BindView(R.id.img_top_delete)
    ImageView imgTopDelete;
    @BindView(R.id.li_top)
    LinearLayout liTop;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lean_code_list);

        // The Unbinder is kept. Injection must finish before init, because init reads the
        // DaoSession.
        butterKnifeUnBinder = ButterKnife.bind(this);
        ((YunApplation) getApplication()).getAppComponent().inject(this);

        init();
    }

    private void init() {

        List<SysConfigService> tempConfig = mDaoSession.getSysConfigServiceDao().loadAll();
        // Fallback label used when the config table has no rows; otherwise only the first row is
        // consulted.
        String className = "课程包";
        if (CheckUtil.isNotEmpty(tempConfig)) {
            className = tempConfig.get(0).getServiceClassPackageName();
        }

        // A missing extra yields -1, which falls into the package branch everywhere below.
        int type = getIntent().getIntExtra("type", -1);
        // The notice string's placeholder receives the course label for type 0 and the package
        // label otherwise. For example, type 2 with no config rows gives the fallback label above.
        examTimer.setText(String.format(getResources().getString(R.string.lean_code_notice), type == 0 ? "课程" : className));

        ModeController.queryMainMode();
        mListAdapter = type == 0 ? new LeanCodeCourseListAdapterModeOne() : new LeanCodeCoursePkgAdapterModeOne();
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rvList.setAdapter(mListAdapter);

        if (type == 0) {
            CodeCourseBean.DataBean dataBean = (CodeCourseBean.DataBean) getIntent().getSerializableExtra("data");
            // setNewData replaces the adapter's list with the arrays carried in the Serializable
            // extra.
            mListAdapter.setNewData(dataBean.getArrays());
        } else {
            CodeCoursePkgBean.DataBean dataBean = (CodeCoursePkgBean.DataBean) getIntent().getSerializableExtra("data");
            mListAdapter.setNewData(dataBean.getArrays());
        }


        mListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (type == 0) {
                // The item is cast to the ArraysBean of the same class the data extra was read as.
                // Courses open by id alone; packages also pass the current context.
                CodeCourseBean.DataBean.ArraysBean itemBean = (CodeCourseBean.DataBean.ArraysBean) adapter.getItem(position);
                ModeController.startCourseDetailActivity(itemBean.getId());
            } else {
                CodeCoursePkgBean.DataBean.ArraysBean itemBean = (CodeCoursePkgBean.DataBean.ArraysBean) adapter.getItem(position);
                ModeController.startCoursePackageActivity(mCtx, itemBean.getId());
            }

        });

        Drawable drawable = CommonUtil.getDrawable(R.mipmap.fanhui);
        ColorStateList color = ColorStateList.valueOf(CommonUtil.getColor(com.gensee.demo.R.color.navigation_title_color));
        drawable = DrawableUtils.tintDrawable(drawable, color);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBackBtn.setCompoundDrawables(drawable, null, null, null);
        mTitle.setText(getResources().getString(R.string.learning_code_exchange));
        mTitle.setTextColor(CommonUtil.getColor(com.gensee.demo.R.color.navigation_title_color));

        mBackBtn.setOnClickListener(v -> finish());
        // Hiding uses GONE, so the list takes the freed space. Nothing shows the bar again while
        // this screen lives.
        imgTopDelete.setOnClickListener(v -> liTop.setVisibility(View.GONE));
    }
}
