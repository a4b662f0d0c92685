package androidx.core.location;

import com.bumptech.glide.Glide;
import com.ralverel.ph.activity.BitmapLoadTarget;
import com.ralverel.ph.activity.BuyerWelfareActivity;
import com.ralverel.ph.activity.BuyerWelfareActivity$1;

import java.util.HashMap;

/**
 * Runs on the UI thread with the buyer welfare response: target is the response callback, and arg
 * the map parsed from the response.
 */
public final class BuyerWelfareImageRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg;

    public BuyerWelfareImageRunnable(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Loads the image whose address the map holds as a bitmap; BitmapLoadTarget shows it on the
     * screen's image view. String.valueOf turns a missing entry into the text "null".
     */
    @Override
    public final void run() {
        // Both casts throw ClassCastException if target or arg is of another type.
        BuyerWelfareActivity$1 callback = (BuyerWelfareActivity$1)this.target;
        HashMap map = (HashMap)this.arg;
        // callback.outer is the screen behind the request; its binding is read here, so it must be
        // set before the response arrives.
        BuyerWelfareActivity activity = callback.outer;
        // Glide.with ties the load to the given context, and BitmapLoadTarget receives the decoded
        // bitmap.
        Glide.with(activity.context).asBitmap().load(String.valueOf(map.get(BuyerWelfareActivity.stringDecrypt("", 105))))
                .into(new BitmapLoadTarget(callback, activity.binding.img));
    }
}
