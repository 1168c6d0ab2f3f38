package com.dravadex.norbedex.view.bean;

import java.io.Serializable;

/**
 * One number on an answer card: the question's number and its YdTk2CardEnum state.
 */
public class Tk2BaseCardBean implements Serializable {

    private long questionId;
    private int no;
    private int correctFlag;

    public long getQuestionId() {
        return questionId;
    }

    public int getNo() {
        return no;
    }

    public int getCorrectFlag() {
        return correctFlag;
    }
}
