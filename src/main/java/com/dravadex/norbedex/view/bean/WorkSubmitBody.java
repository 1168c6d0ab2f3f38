package com.dravadex.norbedex.view.bean;

import java.util.List;

/**
 * What a student hands in for a homework: the written answer and the addresses of the uploaded
 * pictures.
 */
public class WorkSubmitBody {
    private final long homeworkId;
    private final String answer;
    private final List<String> answerImages;

    public WorkSubmitBody(long homeworkId, String answer, List<String> answerImages) {
        this.homeworkId = homeworkId;
        this.answer = answer;
        this.answerImages = answerImages;
    }
}
