/*
 * Carries an exercise record from the server: its id, name, type code, status and its questions in
 * list order, each question with its options as key and content pairs. Only userAnswer has a
 * setter, so the user's answer is the one value this model lets the client change after loading;
 * everything else stays as loaded.
 */
package com.dravadex.norbedex.view.bean;

import java.util.List;

/**
 * An exercise record with its questions in order. A question holds the user's answer so far;
 * the right answer, the analysis and the correctFlag (YdTk2CardEnum) come once the record is
 * submitted.
 */
public class Tk2TopicBean {

    private long recordId;
    private String name;
    private String exerciseType;
    private int exerciseStatus;
    private List<Question> questions;

    public long getRecordId() {
        return recordId;
    }

    public String getName() {
        return name;
    }

    public String getExerciseType() {
        return exerciseType;
    }

    public int getExerciseStatus() {
        return exerciseStatus;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    /**
     * The TYPE_ codes below mark single-choice, multiple-choice and true-or-false questions for
     * questionType.
     */
    public static class Question {
        /** 单选题 */
        public static final int TYPE_SINGLE = 1;
        /** 多选题 */
        public static final int TYPE_MULTIPLE = 2;
        /** 判断题 */
        public static final int TYPE_JUDGE = 3;

        private long id;
        private int questionType;
        private String typeName;
        private String stem;
        private List<Option> options;
        /**
         * One string holds the answer for every question type, including a multiple-choice one
         * with several keys.
         */
        private String userAnswer;
        private String rightAnswer;
        private String analysis;
        /**
         * When the server leaves it out, as before submission, Java's default 0 remains.
         */
        private int correctFlag;

        public long getId() {
            return id;
        }

        public int getQuestionType() {
            return questionType;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getStem() {
            return stem;
        }

        public List<Option> getOptions() {
            return options;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public void setUserAnswer(String userAnswer) {
            this.userAnswer = userAnswer;
        }

        public String getRightAnswer() {
            return rightAnswer;
        }

        public String getAnalysis() {
            return analysis;
        }

        public int getCorrectFlag() {
            return correctFlag;
        }
    }

    public static class Option {
        private String key;
        private String content;

        public String getKey() {
            return key;
        }

        public String getContent() {
            return content;
        }
    }
}
