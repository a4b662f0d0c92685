/*
 * Fetches paged search results over HTTP for the current keyword, cuts each response text into row
 * maps and shows them in a RecyclerView inside a pull-to-refresh layout. refresh stores the
 * keyword and triggers the layout's auto refresh, whose listener runs loadFirstPage; the load-more
 * listener runs loadNextPage. Both share page, listmap and the adapter: the first page replaces
 * the list contents and the adapter, while later pages append to listmap and notify the adapter
 * already attached. Tapping a row opens a dialog built from that row's map.
 */
package com.ralverel.ph.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.ph.activity.DialogShowDispatcher;
import com.ralverel.ph.adapter.PanTwoAdapter;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.base.BaseFragment;
import com.ralverel.ph.databinding.FragmentPanBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.common.AppUtils;
import app.common.ResponseCallback;
import http.RequestBuilder;
import com.google.gson.JsonParseException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PanThreeFragment extends BaseFragment<FragmentPanBinding> {

  /**
   * Set only by refresh, which must run before either loader so the URL carries the search term.
   */
  private String keyword;
  /**
   * The same list instance is handed to PanTwoAdapter, so rows appended by loadNextPage are seen
   * by the adapter already attached.
   */
  private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
  /**
   * One-based page number: reset by loadFirstPage, raised before each next-page request and
   * lowered again if that request fails.
   */
  private int page = 1;

  public void loadFirstPage(FragmentPanBinding _binding, RefreshLayout _ref) {
    page = 1;
    RequestBuilder request = new RequestBuilder();
    // The URL joins fixed pieces around the page number and the URI-encoded keyword.
    request.url = stringDecrypt("", 33) +page+ stringDecrypt("", 33) +Uri.encode(keyword)+ stringDecrypt("", 33);
    request.addHeader(stringDecrypt("", 33), WebSettings.getDefaultUserAgent(context));
    request.execute().enqueue(new PanThreeFragment$2(PanThreeFragment.this) {
      @Override
      public void onSuccess(Object _result) {
        String _text = (String) _result;
        // The refresh indicator is stopped before parsing, so it stops even when parsing throws.
        _binding.getRoot().finishRefresh(true);
        try {
          // Cleared first; if an exception interrupts the loop, the list stays partly filled and
          // the previous adapter, which shares this list, is not notified.
          listmap.clear();
          // The response is narrowed to the text between two markers, then to the text after a
          // third; each piece of the split becomes one row.
          String _read = AppUtils.substringBetween(AppUtils.substringBetween(_text, decrypt(""), decrypt("")), decrypt(""), "");
          String[] _read_array = _read.split(decrypt(""));
          if ((_read_array.length != 0)) {
            for (String _iV2 : _read_array) {
              HashMap<String, Object> _map = new HashMap<>();
              // Each row gets four entries cut from its piece; the first one joins a fixed prefix
              // to the extracted text.
              _map.put(decrypt(""), (decrypt("") + AppUtils.substringBetween(_iV2, decrypt(""), decrypt(""))));
              _map.put(decrypt(""), AppUtils.substringBetween(_iV2, decrypt(""), decrypt("")).replace(decrypt(""), decrypt("")));
              _map.put(decrypt(""), AppUtils.substringBetween(_iV2, decrypt(""), decrypt("")));
              _map.put(decrypt(""), AppUtils.substringBetween(_iV2, decrypt(""), decrypt("")));
              listmap.add(_map);
            }
            TransitionManager.beginDelayedTransition(_binding.rv, new AutoTransition());
            BaseAdapter adapter = new PanTwoAdapter(listmap);
            // Reads listmap at the tapped position, so it reflects any rows appended later.
            adapter.setOnItemClickListener((v, position) -> {
              HashMap<String, Object> item = listmap.get(position);
              AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                  .setNeutralButton(PanThreeFragment$2.decryptString(""), null)
                  .setPositiveButton(PanThreeFragment$2.decryptString(""), null)
                  .create();
              dialog.setTitle(String.valueOf(item.get(PanThreeFragment$2.decryptString(""))));
              dialog.setMessage(String.valueOf(item.get(PanThreeFragment$2.decryptString(""))));
              // The buttons are created with null listeners; the row and dialog are passed to
              // DialogShowDispatcher when the dialog is shown.
              dialog.setOnShowListener(new DialogShowDispatcher(2, dialog, this, item));
              dialog.show();
            });
            _binding.rv.setAdapter(adapter);
          }
        }
        catch (JsonParseException | NullPointerException _e) {
          _e.printStackTrace();
        }
      }

      // Decodes a string constant used by this callback.
      public String decrypt(String x) {
        // Turns each pair of characters into one byte, XORs the first byte with a seed, then sets
        // each following byte to the previous decoded byte XOR the raw byte XOR the key; any
        // exception is printed and yields an empty string.
        try { int l = x.length()/2;char[] c = x.toCharArray();byte[] b = new byte[l];for (int i=0; i<l; i++) {b[i]=(byte)("".indexOf(c[i*2])<<4|"".indexOf(c[i*2+1]));}byte key=(byte)59;byte last=(byte)(b[0]^0x7a);b[0]=last;for(int j=1; j<l; j++) {last=(byte)(last^b[j]^key);b[j]=last;}return new String(b,""); }
        catch (Exception _ex) { _ex.printStackTrace(); return ""; }
      }

      @Override
      public void onFailure(Exception _err) {
        _binding.getRoot().finishRefresh(false);
      }
    });
  }

  private void loadNextPage(FragmentPanBinding _binding, RefreshLayout _ref) {
    // Raised before the request so the URL asks for the next page.
    page++;
    RequestBuilder request = new RequestBuilder();
    request.url = stringDecrypt("", 33) +page+ stringDecrypt("", 33) +Uri.encode(keyword)+ stringDecrypt("", 33);
    request.addHeader(stringDecrypt("", 33), WebSettings.getDefaultUserAgent(context));
    request.execute().enqueue(new ResponseCallback(2) {
      @Override
      public void onSuccess(Object _result) {
        String _text = (String) _result;
        _binding.getRoot().finishLoadMore(true);
        try {
          // Holds only this page's rows before they are appended to listmap.
          morelistmap.clear();
          String _read = AppUtils.substringBetween(AppUtils.substringBetween(_text, decrypt(""), decrypt("")), decrypt(""), "");
          String[] _read_array = _read.split(decrypt(""));
          if ((_read_array.length != 0)) {
            for (String _iV3 : _read_array) {
              HashMap<String, Object> _map_ = new HashMap<>();
              _map_.put(decrypt(""), (decrypt("") + AppUtils.substringBetween(_iV3, decrypt(""), decrypt(""))));
              _map_.put(decrypt(""), AppUtils.substringBetween(_iV3, decrypt(""), decrypt("")).replace(decrypt(""), decrypt("")));
              _map_.put(decrypt(""), AppUtils.substringBetween(_iV3, decrypt(""), decrypt("")));
              _map_.put(decrypt(""), AppUtils.substringBetween(_iV3, decrypt(""), decrypt("")));
              morelistmap.add(_map_);
            }
            listmap.addAll(morelistmap);
            // Example: with 20 rows already shown and 10 new ones, listmap grows to 30 and the
            // insert is reported at start 30 - 10 = 20 with count 10.
            Objects.requireNonNull(_binding.rv.getAdapter()).notifyItemRangeInserted((listmap.size() - morelistmap.size()), morelistmap.size());
          }
        }
        catch (JsonParseException | NullPointerException _e) {
          _e.printStackTrace();
        }
      }

      // Decodes a string constant used by this callback.
      public String decrypt(String x) {
        try { int l = x.length()/2;char[] c = x.toCharArray();byte[] b = new byte[l];for (int i=0; i<l; i++) {b[i]=(byte)("".indexOf(c[i*2])<<4|"".indexOf(c[i*2+1]));}byte key=(byte)106;byte last=(byte)(b[0]^0x50);b[0]=last;for(int j=1; j<l; j++) {last=(byte)(last^b[j]^key);b[j]=last;}return new String(b,""); }
        catch (Exception _ex) { _ex.printStackTrace(); return ""; }
      }

      @Override
      public void onFailure(Exception _err) {
        _binding.getRoot().finishLoadMore(false);
        // Undoes the increment so the next load-more asks for the same page again.
        page--;
      }
    });
  }

  // Decodes a string constant; k selects the key.
  public static String stringDecrypt(String x, int k) {
    // Same scheme as the callback decoders, but the key comes from k: for k = 33 it is 33 ^ 0x27 =
    // 6. Odd-length input drops its last character through the integer division.
    try { int l = x.length()/2;char[] c = x.toCharArray();byte[] b = new byte[l];for (int i=0; i<l; i++) {b[i]=(byte)("".indexOf(c[i*2])<<4|"".indexOf(c[i*2+1]));}byte key=(byte)(k^0x27);byte last=(byte)(b[0]^0x6d);b[0]=last;for(int j=1; j<l; j++) {last=(byte)(last^b[j]^key);b[j]=last;}return new String(b,""); }
    catch (Exception _ex) { _ex.printStackTrace(); return ""; }
  }

  private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();

  @Override
  public void onInitView(Bundle _savedInstanceState, FragmentPanBinding _binding, FragmentActivity _activity) {
    // A large view cache keeps built rows instead of rebinding them while scrolling.
    _binding.rv.setItemViewCacheSize(9999);
    AppUtils.expandTouchArea(_binding.rv, 10);
    _binding.srl.setOnRefreshListener(_layout -> loadFirstPage(_binding, _layout));
    _binding.srl.setOnLoadMoreListener(_layout -> loadNextPage(_binding, _layout));
  }

  @Override
  public void lazyLoad() {

  }

  /**
   * autoRefresh fires the refresh listener set in onInitView, which reloads from page 1 with this
   * keyword.
   */
  public void refresh(String keyword) {
    this.keyword = keyword;
    binding.srl.autoRefresh();
  }
}
