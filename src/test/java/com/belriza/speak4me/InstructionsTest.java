/*
 * Opens the Instructions activity and checks three things: its list holds the five step strings in
 * resource order, the guide text mentions the language count, and the back icon finishes the
 * activity.
 */
package com.belriza.speak4me;

import android.widget.ListView;

import com.belriza.speak4me.ActivityUtil.Instructions;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InstructionsTest extends AppTest {

    @Test
    public void showsFiveStepsInOrderAndTheGuide() {
        Instructions instructions = Robolectric.buildActivity(Instructions.class).setup().get();
        ListView list = instructions.findViewById(R.id.listview_instructions);
        // These are the expected rows, in order. The count check below fails if a step is added or
        // dropped, before any row text is compared.
        int[] steps = {R.string.first, R.string.second, R.string.third, R.string.fourth, R.string.fifth};
        assertEquals(steps.length, list.getAdapter().getCount());
        for (int i = 0; i < steps.length; i++) {
            assertEquals(app.getString(steps[i]), list.getAdapter().getItem(i));
        }
        assertTrue(text(instructions, R.id.txt_guide).contains("more than 90 languages"));
        click(instructions, R.id.back_icon);
        assertTrue(instructions.isFinishing());
    }
}
