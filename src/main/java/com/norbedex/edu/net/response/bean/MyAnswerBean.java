package com.norbedex.edu.net.response.bean;

import java.util.List;

/**
 * The data of the "my questions" and "my answers" lists and of a question's detail: each DataBean
 * is one question, with answers to it in oneAnswers (in "my answers", the user's own).
 */
public class MyAnswerBean {

    public static class DataBean {
        int questionId;
        String questionTitle;
        String createTime;
        int answerCount;
        /** 1: pinned to the top. */
        int topFlag;
        /** 1: marked as a good question. */
        int essenceFlag;
        /** 1: asked under a course, otherwise in the open Q&amp;A. */
        int courseFlag;
        List<OneAnswersBean> oneAnswers;

        public int getQuestionId() {
            return questionId;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public int getTopFlag() {
            return topFlag;
        }

        public int getEssenceFlag() {
            return essenceFlag;
        }

        public int getCourseFlag() {
            return courseFlag;
        }

        public List<OneAnswersBean> getOneAnswers() {
            return oneAnswers;
        }

        public static class OneAnswersBean {
            long userId;
            String answerDesc;
            String times;
            int answerCount;

            public long getUserId() {
                return userId;
            }

            public String getAnswerDesc() {
                return answerDesc;
            }

            public String getTimes() {
                return times;
            }

            public int getAnswerCount() {
                return answerCount;
            }
        }
    }
}
