/*
 * Loads the picture at a typed address into the image view with Glide when the keyboard's search
 * action fires. Toolbar and editor events are passed to shared listener objects. The static
 * handleClick and onEditorAction forward to the private handlers. Typing clears any error left by
 * the empty-field check.
 */
package com.ralverel.ph;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityImageBinding;

import listener.ActivityClickRouter;
import listener.EditorActionHandler;

/**
 * Shows the picture at the address typed in the field, loaded when the search key is pressed.
 */
public class ImageActivity extends BaseActivity<ActivityImageBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.image_screen_title));
        binding.toolbar.setNavigationOnClickListener(new ActivityClickRouter(1, this));
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the required-field error, so the error only lasts until the user
                // types again.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.textInputEditText.setOnEditorActionListener(new EditorActionHandler(this, 1));
    }

    private void backClick(View view) {
        onBackPressed();
    }

    private boolean editorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH. Other actions return false and are left to the
        // editor's own handling.
        if (actionId == 3) {
            // Trimmed, so an address of only spaces counts as empty and shows the error instead of
            // starting a load.
            String url = String.valueOf(binding.textInputEditText.getText()).trim();
            if (!TextUtils.isEmpty(url)) {
                // Glide loads asynchronously and replaces the current picture. This screen shows
                // no error for a failed load.
                Glide.with(context).load(url).into(binding.image);
            } else {
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError(getString(R.string.search_screen_required));
            }
            // Returning true tells the editor the search action was handled.
            return true;
        }
        return false;
    }

    // Static entry points used by the shared listener classes
    public static void handleClick(ImageActivity activity, View view) {
        activity.backClick(view);
    }

    public static boolean onEditorAction(ImageActivity activity, TextView textView, int actionId, KeyEvent keyEvent) {
        return activity.editorAction(textView, actionId, keyEvent);
    }
}
