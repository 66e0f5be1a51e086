/*
 * Asks the driverexam/query service, through the shared GET base class, for a batch of questions
 * and turns the JSON reply into a list of AnswerData for the callback. parser does all the work.
 * On status "0" it first stores the whole raw reply under the subject number with SPUtils, then
 * maps each question in order. It tells true/false, single-choice and multiple-choice apart from
 * the option and answer strings. Any other status returns an empty list rather than an error, so
 * callers just see no questions.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.AnswerData;
import com.lc.drivingtext.data.DrivingExamData;
import com.lc.drivingtext.utils.GsonUtils;
import com.lc.drivingtext.utils.SPUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@HttpInlet("driverexam/query")
public class DrivingExamAsy extends BaseGetAsy<List<AnswerData>> {

    public String type ="C1";
    /**
     * Also passed as the key to SPUtils.saveSubject when parser caches the raw reply.
     */
    public int subject=1;
    public String pagesize="1000";
    public String pagenum="1";
    public String sort="rand";
    public String appkey ="YOUR_APP_KEY";

    public DrivingExamAsy(AsyCallBack<List<AnswerData>> back) {
        super(back);
    }

    @Override
    protected List<AnswerData> parser(JSONObject jsonObject) throws Exception {
        DrivingExamData data=GsonUtils.parseJSON(jsonObject,DrivingExamData.class);
        List<AnswerData> list=new ArrayList<>();
        if(data.getStatus().equals("0")){
            // The raw reply is saved before any question is mapped, so the cache is written even
            // if a later row throws while being converted.
            SPUtils.saveSubject(subject,jsonObject.toString());
            List<DrivingExamData.ResultBean.ListBean> resultData=data.getResult().getList();
            for (int i = 0; i <resultData.size(); i++) {
                DrivingExamData.ResultBean.ListBean dataBean=resultData.get(i);
                // The loop index becomes both id strings. An empty option1 marks a true/false row:
                // two options, labelled 判断题, with texts 正确 and 错误. Otherwise the row has four
                // options and is labelled 单选题. Answer letters map A to 1, B to 2, C to 3, D to 4,
                // 对 to 1 and anything else to 2, so "C" gives 3 and "错" gives 2.
                AnswerData answerData=new AnswerData(String.valueOf(i),String.valueOf(i),
                        dataBean.getOption1().equals("")?2:4,
                        dataBean.getOption1().equals("")?"判断题":"单选题",
                        "　　　"+dataBean.getQuestion(),
                        dataBean.getPic(),
                        dataBean.getOption1().equals("")?"正确":dataBean.getOption1(),
                        dataBean.getOption2().equals("")?"错误":dataBean.getOption2(),
                        dataBean.getOption3(),
                        dataBean.getOption4(),
                        dataBean.getAnswer().equals("A")?1
                                :dataBean.getAnswer().equals("B")?2
                                :dataBean.getAnswer().equals("C")?3
                                :dataBean.getAnswer().equals("D")?4
                                :dataBean.getAnswer().equals("对")?1:2
                        ,
                        dataBean.getExplain(),false);
                // An answer longer than one character, such as "ABD", marks a multiple-choice row.
                // The label is then overwritten to 多选题, and the correct options come from the
                // switch below.
                boolean isMultiple=dataBean.getAnswer().length()>1?true:false;
                answerData.setMultiple(isMultiple);
                if (isMultiple){
                    answerData.setSubject_type("多选题");
                    List<Integer> multiple=new ArrayList<>();
                    // Only these eleven ascending letter combinations are recognised; "ABD", for
                    // example, yields [1, 2, 4]. Any other string, such as "BA", leaves the list
                    // empty.
                    switch (dataBean.getAnswer()){
                        case "AB":
                            multiple.add(1);
                            multiple.add(2);
                            break;
                        case "AC":
                            multiple.add(1);
                            multiple.add(3);
                            break;
                        case "AD":
                            multiple.add(1);
                            multiple.add(4);
                            break;
                        case "ABC":
                            multiple.add(1);
                            multiple.add(2);
                            multiple.add(3);
                            break;
                        case "ABD":
                            multiple.add(1);
                            multiple.add(2);
                            multiple.add(4);
                            break;
                        case "ACD":
                            multiple.add(1);
                            multiple.add(3);
                            multiple.add(4);
                            break;
                        case "ABCD":
                            multiple.add(1);
                            multiple.add(2);
                            multiple.add(3);
                            multiple.add(4);
                            break;
                        case "BC":
                            multiple.add(2);
                            multiple.add(3);
                            break;
                        case "BD":
                            multiple.add(2);
                            multiple.add(4);
                            break;
                        case "BCD":
                            multiple.add(2);
                            multiple.add(3);
                            multiple.add(4);
                            break;
                        case "CD":
                            multiple.add(3);
                            multiple.add(4);
                            break;
                    }
                    answerData.setRight_multiple_option(multiple);
                }
                answerData.setExplain_content(dataBean.getExplain());
                list.add(answerData);
            }
        }
        return list;
    }
}
