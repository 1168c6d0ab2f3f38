package com.dravadex.norbedex.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Topic settings of a question bank.
 */
@Entity
public class TikuTopicConfig {
    @Id(autoincrement = true)
    private Long id;
    private long tikuId;
    private String topicConfig;

    @Generated(hash = -1501684189)
    public TikuTopicConfig(Long id, long tikuId, String topicConfig) {
        this.id = id;
        this.tikuId = tikuId;
        this.topicConfig = topicConfig;
    }

    @Generated(hash = -1803753202)
    public TikuTopicConfig() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTikuId() {
        return this.tikuId;
    }

    public void setTikuId(long tikuId) {
        this.tikuId = tikuId;
    }

    public String getTopicConfig() {
        return this.topicConfig;
    }

    public void setTopicConfig(String topicConfig) {
        this.topicConfig = topicConfig;
    }
}
