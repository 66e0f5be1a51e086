/*
 * Checks three RecyclerView adapters inside a bare Robolectric activity. Each test gives its
 * adapter a listener that appends to the shared clicks list, hangs the adapter in a fresh
 * RecyclerView through show, and then reads the bound item views through item. The answer card is
 * judged by the fill and stroke colours of its number badge. The city list is judged by its two
 * row kinds and by which rows react to clicks. The feedback grid is judged by the values it
 * reports and by which cell stays selected.
 */
package com.lc.drivingtext.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lc.drivingtext.R;
import com.lc.drivingtext.data.AnswerData;
import com.lc.drivingtext.data.CityBaseData;
import com.lc.drivingtext.data.CityContentData;
import com.lc.drivingtext.data.CityTypeData;
import com.lc.drivingtext.data.FeedBackTypeData;
import com.lc.drivingtext.interfaces.OnAnswerCardClickListener;
import com.lc.drivingtext.interfaces.OnCityContentClickListener;
import com.lc.drivingtext.interfaces.OnFeedbackTypeClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowGradientDrawable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * JUnit builds a new instance for each test, so the host activity and the clicks list start
     * fresh every time.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private RecyclerView rv;
    private final List<Object> clicks = new ArrayList<>();

    /**
     * Replaces the activity's content with a new RecyclerView, then idles the main looper so the
     * layout pass creates and binds the visible holders.
     */
    private void show(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
        rv = new RecyclerView(activity);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so changes posted by a notify call are rebound before reading. An unbound
     * position gives a null holder and throws here. An id of 0 means the item view itself.
     */
    private View item(int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    private AnswerData question(int right, boolean multiple) {
        return new AnswerData("s", "t", 4, "", "", "", "A", "B", "C", "D", right, "", multiple);
    }

    /**
     * The badge's solid fill, read back from its GradientDrawable as a single colour.
     */
    private int fill(int position) {
        return ((GradientDrawable) item(position, R.id.tv_num).getBackground()).getColor().getDefaultColor();
    }

    /**
     * The stroke colour comes from Robolectric's ShadowGradientDrawable, which records what
     * setStroke was given.
     */
    private int ring(int position) {
        return ((ShadowGradientDrawable) Shadow.extract(item(position, R.id.tv_num).getBackground())).getStrokeColor();
    }

    /** The card tells unanswered, right, wrong and the question on screen apart, as AnswerCardPopView updates it. */
    @Test
    public void answerCardMarksEachAnswerAndTheCurrentQuestion() {
        List<AnswerData> list = Arrays.asList(question(1, false), question(2, false), question(0, true));
        AnswerCardAdapter adapter = new AnswerCardAdapter(list);
        adapter.setOnAnswerCardClickListener(new OnAnswerCardClickListener() {
            @Override
            public void onClickCard(int position) {
                clicks.add(position);
            }
        });
        show(adapter, new GridLayoutManager(activity, 6));
        int blue = ContextCompat.getColor(activity, R.color.colorAccent);
        int red = ContextCompat.getColor(activity, R.color.wrong);
        int orange = ContextCompat.getColor(activity, R.color.current);
        // Before any answer, every badge is white and only the first one carries the orange
        // current ring.
        assertEquals(Color.WHITE, fill(0));
        assertEquals(orange, ring(0));

        // Two answers are recorded. Afterwards item 0 reads blue and item 1 red, item 2 stays
        // white, and the ring has moved to item 1.
        adapter.notifyItemChange(0, 1, 1);
        adapter.notifyItemChange(1, 3, 1);
        assertEquals(blue, fill(0));
        assertEquals(red, fill(1));
        assertEquals(Color.WHITE, fill(2));
        assertEquals(orange, ring(1));
        // The ring leaves the earlier question instead of staying on every answered one.
        assertFalse(orange == ring(0));

        // a multi-choice question counts once judged
        list.get(2).setSure_Multiple(true);
        list.get(2).setRight_Multiple(false);
        // The list form of the call is used for this question; because it was flagged as answered
        // but not right, its badge turns red and takes the ring.
        adapter.notifyItemChange(2, Arrays.asList(1, 2), 2);
        assertEquals(red, fill(2));
        assertEquals(orange, ring(2));

        // Clicking a badge reports its adapter position, here 1.
        item(1, R.id.tv_num).performClick();
        assertEquals(Arrays.<Object>asList(1), clicks);
    }

    /** Letter headers and cities are two kinds of rows; only a city is picked, and clearing keeps the screen's list. */
    @Test
    public void cityListPicksCitiesNotLetters() {
        // A letter header and a city share the CityBaseData type, so one list can hold both row
        // kinds.
        List<CityBaseData> list = new ArrayList<>();
        list.add(new CityTypeData("A"));
        list.add(new CityContentData(1, "安庆", "30.5", "117.0"));
        CityAdapter adapter = new CityAdapter();
        adapter.setOnCityContentClickListener(new OnCityContentClickListener() {
            @Override
            public void onCityClick(String name) {
                clicks.add(name);
            }
        });
        show(adapter, new LinearLayoutManager(activity));
        // The data arrives after the adapter is attached to the RecyclerView, so the list has to
        // rebind on this call.
        adapter.notifyDataChange(list);
        assertFalse(adapter.getItemViewType(0) == adapter.getItemViewType(1));
        // The header row has no click listener, which is why only the city row reports a name.
        assertFalse(item(0, 0).hasOnClickListeners());
        item(1, 0).performClick();
        assertEquals(Arrays.<Object>asList("安庆"), clicks);

        // After clearAll, the adapter counts no rows while the list that was passed in still holds
        // both entries.
        adapter.clearAll();
        assertEquals(0, adapter.getItemCount());
        assertEquals(2, list.size());
    }

    /** One feedback type at a time is chosen, and it is reported as its number 1 to 4. */
    @Test
    public void feedbackTypeIsSingleChoiceReportedByNumber() {
        FeedbackTypeAdapter adapter = new FeedbackTypeAdapter();
        adapter.setOnFeedbackTypeClickListener(new OnFeedbackTypeClickListener() {
            @Override
            public void onClickFeedbackType(String type) {
                clicks.add(type);
            }
        });
        show(adapter, new GridLayoutManager(activity, 4));
        adapter.notifyDataChange(Arrays.asList(new FeedBackTypeData("上课提醒"), new FeedBackTypeData("系统故障"),
                new FeedBackTypeData("题库纠错"), new FeedBackTypeData("其他建议")));
        // Tapping the second and then the fourth type reports "2" and then "4", the one-based
        // position as a string. The selection then sits only on the last tap.
        item(1, R.id.tv_name).performClick();
        item(3, R.id.tv_name).performClick();
        assertEquals(Arrays.<Object>asList("2", "4"), clicks);
        assertFalse(item(1, R.id.tv_name).isSelected());
        assertTrue(item(3, R.id.tv_name).isSelected());
    }
}
