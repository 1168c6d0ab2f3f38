package com.dravadex.norbedex.view.bean;

import java.util.List;

/**
 * A homework's detail as the student sees it: its state ("10" to hand in, "1" handed in, "3"
 * reviewed), and what was handed in with the score once reviewed.
 */
public class WorkDetailResBean {
    public static final String TO_SUBMIT = "10";

    private String status;
    private String answer;
    private List<String> answerImages;
    private String score;

    public String getStatus() {
        return status;
    }

    public String getAnswer() {
        return answer;
    }

    public List<String> getAnswerImages() {
        return answerImages;
    }

    public String getScore() {
        return score;
    }
}
