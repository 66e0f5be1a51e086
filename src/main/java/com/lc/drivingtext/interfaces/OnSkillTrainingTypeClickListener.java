/*
 * Chapter callbacks for test and explanation, each carrying the charge flag and test_id.
 */
package com.lc.drivingtext.interfaces;

/**
 * 技巧训练章节：测试/讲解，isCharge为true时收费
 */
public interface OnSkillTrainingTypeClickListener {
    void onClickTest(boolean isCharge, String test_id);

    void onClickExplain(boolean isCharge, String test_id);
}
