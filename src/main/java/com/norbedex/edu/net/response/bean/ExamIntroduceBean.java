/*
 * Models the exam-introduction reply as an envelope of code, message and data. DataBean carries
 * the exam's name, paper, state and agreement id, and its IntroduceDTOListBean rows give each
 * question type's count and score. The getters return these values unchanged.
 */
package com.norbedex.edu.net.response.bean;

import java.util.List;

/**
 * The introduction of an exam: its paper, state (1 not started, 2 on, 3 ended), agreement and,
 * per question type, the count and total score.
 */
public class ExamIntroduceBean {

    private String code;
    private String message;
    /**
     * Null whenever the reply carries no data, so check code or null before reading it.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String examName;
        private long paperId;
        private int examType;
        private int examState;
        private long protocolId;
        /**
         * Not initialised here, so it can be null; the getter hands out the list itself, not a
         * copy.
         */
        private List<IntroduceDTOListBean> introduceDTOList;

        public String getExamName() {
            return examName;
        }

        public long getPaperId() {
            return paperId;
        }

        public int getExamState() {
            return examState;
        }

        public long getProtocolId() {
            return protocolId;
        }

        public List<IntroduceDTOListBean> getIntroduceDTOList() {
            return introduceDTOList;
        }

        public static class IntroduceDTOListBean {
            private String questionTypeName;
            private int questionTypeNumber;
            /**
             * Held as a double, so a type's total such as 7.5 keeps its fraction.
             */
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
