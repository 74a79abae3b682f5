/*
 * Declares an activity that adds nothing to the platform Activity.
 */
package com.elbevel.handsome.chat.tools;

import android.app.Activity;

public class EmptyActivity extends Activity {
}
