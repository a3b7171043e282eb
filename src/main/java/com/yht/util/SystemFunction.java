package com.yht.util;

import android.app.Activity;

/**
 * Returns the status bar height in pixels from the platform dimension resource, or 0 when the
 * lookup finds no such resource.
 */
public class SystemFunction {
    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }
}
