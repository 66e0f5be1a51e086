/*
 * Requests a question set from Conn.MOCK_EXAM through the GET base class and wraps the result in a
 * MockExam. parser checks the reply code. On 200 it walks the rows and builds one AnswerData per
 * row according to title_type; on any other code it returns a MockExam with isLoadError set and no
 * list. Type 1 rows become true/false questions with fixed option texts, and type 2 rows become
 * single-choice with four options split from a comma-separated string. Type 3 rows become
 * multiple-choice, with the correct options taken from the answer letters. MockExamData and its
 * DataBean are the shapes GsonUtils fills from the reply.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.AnswerData;
import com.lc.drivingtext.utils.GsonUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@HttpInlet(Conn.MOCK_EXAM)
public class MockExamAsy extends BaseGetAsy<MockExamAsy.MockExam> {

    public int type;
    public MockExamAsy(AsyCallBack<MockExam> back) {
        super(back);
    }

    @Override
    protected MockExam parser(JSONObject jsonObject) throws Exception {
        MockExam mockExam=new MockExam();
        MockExamData data= GsonUtils.parseJSON(jsonObject,MockExamData.class);
        // Only code 200 is success. Otherwise the list stays null and isLoadError is set, so
        // callers should test the flag before getList.
        if(data.getCode()==200){
            List<AnswerData> list=new ArrayList<>();
            // Reassigned with a new object in every handled case, so rows never share an
            // AnswerData.
            AnswerData answerData;
            for (int i = 0; i <data.getData().size() ; i++) {
                MockExamData.DataBean dataBean=null;
                // Rows whose title_type is not 1, 2 or 3 match no case and are dropped, so the
                // list can be shorter than the reply's data.
                switch (data.getData().get(i).getTitle_type()){
                    case 1:
                        dataBean=data.getData().get(i);
                        String answer=dataBean.getAnswer();
                        // True/false row: the type-id argument is empty and the options are fixed
                        // to 正确 and 错误. Answer "yes" gives 1, while any other value gives 2.
                        answerData=new AnswerData(dataBean.getId()+"",
                                "",2,"判断题","　　　"+dataBean.getTitle(),
                                "http://exam-server.example/"+dataBean.getTitle_img(),
                                "正确","错误","","",answer.equals("yes")?1:2,
                                dataBean.getExplain(),false);
                        list.add(answerData);
                        break;
                    case 2:
                        dataBean=data.getData().get(i);
                        // Four comma-separated options are indexed, so three get a blank fourth.
                        String[] singleOptions=dataBean.getTitle_options().split(",");
                        // split drops trailing empty strings, so the padding ends in a space to
                        // keep a fourth element: "a,b,c" becomes ["a","b","c"," "]. Fewer than
                        // three parts make the index [2] below throw, which ends parser with an
                        // exception.
                        if (singleOptions.length == 3) {
                            singleOptions = (dataBean.getTitle_options() + ", ").split(",");
                        }
                        String singleAnswer=dataBean.getAnswer();
                        // Answer letters map A to 1, B to 2, C to 3 and anything else to 4, so "D"
                        // gives 4.
                        answerData=new AnswerData(dataBean.getId()+"","",4,"单选题",
                                "　　　"+dataBean.getTitle(),"http://exam-server.example/"+dataBean.getTitle_img(),
                                singleOptions[0],singleOptions[1],singleOptions[2],singleOptions[3],
                                singleAnswer.equals("A")?1:singleAnswer.equals("B")?2:singleAnswer.equals("C")?3:4,
                                dataBean.getExplain(),false);
                        list.add(answerData);
                        break;
                    case 3:
                        dataBean=data.getData().get(i);
                        // Same three-part padding as the single-choice case; multiple-choice rows
                        // also need at least three parts.
                        String[] multipleOptions=dataBean.getTitle_options().split(",");
                        if (multipleOptions.length == 3) {
                            multipleOptions = (dataBean.getTitle_options() + ", ").split(",");
                        }
                        // The single answer index is 0, and the last argument marks the row as
                        // multiple. The correct options are carried only by the list set below.
                        answerData=new AnswerData(dataBean.getId()+"","",4,"多选题",
                                "　　　"+dataBean.getTitle(),"http://exam-server.example/"+dataBean.getTitle_img(),
                                multipleOptions[0],multipleOptions[1],multipleOptions[2],multipleOptions[3],0,
                                dataBean.getExplain(),true);
                        List<Integer> right_multiple_option=new ArrayList<>();
                        // Commas are stripped first, so "B,C,D" becomes "BCD" and yields [2, 3,
                        // 4]. Only the eleven ascending combinations listed are matched; any other
                        // string leaves the list empty.
                        switch (dataBean.getAnswer().replace(",","")){
                            case "AB":
                                right_multiple_option.add(1);
                                right_multiple_option.add(2);
                                break;
                            case "AC":
                                right_multiple_option.add(1);
                                right_multiple_option.add(3);
                                break;
                            case "AD":
                                right_multiple_option.add(1);
                                right_multiple_option.add(4);
                                break;
                            case "ABC":
                                right_multiple_option.add(1);
                                right_multiple_option.add(2);
                                right_multiple_option.add(3);
                                break;
                            case "ABD":
                                right_multiple_option.add(1);
                                right_multiple_option.add(2);
                                right_multiple_option.add(4);
                                break;
                            case "ACD":
                                right_multiple_option.add(1);
                                right_multiple_option.add(3);
                                right_multiple_option.add(4);
                                break;
                            case "ABCD":
                                right_multiple_option.add(1);
                                right_multiple_option.add(2);
                                right_multiple_option.add(3);
                                right_multiple_option.add(4);
                                break;
                            case "BC":
                                right_multiple_option.add(2);
                                right_multiple_option.add(3);
                                break;
                            case "BD":
                                right_multiple_option.add(2);
                                right_multiple_option.add(4);
                                break;
                            case "BCD":
                                right_multiple_option.add(2);
                                right_multiple_option.add(3);
                                right_multiple_option.add(4);
                                break;
                            case "CD":
                                right_multiple_option.add(3);
                                right_multiple_option.add(4);
                                break;
                        }
                        answerData.setRight_multiple_option(right_multiple_option);
                        // Added only after its option list is set, whereas the other cases add the
                        // row right after construction.
                        list.add(answerData);
                        break;

                }
            }

            mockExam.setList(list);
        }else {
            mockExam.setLoadError(true);
        }
        return mockExam;
    }

    /**
     * Result handed to the callback. The list is set only when the reply code was 200; otherwise
     * isLoadError is true and the list stays null.
     */
    public static class MockExam{
        private boolean isLoadError=false;
        private List<AnswerData> list;

        public boolean isLoadError() {
            return isLoadError;
        }

        public void setLoadError(boolean loadError) {
            isLoadError = loadError;
        }

        public List<AnswerData> getList() {
            return list;
        }

        public void setList(List<AnswerData> list) {
            this.list = list;
        }
    }


    /**
     * Shape of the JSON reply filled by GsonUtils.parseJSON: code, message and the rows in data.
     */
    public static class MockExamData {

        private int code;
        private String message;
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One question row. title_type picks the case in parser, and title_options holds
         * comma-separated option texts. answer holds yes/no or option letters, comma-separated for
         * multiple choice. title_img is appended to the fixed server prefix.
         */
        public static class DataBean {

            private int id;
            private String title;
            private int title_type;
            private String title_options;
            private String title_img;
            private String answer;
            private String explain;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getTitle_type() {
                return title_type;
            }

            public void setTitle_type(int title_type) {
                this.title_type = title_type;
            }

            public String getTitle_options() {
                return title_options;
            }

            public void setTitle_options(String title_options) {
                this.title_options = title_options;
            }

            public String getTitle_img() {
                return title_img;
            }

            public void setTitle_img(String title_img) {
                this.title_img = title_img;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getExplain() {
                return explain;
            }

            public void setExplain(String explain) {
                this.explain = explain;
            }
        }
    }
}
