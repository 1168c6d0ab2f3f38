package com.dravadex.norbedex.view.bean;

import java.util.List;

/**
 * The user's collected questions of a subject, counted per question type.
 */
public class YdTk2CollectionsBean {

    private List<CollectListBean> collectList;

    public List<CollectListBean> getCollectList() {
        return collectList;
    }

    public static class CollectListBean {
        private String typeName;
        private int questionNum;

        public String getTypeName() {
            return typeName;
        }

        public int getQuestionNum() {
            return questionNum;
        }
    }
}
