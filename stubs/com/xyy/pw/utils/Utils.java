// Stand-in for the pop-window library's Utils: nothing to set up here.
package com.xyy.pw.utils;

import android.content.Context;

public class Utils {
    public static void init(Context context) {
    }
}
