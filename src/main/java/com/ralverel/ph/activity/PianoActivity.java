/*
 * Builds one button per entry of NOTES and, on a tap, turns the button's index into a frequency,
 * shows it and plays a generated half-second tone. The index, kept as the button's tag, picks the
 * same slot in NOTES and SEMITONES, so the two arrays must stay the same length and order. Only
 * one AudioTrack lives at a time: each tap releases the last one before building the next, and
 * onDestroy releases the final one.
 */
package com.ralverel.ph.activity;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.R;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityPianoBinding;

import app.common.AppUtils;

/**
 * Piano: the white keys of one octave from middle C; a key plays its note, a fading sine wave made
 * on the spot, and shows its name and frequency.
 */
public class PianoActivity extends BaseActivity<ActivityPianoBinding> {

    public static final String[] NOTES = {"C4", "D4", "E4", "F4", "G4", "A4", "B4", "C5"};
    // Semitones above A4 (440 Hz)
    public static final int[] SEMITONES = {-9, -7, -5, -4, -2, 0, 2, 3};
    /**
     * Samples per second; tone uses it both for the clip length and for the sine's step.
     */
    public static final int SAMPLE_RATE = 22050;

    private AudioTrack track;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentBar();
        bar.titleBar(binding.toolbar);
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        bar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.tool_piano));
        binding.ctl.setSubtitle(getString(R.string.tool_piano_sub));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        AppUtils.expandTouchArea(binding.linear, 10);
        for (int i = 0; i < NOTES.length; i++) {
            MaterialButton key = new MaterialButton(context);
            key.setText(NOTES[i]);
            key.setTag(i);
            key.setOnClickListener(this::onKeyClick);
            // A width of 0 with weight 1 splits the row evenly among the eight keys, and each key
            // is 200 dp tall.
            LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(0, AppUtils.dpToPx(context, 200), 1f);
            params.setMargins(2, 0, 2, 0);
            binding.keys.addView(key, params);
        }
    }

    private void onKeyClick(View view) {
        int index = (int) view.getTag();
        double frequency = frequency(SEMITONES[index]);
        // Rounded to two decimals; for example, C4 shows "C4  261.63 Hz".
        binding.textview.setText(NOTES[index] + "  " + Math.round(frequency * 100) / 100.0 + " Hz");
        play(frequency);
    }

    // Equal temperament: each semitone is the twelfth root of two
    public static double frequency(int semitonesFromA4) {
        // Example: C4 is -9, so 440 × 2^(-0.75) ≈ 261.63 Hz; C5 is 3, giving about 523.25 Hz.
        return 440 * Math.pow(2, semitonesFromA4 / 12.0);
    }

    // Half a second of the note, fading out
    public static short[] tone(double frequency) {
        // SAMPLE_RATE / 2 gives 11025 samples, which is half a second at 22050 Hz.
        short[] samples = new short[SAMPLE_RATE / 2];
        for (int i = 0; i < samples.length; i++) {
            // The amplitude falls linearly from 1 at the first sample toward 0 at the last. The
            // 0.6 factor keeps the peak near 19660, well inside the 16-bit range.
            double fade = 1 - i / (double) samples.length;
            samples[i] = (short) (Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE) * fade * Short.MAX_VALUE * 0.6);
        }
        return samples;
    }

    private void play(double frequency) {
        short[] samples = tone(frequency);
        // Releasing the last track cuts off a note that is still sounding, so a new tap restarts
        // the sound instead of stacking tracks.
        if (track != null) {
            track.release();
        }
        track = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                .setAudioFormat(new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setSampleRate(SAMPLE_RATE).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
                .setTransferMode(AudioTrack.MODE_STREAM)
                .setBufferSizeInBytes(samples.length * 2)
                .build();
        // In stream mode, play() starts the track and write() then feeds it the samples.
        track.play();
        track.write(samples, 0, samples.length);
    }

    @Override
    protected void onDestroy() {
        if (track != null) {
            track.release();
        }
        super.onDestroy();
    }
}
