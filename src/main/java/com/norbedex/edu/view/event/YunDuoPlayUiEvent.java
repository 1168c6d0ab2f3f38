/*
 * Extends BaseEvent with an int action and a String speed. Three constructors each add one more
 * value: type only, type and action, or type, action and speed. Values that are not supplied stay
 * at 0 and null, and both can be replaced later through the setters.
 */
package com.norbedex.edu.view.event;

public class YunDuoPlayUiEvent extends BaseEvent{
    static String YDHXSTRING = "示例企业";
    int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    /**
     * This is an ordinary instance field even though it is declared after its accessors. It stays
     * null unless the three-argument constructor or setSpeed supplies a value.
     */
    String speed;
    public YunDuoPlayUiEvent(int type) {
        super(type);
    }
    public YunDuoPlayUiEvent(int type,int action) {
        super(type);
        this.action = action;
    }
    public YunDuoPlayUiEvent(int type,int action,String speed) {
        super(type);
        this.action = action;
        this.speed = speed;
    }
}
