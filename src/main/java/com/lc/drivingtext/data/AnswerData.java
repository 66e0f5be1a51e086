/*
 * Holds one exam question together with the learner's answer state for it. The constructor fills
 * in the question text, image, up to four option strings, the single right option and the
 * multiple-choice flag. It also creates two empty lists, one for the chosen options and one for
 * the correct options of a multiple-choice question. Every other field is read and written only
 * through its getter and setter, so the object does no checking of its own: callers decide what
 * the option numbers mean and keep current_option, the lists and the two confirmation flags in
 * step.
 */
package com.lc.drivingtext.data;

import java.util.ArrayList;
import java.util.List;

public class AnswerData {

    private String subject_id;
    private String subject_type_id;
    /**
     * Count as passed in; nothing here ties it to how many of the four option strings are actually
     * filled.
     */
    private int options_num;// 选项个数
    private String subject_type;//	题目类型
    private String subject_content;//	题目内容
    private String subject_img;//	题目图片
    /**
     * Not set by the constructor, so it stays null until setVoice_img is called; explain_content
     * behaves the same way.
     */
    private String voice_img;// 语音图片
    /**
     * These empty-string defaults are replaced by whatever the constructor receives, including
     * null.
     */
    private String subject_option_A = "";//	题目A选项
    private String subject_option_B = "";//	题目B选项
    private String subject_option_C = "";//	题目C选项
    private String subject_option_D = "";//	题目D选项
    private String explain_content;//解析内容
    /**
     * The getter hands out this list by reference, so a caller that adds to the returned list
     * changes this question's state directly; a setter can swap in another list, or null.
     */
    private List<Integer> multiple_option;// 多选选项
    private List<Integer> right_multiple_option;// 多选正确选项
    private int right_option; // 正确答案
    /**
     * Starts at 0 and changes only through setCurrent_option.
     */
    private int current_option = 0; // 选中的选项
    private String official_explanation;
    /**
     * Fixed by the constructor argument but can still be changed later with setMultiple.
     */
    private boolean isMultiple;// 是否多选
    /**
     * Both flags start false and change only through their setters; nothing here recomputes
     * isRight_Multiple from the two option lists.
     */
    private boolean isSure_Multiple = false;// 是否确认为多选
    private boolean isRight_Multiple = false;// 是否多选正确

    /**
     * Every argument is stored as given, without checks.
     */
    public AnswerData(String subject_id, String subject_type_id, int options_num, String subject_type, String subject_content, String subject_img, String subject_option_A,
                      String subject_option_B, String subject_option_C, String subject_option_D, int right_option, String official_explanation, boolean isMultiple) {
        this.options_num = options_num;
        this.subject_type_id = subject_type_id;
        this.subject_id = subject_id;
        this.isMultiple = isMultiple;
        this.subject_type = subject_type;
        this.subject_content = subject_content;
        this.subject_img = subject_img;
        this.subject_option_A = subject_option_A;
        this.subject_option_B = subject_option_B;
        this.subject_option_C = subject_option_C;
        this.subject_option_D = subject_option_D;
        this.right_option = right_option;
        this.official_explanation = official_explanation;
        // The lists are created per instance here, so each new question starts with its own empty
        // lists and neither getter returns null until a setter passes null.
        multiple_option = new ArrayList<>();
        right_multiple_option = new ArrayList<>();
    }

    public String getVoice_img() {
        return voice_img;
    }

    public void setVoice_img(String voice_img) {
        this.voice_img = voice_img;
    }

    public String getSubject_type_id() {
        return subject_type_id;
    }

    public void setSubject_type_id(String subject_type_id) {
        this.subject_type_id = subject_type_id;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public boolean isRight_Multiple() {
        return isRight_Multiple;
    }

    public void setRight_Multiple(boolean right_Multiple) {
        isRight_Multiple = right_Multiple;
    }

    public boolean isSure_Multiple() {
        return isSure_Multiple;
    }

    public void setSure_Multiple(boolean sure_Multiple) {
        isSure_Multiple = sure_Multiple;
    }

    public List<Integer> getMultiple_option() {
        return multiple_option;
    }

    public void setMultiple_option(List<Integer> multiple_option) {
        this.multiple_option = multiple_option;
    }

    public List<Integer> getRight_multiple_option() {
        return right_multiple_option;
    }

    public void setRight_multiple_option(List<Integer> right_multiple_option) {
        this.right_multiple_option = right_multiple_option;
    }

    public boolean isMultiple() {
        return isMultiple;
    }

    public void setMultiple(boolean multiple) {
        isMultiple = multiple;
    }

    public String getExplain_content() {
        return explain_content;
    }

    public void setExplain_content(String explain_content) {
        this.explain_content = explain_content;
    }

    public int getOptions_num() {
        return options_num;
    }

    public void setOptions_num(int options_num) {
        this.options_num = options_num;
    }

    public String getSubject_type() {
        return subject_type;
    }

    public void setSubject_type(String subject_type) {
        this.subject_type = subject_type;
    }

    public String getSubject_content() {
        return subject_content;
    }

    public void setSubject_content(String subject_content) {
        this.subject_content = subject_content;
    }

    public String getSubject_img() {
        return subject_img;
    }

    public void setSubject_img(String subject_img) {
        this.subject_img = subject_img;
    }

    public String getSubject_option_A() {
        return subject_option_A;
    }

    public void setSubject_option_A(String subject_option_A) {
        this.subject_option_A = subject_option_A;
    }

    public String getSubject_option_B() {
        return subject_option_B;
    }

    public void setSubject_option_B(String subject_option_B) {
        this.subject_option_B = subject_option_B;
    }

    public String getSubject_option_C() {
        return subject_option_C;
    }

    public void setSubject_option_C(String subject_option_C) {
        this.subject_option_C = subject_option_C;
    }

    public String getSubject_option_D() {
        return subject_option_D;
    }

    public void setSubject_option_D(String subject_option_D) {
        this.subject_option_D = subject_option_D;
    }

    public int getRight_option() {
        return right_option;
    }

    public void setRight_option(int right_option) {
        this.right_option = right_option;
    }

    public int getCurrent_option() {
        return current_option;
    }

    public void setCurrent_option(int current_option) {
        this.current_option = current_option;
    }

    public String getOfficial_explanation() {
        return official_explanation;
    }

    public void setOfficial_explanation(String official_explanation) {
        this.official_explanation = official_explanation;
    }

    /**
     * Prints every field, with each list in its own toString form such as [1, 3].
     */
    @Override
    public String toString() {
        return "AnswerData{" +
                "subject_id='" + subject_id + '\'' +
                ", subject_type_id='" + subject_type_id + '\'' +
                ", options_num=" + options_num +
                ", subject_type='" + subject_type + '\'' +
                ", subject_content='" + subject_content + '\'' +
                ", subject_img='" + subject_img + '\'' +
                ", subject_option_A='" + subject_option_A + '\'' +
                ", subject_option_B='" + subject_option_B + '\'' +
                ", subject_option_C='" + subject_option_C + '\'' +
                ", subject_option_D='" + subject_option_D + '\'' +
                ", explain_content='" + explain_content + '\'' +
                ", multiple_option=" + multiple_option +
                ", right_multiple_option=" + right_multiple_option +
                ", right_option=" + right_option +
                ", current_option=" + current_option +
                ", official_explanation='" + official_explanation + '\'' +
                ", isMultiple=" + isMultiple +
                ", isSure_Multiple=" + isSure_Multiple +
                ", isRight_Multiple=" + isRight_Multiple +
                '}';
    }
}
