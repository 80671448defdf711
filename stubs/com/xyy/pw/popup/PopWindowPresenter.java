// Stand-in for the pop-window library's play-button listener.
package com.xyy.pw.popup;

import android.view.View;

public class PopWindowPresenter {
    public interface PlayBtnOnClickListener {
        void onClick(View v, boolean isInteractive, boolean isKeyguardLocked, boolean isScreenLocked);
    }
}
