/*
 * Drives the language picker through its search box and list. A query narrows the rows by name, a
 * tapped row comes back as an OK result with its name and code, clearing restores the full list,
 * and back cancels.
 */
package com.belriza.speak4me;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belriza.speak4me.ActivityUtil.LanguageSelection;
import com.belriza.speak4me.ConfigUtil.Config.IntentValue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LanguageSelectionTest extends AppTest {
    /**
     * JUnit 4 makes a new test instance per test method, so each test gets a freshly set-up
     * picker. The list field reads from picker, so this field must stay declared first.
     */
    private final LanguageSelection picker = Robolectric.buildActivity(LanguageSelection.class).setup().get();
    private final ListView list = picker.findViewById(R.id.language_Listview);

    private List<String> shown() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row's text is read by building its view, so the names are what the adapter
            // renders. The cast needs every row view to be a TextView.
            names.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return names;
    }

    private void search(String query) {
        EditText search = picker.findViewById(R.id.edit_search);
        search.setText(query);
        // Fires the keyboard's search action after the text is set, as a user pressing search
        // would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchesByNameAndReturnsTheTappedLanguage() {
        assertTrue(shown().size() > 90);
        search("SPA");
        assertEquals(View.VISIBLE, picker.findViewById(R.id.img_close).getVisibility());
        assertTrue(shown().contains("Spanish"));
        assertFalse(shown().contains("English"));

        // The index comes from the filtered list, so the click hits Spanish's row after "SPA"
        // narrowed it, not its place in the full list.
        int row = shown().indexOf("Spanish");
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("Spanish", shadow.getResultIntent().getStringExtra(IntentValue.LANGUAGE_NAME));
        assertEquals("es", shadow.getResultIntent().getStringExtra(IntentValue.LANGUAGE_CODE));
    }

    @Test
    public void clearRestoresTheListAndBackCancels() {
        List<String> all = shown();
        search("urd");
        // "urd" must leave exactly one row, so any other name containing it would fail this
        // equality.
        assertEquals(List.of("Urdu"), shown());
        click(picker, R.id.img_close);
        assertEquals(all, shown());
        assertEquals(View.GONE, picker.findViewById(R.id.img_close).getVisibility());

        click(picker, R.id.back_icon);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
    }
}
