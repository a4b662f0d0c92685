package app.popup;

import android.widget.PopupWindow;

/**
 * A popup window that records when it has been asked to close.
 */
public class Popup extends PopupWindow {
    /**
     * Starts false until something marks the popup as asked to close.
     */
    public boolean dismissed;
}
