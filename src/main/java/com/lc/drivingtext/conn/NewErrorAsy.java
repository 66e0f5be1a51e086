/*
 * Converts a GET reply listing questions into display-ready AnswerData rows. parser maps the JSON
 * into NewErrorData with GsonUtils, then turns each DataBean into one AnswerData in reply order.
 * Options are split and padded, the question type picks the option count and label, and the answer
 * letter becomes an option number. Multiple-choice rows also get their full set of correct option
 * numbers. The rows, or a load-error flag when the code is not 200, come back in a NewError, the
 * result type given to BaseGetAsy.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.AnswerData;
import com.lc.drivingtext.utils.GsonUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The HttpInlet annotation ties the class to the Conn.NEW_ERROR_SUBJECT constant. The class itself
 * adds only the tid field and the reply parsing.
 */
@HttpInlet(Conn.NEW_ERROR_SUBJECT)
public class NewErrorAsy extends BaseGetAsy<NewErrorAsy.NewError> {

    /**
     * Public and left for the caller to fill; parser never reads it.
     */
    public String tid;

    /**
     * The callback goes to BaseGetAsy unchanged; nothing is stored in this class.
     */
    public NewErrorAsy(AsyCallBack<NewError> asyCallBack) {
        super(asyCallBack);
    }

    /**
     * Always returns a NewError, never null. On code 200 its list holds one row per DataBean;
     * otherwise isLoadError is true and the list stays null, so the flag must be checked before
     * the list is used.
     */
    @Override
    protected NewError parser(JSONObject jsonObject) throws Exception {
        NewErrorData data = GsonUtils.parseJSON(jsonObject, NewErrorData.class);

        NewError newError = new NewError();

        if (data.getCode() == 200) {
            List<AnswerData> list = new ArrayList<>();
            // Walks data.getData() by index. An empty data list with code 200 yields an empty but
            // non-null list.
            for (int i = 0; i < data.getData().size(); i++) {
                NewErrorData.DataBean dataBean = data.getData().get(i);
                // Options arrive as one comma-joined string. For example, "a,b,c,d" splits into
                // four parts, and exactly two parts marks a true/false question. Three parts are
                // padded with a blank fourth.
                String[] options = dataBean.getTitle_options().split(",");
                // split drops trailing empty strings, so the pad is a comma plus a space. "a,b,c"
                // becomes "a,b,c, ", which splits into a, b, c and " ". Appending only a comma
                // would still give three parts.
                if (options.length == 3) {
                    options = (dataBean.getTitle_options() + ", ").split(",");
                }
                int subject_type = dataBean.getTitle_type();
                String answer = dataBean.getAnswer();
                // title_type 1 is true/false with 2 option slots. Any other value gets 4 slots and
                // is labelled single choice (2) or multiple choice (everything else).
                // Non-true/false questions read options[0] to options[3], so they need four parts
                // (three are padded above). The title is prefixed with three full-width spaces
                // to indent it. The single answer maps yes/A to 1, no/B to 2, C to 3, and any
                // other string to 4. For multiple-choice rows that value is replaced by the list
                // built below.
                AnswerData answerData = new AnswerData(
                        String.valueOf(dataBean.getId()),
                        String.valueOf(dataBean.getType_id()),
                        subject_type == 1 ? 2 : 4,
                        subject_type == 1 ? "判断题" : subject_type == 2 ? "单选题" : "多选题",
                        "　　　" + dataBean.getTitle(),
                        "http://exam-host.example/" + dataBean.getTitle_img(),
                        options.length == 2 ? "正确" : options[0],
                        options.length == 2 ? "错误" : options[1],
                        options.length == 2 ? "" : options[2],
                        options.length == 2 ? "" : options[3],
                        answer.equals("yes") ? 1 : (answer.equals("no") ? 2 : answer.equals("A") ? 1 : answer.equals("B") ? 2 : answer.equals("C") ? 3 : 4),
                        dataBean.getExplain(),
                        subject_type == 3);

                // Same test as the last constructor argument; it gates the correct-set lookup
                // below.
                boolean isMultiple = subject_type == 3;

                // Commas are removed first, so "A,C" and "AC" both give "AC" and then [1, 3]. Only
                // the eleven listed strings, each in A-to-D order, match. Anything else, such as
                // "CA" or a lone letter, leaves the list empty.
                if (isMultiple) { //多选正确答案
                    List<Integer> answers = new ArrayList<>();
                    switch (dataBean.getAnswer().replace(",", "")) {
                        case "AB":
                            answers.add(1);
                            answers.add(2);
                            break;
                        case "AC":
                            answers.add(1);
                            answers.add(3);
                            break;
                        case "AD":
                            answers.add(1);
                            answers.add(4);
                            break;
                        case "ABC":
                            answers.add(1);
                            answers.add(2);
                            answers.add(3);
                            break;
                        case "ABD":
                            answers.add(1);
                            answers.add(2);
                            answers.add(4);
                            break;
                        case "ACD":
                            answers.add(1);
                            answers.add(3);
                            answers.add(4);
                            break;
                        case "ABCD":
                            answers.add(1);
                            answers.add(2);
                            answers.add(3);
                            answers.add(4);
                            break;
                        case "BC":
                            answers.add(2);
                            answers.add(3);
                            break;
                        case "BD":
                            answers.add(2);
                            answers.add(4);
                            break;
                        case "BCD":
                            answers.add(2);
                            answers.add(3);
                            answers.add(4);
                            break;
                        case "CD":
                            answers.add(3);
                            answers.add(4);
                            break;
                    }
                    // Set even when empty, so every multiple-choice row carries a non-null correct
                    // list.
                    answerData.setRight_multiple_option(answers);
                }
                // Set to an empty string for every row, apart from the explain value passed to the
                // constructor.
                answerData.setExplain_content("");

                list.add(answerData);
            }
            newError.setList(list);
        } else {
            // Only the flag is set; the server message held in NewErrorData is not passed on.
            newError.setLoadError(true);
        }

        return newError;
    }

    /**
     * Value parser returns: either the list of rows or isLoadError true, never both filled.
     */
    public static class NewError {
        private List<AnswerData> list;
        private boolean isLoadError = false;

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
     * Gson target for the whole reply; parser reads only code and data, not message.
     */
    public static class NewErrorData {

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
         * One question from the reply. title_options is a comma-joined string, and answer is
         * compared against yes, no and the letters A to D. The type field is never read by parser,
         * and the int type_id is turned into text with String.valueOf.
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
