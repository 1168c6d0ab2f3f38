package com.norbedex.edu.net.response.bean;

import java.util.List;

/**
 * The introduction of an exam: its paper and, per question type, the count and total score.
 */
public class ExamIntroduceBean {

    private String code;
    private String message;
    private DataBean data;

    public static class DataBean {
        private String examName;
        private long paperId;
        private int examType;
        private List<IntroduceDTOListBean> introduceDTOList;

        public static class IntroduceDTOListBean {
            private String questionTypeName;
            private int questionTypeNumber;
            private double questionScore;

            public String getQuestionTypeName() {
                return questionTypeName;
            }

            public int getQuestionTypeNumber() {
                return questionTypeNumber;
            }

            public double getQuestionScore() {
                return questionScore;
            }
        }
    }
}
