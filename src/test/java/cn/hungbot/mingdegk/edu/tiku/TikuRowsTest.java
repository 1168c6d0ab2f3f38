/*
 * Builds several question-bank list adapters outside any screen and fills them with beans parsed
 * from JSON by Gson. It lays each one out in a bare RecyclerView through show(), then checks the
 * row texts and the tap callbacks through Tiku.find and performClick. Each test parses its own
 * beans, so the tests share nothing but the activity and show().
 */
package cn.hungbot.mingdegk.edu.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.norbedex.view.activity.presenter.SubjectSearchPresenter;
import com.dravadex.norbedex.view.adapter.HomeMode3TikuTableAdapter;
import com.dravadex.norbedex.view.adapter.Tk2SearchNetHistoryAdapter;
import com.dravadex.norbedex.view.adapter.YdTk2CollectionsAdapter;
import com.dravadex.norbedex.view.adapter.YdTk2ExamIntroduceListAdapter;
import com.dravadex.norbedex.view.bean.Tk2Bean;
import com.dravadex.norbedex.view.bean.Tk2Subject;
import com.dravadex.norbedex.view.bean.YdTk2CollectionsBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norbedex.edu.net.response.bean.ExamIntroduceBean;
import com.norbedex.edu.net.response.bean.TikuListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The question-bank rows that no screen of the app shows yet, through their own calls. */
@RunWith(RobolectricTestRunner.class)
public class TikuRowsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own plain activity, which
     * serves only as the context for the lists and adapters.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Measures a vertical list at 1080 px wide and at most 3000 px tall, then lays it out, so rows
     * are bound and can be found and tapped without a screen.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** Search history: banks and their subjects, the word marked in both; a subject reports its bank. */
    @Test
    public void searchHistoryMarksTheWordAndReportsTheSubjectWithItsBank() {
        Gson gson = new Gson();
        Tk2Bean bank = gson.fromJson("{\"id\":1,\"kbName\":\"会计职称题库\"}", Tk2Bean.class);
        Tk2Subject subject = gson.fromJson("{\"id\":11,\"subjectName\":\"会计基础\"}", Tk2Subject.class);
        // Parent position 0 points the subject at the bank, which is row 0 of the data below.
        subject.setParentPosition(0);
        Object[] picked = new Object[2];
        Tk2SearchNetHistoryAdapter adapter = new Tk2SearchNetHistoryAdapter(new SubjectSearchPresenter.SubjectSearchInterface() {
            @Override
            public void onClickItem(String word) {
            }

            @Override
            public void onClickItemSubject(Tk2Bean tk2Bean, Tk2Subject tk2Subject) {
                picked[0] = tk2Bean;
                picked[1] = tk2Subject;
            }
        });
        // In 会计基础 the word 会计 spans characters 0 to 2, which is the single colour span checked
        // below.
        adapter.setWord("会计");
        List<MultiItemEntity> rows = new ArrayList<>();
        rows.add(bank);
        rows.add(subject);
        adapter.setNewData(rows);
        RecyclerView list = show(adapter);

        TextView subjectRow = Tiku.find(list, "会计基础");
        Spanned marked = (Spanned) subjectRow.getText();
        ForegroundColorSpan[] spans = marked.getSpans(0, marked.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, marked.getSpanStart(spans[0]));
        assertEquals(2, marked.getSpanEnd(spans[0]));
        assertNotNull(Tiku.find(list, "会计职称题库"));
        // Row 1 is the subject, and tapping it hands both the bank and the subject to
        // onClickItemSubject.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(bank, picked[0]);
        assertEquals(subject, picked[1]);
    }

    /** Collected questions per type, and an exam's question types with counts and scores. */
    @Test
    public void collectionsAndExamIntroduceShowTheirCounts() {
        Gson gson = new Gson();
        // Two collected types, where each row shows its name and question count, such as 12 for
        // 单选题.
        YdTk2CollectionsBean collections = gson.fromJson(
                "{\"collectList\":[{\"typeName\":\"单选题\",\"questionNum\":12},{\"typeName\":\"多选题\",\"questionNum\":3}]}",
                YdTk2CollectionsBean.class);
        YdTk2CollectionsAdapter collected = new YdTk2CollectionsAdapter();
        collected.setNewData(collections.getCollectList());
        RecyclerView list = show(collected);
        assertNotNull(Tiku.find(list, "多选题"));
        assertNotNull(Tiku.find(list, "12"));

        // The TypeToken keeps the list's element type for Gson. One type with 10 questions worth
        // 20.5 points gives the line 共10道，共20.5分.
        List<ExamIntroduceBean.DataBean.IntroduceDTOListBean> types = gson.fromJson(
                "[{\"questionTypeName\":\"判断题\",\"questionTypeNumber\":10,\"questionScore\":20.5}]",
                new TypeToken<List<ExamIntroduceBean.DataBean.IntroduceDTOListBean>>() {
                }.getType());
        RecyclerView intro = show(new YdTk2ExamIntroduceListAdapter(activity, types));
        assertNotNull(Tiku.find(intro, "共10道，共20.5分"));
    }

    /** The home page's bank tabs: icon and name; a tap reaches the child-click listener. */
    @Test
    public void homeBankTabsReportATap() {
        ArrayList<TikuListBean> banks = new Gson().fromJson("[{\"id\":1,\"tikuName\":\"会计职称题库\"}]",
                new TypeToken<ArrayList<TikuListBean>>() {
                }.getType());
        HomeMode3TikuTableAdapter adapter = new HomeMode3TikuTableAdapter(activity, banks);
        int[] tapped = {-1};
        // A tap on the whole row reaches the child-click listener, which records position 0 here.
        adapter.setOnItemChildClickListener((a, view, position) -> tapped[0] = position);
        RecyclerView list = show(adapter);
        assertNotNull(Tiku.find(list, "会计职称题库"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(0, tapped[0]);
    }
}
