/*
 * Fetches the user's wrong-answer questions with a GET request and turns the JSON reply into
 * AnswerData items. parser decodes the body with Gson into AllErrorData. When the code is 200,
 * each DataBean becomes one AnswerData: options are padded to four slots, the answer is mapped to
 * an option number, and multiple-choice items get their list of correct option numbers. Any other
 * code returns an AllError with no list and isLoadError set.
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

@HttpInlet(Conn.ALL_ERROR_SUBJECT)
public class AllErrorAsy extends BaseGetAsy<AllErrorAsy.AllError> {

    public AllErrorAsy(AsyCallBack<AllError> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected AllError parser(JSONObject jsonObject) throws Exception {
        AllErrorData allErrorData= GsonUtils.parseJSON(jsonObject, AllErrorData.class);
        AllError allError=new AllError();
        if(allErrorData.getCode()==200){
            List<AnswerData> list=new ArrayList<>();
            // With code 200 the data array must be present; an empty array gives an empty list.
            for (int i = 0; i <allErrorData.getData().size() ; i++) {
                AllErrorData.DataBean dataBean = allErrorData.getData().get(i);
                // Options arrive as one comma-separated string, so a string with four
                // comma-separated parts splits into four entries.
                String[] options = dataBean.getTitle_options().split(",");
                //只有3个选项时补一个空白的第4项
                if (options.length == 3) {
                    // String.split drops trailing empty strings, so a space is appended rather
                    // than a bare comma. A three-part string plus ", " splits into four entries,
                    // the last being a single space, so the fourth option slot exists.
                    options = (dataBean.getTitle_options() + ", ").split(",");
                }
                int subject_type=dataBean.getTitle_type();
                String answer=dataBean.getAnswer();
                // title_type 1 gives 2 options and a true/false label, 2 gives a single-choice
                // label, and anything else gives a multiple-choice label with 4 options. The title
                // gets three full-width spaces of indent, and the image path is prefixed with
                // Conn.IMG. A two-entry split gets fixed true/false option texts and empty third
                // and fourth slots. The answer maps yes or A to 1, no or B to 2, C to 3 and
                // anything else to 4, so "C" gives 3 and "A,C" falls through to 4.
                AnswerData answerData=new AnswerData(String.valueOf(dataBean.getId()),
                        String.valueOf(dataBean.getType_id()),subject_type==1?2:4,
                        subject_type==1?"判断题":subject_type==2?"单选题":"多选题",
                        "　　　"+dataBean.getTitle(), Conn.IMG+dataBean.getTitle_img(),
                        options.length==2?"正确":options[0],options.length==2?"错误":options[1],
                        options.length==2?"":options[2],options.length==2?"":options[3],
                        answer.equals("yes")?1:answer.equals("no")?2:answer.equals("A")?1:answer.equals("B")?2:answer.equals("C")?3:4,
                        dataBean.getExplain(),subject_type==3);

                // The same subject_type == 3 test that sets the constructor's last argument.
                boolean isMultiple;
                if(subject_type==3){
                    isMultiple=true;
                }else {
                    isMultiple=false;
                }

                if (isMultiple){
                    List<Integer> right_multiple=new ArrayList<>();
                    // Commas are removed first, so "A,C,D" matches "ACD" and gives [1, 3, 4].
                    // Letters must be in ascending order; any other string, such as a single
                    // letter, leaves the list empty.
                    switch (dataBean.getAnswer().replace(",", "")){
                        case "AB":
                            right_multiple.add(1);
                            right_multiple.add(2);
                            break;
                        case "AC":
                            right_multiple.add(1);
                            right_multiple.add(3);
                            break;
                        case "AD":
                            right_multiple.add(1);
                            right_multiple.add(4);
                            break;
                        case "ABC":
                            right_multiple.add(1);
                            right_multiple.add(2);
                            right_multiple.add(3);
                            break;
                        case "ABD":
                            right_multiple.add(1);
                            right_multiple.add(2);
                            right_multiple.add(4);
                            break;
                        case "ACD":
                            right_multiple.add(1);
                            right_multiple.add(3);
                            right_multiple.add(4);
                            break;
                        case "ABCD":
                            right_multiple.add(1);
                            right_multiple.add(2);
                            right_multiple.add(3);
                            right_multiple.add(4);
                            break;
                        case "BC":
                            right_multiple.add(2);
                            right_multiple.add(3);
                            break;

                        case "BD":
                            right_multiple.add(2);
                            right_multiple.add(4);
                            break;

                        case "BCD":
                            right_multiple.add(2);
                            right_multiple.add(3);
                            right_multiple.add(4);
                            break;

                        case "CD":
                            right_multiple.add(3);
                            right_multiple.add(4);
                            break;

                    }
                    answerData.setRight_multiple_option(right_multiple);
                }
                // The explanation content is cleared after construction; the explain text was
                // already passed to the constructor.
                answerData.setExplain_content("");

                list.add(answerData);
            }

            allError.setList(list);

        }else {
            // No list is set on this path, so getList returns null and callers must check
            // isLoadError first.
            allError.setLoadError(true);
        }
        return allError;
    }

    /**
     * The initializer runs when the object is built, so the request carries whatever user id
     * SPUtils holds at that moment.
     */
    public String member_id= SPUtils.getUid();
    //1  顺序练习   2  随机练习   3  章节练习     4  专项练习        5  考试成绩
    public int type;
    //1科目一   2科目四   3科目一和科目四
    public int status;
    //设备唯一标识
    public String udid;

    /**
     * Result handed to the callback: either a list of converted questions, or isLoadError set to
     * true with the list left null.
     */
    public static class AllError{
        private List<AnswerData> list;
        //加载数据是否报错
        private boolean isLoadError=false;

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
     * Mirrors the reply JSON. Gson matches keys to these field names by default, so renaming a
     * field stops it from being filled.
     */
    public static class AllErrorData{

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

        public static class DataBean {

            private int id;
            private int type_id;
            private String title;
            private String title_img;
            private int title_type;
            private String title_options;
            private String answer;
            private String explain;
            private int type;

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
