/*
 * Tests how String2ListUtils rebuilds a question list: list2Json serialises the questions, then
 * json2List reads them back and fills in each answer from the card entry with the same id.
 * Single-choice and true/false titles become option indexes. Multiple-choice titles become an
 * option set checked against the right options. A question missing from a card is reset, and a
 * null card leaves stored answers as they were.
 */
package com.lc.drivingtext.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.drivingtext.conn.OrderAnswerCardAsy.OrderAnswerCardData.DataBean;
import com.lc.drivingtext.data.AnswerData;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class String2ListUtilsTest {

    private static AnswerData question(String id, boolean multiple, Integer... right) {
        // Only the id, the multiple flag and the right options change from one question to the
        // next.
        AnswerData data = new AnswerData(id, "7", 4, "单选题", "q" + id, "", "a", "b", "c", "d", 1, "e", multiple);
        data.setRight_multiple_option(new ArrayList<>(Arrays.asList(right)));
        return data;
    }

    /** Card entries as order/sheet sends them: id, title, id, title, ... */
    private static List<DataBean> card(String... idTitle) {
        // Arguments come in id, title pairs, and an odd count throws at idTitle[i + 1]; for
        // example ("1", "C") gives [{"id":"1","title":"C"}].
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < idTitle.length; i += 2) {
            json.append(i == 0 ? "" : ",").append("{\"id\":\"").append(idTitle[i])
                    .append("\",\"title\":\"").append(idTitle[i + 1]).append("\"}");
        }
        // The anonymous TypeToken subclass keeps the generic List<DataBean> type for Gson.
        return new Gson().fromJson(json + "]", new TypeToken<List<DataBean>>() {
        }.getType());
    }

    private static List<AnswerData> restore(List<DataBean> card, AnswerData... questions) {
        // Each case takes both steps: the questions are serialised, then restored against the
        // given card.
        return String2ListUtils.json2List(String2ListUtils.list2Json(Arrays.asList(questions)), card);
    }

    @Test
    public void singleAndTrueFalseAnswersBecomeOptionIndexes() {
        List<AnswerData> list = restore(card("1", "C", "2", "no", "3", "yes", "4", "D", "5", "X"),
                question("1", false), question("2", false), question("3", false), question("4", false), question("5", false));

        // Expected indexes: C gives 3, no gives 2, yes gives 1 and D gives 4. An unknown title
        // such as X gives 0, the same value a reset question gets.
        assertEquals(3, list.get(0).getCurrent_option());
        assertEquals(2, list.get(1).getCurrent_option());
        assertEquals(1, list.get(2).getCurrent_option());
        assertEquals(4, list.get(3).getCurrent_option());
        assertEquals(0, list.get(4).getCurrent_option());
    }

    @Test
    public void multipleChoiceIsRightOnlyForExactlyTheRightSet() {
        // All four questions have the right set {1, 3}; the card answers differ only in order and
        // size.
        List<AnswerData> list = restore(card("1", "A,C", "2", "C,A", "3", "A,B,C", "4", "A"),
                question("1", true, 1, 3), question("2", true, 1, 3), question("3", true, 1, 3), question("4", true, 1, 3));

        assertEquals(Arrays.asList(1, 3), list.get(0).getMultiple_option());
        assertTrue(list.get(0).isRight_Multiple());
        // Order does not matter: C,A counts as right just as A,C does.
        assertTrue(list.get(1).isRight_Multiple());
        // A superset is wrong even though it contains both right options.
        assertFalse(list.get(2).isRight_Multiple());
        assertEquals(Arrays.asList(1, 2, 3), list.get(2).getMultiple_option());
        // A lone A leaves the option list empty and the answer wrong.
        assertEquals(Collections.emptyList(), list.get(3).getMultiple_option());
        assertFalse(list.get(3).isRight_Multiple());
        // Every multiple-choice question found on the card gets the sure flag, right or wrong.
        for (AnswerData data : list) {
            assertTrue(data.isSure_Multiple());
        }
    }

    @Test
    public void aQuestionMissingFromTheCardIsResetUnlessThereIsNoCard() {
        // Question 9 starts fully answered, so a reset shows on every field.
        AnswerData answered = question("9", true, 2, 4);
        answered.setCurrent_option(2);
        answered.setMultiple_option(new ArrayList<>(Arrays.asList(2, 4)));
        answered.setSure_Multiple(true);
        answered.setRight_Multiple(true);

        // The card holds only id 1, so question 9 is absent and its four answer fields go back to
        // empty values.
        AnswerData reset = restore(card("1", "A"), answered).get(0);
        assertEquals(0, reset.getCurrent_option());
        assertEquals(Collections.emptyList(), reset.getMultiple_option());
        assertFalse(reset.isSure_Multiple());
        assertFalse(reset.isRight_Multiple());

        // With a null card, the answer set before serialising comes back unchanged.
        AnswerData kept = restore(null, answered).get(0);
        assertEquals(2, kept.getCurrent_option());
        assertEquals(Arrays.asList(2, 4), kept.getMultiple_option());
        assertTrue(kept.isRight_Multiple());
    }

    @Test
    public void list2JsonRoundTripsEveryQuestion() {
        AnswerData one = question("1", false);
        AnswerData two = question("2", true, 1, 2, 4);
        String json = String2ListUtils.list2Json(Arrays.asList(one, two));

        List<AnswerData> back = String2ListUtils.json2List(json, null);
        assertEquals(2, back.size());
        // The copies are compared by toString, so the check covers whatever AnswerData prints.
        assertEquals(one.toString(), back.get(0).toString());
        assertEquals(two.toString(), back.get(1).toString());
    }
}
