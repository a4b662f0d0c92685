/*
 * Builds a chain of relation steps from a keypad and shows the title of the relative it reaches. A
 * static block fills the tables once. KEYS and LABELS are parallel arrays for the ten buttons,
 * NAMES gives each step key a word for the chain line, TITLES maps a whole reduced key path to a
 * title, and SHORTER maps two-key pairs that collapse into one key. onRelationClick edits the
 * chain field and then calls show, which redraws the path text and the result from resolve.
 * resolve is static and reads only the static tables, so it does not need the screen.
 */
package com.ralverel.ph.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;

import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.R;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityRelationBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.AppUtils;

/**
 * Family titles: a chain of relations ("father", then "sister", …) read from me outwards, and the
 * title of the relative it leads to. The chain is first shortened where two steps make one (a
 * father's wife is a mother, a parent's child a sibling), then looked up.
 */
public class RelationActivity extends BaseActivity<ActivityRelationBinding> {

    /**
     * Parallel to LABELS by index. The first eight are one-letter relation keys that enter the
     * chain; the last two are control keys. C is upper case, so it never clashes with a relation
     * key.
     */
    public static final String[] KEYS = {"f", "m", "h", "w", "s", "d", "b", "z", "C", "⌫"};
    public static final String[] LABELS = {"Father", "Mother", "Husband", "Wife", "Son", "Daughter", "Brother", "Sister", "C", "⌫"};
    /**
     * Filled from the first eight keys only, so the control keys have no name; they never enter
     * the chain.
     */
    public static final Map<String, String> NAMES = new HashMap<>();
    /**
     * Keyed by a whole reduced path; only the paths listed here get a title.
     */
    public static final Map<String, String> TITLES = new HashMap<>();
    // Two steps that make one
    public static final Map<String, String> SHORTER = new HashMap<>();

    static {
        String[] names = {"father", "mother", "husband", "wife", "son", "daughter", "brother", "sister"};
        for (int i = 0; i < names.length; i++) {
            NAMES.put(KEYS[i], names[i]);
        }
        String[][] titles = {
                {"f", "Father"}, {"m", "Mother"}, {"h", "Husband"}, {"w", "Wife"}, {"s", "Son"}, {"d", "Daughter"},
                {"b", "Brother"}, {"z", "Sister"},
                {"ff", "Grandfather (father's side)"}, {"fm", "Grandmother (father's side)"},
                {"mf", "Grandfather (mother's side)"}, {"mm", "Grandmother (mother's side)"},
                {"fb", "Uncle (father's brother)"}, {"fz", "Aunt (father's sister)"},
                {"mb", "Uncle (mother's brother)"}, {"mz", "Aunt (mother's sister)"},
                {"ss", "Grandson"}, {"sd", "Granddaughter"}, {"ds", "Grandson (daughter's son)"}, {"dd", "Granddaughter (daughter's daughter)"},
                {"bs", "Nephew"}, {"bd", "Niece"}, {"zs", "Nephew (sister's son)"}, {"zd", "Niece (sister's daughter)"},
                {"bw", "Sister-in-law (brother's wife)"}, {"zh", "Brother-in-law (sister's husband)"},
                {"hf", "Father-in-law"}, {"hm", "Mother-in-law"}, {"wf", "Father-in-law"}, {"wm", "Mother-in-law"},
                {"hb", "Brother-in-law (husband's brother)"}, {"hz", "Sister-in-law (husband's sister)"},
                {"wb", "Brother-in-law (wife's brother)"}, {"wz", "Sister-in-law (wife's sister)"},
                {"sw", "Daughter-in-law"}, {"dh", "Son-in-law"},
                {"fff", "Great-grandfather"}, {"ffm", "Great-grandmother"}, {"mmf", "Great-grandfather (mother's side)"},
                {"mmm", "Great-grandmother (mother's side)"}, {"sss", "Great-grandson"}, {"ssd", "Great-granddaughter"},
                {"fbs", "Cousin (father's brother's son)"}, {"fbd", "Cousin (father's brother's daughter)"},
                {"fzs", "Cousin (father's sister's son)"}, {"fzd", "Cousin (father's sister's daughter)"},
                {"mbs", "Cousin (mother's brother's son)"}, {"mbd", "Cousin (mother's brother's daughter)"},
                {"mzs", "Cousin (mother's sister's son)"}, {"mzd", "Cousin (mother's sister's daughter)"},
                {"fbw", "Aunt (father's brother's wife)"}, {"fzh", "Uncle (father's sister's husband)"},
                {"mbw", "Aunt (mother's brother's wife)"}, {"mzh", "Uncle (mother's sister's husband)"}};
        for (String[] title : titles) {
            TITLES.put(title[0], title[1]);
        }
        // Each pair matches the last two keys of the path, and its value is the single key that
        // replaces them.
        String[][] shorter = {{"fw", "m"}, {"mh", "f"}, {"fs", "b"}, {"fd", "z"}, {"ms", "b"}, {"md", "z"},
                {"bf", "f"}, {"bm", "m"}, {"zf", "f"}, {"zm", "m"}, {"sb", "s"}, {"sz", "d"}, {"db", "s"}, {"dz", "d"},
                {"hs", "s"}, {"hd", "d"}, {"ws", "s"}, {"wd", "d"}};
        for (String[] pair : shorter) {
            SHORTER.put(pair[0], pair[1]);
        }
    }

