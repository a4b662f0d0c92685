/*
 * Gives every activity a common start-up order: apply a stored theme, inflate the view binding for
 * the subclass, set up shared-element transitions, and only then call initActivity. Subclasses can
 * therefore rely on binding and context being set when initActivity runs. The class also finishes
 * activities after their transition on back, and on API 29 and later it triggers an instance-state
 * save in onStop when the activity is not finishing.
 */
package com.ralverel.ph.base;

import android.app.Instrumentation;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.util.HashMap;

import app.common.AppUtils;

import layout.BindingInflater;

import transition.TransitionCallback;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    public Context context;
    public T binding;

    public abstract void initActivity(Bundle bundle);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Maps the saved theme key to its style resource
        HashMap<String, Integer> imap = new HashMap<>();
        // Each entry maps a decoded key to a style resource id. Keys come from stringDecrypt, so
        // this map is rebuilt on every onCreate.
        imap.put(stringDecrypt("", 25), 2131886882);
        imap.put(stringDecrypt("", 25), 2131886884);
        imap.put(stringDecrypt("", 25), 2131886881);
        imap.put(stringDecrypt("", 25), 2131886883);
        imap.put(stringDecrypt("", 25), 2131886839);
        imap.put(stringDecrypt("", 25), 2131886840);

        // The style is applied before super.onCreate and before inflation, so the inflated views
        // pick up its attributes. The lookup key is read from private SharedPreferences, and a
        // decoded default is used when nothing is stored.
        getTheme().applyStyle(imap.get(getSharedPreferences(stringDecrypt("", 25), Context.MODE_PRIVATE).getString(stringDecrypt("", 25), stringDecrypt("", 25))), true);
        super.onCreate(savedInstanceState);
        // BindingInflater receives the concrete subclass, which is how the generic T is turned
        // into an actual binding. The unchecked cast relies on that class matching T.
        binding = (T) BindingInflater.inflate(getClass(), LayoutInflater.from(this), null);
        setContentView(binding.getRoot());
        context = this;
        TransitionCallback callback = new TransitionCallback();
        // The same callback object is registered as both the exit and the enter shared-element
        // callback, with return overlap turned off.
        callback.returnOverlapAllowed = false;
        setExitSharedElementCallback(callback);
        // Naming the content root gives the shared-element transitions a view to match between
        // activities.
        findViewById(android.R.id.content).setTransitionName(stringDecrypt("", 25));
        setEnterSharedElementCallback(callback);
        // The enter and return transitions each get a separate object from
        // AppUtils.createBackgroundTransition.
        getWindow().setSharedElementEnterTransition(AppUtils.createBackgroundTransition(context));
        getWindow().setSharedElementReturnTransition(AppUtils.createBackgroundTransition(context));
        // Runs last, so subclasses see the theme, binding, context and transitions already in
        // place.
        initActivity(savedInstanceState);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed, so the close can run the shared-element return
        // transition.
        supportFinishAfterTransition();
    }

    @Override
    public void onStop() {
        if (Build.VERSION.SDK_INT >= 29) {
            if (!isFinishing()) {
                // The Bundle that receives the saved state is discarded afterward. The call runs
                // only on API 29 or later, and only while the activity is not finishing.
                new Instrumentation().callActivityOnSaveInstanceState(this, new Bundle());
            }
        }
        super.onStop();
    }


    // Decodes an obfuscated string constant; returns "" on failure.
    public static String stringDecrypt(String stringArray, int hashcode) {
        try {
            int length = stringArray.length() / 2;
            final char[] hexChars = stringArray.toCharArray();
            byte[] dataBytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int k = i * 2;
                int high = "".indexOf(hexChars[k]) << 4;
                dataBytes[i] = (byte) ("".indexOf(hexChars[k + 1]) | high);
            }
            // The key is hashcode XOR 0x67 (25 gives 0x19 ^ 0x67 = 0x7E). Each decoded byte feeds
            // into the next, so the order of the bytes matters.
            byte byteHashCode = (byte) (hashcode ^ 0x67);
            byte previous = (byte) (dataBytes[0] ^ 0x1e);
            dataBytes[0] = previous;
            for (int i = 1; i < length; i++) {
                previous = (byte) (previous ^ dataBytes[i] ^ byteHashCode);
                dataBytes[i] = previous;
            }
            return new String(dataBytes, "");
        } catch (Exception e) {
            // Any failure is printed and returned as an empty string.
            e.printStackTrace();
            return "";
        }
    }

}
