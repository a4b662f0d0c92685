/*
 * Lets the user type a web address, fetches it with a RequestBuilder request, and shows the
 * response, or the failure's text, in binding.textview. The copy button then puts that text on the
 * clipboard. initActivity sets up the bars, titles and listeners. loadSource checks the field,
 * shows the shared loading dialog and enqueues the request. The callback dismisses AppUtils.dialog
 * on both outcomes, so it closes the dialog that loadSource opened.
 */
package com.ralverel.ph.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.R;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityWebCodeBinding;

import app.common.AppUtils;
import app.common.ResponseCallback;
import http.RequestBuilder;

/**
 * Page source: the HTML of the web address typed in, as the server sends it; copy.
 */
public class WebCodeActivity extends BaseActivity<ActivityWebCodeBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // uiMode 33 is UI_MODE_NIGHT_YES combined with UI_MODE_TYPE_NORMAL; only that exact value
        // gets light bar icons, and any other value keeps them dark.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.web_code_title));
        binding.ctl.setSubtitle(getString(R.string.web_code_subtitle));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        AppUtils.expandTouchArea(binding.linear, 10);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing clears the empty-address error that loadSource sets.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.textInputEditText.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard's Go key loads just as button1 does; other actions return false so
            // their default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_GO) {
                loadSource(v);
                return true;
            }
            return false;
        });
        binding.button1.setOnClickListener(this::loadSource);
        binding.copy.setOnClickListener(this::copySource);
    }

    private void loadSource(View view) {
        String url = String.valueOf(binding.textInputEditText.getText()).trim();
        // Because the text was trimmed, an address of only spaces counts as empty, shows the error
        // and sends no request.
        if (TextUtils.isEmpty(url)) {
            binding.textInputLayout.setErrorEnabled(true);
            binding.textInputLayout.setError(getString(R.string.web_address_hint));
            return;
        }
        AppUtils.showLoadingDialog(context);
        RequestBuilder request = new RequestBuilder();
        request.url = url;
        // Both branches dismiss the dialog before writing to textview; onSuccess casts the result
        // to String, so this request must deliver its body as text.
        request.build().enqueue(new ResponseCallback<Object>(2) {
            @Override
            public void onSuccess(Object result) {
                AppUtils.dialog.dismiss();
                binding.textview.setText((String) result);
            }

            @Override
            public void onFailure(Exception e) {
                AppUtils.dialog.dismiss();
                binding.textview.setText(e.toString());
            }
        });
    }

    private void copySource(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever textview shows, which after a failure is the exception text rather than
        // page source.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, binding.textview.getText()));
        Toast.makeText(context, R.string.web_copied, Toast.LENGTH_SHORT).show();
    }
}
