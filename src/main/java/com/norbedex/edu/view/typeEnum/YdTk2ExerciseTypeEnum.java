package com.norbedex.edu.view.typeEnum;

/**
 * The kinds of question-bank exercise. The code is what the server and the local records
 * (Tk2UnLoginSubject.modeType) store.
 */
public enum YdTk2ExerciseTypeEnum {
    /** 章节练习 */
    CHAPTER_EXERCISE_EXAM("CHAPTER_EXERCISE"),
    /** 顺序练习 */
    ORDER_EXERCISE("ORDER_EXERCISE"),
    /** 模拟试卷 */
    PAPER_EXERCISE("PAPER_EXERCISE"),
    /** 每日一练 */
    DAILY_EXERCISE("DAILY_EXERCISE"),
    /** 课后练习（章节） */
    AFTER_PRACTICE_CHAPTER_EXERCISE("AFTER_PRACTICE_CHAPTER"),
    /** 课后练习（试卷） */
    AFTER_PRACTICE_PAPER_EXERCISE("AFTER_PRACTICE_PAPER");

    private final String code;

    YdTk2ExerciseTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The type of a stored code; an unknown or missing code is a chapter exercise. */
    public static YdTk2ExerciseTypeEnum getTypeEnumByCode(String code) {
        for (YdTk2ExerciseTypeEnum type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return CHAPTER_EXERCISE_EXAM;
    }
}
