// Stand-in for the support library (served only as an AAR).
package android.support.v7.app;

import android.app.Activity;

/**
 * A plain Activity here, without the support library's AppCompat delegate.
 */
public class AppCompatActivity extends Activity {
}
