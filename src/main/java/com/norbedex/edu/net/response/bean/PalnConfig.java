/*
 * Holds a single stageType flag for plan display, set through a constructor or the setter.
 */
package com.norbedex.edu.net.response.bean;

public class PalnConfig {

    static String YDHXSTRING="Example Co.";

    /**
     * Leaves stageType at 0, the value its comment marks as not showing by stage.
     */
    public PalnConfig() {
    }

    public PalnConfig(int stageType) {
        this.stageType = stageType;
    }

    int stageType; //0不根据阶段显示
    // 1根据阶段显示

    public int getStageType() {
        return stageType;
    }

    public void setStageType(int stageType) {
        this.stageType = stageType;
    }
}
