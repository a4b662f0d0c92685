/*
 * Cuts a picked picture into a three by three grid. handlePickedImage decodes the chosen content,
 * stores it in the ImageHolder state, and shows it along with the progress and result areas. It
 * then runs split on RxJava's computation scheduler. The result is delivered on
 * AndroidSchedulers.SCHEDULER to UiCallbacks, and a failure to CallbackDispatcher2. The static
 * accessors below expose the holder, both image view lists and the pieces list outside the class.
 * handleError hides the progress and result areas again and toasts the message.
 */
package com.ralverel.ph.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.R;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityPictureNineBinding;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback2.CallbackDispatcher2;
import app.callback2.UiCallbacks;
import app.common.AppUtils;
import app.common.ImageHolder;
import app.rx.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Nine-grid picture: the picked picture's centred square is cut into three rows of three pieces on
 * a background thread; UiCallbacks shows the pieces, CallbackDispatcher2 reports a failure.
 */
public class PictureNineActivity extends BaseActivity<ActivityPictureNineBinding> {

    // The picked picture, marked with this screen's callback
    private final ImageHolder state = new ImageHolder() {
    };
    /**
     * Set only through setBitmaps and null until then.
     */
    private List<Bitmap> bitmaps;
    /**
     * The nine piece views in reading order, matching the row-by-row order of split's result;
     * Arrays.asList makes the list fixed-size.
     */
    private List<ImageView> resultImageViews;
    /**
     * The picked picture's view first, then the nine piece views: ten views in all.
     */
    private final List<ImageView> allImageViews = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentBar();
        bar.titleBar(binding.toolbar);
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        bar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.tool_picture_nine));
        binding.ctl.setSubtitle(getString(R.string.tool_picture_nine_sub));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        AppUtils.expandTouchArea(binding.linear, 10);
        // The marker is set here in initActivity, before the pick button gets its listener.
        state.marker = new PictureNineActivity$1(this);
        resultImageViews = Arrays.asList(binding.image1, binding.image2, binding.image3, binding.image4,
                binding.image5, binding.image6, binding.image7, binding.image8, binding.image9);
        allImageViews.add(binding.img);
        allImageViews.addAll(resultImageViews);
        ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                this::handlePickedImage);
        binding.button1.setOnClickListener(new LauncherClickListener2(launcher, 0));
    }

    private void handlePickedImage(Uri uri) {
        if (uri == null) {
            return;
        }
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed read is handled like an undecodable picture: the hint toast below, and the
            // previous picture stays.
            bitmap = null;
        }
        if (bitmap == null) {
            Toast.makeText(context, R.string.pick_picture_first_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        state.bitmap = bitmap;
        binding.img.setImageBitmap(bitmap);
        binding.img.setVisibility(View.VISIBLE);
        // The progress and result areas appear at once, before split has finished.
        binding.layoutProgress.setVisibility(View.VISIBLE);
        binding.layoutResult.setVisibility(View.VISIBLE);
        // bitmap is assigned in both the try and the catch, so it is not effectively final; this
        // copy is what the lambda captures.
        Bitmap source = bitmap;
        Single.fromCallable(() -> split(source))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.SCHEDULER)
                .subscribe(new UiCallbacks(0, state), new CallbackDispatcher2(0, this));
    }

    // The centred square of the picture in nine pieces, row by row
    public static List<Bitmap> split(Bitmap source) {
        // Example: 1000 x 600 gives side 600, piece 200, left 200 and top 0. 100 x 100 gives piece
        // 33 and left 0, dropping the last pixel row and column. A side under 3 gives piece 0, so
        // createBitmap throws and the error reaches the Single's error consumer.
        int side = Math.min(source.getWidth(), source.getHeight());
        int piece = side / 3;
        int left = (source.getWidth() - piece * 3) / 2;
        int top = (source.getHeight() - piece * 3) / 2;
        List<Bitmap> pieces = new ArrayList<>(9);
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                pieces.add(Bitmap.createBitmap(source, left + column * piece, top + row * piece, piece, piece));
            }
        }
        return pieces;
    }

    public static void launchImagePicker(ActivityResultLauncher launcher, View view) {
        launcher.launch("image/*");
    }

    public static ImageHolder getState(PictureNineActivity activity) {
        return activity.state;
    }

    public static List<ImageView> getAllImageViews(PictureNineActivity activity) {
        return activity.allImageViews;
    }

    public static List<ImageView> getResultImageViews(PictureNineActivity activity) {
        return activity.resultImageViews;
    }

    public static List<Bitmap> getBitmaps(PictureNineActivity activity) {
        return activity.bitmaps;
    }

    public static void setBitmaps(PictureNineActivity activity, List<Bitmap> bitmaps) {
        activity.bitmaps = bitmaps;
    }

    public static void handleError(PictureNineActivity activity, Throwable error) {
        error.printStackTrace();
        activity.binding.layoutProgress.setVisibility(View.GONE);
        activity.binding.layoutResult.setVisibility(View.GONE);
        // String.valueOf turns a null message into the text "null" instead of failing.
        Toast.makeText(activity.context, String.valueOf(error.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
