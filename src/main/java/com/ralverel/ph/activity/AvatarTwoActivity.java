/*
 * Shows a two-column grid of entries fetched page by page over HTTP, with pull-to-refresh and
 * load-more on a SmartRefreshLayout. initActivity styles the bars, sends the first request and
 * registers the refresh listeners. loadFirstPage resets the offset ye to 0 and rebuilds the
 * adapter, while loadMore advances ye by 30 and appends rows to listmap. Each success parses the
 * JSON body with Gson into a map, descends into one nested object, and turns a nested array into a
 * list of maps. Tapping a cell opens ProfileActivity with a value from that row plus an extra
 * copied from the launching intent.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralverel.ph.adapter.AvatarTwoAdapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ActivityAvatarTwoBinding;

import app.common.AppUtils;
import app.common.ResponseCallback;
import http.RequestBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class AvatarTwoActivity extends BaseActivity<ActivityAvatarTwoBinding> {
	/**
	 * Holds the outer response object first, then the nested object taken from it, and is
	 * overwritten on every successful response.
	 */
	private HashMap<String, Object> map = new HashMap<>();

	/**
	 * Every row shown so far: it is replaced on the first load and on refresh, and extended on
	 * load-more.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * Only the most recent page from loadMore, kept so that the inserted range can be computed
	 * from its size.
	 */
	private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
	/**
	 * Offset sent in the request URL: 0 for the first page, then growing in steps of 30.
	 */
	private int ye = 0;
	/**
	 * Computed once when the activity is constructed and appended as the last URL segment of every
	 * request.
	 */
	private  String sort=stringDecrypt("", 24);

	@Override
	public void initActivity(Bundle savedInstanceState) {

		ImmersionBar immersionBar = ImmersionBar.with(AvatarTwoActivity.this);
		immersionBar.transparentBar();
		immersionBar.titleBar(binding.toolbar);
		// 33 is UI_MODE_TYPE_NORMAL combined with UI_MODE_NIGHT_YES, so dark bar icons are used in
		// every configuration except that exact night one.
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		setSupportActionBar(binding.toolbar);

		binding.ctl.setTitle(getIntent().getStringExtra(stringDecrypt("", 24)));
		binding.toolbar.setNavigationOnClickListener(view -> onBackClick(view));

		AppUtils.expandTouchArea(binding.rv, 10);

		// The request is sent only when hasActiveInterface returns false; otherwise the grid stays
		// empty until a refresh, which is gated the same way.
		if (!AppUtils.hasActiveInterface()) {
			RequestBuilder requestBuilder = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(context);
			requestBuilder.url = stringDecrypt("", 24) + getIntent().getStringExtra(stringDecrypt("", 24)) + stringDecrypt("", 24) + ye + stringDecrypt("", 24) + sort;
			requestBuilder.addHeader(stringDecrypt("", 24), stringDecrypt("", 24));
			requestBuilder.addHeader(stringDecrypt("", 24), stringDecrypt("", 24));
			requestBuilder.get().enqueue(new ResponseCallback(2) {
				@SuppressLint("SimpleDateFormat")
				@Override
				public void onSuccess(Object response) {
					String content = (String) response;
					// The dialog is dismissed before parsing, so it closes even when the body
					// cannot be parsed.
					AppUtils.dialog.dismiss();

					try {
						// Each Gson toJson/fromJson round trip turns a nested value into a typed
						// map or list. If a key is missing, toJson(null) yields "null", which
						// parses back to null, and the following line throws a
						// NullPointerException that the catch below absorbs.
						map = (HashMap<String, Object>) new Gson().fromJson(content, new MapTypeToken().type);
						map = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(map.get(decryptString(""))), new MapTypeToken().type);
						listmap = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(map.get(decryptString(""))), new ArrayListMapTypeToken().type);

						// Caches a view for every row, so scrolling back never has to rebind a
						// cell.
						binding.rv.setItemViewCacheSize(listmap.size());
						TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
						AvatarTwoAdapter rvAdapter = new AvatarTwoAdapter(listmap);
						rvAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
							@Override
							public void onItemClick(BaseAdapter adapter, View v, int position) {
								Intent intent = new Intent(context, ProfileActivity.class);

								// The row is looked up in the listmap field at click time, so it
								// reflects whatever list that field holds then.
								intent.putExtra(stringDecrypt("", 24), listmap.get(position).get(stringDecrypt("", 24)).toString());
								intent.putExtra(stringDecrypt("", 24), "");
								intent.putExtra(stringDecrypt("", 24), "0");
								intent.putExtra(stringDecrypt("", 24), getIntent().getStringExtra(stringDecrypt("", 24)));
								AppUtils.openActivity(context, intent, false);
							}
						});
						binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
						binding.rv.setAdapter(rvAdapter);


					} catch (JsonParseException | NullPointerException e) {
						// On a parse failure no adapter is set, but the refresh listeners below
						// are still registered, so a pull can retry.
						e.printStackTrace();
					}
				}

				// Hex-decodes the input and undoes the chained XOR.
				public static String decryptString(String str) {
					try {
						int length = str.length() / 2;
						char[] chars = str.toCharArray();
						byte[] bytes = new byte[length];

						// Each pair of characters becomes one byte, high nibble first; length
						// rounds down, so a trailing odd character is ignored, for example 7
						// characters give 3 bytes.
						for (int i = 0; i < length; i++) {
							bytes[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
						}

						byte key = (byte) 30;

						// Only the first byte uses this fixed mask; each later byte is chained
						// from the decoded byte before it.
						byte prevByte = (byte) (bytes[0] ^ 94);
						bytes[0] = prevByte;

						for (int i = 1; i < length; i++) {
							// Each decoded byte is the previous decoded byte XOR the raw byte XOR
							// key, so decoding must run strictly left to right.
							prevByte = (byte) (prevByte ^ bytes[i] ^ key);
							bytes[i] = prevByte;
						}

						return new String(bytes, "");

					} catch (Exception e) {
						// Any failure, including a bad charset name or an empty array, makes the
						// method fall through and return an empty string.
						e.printStackTrace();
					}
					return "";
				}

				@Override
				public void onFailure(Exception e) {
					// A failed first load only closes the dialog; it makes no retry and sets no
					// adapter.
					AppUtils.dialog.dismiss();
				}
			});
		}
		// Registered whether or not the initial request was sent.
		binding.srl.setOnRefreshListener(refreshLayout -> loadFirstPage(refreshLayout));
		binding.srl.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
	}

	private void onBackClick(View _view) {
		onBackPressed();
	}

	// Hex-decodes the input and undoes the chained XOR keyed by the second argument.
	public static String stringDecrypt(String str, int key) {

		try {
			int length = str.length() / 2;
			char[] chars = str.toCharArray();
			byte[] bytes = new byte[length];

			for (int i = 0; i < length; i++) {
				bytes[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
			}

			// Every call in this class passes 24, so the chained mask becomes 24 ^ 123 = 99.
			key = key ^ 123;

			// The first byte is masked with 45 regardless of the key argument.
			byte prevByte = (byte) (bytes[0] ^ 45);
			bytes[0] = prevByte;

			for (int i = 1; i < length; i++) {
				prevByte = (byte) (prevByte ^ bytes[i] ^ key);
				bytes[i] = prevByte;
			}

			return new String(bytes, "");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Static wrappers let other code trigger this instance's private handlers.
	 */
	public static void refreshData(AvatarTwoActivity activity, SmartRefreshLayout refreshLayout) {
		activity.loadFirstPage(refreshLayout);
	}

	public static void onNavigationClick(AvatarTwoActivity activity, View view) {
		activity.onBackClick(view);
	}

	public static void loadMoreData(AvatarTwoActivity activity, RefreshLayout refreshLayout) {
		activity.loadMore(refreshLayout);
	}

	/**
	 * @Title: setMap
	 * @Desc : Setter
	 */
	public static void setMap(AvatarTwoActivity activity, HashMap map) {
		// Replaces the reference only; the adapter is not notified of the change.
		activity.map = map;
	}

	public static void setListmap(AvatarTwoActivity activity, ArrayList listmap) {
		activity.listmap = listmap;
	}

	/**
	 * @Title: getMap
	 * @Desc : Getter
	 */
	public static HashMap getMap(AvatarTwoActivity activity) {
		return activity.map;
	}

	public static ArrayList getListmap(AvatarTwoActivity activity) {
		return activity.listmap;
	}

	public static void setListmap1(AvatarTwoActivity activity, ArrayList listmap1) {
		activity.listmap1 = listmap1;
	}

	public static ArrayList getListmap1(AvatarTwoActivity activity) {
		return activity.listmap1;
	}

	private void loadFirstPage(RefreshLayout pullToRefreshView) {
		if (!AppUtils.hasActiveInterface()) {
			// A refresh always restarts paging from offset 0.
			ye = 0;
			// Uses a plain builder instead of the factory used on first load, and reports
			// completion through finishRefresh rather than the dialog.
			RequestBuilder requestBuilder = new RequestBuilder();
			requestBuilder.url = stringDecrypt("", 24) + getIntent().getStringExtra(stringDecrypt("", 24)) + stringDecrypt("", 24) + ye + stringDecrypt("", 24) + sort;
			requestBuilder.addHeader(stringDecrypt("", 24), stringDecrypt("", 24));
			requestBuilder.addHeader(stringDecrypt("", 24), stringDecrypt("", 24));
			requestBuilder.get().enqueue(new ResponseCallback(2) {
				@SuppressLint("SimpleDateFormat")
				@Override
				public void onSuccess(Object response) {
					String content = (String) response;
					// The refresh indicator is stopped before parsing, so it ends even if parsing
					// fails.
					binding.srl.finishRefresh(true);

					try {
						map = (HashMap<String, Object>) new Gson().fromJson(content, new MapTypeToken().type);
						map = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(map.get(decryptString(""))), new MapTypeToken().type);
						listmap = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(map.get(decryptString(""))), new ArrayListMapTypeToken().type);
						binding.rv.setItemViewCacheSize(listmap.size());
						TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
						// A new adapter on each refresh discards the rows that load-more appended
						// before.
						AvatarTwoAdapter rvAdapter = new AvatarTwoAdapter(listmap);
						rvAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
							@Override
							public void onItemClick(BaseAdapter adapter, View v, int position) {
								Intent intent = new Intent(context, ProfileActivity.class);

								intent.putExtra(stringDecrypt("", 24), listmap.get(position).get(stringDecrypt("", 24)).toString());
								intent.putExtra(stringDecrypt("", 24), "");
								intent.putExtra(stringDecrypt("", 24), "0");
								intent.putExtra(stringDecrypt("", 24), getIntent().getStringExtra(stringDecrypt("", 24)));
								AppUtils.openActivity(context, intent, false);
							}
						});
						binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
						binding.rv.setAdapter(rvAdapter);


					} catch (JsonParseException | NullPointerException e) {
						e.printStackTrace();
					}
				}

				// Hex-decodes the input and undoes the chained XOR.
				public static String decryptString(String str) {
					try {
						int length = str.length() / 2;
						char[] chars = str.toCharArray();
						byte[] bytes = new byte[length];

						for (int i = 0; i < length; i++) {
							bytes[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
						}

						// Each nested decoder uses its own first-byte mask and key, so none of
						// them can decode another one's input.
						byte key = (byte) 3;

						byte prevByte = (byte) (bytes[0] ^ 100);
						bytes[0] = prevByte;

						for (int i = 1; i < length; i++) {
							prevByte = (byte) (prevByte ^ bytes[i] ^ key);
							bytes[i] = prevByte;
						}

						return new String(bytes, "");

					} catch (Exception e) {
						e.printStackTrace();
					}
					return "";
				}

				@Override
				public void onFailure(Exception e) {
					// On failure ye stays at 0, so the next load-more asks for offset 30.
					binding.srl.finishRefresh(false);
				}
			});
		}
	}

	private void loadMore(RefreshLayout pullToRefreshView) {
		if (!AppUtils.hasActiveInterface()) {
			// The offset advances before the URL is built, for example from 0 to 30 for the second
			// page.
			ye = ye + 30;
			RequestBuilder requestBuilder = new RequestBuilder();
			requestBuilder.url = stringDecrypt("", 24) + getIntent().getStringExtra(stringDecrypt("", 24)) + stringDecrypt("", 24) + ye + stringDecrypt("", 24) + sort;
			requestBuilder.addHeader(stringDecrypt("", 24), stringDecrypt("", 24));
			requestBuilder.addHeader(stringDecrypt("", 24), stringDecrypt("", 24));
			requestBuilder.get().enqueue(new ResponseCallback(2) {

				@Override
				public void onSuccess(Object response) {
					String content = (String) response;
					// Finishing the load-more before parsing stops the footer even when the body
					// is malformed.
					binding.srl.finishLoadMore(true);

					try {
						map = (HashMap<String, Object>) new Gson().fromJson(content, new MapTypeToken().type);
						map = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(map.get(decryptString(""))), new MapTypeToken().type);
						listmap1 = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(map.get(decryptString(""))), new ArrayListMapTypeToken().type);
						// Appending in place keeps earlier rows and their positions valid for the
						// existing adapter.
						listmap.addAll(listmap1);
						binding.rv.setItemViewCacheSize(listmap.size());
						RecyclerView.Adapter<?> adapter = binding.rv.getAdapter();
						// The start of the inserted range is the old size: with 30 rows plus a
						// page of 30, the size is 60, so the range starts at 30 and covers 30
						// items.
						Objects.requireNonNull(adapter).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());

					} catch (JsonParseException | NullPointerException e) {
						e.printStackTrace();
					}
				}

				// Hex-decodes the input and undoes the chained XOR.
				public static String decryptString(String str) {
					try {
						int length = str.length() / 2;
						char[] chars = str.toCharArray();
						byte[] bytes = new byte[length];

						for (int i = 0; i < length; i++) {
							bytes[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
						}

						byte key = (byte) 83;

						byte prevByte = (byte) (bytes[0] ^ 12);
						bytes[0] = prevByte;

						for (int i = 1; i < length; i++) {
							prevByte = (byte) (prevByte ^ bytes[i] ^ key);
							bytes[i] = prevByte;
						}

						return new String(bytes, "");

					} catch (Exception e) {
						e.printStackTrace();
					}
					return "";
				}

				@Override
				public void onFailure(Exception e) {
					binding.srl.finishLoadMore(false);
					// Rolls the offset back so the next attempt asks for the same page, for
					// example 30 falls back to 0 after a failed second page.
					ye = ye - 30;
				}
			});
		}
	}
}
