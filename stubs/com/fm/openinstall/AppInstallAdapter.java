// Stand-in for OpenInstall's install callback.
package com.fm.openinstall;

public abstract class AppInstallAdapter {
    public abstract void onInstall(AppData appData);
}