    /**
     * Keys in the order pressed, read from me outwards; onRelationClick edits it and show reads
     * it.
     */
    public final List<String> chain = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentBar();
        bar.titleBar(binding.toolbar);
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        bar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.tool_relation));
        binding.ctl.setSubtitle(getString(R.string.tool_relation_sub));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        AppUtils.expandTouchArea(binding.linear, 10);
        // Ten keys over four columns make rows of four, four and two.
        binding.keys.setColumnCount(4);
        for (int i = 0; i < KEYS.length; i++) {
            MaterialButton key = new MaterialButton(context);
            key.setText(LABELS[i]);
            key.setTag(KEYS[i]);
            key.setOnClickListener(v -> onRelationClick(this, v));
            // Weight 1 in both specs with width 0 lets the columns share the row width equally
            // instead of sizing to their labels.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            binding.keys.addView(key, params);
        }
        // Drawn once at start, so the line shows self and the result is blank before any key is
        // pressed.
        show();
    }

    /**
     * The title of the relative a chain of relation keys leads to, or null when there is no
     * common one. Brothers and sisters are not told elder from younger.
     */
    public static String resolve(List<String> steps) {
        StringBuilder path = new StringBuilder();
        for (String step : steps) {
            path.append(step);
            String last;
            // Only the last two characters are checked, but the loop repeats because a replacement
            // can form a new pair with the key before it. Example: father, husband, son builds fh,
            // then fhs; hs becomes s, giving fs, which becomes b, so the title is Brother.
            while (path.length() >= 2 && (last = SHORTER.get(path.substring(path.length() - 2))) != null) {
                path.replace(path.length() - 2, path.length(), last);
            }
        }
        // An empty list, or a path missing from TITLES such as ffb, gives null.
        return TITLES.get(path.toString());
    }

    private void show() {
        StringBuilder text = new StringBuilder(getString(R.string.relation_self));
        for (String step : chain) {
            text.append(" → ").append(NAMES.get(step));
        }
        binding.textview.setText(text);
        // An empty chain shows a blank result instead of the unknown text.
        if (chain.isEmpty()) {
            binding.result.setText("");
            return;
        }
        String title = resolve(chain);
        binding.result.setText(title != null ? title : getString(R.string.relation_unknown));
    }

    public static void onRelationClick(RelationActivity activity, View view) {
        // Every button's tag is its KEYS string, set when the keypad is built, so the cast holds.
        String key = (String) view.getTag();
        if (key.equals("C")) {
            activity.chain.clear();
        } else if (key.equals("⌫")) {
            // Backspace on an empty chain does nothing.
            if (!activity.chain.isEmpty()) {
                activity.chain.remove(activity.chain.size() - 1);
            }
        } else {
            activity.chain.add(key);
        }
        activity.show();
    }
}
