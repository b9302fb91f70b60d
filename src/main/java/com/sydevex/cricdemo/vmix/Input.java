package com.sydevex.cricdemo.vmix;

/**
 * One <input key=".." title=".."> of vMix: the title is what the user names in the settings, the
 * key is what SetText and TitleBeginAnimation address.
 */
public class Input {
    /**
     * Gson fills these private fields directly; either one stays null when its key is missing.
     */
    private String key;
    private String title;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }
}
