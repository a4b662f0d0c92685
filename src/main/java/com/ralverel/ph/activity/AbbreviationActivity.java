/*
 * Sends the typed abbreviation to a lookup address on the keyboard's search action and lists the
 * entries in the JSON reply. search builds the address from a decoded base plus the URI-encoded
 * word. Its AbbreviationActivity$1 callback reaches the screen through outer, replaces listmap
 * with the parsed entries and installs a fresh adapter. Back and editor events come in through the
 * static entry points at the end.
 */
package com.ralverel.ph.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.R;
import com.ralverel.ph.adapter.AbbreviationAdapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ActivityAbbreviationBinding;

import app.callback2.CallbackDispatcher2;
import http.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Looks up what an abbreviation stands for: the search key sends it, the reply's entries are
 * listed, and a click copies one.
 */
public class AbbreviationActivity extends BaseActivity<ActivityAbbreviationBinding> {
    /**
     * Replaced as a whole by each successful reply, never appended to. Each reply builds a new
     * adapter on the new list.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.abbreviation_title));
        binding.toolbar.setNavigationOnClickListener(new ModeClickListener(0, this));
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the required-field error until the next empty search.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.textInputEditText.setOnEditorActionListener(new EditorActionListener2(this, 0));
    }

    private void backClick(View view) {
        onBackPressed();
    }

    private boolean editorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 3 is IME_ACTION_SEARCH. Any other action returns false and is left to the editor.
        if (actionId == 3) {
            // The text is not trimmed, so surrounding spaces are sent along and encoded.
            if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                search(String.valueOf(binding.textInputEditText.getText()));
            } else {
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError(getString(R.string.search_screen_required));
            }
            return true;
        }
        return false;
    }

    private void search(String keyword) {
        RequestBuilder request = new RequestBuilder();
        // Uri.encode escapes characters such as spaces and slashes so the word stays a single
        // query value. The base part comes from stringDecrypt with seed 64.
        request.url = stringDecrypt("", 64) + Uri.encode(keyword);
        // The anonymous class extends AbbreviationActivity$1, so its body reaches listmap and
        // binding through outer.
        request.build().enqueue(new AbbreviationActivity$1(this) {
            @Override
            public void onSuccess(Object result) {
                try {
                    // The reply arrives as a String. It is read as a map, and then one field is
                    // turned back into JSON and parsed again with the list type, so each entry
                    // becomes a HashMap.
                    HashMap<String, Object> map = new Gson().fromJson((String) result, new MapTypeToken().type);
                    // If the field is absent, toJson gives the text null, fromJson returns null,
                    // and listmap becomes null.
                    outer.listmap = new Gson().fromJson(new Gson().toJson(map.get(decode(""))), new ArrayListMapTypeToken().type);
                    // The transition starts before the adapter is swapped, so the change of list
                    // is animated.
                    TransitionManager.beginDelayedTransition(outer.binding.rv, new AutoTransition());
                    BaseAdapter adapter = new AbbreviationAdapter(outer.listmap);
                    adapter.setOnItemClickListener(new CallbackDispatcher2(3, this));
                    outer.binding.rv.setAdapter(adapter);
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // Network failures are ignored: no message appears and the list keeps its contents.
            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String str, int seed) {
        // Pairs of characters become bytes through their positions in the alphabet string. The
        // first byte is XORed with 0x5d, and each later byte with the previous decoded byte and
        // seed ^ 0x39. With seed 64 that key is 0x40 ^ 0x39 = 0x79. Exceptions print their trace
        // and give an empty string.
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
            }
            byte key = (byte) (seed ^ 0x39);
            byte value = (byte) (bytes[0] ^ 0x5d);
            bytes[0] = value;
            for (int i = 1; i < length; i++) {
                value = (byte) (value ^ bytes[i] ^ key);
                bytes[i] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Static entry points used by the shared listener classes
    public static void onBackClick(AbbreviationActivity activity, View view) {
        activity.backClick(view);
    }

    public static boolean onEditorAction(AbbreviationActivity activity, TextView textView, int actionId, KeyEvent keyEvent) {
        return activity.editorAction(textView, actionId, keyEvent);
    }
}
