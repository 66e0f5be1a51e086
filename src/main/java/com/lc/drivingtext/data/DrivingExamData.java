/*
 * Holds one reply of the exam question lookup as nested read-only beans, with status at the top
 * and a list of questions under result. Each question keeps its four choices as option1 to option4
 * and its answer, explanation and picture as text.
 */
package com.lc.drivingtext.data;

import java.util.List;

/**
 * Reply of driverexam/query: {status, result:{list:[{question, option1..option4, answer, explain, pic}]}}.
 */
public class DrivingExamData {

    /**
     * status is text, not a number, so compare it as a string.
     */
    private String status;
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Reached as getResult().getList(); result stays null when it is not filled, so check it
         * first.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String question;
            private String option1;
            private String option2;
            private String option3;
            private String option4;
            private String answer;
            private String explain;
            private String pic;

            public String getQuestion() {
                return question;
            }

            public String getOption1() {
                return option1;
            }

            public String getOption2() {
                return option2;
            }

            public String getOption3() {
                return option3;
            }

            public String getOption4() {
                return option4;
            }

            public String getAnswer() {
                return answer;
            }

            public String getExplain() {
                return explain;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
