/*
 * Plays a video full screen from a URL passed in the launching Intent, under a title bar whose
 * back button closes the screen. initActivity sets up immersive bars, builds a
 * StandardVideoController from completion, error, prepare, gesture and title components, picks
 * live or on-demand controls from an Intent boolean, then attaches the controller and starts
 * playback. Lifecycle overrides pause, resume and release the video view with the activity. Intent
 * extra keys are produced at runtime by stringDecrypt.
 */
package com.ralverel.ph.activity;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.R;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityLivePlayerBinding;

import xyz.doikki.videocontroller.StandardVideoController;

import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.TitleView;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;

public class LivePlayerActivity extends BaseActivity<ActivityLivePlayerBinding>{
    private StandardVideoController controller;
    private String speed = stringDecrypt("",20);;
    private String proportion =stringDecrypt("",20);;
    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // The fullScreen flag is set before init() so that init() applies it along with the
        // transparent status bar.
        immersionBar.getBarParams().fullScreen = true;
        immersionBar.transparentStatusBar();
        immersionBar.init();
        binding.videoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        binding.videoView.stopFullScreen();
        binding.videoView.setUrl(getIntent().getStringExtra(stringDecrypt("",20)));
        controller = new StandardVideoController(this);
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new 
                                       PrepareView(this));
        //添加直播/点播的控制UI
        if (getIntent().getBooleanExtra(stringDecrypt("",20),false)){
            // Live controls are used only when the boolean extra is true; when it is missing, the
            // default false gives on-demand controls.
            controller.addControlComponent(new LiveControlView(this));
        }else {
            controller.addControlComponent(new VodControlView(this));
        }
        controller.addControlComponent(new GestureView(this));
        //是否开启滑动播放和调节进度
        controller.setCanChangePosition(!getIntent().getBooleanExtra(stringDecrypt("",20),false));
        //标题
        TitleView titleBar = new TitleView(this);
        // The title bar's back button goes through the activity's own back handling, so it behaves
        // like the hardware back key.
        titleBar.findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        titleBar.setTitle(getIntent().getStringExtra(stringDecrypt("",20)));
        controller.addControlComponent(titleBar);
        
        // The controller is attached before start() so its components are in place when playback
        // begins.
        binding.videoView.setVideoController(controller);
        binding.videoView.start();
    }

    //解析方法
    public static String stringDecrypt(String content,int key){
        try {
            // Two input characters make one byte, and an odd trailing character is ignored: six
            // characters give three bytes.
            int length = content.length()/2;
            char[] list = content.toCharArray();
            byte[] byteArray = new byte[length];
            for (int i = 0; i < length; i++) {
                int location = i*2;
                // The first character's index becomes the high nibble and the second's the low
                // nibble: indexes 3 and 10 give 0x3A, which is 58.
                int hex = ("").indexOf(list[location])<<4 | ("").indexOf(list[location+1]);
                byteArray[i] = (byte) hex;
            }
            // The key is mixed with 124 first: a key of 20 becomes 104.
            key = key^124;
            byteArray[0] = (byte) (byteArray[0]^75);
            for (int i = 1; i < length; i++) {
                // Each byte is XORed with the byte before it, already transformed, so the loop
                // must run left to right.
                byteArray[i] = (byte) (byteArray[i] ^ byteArray[i-1]^key);
            }
            return new String(byteArray,"");
        } catch (Exception e) {
            // Any exception is logged and an empty string is returned, so callers never get null.
            e.printStackTrace();
            return "";
        }
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the player on destroy frees its decoder and stream.
        binding.videoView.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses whenever the activity leaves the foreground and resumes in onResume.
        binding.videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoView.resume();
    }
}
