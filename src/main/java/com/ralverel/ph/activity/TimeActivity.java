/*
 * Full-screen clock screen: a Timer task runs once a second and posts work to the UI thread, while
 * a TickerView shows digits with an overshooting scroll animation. The root, add, minus and color
 * views get listener objects built with this activity, and the private handlers they need are
 * exposed through static forwarders: toggling the extra layout, growing or shrinking the ticker
 * text, and swapping between two color states. colorInverted records which state is showing and is
 * seeded from the night-mode configuration, so the first toggle always moves away from the
 * starting look. onDestroy cancels the timer so no further ticks are scheduled once the activity
 * is gone.
 */
package com.ralverel.ph.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;

import androidx.core.content.ContextCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityTimeBinding;

import java.util.Timer;

import listener.ActivityClickListener;

public class TimeActivity extends BaseActivity<ActivityTimeBinding> {
    /**
     * One Timer, and so one background thread, per activity; a cancelled Timer cannot be
     * rescheduled, which works here because each new activity instance creates its own.
     */
    private final Timer timer = new Timer();
    /**
     * Which of the two color states is showing: true after start in any configuration other than
     * uiMode 33, false in that one, and flipped by every toggleColor call.
     */
    private boolean colorInverted;

    @SuppressLint("ResourceAsColor")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        // The fullScreen flag is set directly on the bar params so that init applies it together
        // with the transparent status bar.
        immersionBar.getBarParams().fullScreen = true;
        immersionBar.init();
        // Keeps the display awake for as long as this window is visible, so the clock is not
        // dimmed or turned off.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding.tickerView.setAnimationInterpolator(new OvershootInterpolator());
        // Limiting the character list to digits lets the ticker scroll each changing digit through
        // 0 to 9 instead of swapping it.
        binding.tickerView.setCharacterLists("0123456789");
        TimeActivity$1 timerTask = new TimeActivity$1(this);

