/*
 * Acts as both launcher and lock screen: onCreate paints the background from CHK_THEME, registers
 * lockScreenReeiver once per process, and wires the controls. The checkbox stores CHK_ENABLE for
 * the receiver, the themes button opens ThemeChose, and holding the scanner closes the screen.
 */
package arrow.fingerscanner.lock1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Launcher activity and lock screen: shows the saved theme's colour, switches the lock on or off,
 * opens ThemeChose, and closes when the finger scanner is held.
 */
public class MainActivity extends Activity {
    /**
     * Indexed by theme number minus one, so themes 1 to 4 use slots 0 to 3.
     */
    static final int[] THEME_COLORS = {R.color.theme1, R.color.theme2, R.color.theme3, R.color.theme4};
    // The application context the screen receiver is registered on, so it is registered once.
    static Context receiverContext;
    SharedPreferences sharedPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // With nothing saved the default 2 gives index 1, theme2, and a value outside 1 to 4
        // throws ArrayIndexOutOfBoundsException. The colour is read only here, so a new theme
        // shows only when this activity is created again.
        findViewById(R.id.main).setBackgroundResource(THEME_COLORS[sharedPrefs.getInt("CHK_THEME", 2) - 1]);

        // SCREEN_OFF and SCREEN_ON reach only receivers registered at run time.
        if (receiverContext != getApplicationContext()) {
            // Every activity in the process shares one application context, so later launches skip
            // this block; a second receiver would start a second lock screen.
            receiverContext = getApplicationContext();
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            receiverContext.registerReceiver(new lockScreenReeiver(), filter);
        }

        CheckBox chkEnable = findViewById(R.id.chkEnable);
        // Set before the listener is attached, so restoring the box at startup writes nothing
        // back.
        chkEnable.setChecked(sharedPrefs.getInt("CHK_ENABLE", 0) == 1);
        chkEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = sharedPrefs.edit();
                // lockScreenReeiver reads it with getInt, so it is stored as 1 or 0.
                editor.putInt("CHK_ENABLE", isChecked ? 1 : 0);
                editor.commit();
            }
        });

        findViewById(R.id.btnThemes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ThemeChose.class));
            }
        });

        // The finger scanner: holding it unlocks.
        findViewById(R.id.btnUnlock).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only this activity closes; the receiver stays registered for the next
                // screen-off.
                finish();
                return true;
            }
        });
    }
}
