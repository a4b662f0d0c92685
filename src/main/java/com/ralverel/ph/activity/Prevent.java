package com.ralverel.ph.activity;

/**
 * Constants handed to other screens. Their text is one of the program's hidden strings, so it
 * comes from a stringDecrypt helper like its siblings'.
 */
public final class Prevent {

    // Package name that the app search hands to the app detail screen.
    public static final String HLX_PN = TaskActivity.stringDecrypt("", 0);
}
