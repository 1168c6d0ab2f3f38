package com.dravadex.norbedex.view.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One question type on an answer card with its numbers; questionsChild, when given, takes the
 * place of questions.
 */
public class Tk2CardTypeBean implements Serializable {

    private String customTypeName;
    private List<Tk2CardBean> questions;
    private List<Tk2BaseCardBean> questionsChild;

    public String getCustomTypeName() {
        return customTypeName;
    }

    public List<Tk2CardBean> getQuestions() {
        return questions;
    }

    public List<Tk2BaseCardBean> getQuestionsChild() {
        return questionsChild;
    }
}
