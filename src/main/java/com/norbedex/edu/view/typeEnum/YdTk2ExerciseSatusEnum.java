package com.norbedex.edu.view.typeEnum;

/**
 * The state of an exercise record, as the server and the local records store it.
 */
public enum YdTk2ExerciseSatusEnum {
    /** 未开始 */
    NOT_STARTED(0),
    /** 练习中 */
    EXERCISING(1),
    /** 暂停 */
    PAUSING(2),
    /** 已提交 */
    SUBMITTED(3),
    /** 顺序练习进行中 */
    EXERCISING_ORDER(4);

    private final int code;

    YdTk2ExerciseSatusEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
