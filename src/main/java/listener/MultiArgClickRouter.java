/*
 * Routes a click by kind to a handler that takes two extra values besides the clicked view. These
 * are a BrowserActivity with a dialog and a String, a HomeTwoAdapter with an item binding and a
 * HashMap, or, for every other kind, a SniffImageFragment with a dialog and a HashMap.
 */
package listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.BrowserActivity;
import com.ralverel.ph.adapter.HomeTwoAdapter;
import com.ralverel.ph.databinding.ItemHomeTwoBinding;
import com.ralverel.ph.fragment.SniffImageFragment;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Click listener that forwards the click, with two extra arguments, to the
 * handler selected by {@code kind}.
 */
public final class MultiArgClickRouter implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object extra;
    /**
     * Typed as Serializable so it can hold either a String or a HashMap, both of which are
     * Serializable. Each branch casts it to the one it needs.
     */
    public final Serializable payload;

    public MultiArgClickRouter(Object target, Object extra, Serializable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: BrowserActivity.handleClick((BrowserActivity) target, (AlertDialog) extra, (String) payload, v); return;
            case 1: ((HomeTwoAdapter) target).dispatchCardToggle((ItemHomeTwoBinding) extra, (HashMap) payload, v); return;
            default: SniffImageFragment.callOpenInBrowser((SniffImageFragment) target, (AlertDialog) extra, (HashMap) payload, v); return;
        }
    }
}
