/*
 * Static strings shared across the app: the banner and interstitial ad unit IDs read by
 * ThemeChose, plus a store link.
 */
package arrow.fingerscanner.lock1;

public class arrowconst {

    public static String BANNER_AD_PUB_ID = "ca-app-pub-0000000000000000/0000000000";
    public static String INTRESTITIAL_AD_PUB_ID = "ca-app-pub-0000000000000000/1111111111";
    public static String MORE_APPS_LINK = "https://play.google.com/store/apps/developer?id=Example+Publisher";
}
