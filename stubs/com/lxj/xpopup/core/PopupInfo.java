package com.lxj.xpopup.core;

import enums.PopupPosition;

/**
 * Stand-in for XPopup's {@code com.lxj.xpopup.core.PopupInfo} (the library is not served here): how a
 * popup is shown: the side a drawer comes from, and whether the status bar and the navigation bar stay
 * shown while it is up (false in a full-screen player, so the popup doesn't bring them back).
 */
public class PopupInfo {
    public PopupPosition popupPosition;
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;
}
