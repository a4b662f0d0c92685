package target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target for a bitmap meant for an image view: hands the loaded bitmap to onBitmapLoaded,
 * and null when the load fails.
 */
public abstract class BitmapTarget extends CustomViewTarget<AppCompatImageView, Bitmap> {

    public BitmapTarget(AppCompatImageView view) {
        super(view);
    }

    public abstract void onBitmapLoaded(Bitmap bitmap);

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Glide calls this only after a successful load, so the bitmap here is never null.
        onBitmapLoaded(resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // A failed load reaches onBitmapLoaded as null, so every implementation must check for
        // null before use.
        onBitmapLoaded(null);
    }

    /**
     * Required by CustomViewTarget; left empty since this target sets nothing on the view itself.
     */
    @Override
    protected void onResourceCleared(@Nullable Drawable placeholder) {
    }
}
