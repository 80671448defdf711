// Stand-in for OpenInstall's install parameters.
package com.fm.openinstall;

public class AppData {
    private final String data;

    public AppData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
