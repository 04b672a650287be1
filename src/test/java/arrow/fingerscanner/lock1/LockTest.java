/*
 * Drives MainActivity under Robolectric and checks what lockScreenReeiver starts. start() creates
 * a set-up activity, and lockStartedBy broadcasts an action, lets the receiver run, then returns
 * the next activity the application was asked to start. Each test gets a new application, so the
 * static guard in MainActivity registers the receiver afresh.
 */
package arrow.fingerscanner.lock1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LockTest {
    Application app = RuntimeEnvironment.getApplication();

    MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    Intent lockStartedBy(String action) {
        app.sendBroadcast(new Intent(action));
        // Broadcasts are delivered on the main looper, so without idling it the receiver would not
        // have run yet.
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void screenOffStartsOneLockScreenOnceEnabled() {
        // The click flips CHK_ENABLE from its default 0 to 1; the second start() then shows that
        // the guard keeps a single receiver.
        start().findViewById(R.id.chkEnable).performClick();
        start();
        Intent lock = lockStartedBy(Intent.ACTION_SCREEN_OFF);
        assertEquals(MainActivity.class.getName(), lock.getComponent().getClassName());
        assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Nothing further was queued, so only one receiver reacted.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void screenOffStartsNothingWhileDisabled() {
        start();
        // CHK_ENABLE is unset here, so the receiver sees 0 and starts nothing.
        assertNull(lockStartedBy(Intent.ACTION_SCREEN_OFF));
    }

    @Test
    public void bootStartsLockScreenWhenEnabled() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("CHK_ENABLE", 1).commit();
        assertTrue(((CheckBox) start().findViewById(R.id.chkEnable)).isChecked());
        Intent lock = lockStartedBy(Intent.ACTION_BOOT_COMPLETED);
        assertEquals(MainActivity.class.getName(), lock.getComponent().getClassName());
    }

    @Test
    public void holdingScannerUnlocks() {
        MainActivity lock = start();
        lock.findViewById(R.id.btnUnlock).performLongClick();
        assertTrue(lock.isFinishing());
    }
}
