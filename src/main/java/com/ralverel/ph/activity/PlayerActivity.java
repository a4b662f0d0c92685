/*
 * Hosts a full-screen video player with two right-hand drawer panels, one for playback speed and
 * one for picture scale. initActivity reads the stream address, the title and a mode flag from the
 * launching Intent. It builds a StandardVideoController whose component set depends on that flag,
 * then starts ExoPlayer-backed playback. Each drawer is built anew every time it opens, so the
 * current choice lives in the activity's speed and proportion fields: a drawer reads them in
 * onCreate to highlight a label and writes them through setSpeed or setProportion on a click.
 * Lifecycle callbacks pause, resume and release the player in step with the activity.
 */
package com.ralverel.ph.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.ralverel.ph.R;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityPlayerBinding;
import com.ralverel.ph.widget.ParseControlView;

import component.LoadingControlView;
import component.LockControlView;

import enums.PopupPosition;
import listener.NavigationClickListener;
import skip.SkipClickListener;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;

/**
 * Parameterised with the generated binding type, so binding.videoView used throughout refers to
 * the player view in this activity's layout.
 */
public class PlayerActivity extends BaseActivity<ActivityPlayerBinding> {

    /**
     * Created once in initActivity and handed to the video view; it owns every overlay component
     * added there.
     */
    private StandardVideoController controller;
    /**
     * Keys of the currently selected speed and scale options. The drawers call equals on them, so
     * they must be non-null before a drawer opens. The initializer guarantees this because
     * stringDecrypt returns either a new String or the empty literal, never null.
     */
    private String speed=stringDecrypt("",79),proportion=stringDecrypt("",79);

