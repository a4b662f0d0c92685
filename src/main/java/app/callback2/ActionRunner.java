/*
 * Wraps one of six deferred actions as a Runnable: the constructor pairs an integer kind with a
 * target object, and run() casts the target to the type that kind expects and makes one call on
 * it.
 */
package app.callback2;

import app.popup.Popup;

import com.google.android.material.search.SearchView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.ralverel.ph.activity.AppManagerActivity;
import com.ralverel.ph.activity.DrawActivity;

public final class ActionRunner implements Runnable {
    /**
     * Its runtime type must match kind, or the cast in run() throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Task task = (Task) this.target;
                task.execute();
                return;
            }
            case 1: {
                Popup popup = (Popup) this.target;
                // The flag is set before dismiss() is called, so it is already true while the
                // dismissal runs.
                popup.dismissed = true;
                popup.dismiss();
                return;
            }
            case 2: {
                SearchView searchView = (SearchView) this.target;
                searchView.clearFocusAndHideKeyboard();
                return;
            }
            case 3: {
                InputConfirmPopupView inputConfirmPopupView = (InputConfirmPopupView) this.target;
                InputConfirmPopupView.focusAndShowKeyboard(inputConfirmPopupView);
                return;
            }
            case 4: {
                AppManagerActivity appManagerActivity = (AppManagerActivity) this.target;
                AppManagerActivity.refreshAppList(appManagerActivity);
                return;
            }
        }

        // Any kind outside 0 to 4, such as 5 or -1, falls through to here and treats target as a
        // DrawActivity.
        DrawActivity drawActivity = (DrawActivity) this.target;
        drawActivity.showToast();
    }

    public ActionRunner(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    public final int kind;
}
