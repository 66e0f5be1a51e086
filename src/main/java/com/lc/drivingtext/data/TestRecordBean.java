/*
 * Holds the exam record list of one reply, nested twice: the outer data object wraps an inner data
 * list, reached as getData().getData().
 */
package com.lc.drivingtext.data;

import java.util.List;

/**
 * Exam records of test/lists: {code, data:{data:[{times, ztime, dcount, ccount, result}]}}.
 */
public class TestRecordBean {

    /**
     * Stays null if the reply carries no data object.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * Every value, the counts included, is kept as the server's text; parse dcount and
             * ccount before doing arithmetic.
             */
            private String times;
            private String ztime;
            private String dcount;
            private String ccount;
            private String result;

            public String getTimes() {
                return times;
            }

            public String getZtime() {
                return ztime;
            }

            public String getDcount() {
                return dcount;
            }

            public String getCcount() {
                return ccount;
            }

            public String getResult() {
                return result;
            }
        }
    }
}
