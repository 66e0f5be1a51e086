/*
 * Exercises SPUtils storage under Robolectric; the first test's opening assertion relies on there
 * being no uid saved yet. Login follows the saved uid. exitLogin clears the uid and error book and
 * makes isFirst true. Error books are kept per kind, and subjects and last positions per subject
 * number.
 */
package com.lc.drivingtext.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    @Test
    public void loginStateFollowsTheStoredUidAndLogoutClearsEverything() {
        assertFalse(SPUtils.isLogin());
        SPUtils.saveUid("42");
        SPUtils.setOrderErrBook("1,2");
        assertTrue(SPUtils.isLogin());
        assertEquals("42", SPUtils.getUid());

        SPUtils.exitLogin();
        assertFalse(SPUtils.isLogin());
        assertEquals("", SPUtils.getOrderErrBook());
        assertTrue(SPUtils.isFirst());
    }

    @Test
    public void errorBooksAndSubjectsAreKeptApartByKind() {
        SPUtils.setOrderErrBook("3,5");
        SPUtils.setTestErrBook("7");
        SPUtils.saveSubject(1, "[one]");
        SPUtils.saveSubject(4, "[four]");
        SPUtils.saveLastSubject(9, 4);

        assertEquals("3,5", SPUtils.getOrderErrBook());
        assertEquals("7", SPUtils.getTestErrBook());
        assertEquals("[one]", SPUtils.getSubject(1));
        assertEquals("[four]", SPUtils.getSubject(4));
        // Subject 1 never had a position saved, so this reads the default, 1, untouched by the 9
        // saved for subject 4.
        assertEquals(1, SPUtils.getLastSubject(1));
        assertEquals(9, SPUtils.getLastSubject(4));
    }

    @Test
    public void subjectVersionDefaultsToMinusOneUntilSaved() {
        assertEquals("-1", SPUtils.getSubjectVersion());
        SPUtils.saveSubjectVersion("3");
        // The version is checked again after init runs a second time on the same file name.
        SPUtils.init(RuntimeEnvironment.getApplication(), "DRIVING.info");
        assertEquals("3", SPUtils.getSubjectVersion());
    }
}
