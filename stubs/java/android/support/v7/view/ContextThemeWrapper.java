/*
 * Stand-in for the support library's ContextThemeWrapper, which the JiaoZi player (built before
 * AndroidX) looks for beside AppCompatActivity; see that stand-in.
 */
package android.support.v7.view;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
}
