/*
 * Answer callbacks: single and multiple picks carry the position, the chosen option or options,
 * subject_id, subject_type_id and whether the answer is right; onImgClick passes an image.
 */
package com.lc.drivingtext.interfaces;

import java.util.List;

/**
 * 选项点击
 */
public interface OnOptionClickListener {
    void onOptionClick(int position, int option, String subject_id, String subject_type_id, boolean isRight);

    void onMultipleClick(int position, List<Integer> options, String subject_id, String subject_type_id, boolean isRight);

    void onImgClick(String img);
}
