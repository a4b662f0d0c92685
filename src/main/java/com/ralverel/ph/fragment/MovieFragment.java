/*
 * Shows a paged, pull-to-refresh list of items fetched over HTTP, with the request base and query
 * taken from the fragment arguments. Refreshing resets to page 1 and builds a new adapter from the
 * returned list, while loading more fetches the next page and appends it to that list. The `page`
 * counter and `listmap` are shared state between the two paths, so load-more only makes sense
 * after a refresh has installed an adapter. The three static helpers turn hex text into the
 * literal strings used for argument keys, URL separators, a header name and JSON field names.
 */
package com.ralverel.ph.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.ph.adapter.MovieOneAdapter;
import com.ralverel.ph.base.BaseFragment;
import com.ralverel.ph.databinding.FragmentMovieBinding;

import app.callback2.ActivityCallbackAdapter;
import app.common.ResponseCallback;
import http.RequestBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import types.TypeHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class MovieFragment extends BaseFragment<FragmentMovieBinding> {
	private String url;
	private String string;
	/**
	 * Rows shown by the adapter. Refresh replaces this reference, and load-more appends to
	 * whichever list refresh last handed to the adapter.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> morelistmap=new ArrayList<>();
	/**
	 * One-based page number, placed last in every request URL.
	 */
	private int page = 1;

	@Override
	public void onInitView(Bundle savedInstanceState, FragmentMovieBinding binding, FragmentActivity context) {
		binding.rv.setItemViewCacheSize(9999);
		if (getArguments() != null) {
			// Both values are read with keys produced by `stringDecrypt`, so a key mismatch leaves
			// the field null and it is concatenated as "null" into the URL.
			url = getArguments().getString(stringDecrypt("", 120));
			string = getArguments().getString(stringDecrypt("", 120));
		}
		binding.srl.setOnRefreshListener(refreshLayout -> refreshData(binding));
		binding.srl.setOnLoadMoreListener(refreshLayout -> loadMoreData(binding));
		// Starts the refresh listener and therefore `refreshData` once the view is ready.
		binding.srl.autoRefresh();
	}

	@Override
	public void lazyLoad() {
	}

	private void refreshData(FragmentMovieBinding binding) {
		// Resetting here makes the next load-more ask for page 2.
		page=1;
		RequestBuilder request = new RequestBuilder();
		request.url = url + stringDecrypt("", 120) + string + stringDecrypt("", 120) + page;
		request.build()
				.enqueue(new ResponseCallback(2) {
							 @Override
							 public void onSuccess(Object response) {
								 String result = (String) response;
								 // Finishing the refresh before parsing stops the indicator even
								 // when parsing then fails.
								 binding.getRoot().finishRefresh(true);
								 try {

									 HashMap<String, Object> json = new Gson().fromJson(result, new TypeHolder<HashMap<String, Object>>() {
									 }.getType());
									 // Pulls one named field from the top-level object and
									 // converts it, through a JSON tree, into a list of
									 // string-keyed maps.
									 listmap = new Gson().fromJson(new Gson().toJsonTree(json.get(refreshStringDecrypt(""))), new TypeHolder<ArrayList<HashMap<String, Object>>>() {
									 }.getType());
									 TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
									 var adapter = new MovieOneAdapter(listmap);
									 adapter.setOnItemClickListener(new ActivityCallbackAdapter(11,new MovieFragment$2(MovieFragment.this)));
									 binding.rv.setAdapter(adapter);
								 } catch (JsonParseException | NullPointerException e) {
									 e.printStackTrace();
								 }
							 }

							 @Override
							 public void onError(Exception e) {
								 binding.getRoot().finishRefresh(false);
							 }
						 }

				);
	}

	/**
	 * Public entry for changing the query: it stores the new segment, then lets the refresh
	 * listener reload from page 1.
	 */
	public void refresh(String string) {
		this.string = string;
		binding.srl.autoRefresh();
	}

	public void loadMoreData(FragmentMovieBinding binding) {
		// Advanced before the request is sent, and rolled back in `onError`.
		page++;
		RequestBuilder request = new RequestBuilder();
		request.url = url + stringDecrypt("", 120) + string + stringDecrypt("", 120) + page;
		request.addHeader(stringDecrypt("", 120), WebSettings.getDefaultUserAgent(context));
		request.build()
				.enqueue( new ResponseCallback(2){
							 @Override
							 public void onSuccess(Object response) {
								 String result = (String) response;
								 binding.getRoot().finishLoadMore(true);

								 try {
									 morelistmap.clear();
									 HashMap<String, Object> json = new Gson().fromJson(result, new TypeHolder<HashMap<String, Object>>() {
									 }.getType());
									 morelistmap = new Gson().fromJson(new Gson().toJsonTree(json.get(stringDecrypt2())), new TypeHolder<ArrayList<HashMap<String, Object>>>() {
									 }.getType());
									 // Example: with 20 rows shown and 10 returned, the list
									 // reaches 30 and the adapter is told 10 items were inserted
									 // from position 20.
									 listmap.addAll(morelistmap);
									 Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
								 } catch (JsonParseException |NullPointerException e) {
									 e.printStackTrace();
								 }
							 }

							 @Override
							 public void onError(Exception e) {
								 binding.getRoot().finishLoadMore(false);
								 // Undoing the increment makes the next load-more retry the same
								 // page.
								 page--;
							 }
						 }
				);
	}
public static String stringDecrypt2(){
	try {
		String hex = "";int key = 80;int i;
		// 将十六进制字符串转换成字节数组
		byte[] data = new byte[hex.length() / 2];
		final char[] hexCharArray = hex.toCharArray();
		for (i = 0; i< data.length; i++) {
			// Each pair of characters becomes one byte, with the first giving the high four bits.
			data[i] = (byte) ("".indexOf(hexCharArray[i * 2]) << 4 | "".indexOf(hexCharArray[i * 2 + 1]));
		}
		// The first byte is XORed with a fixed constant, and each later byte with the previous
		// decoded byte and `key`, so decoding must run in order.
		data[0] ^= 0x2;
		for ( i = 1; i < data.length; i++) {
			data[i] ^= data[i - 1]^key;
		}
		// Any exception falls through to return an empty string.
		return new String(data, "");

	} catch (Exception e) {
		e.printStackTrace();
	}
	return "";
}
	/**
	 * Same hex-and-chain scheme as `stringDecrypt2`, with its own first-byte constant and chain
	 * key of 93.
	 */
	public static String refreshStringDecrypt(String ciphertext) {
		try {
			byte[] data = new byte[ciphertext.length() / 2];
			char[] chars = ciphertext.toCharArray();
			for (int i = 0; i < data.length; i++) {
				data[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
			}
			data[0] ^= 0x6f;
			for (int i = 1; i < data.length; i++) {
				data[i] ^= data[i - 1] ^ 93;
			}
			return new String(data, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	/**
	 * The chain key is `key ^ 0x51`. With `key` 120 this gives 0x78 ^ 0x51 = 0x29.
	 */
	public static String stringDecrypt(String ciphertext, int key) {
		try {
			byte[] data = new byte[ciphertext.length() / 2];
			char[] chars = ciphertext.toCharArray();
			for (int i = 0; i < data.length; i++) {
				data[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
			}
			data[0] ^= 0x20;
			for (int i = 1; i < data.length; i++) {
				data[i] ^= data[i - 1] ^ (key ^ 0x51);
			}
			return new String(data, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
}
