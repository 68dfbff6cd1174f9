/*
 * Stand-in for the support library's Toolbar (com.android.support:appcompat-v7 is served by no
 * registry reachable here): the framework's android.widget.Toolbar under the support name, so
 * layouts inflate it and AppCompatActivity can install it as the action bar.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
