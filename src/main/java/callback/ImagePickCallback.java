package callback;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.ralverel.ph.activity.PictureSketchActivity;

/**
 * Result of a screen's image picker: hands the picked image's Uri (null when nothing was picked)
 * to the screen the kind picks.
 */
public final class ImagePickCallback implements ActivityResultCallback<Uri> {
    public final int kind;
    public final Object owner;

    public ImagePickCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        // All kinds take the default branch, so owner must be a PictureSketchActivity. uri is null
        // when the picker is cancelled, and is passed on as null.
        switch (this.kind) {
            // Kind 7 is the sketch screen, the only one that builds this callback.
            default:
                PictureSketchActivity.dispatchImagePicked((PictureSketchActivity) this.owner, uri);
                return;
        }
    }
}
