/*
 * One object stands in for many unrelated callback interfaces: an image-pick result, list item
 * clicks, a player listener event, a sample-position converter, an interpolator, an accessibility
 * command, a load-more listener and a window-insets listener. Each instance holds a kind and a
 * target, both fixed when it is built. Whatever method the framework calls casts target to the
 * class its branch needs and forwards the call, so the kind and target given to the constructor
 * must match the interface the instance is registered as. Methods without a kind switch ignore
 * kind and depend only on the target's class.
 */
package androidx.constraintlayout.core.state;

import android.content.Intent;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.ralverel.ph.activity.AppManagerActivity;
import com.ralverel.ph.activity.AppSearchActivity;
import com.ralverel.ph.activity.AvatarTwoActivity;
import com.ralverel.ph.activity.PictureBingActivity$1;
import com.ralverel.ph.activity.PictureHideActivity;
import com.ralverel.ph.activity.SearchPictureActivity;
import com.ralverel.ph.activity.ShortVideoActivity;
import com.ralverel.ph.activity.PasswordDialogListener;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.fragment.HlxSqAppFragment$2;
import com.ralverel.ph.fragment.HotSearchFragment$1;
import com.ralverel.ph.fragment.PanTwoFragment$2;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.callback2.PlaybackInfo;
import app.common.LinkHighlighter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import app.service.Source;
import model.AppInfo;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Util;

public final class ItemClickDispatcher implements Interpolator, ListenerSet.Event, Source.Tracker, AccessibilityViewCommand, BaseAdapter.OnItemClickListener, ViewUtils.OnApplyWindowInsetsListener, OnLoadMoreListener, ActivityResultCallback {
    // selects which of the merged callbacks this instance acts as
    public final int kind;
    // the object the callback forwards to
    public final Object target;

