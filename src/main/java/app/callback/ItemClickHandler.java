/*
 * One object serves as a result callback, a window-insets listener or a list item-click listener,
 * with the int type choosing which branch runs and target holding the object that branch casts to.
 * invoke ignores type and passes target, as a task, to the listener's bindEntry. Insets go to a
 * search view's toolbar for type 1 or to a SearchPictureActivity helper otherwise. Item clicks
 * either open another screen or build and show a Material alert dialog from the clicked item's
 * map.
 */
package app.callback;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;
import android.webkit.URLUtil;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.core.view.WindowInsetsCompat;

import app.common.ResponseCallback;
import com.google.gson.Gson;
import app.launcher.DialogShowListener;
import model.AppInfo;
import app.common.AppUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.ralverel.ph.activity.AppManagerActivity;
import com.ralverel.ph.activity.AppManagerActivity$2;
import com.ralverel.ph.activity.AvatarOneActivity;
import com.ralverel.ph.activity.AvatarOneActivity$1;
import com.ralverel.ph.activity.AvatarTwoActivity;
import com.ralverel.ph.activity.HistoryActivity;
import com.ralverel.ph.activity.HistoryActivity$1;
import com.ralverel.ph.activity.SearchPictureActivity;
import com.ralverel.ph.activity.StickerSearchActivity$2;
import com.ralverel.ph.activity.StickerDialogShowListener;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.fragment.HlxAppFragment$2;
import com.ralverel.ph.fragment.MapTypeToken;
import com.ralverel.ph.fragment.PanFourFragment$2;

import java.util.HashMap;

public final class ItemClickHandler implements ResponseCallback.Callback, ViewUtils.OnApplyWindowInsetsListener, BaseAdapter.OnItemClickListener {
    /**
     * Chooses the branch in onApplyWindowInsets and onItemClick; target must be an instance of the
     * class that branch casts to, or a ClassCastException is thrown.
     */
    public final int type;
    public final Object target;

    // Constructor
    public ItemClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    // Callback invocation method
    @Override
    public final void invoke(Object o) {
        TaskListener.Task task = (TaskListener.Task) target;
        ((TaskListener) o).bindEntry(task);
    }

