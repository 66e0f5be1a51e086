/*
 * Converts a GET reply of questions into AnswerData rows, then restores answers already recorded
 * on an answer card. The constructor keeps the card list, with null replaced by an empty list.
 * parser maps the reply through GsonUtils and builds each row from its DataBean. It then scans the
 * card for entries whose id matches the row's subject id. A match sets the chosen option, or for
 * multiple choice the chosen set plus whether it equals the correct set. The rows, or a load-error
 * flag, come back in an OrderTest.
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
 * Bound through HttpInlet to Conn.ORDER_TEST. The public type field is set by the constructor but
 * not read by parser.
 */
@HttpInlet(Conn.ORDER_TEST)
public class OrderTestAsy extends BaseGetAsy<OrderTestAsy.OrderTest> {

    /**
     * Recorded answers to restore, scanned by parser for every row; never null after construction.
     */
    private List<OrderAnswerCardAsy.OrderAnswerCardData.DataBean> card;

    public int type;

    public OrderTestAsy(int type, List<OrderAnswerCardAsy.OrderAnswerCardData.DataBean> card, AsyCallBack<OrderTest> asyCallBack) {
        super(asyCallBack);
        this.type = type;
        // A null card becomes an empty list, so the per-row scan below runs zero times instead of
        // failing.
        this.card = card == null ? new ArrayList<>(0) : card;
    }

