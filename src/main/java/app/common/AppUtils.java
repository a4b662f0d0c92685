/*
 * Static helpers for an Android UI: they build and size dialogs, open links and activities, read
 * and write the clipboard, hide the keyboard, convert units, format sizes, shape backgrounds, save
 * bitmaps and grab video frames. Many string constants are stored encoded and are turned back into
 * text at run time by decodeString, then used as service names, formats, labels or parts of a URI.
 * The loading dialog is kept in the public static dialog field, and each new call replaces it.
 * Several helpers catch their own exceptions and fall back to an empty string, null or doing
 * nothing.
 */
package app.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.ralverel.ph.activity.DialogClickListener;
import com.ralverel.ph.activity.DialogContextClickListener;
import com.ralverel.ph.activity.PasswordDialogListener;
import com.ralverel.ph.databinding.DialogLoadBinding;
import com.ralverel.ph.databinding.DialogTaskBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import corner.CornerTreatments;

import theme.ThemeColors;

import com.google.android.material.transition.platform.MaterialContainerTransform;

import app.callback.PaddingInsetsListener;

public final class AppUtils {

    /**
     * Holds the dialog from the latest showLoadingDialog call; each call overwrites the reference
     * without closing any earlier dialog.
     */
    public static AlertDialog dialog;
    /**
     * The dialog is created and shown first; the animation, named by a decoded string, and both
     * button listeners are then set on the same binding.
     */
    public static void showTaskDialog(Context context) {
        DialogTaskBinding binding = DialogTaskBinding.inflate(LayoutInflater.from(context));
        final AlertDialog taskDialog =
        new MaterialAlertDialogBuilder(context)
        .setView(binding.getRoot())
        .create();
        taskDialog.show();
        binding.lottie.setAnimation(decodeString("043c25242b2f62633e3b26"));
        binding.button1.setOnClickListener(new DialogClickListener(taskDialog, 3));
        binding.button2.setOnClickListener(new DialogContextClickListener(1, taskDialog, context));
    }
    public static void openUrl(Context context, String url) {
        Intent browserIntent = new Intent();
        // The intent has no action, only data: a decoded prefix with url appended unchanged, so
        // url is not escaped here.
        browserIntent.setData(Uri.parse(decodeString("1c3b273938322c3a30282d363e7432276a2c341c01252c3d7c793b6579246a6d203976723b2723723155433053443053103b647827786a2b256f305302232963682c206c3053103b6f3053102470315207333a256f31500236277230236172315002282d313a212a6630237b383f3a081e333a256f315014352024363e6b30237a693150").concat(url)));
        // If no activity can take the intent, the exception is swallowed and nothing happens.
        try {
            context.startActivity(browserIntent);
        }catch (Exception e){

        }
    }
    public static void browse(String url, Context context) {
        try {
            // As in openUrl, a failure to start the activity is ignored.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
        }
    }
    /**
     * Takes the text after the first startStr, then cuts it at the first endStr; an empty endStr
     * returns everything after startStr. Example: ("a[b]c", "[", "]") gives begin "b]c" and result
     * "b".
     */
    public static String substringBetween(String string, String startStr, String endStr) {
        String begin = string.substring(string.indexOf(startStr) + startStr.length());
        if (endStr.equals("")) {
            return begin;
        }

        try {
            // If endStr is absent, indexOf gives -1, substring throws, and the catch returns an
            // empty string.
            return begin.substring(0, begin.indexOf(endStr));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    @SuppressLint("ResourceAsColor")
    public static MaterialContainerTransform createBackgroundTransition(Context context) {
        MaterialContainerTransform transition = new MaterialContainerTransform();
        // The third argument goes to ThemeColors together with the attribute; the resolved color
        // is used for start, end and container alike, so the background stays one color through
        // the morph.
        int colorBackground = ThemeColors.getColor(context, android.R.attr.colorBackground, 2131034801);
        transition.setStartContainerColor(colorBackground);
        transition.setEndContainerColor(colorBackground);
        transition.setContainerColor(colorBackground);
        // Only the window's content view is animated by this transition.
        transition.addTarget(android.R.id.content);
        transition.setDuration(500L);
        transition.setFitMode(0);
        transition.setInterpolator(new FastOutSlowInInterpolator());
        return transition;
    }


    /**
     * Returns true only when an interface that is up has one of two decoded names; if enumeration
     * throws, the names gathered so far are still checked.
     */
    public static boolean hasActiveInterface() {
        ArrayList<String> interfaces = new ArrayList<>();
        try {
            for (NetworkInterface nif : Collections.list(
                    NetworkInterface.getNetworkInterfaces())) {
                if (nif.isUp())
                    interfaces.add(nif.getName());
            }
        } catch (Exception ignored) {
        }
        return interfaces.contains(decodeString("05263c79")) || interfaces.contains(decodeString("01272767"));
    }

    /**
     * Focus is cleared first; hiding then runs only while the input method manager reports itself
     * active, using the view's application window token.
     */
    public static void hideKeyboard(Context content, View view) {
        view.clearFocus();
        InputMethodManager imm = (InputMethodManager) content.getSystemService(decodeString("18203922260c152f363b202c"));
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    public static void showLoadingDialog(Context context) {
        // Hiding the keyboard is best effort: a missing focused view (requireNonNull throws) or a
        // context that is not an Activity (the cast fails) is caught and only printed.
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(decodeString("18203922260c152f363b202c"));
            imm.hideSoftInputFromWindow(Objects.requireNonNull(((Activity) context).getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog =
        new MaterialAlertDialogBuilder(context)
        .create();
        DialogLoadBinding binding = DialogLoadBinding.inflate(LayoutInflater.from(context));
        dialog.setView(binding.getRoot());
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(window).getAttributes();
        // Integer math divides before multiplying: a 1080-pixel-wide screen gives 1080 / 5 * 3 =
        // 648 pixels, three fifths of the width.
        lp.width = context.getResources().getDisplayMetrics().widthPixels / 5 * 3;
        dialog.getWindow().setAttributes(lp);
    }
    /**
     * Converts with the display density and truncates toward zero: 10 dp at density 2.75 is 27.5,
     * returned as 27.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Builds a shape drawable whose top-left and top-right radii are q and p dp and whose bottom
     * corners are square. Elevation is given in dp, the shadow color is 0, and the drawable
     * replaces the layout's background.
     */
    public static void setRoundedBackground(Context context, LinearLayoutCompat layout, int backgroundColor, int elevation, int q, int p) {
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
        shapeDrawable.setElevation(dpToPx(context, elevation));
        shapeDrawable.setShadowColor(0);
        shapeDrawable.setFillColor(ColorStateList.valueOf(backgroundColor));
        shapeDrawable.setShadowCompatRotation(0);
        shapeDrawable.setShadowCompatibilityMode(0);
        shapeDrawable.initializeElevationOverlay(context);

        // The builder starts from the drawable's current model, so only the four corners set below
        // change.
        ShapeAppearanceModel shapeAppearanceModel = shapeDrawable.getShapeAppearanceModel();
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(shapeAppearanceModel);
        float topLeftCornerRadius = dpToPx(context, q);
        builder.setTopLeftCorner(CornerTreatments.rounded(0));
        builder.setTopLeftCornerSize(topLeftCornerRadius);

        float topRightCornerRadius = dpToPx(context, p);
        builder.setTopRightCorner(CornerTreatments.rounded(0));
        builder.setTopRightCornerSize(topRightCornerRadius);

        // Zero dp converts to zero pixels, which leaves both bottom corners square.
        float bottomRightCornerRadius =  dpToPx(context, 0);
        builder.setBottomRightCorner(CornerTreatments.rounded(0));
        builder.setBottomRightCornerSize(bottomRightCornerRadius);

        float bottomLeftCornerRadius =  dpToPx(context, 0);
        builder.setBottomLeftCorner(CornerTreatments.rounded(0));
        builder.setBottomLeftCornerSize(bottomLeftCornerRadius);

        ShapeAppearanceModel newShapeAppearanceModel = builder.build();
        shapeDrawable.setShapeAppearanceModel(newShapeAppearanceModel);
        ViewCompat.setBackground(layout, shapeDrawable);
    }


    /**
     * Both buttons have null listeners, so pressing either one only dismisses the dialog; the show
     * listener is given the dialog, the context and the message.
     */
    public static void showMessageDialog(Context context, String title, String message) {
        AlertDialog builder = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(decodeString("94660e4f4a19"), null)
                .setNegativeButton(decodeString("944d3e577719"), null)
                .create();
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setOnShowListener(new PasswordDialogListener(3, builder, context, message));
        builder.show();
        WindowManager.LayoutParams lp = builder.getWindow().getAttributes();
        // As in the loading dialog, division comes first: 1080 / 10 * 9 = 972 pixels, nine tenths
        // of the screen width.
        lp.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        builder.getWindow().setAttributes(lp);
    }


    // Puts the text on the clipboard.
    public static void copy(String text, Context context) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText(null, text));
    }

    // Starts the intent's screen; finishCurrent also closes the calling activity.
    public static void openActivity(Context context, Intent intent, boolean finishCurrent) {
        context.startActivity(intent);
        if (finishCurrent && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Returns the text of the first clip item, or an empty string when the service is missing,
     * there is no primary clip or it holds no items.
     */
    public static String getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(decodeString("1228223e352a293431"));
        // 检查剪贴板是否有文本内容
        if (clipboard != null && clipboard.hasPrimaryClip() && (clipboard.getPrimaryClip().getItemCount() > 0)) {
            CharSequence text = clipboard.getPrimaryClip().getItemAt(0).getText();
            return String.valueOf(text);
        }
        return "";
    }


    @SuppressLint("RestrictedApi")
    public static void expandTouchArea(View view, final int expandPixel) {
        // The work is deferred to the insets callback: expandPixel and the view go to
        // PaddingInsetsListener, which is applied when window insets reach the view.
        ViewUtils.doOnApplyWindowInsets(view, new PaddingInsetsListener(expandPixel, view));
    }


    /**
     * Picks a unit by binary thresholds of 1024, 1024^2 and 1024^3, divides, formats with a
     * decoded pattern and appends a decoded unit suffix; zero gets its own decoded text. Example:
     * 1536 is at least 1024 but below 1048576, so 1536 / 1024 = 1.5 is formatted with the second
     * suffix.
     */
    public static String formatFileSize(long fileSize) {
        DecimalFormat df = new DecimalFormat(decodeString("522a3927"));
        String fileSizeString;
        if (fileSize == 0) {
            fileSizeString = decodeString("4155");
        } else if (fileSize < 1024) {
            fileSizeString = df.format((double) fileSize) + decodeString("33");
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((double) fileSize / 1024) + decodeString("3a2e");
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((double) fileSize / 1048576) + decodeString("3c28");
        } else {
            fileSizeString = df.format((double) fileSize / 1073741824) + decodeString("3622");
        }
        return fileSizeString;
    }

    public static String decode(String s) {
        try {
            int len = s.length() / 2;
            byte[] src = new byte[len];
            for (int i = 0; i < len; i++) {
                byte high = (byte) "".indexOf(s.charAt(i * 2));
                byte low = (byte) "".indexOf(s.charAt(i * 2 + 1));
                src[i] = (byte) (high << 4 | low);
            }
            byte d = (byte) 0x27;
            src[0] = (byte) (src[0] ^ 0x71);
            for (int i = 1; i < len; i++) {
                src[i] = (byte) (src[i] ^ d ^ src[i - 1]);
            }
            return new String(src, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // Hex-decodes the input, then undoes a chained XOR over the bytes.
    public static String decodeString(String hexString) {
        // An empty input fails at buf[0] with an index error, which the catch turns into an empty
        // string; an odd trailing character is ignored because len / 2 rounds down.
        try {
            int len = hexString.length();
            char[] chars = hexString.toCharArray();
            byte[] buf = new byte[len / 2];
            byte b = (byte) 39;
            for (int i = 0; i < len / 2; i++) {
                // Each byte comes from two lowercase hex digits, high nibble first; any other
                // character makes indexOf return -1 for that digit.
                buf[i] = (byte) (("0123456789abcdef".indexOf(chars[i * 2]) << 4) | "0123456789abcdef".indexOf(chars[(i * 2) + 1]));
            }
            // The first byte is XORed with 113 alone, and each later byte becomes the previous
            // decoded byte XOR the raw byte XOR 39. Example: raw bytes 71 00 give 0x71 ^ 113 =
            // 0x00, then 0x00 ^ 0x00 ^ 0x27 = 0x27.
            byte acc = (byte) (buf[0] ^ (byte) 113);
            buf[0] = acc;
            for (int i = 1; i < len / 2; i++) {
                acc = (byte) (acc ^ buf[i] ^ b);
                buf[i] = acc;
            }
            // The decoded bytes are read as UTF-8.
            return new String(buf, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Writes the bitmap as a PNG named s2 in the directory formed by appending s1 as-is to the
     * external storage path, and creates that directory when it is absent. Returns the file's
     * absolute path, or null for a null bitmap or any write failure.
     */
    public static String saveBitmap(Bitmap bitmap, String s1, String s2) {
        //指定我们想要存储文件的地址
        if (bitmap == null) {
            return null;
        }
        if (!StoragePaths.fileExists(StoragePaths.getExternalStoragePath().concat(s1))) {
            StoragePaths.ensureDirectory(StoragePaths.getExternalStoragePath().concat(s1));//创建目录
        }
        File TargetPath = new File(StoragePaths.getExternalStoragePath().concat(s1));
        File file = new File(TargetPath, s2);
        FileOutputStream out = null;
        try {
            // Compression writes straight into the stream, and the finally block closes it after
            // both success and failure.
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);//压缩文件
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Opens the file with an empty header map, takes one frame with no time argument and returns
     * it, or returns null when the retriever throws a RuntimeException.
     */
    public static Bitmap getVideoFrame(final String filePath) {
        //创建MediaMetadataRetriever对象
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            //设置数据源为该视频文件
            HashMap<String, String> headers = new HashMap<String, String>();
            mmr.setDataSource(filePath, headers);
            //获取视频帧的bitmap对象
            Bitmap frameAtTime = mmr.getFrameAtTime();
            return frameAtTime;
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // release() runs on every path, including after a successful return; its own failures
            // are only printed.
            try {
                mmr.release();
            } catch (RuntimeException | IOException ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

}
