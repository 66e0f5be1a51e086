package com.lc.drivingtext.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegularUtilsTest {

    /** Login, registration and the code requests take only an 11 digit mobile number. */
    @Test
    public void phoneNumbersAreElevenDigitsStartingWithOneThenThreeToNine() {
        assertTrue(RegularUtils.isMobileNO("13800138000"));
        assertTrue(RegularUtils.isMobileNO("19912345678"));
        // A second digit of 2 is refused: only 3 to 9 may follow the leading 1.
        assertFalse(RegularUtils.isMobileNO("12800138000"));
        assertFalse(RegularUtils.isMobileNO("1380013800"));
        // Ten and twelve digits both fail, so the pattern must match the whole string.
        assertFalse(RegularUtils.isMobileNO("138001380001"));
        assertFalse(RegularUtils.isMobileNO("1380013800a"));
        // A leading space fails, because nothing is trimmed before matching.
        assertFalse(RegularUtils.isMobileNO(" 13800138000"));
        assertFalse(RegularUtils.isMobileNO(""));
    }

    /** Feedback takes a contact that is a mobile number or an e-mail address. */
    @Test
    public void feedbackContactIsAPhoneOrAnEmail() {
        assertTrue(RegularUtils.isEmail("learner@mail.example"));
        assertTrue(RegularUtils.isEmail("first.last+quiz@sub.mail.example"));
        assertFalse(RegularUtils.isEmail("learner@"));
        assertFalse(RegularUtils.isEmail("learner.mail.example"));
        // The domain needs at least one dot after the @.
        assertFalse(RegularUtils.isEmail("learner@mail"));
        assertFalse(RegularUtils.isEmail("13800138000"));
    }
}