    @Override
    protected OrderTest parser(JSONObject jsonObject) throws Exception {
        OrderTestData data = GsonUtils.parseJSON(jsonObject, OrderTestData.class);

        OrderTest orderTest = new OrderTest();

        if (data.getCode() == 200) {
            List<AnswerData> list = new ArrayList<>();
            for (int i = 0; i < data.getData().size(); i++) {
                OrderTestData.DataBean dataBean = data.getData().get(i);
                String title_options = dataBean.getTitle_options();
                //只有3个选项时补一个空白的第4项
                if (title_options.split(",").length == 3) {
                    // The pad holds three full-width spaces rather than nothing because split
                    // drops trailing empty strings. "a,b,c" becomes four parts with the spaces
                    // last, while appending a bare comma would still give three.
                    title_options = title_options + ",　　　";
                }
                // Two parts marks a true/false row, which ignores the option text and shows fixed
                // labels; other rows read indexes 0 to 3.
                String[] options = title_options.split(",");

                int subject_type = dataBean.getTitle_type();
                String answer = dataBean.getAnswer();
                // type_id is already a String here and goes in unchanged. title_type 1 gives two
                // option slots, anything else gives four, and 3 marks the row as multiple. The
                // answer maps yes and A to 1, no and B to 2, C to 3, and D or any other string to
                // 4; for example "B" gives 2.
                AnswerData answerData = new AnswerData(
                        String.valueOf(dataBean.getId()),
                        dataBean.getType_id(),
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

                // Same test as the last constructor argument; it gates the correct-set lookup.
                boolean isMultiple = subject_type == 3;

                // Commas are stripped, so "B,D" becomes "BD" and yields [2, 4]. Only these eleven
                // strings in A-to-D order match, and others such as "DB" leave the list empty. An
                // empty correct list grades as right only against an empty chosen list.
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
                    // Stored even when empty, so multiple-choice rows always carry a non-null
                    // correct list.
                    answerData.setRight_multiple_option(answers);
                }
                // Set to an empty string on every row, apart from the explain value passed to the
                // constructor.
                answerData.setExplain_content("");

                // Scans every card entry with no early exit. If several entries share this row's
                // id, the last one decides the restored answer.
                for (int j = 0; j < card.size(); j++) {
                    OrderAnswerCardAsy.OrderAnswerCardData.DataBean cardData = card.get(j);
                    // getSubject_id holds String.valueOf of the reply id, and the match is by
                    // equals against that String; for example, id 15 matches only "15".
                    if (cardData.getId().equals(answerData.getSubject_id())) {
                        // Branches on the multiple flag read back from AnswerData, not on
                        // subject_type directly.
                        if (answerData.isMultiple()) {
                            List<Integer> multiple = new ArrayList<>();
                            // The recorded choice may be comma-joined; stripping commas leaves
                            // only letters, so "A,C" becomes "AC".
                            String chosen = cardData.getTitle().replace(",", "");
                            // Branches go by letter count and test with contains, so order does
                            // not matter: "CA" and "AC" both give [1, 3]. A pair or triple not
                            // drawn from A to D, or a single letter, leaves the list empty.
                            if (chosen.length() == 2) {
                                if (chosen.contains("A") && chosen.contains("B")) {
                                    multiple.add(1);
                                    multiple.add(2);
                                } else if (chosen.contains("A") && chosen.contains("C")) {
                                    multiple.add(1);
                                    multiple.add(3);
                                } else if (chosen.contains("A") && chosen.contains("D")) {
                                    multiple.add(1);
                                    multiple.add(4);
                                } else if (chosen.contains("B") && chosen.contains("C")) {
                                    multiple.add(2);
                                    multiple.add(3);
                                } else if (chosen.contains("B") && chosen.contains("D")) {
                                    multiple.add(2);
                                    multiple.add(4);
                                } else if (chosen.contains("C") && chosen.contains("D")) {
                                    multiple.add(3);
                                    multiple.add(4);
                                }
                            } else if (chosen.length() == 3) {
                                if (chosen.contains("A") && chosen.contains("B") && chosen.contains("C")) {
                                    multiple.add(1);
                                    multiple.add(2);
                                    multiple.add(3);
                                } else if (chosen.contains("A") && chosen.contains("B") && chosen.contains("D")) {
                                    multiple.add(1);
                                    multiple.add(2);
                                    multiple.add(4);
                                } else if (chosen.contains("A") && chosen.contains("C") && chosen.contains("D")) {
                                    multiple.add(1);
                                    multiple.add(3);
                                    multiple.add(4);
                                } else if (chosen.contains("B") && chosen.contains("C") && chosen.contains("D")) {
                                    multiple.add(2);
                                    multiple.add(3);
                                    multiple.add(4);
                                }
                            } else if (chosen.length() == 4) {
                                multiple.add(1);
                                multiple.add(2);
                                multiple.add(3);
                                multiple.add(4);
                            }
                            // The chosen set is stored before grading, so it is kept whether or
                            // not it is right.
                            answerData.setMultiple_option(multiple);

                            boolean isRight = true;

                            // Right only when both lists have the same size and every chosen
                            // number is in the correct list. With correct [1, 2], chosen "B,A"
                            // gives [2, 1], sizes match and both are contained, so it is right.
                            // Chosen "A" gives [], size 0 against 2, so it is wrong.
                            if (multiple.size() == answerData.getRight_multiple_option().size()) {
                                for (int num = 0; num < multiple.size(); num++) {
                                    if (!answerData.getRight_multiple_option().contains(multiple.get(num))) {
                                        isRight = false;
                                    }
                                }
                            } else {
                                isRight = false;
                            }
                            // Marks the row as answered, while setRight_Multiple records the grade
                            // computed above.
                            answerData.setSure_Multiple(true);
                            answerData.setRight_Multiple(isRight);
                        } else {
                            // Rows that are not multiple keep one chosen number: yes and A map to
                            // 1, no and B to 2, C to 3, D to 4. Any other title leaves
                            // current_option as it was.
                            switch (cardData.getTitle()) {
                                case "yes":
                                    answerData.setCurrent_option(1);
                                    break;
                                case "no":
                                    answerData.setCurrent_option(2);
                                    break;
                                case "A":
                                    answerData.setCurrent_option(1);
                                    break;
                                case "B":
                                    answerData.setCurrent_option(2);
                                    break;
                                case "C":
                                    answerData.setCurrent_option(3);
                                    break;
                                case "D":
                                    answerData.setCurrent_option(4);
                                    break;
                            }
                        }
                    }
                }

                // Each row is added after its card scan, so the list follows the reply order, not
                // the card order.
                list.add(answerData);
            }

            orderTest.setList(list);
        } else {
            // Only the flag is set; the message from the reply is not passed on.
            orderTest.setLoadError(true);
        }

        return orderTest;
    }

    /**
     * Value parser returns: the rows on success, or isLoadError true on failure.
     */
    public static class OrderTest {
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
     * Gson target for the whole reply; parser reads only code and data.
     */
    public static class OrderTestData {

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
         * One question from the reply. type and type_id are strings here; parser passes type_id
         * straight to AnswerData and never reads type.
         */
        public static class DataBean {

            private int id;
            private String type;
            private String type_id;
            private String title;
            private int title_type;
            private String title_options;
            private String title_img;
            private String answer;
            private String explain;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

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
