/*
 * Requests a question list from Conn.ERROR_TYPE through the GET base class and maps each returned
 * row into an AnswerData. parser keys the whole result on the reply's code. A code of 200 yields
 * an ErrorType holding the mapped list; any other code yields one with isLoadError set and a null
 * list. The question kind comes from title_type, the option texts from one comma-separated string,
 * and the correct answer from yes/no or letter codes. ErrorTypeData and its DataBean are the
 * shapes GsonUtils fills from the reply.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.AnswerData;
import com.lc.drivingtext.utils.GsonUtils;
import com.lc.drivingtext.utils.SPUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@HttpInlet(Conn.ERROR_TYPE)
public class ErrorTypeAsy extends BaseGetAsy<ErrorTypeAsy.ErrorType> {

    /**
     * Read from SPUtils when the object is constructed, so a later change to the stored id is not
     * picked up unless the field is reassigned.
     */
    public String member_id = SPUtils.getUid();
    public String id;
    public int type;
    public String udid;


    public ErrorTypeAsy(AsyCallBack<ErrorType> back) {
        super(back);
    }

    @Override
    protected ErrorType parser(JSONObject jsonObject) throws Exception {
        ErrorTypeData data=GsonUtils.parseJSON(jsonObject,ErrorTypeData.class);
        ErrorType errorType=new ErrorType();
        // Only code 200 counts as success. The list stays null on every other code, so callers
        // should check isLoadError before getList.
        if (data.getCode()==200){
            List<AnswerData> list=new ArrayList<>();
            for (int j = 0; j <data.getData().size() ; j++) {
                ErrorTypeData.DataBean bean=data.getData().get(j);
                // Options arrive as one comma-separated string. Exactly two parts means true/false
                // and the given texts are replaced by 正确/错误; otherwise four parts are indexed,
                // so three parts get a blank fourth.
                String[] options=bean.getTitle_options().split(",");
                // String.split drops trailing empty strings, so appending just a comma would still
                // give three parts; the added space survives as the fourth element. For example,
                // "a,b,c" becomes ["a","b","c"," "]. Two parts, or four or more, are used as
                // split, while a single part makes options[1] throw out of parser.
                if (options.length == 3) {
                    options = (bean.getTitle_options() + ", ").split(",");
                }
                // title_type 1 gives a two-option 判断题 and 2 a four-option 单选题. Any other value is
                // labelled 多选题 with four options, but only 3 sets the multiple flag passed last to
                // the constructor.
                int subject_type=bean.getTitle_type();
                String answer=bean.getAnswer();
                // The picture URL is the fixed server prefix plus title_img. Answers map yes to 1,
                // no to 2, A to 1, B to 2, C to 3 and everything else to 4. A multiple answer such
                // as "A,C" therefore also stores 4 here; its real options are set below.
                AnswerData answerData=new AnswerData(bean.getId()+"",bean.getType_id()+"",
                        subject_type==1?2:4,
                        subject_type==1?"判断题":subject_type==2?"单选题":"多选题",
                        "　　　"+bean.getTitle(),
                        "http://exam-server.example/"+bean.getTitle_img(),
                        options.length==2?"正确":options[0],
                        options.length==2?"错误":options[1],
                        options.length==2?"":options[2],
                        options.length==2?"":options[3],
                        answer.equals("yes")?1:answer.equals("no")?2:answer.equals("A")?1:answer.equals("B")?2:answer.equals("C")?3:4,
                        bean.getExplain(),subject_type==3?true:false);

                boolean isMultiple=subject_type==3?true:false;
                if (isMultiple){
                    List<Integer> right_multiple_option=new ArrayList<>();
                    // Answers arrive comma-separated, so commas are removed before matching:
                    // "A,B,D" becomes "ABD" and yields [1, 2, 4]. Only the eleven ascending
                    // combinations listed are recognised; any other string leaves the list empty.
                    switch (bean.getAnswer().replace(",","")){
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

                }
                // The explanation still reaches AnswerData through the constructor; only
                // explain_content is left empty here.
                answerData.setExplain_content("");
                list.add(answerData);
            }
            errorType.setList(list);
        }else {
            errorType.setLoadError(true);
        }
        return errorType;
    }


    /**
     * Result handed to the callback. isLoadError is true when the reply code was not 200, and in
     * that case list is never set.
     */
    public static class ErrorType{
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
     * Shape of the JSON reply that GsonUtils.parseJSON fills: a status code, a message and the
     * question rows.
     */
    public static class ErrorTypeData{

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
         * One question row. title_options holds the option texts joined by commas, and title_type
         * selects the question kind. answer holds yes/no or option letters, comma-separated for
         * multiple choice. title_img is a path appended to the server prefix.
         */
        public static class DataBean {

            private int id;
            private String title;
            private int title_type;
            private int type;
            private int type_id;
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

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getType_id() {
                return type_id;
            }

            public void setType_id(int type_id) {
                this.type_id = type_id;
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
