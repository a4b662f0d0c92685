/*
 * Dispatches on an int type across three interfaces: result callbacks, list item clicks and
 * pull-to-refresh. target and extra carry the objects the chosen branch casts to, so each instance
 * must be built with a type matching the interface it is registered for. invoke reports a
 * ResultData to onResult for type 0 and treats every other type as an error carrying ErrorData.
 * Item clicks start a music lookup request, open a list screen or show an action dialog; refreshes
 * reload one of three fragments.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import app.common.ResponseCallback;
import app.callback2.ErrorData;
import app.callback2.ResultData;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ralverel.ph.activity.FirstActivity;
import com.ralverel.ph.activity.MusicSearchActivity;
import com.ralverel.ph.activity.HomeMusicSearchCallback;
import com.ralverel.ph.activity.MusicSearchCallback;
import com.ralverel.ph.activity.RalverelActivity;
import com.ralverel.ph.activity.RalverelActivity$1;
import com.ralverel.ph.activity.RalverelListActivity;
import com.ralverel.ph.adapter.HomeMusicSearchAdapter;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.FragmentAvatarBinding;
import com.ralverel.ph.databinding.FragmentMovieBinding;
import com.ralverel.ph.databinding.FragmentPanBinding;
import com.ralverel.ph.databinding.FragmentSniffVideoBinding;
import com.ralverel.ph.fragment.AvatarFragment;
import com.ralverel.ph.fragment.MovieSearchFragment;
import com.ralverel.ph.fragment.PanThreeFragment;
import com.ralverel.ph.fragment.SniffVideoFragment;

import java.util.ArrayList;
import java.util.HashMap;

import http.RequestBuilder;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.common.AppUtils;

public final class MultiTypeListener implements ResponseCallback.Callback, BaseAdapter.OnItemClickListener, OnRefreshListener {
    public final int type;
    public final Object target;
    public final Object extra;

    // Constructor
    public MultiTypeListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void invoke(Object callbackInstance) {
        // Any type other than 0 takes the error branch, so extra must then be an ErrorData or the
        // cast throws.
        switch (type) {
            case 0:
                TaskListener.Task task = (TaskListener.Task) this.target;
                ResultData resultData = (ResultData) this.extra;
                ((TaskListener) callbackInstance).onResult(task, resultData);
                break;
            default:
                TaskListener.Task taskError = (TaskListener.Task) this.target;
                ErrorData errorData = (ErrorData) this.extra;
                ((TaskListener) callbackInstance).onError(taskError, errorData);
                break;
        }
    }

    // Item click method
    @Override
    public final void onItemClick(View view, int position, Object value) {
        // Types 2 and 3 are handled here; every other value, including 0, 1, 4 and 5, is taken as
        // a SniffVideoFragment with its binding.
        switch (type) {
            case 2:
                HomeMusicSearchCallback adapter = (HomeMusicSearchCallback) target;
                HomeMusicSearchAdapter searchAdapter = (HomeMusicSearchAdapter) extra;
                HashMap map = (HashMap) value;
                adapter.getClass();
                // The clicked row is marked selected in the adapter before the loading dialog
                // appears and the request starts.
                searchAdapter.setSelection(position);
                MusicSearchActivity activity = adapter.searchActivity;
                AppUtils.showLoadingDialog(activity.context);
                RequestBuilder request = new RequestBuilder();
                // The URL is three parts joined: a fixed decrypted prefix, the part of an item
                // field that AppUtils.substringBetween extracts using a decrypted marker and an
                // empty string, and a fixed decrypted suffix.
                request.url = HomeMusicSearchCallback.decryptString("515844400e51440607015a465c05094905054f565b195e185e434d4f4d52181858454d4a434c4d4a4b4e4c5a5518165c425e4e6e691d") +
                        AppUtils.substringBetween(String.valueOf(map.get(HomeMusicSearchCallback.decryptString("745c425e4e555f49"))), HomeMusicSearchCallback.decryptString("745c425e4e58"), "") +
                        HomeMusicSearchCallback.decryptString("1f0a584440476463515145420a48531053507c691d414b161440441717585d48191058584410430b084143145a0b424640421818194e474217");
                // The response is handled by MusicSearchCallback, which is given the activity and
                // the clicked item.
                request.build().execute(new MusicSearchCallback(activity, map));
                break;
            case 3:
                RalverelActivity$1 ralverelAdapter = (RalverelActivity$1) target;
                ArrayList arrayList = (ArrayList) extra;
                HashMap intentMap = (HashMap) value;
                ralverelAdapter.getClass();
                Intent intent = new Intent();
                RalverelActivity activity2 = ralverelAdapter.this$0;
                intent.setClass(activity2.context, RalverelListActivity.class);
                // Both extras are read from the list in extra at the clicked position rather than
                // from the value map passed in.
                intent.putExtra(RalverelActivity$1.decryptString("22171410"), String.valueOf(((HashMap) arrayList.get(position)).get(RalverelActivity$1.decryptString("3805050011"))));
                // Takes a configured value from FirstActivity.config, removes a decrypted
                // substring from it and appends an item field; a missing entry becomes "null"
                // through String.valueOf or string concatenation.
                intent.putExtra(RalverelActivity$1.decryptString("391f06"), String.valueOf(FirstActivity.config.get(RalverelActivity$1.decryptString("ab59317275395664374a6c27"))).replace(RalverelActivity$1.decryptString("2601041958421414"), "") + ((HashMap) arrayList.get(position)).get(RalverelActivity$1.decryptString("2d1d180e0f0e18")));
                activity2.startActivity(intent);
                break;
            default:
                SniffVideoFragment fragment = (SniffVideoFragment) target;
                FragmentSniffVideoBinding binding = (FragmentSniffVideoBinding) extra;
                HashMap itemMap = (HashMap) value;
                SniffVideoFragment.callShowActionDialog(fragment, binding, view, itemMap, position);
                break;
        }
    }

    // Refresh method
    @Override
    public final void onRefresh(RefreshLayout layout) {
        // Type 4 also passes the refresh layout; type 5 reloads the movie fragment without it; any
        // other type loads the first page of PanThreeFragment with the layout.
        switch (type) {
            case 4:
                ((AvatarFragment) target).refreshData((FragmentAvatarBinding) extra, layout);
                break;
            case 5:
                ((MovieSearchFragment) target).refreshData((FragmentMovieBinding) extra);
                break;
            default:
                ((PanThreeFragment) target).loadFirstPage((FragmentPanBinding) extra, layout);
                break;
        }
    }
}
