/*
 * Loads the question banks open to the user in one request and lists them, each bank with its
 * subjects. newInstance stores the current subject id in the arguments; setListener reads it back,
 * fetches the banks, checks the subject with that id, sets the arrow of the bank holding it, then
 * gives the rows to the adapter. onClickItem passes a bank id and a subject id to the host
 * activity when that host is the subject detail screen, and notice shows a message through the
 * base error notice.
 */
package com.dravadex.norbedex.view.fragment.tkTwo;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetTikuManager;

import com.dravadex.norbedex.view.activity.tkTwo.YdTk2SubjectDetailActivity;
import com.dravadex.norbedex.view.adapter.Tk2SubjectChangeAdapter;
import com.dravadex.norbedex.view.bean.Tk2Bean;
import com.dravadex.norbedex.view.bean.Tk2Subject;
import com.dravadex.norbedex.view.fragment.base.BaseFragment;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.bean.Tk2ListBean;
import com.norbedex.edu.net.subsciber.ApiTikuSubscriber;

import java.util.Map;

/**
 * 切换科目: every bank open to the user, each unfolding into its subjects, the current subject
 * marked; a tapped subject goes to the subject screen.
 */
public class YdTk2SubjectChangeFragment extends BaseFragment {

    private static final String SUBJECT_ID = "subject_id";
    private Tk2SubjectChangeAdapter mAdapter;

    public static YdTk2SubjectChangeFragment newInstance(long subjectId) {
        YdTk2SubjectChangeFragment fragment = new YdTk2SubjectChangeFragment();
        Bundle args = new Bundle();
        args.putLong(SUBJECT_ID, subjectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.yd_tk2_fragment_subject_change);
        RecyclerView recyclerView = mContentView.findViewById(R.id.swipe_target);
        // The adapter is built with this fragment as its host.
        mAdapter = new Tk2SubjectChangeAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        // Without arguments current is 0, so only a subject whose id is 0 would be marked.
        long current = getArguments() == null ? 0 : getArguments().getLong(SUBJECT_ID);
        Map<String, String> map = BasicBean.getBaseMap();
        // Only the first page of up to 100 banks is asked for; nothing here requests further
        // pages.
        map.put("type", "1");
        map.put("page", "1");
        map.put("pageSize", "100");
        NetTikuManager.getApiDataNoCache("question/v1/question/front/kbs", map)
                .subscribe(new ApiTikuSubscriber<Tk2ListBean<Tk2Bean>>(this) {
                    @Override
                    protected void onHandleSuccess(Tk2ListBean<Tk2Bean> data) {
                        // A missing body or record list returns early and leaves the list as it
                        // was.
                        if (data == null || data.getRecords() == null) {
                            return;
                        }
                        for (Tk2Bean bean : data.getRecords()) {
                            // A bank with no subjects is still shown; it just has nothing to mark.
                            if (bean.getSubjects() == null) {
                                continue;
                            }
                            for (Tk2Subject subject : bean.getSubjects()) {
                                // Every subject with the current id is checked and its bank gets
                                // arrow 1; e.g. with current 12, bank A holding 11 and 12 has
                                // subject 12 checked and arrow 1, while bank B holding 7 is left
                                // as it came.
                                if (subject.getId() == current) {
                                    subject.setChecked(true);
                                    bean.setArrow(1);
                                }
                            }
                        }
                        // The marks are set before the rows go to the adapter, so they are drawn
                        // from the start.
                        mAdapter.setNewData(data.getRecords());
                    }
                });
    }

    public void onClickItem(Tk2Bean bean, Tk2Subject subject) {
        // Under any other host a tap does nothing.
        if (getActivity() instanceof YdTk2SubjectDetailActivity) {
            ((YdTk2SubjectDetailActivity) getActivity()).changeSubject(bean.getId(), subject.getId());
        }
    }

    public void notice(String message) {
        noticeError(message);
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }
}
