/*
 * Requires every subclass to provide startHome, through which other code asks the main screen to
 * switch to a tab index.
 */
package com.w.jxshnewz;

import com.w.jxshnewz.ty.MyBaseActivity;

public abstract class MyBaseMain extends MyBaseActivity {
    public abstract void startHome(int i);
}
