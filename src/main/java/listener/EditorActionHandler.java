/*
 * Forwards an editor action from a text field to the APK screen for code 0, or to the image screen
 * for any other code. It returns that handler's result, so the handler decides whether the event
 * counts as consumed.
 */
package listener;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ralverel.ph.ApkActivity;
import com.ralverel.ph.ImageActivity;
import com.ralverel.ph.base.BaseActivity;

/**
 * 通用编辑器操作处理器，根据 kind 分发到对应作用域的 onEditorAction 方法。
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int kind;
    public final BaseActivity activity;

    public EditorActionHandler(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (kind) {
            case 0:
                return ApkActivity.onEditorAction((ApkActivity) activity, v, actionId, event);
            default:
                return ImageActivity.onEditorAction((ImageActivity) activity, v, actionId, event);
        }
    }
}
