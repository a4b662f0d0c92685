/*
 * Routes a feature selector string to a screen, a dialog or a network lookup. openFeature checks
 * the selector against a long run of independent if statements, each comparing it to a key that
 * decode builds at run time. Most checks use contains and a few use equals, and none is an
 * else-if, so one selector can fire more than one branch. A branch either starts an activity,
 * mostly with a shared-element transition built once at the top, or opens an input or choice
 * dialog whose confirm handling belongs to a show or click listener, or sends an HTTP request.
 * Request callbacks close AppUtils.dialog and show the reply with AppUtils.showMessageDialog, and
 * each callback that decodes text carries its own decodeText with its own constants.
 */
package app.launcher;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.ph.activity.AbbreviationActivity;
import com.ralverel.ph.activity.AppManagerActivity;
import com.ralverel.ph.activity.AppSearchActivity;
import com.ralverel.ph.activity.AtlasParseActivity;
import com.ralverel.ph.activity.AvatarActivity;
import com.ralverel.ph.activity.AvatarMakeActivity;
import com.ralverel.ph.activity.AvatarOneActivity;
import com.ralverel.ph.activity.Base64Activity;
import com.ralverel.ph.activity.BrainsActivity;
import com.ralverel.ph.activity.BuyerWelfareActivity;
import com.ralverel.ph.activity.CameraWallActivity;
import com.ralverel.ph.activity.CompassActivity;
import com.ralverel.ph.activity.DayReadActivity;
import com.ralverel.ph.activity.DecibelActivity;
import com.ralverel.ph.activity.DiskSearchActivity;
import com.ralverel.ph.activity.DrawActivity;
import com.ralverel.ph.activity.ExpressActivity;
import com.ralverel.ph.activity.ExtractAudioActivity;
import com.ralverel.ph.activity.FirstActivity;
import com.ralverel.ph.activity.FontSizeActivity;
import com.ralverel.ph.activity.GameSearchActivity;
import com.ralverel.ph.activity.HistoryActivity;
import com.ralverel.ph.activity.HotSearchActivity;
import com.ralverel.ph.activity.IconSearchActivity;
import com.ralverel.ph.activity.IptvActivity;
import com.ralverel.ph.activity.LanzouActivity;
import com.ralverel.ph.activity.LanzouUrlActivity;
import com.ralverel.ph.activity.LedActivity;
import com.ralverel.ph.activity.LengthActivity;
import com.ralverel.ph.activity.LevelActivity;
import com.ralverel.ph.activity.LuckyWheelActivity;
import com.ralverel.ph.activity.MiniEnglishActivity;
import com.ralverel.ph.activity.MorseActivity;
import com.ralverel.ph.activity.MovieSearchActivity;
import com.ralverel.ph.activity.MusicSearchActivity;
import com.ralverel.ph.activity.NewsActivity;
import com.ralverel.ph.activity.PianoActivity;
import com.ralverel.ph.activity.PictureBingActivity;
import com.ralverel.ph.activity.PictureClarityActivity;
import com.ralverel.ph.activity.PictureColorActivity;
import com.ralverel.ph.activity.PictureColorMakeActivity;
import com.ralverel.ph.activity.PictureCompressActivity;
import com.ralverel.ph.activity.PictureGreyActivity;
import com.ralverel.ph.activity.PictureHideActivity;
import com.ralverel.ph.activity.PictureNineActivity;
import com.ralverel.ph.activity.PictureSketchActivity;
import com.ralverel.ph.activity.PictureTextActivity;
import com.ralverel.ph.activity.PictureUrlActivity;
import com.ralverel.ph.activity.PictureWaterActivity;
import com.ralverel.ph.activity.PlacardActivity;
import com.ralverel.ph.activity.ProtractorActivity;
import com.ralverel.ph.activity.QqBindActivity;
import com.ralverel.ph.activity.RandomActivity;
import com.ralverel.ph.activity.RandomBeautiesActivity;
import com.ralverel.ph.activity.Rc4Activity;
import com.ralverel.ph.activity.RelationActivity;
import com.ralverel.ph.activity.RubbishActivity;
import com.ralverel.ph.activity.RulerActivity;
import com.ralverel.ph.activity.ScreenActivity;
import com.ralverel.ph.activity.SearchPictureActivity;
import com.ralverel.ph.activity.SgameImageActivity;
import com.ralverel.ph.activity.SgameInfoActivity;
import com.ralverel.ph.activity.SgameQueryActivity;
import com.ralverel.ph.activity.RalverelActivity;
import com.ralverel.ph.activity.RalverelVideoActivity;
import com.ralverel.ph.activity.ShortVideoActivity;
import com.ralverel.ph.activity.ShortVideoTestActivity;
import com.ralverel.ph.activity.StickerSearchActivity;
import com.ralverel.ph.activity.TextReplaceActivity;
import com.ralverel.ph.activity.TimeActivity;
import com.ralverel.ph.activity.TranslationActivity;
import com.ralverel.ph.activity.VideoParseActivity;
import com.ralverel.ph.activity.VolumeActivity;
import com.ralverel.ph.activity.WallpaperOneActivity;
import com.ralverel.ph.activity.WallpaperSearchActivity;
import com.ralverel.ph.activity.WebCodeActivity;
import com.ralverel.ph.activity.WordBoardActivity;
import com.ralverel.ph.activity.PasswordDialogListener;
import com.ralverel.ph.activity.DialogShowListener5;
import com.ralverel.ph.activity.ModalDialogShowListener;
import com.ralverel.ph.databinding.DialogEditBinding;

