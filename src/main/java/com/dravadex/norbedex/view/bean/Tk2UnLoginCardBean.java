/*
 * Serializable wrapper for a list of question cards; the list reference is stored and returned as
 * is and stays null until set.
 */
package com.dravadex.norbedex.view.bean;

import java.io.Serializable;
import java.util.List;

public class Tk2UnLoginCardBean implements Serializable{

    static String YDHXSTRING = "Example Co.";

    private List<Tk2BaseCardBean> questions;

    public List<Tk2BaseCardBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Tk2BaseCardBean> questions) {
        this.questions = questions;
    }
}
