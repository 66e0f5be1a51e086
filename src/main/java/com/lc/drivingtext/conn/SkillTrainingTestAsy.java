/*
 * Fetches one chapter's practice questions and converts them into AnswerData for the test screen.
 * parser binds the reply to SkillTrainingTestData via GsonUtils. For code 200 it walks
 * chapter_test in order, padding short option lists to four slots and mapping answer letters to
 * 1-based indexes. For title_type 3 it also builds the set of right options. SkillTrainingTest
 * hands exactly one outcome to the callback: the list, a no-data flag with the server message, or
 * a load-error flag. One-option questions are padded too, and no audio value is copied.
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
 * Loads the test questions for one chapter. It is built like the lecture parser but without
 * audio fields.
 */
@HttpInlet(Conn.SKILL_TRAINING_TEST)
public class SkillTrainingTestAsy extends BaseGetAsy<SkillTrainingTestAsy.SkillTrainingTest> {


    public String chapter_id;
    public int type;
    public SkillTrainingTestAsy(AsyCallBack<SkillTrainingTestAsy.SkillTrainingTest> back) {
        super(back);
    }

    @Override
    protected SkillTrainingTestAsy.SkillTrainingTest parser(JSONObject jsonObject) throws Exception {
        // Only code 200 yields a list; 401 sets noData with the message, and anything else sets
        // loadError.
        SkillTrainingTestAsy.SkillTrainingTestData data = GsonUtils.parseJSON(jsonObject, SkillTrainingTestAsy.SkillTrainingTestData.class);
        // A fresh result per call. Its flags start false and its list null, so only the branch
        // taken below changes it.
        SkillTrainingTestAsy.SkillTrainingTest training = new SkillTrainingTestAsy.SkillTrainingTest();
        if (data.getCode() == 200) {
            List<AnswerData> list = new ArrayList<>();
            // The output list follows chapter_test order, so index i is question i of the reply;
            // an empty array gives an empty list.
            for (int i = 0; i < data.getChapter_test().size(); i++) {
                SkillTrainingTestData.ChapterTestBean dataBean = data.getChapter_test().get(i);
                // Three options, or one, are padded with blank ones to four. Exactly two options
                // mean a true/false question with fixed labels.
                String[] options = dataBean.getTitle_options().split(",");
                // Example: "Yes" alone becomes "Yes, , , " and splits into Yes plus three single
                // spaces, and "A,B,C" becomes "A,B,C, " giving A, B, C and a space. The spaces
                // matter because String.split drops trailing empty strings, so bare commas would
                // add no slots and options[3] would not exist.
                if (options.length == 3 || options.length == 1) {
                    options = (dataBean.getTitle_options() + (options.length == 3 ? ", " : ", , , ")).split(",");
                }
                // Type 1 gives the value 2 and the true/false label, and all other types give 4.
                // Type 2 is labelled single choice and every other non-1 type multiple choice.
                // Only 3 marks the item as multiple.
                int subject_type = dataBean.getTitle_type();
                // Exact matches decide the single index: yes or A is 1, no or B is 2, C is 3, and
                // any other string is 4. A multiple answer like "B,D" also lands on 4; its true
                // set comes from the switch below.
                String answer = dataBean.getAnswer();
                // Passes id and type_id as strings, the 2-or-4 value, the type label, the indented
                // title, title_img behind a fixed host prefix, four option slots, the answer
                // index, explain and the multiple flag. Exactly two options switch the slots to
                // fixed labels plus two empty strings.
                AnswerData answerData = new AnswerData(String.valueOf(dataBean.getId()), String.valueOf(dataBean.getType_id()), subject_type == 1 ? 2 : 4,
                        subject_type == 1 ? "判断题" : subject_type == 2 ? "单选题" : "多选题", "　　　" + dataBean.getTitle(), "http://exam-server.example/" + dataBean.getTitle_img(),
                        options.length == 2 ? "正确" : options[0], options.length == 2 ? "错误" : options[1], options.length == 2 ? "" : options[2], options.length == 2 ? "" : options[3],
                        answer.equals("yes") ? 1 : answer.equals("no") ? 2 : answer.equals("A") ? 1 : answer.equals("B") ? 2 : answer.equals("C") ? 3 : 4, dataBean.getExplain(),
                        subject_type == 3);
                // Only multiple-choice questions, title_type 3, receive a right-answer list.
                boolean isMultiple;
                if (subject_type == 3) {
                    isMultiple = true;
                } else {
                    isMultiple = false;
                }
                if (isMultiple) {
                    List<Integer> right_multiple = new ArrayList<>();
                    // After removing commas, the letters are looked up in a fixed table where A to
                    // D mean 1 to 4. Example: "A,B,D" becomes "ABD" and gives [1, 2, 4]. Anything
                    // not in the table, such as "DA" or "A", leaves the list empty, and the empty
                    // list is still set.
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
                // explain_content is set to an empty string here instead of taking voice, and
                // voice_img is not set.
                answerData.setExplain_content("");
                list.add(answerData);
            }
            training.setList(list);
        }else if (data.getCode()==401){
            training.setNoData(true);
            training.setMessage(data.getMessage());
        } else {
            training.setLoadError(true);
        }
        return training;
    }

    /**
     * Parse result for the test screen, with the same flags as the lecture result.
     */
    public static class SkillTrainingTest {
        private boolean isLoadError = false;
        private boolean isNoData = false;
        private String message;
        /**
         * Filled only on code 200, possibly empty; null when either flag is set.
         */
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

    public static class SkillTrainingTestData {

        private int code;
        private String message;
        private List<SkillTrainingTestAsy.SkillTrainingTestData.ChapterTestBean> chapter_test;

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

        public List<SkillTrainingTestAsy.SkillTrainingTestData.ChapterTestBean> getChapter_test() {
            return chapter_test;
        }

        public void setChapter_test(List<SkillTrainingTestAsy.SkillTrainingTestData.ChapterTestBean> chapter_test) {
            this.chapter_test = chapter_test;
        }

        /**
         * Raw question as sent by the server. Gson binds it by field name, so each name must equal
         * its JSON key.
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
