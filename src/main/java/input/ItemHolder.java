package input;

import android.view.View;
import android.widget.EditText;

/**
 * An input field and the view around it. While touch exploration is on, a field that takes no typed
 * input hides its container from accessibility (app.callback2.FabClickListener).
 */
public class ItemHolder {
    public EditText editText;
    public View container;

    /**
     * Both fields stay public and mutable, so the holder can be repointed after construction.
     */
    public ItemHolder(EditText editText, View container) {
        this.editText = editText;
        this.container = container;
    }
}
