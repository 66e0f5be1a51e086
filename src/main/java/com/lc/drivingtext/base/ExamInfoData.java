package com.lc.drivingtext.base;

import java.io.Serializable;

/**
 * Exam rules of a subject and the user's best score: {code, results, data:{number, time, marks, pass}}.
 */
public class ExamInfoData {

    /**
     * Field names match the response keys above.
     */
    private int code;
    private String results;
    /**
     * Only this part is Serializable; ExamInfoData itself cannot go into a Bundle.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getResults() {
        return results;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Passed between screens in a Bundle. time is in minutes.
     */
    public static class DataBean implements Serializable {

        private int number;
        private int time;
        private int marks;
        private int pass;

        public int getNumber() {
            return number;
        }

        public int getTime() {
            return time;
        }

        public int getMarks() {
            return marks;
        }

        public int getPass() {
            return pass;
        }
    }
}
