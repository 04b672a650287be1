/*
 * Walks the theme round trip. With CHK_THEME at 3, the themes button opens ThemeChose, which marks
 * only the saved theme. Tapping theme 1 saves 1, finishes ThemeChose and returns to MainActivity
 * with CLEAR_TOP, and the new instance paints theme1. A second test checks that theme 2 is marked
 * when nothing is saved.
 */
package arrow.fingerscanner.lock1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeChoseTest {
    @Test
    public void marksSavedThemeAndReturnsToLockScreenInTappedTheme() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("CHK_THEME", 3).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnThemes).performClick();
        // The chooser is built from the intent MainActivity actually fired, so the test follows
        // the real navigation.
        ThemeChose chose = Robolectric.buildActivity(ThemeChose.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, chose.findViewById(R.id.v_Th_2).getVisibility());
        assertEquals(View.VISIBLE, chose.findViewById(R.id.v_Th_3).getVisibility());

        chose.findViewById(R.id.btnTheme1).performClick();
        // The default 2 differs from the expected 1, so a missed write fails here.
        assertEquals(1, chose.sharedPrefs.getInt("CHK_THEME", 2));
        assertTrue(chose.isFinishing());
        Intent back = shadowOf(chose).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // The colour is read only in onCreate, so a new instance is built from the returned
        // intent.
        main = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        ColorDrawable background = (ColorDrawable) main.findViewById(R.id.main).getBackground();
        assertEquals(main.getColor(R.color.theme1), background.getColor());
    }

    @Test
    public void marksThemeTwoWhenNoneIsSaved() {
        ThemeChose chose = Robolectric.buildActivity(ThemeChose.class).setup().get();
        assertEquals(View.VISIBLE, chose.findViewById(R.id.v_Th_2).getVisibility());
    }
}
