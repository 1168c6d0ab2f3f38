package com.norbedex.edu.view.typeEnum;

/**
 * The state of one question on an answer card (correctFlag).
 */
public enum YdTk2CardEnum {
    /** 未做 */
    MODE_TODO(0),
    /** 答对 */
    MODE_CORRECT(1),
    /** 答错 */
    MODE_WRONG(2),
    /** 半对（多选题少选） */
    MODE_HALF_WRONG(3),
    /** 已做，未判分 */
    MODE_DONE(4);

    private final int code;

    YdTk2CardEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
