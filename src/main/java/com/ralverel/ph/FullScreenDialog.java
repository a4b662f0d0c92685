package com.ralverel.ph;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * The full-screen preview of one picture: the image at the uri, fitted on a black screen, shown
 * with the placeholder (a drawable resource, 0 for none) while it loads and the error drawable
 * (null for none) if it fails. A tap on the picture closes the preview.
 */
public class FullScreenDialog extends Dialog {

    public FullScreenDialog(Context context, Uri uri, int placeholder, Drawable error) {
        // A full-screen theme with no title bar, so the black frame covers the whole display.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(Color.BLACK);
        AppCompatImageView image = new AppCompatImageView(context);
        image.setScaleType(AppCompatImageView.ScaleType.FIT_CENTER);
        frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The image view fills the frame, so a tap anywhere on the picture area closes the
        // preview, as does the back key.
        image.setOnClickListener(v -> dismiss());
        setContentView(frame);

        RequestBuilder<Drawable> request = Glide.with(context).load(uri);
        // 0 is never a valid resource id, so it means no placeholder.
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        if (error != null) {
            request = request.error(error);
        }
        request.into(image);
    }
}
