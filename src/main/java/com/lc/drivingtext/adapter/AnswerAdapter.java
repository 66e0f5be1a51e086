/*
 * Feeds a RecyclerView of exam questions, each an AnswerData, and turns taps on the option rows
 * into recorded answers. The adapter owns a list that callers refill, trim or reset, plus two
 * flags read on every bind: answer mode versus review mode, and a mock-exam flag that hides
 * explanations. onBindViewHolder hands each row to AnswerHolder.setData, which draws the question
 * and marks its options from the state stored in AnswerData. It also attaches click handlers that
 * change that same AnswerData, call notifyDataSetChanged so the rows redraw from it, and report
 * results to the OnOptionClickListener. Options are numbered 1 to 4 for A to D, and 0 means no
 * single answer has been given yet.
 */
package com.lc.drivingtext.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BaseViewHolder;
import com.lc.drivingtext.data.AnswerData;
import com.lc.drivingtext.interfaces.OnOptionClickListener;
import com.lc.drivingtext.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * Apart from the list and the two flags, no view state is kept here. Every icon and visibility is
 * recomputed from AnswerData on bind, so a change must be written to AnswerData before a redraw.
 */
public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.AnswerHolder> {

    /**
     * Owned list. The same instance lives as long as the adapter and is refilled in place, so a
     * reference obtained from getList stays current.
     */
    private List<AnswerData> list;
    /**
     * When true, options are clickable and the marks show right or wrong. When false (review
     * mode), correct options are shown up front and option taps change nothing.
     */
    private boolean isAnswer = true;//是否是答题状态
    /**
     * Read only at the end of setData, where it hides the explanation after every other branch has
     * set it.
     */
    private boolean isMock = false;//是否是模拟考试模式
    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder is
     * created. It is used for the toast in the confirm handler.
     */
    private Context context;
    private OnOptionClickListener listener;

    public AnswerAdapter() {
        list = new ArrayList<>();
    }

    //修改模式
    public void setPattern(boolean answer) {
        isAnswer = answer;
        // Every row's icons and explanation depend on this flag, hence the full redraw.
        notifyDataSetChanged();
    }

    //设置模拟考试模式
    public void setMockMode(boolean isMock) {
        // No redraw happens here, so the new value reaches a row only on that row's next bind.
        this.isMock = isMock;
    }

    //更新数据
    public void notifyDataChange(List<AnswerData> list) {
        // Clear-then-add keeps the adapter's own list object instead of adopting the caller's. The
        // AnswerData elements themselves are shared with the caller.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 移除题目
     */
    public void removeSubject(int position) {
        // Later items shift down by one. A position outside 0..size-1 throws
        // IndexOutOfBoundsException.
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * This getter and the ones below index the live list directly and throw for an out-of-range
     * position.
     */
    public String getPositionSubjectId(int pos) {
        return list.get(pos).getSubject_id();
    }

    public List<AnswerData> getList() {
        return list;
    }

    public String getExplainContent(int pos) {
        return list.get(pos).getExplain_content();
    }

    public String getExplainTitle(int pos) {
        // Returns the subject type, which serves as the explanation title.
        return list.get(pos).getSubject_type();
    }

    /**
     * 清空列表重新开始
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    //获取图片地址
    public String getImageURL(int position) {
        // Builds the address by appending the item's voice_img value to a fixed base.
        return "http://exam-images.example/" + list.get(position).getVoice_img();
    }


    /**
     * Clears the single-choice answer, the multiple selection, the multi-answer confirmation and
     * correctness flags, then redraws.
     */
    public void setItemChange(int position) {
        // Resetting current_option to 0 and both flags to false puts the item back into the
        // unanswered state, which the click handlers require before they accept a new answer.
        AnswerData data = list.get(position);
        data.setCurrent_option(0);
        data.setMultiple_option(new ArrayList<>());
        data.setSure_Multiple(false);
        data.setRight_Multiple(false);
        notifyDataSetChanged();
    }

    @Override
    public AnswerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for the toast shown when too few multiple options are confirmed.
        context = parent.getContext();
        return new AnswerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer, parent, false));
    }

    @Override
    public void onBindViewHolder(final AnswerHolder holder, final int position) {

        // The handlers below capture this data, so a tap edits the item this holder was bound to.
        // A later bind replaces the handlers.
        final AnswerData data = list.get(position);

        // Draws the row first. The handlers set below only change AnswerData and trigger another
        // bind.
        holder.setData(data, isAnswer, isMock);

            /* 选项点击 */
        holder.llOptionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.isSure_Multiple()) return;
                if (data.isMultiple()) {
                    if (isAnswer && !data.isSure_Multiple()) {
                        selectMultipleOption(data, 1);
                    }
                } else if (data.getCurrent_option() == 0 && isAnswer) {
                    selectOption(data, 1, position);
                }
            }
        });
        // Same rules as row A, for option 2.
        holder.llOptionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.isSure_Multiple()) return;
                if (data.isMultiple()) {
                    if (isAnswer && !data.isSure_Multiple()) {
                        selectMultipleOption(data, 2);
                    }
                } else if (data.getCurrent_option() == 0 && isAnswer) {
                    selectOption(data, 2, position);
                }
            }
        });
        // Same rules as row A, for option 3.
        holder.llOptionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.isSure_Multiple()) return;
                if (data.isMultiple()) {
                    if (isAnswer && !data.isSure_Multiple()) {
                        selectMultipleOption(data, 3);
                    }
                } else if (data.getCurrent_option() == 0 && isAnswer) {
                    selectOption(data, 3, position);
                }
            }
        });
        // Same rules as row A, for option 4.
        holder.llOptionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.isSure_Multiple()) return;
                if (data.isMultiple()) {
                    if (isAnswer && !data.isSure_Multiple()) {
                        selectMultipleOption(data, 4);
                    }
                } else if (data.getCurrent_option() == 0 && isAnswer) {
                    selectOption(data, 4, position);
                }
            }
        });
            /* 多选题确定 */
        holder.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Integer> multiple_option = data.getMultiple_option();
                // At least two selections are required. With fewer, a toast asks for two and
                // nothing is changed.
                if (multiple_option.size() >= 2) {
                    // Without a listener, the selection is neither graded nor locked.
                    if (listener != null) {
                        /* 判断多选是否正确 */
                        boolean result = true;
                        // The answer is correct only if both lists have the same size and every
                        // selected option is in the right list. Example: selected [1,3] against
                        // right [3,1] gives true, while [1,2,3] against [1,3] fails on size.
                        if (multiple_option.size() == data.getRight_multiple_option().size()) {
                            for (int i = 0; i < multiple_option.size(); i++) {
                                int selOption = multiple_option.get(i);
                                if (!data.getRight_multiple_option().contains(selOption)) result = false;
                            }
                        } else {
                            result = false;
                        }

                        // The answer is locked before the redraw so that setData shows graded
                        // icons, hides the confirm button and ignores further option taps.
                        data.setSure_Multiple(true);
                        data.setRight_Multiple(result);
                        notifyDataSetChanged();
                        listener.onMultipleClick(position, multiple_option, data.getSubject_id(), data.getSubject_type_id(), result);
                    }
                } else {
                    T.showShort(context, "至少选择两个选项");
                }
            }
        });
            /* 图片点击 */
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the raw subject_img value, the same one setData loads into this view.
                    listener.onImgClick(data.getSubject_img());
                }
            }
        });
    }

    /**
     * 单项选择
     */
    private void selectOption(AnswerData data, int option, int position) {
        // Stored before the redraw so setData marks the chosen row. The listener then receives
        // whether option equals right_option; for example, option 3 with right_option 2 reports
        // false.
        data.setCurrent_option(option);
        notifyDataSetChanged();
        if (listener != null) {
            listener.onOptionClick(position, option, data.getSubject_id(), data.getSubject_type_id(), data.getRight_option() == option);
        }
    }

    /**
     * 多项选择
     */
    private void selectMultipleOption(AnswerData data, int option) {
        // Toggles option in the selection list while keeping tap order. With [1,3], tapping 3
        // gives [1] and tapping 2 gives [1,2]; with an empty list, the option is simply added.
        List<Integer> options = data.getMultiple_option();
        if (options.size() == 0) {
            options.add(option);
        } else {
            boolean removed = false;
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i) == option) {
                    options.remove(i);
                    removed = true;
                }
            }
            if (!removed) options.add(option);
            // Writes back the same list object, which the steps above already changed in place.
            data.setMultiple_option(options);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnOptionClickListener(OnOptionClickListener listener) {
        // Only one listener is kept, and a later call replaces it. With null, taps still change
        // local state, but confirm taps do nothing beyond the size check.
        this.listener = listener;
    }

    /**
     * Holds the item views. The fields are package-level so the binding class can assign and clear
     * them by the ids named in the annotations.
     */
    static class AnswerHolder extends BaseViewHolder {
        @BindView(R.id.tv_subject_type)
        TextView tvSubjectType;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_img)
        ImageView ivImg;

        @BindView(R.id.iv_optionA)
        ImageView ivOptionA;
        @BindView(R.id.tv_optionA)
        TextView tvOptionA;
        @BindView(R.id.ll_optionA)
        LinearLayout llOptionA;

        @BindView(R.id.iv_optionB)
        ImageView ivOptionB;
        @BindView(R.id.tv_optionB)
        TextView tvOptionB;
        @BindView(R.id.ll_optionB)
        LinearLayout llOptionB;

        @BindView(R.id.iv_optionC)
        ImageView ivOptionC;
        @BindView(R.id.tv_optionC)
        TextView tvOptionC;
        @BindView(R.id.ll_optionC)
        LinearLayout llOptionC;

        @BindView(R.id.iv_optionD)
        ImageView ivOptionD;
        @BindView(R.id.tv_optionD)
        TextView tvOptionD;
        @BindView(R.id.ll_optionD)
        LinearLayout llOptionD;

        @BindView(R.id.tv_explain)
        TextView tvExplain;
        @BindView(R.id.ll_explain)
        LinearLayout llExplain;
        @BindView(R.id.tv_commit)
        TextView tvCommit;

        public AnswerHolder(View itemView) {
            super(itemView);
        }


        /**
         * Redraws the whole row from data and the two modes. Each branch sets every icon it relies
         * on, because a recycled holder may still show a previous item's state.
         */
        void setData(AnswerData data, boolean isAnswer, boolean isMock) {
            // Hidden by default. Only the unconfirmed multiple-choice branch shows it again.
            tvCommit.setVisibility(View.GONE);
            tvSubjectType.setText(data.getSubject_type());
            tvContent.setText(data.getSubject_content());
            tvExplain.setText(data.getOfficial_explanation());
            // A subject_img path ending in "/" is treated as having no image, and the view is
            // hidden. Otherwise Glide loads the path into it.
            if (data.getSubject_img().endsWith("/")) {
                ivImg.setVisibility(View.GONE);
            } else {
                ivImg.setVisibility(View.VISIBLE);
                Glide.with(context).load(data.getSubject_img()).into(ivImg);
            }
            // Shows the first two, three or four option rows. Any other count leaves the rows as
            // the recycled view last had them.
            switch (data.getOptions_num()) {
                case 2:
                    llOptionA.setVisibility(View.VISIBLE);
                    llOptionB.setVisibility(View.VISIBLE);
                    llOptionC.setVisibility(View.GONE);
                    llOptionD.setVisibility(View.GONE);
                    break;
                case 3:
                    llOptionA.setVisibility(View.VISIBLE);
                    llOptionB.setVisibility(View.VISIBLE);
                    llOptionC.setVisibility(View.VISIBLE);
                    llOptionD.setVisibility(View.GONE);
                    break;
                case 4:
                    llOptionA.setVisibility(View.VISIBLE);
                    llOptionB.setVisibility(View.VISIBLE);
                    llOptionC.setVisibility(View.VISIBLE);
                    llOptionD.setVisibility(View.VISIBLE);
                    break;
            }
            // All four texts are set, even for rows that are hidden.
            tvOptionA.setText(data.getSubject_option_A());
            tvOptionB.setText(data.getSubject_option_B());
            tvOptionC.setText(data.getSubject_option_C());
            tvOptionD.setText(data.getSubject_option_D());

            if (isAnswer) {
                /* 答题模式 */
                List<Integer> multipleOption = data.getMultiple_option();
                List<Integer> rightMultipleOption = data.getRight_multiple_option();
                if (data.isMultiple()) {
                    // For a confirmed answer, the explanation shows only if the answer was wrong.
                    // Icons are reset, each selected option gets the wrong icon, and then each
                    // correct option is overwritten with the right icon. Example: selected [1,3]
                    // with right [1,2] ends with A right, B right though missed, and C wrong.
                    if (data.isSure_Multiple()) {
                        llExplain.setVisibility(data.isRight_Multiple() ? View.GONE : View.VISIBLE);
                        tvCommit.setVisibility(View.GONE);
                        ivOptionA.setImageResource(R.mipmap.common_btn_n_a);
                        ivOptionB.setImageResource(R.mipmap.common_btn_n_b);
                        ivOptionC.setImageResource(R.mipmap.common_btn_n_c);
                        ivOptionD.setImageResource(R.mipmap.common_btn_n_d);
                        for (int i = 0; i < multipleOption.size(); i++) {
                            int opt = multipleOption.get(i);
                            switch (opt) {
                                case 1:
                                    ivOptionA.setImageResource(R.mipmap.common_btn_selecter_cw);
                                    break;
                                case 2:
                                    ivOptionB.setImageResource(R.mipmap.common_btn_selecter_cw);
                                    break;
                                case 3:
                                    ivOptionC.setImageResource(R.mipmap.common_btn_selecter_cw);
                                    break;
                                case 4:
                                    ivOptionD.setImageResource(R.mipmap.common_btn_selecter_cw);
                                    break;
                            }
                        }
                        for (int i = 0; i < rightMultipleOption.size(); i++) {
                            int opt = rightMultipleOption.get(i);
                            switch (opt) {
                                case 1:
                                    ivOptionA.setImageResource(R.mipmap.common_btn_selecter_zq);
                                    break;
                                case 2:
                                    ivOptionB.setImageResource(R.mipmap.common_btn_selecter_zq);
                                    break;
                                case 3:
                                    ivOptionC.setImageResource(R.mipmap.common_btn_selecter_zq);
                                    break;
                                case 4:
                                    ivOptionD.setImageResource(R.mipmap.common_btn_selecter_zq);
                                    break;
                            }
                        }
                    } else {
                        /* 显示多选确定按钮 */
                        tvCommit.setVisibility(View.VISIBLE);
                        llExplain.setVisibility(View.GONE);
                        /* 恢复默认选项 */
                        ivOptionA.setImageResource(R.mipmap.common_btn_n_a);
                        ivOptionB.setImageResource(R.mipmap.common_btn_n_b);
                        ivOptionC.setImageResource(R.mipmap.common_btn_n_c);
                        ivOptionD.setImageResource(R.mipmap.common_btn_n_d);
                        // Selected but unconfirmed options get the circle icon, and the others
                        // keep their letter icons.
                        for (int opt : multipleOption) {
                            switch (opt) {
                                case 1:
                                    ivOptionA.setImageResource(R.mipmap.multiple_circle);
                                    break;
                                case 2:
                                    ivOptionB.setImageResource(R.mipmap.multiple_circle);
                                    break;
                                case 3:
                                    ivOptionC.setImageResource(R.mipmap.multiple_circle);
                                    break;
                                case 4:
                                    ivOptionD.setImageResource(R.mipmap.multiple_circle);
                                    break;
                            }
                        }
                    }
                } else {
                    // rightAnswer compares the chosen option with the right one. For currentOption
                    // 0 the case below does not use it.
                    int currentOption = data.getCurrent_option();
                    int rightOption = data.getRight_option();
                    boolean rightAnswer = currentOption == rightOption;
                    // Marks only the chosen row and returns the others to their letter icons. The
                    // explanation shows after a wrong answer.
                    switch (currentOption) {
                        case 0:
                            ivOptionA.setImageResource(R.mipmap.common_btn_n_a);
                            ivOptionB.setImageResource(R.mipmap.common_btn_n_b);
                            ivOptionC.setImageResource(R.mipmap.common_btn_n_c);
                            ivOptionD.setImageResource(R.mipmap.common_btn_n_d);
                            llExplain.setVisibility(View.GONE);
                            break;
                        case 1:
                            llExplain.setVisibility(rightAnswer ? View.GONE : View.VISIBLE);
                            ivOptionA.setImageResource(rightAnswer ? R.mipmap.common_btn_selecter_zq : R.mipmap.common_btn_selecter_cw);
                            ivOptionB.setImageResource(R.mipmap.common_btn_n_b);
                            ivOptionC.setImageResource(R.mipmap.common_btn_n_c);
                            ivOptionD.setImageResource(R.mipmap.common_btn_n_d);
                            break;
                        case 2:
                            llExplain.setVisibility(rightAnswer ? View.GONE : View.VISIBLE);
                            ivOptionA.setImageResource(R.mipmap.common_btn_n_a);
                            ivOptionB.setImageResource(rightAnswer ? R.mipmap.common_btn_selecter_zq : R.mipmap.common_btn_selecter_cw);
                            ivOptionC.setImageResource(R.mipmap.common_btn_n_c);
                            ivOptionD.setImageResource(R.mipmap.common_btn_n_d);
                            break;
                        case 3:
                            llExplain.setVisibility(rightAnswer ? View.GONE : View.VISIBLE);
                            ivOptionA.setImageResource(R.mipmap.common_btn_n_a);
                            ivOptionB.setImageResource(R.mipmap.common_btn_n_b);
                            ivOptionC.setImageResource(rightAnswer ? R.mipmap.common_btn_selecter_zq : R.mipmap.common_btn_selecter_cw);
                            ivOptionD.setImageResource(R.mipmap.common_btn_n_d);
                            break;
                        case 4:
                            llExplain.setVisibility(rightAnswer ? View.GONE : View.VISIBLE);
                            ivOptionA.setImageResource(R.mipmap.common_btn_n_a);
                            ivOptionB.setImageResource(R.mipmap.common_btn_n_b);
                            ivOptionC.setImageResource(R.mipmap.common_btn_n_c);
                            ivOptionD.setImageResource(rightAnswer ? R.mipmap.common_btn_selecter_zq : R.mipmap.common_btn_selecter_cw);
                            break;
                    }
                    // After a wrong answer, the right option is revealed too. Example: with right
                    // 2 and chosen 3, C keeps the wrong icon and B gets the right icon.
                    if (currentOption != 0 && currentOption != rightOption) {
                        switch (rightOption) {
                            case 1:
                                ivOptionA.setImageResource(R.mipmap.common_btn_selecter_zq);
                                break;
                            case 2:
                                ivOptionB.setImageResource(R.mipmap.common_btn_selecter_zq);
                                break;
                            case 3:
                                ivOptionC.setImageResource(R.mipmap.common_btn_selecter_zq);
                                break;
                            case 4:
                                ivOptionD.setImageResource(R.mipmap.common_btn_selecter_zq);
                                break;
                        }
                    }
                }
            } else {
                /* 背题模式 */
                llExplain.setVisibility(View.VISIBLE);
                ivOptionA.setImageResource(R.mipmap.common_btn_n_a);
                ivOptionB.setImageResource(R.mipmap.common_btn_n_b);
                ivOptionC.setImageResource(R.mipmap.common_btn_n_c);
                ivOptionD.setImageResource(R.mipmap.common_btn_n_d);
                //对比正确选项
                if (data.isMultiple()) {
                    /* 多选题模式 */
                    List<Integer> options = data.getRight_multiple_option();
                    for (int i = 0; i < options.size(); i++) {
                        int opt = options.get(i);
                        switch (opt) {
                            case 1:
                                ivOptionA.setImageResource(R.mipmap.common_btn_selecter_zq);
                                break;
                            case 2:
                                ivOptionB.setImageResource(R.mipmap.common_btn_selecter_zq);
                                break;
                            case 3:
                                ivOptionC.setImageResource(R.mipmap.common_btn_selecter_zq);
                                break;
                            case 4:
                                ivOptionD.setImageResource(R.mipmap.common_btn_selecter_zq);
                                break;
                        }
                    }
                } else {
                    switch (data.getRight_option()) {
                        case 1:
                            ivOptionA.setImageResource(R.mipmap.common_btn_selecter_zq);
                            break;
                        case 2:
                            ivOptionB.setImageResource(R.mipmap.common_btn_selecter_zq);
                            break;
                        case 3:
                            ivOptionC.setImageResource(R.mipmap.common_btn_selecter_zq);
                            break;
                        case 4:
                            ivOptionD.setImageResource(R.mipmap.common_btn_selecter_zq);
                            break;
                    }
                }
            }

            /* 处于模拟考试中 */
            if (isMock) {
                // Runs after every branch above, so mock mode hides the explanation whatever the
                // answer state.
                llExplain.setVisibility(View.GONE);
            }
        }
    }
}
