/*
 * Maps the exam-list reply so that the envelope's code and message can be checked before data is
 * read. Data holds the records of one list with a total count, and each RecordsBean gives one
 * exam's ids, type, state, time window and score through plain getters.
 */
package com.norbedex.edu.net.response.bean;

import java.util.List;

/**
 * The reply of the user's exam list: {code, message, data: {records, total}}.
 */
public class MyExamBean {

    private String code;
    private String message;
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
        private List<RecordsBean> records;
        private int total;

        /**
         * Returned as is and not initialised here, so it can be null when the reply carries no
         * records.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * One exam of the user: its type and state (codes with their names), its time window,
         * and the score once marked (null before).
         */
        public static class RecordsBean {
            /**
             * The exam and the paper it uses have separate ids, so both are kept.
             */
            private long examId;
            private String examName;
            private long paperId;
            private int examType;
            private String examTypeName;
            private int examState;
            private String examStateName;
            /**
             * Start and end times stay as the server's strings and are not parsed here.
             */
            private String startTime;
            private String endTime;
            /**
             * A boxed Double so that an unmarked exam reads as null rather than 0; unboxing it
             * without a null check throws NullPointerException.
             */
            private Double score;

            public long getExamId() {
                return examId;
            }

            public long getPaperId() {
                return paperId;
            }

            public int getExamType() {
                return examType;
            }

            public String getExamName() {
                return examName;
            }

            public String getExamTypeName() {
                return examTypeName;
            }

            public int getExamState() {
                return examState;
            }

            public String getExamStateName() {
                return examStateName;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public Double getScore() {
                return score;
            }
        }
    }
}