        // Zero delay runs the first tick at once, then every 1000 ms; fixed-rate scheduling runs
        // late ticks back to back to catch up instead of letting the schedule drift.
        timer.scheduleAtFixedRate(timerTask, 0L, 1000L);
        binding.getRoot().setOnClickListener(new handlers.ClickHandler(18, this));
        binding.add.setOnClickListener(new ModeClickListener(15, this));
        binding.minus.setOnClickListener(new listeners.ActionClickListener(12, this));
        // 33 is the normal UI type with night mode on; the icon and colorInverted are chosen to
        // match so toggleColor starts from the right state.
        if (getResources().getConfiguration().uiMode != 33) {
            binding.colorImg.setImageDrawable(ContextCompat.getDrawable(
                    context, 2131165481));
            colorInverted = true;
        } else {
            binding.colorImg.setImageDrawable(ContextCompat.getDrawable(
                    context, 2131165482));
            colorInverted = false;
        }
        binding.color.setOnClickListener(new ActivityClickListener(16, this));
    }

    @Override
    public void onDestroy() {
        // Cancelling before super stops further ticks, so no task posts to the activity after it
        // is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    private void toggleLayout(final View view) {
        // The transition must begin before the visibility change so it can capture the start state
        // and animate the show or hide.
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        binding.layout.setVisibility(binding.layout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    private void textBigger(final View view) {
        // Adds 10 to the current size on each tap, with no upper bound checked.
        binding.tickerView.setTextSize(binding.tickerView.getTextSize() + 10);
    }

    private void textSmaller(final View view) {
        // Subtracts 10 on each tap, with no lower bound checked, so repeated taps keep shrinking
        // the size.
        binding.tickerView.setTextSize(binding.tickerView.getTextSize() - 10);
    }

    /**
     * Each branch swaps the icon, starts three 800 ms color animations and flips colorInverted.
     * The root animates between the two theme colors in the opposite direction to the ticker and
     * the text view, so the text always ends on the background's other color: in the first branch
     * the root goes from colorBackground to the second theme color while both texts go the reverse
     * way.
     */
    private void toggleColor(final View view) {
        if (colorInverted) {
            binding.colorImg.setImageDrawable(
                    ContextCompat.getDrawable(context, 2131165482));
            android.animation.ObjectAnimator objectAnimator = ObjectAnimator.ofInt(binding.getRoot(), stringDecrypt("", 126),
                    new int[]{theme.ThemeColors.getColor(context, android.R.attr.colorBackground, 2131034801), theme.ThemeColors.getColor(context, 2130903318, 2131035067)});
            objectAnimator.setDuration(800);
            // ArgbEvaluator interpolates each color channel separately; ofInt alone would step the
            // packed ARGB ints as plain numbers and pass through unrelated colors.
            objectAnimator.setEvaluator(new ArgbEvaluator());
            objectAnimator.setRepeatMode(ValueAnimator.RESTART);
            objectAnimator.start();
            android.animation.ObjectAnimator objectAnimator1 = ObjectAnimator.ofInt(binding.tickerView, stringDecrypt("", 126),
                    new int[]{theme.ThemeColors.getColor(context, 2130903318, 2131035067), theme.ThemeColors.getColor(context, android.R.attr.colorBackground, 2131034801)});
            objectAnimator1.setDuration(800);
            objectAnimator1.setEvaluator(new ArgbEvaluator());
            objectAnimator1.setRepeatMode(ValueAnimator.RESTART);
            objectAnimator1.start();
            android.animation.ObjectAnimator objectAnimator2 = ObjectAnimator.ofInt(binding.textView, stringDecrypt("", 126),
                    new int[]{theme.ThemeColors.getColor(context, 2130903318, 2131035067), theme.ThemeColors.getColor(context, android.R.attr.colorBackground, 2131034801)});
            objectAnimator2.setDuration(800);
            objectAnimator2.setEvaluator(new ArgbEvaluator());
            objectAnimator2.setRepeatMode(ValueAnimator.RESTART);
            objectAnimator2.start();
            colorInverted = false;
        } else {
            binding.colorImg.setImageDrawable(
                    ContextCompat.getDrawable(context, 2131165481));
            android.animation.ObjectAnimator objectAnimator = ObjectAnimator.ofInt(binding.getRoot(), stringDecrypt("", 126),
                    new int[]{theme.ThemeColors.getColor(context, 2130903318, 2131035067), theme.ThemeColors.getColor(context, android.R.attr.colorBackground, 2131034801)});
            objectAnimator.setDuration(800);
            objectAnimator.setEvaluator(new ArgbEvaluator());
            objectAnimator.setRepeatMode(ValueAnimator.RESTART);
            objectAnimator.start();
            android.animation.ObjectAnimator objectAnimator1 = ObjectAnimator.ofInt(binding.tickerView, stringDecrypt("", 126),
                    new int[]{theme.ThemeColors.getColor(context, android.R.attr.colorBackground, 2131034801), theme.ThemeColors.getColor(context, 2130903318, 2131035067)});
            objectAnimator1.setDuration(800);
            objectAnimator1.setEvaluator(new ArgbEvaluator());
            objectAnimator1.setRepeatMode(ValueAnimator.RESTART);
            objectAnimator1.start();
            android.animation.ObjectAnimator objectAnimator2 = ObjectAnimator.ofInt(binding.textView, stringDecrypt("", 126),
                    new int[]{theme.ThemeColors.getColor(context, android.R.attr.colorBackground, 2131034801), theme.ThemeColors.getColor(context, 2130903318, 2131035067)});
            objectAnimator2.setDuration(800);
            objectAnimator2.setEvaluator(new ArgbEvaluator());
            objectAnimator2.setRepeatMode(ValueAnimator.RESTART);
            objectAnimator2.start();
            colorInverted = true;
        }
    }

    /**
     * The chain key is key ^ 91, which for the 126 used in this class is 0x7E ^ 0x5B = 0x25 (37),
     * and the first byte is XORed with '`' (0x60); otherwise decoding follows the same pair and
     * chaining steps as the other decoders.
     */
    public static String stringDecrypt(String encodedString, int key) {
        try {
            int length = encodedString.length() / 2;
            char[] chars = encodedString.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) (("".indexOf(chars[i * 2])) << 4 | "".indexOf(chars[i * 2 + 1]));
            }

            byte a = (byte) (key ^ 91);
            bytes[0] = (byte) ('`' ^ bytes[0]);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i] ^ a ^ bytes[i - 1]);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Static forwarders exposing the private handlers to the listener objects created in
     * initActivity.
     */
    public static void onColorToggle(TimeActivity instance, View view) {
        instance.toggleColor(view);
    }

    public static void onTextSmaller(TimeActivity instance, View view) {
        instance.textSmaller(view);
    }

    public static void onTextBigger(TimeActivity instance, View view) {
        instance.textBigger(view);
    }

    public static void onLayoutToggle(TimeActivity instance, View view) {
        instance.toggleLayout(view);
    }
}