    /**
     * Turns a character string into bytes two characters at a time, unchains them with XOR and
     * builds a String with the named charset.
     */
    public static String stringDecrypt(String encText,int seed) {
        try {
            // The seed only changes the per-byte XOR key; for seed 79 the key is 0x4F ^ 0x51 =
            // 0x1E.
            int key=seed^0x51;
            // Two input characters make one byte, so a trailing odd character is dropped; for
            // example, 7 characters give 3 bytes.
            int len = encText.length()/2;
            char[] hc = encText.toCharArray();
            byte[] bs = new byte[len];
            for (int i = 0; i < len; i++) {
                // The position of the first character in the lookup string becomes the high nibble
                // and the position of the second becomes the low nibble.
                bs[i] = (byte) (("".indexOf(hc[2*i]) << 4) | ("".indexOf(hc[2*i+1])));
            }
            // The first byte is XORed only with the fixed 0x0F, not with the seed-derived key.
            byte b = bs[0];
            b^=0x0F;
            bs[0] = b;
            // Each later output is the previous output XOR the raw byte XOR the key, so every byte
            // depends on all bytes before it. Example: raw bytes 0x10, 0x20 with key 0x1E give
            // 0x1F, then 0x1F ^ 0x20 ^ 0x1E = 0x21.
            for (int i = 1; i < len; i ++) {
                b ^= bs[i];
                b ^= key;
                bs[i] = b;
            }
            return new String(bs,"");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Opens the speed drawer sliding in from the right. A fresh instance is built on every call,
     * so its highlight comes from the activity's speed field.
     */
    private void openSpeedPopup(View view) {
        //inflate and initialize popup
        PopupInfo popupInfo=new PopupInfo();
        popupInfo.popupPosition= PopupPosition.Right;
        popupInfo.hasStatusBar=false;
        popupInfo.hasNavigationBar=false;
        // The PopupInfo is assigned to the popup before show(), so the right-hand position and the
        // bar flags are already set when the popup is displayed.
        BasePopupView popup = new CustomDrawerPopupView(this);popup.popupInfo = popupInfo;
        popup.show();
    }

    /**
     * Static entry point that forwards to the private opener for code holding an activity
     * reference.
     */
    public static void callOpenSpeedPopup(PlayerActivity activity, View view) {
        activity.openSpeedPopup(view);
    }

    /**
     * 播放倍率面板
     */
    public class  CustomDrawerPopupView extends DrawerPopupView {

        public CustomDrawerPopupView(@NonNull Context context) {
            super(context);
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.layout_popup_speed;
        }

        /**
         * Same scheme as the outer method but with key constant 0x44 and first-byte constant 0x2C;
         * seed 118 gives key 0x76 ^ 0x44 = 0x32. Because it has the same name, unqualified
         * stringDecrypt calls inside this class resolve to this version, not the outer one.
         */
        public static String stringDecrypt(String encText,int seed) {
            try {
                int key=seed^0x44;
                int len = encText.length()/2;
                char[] hc = encText.toCharArray();
                byte[] bs = new byte[len];
                for (int i = 0; i < len; i++) {
                    bs[i] = (byte) (("".indexOf(hc[2*i]) << 4) | ("".indexOf(hc[2*i+1])));
                }
                byte b = bs[0];
                b^=0x2C;
                bs[0] = b;
                for (int i = 1; i < len; i ++) {
                    b ^= bs[i];
                    b ^= key;
                    bs[i] = b;
                }
                return new String(bs,"");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * The clicked option's label comes first and the other four follow. The handler changes
         * the playback rate, stores the option's key on the activity and recolors all five labels.
         */
        private void onSpeed075Click(TextView tv0, TextView tv3, TextView tv1, TextView tv2, TextView tv4,  View v) {
            // binding belongs to the enclosing activity; this works only because the drawer is a
            // non-static inner class.
            binding.videoView.setSpeed(0.75f);
            // Storing the key lets the next drawer instance highlight this choice; skipping it
            // would leave the old highlight even though the rate changed.
            setSpeed(PlayerActivity.this, stringDecrypt("",118));
            tv0.setTextColor(Color.parseColor(stringDecrypt("",118)));
            tv3.setTextColor(Color.parseColor(stringDecrypt("",118)));
            tv1.setTextColor(Color.parseColor(stringDecrypt("",118)));
            tv2.setTextColor(Color.parseColor(stringDecrypt("",118)));
            tv4.setTextColor(Color.parseColor(stringDecrypt("",118)));
        }
        /**
         * Same steps as the 0.75x handler, for normal speed, with the text2 label passed first.
         */
        void onSpeed1Click( TextView tv3,TextView tv0, TextView tv1, TextView tv2, TextView tv4, View v) {
            binding.videoView.setSpeed(1f);
            setSpeed(PlayerActivity.this, stringDecrypt("",118));
            tv3.setTextColor(Color.parseColor(stringDecrypt("",118)));
            tv0.setTextColor(Color.parseColor(stringDecrypt("",118)));
            tv1.setTextColor(Color.parseColor(stringDecrypt("",118)));
            tv2.setTextColor(Color.parseColor(stringDecrypt("",118)));
            tv4.setTextColor(Color.parseColor(stringDecrypt("",118)));
        }
        /**
         * Same steps for 1.25x, with the text3 label passed first.
         */
        void onSpeed125Click(TextView tv1, TextView tv3, TextView tv0,TextView tv2,  TextView tv4, View v) {
            binding.videoView.setSpeed(1.25f);
            setSpeed(PlayerActivity.this, stringDecrypt("",118));
            tv1.setTextColor(Color.parseColor(stringDecrypt("",118)));
            tv3.setTextColor(Color.parseColor(stringDecrypt("",118)));
            tv0.setTextColor(Color.parseColor(stringDecrypt("",118)));
            tv2.setTextColor(Color.parseColor(stringDecrypt("",118)));
            tv4.setTextColor(Color.parseColor(stringDecrypt("",118)));
        }
        /**
         * Same steps for 1.5x, with the text4 label passed first.
         */
        void onSpeed15Click( TextView tv2,TextView tv3, TextView tv0, TextView tv1, TextView tv4, View v) {
            binding.videoView.setSpeed(1.5f);
            setSpeed(PlayerActivity.this, stringDecrypt("",118));
            tv2.setTextColor(Color.parseColor(stringDecrypt("",118)));
            tv3.setTextColor(Color.parseColor(stringDecrypt("",118)));
            tv0.setTextColor(Color.parseColor(stringDecrypt("",118)));
            tv1.setTextColor(Color.parseColor(stringDecrypt("",118)));
            tv4.setTextColor(Color.parseColor(stringDecrypt("",118)));

        }
        /**
         * Same steps for 2x, with the text5 label passed first.
         */
        void onSpeed2Click( TextView tv4,TextView tv3, TextView tv0, TextView tv1, TextView tv2, View v) {
            binding.videoView.setSpeed(2f);
            setSpeed(PlayerActivity.this, stringDecrypt("",118));
            tv4.setTextColor(Color.parseColor(stringDecrypt("",118)));
            tv3.setTextColor(Color.parseColor(stringDecrypt("",118)));
            tv0.setTextColor(Color.parseColor(stringDecrypt("",118)));
            tv1.setTextColor(Color.parseColor(stringDecrypt("",118)));
            tv2.setTextColor(Color.parseColor(stringDecrypt("",118)));
        }

        /**
         * Static forwarder that lets code holding a drawer reference run the private 0.75x
         * handler.
         */
        public static void callOnSpeed075Click(CustomDrawerPopupView popup, TextView tv0, TextView tv3, TextView tv1,
                TextView tv2, TextView tv4, View v) {
            popup.onSpeed075Click(tv0, tv3, tv1, tv2, tv4, v);
        }

        @Override
        public void onCreate() {
            super.onCreate();
            // The variable names do not follow the id order (text2 is tv3, text3 is tv1), but each
            // textN label is the one passed first to the handler of btnN.
            TextView tv0 = findViewById(R.id.text1);
            TextView tv3 = findViewById(R.id.text2);
            TextView tv1 = findViewById(R.id.text3);
            TextView tv2 = findViewById(R.id.text4);
            TextView tv4 = findViewById(R.id.text5);
            //初始化textview颜色
            if (speed.equals(stringDecrypt("",118)))
                tv0.setTextColor(Color.parseColor(stringDecrypt("",118)));
            // Each check compares the stored speed key with one option's key and recolors only
            // that label; if no key matches, every label keeps its layout color.
            if (speed.equals(stringDecrypt("",118)))
                tv3.setTextColor(Color.parseColor(stringDecrypt("",118)));
            if (speed.equals(stringDecrypt("",118)))
                tv1.setTextColor(Color.parseColor(stringDecrypt("",118)));
            if(speed.equals(stringDecrypt("",118)))
                tv2.setTextColor(Color.parseColor(stringDecrypt("",118)));
            if(speed.equals(stringDecrypt("",118)))
                tv4.setTextColor(Color.parseColor(stringDecrypt("",118)));
            //设置点击倍率监听
            findViewById(R.id.btn1).setOnClickListener(new ClickListener(this, tv0, tv3, tv1, tv2, tv4, 0));
            // Each handler gets this drawer's own five labels, so the recoloring affects only the
            // drawer that is open.
            findViewById(R.id.btn2).setOnClickListener(v -> onSpeed1Click(tv3, tv0, tv1, tv2, tv4,  v));
            findViewById(R.id.btn3).setOnClickListener(v -> onSpeed125Click( tv1, tv3, tv0,  tv2, tv4,  v));
            findViewById(R.id.btn4).setOnClickListener(v -> onSpeed15Click( tv2, tv3, tv1, tv0,  tv4,  v));
            findViewById(R.id.btn5).setOnClickListener(v -> onSpeed2Click( tv4, tv3, tv1, tv2,  tv0,  v));

        }
    }

    /*
根据倍率标识设置相应的倍率
*/
    public static void setSpeed(PlayerActivity PlayerActivity, String speed0) {
        // Accepts any string without checking; a value matching no option simply leaves every
        // label uncolored the next time a drawer opens.
        PlayerActivity.speed = speed0;
    }
    /*
    根据倍率标识获取相应的倍率
    */
    public static String getSpeed(PlayerActivity PlayerActivity) {
        // Returns the last key stored by a speed handler, or the field's initial value if none has
        // run.
        return PlayerActivity.speed;
    }

    /**
     * Mirrors openSpeedPopup for the picture-scale drawer, with the same right-hand placement and
     * bar flags.
     */
    private void openProportionPopup(View view) {
        //inflate and initialize popup
        PopupInfo popupInfo=new PopupInfo();
        popupInfo.popupPosition= PopupPosition.Right;
        popupInfo.hasStatusBar=false;
        popupInfo.hasNavigationBar=false;
        // popupInfo is set before show() here too, for the same reason as in the speed drawer.
        BasePopupView popup = new CustomDrawerPopupView1(this);popup.popupInfo = popupInfo;
        popup.show();
    }

    /**
     * Static entry point forwarding to the private scale-drawer opener.
     */
    public static void callOpenProportionPopup(PlayerActivity activity, View view) {
        activity.openProportionPopup(view);
    }

    /**
     * Returns the stored scale key, read by the scale drawer to choose its initial highlight.
     */
    public static String getProportion(PlayerActivity PlayerActivity) {
        return PlayerActivity.proportion;
    }


    /**
     * 画面比例面板
     */
    public class CustomDrawerPopupView1 extends DrawerPopupView {

        public CustomDrawerPopupView1(@NonNull Context context) {
            super(context);
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.layout_popup_proportion;
        }

        /**
         * Same scheme with key constant 0x5D and first-byte constant 0x38; seed 88 gives key 0x58
         * ^ 0x5D = 0x05. Inside this drawer it shadows the outer method, just like the speed
         * drawer's version.
         */
        public static String stringDecrypt(String encText,int seed) {
            try {
                int key=seed^0x5D;
                int len = encText.length()/2;
                char[] hc = encText.toCharArray();
                byte[] bs = new byte[len];
                for (int i = 0; i < len; i++) {
                    bs[i] = (byte) (("".indexOf(hc[2*i]) << 4) | ("".indexOf(hc[2*i+1])));
                }
                byte b = bs[0];
                b^=0x38;
                bs[0] = b;
                for (int i = 1; i < len; i ++) {
                    b ^= bs[i];
                    b ^= key;
                    bs[i] = b;
                }
                return new String(bs,"");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Applies scale type 0, records the matching key on the activity and recolors the five
         * labels, clicked option first.
         */
        private void onScale0Click(TextView tv0, TextView tv3, TextView tv1, TextView tv2, TextView tv4, View v) {
            binding.videoView.setScreenScaleType(0);
            setProportion(PlayerActivity.this, stringDecrypt("",88));
            tv0.setTextColor(Color.parseColor(stringDecrypt("",88)));
            tv3.setTextColor(Color.parseColor(stringDecrypt("",88)));
            tv1.setTextColor(Color.parseColor(stringDecrypt("",88)));
            tv2.setTextColor(Color.parseColor(stringDecrypt("",88)));
            tv4.setTextColor(Color.parseColor(stringDecrypt("",88)));
        }

        /**
         * Applies scale type 1 with the text2 label first.
         */
        private void onScale1Click(TextView tv3, TextView tv0, TextView tv1, TextView tv2, TextView tv4, View v) {
            binding.videoView.setScreenScaleType(1);
            setProportion(PlayerActivity.this,stringDecrypt("",88));
            tv3.setTextColor(Color.parseColor(stringDecrypt("",88)));
            tv0.setTextColor(Color.parseColor(stringDecrypt("",88)));
            tv1.setTextColor(Color.parseColor(stringDecrypt("",88)));
            tv2.setTextColor(Color.parseColor(stringDecrypt("",88)));
            tv4.setTextColor(Color.parseColor(stringDecrypt("",88)));
        }

        /**
         * The number in the method name differs from the value sent: this handler applies scale
         * type 4.
         */
        private void onScale3Click(TextView tv1, TextView tv3, TextView tv0,TextView tv2,  TextView tv4, View v) {
            binding.videoView.setScreenScaleType(4);
            setProportion(PlayerActivity.this, stringDecrypt("",88));
            tv1.setTextColor(Color.parseColor(stringDecrypt("",88)));
            tv3.setTextColor(Color.parseColor(stringDecrypt("",88)));
            tv0.setTextColor(Color.parseColor(stringDecrypt("",88)));
            tv2.setTextColor(Color.parseColor(stringDecrypt("",88)));
            tv4.setTextColor(Color.parseColor(stringDecrypt("",88)));
        }

        /**
         * This handler applies scale type 3, despite the 4 in its name.
         */
        private void onScale4Click( TextView tv2,TextView tv3, TextView tv0, TextView tv1, TextView tv4, View v) {
            binding.videoView.setScreenScaleType(3);
            setProportion(PlayerActivity.this, stringDecrypt("",88));
            tv2.setTextColor(Color.parseColor(stringDecrypt("",88)));
            tv3.setTextColor(Color.parseColor(stringDecrypt("",88)));
            tv0.setTextColor(Color.parseColor(stringDecrypt("",88)));
            tv1.setTextColor(Color.parseColor(stringDecrypt("",88)));
            tv4.setTextColor(Color.parseColor(stringDecrypt("",88)));

        }

        /**
         * Applies scale type 5 with the text5 label first.
         */
        private void onScale5Click(TextView tv4,TextView tv3, TextView tv0, TextView tv1, TextView tv2, View v) {
            binding.videoView.setScreenScaleType(5);
            setProportion(PlayerActivity.this, stringDecrypt("",88));
            tv4.setTextColor(Color.parseColor(stringDecrypt("",88)));
            tv3.setTextColor(Color.parseColor(stringDecrypt("",88)));
            tv0.setTextColor(Color.parseColor(stringDecrypt("",88)));
            tv1.setTextColor(Color.parseColor(stringDecrypt("",88)));
            tv2.setTextColor(Color.parseColor(stringDecrypt("",88)));
        }

        /**
         * These static forwarders let code holding a drawer reference run the private scale
         * handlers, taking the labels in the same order as the handlers.
         */
        public static void callOnScale5Click(CustomDrawerPopupView1 popup, TextView tv4, TextView tv3, TextView tv0,
                TextView tv1, TextView tv2, View v) {
            popup.onScale5Click(tv4, tv3, tv0, tv1, tv2, v);
        }

        public static void callOnScale4Click(CustomDrawerPopupView1 popup, TextView tv2, TextView tv3, TextView tv0,
                TextView tv1, TextView tv4, View v) {
            popup.onScale4Click(tv2, tv3, tv0, tv1, tv4, v);
        }

        public static void callOnScale1Click(CustomDrawerPopupView1 popup, TextView tv3, TextView tv0, TextView tv1,
                TextView tv2, TextView tv4, View v) {
            popup.onScale1Click(tv3, tv0, tv1, tv2, tv4, v);
        }

        public static void callOnScale3Click(CustomDrawerPopupView1 popup, TextView tv1, TextView tv3, TextView tv0,
                TextView tv2, TextView tv4, View v) {
            popup.onScale3Click(tv1, tv3, tv0, tv2, tv4, v);
        }

        @Override
        public void onCreate() {
            super.onCreate();
            // Unlike the speed drawer, p0 to p4 follow text1 to text5 in order.
            TextView p0 = findViewById(R.id.text1);
            TextView p1 = findViewById(R.id.text2);
            TextView p2 = findViewById(R.id.text3);
            TextView p3 = findViewById(R.id.text4);
            TextView p4 = findViewById(R.id.text5);
            // As in the speed drawer, only a label whose option key equals the stored proportion
            // gets recolored.
            if (proportion.equals(stringDecrypt("",88)))
                p0.setTextColor(Color.parseColor(stringDecrypt("",88)));
            if (proportion.equals(stringDecrypt("",88)))
                p1.setTextColor(Color.parseColor(stringDecrypt("",88)));
            if (proportion.equals(stringDecrypt("",88)))
                p2.setTextColor(Color.parseColor(stringDecrypt("",88)));
            if(proportion.equals(stringDecrypt("",88)))
                p3.setTextColor(Color.parseColor(stringDecrypt("",88)));
            if(proportion.equals(stringDecrypt("",88)))
                p4.setTextColor(Color.parseColor(stringDecrypt("",88)));
            // btn1 calls the handler directly; btn2 to btn5 get listener objects that receive the
            // drawer, the labels with the clicked option's label first, and a trailing int.
            findViewById(R.id.btn1).setOnClickListener(v -> onScale0Click(p0, p1, p2, p3, p4, v));
            findViewById(R.id.btn2).setOnClickListener(new DrawerClickListener2(this, p1, p0, p2, p3, p4, 0));
            findViewById(R.id.btn3).setOnClickListener( new DrawerClickListener3(this, p2, p1, p0, p3, p4, 0));
            findViewById(R.id.btn4).setOnClickListener(new DrawerClickListener(this, p3, p1, p2, p0, p4, 0));
            findViewById(R.id.btn5).setOnClickListener( new DispatchingClickListener(this, p4, p1, p2, p3, p0,1));

        }

    }

    /**
     * Overwrites the stored scale key with no check, as setSpeed does for speed.
     */
    public static void setProportion(PlayerActivity PlayerActivity0, String proportion) {
        PlayerActivity0.proportion = proportion;
    }

    /**
     * Routes the title bar's back button through the activity's normal back handling.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Static forwarder to goBack for code holding an activity reference.
     */
    public static void callGoBack(PlayerActivity activity, View view) {
        activity.goBack(view);
    }

    /**
     * Builds the whole player screen. Each component is added to the controller before the
     * controller is attached to the view, and playback starts last.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Makes the window full screen with a transparent status bar; init() applies the
        // parameters set on the line before it.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.getBarParams().fullScreen = true;
        immersionBar.transparentStatusBar();
        immersionBar.init();

        // The player factory is set before any URL or start call, so playback uses the Exo-based
        // engine.
        binding.videoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        binding.videoView.startFullScreen();
        // The stream address comes from an Intent extra; the title later comes from another extra
        // read the same way.
        binding.videoView.setUrl(getIntent().getStringExtra(stringDecrypt("",79)));
        controller = new StandardVideoController(this);
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new PrepareView(this));
        controller.addControlComponent(new LoadingControlView(this));
        // This boolean extra chooses between two control sets and is read again below to decide
        // whether seeking is allowed.
        if(getIntent().getBooleanExtra(stringDecrypt("",79),false)){
            // When the flag is set, the view uses scale type 1 and gets a lock component.
            binding.videoView.setScreenScaleType(1);
            controller.addControlComponent(new LockControlView(this));
        }else{
            // Otherwise a custom control view is added, with listeners taking the numbers 5 and 15
            // on two of its buttons.
            ParseControlView parseControlView=new ParseControlView(this);
            parseControlView.findViewById(R.id.siguan).setOnClickListener(new NavigationClickListener(5,this));
            parseControlView.findViewById(R.id.forward).setOnClickListener(new SkipClickListener(15,this));
            controller.addControlComponent(parseControlView);
        }
        controller.addControlComponent(new GestureView(this));
        // Seeking is turned off exactly when the flag extra is true.
        controller.setCanChangePosition(!getIntent().getBooleanExtra(stringDecrypt("",79),false));
        TitleView titleView = new TitleView(this);
        // The title view's back button goes through goBack, so it behaves like the system back
        // key.
        titleView.findViewById(R.id.back).setOnClickListener(v -> goBack(v));
        titleView.setTitle(getIntent().getStringExtra(stringDecrypt("",79)));
        controller.addControlComponent(titleView);


        // The controller is attached only after all its components are added, and start() runs
        // last so the components are in place when playback begins.
        binding.videoView.setVideoController(controller);
        binding.videoView.start();
    }

    /**
     * Only delegates to the default behavior, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released after super.onDestroy(), so playback resources are freed when the
        // screen goes away.
        binding.videoView.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback whenever the activity leaves the foreground.
        binding.videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes playback when the activity returns to the foreground.
        binding.videoView.resume();
    }

}
