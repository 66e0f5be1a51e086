/*
 * Converts lists of AnswerData to and from JSON with Gson. json2List can also replay an answer
 * card onto the parsed questions. When card data is given, each question's answer state is reset
 * first. Then every card entry with a matching id sets either the single-choice option index or
 * the multiple-choice selection, along with its right/wrong flags. Letters A to D become option
 * indexes 1 to 4.
 */
package com.lc.drivingtext.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.drivingtext.conn.OrderAnswerCardAsy;
import com.lc.drivingtext.data.AnswerData;

import java.util.ArrayList;
import java.util.List;

public class String2ListUtils {

    /**
     * list转换为Json
     *
     * @param list
     * @return
     */
    public static String list2Json(List<AnswerData> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    /**
     * json转换为list
     *
     * @param json
     * @return
     */

    public static List<AnswerData> json2List(String json, List<OrderAnswerCardAsy.OrderAnswerCardData.DataBean> data) {
        // The parsed items are copied into a fresh ArrayList, so the caller gets a list it can
        // modify.
        List<AnswerData> list = new ArrayList<AnswerData>();
        Gson gson = new Gson();
        //转换成list
        List<AnswerData> tmpList = gson.fromJson(json, new TypeToken<List<AnswerData>>() {
        }.getType());
        list.addAll(tmpList);
        if (data != null) {
            //按答题卡数据还原作答状态
            for (int a = 0; a < list.size(); a++) {
                AnswerData bean = list.get(a);//遍历所有题目
                bean.setCurrent_option(0);//默认选择的答案为0
                bean.setMultiple_option(new ArrayList<>());
                bean.setRight_Multiple(false);
                bean.setSure_Multiple(false);
                // Every card entry is checked for every question, so when two entries share an id,
                // the later one in the card wins.
                for (int b = 0; b < data.size(); b++) {//遍历答题卡
                    OrderAnswerCardAsy.OrderAnswerCardData.DataBean dataBean = data.get(b);
                    if (dataBean.getId().equals(bean.getSubject_id())) {
                        // The question's own isMultiple flag picks the branch, whatever the card
                        // title looks like.
                        if (bean.isMultiple()) {
                            //多选题
                            List<Integer> multipleDatas = new ArrayList<>();
                            // Removing the commas turns a title such as "A,C" into "AC", whose
                            // length of 2 then picks the pair branch and gives [1, 3].
                            String multiple = dataBean.getTitle().replace(",", "");
                            // A stripped title that is 2 or 3 characters long but matches none of
                            // the listed letter sets, or any other length, leaves the selection
                            // empty.
                            if (multiple.length() == 2) {
                                if (multiple.contains("A") && multiple.contains("B")) {
                                    multipleDatas.add(1);
                                    multipleDatas.add(2);
                                } else if (multiple.contains("A") && multiple.contains("C")) {
                                    multipleDatas.add(1);
                                    multipleDatas.add(3);
                                } else if (multiple.contains("A") && multiple.contains("D")) {
                                    multipleDatas.add(1);
                                    multipleDatas.add(4);
                                } else if (multiple.contains("B") && multiple.contains("C")) {
                                    multipleDatas.add(2);
                                    multipleDatas.add(3);
                                } else if (multiple.contains("B") && multiple.contains("D")) {
                                    multipleDatas.add(2);
                                    multipleDatas.add(4);
                                } else if (multiple.contains("C") && multiple.contains("D")) {
                                    multipleDatas.add(3);
                                    multipleDatas.add(4);
                                }
                            } else if (multiple.length() == 3) {
                                if (multiple.contains("A") && multiple.contains("B") && multiple.contains("C")) {
                                    multipleDatas.add(1);
                                    multipleDatas.add(2);
                                    multipleDatas.add(3);
                                } else if (multiple.contains("A") && multiple.contains("B") && multiple.contains("D")) {
                                    multipleDatas.add(1);
                                    multipleDatas.add(2);
                                    multipleDatas.add(4);
                                } else if (multiple.contains("A") && multiple.contains("C") && multiple.contains("D")) {
                                    multipleDatas.add(1);
                                    multipleDatas.add(3);
                                    multipleDatas.add(4);
                                } else if (multiple.contains("B") && multiple.contains("C") && multiple.contains("D")) {
                                    multipleDatas.add(2);
                                    multipleDatas.add(3);
                                    multipleDatas.add(4);
                                }
                            } else if (multiple.length() == 4) {
                                // Any 4-character title is taken as A to D, all selected, without
                                // checking the letters.
                                multipleDatas.add(1);
                                multipleDatas.add(2);
                                multipleDatas.add(3);
                                multipleDatas.add(4);
                            }
                            bean.setMultiple_option(multipleDatas);
                            // The answer counts as right only when both lists have the same size
                            // and every chosen index is in the correct list. For example, [1, 3]
                            // against [1, 3] is right, while [1, 3] against [1, 2, 3] is wrong
                            // because the sizes differ.
                            boolean isRight = true;
                            if (multipleDatas.size() == bean.getRight_multiple_option().size()) {
                                for (int c = 0; c < multipleDatas.size(); c++) {
                                    if (!bean.getRight_multiple_option().contains(multipleDatas.get(c))) {
                                        isRight = false;
                                    }
                                }
                            } else {
                                isRight = false;
                            }
                            // Marks the multiple-choice question as submitted, whether or not the
                            // answer was right.
                            bean.setSure_Multiple(true);
                            bean.setRight_Multiple(isRight);
                        } else {
                            //非多选题
                            // "yes" and "no" map to 1 and 2, the same indexes as A and B; any
                            // other title leaves current_option at 0.
                            switch (dataBean.getTitle()) {
                                case "A":
                                    bean.setCurrent_option(1);
                                    break;
                                case "B":
                                    bean.setCurrent_option(2);
                                    break;
                                case "C":
                                    bean.setCurrent_option(3);
                                    break;
                                case "D":
                                    bean.setCurrent_option(4);
                                    break;
                                case "yes":
                                    bean.setCurrent_option(1);
                                    break;
                                case "no":
                                    bean.setCurrent_option(2);
                                    break;

                            }
                        }
                    }
                }

            }
        }

        // When data is null, the list is returned exactly as parsed, with none of its answer state
        // reset.
        return list;
    }

}
