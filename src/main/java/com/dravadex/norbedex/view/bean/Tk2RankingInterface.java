/*
 * Common read-only view of one ranking row, so daily and report ranking beans can be shown by the
 * same code. Each implementation decides how its own fields map onto these values.
 */
package com.dravadex.norbedex.view.bean;

public interface Tk2RankingInterface {
    /**
     * 排行显示的用户名，按实现类各自的字段优先级取第一个非空值
     */
    public String getName();

    /**
     * 获得用户头像
     */
    public String getUserPhoto();

    /**
     * 排名
     */
    public int getUserRanking();

    /**
     * 分数
     */
    public double getScore();

    /**
     * 用时
     */
    public String getTime();

    /**
     * 获取用户id
     */
    public long getUserId();

    /**
     * 是否是黑名单
     */
    public boolean isBlack();
}