import java.util.HashMap;

import http.RequestBuilder;

import com.google.gson.JsonParseException;
import com.google.gson.Gson;

import app.common.AppUtils;
import app.common.DeviceInfo;
import app.common.ResponseCallback;
import app.common.StoragePaths;

/**
 * Has only static members, so callers use openFeature and the decode helpers directly, and no
 * instance state carries over between calls.
 */
public final class ActivityRouter {

    /**
     * Handles one tap on a feature tile. mContext must be an Activity because of the cast on the
     * next line, and mViewHolder is the view that animates into the opened screen. Every branch
     * below is tested in turn, so the method returns only after all checks have run, and a
     * selector that holds two keys starts both targets. A null selector throws at the first
     * contains check.
     */
    public static void openFeature(final Context mContext, final String mViewCommentsallData, final View mViewHolder) {
        // Built before any branch is tested, so the cast and the options object are made even when
        // nothing matches. For the shared-element animation to link with mViewHolder, the opened
        // screen needs a view with the same decoded transition name.
        ActivityOptions mViewHolder2 = ActivityOptions.makeSceneTransitionAnimation((Activity) mContext, mViewHolder, decode("5412071b090e09091215"));
        // Matches by substring, so a longer selector that embeds this key also lands in this
        // branch.
        if (mViewCommentsallData.contains(decode("c7553d7e79355a683b46602b"))) {

            // The screen opens only when a file exists at a path made of the private files
            // directory, a decoded separator and a name read from FirstActivity.config. Otherwise
            // AppUtils.showTaskDialog is shown and nothing is launched.
            if (StoragePaths.fileExists(mContext.getFilesDir() + decode("0f") + FirstActivity.config.get(decode("c44b144a7b3f5352337a5f2e")))) {
                // Started without the options bundle, so no shared-element animation plays, unlike
                // most screens below.
                mContext.startActivity(new Intent(mContext, RalverelActivity.class));
            } else {
                AppUtils.showTaskDialog(mContext);
            }

        }
        // Uses the same file gate and the same config key as the branch above, so both screens
        // unlock together or stay locked together.
        if (mViewCommentsallData.contains(decode("c7553d7e7935555b357b5f27"))) {
            if (StoragePaths.fileExists(mContext.getFilesDir() + decode("0f") + FirstActivity.config.get(decode("c44b144a7b3f5352337a5f2e")))) {
                mContext.startActivity(new Intent(mContext, RalverelVideoActivity.class));
            } else {
                AppUtils.showTaskDialog(mContext);
            }
        }
        if (mViewCommentsallData.contains(decode("c8492576483e616606777c38"))) {
            // A new binding is inflated on each tap, so each dialog owns its input views. The
            // TextWatcher and the show listener both hold this same binding.
            DialogEditBinding binding = DialogEditBinding.inflate(LayoutInflater.from(mContext));
            // Both buttons get null listeners here. What the positive button does is left to
            // DialogShowListener, which receives the dialog, the binding and the context.
            AlertDialog dialog = new MaterialAlertDialogBuilder(mContext)
                    .setPositiveButton(decode("c7521b5f5f20"), null)
                    .setNegativeButton(decode("c57e0d64442a"), null)
                    .create();
            // The title reuses the selector key, so it always equals the text this branch matched
            // on.
            dialog.setTitle(decode("c8492576483e616606777c38"));
            dialog.setMessage(decode("c56606777c38514e386c5c004548015e690a756a314d7a1a7077157d5b357b5f276677157c62384e5f27625e3075492576483e626405774b19"));
            dialog.setView(binding.getRoot());
            binding.textInputLayout.setHint(decode("c8530c4b4239627434564e38625826646e394c7c3f"));
            // Turns off any error state on the input layout at every keystroke, so an error shown
            // for a bad entry goes away as soon as the user edits the text.
            binding.textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {}

                @Override
                public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                    binding.textInputLayout.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable p1) {}
            });
            // Registered before show(), because a listener added afterwards would miss the show
            // event.
            dialog.setOnShowListener(new DialogShowListener(dialog, binding, mContext));
            dialog.show();
        }
        if (mViewCommentsallData.contains(decode("c9623843493d6262186f4702"))) {
            // Typical activity branch: an explicit Intent to the screen class, plus the
            // shared-element options from the top of the method.
            mContext.startActivity(new Intent(mContext, MusicSearchActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c76c26515b357b5f27"))) {
            mContext.startActivity(new Intent(mContext, ShortVideoActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c579274a4b0857411e"))) {
            mContext.startActivity(new Intent(mContext, RulerActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c65d347d652657652a5b783b"))) {
            mContext.startActivity(new Intent(mContext, NewsActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c57f1c777e2942482679690a744b257b5519"))) {
            mContext.startActivity(new Intent(mContext, HistoryActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c75d3a726a1f60673b496f36"))) {
            mContext.startActivity(new Intent(mContext, DrawActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c67e1f767c0e6a6f0e"))) {
            mContext.startActivity(new Intent(mContext, CompassActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c6421045481e434b05"))) {
            mContext.startActivity(new Intent(mContext, LevelActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c97a1c735b21636825"))) {
            // Started without options, so this screen opens with no shared-element animation.
            mContext.startActivity(new Intent(mContext, ProtractorActivity.class));
        }
        if (mViewCommentsallData.contains(decode("c5791a7a483d6d4b05"))) {
            mContext.startActivity(new Intent(mContext, DecibelActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c84b326c54115f723a"))) {
            mContext.startActivity(new Intent(mContext, LedActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c665354b6a3745402a7e4838"))) {
            // Also started without the options bundle, like the screen above.
            mContext.startActivity(new Intent(mContext, TimeActivity.class));
        }
        if (mViewCommentsallData.contains(decode("c74c1047532a"))) {
            mContext.startActivity(new Intent(mContext, TranslationActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c65d347d652655482c726405"))) {
            mContext.startActivity(new Intent(mContext, DayReadActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c76735495b3575683b46602b"))) {
            mContext.startActivity(new Intent(mContext, IptvActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c7703a5f62186e542e6d7c0c"))) {
            mContext.startActivity(new Intent(mContext, HotSearchActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c67b0e625c2e656f36"))) {
            mContext.startActivity(new Intent(mContext, WordBoardActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c967017d6e32494d247f54024f5b357b5f27"))) {
            mContext.startActivity(new Intent(mContext, RandomBeautiesActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c86f1a6c543e7f4a3f6d41065f4b19474b3d"))) {
            mContext.startActivity(new Intent(mContext, LanzouActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c97d1b7d6a027c533971602b"))) {
            mContext.startActivity(new Intent(mContext, CameraWallActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c55c2e674d3a62551756412b"))) {
            mContext.startActivity(new Intent(mContext, FontSizeActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c5402a7e4838646c067c712f4b513772472a"))) {
            mContext.startActivity(new Intent(mContext, ScreenActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c841065f4b19455d1b526302"))) {
            mContext.startActivity(new Intent(mContext, AppManagerActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c67d0b617e0d647b16796e324b5236724916"))) {
            // The two choices for the list. Index 0 is preselected below, so confirming without
            // touching the list picks the first entry.
            CharSequence[] items = {decode("c67d0b617e0d64533971602b535236724916"), decode("c67d0b617e0d6b690170402a7e5236724916")};
            // ListDialogClickListener receives the confirm click and reads the choice from the dialog.
            // The choice listener itself is null, so nothing happens until the user confirms.
            AlertDialog dialog = new MaterialAlertDialogBuilder(mContext)
                    .setPositiveButton(decode("c67d0b617e0d"), new ListDialogClickListener(mContext))
                    .setNegativeButton(decode("c57e0d64442a"), null)
                    .setSingleChoiceItems(items, 0, null)
                    .create();
            // The dialog is created with no title and gets it here, after create() and before
            // show().
            dialog.setTitle(decode("c67d0b617e0d675236724916"));
            dialog.show();
        }
        if (mViewCommentsallData.contains(decode("c852044f5537774f0a53733a"))) {
            // Shows the text from DeviceInfo.getDeviceInfo in a message dialog, using the selector
            // key as the title.
            AppUtils.showMessageDialog(mContext, decode("c852044f5537774f0a53733a"), DeviceInfo.getDeviceInfo(mContext));
        }
        if (mViewCommentsallData.contains(decode("c7401c4848306c660d71602b5e4c277f761c"))) {
            try {
                // Targets a component by package and class name, which can belong to another app.
                // Any failure to start it, such as that component being absent, is caught and only
                // printed, so the tap does nothing visible.
                Intent serverIntent = new Intent();
                serverIntent.setComponent(new ComponentName(decode("431816575b1b1e020912195e491e1e13051c0c08"), decode("431816575b1b1e020912195e491e1e13051c0c08537e351c1636361f15")));
                mContext.startActivity(serverIntent);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mViewCommentsallData.contains(decode("c555044572187e7b3e515204"))) {
            mContext.startActivity(new Intent(mContext, AvatarMakeActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c56a314d7a1a754a29776b3d414b08547d0b617c1e"))) {
            mContext.startActivity(new Intent(mContext, PictureClarityActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c56a314d7a1a767b3e524210457c29"))) {
            mContext.startActivity(new Intent(mContext, PictureWaterActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c449306c5f115952084d791b766a31"))) {
            mContext.startActivity(new Intent(mContext, PictureNineActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c56a314d7a1a7b41055f4700527d14"))) {
            mContext.startActivity(new Intent(mContext, PictureSketchActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c55236724916495517567439"))) {
            mContext.startActivity(new Intent(mContext, WallpaperOneActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c555044572187e5517567439"))) {
            mContext.startActivity(new Intent(mContext, AvatarOneActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c67a0d6d5a33714806587233544e38"))) {
            mContext.startActivity(new Intent(mContext, AvatarActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c56a314d7a1a7b4105516e394c7c3f"))) {
            mContext.startActivity(new Intent(mContext, PictureUrlActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c56a314d7a1a767e0d6a752f"))) {
            mContext.startActivity(new Intent(mContext, PictureColorActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c9671e6c6b0c7e6a314f792a464d35"))) {
            mContext.startActivity(new Intent(mContext, PictureHideActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c7490153752f436a314f792a464d35"))) {
            mContext.startActivity(new Intent(mContext, PictureColorMakeActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c77d11777c1179713a5f7c14716a31436609"))) {
            mContext.startActivity(new Intent(mContext, SgameImageActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c44b0a546a314c62186d6a31"))) {
            mContext.startActivity(new Intent(mContext, SearchPictureActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c77d11777c1175482c716a3142533d7a772e4c660b"))) {
            mContext.startActivity(new Intent(mContext, SgameInfoActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c4491d415f0c45553d7e79355a5433"))) {
            mContext.startActivity(new Intent(mContext, BuyerWelfareActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c56a314d7a1a7a463e626a304c7d0e"))) {
            mContext.startActivity(new Intent(mContext, PictureGreyActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c56a314d7a1a756405765c2e667d0e"))) {
            mContext.startActivity(new Intent(mContext, PictureTextActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("623f131d955d347d652655482c716a31"))) {
            mContext.startActivity(new Intent(mContext, PictureBingActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c5412b7f4a144a48124d7a117f671f6d7a0c"))) {
            mContext.startActivity(new Intent(mContext, PlacardActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c56a314d7a1a767f11784f01"))) {
            mContext.startActivity(new Intent(mContext, PictureCompressActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("71a2483e636d2e595319"))) {
            mContext.startActivity(new Intent(mContext, QqBindActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c841065f4b194462186f4702"))) {
            mContext.startActivity(new Intent(mContext, AppSearchActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c74e386268176a62186f4702"))) {
            mContext.startActivity(new Intent(mContext, DiskSearchActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c54c184d5b357462186f4702"))) {
            mContext.startActivity(new Intent(mContext, MovieSearchActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c56a314c5233764b3d6162186f4702"))) {
            mContext.startActivity(new Intent(mContext, IconSearchActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c85d1d5a7112747d1d"))) {
            mContext.startActivity(new Intent(mContext, StickerSearchActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c552367249164a62186f4702"))) {
            mContext.startActivity(new Intent(mContext, WallpaperSearchActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c67923416238404f0158770b"))) {
            mContext.startActivity(new Intent(mContext, AbbreviationActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c67a04697b05696d2e595319"))) {
            mContext.startActivity(new Intent(mContext, SgameQueryActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c56f09726d364f791a75421e"))) {
            mContext.startActivity(new Intent(mContext, RubbishActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c5412b7261304b7d11794a144a7a13"))) {
            mContext.startActivity(new Intent(mContext, GameSearchActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c54e00567d06606d2e595319"))) {
            mContext.startActivity(new Intent(mContext, ExpressActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c56a31436609764d356d6206"))) {
            mContext.startActivity(new Intent(mContext, AtlasParseActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c67d0b617e0d6b62384e5f27"))) {
            mContext.startActivity(new Intent(mContext, ExtractAudioActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c86f1a6c543e7f4a3f62683b496e394c7d0b617e0d"))) {
            mContext.startActivity(new Intent(mContext, LanzouUrlActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c54c184d5b357a5b10516c1a"))) {
            mContext.startActivity(new Intent(mContext, VideoParseActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c54e00597b167b4d356d62067d5b10516c1a"))) {
            mContext.startActivity(new Intent(mContext, ShortVideoTestActivity.class), mViewHolder2.toBundle());
        }
        // The network branches run only when AppUtils.hasActiveInterface() returns false. When it
        // returns true, this key is ignored for the tap.
        if (mViewCommentsallData.contains(decode("c8740867780865652659520a")) && !AppUtils.hasActiveInterface()) {
            // The request is set up by assigning url and adding headers on the builder. Only then
            // does build().execute send it, and the reply comes back through the ResponseCallback.
            RequestBuilder mGetListallUtils = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(mContext);
            mGetListallUtils.url = decode("48081410175d0114581b170e055e4b14160f1d171f535919555a050d524f091c1b1d1c0e4e5a050d534a0c0c");
            // Sends the device's default WebView user agent string as the value of a decoded
            // header name.
            mGetListallUtils.addHeader(decode("753202034b7832161f0e"), WebSettings.getDefaultUserAgent(mContext));
            // The argument 2 is passed to ResponseCallback as is.
            mGetListallUtils.build().execute(new ResponseCallback(2) {
                @Override
                public void onSuccess(Object result) {
                    // Casts the result to String, so the callback expects a text body. Any other
                    // object type throws ClassCastException on this line.
                    String mGetListall = (String) result;
                    // AppUtils.dialog is shared static state. Both onSuccess and onError dismiss
                    // it, so every reply path closes it.
                    AppUtils.dialog.dismiss();
                    String mContent;
                    try {
                        // Inline copy of the decode routine for a fixed 12-byte constant (24 hex
                        // digits), with salt 34 and seed 0x1b. The result becomes the dialog
                        // title.
                        char[] chars = "f3423e514e3e5353106f643c".toCharArray();
                        byte[] bytes = new byte[12];
                        for (int i = 0; i < 12; i++) {
                            int pos = i * 2;
                            // A digit's position in the lowercase table is its value. For example,
                            // 'f' gives 15, and 15 << 4 gives 0xf0 for the high nibble.
                            int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                            bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
                        }
                        byte salt = (byte) 34;
                        // Chained XOR: byte 0 is XORed with the seed, and each later byte with the
                        // previous decoded byte and the salt. One wrong input byte therefore
                        // corrupts every byte after it.
                        byte key = (byte) (bytes[0] ^ 0x1b);
                        bytes[0] = key;
                        for (int i = 1; i < 12; i++) {
                            key = (byte) (key ^ bytes[i] ^ salt);
                            bytes[i] = key;
                        }
                        // If decoding throws, the title falls back to an empty string, and the
                        // response is still shown.
                        mContent = new String(bytes, "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                        mContent = "";
                    }
                    // The raw response text is shown unchanged as the dialog message.
                    AppUtils.showMessageDialog(mContext, mContent, mGetListall);
                }

                @Override
                public void onError(final Exception error) {
                    // On failure the dialog is only dismissed, and nothing is reported to the user
                    // in this branch.
                    AppUtils.dialog.dismiss();
                }
            });
        }
        if (mViewCommentsallData.contains(decode("c7652d5c781d706a136d6e176e6a14")) && !AppUtils.hasActiveInterface()) {
            RequestBuilder request1 = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(mContext);
            request1.url = decode("48081410175d01145a050d53490f1d11191c1a554a160954501911");
            // Same user agent header as the first request.
            request1.addHeader(decode("753202034b7832161f0e"), WebSettings.getDefaultUserAgent(mContext));
            request1.build().execute(new ResponseCallback(2) {
                @Override
                public void onSuccess(Object result) {
                    // Cast to String as in the first branch, so a non-text result throws here,
                    // outside the try below.
                    String mGetListall = (String) result;
                    AppUtils.dialog.dismiss();
                    try {
                        // Two-step parse: the response becomes a map, one nested entry is
                        // serialised back to JSON, and then it is parsed again into a map. A reply
                        // that is not JSON, or lacks the nested entry, shows nothing.
                        HashMap<String, Object> jsonMap = (HashMap<String, Object>) new Gson().fromJson(mGetListall, new ObjectMapTypeToken().type);
                        // A missing nested entry serialises to the JSON literal null, which parses
                        // back to a null map. The get on the next line then throws
                        // NullPointerException, which the catch absorbs.
                        jsonMap = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(jsonMap.get(decodeText("04382828"))), new ObjectMapTypeToken().type);
                        // String.valueOf turns a missing field into the text "null" instead of
                        // throwing, so a map without that field still shows a dialog.
                        AppUtils.showMessageDialog(mContext, decodeText("874c0475513459433a44473e47433d"), String.valueOf(jsonMap.get(decodeText("142c2031"))));
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                // Same decoding as the outer helper, with this callback's own keys.
                public static String decodeText(String s) {
                    // This static helper is declared inside the callback, so every decodeText call
                    // in this callback resolves here, not to ActivityRouter.decodeText. Its
                    // constants are salt 61 and seed 0x60.
                    try {
                        // Input of odd length drops its last character. An empty string leaves no
                        // byte 0, so the bytes[0] read throws and the catch returns "".
                        int length = s.length() / 2;
                        char[] chars = s.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int i = 0; i < length; i++) {
                            int pos = i * 2;
                            int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                            bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
                        }
                        byte salt = (byte) 61;
                        byte key = (byte) (bytes[0] ^ 0x60);
                        bytes[0] = key;
                        for (int i = 1; i < length; i++) {
                            key = (byte) (key ^ bytes[i] ^ salt);
                            bytes[i] = key;
                        }
                        return new String(bytes, "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Failure gives an empty string, so a failed key decode looks up the ""
                        // entry instead of throwing.
                        return "";
                    }
                }

                @Override
                public void onError(final Exception error) {
                    AppUtils.dialog.dismiss();
                }
            });
        }
        // Same gate as the other network branches: it runs only when AppUtils.hasActiveInterface()
        // is false.
        if (mViewCommentsallData.contains(decode("c967017d6e32495f296d53266b6725")) && !AppUtils.hasActiveInterface()) {
            RequestBuilder request = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(mContext);
            request.url = decode("48081410175d01145a050d534c140a1d1b54591816565a050d525111101a");
            request.addHeader(decode("753202034b7832161f0e"), WebSettings.getDefaultUserAgent(mContext));
            request.build().execute(new ResponseCallback(2) {
                @Override
                public void onSuccess(Object result) {
                    String mGetListall = (String) result;
                    AppUtils.dialog.dismiss();
                    String mContent;
                    try {
                        // The same inline routine as in the first network branch, here for 15
                        // bytes (30 hex digits) with salt 4 and seed 0x4e.
                        char[] chars = "a777116d7e22594f397d43367b7735".toCharArray();
                        byte[] bytes = new byte[15];
                        for (int i = 0; i < 15; i++) {
                            int pos = i * 2;
                            // Builds the high and low nibble in one expression, which gives the
                            // same byte as the two-step form used elsewhere.
                            bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos]) << 4
                                    | "0123456789abcdef".indexOf(chars[pos + 1]));
                        }
                        byte salt = (byte) 4;
                        byte key = (byte) (bytes[0] ^ 0x4e);
                        bytes[0] = key;
                        for (int i = 1; i < 15; i++) {
                            key = (byte) (key ^ bytes[i] ^ salt);
                            bytes[i] = key;
                        }
                        mContent = new String(bytes, "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                        mContent = "";
                    }
                    // As in the first branch, the decoded constant is the title and the raw body
                    // is the message.
                    AppUtils.showMessageDialog(mContext, mContent, mGetListall);
                }

                @Override
                public void onError(final Exception error) {
                    // Only closes the shared dialog, and the error is not shown.
                    AppUtils.dialog.dismiss();
                }
            });
        }
        if (mViewCommentsallData.contains(decode("c967017d6e32495f296d53266b6724")) && !AppUtils.hasActiveInterface()) {
            RequestBuilder request = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(mContext);
            request.url = decode("48081410175d01145a050d5351160959035919555a050d5249071b1e1f16263c0c09025f5a050d534a0c0c");
            request.addHeader(decode("753202034b7832161f0e"), WebSettings.getDefaultUserAgent(mContext));
            request.build().execute(new ResponseCallback(2) {
                @Override
                public void onSuccess(Object result) {
                    String mGetListall = (String) result;
                    AppUtils.dialog.dismiss();
                    // Same two-step parse as above; a malformed reply shows nothing.
                    try {
                        // A body that is empty parses to null, so the get on the next line throws
                        // NullPointerException, which the catch absorbs.
                        HashMap<String, Object> jsonMap = (HashMap<String, Object>) new Gson().fromJson(mGetListall, new ObjectMapTypeToken().type);
                        jsonMap = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(jsonMap.get(decodeText("6b3f2f2f"))), new ObjectMapTypeToken().type);

                        // The title and the field key both come from this callback's own
                        // decodeText, not the outer helper.
                        String name = decodeText("e6492f53401c677107437d0845490a");
                        // A missing field shows as the text "null", because String.valueOf accepts
                        // null.
                        String mContent = String.valueOf(jsonMap.get(decodeText("7b2b2736")));
                        AppUtils.showMessageDialog(mContext, name, mContent);
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }

                }

                // Same decoding as the outer helper, with this callback's own keys.
                public static String decodeText(String s) {
                    // Own constants, salt 58 and seed 0x0f. Every decodeText call in this callback
                    // resolves to this method.
                    try {
                        int length = s.length() / 2;
                        char[] chars = s.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int i = 0; i < length; i++) {
                            int pos = i * 2;
                            int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                            bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
                        }
                        byte salt = (byte) 58;
                        // Seed 0x0f. For example, hex "0a3b" gives byte 0 = 0x0a ^ 0x0f = 0x05,
                        // then byte 1 = 0x05 ^ 0x3b ^ 0x3a = 0x04.
                        byte key = (byte) (bytes[0] ^ 0xf);
                        bytes[0] = key;
                        for (int i = 1; i < length; i++) {
                            key = (byte) (key ^ bytes[i] ^ salt);
                            bytes[i] = key;
                        }
                        return new String(bytes, "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onError(final Exception error) {
                    AppUtils.dialog.dismiss();
                }
            });
        }
        if (mViewCommentsallData.contains(decode("c67a0d606d20584a14476a3745760263673143690a766526545c29")) && !AppUtils.hasActiveInterface()) {
            RequestBuilder request = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(mContext);
            // No user agent header is added to this request, unlike the earlier network branches.
            request.url = decode("48081410175d01144d50085b050d505457591816565a050d5249031f10171c1b");
            request.build().execute(new ResponseCallback(2) {
                @Override
                public void onSuccess(Object result) {
                    String mGetListall = (String) result;
                    AppUtils.dialog.dismiss();
                    // A single-level parse. One field is read from the top-level map; a reply that
                    // is no JSON shows nothing.
                    try {
                        // A single map parse of the whole body. Text that is not JSON throws
                        // JsonParseException, and an empty body gives null and then a
                        // NullPointerException, and both are caught.
                        HashMap<String, Object> jsonMap = (HashMap<String, Object>) new Gson().fromJson(mGetListall, new ObjectMapTypeToken().type);

                        // The title is a decoded constant, and the message is one top-level field
                        // read with a key decoded the same way.
                        String name = decodeText("ae06711c115c2436683b164b390a7e1f1b4d3f15760a195a282055");
                        String mContent = String.valueOf(jsonMap.get(decodeText("2c6d7d7d")));
                        AppUtils.showMessageDialog(mContext, name, mContent);
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                // Same decoding as the outer helper, with this callback's own keys.
                public static String decodeText(String s) {
                    // Own constants, salt 104 and seed 0x48. For example, hex "4a6b" gives 0x4a ^
                    // 0x48 = 0x02, then 0x02 ^ 0x6b ^ 0x68 = 0x01.
                    try {
                        int length = s.length() / 2;
                        char[] chars = s.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int i = 0; i < length; i++) {
                            int pos = i * 2;
                            int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                            bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
                        }
                        byte salt = (byte) 104;
                        byte key = (byte) (bytes[0] ^ 0x48);
                        bytes[0] = key;
                        for (int i = 1; i < length; i++) {
                            key = (byte) (key ^ bytes[i] ^ salt);
                            bytes[i] = key;
                        }
                        return new String(bytes, "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onError(final Exception error) {
                    AppUtils.dialog.dismiss();
                }
            });
        }
        if (mViewCommentsallData.contains(decode("c7562f6f6a116f553d")) && !AppUtils.hasActiveInterface()) {
            RequestBuilder request = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(mContext);
            // This request also sets no header, and the body is treated as HTML, not JSON, so the
            // callback has no try around its parsing.
            request.url = decode("48081410175d01144d4c5b050d535b14440b5919555a050d525a050d504e061f1b1b574a0f191f1209081b074e52131e1509424a0c0c5b4a1444185d050918");
            request.build().execute(new ResponseCallback(2) {
                @Override
                public void onSuccess(Object result) {
                    String mGetListall = (String) result;
                    AppUtils.dialog.dismiss();

                    String name = decodeText("da0079393c4739036b");
                    // fromHtml in compact mode strips tags and resolves entities, and
                    // String.valueOf flattens the resulting Spanned to plain text. replace then
                    // swaps every occurrence of one decoded substring for another.
                    String mContent = String.valueOf(HtmlCompat.fromHtml(mGetListall, HtmlCompat.FROM_HTML_MODE_COMPACT)).replace(decodeText("011c520e"), decodeText("3742"));
                    AppUtils.showMessageDialog(mContext, name, mContent);
                }

                // Same decoding as the outer helper, with this callback's own keys.
                public static String decodeText(String s) {
                    // Own constants, salt 66 and seed 0x3d, used for the title and both replace
                    // arguments above.
                    try {
                        int length = s.length() / 2;
                        char[] chars = s.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int i = 0; i < length; i++) {
                            int pos = i * 2;
                            int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                            bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
                        }
                        byte salt = (byte) 66;
                        byte key = (byte) (bytes[0] ^ 0x3d);
                        bytes[0] = key;
                        for (int i = 1; i < length; i++) {
                            key = (byte) (key ^ bytes[i] ^ salt);
                            bytes[i] = key;
                        }
                        return new String(bytes, "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onError(final Exception error) {
                    AppUtils.dialog.dismiss();
                    // Unlike the other network branches, a failure is reported: the exception's
                    // toString is shown under an empty title.
                    String mContent = error.toString();
                    AppUtils.showMessageDialog(mContext, "", mContent);
                }
            });
        }
        // Back to plain activity launches, with no network gate.
        if (mViewCommentsallData.contains(decode("c87801625e327972315941055d4d07"))) {
            mContext.startActivity(new Intent(mContext, BrainsActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c74e386c5c0049722d45483e"))) {
            mContext.startActivity(new Intent(mContext, WebCodeActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c66405756e245e69304d7f3b"))) {
            mContext.startActivity(new Intent(mContext, TextReplaceActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c6632c5b642d5c6735465335"))) {
            mContext.startActivity(new Intent(mContext, MorseActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("720563c57b3e5c5b10525e3d"))) {
            mContext.startActivity(new Intent(mContext, Rc4Activity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("623706024716c57b3e5c5b10525e3d"))) {
            mContext.startActivity(new Intent(mContext, Base64Activity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c8431c474d095c772e436405"))) {
            mContext.startActivity(new Intent(mContext, MiniEnglishActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c9683e4e4b08577c0c654d247f7f3b515d2d"))) {
            mContext.startActivity(new Intent(mContext, LengthActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c44d3a60541c5e7c0c654d247f7f3b515d2d"))) {
            mContext.startActivity(new Intent(mContext, VolumeActivity.class), mViewHolder2.toBundle());
        }
        // Exact match with equals, not contains, so only this exact selector opens the dialog.
        if (mViewCommentsallData.equals(decode("7114a14818466535464c32665326"))) {
            DialogEditBinding binding = DialogEditBinding.inflate(LayoutInflater.from(mContext));
            AlertDialog dialog = new MaterialAlertDialogBuilder(mContext)
                    .setPositiveButton(decode("c7521b5f5f20"), null)
                    .setNegativeButton(decode("c57e0d64442a"), null)
                    .create();
            dialog.setTitle(decode("7114a14818466535464c32665326"));
            dialog.setMessage(decode("c65f1d557b01637f2a4d4b2a787d16716728584a207f4611434d2871612b5f4818466535464c326653266f6f0a7e641d63690ac114"));
            dialog.setView(binding.getRoot());
            binding.textInputLayout.setHint(decode("c8530c4b4239627434e014a0493c617e2c"));
            // The number input type brings up a digit keyboard for this field.
            binding.textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {}

                @Override
                public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                    binding.textInputLayout.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable p1) {}
            });
            // DialogShowListener5 receives the dialog, the binding and the context, and the
            // positive button itself has no listener.
            dialog.setOnShowListener(new DialogShowListener5(dialog, binding, mContext));
            dialog.show();
        }
        // Also an exact match. It builds the same kind of numeric input dialog, but its confirm
        // handling is PasswordDialogListener.
        if (mViewCommentsallData.equals(decode("c662186f47025f671e6c6b0cca14"))) {
            DialogEditBinding binding = DialogEditBinding.inflate(LayoutInflater.from(mContext));
            AlertDialog dialog = new MaterialAlertDialogBuilder(mContext)
                    .setPositiveButton(decode("c7521b5f5f20"), null)
                    .setNegativeButton(decode("c57e0d64442a"), null)
                    .create();
            dialog.setTitle(decode("c662186f47025f671e6c6b0cca14"));
            dialog.setMessage(decode("c66d2e577b23437f35534a356a5c21696d20584d2f7465235241326762186f470253792c43690ac114a07e2c"));
            dialog.setView(binding.getRoot());
            binding.textInputLayout.setHint(decode("c8530c4b4239627434e014a0493c617e2c"));
            binding.textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {}

                @Override
                public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                    binding.textInputLayout.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable p1) {}
            });
            // The first argument is passed through to PasswordDialogListener as is.
            dialog.setOnShowListener(new PasswordDialogListener(1, dialog, binding, mContext));
            dialog.show();
        }
        // Exact match for a third numeric dialog, whose confirm handling goes to
        // ModalDialogShowListener.
        if (mViewCommentsallData.equals(decode("c662186f47025f671e6c6b0ccaa24d0e"))) {
            DialogEditBinding binding = DialogEditBinding.inflate(LayoutInflater.from(mContext));
            AlertDialog dialog = new MaterialAlertDialogBuilder(mContext)
                    .setPositiveButton(decode("c7521b5f5f20"), null)
                    .setNegativeButton(decode("c57e0d64442a"), null)
                    .create();
            dialog.setTitle(decode("c662186f47025f671e6c6b0ccaa24d0e"));
            dialog.setMessage(decode("c66d2e577b23437f35534a356a5c21696d20584d2f7465235241326762186f470253792c43690ac114a24d0e"));
            dialog.setView(binding.getRoot());
            binding.textInputLayout.setHint(decode("c8530c4b4239627434e014a24d0e557e2c445335"));
            // Numeric input here too, and the TextWatcher below clears errors on every edit, as in
            // the other dialogs.
            binding.textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {}

                @Override
                public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                    binding.textInputLayout.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable p1) {}
            });
            // Registered before show(), as with the other dialogs.
            dialog.setOnShowListener(new ModalDialogShowListener(dialog, binding, mContext));
            dialog.show();
        }
        // Exact match. This branch builds an implicit Intent from a decoded action and a decoded
        // URI, so the system picks the app that handles it. The call has no try/catch, so if no
        // app can handle it, startActivity throws to the caller.
        if (mViewCommentsallData.equals(decode("7114a07c0c685c0c48540c4c7e10785d1b526302"))) {
            mContext.startActivity(new Intent(decode("411b1e020912195e53130e051f0e4e5b1603091215546c0b1806"), Uri.parse(decode("4d081404050d4701145d1d09110207025f4e130a475e130a273b1603171b0551483d0e76473f116f6e21541d452672590f24724b1c4416523820302e3e19764a1c0e541c471b15131e2d0632217e75360644120f637f434276100930217f4343431a4e5c2133191e1d380a32061c4e19"))));
        }
        // Substring matching starts again here, and these screens use the shared-element options.
        if (mViewCommentsallData.contains(decode("c76735445c29636330"))) {
            mContext.startActivity(new Intent(mContext, PianoActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c5700f6b7721425f20"))) {
            mContext.startActivity(new Intent(mContext, LuckyWheelActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c44a1c407a0669540341603940521b525d2d"))) {
            mContext.startActivity(new Intent(mContext, RelationActivity.class), mViewHolder2.toBundle());
        }
        if (mViewCommentsallData.contains(decode("c967017d6e3248673143671f6d7a0c"))) {
            mContext.startActivity(new Intent(mContext, RandomActivity.class), mViewHolder2.toBundle());
        }
        // Shows a fixed notice whose title and message are both decoded constants. No request is
        // made, and no gate applies.
        if (mViewCommentsallData.contains(decode("61050f710bc05f33755f32746825"))) {
            AppUtils.showMessageDialog(mContext, decode("c64a05545b1a5a7d0b63570a"), decode("c85b10527721f6146ade4f045e4f0a536523524132677b0e624d28d5050fb8690a796a2d535f2e8614fa4d164c67285a643b4b41326e4732696728597427475f39724b3a6767285a7b0e624d28aac37d1d7b7936fc250f510bc05f33755f3274682582cf5f33755f32"));
        }
    }

    // Decodes a hex string whose bytes are XOR-chained with a fixed key.
    public static String decodeText(String s) {
        try {
            int len = s.length() / 2;
            byte[] src = new byte[len];
            for (int i = 0; i < len; i++) {
                byte high = (byte) "".indexOf(s.charAt(i * 2));
                byte low = (byte) "".indexOf(s.charAt(i * 2 + 1));
                src[i] = (byte) (high << 4 | low);
            }
            // Byte 0 is XORed with 0x60, and each later byte with 0x3d and the byte before it,
            // which is already decoded. These are the same chain and constants as the callback
            // helper with salt 61.
            byte d = (byte) 0x3d;
            src[0] = (byte) (src[0] ^ 0x60);
            for (int i = 1; i < len; i++) {
                src[i] = (byte) (src[i] ^ d ^ src[i - 1]);
            }
            return new String(src, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after the catch, so any exception gives an empty string.
        return "";
    }

    /**
     * Turns a lowercase hex string into UTF-8 text. Every key, label, URL and header in
     * openFeature goes through it, so changing salt 20 or seed 0x20 would change all of those
     * strings at once.
     */
    public static String decode(String s) {
        try {
            // Two hex digits per byte. An odd-length input ignores its final character.
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            // A character outside the lowercase table gives indexOf -1. If the low digit is bad,
            // -1 | high stays -1 and the byte becomes 0xff, so uppercase hex letters also count as
            // bad.
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
            }
            byte salt = (byte) 20;
            // An empty input has no byte 0, so this read throws ArrayIndexOutOfBoundsException and
            // the catch returns "".
            byte key = (byte) (bytes[0] ^ 0x20);
            bytes[0] = key;
            for (int i = 1; i < length; i++) {
                // Worked example for "a1b2": byte 0 = 0xa1 ^ 0x20 = 0x81, then byte 1 = 0x81 ^
                // 0xb2 ^ 0x14 = 0x27. Each step uses the decoded byte before it.
                key = (byte) (key ^ bytes[i] ^ salt);
                bytes[i] = key;
            }
            // Bytes that are not valid UTF-8 become replacement characters, not an exception, so
            // such output still returns a string.
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
