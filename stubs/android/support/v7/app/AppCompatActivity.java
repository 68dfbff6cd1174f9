/*
 * Stand-in for the support library's AppCompatActivity (com.android.support:appcompat-v7 is
 * served by no registry reachable here). Only the members the app calls, handed on to the
 * framework Activity and its action bar.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

/**
 * This extends plain Activity, while the support class extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    /** The action bar's Up arrow reaches onSupportNavigateUp, as in the support library. */
    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }

    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }
}
