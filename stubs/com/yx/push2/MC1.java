// Stand-in for MC1, the Unity game's launcher Activity.
package com.yx.push2;

import android.app.Activity;

public class MC1 extends Activity {
}
