/*
 * Shows a grid of wallpaper items fetched page by page from a server, using a value taken from the
 * launching intent, and opens a tapped item in a full-screen dialog. initActivity loads the first
 * page and then wires pull-to-refresh, load-more and two toggle groups; each toggle sets a field
 * and calls autoRefresh, which runs refreshData. refreshData resets the offset ye to 0 and
 * replaces listmap and the adapter, while loadMoreData moves ye on by 30 and appends to listmap,
 * so appending relies on an adapter set by an earlier load. The vertical flag chooses between a
 * three-column and a two-column adapter, and the two-column requests also add two headers. URL
 * parts, labels and JSON keys are built at run time by the XOR-chained hex decoders.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.ph.R;
import com.ralverel.ph.adapter.WallpaperThreeAdapter;
import com.ralverel.ph.adapter.WallpaperTwoAdapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ActivityWallpaperTwoBinding;

import app.common.AppUtils;
import app.common.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;

import http.RequestBuilder;

import call.RequestCall;

public class WallpaperTwoActivity extends BaseActivity<ActivityWallpaperTwoBinding> {
    /**
     * Scratch map reused by each response parse: it first holds the whole response, then the
     * nested object one key down.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Items currently shown. Refresh replaces it and load-more appends to it, and the click
     * listeners read this field when a tap happens, so they always see the current list.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Only the page most recently returned by load-more; its size gives the range reported to the
     * adapter.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Paging offset sent in the URL. It is reset to 0 on refresh, raised by 30 per load-more and
     * lowered by 30 again if that request fails.
     */
    private int ye = 0;
    /**
     * True selects the three-column WallpaperTwoAdapter; false selects the two-column
     * WallpaperThreeAdapter and sends extra request headers.
     */
    private boolean vertical = true;
    /**
     * Sort value appended at the end of every request URL. It can be set here in a field
     * initializer because stringDecrypt is static.
     */
    private String sort = stringDecrypt("", 40);

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // 33 is Configuration.UI_MODE_TYPE_NORMAL (1) plus UI_MODE_NIGHT_YES (32), so dark
        // status-bar text and navigation icons are used unless the device reports exactly that
        // night-mode value.
        com.gyf.immersionbar.ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        this.setSupportActionBar(binding.toolbar);
        // The collapsing toolbar title is the intent extra followed by a decoded suffix.
        binding.ctl.setTitle(getIntent().getStringExtra(stringDecrypt("", 40)) + stringDecrypt("", 40));
        binding.toolbar.setNavigationOnClickListener(v -> goBack(v));
        // Enlarges the touch area of the list by the value 10, as passed to
        // AppUtils.expandTouchArea.
        AppUtils.expandTouchArea(binding.rv, 10);
        // The first page is requested only when AppUtils.hasActiveInterface() returns false.
        // Otherwise no list is loaded until a refresh, which makes the same check.
        if (!AppUtils.hasActiveInterface()) {
            // Unlike refreshData and loadMoreData, this request comes from
            // RequestFactory.newRequest with the context rather than from new RequestBuilder().
            RequestBuilder builder = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(context);
            // URL layout: decoded prefix, intent extra, decoded segment, offset ye (still 0 here),
            // decoded segment, then sort.
            builder.url = stringDecrypt("", 40) + getIntent().getStringExtra(stringDecrypt("", 40)) + stringDecrypt("", 40) + ye + stringDecrypt("", 40) + sort;
            builder.build()
                    .enqueue(new ResponseCallback(2) {
                        @SuppressLint("SimpleDateFormat")
                        @Override
                        public final void onSuccess(Object o) {
                            String result = (String) o;
                            // The shared AppUtils.dialog is dismissed before parsing, in onError
                            // as well, so it closes whether the first load succeeds, fails or
                            // cannot be parsed.
                            AppUtils.dialog.dismiss();
                            try {
                                // The response is parsed in three steps. Each nested value is
                                // serialized back with toJson and parsed again with the next type
                                // token, so the result of one key becomes a map and an entry
                                // inside that map becomes a list of maps.
                                map = (HashMap<String, Object>) new Gson().fromJson(result, new ObjectMapTokenC().type);
                                map = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(map.get(decodeKey(""))), new MapTypeToken4().type);
                                listmap = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(map.get(decodeKey(""))), new MapListToken2().type);
                                // Caches as many off-screen item views as there are items, so
                                // scrolled-away rows are not rebound.
                                binding.rv.setItemViewCacheSize(listmap.size());
                                // Begins the delayed transition before the adapter and layout
                                // manager are replaced, so the change is animated.
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                BaseAdapter rvAdapter = new WallpaperTwoAdapter(listmap);
                                // The listener receives the item position, which is used as an
                                // index into listmap. One string field of that item is parsed as
                                // the Uri the dialog shows.
                                rvAdapter.setOnItemClickListener(v -> {
                                    com.ralverel.ph.FullScreenDialog fsd = new com.ralverel.ph.FullScreenDialog(
                                            context,
                                            Uri.parse((String) listmap.get(v).get(decodeKey(""))), 0, null);
                                    fsd.show();
                                });
                                binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
                                binding.rv.setAdapter(rvAdapter);
                            } catch (JsonParseException | NullPointerException e) {
                                e.printStackTrace();
                            }
                        }

                        // Same scheme as stringDecrypt, with this callback's own keys.
                        public static String decodeKey(String str) {
                            try {
                                // Every two input characters make one byte, so a 7-character input
                                // yields 3 bytes and the last character is ignored.
                                byte[] bytes = new byte[str.length() / 2];
                                char[] chars = str.toCharArray();
                                for (int i = 0; i < bytes.length; ++i) {
                                    // Each character's position in the digit string gives one
                                    // nibble: the first character is the high nibble and the
                                    // second the low one.
                                    bytes[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
                                }
                                byte seed = (byte) 58;
                                // Chain step: output0 = in0 ^ 0x20, and each later byte is
                                // previous output ^ input ^ 58. For inputs 0x10, 0x05 this gives
                                // 0x30, then 0x30 ^ 0x05 ^ 0x3A = 0x0F.
                                byte temp = (byte) (bytes[0] ^ 0x20);
                                bytes[0] = temp;
                                for (int i = 1; i < bytes.length; ++i) {
                                    temp = (byte) (temp ^ bytes[i] ^ seed);
                                    bytes[i] = temp;
                                }
                                return new String(bytes, "");
                            } catch (Exception e) {
                                e.printStackTrace();
                                return "";
                            }
                        }

                        @Override
                        public final void onError(Exception e) {
                            AppUtils.dialog.dismiss();
                        }
                    });
        }
        // autoRefresh calls from the toggle listeners below also end up in this listener, so every
        // toggle change reloads from offset 0.
        binding.srl.setOnRefreshListener(refreshLayout -> refreshData(refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMoreData(refreshLayout));
        // sort is set before autoRefresh so that the refresh URL already carries the new value.
        // Unchecking a button does nothing because of the isChecked test.
        binding.toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (checkedId == R.id.date && isChecked) {
                sort = stringDecrypt("", 40);
                binding.srl.autoRefresh();
            }
            if (checkedId == R.id.name && isChecked) {
                sort = stringDecrypt("", 40);
                binding.srl.autoRefresh();
            }
        });
        // Switching layout only sets vertical. The refresh it starts rebuilds both the adapter and
        // the grid column count to match.
        binding.toggle2.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (checkedId == R.id.vertical && isChecked) {
                vertical = true;
                binding.srl.autoRefresh();
            }
            if (checkedId == R.id.horizontal && isChecked) {
                vertical = false;
                binding.srl.autoRefresh();
            }
        });
    }

    /**
     * Reloads from offset 0 and replaces the list and adapter. The branch on vertical picks the
     * adapter, the column count and whether headers are added.
     */
    public void refreshData(RefreshLayout refreshContext) {
        RequestCall call;
        if (vertical) {
            // If hasActiveInterface() is true the method returns before any request. finishRefresh
            // is then never called, so the indicator stays as it was.
            if (AppUtils.hasActiveInterface()) return;
            ye = 0;
            RequestBuilder builder = new RequestBuilder();
            builder.url = stringDecrypt("", 40) + getIntent().getStringExtra(stringDecrypt("", 40)) + stringDecrypt("", 40) + ye + stringDecrypt("", 40) + sort;
            call = builder.build();
            call.enqueue(new ResponseCallback(2) {
                @SuppressLint("SimpleDateFormat")
                @Override
                public final void onSuccess(Object o) {
                    String result = (String) o;
                    // The refresh is reported as successful before parsing, so a parse failure
                    // caught below still ends the refresh as a success.
                    binding.srl.finishRefresh(true);
                    try {
                        map = (HashMap<String, Object>) new Gson().fromJson(result, new ObjectMapTokenA().type);
                        map = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(map.get(decodeKey(""))), new MapTypeTokenE().type);
                        listmap = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(map.get(decodeKey(""))), new ArrayListMapTypeToken2().type);
                        // Sized to the freshly replaced list, which after a refresh holds only the
                        // first page again.
                        binding.rv.setItemViewCacheSize(listmap.size());
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        BaseAdapter rvAdapter = new WallpaperTwoAdapter(listmap);
                        rvAdapter.setOnItemClickListener(v -> {
                            com.ralverel.ph.FullScreenDialog fsd = new com.ralverel.ph.FullScreenDialog(
                                    context,
                                    Uri.parse((String) listmap.get(v).get(decodeKey(""))), 0, null);
                            fsd.show();
                        });
                        binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
                        binding.rv.setAdapter(rvAdapter);
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                // Same scheme as stringDecrypt, with this callback's own keys.
                public static String decodeKey(String str) {
                    try {
                        byte[] bytes = new byte[str.length() / 2];
                        char[] chars = str.toCharArray();
                        for (int i = 0; i < bytes.length; ++i) {
                            bytes[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
                        }
                        byte seed = (byte) 23;
                        // Same chain with first-byte mask 0x37 and seed 23: inputs 0x37, 0x00 give
                        // 0x00, then 0x00 ^ 0x00 ^ 0x17 = 0x17.
                        byte temp = (byte) (bytes[0] ^ 0x37);
                        bytes[0] = temp;
                        for (int i = 1; i < bytes.length; ++i) {
                            temp = (byte) (temp ^ bytes[i] ^ seed);
                            bytes[i] = temp;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public final void onError(Exception e) {
                    // A failed refresh leaves ye at 0, as it was set before the request.
                    binding.srl.finishRefresh(false);
                }
            });
        } else {
            if (AppUtils.hasActiveInterface()) return;
            ye = 0;
            RequestBuilder builder = new RequestBuilder();
            builder.url = stringDecrypt("", 40) + getIntent().getStringExtra(stringDecrypt("", 40)) + stringDecrypt("", 40) + ye + stringDecrypt("", 40) + sort;
            // Only the two-column requests add these two decoded header pairs, both here and in
            // loadMoreData.
            builder.addHeader(stringDecrypt("", 40), stringDecrypt("", 40));
            builder.addHeader(stringDecrypt("", 40), stringDecrypt("", 40));
            call = builder.build();
            call.enqueue(new ResponseCallback(2) {
                @SuppressLint("SimpleDateFormat")
                @Override
                public final void onSuccess(Object o) {
                    String result = (String) o;
                    binding.srl.finishRefresh(true);
                    try {
                        map = (HashMap<String, Object>) new Gson().fromJson(result, new MapTypeToken().type);
                        map = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(map.get(decodeKey(""))), new MapTypeToken().type);
                        listmap = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(map.get(decodeKey(""))), new ArrayListMapTypeToken().type);
                        binding.rv.setItemViewCacheSize(listmap.size());
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        BaseAdapter rvAdapter = new WallpaperThreeAdapter(listmap);
                        rvAdapter.setOnItemClickListener(v -> {
                            com.ralverel.ph.FullScreenDialog fsd = new com.ralverel.ph.FullScreenDialog(
                                    context,
                                    Uri.parse((String) listmap.get(v).get(decodeKey(""))), 0, null);
                            fsd.show();
                        });
                        binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                        binding.rv.setAdapter(rvAdapter);
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                // Same scheme as stringDecrypt, with this callback's own keys.
                public static String decodeKey(String str) {
                    try {
                        byte[] bytes = new byte[str.length() / 2];
                        char[] chars = str.toCharArray();
                        for (int i = 0; i < bytes.length; ++i) {
                            bytes[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
                        }
                        byte seed = (byte) 31;
                        // Mask 0x29 and seed 31 for this callback: first output = in0 ^ 0x29, next
                        // = previous ^ in ^ 0x1F.
                        byte temp = (byte) (bytes[0] ^ 0x29);
                        bytes[0] = temp;
                        for (int i = 1; i < bytes.length; ++i) {
                            temp = (byte) (temp ^ bytes[i] ^ seed);
                            bytes[i] = temp;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public final void onError(Exception e) {
                    binding.srl.finishRefresh(false);
                }
            });
        }
    }

    /**
     * Fetches the next page at ye + 30 and appends it. This assumes the RecyclerView already has
     * an adapter from a previous load, since the adapter is only notified and never created here.
     */
    public void loadMoreData(RefreshLayout refreshContext) {
        RequestCall call;
        if (vertical) {
            if (AppUtils.hasActiveInterface()) return;
            // ye is raised before the URL is built so the request asks for the next page. After
            // two successful load-mores ye is 60, and a failing third goes to 90 and back to 60 in
            // onError.
            ye = ye + 30;
            RequestBuilder builder = new RequestBuilder();
            builder.url = stringDecrypt("", 40) + getIntent().getStringExtra(stringDecrypt("", 40)) + stringDecrypt("", 40) + ye + stringDecrypt("", 40) + sort;
            call = builder.build();
            call.enqueue(new ResponseCallback(2) {
                @Override
                public final void onSuccess(Object o) {
                    String result = (String) o;
                    binding.srl.finishLoadMore(true);
                    try {
                        map = (HashMap<String, Object>) new Gson().fromJson(result, new MapTypeToken().type);
                        map = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(map.get(decodeKey(""))), new MapTypeToken().type);
                        listmap1 = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(map.get(decodeKey(""))), new ArrayListMapTypeToken().type);
                        // The new page is appended to the same list object the adapter holds, so
                        // notifying the inserted range is enough to show it.
                        listmap.addAll(listmap1);
                        binding.rv.setItemViewCacheSize(listmap.size());
                        // Start index is the old size. With 30 shown and 30 new items,
                        // listmap.size() is 60, so items 30 to 59 are reported as inserted.
                        // requireNonNull throws when no adapter is set, and that exception is
                        // caught below.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                // Same scheme as stringDecrypt, with this callback's own keys.
                public static String decodeKey(String str) {
                    try {
                        byte[] bytes = new byte[str.length() / 2];
                        char[] chars = str.toCharArray();
                        for (int i = 0; i < bytes.length; ++i) {
                            bytes[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
                        }
                        byte seed = (byte) 127;
                        // Mask 0x5b and seed 127 for this callback: first output = in0 ^ 0x5b,
                        // next = previous ^ in ^ 0x7F.
                        byte temp = (byte) (bytes[0] ^ 0x5b);
                        bytes[0] = temp;
                        for (int i = 1; i < bytes.length; ++i) {
                            temp = (byte) (temp ^ bytes[i] ^ seed);
                            bytes[i] = temp;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public final void onError(Exception e) {
                    binding.srl.finishLoadMore(false);
                    // Undoes the increment made before the request, so the next load-more asks for
                    // the same offset again.
                    ye = ye - 30;
                }
            });
        } else {
            // Same as the vertical branch but with the extra headers. It also appends to whatever
            // adapter is current, and that adapter's type was set by the last refresh.
            if (AppUtils.hasActiveInterface()) return;
            ye = ye + 30;
            RequestBuilder builder = new RequestBuilder();
            builder.url = stringDecrypt("", 40) + getIntent().getStringExtra(stringDecrypt("", 40)) + stringDecrypt("", 40) + ye + stringDecrypt("", 40) + sort;
            builder.addHeader(stringDecrypt("", 40), stringDecrypt("", 40));
            builder.addHeader(stringDecrypt("", 40), stringDecrypt("", 40));
            call = builder.build();
            call.enqueue(new ResponseCallback(2) {
                @Override
                public final void onSuccess(Object o) {
                    String result = (String) o;
                    binding.srl.finishLoadMore(true);
                    try {
                        map = (HashMap<String, Object>) new Gson().fromJson(result, new MapTypeToken().type);
                        map = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(map.get(decodeKey(""))), new HashMapTypeToken4().type);
                        listmap1 = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(map.get(decodeKey(""))), new ArrayListMapTypeToken4().type);
                        listmap.addAll(listmap1);
                        binding.rv.setItemViewCacheSize(listmap.size());
                        // Same range arithmetic as the vertical branch: the start is the list size
                        // before appending, and the count is the size of the new page.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                // Same scheme as stringDecrypt, with this callback's own keys.
                public static String decodeKey(String str) {
                    try {
                        byte[] bytes = new byte[str.length() / 2];
                        char[] chars = str.toCharArray();
                        for (int i = 0; i < bytes.length; ++i) {
                            bytes[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
                        }
                        byte seed = (byte) 40;
                        // Mask 0x2f and seed 40 for this callback: first output = in0 ^ 0x2f, next
                        // = previous ^ in ^ 0x28.
                        byte temp = (byte) (bytes[0] ^ 0x2f);
                        bytes[0] = temp;
                        for (int i = 1; i < bytes.length; ++i) {
                            temp = (byte) (temp ^ bytes[i] ^ seed);
                            bytes[i] = temp;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public final void onError(Exception e) {
                    binding.srl.finishLoadMore(false);
                    // Rolls the offset back so that a failed page is requested again on the next
                    // load-more.
                    ye = ye - 30;
                }
            });
        }
    }

    private void goBack(View v) {
        // The toolbar navigation button behaves like the system back action.
        this.onBackPressed();
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from seed.
    public static String stringDecrypt(String str, int seed) {
        try {
            // Odd-length input drops its last character, because the byte count is the length
            // divided by 2, rounded down.
            byte[] bytes = new byte[str.length() / 2];
            char[] chars = str.toCharArray();
            for (int i = 0; i < bytes.length; ++i) {
                bytes[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
            }
            // The chain key comes from the argument: every call here passes 40, so the key is 40 ^
            // 98 = 74 (0x4A).
            byte strArray = (byte) (seed ^ 98);
            // The first byte is XORed with the fixed mask 0x5e and is not combined with the key.
            byte temp = (byte) (bytes[0] ^ 0x5e);
            bytes[0] = temp;
            for (int i = 1; i < bytes.length; ++i) {
                // Each output depends on the one before it: out[i] = out[i-1] ^ in[i] ^ key. With
                // key 0x4A, inputs 0x5E, 0x00 give 0x00, then 0x4A.
                temp = (byte) (temp ^ bytes[i] ^ strArray);
                bytes[i] = temp;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any exception is printed and an empty string is returned, so callers that build URLs
            // and titles get an empty part in place of the text.
            e.printStackTrace();
            return "";
        }
    }
}
