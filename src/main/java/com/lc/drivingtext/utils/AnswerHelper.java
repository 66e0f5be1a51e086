/*
 * Holds one shared, lazily created instance that carries the practice content type, the question
 * position and the question total, and each setter returns that same instance so that calls can be
 * chained.
 */
package com.lc.drivingtext.utils;

public class AnswerHelper {

    private static AnswerHelper INSTANCE;

    //练习内容类型
    private int type;

    //题目序号
    private int position;

    //题目总量
    private int num;

    public int getType() {
        return type;
    }

    public AnswerHelper setType(int type) {
        this.type = type;
        return this;
    }

    public int getPosition() {
        return position;
    }

    public AnswerHelper setPosition(int position) {
        this.position = position;
        return this;
    }

    public int getNum() {
        return num;
    }

    public AnswerHelper setNum(int num) {
        this.num = num;
        return this;
    }

    private AnswerHelper() {
    }

    /**
     * Creates the object on the first call, and every later call returns it, so values set by one
     * caller are seen by all others.
     */
    public static AnswerHelper getINSTANCE() {
        if (INSTANCE == null) {
            INSTANCE = new AnswerHelper();
        }
        return INSTANCE;
    }
}
