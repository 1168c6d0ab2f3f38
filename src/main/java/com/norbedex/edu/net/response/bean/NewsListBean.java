package com.norbedex.edu.net.response.bean;

/**
 * One news item of the home page's news section.
 */
public class NewsListBean {
    long id;
    String newsTitle;
    String newsPic;
    String publishTime;
    int clickCount;
    /** 1: the news is recommended and shows a "推荐" mark. */
    int recommendFlag;

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsPic() {
        return newsPic;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }
}