    /**
     * Kind 10 hands the result to the hide-picture screen; any other kind sends it to the
     * search-picture screen. In both cases obj is cast to Uri, so this must be registered for a
     * launcher whose result is a Uri.
     */
    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 10:
                PictureHideActivity.handlePickedImage((PictureHideActivity) this.target, (Uri) obj);
                return;
            default:
                SearchPictureActivity.handlePickedImage((SearchPictureActivity) this.target, (Uri) obj);
                return;
        }
    }

    /**
     * Kinds 6, 9, 13 and 14 have their own branches. Every other kind falls to the default, which
     * expects a PanTwoFragment$2 target and a HashMap item.
     */
    @Override // com.ralverel.ph.base.BaseAdapter.OnItemClickListener
    public final void onItemClick(View view, int i, Object obj) {
        switch (this.kind) {
            case 6:
                // Hands the clicked view, its AppInfo and its position to the app manager screen.
                AppManagerActivity.startAppActions((AppManagerActivity) this.target, view, (AppInfo) obj, i);
                return;
            case 9:
                PictureBingActivity$1 pictureBingActivity$1 = (PictureBingActivity$1) this.target;
                HashMap map = (HashMap) obj;
                // All three buttons are added with a null listener, so on their own they only
                // close the dialog. The show listener set below gets the dialog, the item map and
                // mode 0.
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(pictureBingActivity$1.outer.context);
                materialAlertDialogBuilder.setNeutralButton(PictureBingActivity$1.decodeText("e10068292c7f"), null);
                materialAlertDialogBuilder.setNegativeButton(PictureBingActivity$1.decodeText("e01d72221441"), null);
                materialAlertDialogBuilder.setPositiveButton(PictureBingActivity$1.decodeText("e22e5b37187d"), null);
                AlertDialog create = materialAlertDialogBuilder.create();
                create.setTitle(PictureBingActivity$1.decodeText("e2345f2818603b316e1d1872"));
                // String.valueOf turns a missing key into the text "null" instead of throwing.
                create.setMessage(String.valueOf(map.get(PictureBingActivity$1.decodeText("71465f"))));
                // The listener is attached before show() so that it runs once the dialog is on
                // screen and its buttons exist.
                create.setOnShowListener(new PasswordDialogListener(pictureBingActivity$1, create, map, 0));
                create.show();
                return;
            case 13:
                HlxSqAppFragment$2 hlxSqAppFragment$2 = (HlxSqAppFragment$2) this.target;
                HashMap map2 = (HashMap) obj;
                // This dialog has no buttons. Its title is one map value, shown as "null" if the
                // key is missing.
                AlertDialog create2 = new MaterialAlertDialogBuilder(hlxSqAppFragment$2.outer.context).create();
                create2.setTitle(String.valueOf(map2.get(HlxSqAppFragment$2.decodeText("461a1a1f0e"))));
                // The replace calls run in order, so each one sees the output of the one before
                // it. Only then is the text parsed as HTML.
                CharSequence fromHtml = HtmlCompat.fromHtml(String.valueOf(map2.get(HlxSqAppFragment$2.decodeText("560616120f02"))).replace(HlxSqAppFragment$2.decodeText("38"), HlxSqAppFragment$2.decodeText("0e59175a16")).replace(HlxSqAppFragment$2.decodeText("0e52030b01055c"), HlxSqAppFragment$2.decodeText("0e1a0b07")).replace(HlxSqAppFragment$2.decodeText("0e1441030b01055c"), HlxSqAppFragment$2.decodeText("1f0714")), 63);
                create2.setMessage(fromHtml);
                // The dialog is shown first so that its content views, including the message view,
                // exist when the reflection below looks them up.
                create2.show();
                try {
                    // reach the dialog's message view through reflection to make its links clickable
                    Field declaredField = AlertDialog.class.getDeclaredField(HlxSqAppFragment$2.decodeText("5f2b2a0e1001"));
                    declaredField.setAccessible(true);
                    // The catch clauses cover only a missing field or denied access. A null from
                    // either lookup makes requireNonNull throw, and that exception leaves this
                    // method.
                    Object obj2 = declaredField.get(create2);
                    Objects.requireNonNull(obj2);
                    Field declaredField2 = obj2.getClass().getDeclaredField(HlxSqAppFragment$2.decodeText("5f272f110715010534380b15"));
                    declaredField2.setAccessible(true);
                    TextView textView = (TextView) declaredField2.get(obj2);
                    Objects.requireNonNull(textView);
                    // LinkMovementMethod makes the link spans in the parsed message respond to
                    // taps.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    FragmentActivity activity = hlxSqAppFragment$2.outer.context;
                    // create the shared highlighter on first use
                    if (LinkHighlighter.instance == null && LinkHighlighter.instance == null) {
                        LinkHighlighter.instance = new LinkHighlighter(activity);
                    }
                    LinkHighlighter.instance.linkify(textView);
                    return;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return;
                } catch (NoSuchFieldException e2) {
                    e2.printStackTrace();
                    return;
                }
            case 14:
                HotSearchFragment$1 hotSearchFragment$1 = (HotSearchFragment$1) this.target;
                HashMap map3 = (HashMap) obj;
                // getClass() is called only for its effect: it throws NullPointerException when
                // the target is null.
                hotSearchFragment$1.getClass();
                try {
                    // One map value is parsed into a Uri and sent as the data of an intent with a
                    // fixed action. Any exception is printed and swallowed, including the one
                    // raised when no app can handle the intent.
                    Uri parse = Uri.parse(String.valueOf(map3.get(HotSearchFragment$1.decodeText("41101d09"))));
                    Intent intent = new Intent();
                    intent.setAction(HotSearchFragment$1.decodeText("4805001c170c07404d0d101b01105045081d170c0b4a72150618"));
                    intent.setData(parse);
                    hotSearchFragment$1.outer.context.startActivity(intent);
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            default:
                // The default branch builds a two-button dialog with null listeners. Its show
                // listener gets mode 2 instead of the mode 0 used by kind 9.
                PanTwoFragment$2 panTwoFragment$2 = (PanTwoFragment$2) this.target;
                HashMap map4 = (HashMap) obj;
                MaterialAlertDialogBuilder materialAlertDialogBuilder2 = new MaterialAlertDialogBuilder(panTwoFragment$2.fragment.context);
                materialAlertDialogBuilder2.setNeutralButton(PanTwoFragment$2.decryptString("fb5038797c2f"), null);
                materialAlertDialogBuilder2.setPositiveButton(PanTwoFragment$2.decryptString("f87e0b67482d"), null);
                AlertDialog create3 = materialAlertDialogBuilder2.create();
                // The title is parsed as HTML. The message is a fixed text followed by one map
                // value, which shows as "null" when the key is missing.
                create3.setTitle(HtmlCompat.fromHtml(String.valueOf(map4.get(PanTwoFragment$2.decryptString("701e1d19"))), 63));
                create3.setMessage(PanTwoFragment$2.decryptString("760d11151258041149111148521d1f1214011d0a515c1d13") + map4.get(PanTwoFragment$2.decryptString("6b160f")));
                create3.setOnShowListener(new PasswordDialogListener(panTwoFragment$2, create3, map4, 2));
                create3.show();
                return;
        }
    }

    @Override // app.service.Source.Tracker
    public final long convert(long j) {
        // kind is not consulted here: the target must be the stream's metadata.
        FlacStreamMetadata track = (FlacStreamMetadata) this.target;
        // Converts microseconds to the stream's sample rate, then clamps the result to a valid
        // sample range. For example, a sample rate of 90000 and j of 2,000,000 gives 180000, capped
        // at totalSamples - 1. Large inputs can overflow the product before the division.
        return Util.constrainValue((track.sampleRate * j) / 1000000, 0L, track.totalSamples - 1);
    }

    /**
     * ListenerSet calls this once for each registered listener, passing that listener as obj. Kind
     * 1 passes on the error held by a PlaybackInfo target. Any other kind treats the target as the
     * cue List for onCues.
     */
    @Override // ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 1:
                PlaybackInfo playerError = (PlaybackInfo) obj2;
                Player.Listener listener = (Player.Listener) obj;
                listener.onPlayerErrorChanged(playerError.playbackError);
                return;
            default:
                ((Player.Listener) obj).onCues((List) obj2);
                return;
        }
    }

    /**
     * Nothing checks that kind and target agree. A wrong pairing shows up only as a
     * ClassCastException when the callback fires.
     */
    public ItemClickDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The target is a String handed to Transition.getInterpolator with type -1. The interpolator
     * is fetched again on every call, and kind is ignored.
     */
    @Override
    public final float getInterpolation(float f) {
        return Transition.getInterpolator(-1, (String) this.target).getInterpolation(f);
    }

    /**
     * Turns the command into a click accessibility action on the drag handle view and returns
     * whether the view handled it. The view and the arguments passed in are not used.
     */
    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return ((BottomSheetDragHandleView) this.target).performAccessibilityAction(androidx.core.view.accessibility.AccessibilityNodeInfoCompat.ACTION_CLICK, null);
    }

    /**
     * The refresh layout is passed on so the avatar screen receives the layout that asked for more
     * data.
     */
    @Override // OnLoadMoreListener
    public final void onLoadMore(RefreshLayout refreshContext) {
        AvatarTwoActivity.loadMoreData((AvatarTwoActivity) this.target, refreshContext);
    }

    /**
     * Kind 7 lets the search screen apply the insets; any other kind goes to the short video
     * screen's FAB handler. Whatever insets they return are returned from here.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding padding) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 7:
                return ((AppSearchActivity) obj).applyWindowInsets(view, windowInsetsCompat, padding);
            default:
                return ShortVideoActivity.applyFabInsets((ShortVideoActivity) obj, view, windowInsetsCompat, padding);
        }
    }
}
