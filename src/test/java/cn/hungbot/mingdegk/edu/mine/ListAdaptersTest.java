/*
 * Checks four list adapters by the texts their rows show. Each test fills an adapter with beans,
 * either parsed by Gson from lenient JSON literals or built with constructors, and hands it to
 * show. show hosts a RecyclerView with a linear layout manager in a freshly set-up Robolectric
 * activity, waits until the expected number of rows is laid out and returns the activity's texts
 * as TestApp.texts collects them. The expected lists therefore read row by row, with each row's
 * texts in the order its layout places them.
 */
package cn.hungbot.mingdegk.edu.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.norbedex.view.adapter.MoreGoodsDetailAdapter;
import com.dravadex.norbedex.view.adapter.MyInviteListAdapter;
import com.dravadex.norbedex.view.adapter.PonintConfigDesAdapter;
import com.dravadex.norbedex.view.adapter.PonintQuestionAdapter;
import com.dravadex.norbedex.view.bean.MoreGoodsDetailBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norbedex.edu.net.response.bean.ConfigDesBean;
import com.norbedex.edu.net.response.bean.IntegralQuestionBean;
import com.norbedex.edu.net.response.bean.InviteMyRecordBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import cn.hungbot.mingdegk.edu.TestApp;

/** The invite records, the points rules and an order's courses, as their lists show them. */
@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    /**
     * Rows are laid out on the main looper after the adapter is attached, so texts read right
     * after setContentView would miss them. rows must equal the number of items, or the wait's
     * condition stays false.
     */
    private static List<String> show(RecyclerView.Adapter<?> adapter, int rows) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        TestApp.idleUntil(() -> list.getChildCount() == rows);
        return TestApp.texts(activity);
    }

    @Test
    public void inviteRecordsNameTheInviteAndTheReward() {
        // The activity given to the adapter is only built, not set up; the rows appear in the
        // separate activity that show creates.
        MyInviteListAdapter adapter = new MyInviteListAdapter(Robolectric.buildActivity(Activity.class).get());
        // Gson's string parsing accepts these unquoted keys and single quotes. The second record
        // has no createTime and carries type and reward codes (7 and 9) that the expected texts
        // treat as unknown.
        adapter.setNewData(new Gson().fromJson("[{inviteType:1, inviteName:'张三', inviteesName:'李四', createTime:'2024-05-01',"
                + " rewardType:0, rewardValue:'50'}, {inviteType:7, inviteName:'张三', inviteesName:'王五', rewardType:9, rewardValue:'3'}]",
                new TypeToken<List<InviteMyRecordBean>>() {}.getType()));
        List<String> texts = show(adapter, 2);
        // The texts of both rows join into one list, so a label the second row leaves out only
        // shortens it: four texts for the first row, two for the second.
        assertEquals(Arrays.asList("张三邀请了李四", "邀请注册", "2024-05-01", "积分 +50",
                // an invite or reward of a kind the app doesn't know shows only what it can
                "张三邀请了王五", "+3"), texts);
    }

    @Test
    public void pointsRulesTellWhatEachThingEarns() {
        // The constructor's word is the unit put after each value, so 5 becomes 获取5学分.
        PonintConfigDesAdapter config = new PonintConfigDesAdapter("学分");
        config.setNewData(Arrays.asList(new ConfigDesBean("每日签到", 5), new ConfigDesBean("完善资料", 20)));
        assertEquals(Arrays.asList("每日签到", "获取5学分", "完善资料", "获取20学分"), show(config, 2));

        IntegralQuestionBean radio = new IntegralQuestionBean("question_type_radio", 1, 2);
        IntegralQuestionBean unknown = new IntegralQuestionBean("question_type_new", 1, 4);
        // initData runs on each question bean before either bean reaches the adapter.
        radio.initData();
        unknown.initData();
        PonintQuestionAdapter questions = new PonintQuestionAdapter("学分");
        // The two rows give three texts below, since the unknown type's row adds only its points.
        questions.setNewData(Arrays.asList(radio, unknown));
        // a question type the app doesn't know has no name
        assertEquals(Arrays.asList("单项选择题", "获取2学分", "获取4学分"), show(questions, 2));
    }

    @Test
    public void anOrdersCoursesShowTheirPriceAndState() {
        List<MoreGoodsDetailBean.CourseInfoBean> courses = new Gson().fromJson(
                "[{commodityName:'申论写作提升班', realPrice:199.5, courseStatus:'已开通', coverUrl:'/no/such.png'}]",
                new TypeToken<List<MoreGoodsDetailBean.CourseInfoBean>>() {}.getType());
        // realPrice 199.5 shows as 199.50, with two decimals, and the cover path that leads
        // nowhere adds no text. The expected order (price, state, name) follows the row layout,
        // not the JSON.
        assertEquals(Arrays.asList("199.50", "已开通", "申论写作提升班"), show(new MoreGoodsDetailAdapter(courses), 1));
    }
}
