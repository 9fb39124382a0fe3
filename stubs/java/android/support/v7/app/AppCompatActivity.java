/*
 * Stand-in for the support library's AppCompatActivity, which the JiaoZi player (built before
 * AndroidX) looks for; a Gradle build would have rewritten it to AndroidX with Jetifier. No screen
 * of the app is one, so the player takes its plain Activity path.
 */
package android.support.v7.app;

/**
 * Extends plain Activity; the library's class extends FragmentActivity.
 */
public class AppCompatActivity extends android.app.Activity {
}
