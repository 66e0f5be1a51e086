/*
 * Fetches the lecture questions for one chapter and turns the server reply into a list of
 * AnswerData items. parser binds the whole JSON to SkillTrainingData with GsonUtils and then
 * branches on its code. Code 200 converts every ChapterTestBean in order, 401 flags the result as
 * having no data and keeps the server message, and any other code flags a load error.
 * SkillTraining carries that outcome to the callback, and one parse sets exactly one of its three
 * states. Option text, answer letters and the two audio fields are reshaped into AnswerData on the
 * way.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.AnswerData;
import com.lc.drivingtext.utils.GsonUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@HttpInlet(Conn.SKILL_TRAINING_EXPLAIN)
public class SkillTrainingExplainAsy extends BaseGetAsy<SkillTrainingExplainAsy.SkillTraining> {

    public String chapter_id;
    public String type;
    public SkillTrainingExplainAsy(AsyCallBack<SkillTrainingExplainAsy.SkillTraining> back) {
        super(back);
    }

    @Override
    protected SkillTrainingExplainAsy.SkillTraining parser(JSONObject jsonObject) throws Exception {
        // The whole reply is bound in one pass. code and message are always read, but chapter_test
        // is touched only on the 200 branch, so error replies need not carry it.
        SkillTrainingExplainAsy.SkillTrainingData data = GsonUtils.parseJSON(jsonObject, SkillTrainingExplainAsy.SkillTrainingData.class);
        SkillTrainingExplainAsy.SkillTraining training = new SkillTrainingExplainAsy.SkillTraining();
        if (data.getCode()==200) {
            List<AnswerData> list = new ArrayList<>();
            // Output keeps the server order, so position i in the list is question i of
            // chapter_test. An empty array yields an empty, non-null list.
            for (int i = 0; i < data.getChapter_test().size(); i++) {
                SkillTrainingData.ChapterTestBean dataBean = data.getChapter_test().get(i);
                String titleOPT = dataBean.getTitle_options();
                String[] options = titleOPT.split(",");
                // String.split drops trailing empty strings, so a bare trailing comma would not
                // create a fourth slot, but a comma plus a space does. Example: "A,B,C" becomes
                // "A,B,C, " and splits into A, B, C and a single space, so options[3] exists. Only
                // three-item lists are padded here; two-item lists are later replaced by fixed
                // labels.
                if (options.length == 3) {
                    options = (titleOPT + ", ").split(",");
                }
                // title_type decides three things. Type 1 gets the value 2 and the true/false
                // label, and every other value gets 4. Type 2 gets the single-choice label and any
                // other value the multiple-choice label. Only 3 sets the multiple flag.
                int subject_type = dataBean.getTitle_type();
                // answer is matched by exact string: yes or A gives 1, no or B gives 2, C gives 3,
                // and anything else gives 4. A multiple-choice answer such as "A,C" therefore also
                // yields 4 here; its real set is built in the switch below.
                String answer = dataBean.getAnswer();
                // Arguments in order: id and type_id as strings, 2 or 4 from title_type, the type
                // label, the title behind three ideographic spaces, title_img after a fixed host
                // prefix, four option texts, the answer index, the explain text and the multiple
                // flag. With two options the first two slots get fixed labels and the last two are
                // empty.
                AnswerData answerData = new AnswerData(String.valueOf(dataBean.getId()), String.valueOf(dataBean.getType_id()), subject_type == 1 ? 2 : 4,
                        subject_type == 1 ? "判断题" : subject_type == 2 ? "单选题" : "多选题", "　　　" + dataBean.getTitle(),
                        "http://exam-server.example/" + dataBean.getTitle_img(), options.length == 2 ? "正确" : options[0], options.length == 2 ? "错误" : options[1],
                        options.length == 2 ? "" : options[2], options.length == 2 ? "" : options[3],
                        answer.equals("yes") ? 1 : answer.equals("no") ? 2 : answer.equals("A") ? 1 : answer.equals("B") ? 2 : answer.equals("C") ? 3 : 4,
                        dataBean.getExplain(), subject_type == 3);
                // Only title_type 3 gets a right-answer list; other types rely on the single index
                // given to the constructor.
                boolean isMultiple;
                if (subject_type == 3) {
                    isMultiple = true;
                } else {
                    isMultiple = false;
                }
                if (isMultiple) {
                    List<Integer> right_multiple = new ArrayList<>();
                    // Commas are stripped and the letters looked up in a fixed table mapping A, B,
                    // C, D to 1 to 4. Example: "A,C" becomes "AC" and gives [1, 3]. A string
                    // outside the table, such as a single letter or "CA", leaves the list empty,
                    // and the empty list is still set.
                    switch (dataBean.getAnswer().replace(",", "")) {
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
                // The voice value lands in explain_content while the explain text went to the
                // constructor, so anything reading explain_content from this parse gets voice, not
                // the explanation.
                answerData.setExplain_content(dataBean.getVoice());//初始化音频字段
                answerData.setVoice_img(dataBean.getVoice_img());//初始化音频字段
                list.add(answerData);
            }
            training.setList(list);
        }else if (data.getCode()==401){
            training.setNoData(true);
            training.setMessage(data.getMessage());
        }else {
            training.setLoadError(true);
        }
        return training;
    }

    /**
     * Callers should check isLoadError and isNoData before getList, because the list is null on
     * both of those paths and only the 200 path fills it.
     */
    public static class SkillTraining {
        private boolean isLoadError = false;
        private boolean isNoData = false;
        private String message;
        private List<AnswerData> list;

        public boolean isNoData() {
            return isNoData;
        }

        public void setNoData(boolean noData) {
            isNoData = noData;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        //重试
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

    public static class SkillTrainingData {

        private int code;
        private String message;
        private List<SkillTrainingExplainAsy.SkillTrainingData.ChapterTestBean> chapter_test;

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

        public List<SkillTrainingExplainAsy.SkillTrainingData.ChapterTestBean> getChapter_test() {
            return chapter_test;
        }

        public void setChapter_test(List<SkillTrainingExplainAsy.SkillTrainingData.ChapterTestBean> chapter_test) {
            this.chapter_test = chapter_test;
        }

        /**
         * One raw question. title_options holds comma-separated option texts, answer holds letters
         * or yes/no, and title_img is a path joined to the host prefix.
         */
        public static class ChapterTestBean {

            private int id;
            private int type;
            private int type_id;
            private int chapter_id;
            private String title;
            private int title_type;
            private String title_options;
            private String title_img;
            private String answer;
            private String explain;
            private String voice;
            private String voice_img;

            public String getVoice_img() {
                return voice_img;
            }

            public void setVoice_img(String voice_img) {
                this.voice_img = voice_img;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public int getChapter_id() {
                return chapter_id;
            }

            public void setChapter_id(int chapter_id) {
                this.chapter_id = chapter_id;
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

            public String getVoice() {
                return voice;
            }

            public void setVoice(String voice) {
                this.voice = voice;
            }
        }
    }
}
