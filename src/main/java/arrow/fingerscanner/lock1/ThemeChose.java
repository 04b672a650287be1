/*
 * Lets the user pick one of four themes, stored as an integer 1 to 4 under the shared preference
 * key CHK_THEME. On creation it shows a fullscreen layout, attaches a banner and an interstitial
 * ad, and shows only the indicator view for the stored theme. It then sizes four theme buttons
 * from the screen width. Each button saves its theme number, restarts MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP and closes this screen, so MainActivity picks up the choice when it
 * starts.
 */
package arrow.fingerscanner.lock1;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ThemeChose extends Activity {
    /**
     * Default shared preferences, assigned in onCreate and used later by the click listeners to
     * save the chosen theme.
     */
    SharedPreferences sharedPrefs;
    /**
     * Kept as a field because its own listener refers back to it to check readiness before
     * showing.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fullscreen flag is set before setContentView, so the layout is inflated into a
        // window without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.theme_choose);


        // Any exception during ad setup is caught and ignored, so the indicators and buttons below
        // are still configured.
        try {
            // Create the adView
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(arrowconst.BANNER_AD_PUB_ID);

            // Add the AdView to the view hierarchy.
            RelativeLayout layout = findViewById(R.id.adView);
            // The banner becomes a child of the RelativeLayout with id adView in theme_choose.
            layout.addView(adView);

            // Initiate a generic request to load it with an ad
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(arrowconst.INTRESTITIAL_AD_PUB_ID);
            // The AdRequest built for the banner is reused for the interstitial request.
            interstitial.loadAd(adRequest);

            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Show the interstitial as soon as it has loaded
                    if (interstitial.isLoaded()) {
                        // The interstitial is shown as soon as it finishes loading, over this
                        // screen.
                        interstitial.show();
                    }
                }

                // On a load failure nothing is shown and the screen works without the
                // interstitial.
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            });

        } catch (Exception e) {

        }
        // Must be fetched before the CHK_THEME checks below, which all read from it.
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        View v_Th_1 = findViewById(R.id.v_Th_1);
        View v_Th_2 = findViewById(R.id.v_Th_2);
        View v_Th_3 = findViewById(R.id.v_Th_3);
        View v_Th_4 = findViewById(R.id.v_Th_4);
        // Only the indicator matching the stored theme stays visible. With nothing stored, the
        // default 2 applies. A value outside 1 to 4 matches no branch and leaves the visibilities
        // set in the layout.
        if (sharedPrefs.getInt("CHK_THEME", 2) == 1) {
            v_Th_1.setVisibility(View.VISIBLE);
            v_Th_2.setVisibility(View.GONE);
            v_Th_3.setVisibility(View.GONE);
            v_Th_4.setVisibility(View.GONE);
        }
        if (sharedPrefs.getInt("CHK_THEME", 2) == 2) {
            v_Th_1.setVisibility(View.GONE);
            v_Th_2.setVisibility(View.VISIBLE);
            v_Th_3.setVisibility(View.GONE);
            v_Th_4.setVisibility(View.GONE);
        }
        if (sharedPrefs.getInt("CHK_THEME", 2) == 3) {
            v_Th_1.setVisibility(View.GONE);
            v_Th_2.setVisibility(View.GONE);
            v_Th_3.setVisibility(View.VISIBLE);
            v_Th_4.setVisibility(View.GONE);
        }
        if (sharedPrefs.getInt("CHK_THEME", 2) == 4) {
            v_Th_1.setVisibility(View.GONE);
            v_Th_2.setVisibility(View.GONE);
            v_Th_3.setVisibility(View.GONE);
            v_Th_4.setVisibility(View.VISIBLE);
        }

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Usable width is the screen width less 50 pixels; each button gets half of it below.
        int screenWidth = displaymetrics.widthPixels - 50;

        Button btnTheme1 = findViewById(R.id.btnTheme1);
        Button btnTheme2 = findViewById(R.id.btnTheme2);
        Button btnTheme3 = findViewById(R.id.btnTheme3);
        Button btnTheme4 = findViewById(R.id.btnTheme4);
        // Each button is half the usable width and five thirds as tall, using integer division.
        // For example, a 1080-pixel screen gives 1030, so the width is 515 and the height is
        // 515*5/3 = 858.
        btnTheme1.getLayoutParams().width = (screenWidth / 2);
        btnTheme1.getLayoutParams().height = ((screenWidth / 2) * 5) / 3;
        btnTheme2.getLayoutParams().width = (screenWidth / 2);
        btnTheme2.getLayoutParams().height = ((screenWidth / 2) * 5) / 3;
        btnTheme3.getLayoutParams().width = (screenWidth / 2);
        btnTheme3.getLayoutParams().height = ((screenWidth / 2) * 5) / 3;
        btnTheme4.getLayoutParams().width = (screenWidth / 2);
        btnTheme4.getLayoutParams().height = ((screenWidth / 2) * 5) / 3;

        btnTheme1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putInt("CHK_THEME", 1);
                // commit writes synchronously, so the new value is stored before MainActivity
                // starts and reads it.
                editor.commit();

                Intent inte = new Intent(ThemeChose.this,MainActivity.class);
                // If MainActivity is already in the task, CLEAR_TOP removes the activities above
                // it and brings it forward.
                inte.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(inte);
                // Closing this screen means Back does not return to the theme picker.
                finish();
            }
        });
        btnTheme2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putInt("CHK_THEME", 2);
                editor.commit();

                Intent inte = new Intent(ThemeChose.this,MainActivity.class);
                inte.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(inte);
                finish();
            }
        });
        btnTheme3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putInt("CHK_THEME", 3);
                editor.commit();

                Intent inte = new Intent(ThemeChose.this,MainActivity.class);
                inte.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(inte);
                finish();
            }
        });
        btnTheme4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putInt("CHK_THEME", 4);
                editor.commit();

                Intent inte = new Intent(ThemeChose.this,MainActivity.class);
                inte.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(inte);
                finish();
            }
        });

    }
}
