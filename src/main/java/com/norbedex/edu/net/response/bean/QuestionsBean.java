package com.norbedex.edu.net.response.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One question of the home page's Q&amp;A section, with the subjects it is filed under.
 */
public class QuestionsBean {
    long id;
    String questionTitle;
    String userName;
    String headimg;
    String launchTime;
    int answerCount;
    List<RelListBean> relList = new ArrayList<>();

    public long getId() {
        return id;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getLaunchTime() {
        return launchTime;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public List<RelListBean> getRelList() {
        return relList;
    }

    /** A subject the question is filed under: its second-level name is shown as a tag. */
    public static class RelListBean {
        String secondeName;

        public String getSecondeName() {
            return secondeName;
        }
    }
}