    // Window insets application method
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding config) {
        switch (type) {
            case 1:
                // Returns the result of dispatching the insets to the search view's toolbar; the
                // padding config is not used on this path.
                return androidx.core.view.ViewCompat.dispatchApplyWindowInsets(((com.google.android.material.search.SearchView) target).getToolbar(), insets);
            default:
                return SearchPictureActivity.applyWindowInsets((SearchPictureActivity) target, view, insets, config);
        }
    }

    // Item click handling method
    @Override
    public final void onItemClick(View view, int position, Object data) {
        // Type 5 and any other unlisted value fall through to the default branch, which expects a
        // PanFourFragment$2 target.
        switch (type) {
            case 2:
                // Hands the outer activity, the clicked AppInfo and its position to the activity's
                // static dialog helper.
                AppManagerActivity.showChoiceDialog(((AppManagerActivity$2) target).this$0, (AppInfo) data, position);
                break;
            case 3:
                AvatarOneActivity$1 adapter = (AvatarOneActivity$1) target;
                HashMap map = (HashMap) data;
                AvatarOneActivity activity = adapter.outer;
                // Makes the clicked view the shared element of a scene transition, with its
                // transition name taken from decryptString.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) activity.context, view, AvatarOneActivity$1.stringDecrypt("540b1e02101710100b0c"));
                Intent intent = new Intent();
                intent.setClass(activity.context, AvatarTwoActivity.class);
                // String.valueOf turns a missing map key into the text "null", so the extra is
                // always set even when the item lacks the field.
                intent.putExtra(AvatarOneActivity$1.stringDecrypt("421b"), String.valueOf(map.get(AvatarOneActivity$1.stringDecrypt("4e020105"))));
                intent.putExtra(AvatarOneActivity$1.stringDecrypt("4900"), String.valueOf(map.get(AvatarOneActivity$1.stringDecrypt("7f3b00"))));
                activity.startActivity(intent, options.toBundle());
                break;
            case 4:
                HistoryActivity$1 adapter2 = (HistoryActivity$1) target;
                HashMap map2 = (HashMap) data;
                // Has no effect besides throwing NullPointerException when the target is null.
                adapter2.getClass();
                // The message comes from the activity's own listmap at the clicked position, not
                // from the data argument, and is trimmed of surrounding whitespace.
                AppUtils.showMessageDialog(adapter2.activity, HistoryActivity$1.decryptString("ce721d4373217c6c084b4f1f"), String.valueOf(((HashMap) adapter2.activity.listmap.get(position)).get(HistoryActivity$1.decryptString("4d20"))).trim());
                break;
            case 6:
                StickerSearchActivity$2 adapter3 = (StickerSearchActivity$2) target;
                HashMap map3 = (HashMap) data;
                // All three buttons get null listeners here; the StickerDialogShowListener set
                // below receives the view, dialog, adapter and item once the dialog is shown.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(adapter3.outer.context)
                        .setNeutralButton(StickerSearchActivity$2.decryptString("93630b4a4f1c"), null) // Neutral button
                        .setNegativeButton(StickerSearchActivity$2.decryptString("927e11417722"), null) // Negative button
                        .setPositiveButton(StickerSearchActivity$2.decryptString("904d38547b1e"), null); // Positive button

                AlertDialog dialog = builder.create();
                // The title is the file name guessed from the same prefix-plus-item string that
                // becomes the message, so both come from one joined value.
                dialog.setTitle(URLUtil.guessFileName(StickerSearchActivity$2.decryptString("1e3e2226216b372264262e24206968242231316e6f2e2060") + map3.get(StickerSearchActivity$2.decryptString("0633373e")), null, null)); // Set dialog title
                dialog.setMessage(StickerSearchActivity$2.decryptString("1e3e2226216b372264262e24206968242231316e6f2e2060") + map3.get(StickerSearchActivity$2.decryptString("0633373e"))); // Set dialog message
                dialog.setOnShowListener(new StickerDialogShowListener(view, dialog, adapter3, map3)); // Set listener for show event
                dialog.show(); // Display the dialog
                break;
            case 7:
                HlxAppFragment$2 fragment = (HlxAppFragment$2) target;
                HashMap map4 = (HashMap) data;
                fragment.getClass();
                // Serializes the item's nested value to JSON and parses it back with
                // MapTypeToken's type, turning whatever object the item held into a HashMap.
                HashMap map5 = (HashMap) new Gson().fromJson(new Gson().toJson(map4.get(HlxAppFragment$2.decryptString("18656a646b7f6178"))), new MapTypeToken().getType());
                AlertDialog dialog2 = new MaterialAlertDialogBuilder(fragment.outer.context) // Use the fragment's context
                        .setNeutralButton(HlxAppFragment$2.decryptString("91274f0e0b58"), null) // Neutral button
                        .setNegativeButton(HlxAppFragment$2.decryptString("903a55053366"), null) // Negative button
                        .setPositiveButton(HlxAppFragment$2.decryptString("92097c103f5a"), null) // Positive button
                        .create(); // Create the dialog

                dialog2.setTitle(String.valueOf(map4.get(HlxAppFragment$2.decryptString("157766627b7b7e6f")))); // Set dialog title
                // The message field is parsed as HTML, so markup in it is rendered rather than
                // shown literally.
                dialog2.setMessage(HtmlCompat.fromHtml(String.valueOf(map4.get(HlxAppFragment$2.decryptString("15776672677076"))), 63)); // Set dialog message
                dialog2.show(); // Display the dialog
                break;
            default:
                PanFourFragment$2 fragment2 = (PanFourFragment$2) target;
                HashMap map6 = (HashMap) data;
                // This dialog has only neutral and positive buttons, both with null listeners; the
                // DialogShowListener gets the fragment, dialog and item.
                AlertDialog dialog3 = new MaterialAlertDialogBuilder(fragment2.this$0.context) // Use the fragment's context
                        .setNeutralButton(PanFourFragment$2.decodeString("c9761e5f5a09"), null)
                        .setPositiveButton(PanFourFragment$2.decodeString("ca582d416e0b"), null)
                        .create(); // Create the dialog

                dialog3.setTitle(HtmlCompat.fromHtml(String.valueOf(map6.get(PanFourFragment$2.decodeString("42383b3f"))), 63)); // Set dialog title
                // Joins a fixed decoded prefix with an item field; a missing field appears as
                // "null" through string concatenation.
                dialog3.setMessage(PanFourFragment$2.decodeString("442b3733347e22376f37376e783f2e26382a2b767a3b35") + map6.get(PanFourFragment$2.decodeString("593029"))); // Set dialog message
                dialog3.setOnShowListener(new DialogShowListener(fragment2, dialog3, map6)); // Set listener for show event
                dialog3.show(); // Display the dialog
                break;
        }
    }
}
