/*
 * Checks that AnswerHelper.getINSTANCE returns shared state: values set through one call's chained
 * setters read back through a second call.
 */
package com.lc.drivingtext.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AnswerHelperTest {

    @Test
    public void everyCallerSharesOneSessionState() {
        AnswerHelper.getINSTANCE().setType(4).setPosition(12).setNum(30);

        AnswerHelper other = AnswerHelper.getINSTANCE();
        assertEquals(4, other.getType());
        assertEquals(12, other.getPosition());
        assertEquals(30, other.getNum());
    }
}
