/*
 * Shows a pull-to-refresh list whose data comes from two chained network calls: a GET of the page
 * address passed in at construction, then a POST whose parameters are text cut out of that page.
 * onInitView wires the refresh and load-more listeners and starts a refresh at once. The public
 * static refresh and loadMore methods are the way into the private loaders. A refresh stores the
 * values it cuts out in fields, and load-more reuses them and changes only the page counter pg, so
 * a refresh must succeed before load-more sends meaningful parameters. The POST replies go to
 * AppListRefreshCallback or AppListLoadMoreCallback, each given an AppListRefreshState that wraps
 * this fragment and its binding.
 */
package com.ralverel.ph.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralverel.ph.base.BaseFragment;
import com.ralverel.ph.databinding.FragmentAppListBinding;

import app.callback.RefreshListener;
import app.common.AppUtils;
import app.common.ResponseCallback;
import http.PostRequestBuilder;
import http.RequestBuilder;
import app.ui.listener.FragmentListBinder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class AppListFragment extends BaseFragment<FragmentAppListBinding> {
    /**
     * str holds the page address, and pg holds the page number as a decimal string. The other
     * fields are filled from the fetched page and sent back unchanged as POST parameters on every
     * request.
     */
    private String str, lx, fid, uid, pg, rep, t, k, up, vip;
    /**
     * These maps and lists are not read or written by the fragment's own methods. They are
     * reachable only through the static getters and setters below.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private HashMap<String, Object> map1 = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    // The fragment manager recreates a restored fragment with no arguments; the address comes back from its arguments.
    public AppListFragment() {
    }

    /**
     * The address is kept in the field and also in the arguments bundle, so that onInitView can
     * read it back the same way whichever constructor built the fragment.
     */
    public AppListFragment(String str) {
        this.str = str;
        Bundle arguments = new Bundle();
        arguments.putString("str", str);
        setArguments(arguments);
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAppListBinding binding, FragmentActivity mActivity) {
        // The field is overwritten from the arguments, because a fragment restored through the
        // no-argument constructor has no other source for the address.
        str = requireArguments().getString("str");
        // A very large item-view cache keeps views that have been created instead of rebinding
        // them as they scroll back in.
        binding.rv.setItemViewCacheSize(9999);
        AppUtils.expandTouchArea(binding.rv, 10);
        binding.srl.setOnRefreshListener(new RefreshListener(1, this, binding));
        binding.srl.setOnLoadMoreListener(new FragmentListBinder(this, binding, 0));
        // autoRefresh fires the refresh listener right away, so the first page loads as soon as
        // the view is set up. lazyLoad therefore has nothing to do.
        binding.srl.autoRefresh();
    }

    /**
     * Performs the first-page load: it fetches the page, fills the fields from it, then posts
     * them. Only the page fetch's failure handler finishes the refresh itself. A successful POST
     * is handled by AppListRefreshCallback.
     */
    private void refreshData(FragmentAppListBinding binding, RefreshLayout srl) {
        try {
            RequestBuilder request = new RequestBuilder();
            request.url = str;
            // The header value is the WebView's default user-agent string, so the request carries
            // the same agent text as the device's web view.
            request.addHeader(stringDecrypt("", 85), WebSettings.getDefaultUserAgent(requireContext()));
            request.build().enqueue(new ResponseCallback(2) {
                @Override
                public final void onSuccess(Object result) {
                    String str = (String) result;
                    try {
                        // requireContext throws IllegalStateException once the fragment is
                        // detached. Each call here aborts the parsing through the catch below,
                        // rather than storing values for a fragment that has gone.
                        AppListFragment.this.requireContext();
                        // Most values are looked up inside this block, cut from between two
                        // markers. pg, t and k are searched in the whole page instead, using a
                        // start marker made of a value from the block plus a fixed suffix.
                        String substringBetween = AppUtils.substringBetween(str, decode(""), decode(""));
                        AppListFragment.this.requireContext();
                        setLx(AppListFragment.this, AppUtils.substringBetween(substringBetween, decode(""), decode("")));
                        AppListFragment.this.requireContext();
                        setFid(AppListFragment.this, AppUtils.substringBetween(substringBetween, decode(""), decode("")));
                        AppListFragment.this.requireContext();
                        setUid(AppListFragment.this, AppUtils.substringBetween(substringBetween, decode(""), decode("")));
                        AppListFragment.this.requireContext();
                        AppListFragment.this.requireContext();
                        setPg(AppListFragment.this, AppUtils.substringBetween(str, AppUtils.substringBetween(substringBetween, decode(""), decode("")) + decode(""), decode("")));
                        AppListFragment.this.requireContext();
                        setRep(AppListFragment.this, AppUtils.substringBetween(substringBetween, decode(""), decode("")));
                        AppListFragment.this.requireContext();
                        AppListFragment.this.requireContext();
                        setT(AppListFragment.this, AppUtils.substringBetween(str, AppUtils.substringBetween(substringBetween, decode(""), decode("")) + decode(""), decode("")));
                        AppListFragment.this.requireContext();
                        AppListFragment.this.requireContext();
                        setK(AppListFragment.this, AppUtils.substringBetween(str, AppUtils.substringBetween(substringBetween, decode(""), decode("")) + decode(""), decode("")));
                        AppListFragment.this.requireContext();
                        setUp(AppListFragment.this, AppUtils.substringBetween(substringBetween, decode(""), decode("")));
                        // The fields must all be set before this point, because the parameters
                        // below are read back through the getters. The same eight values are sent
                        // again by loadMoreData.
                        PostRequestBuilder postRequest = new PostRequestBuilder();
                        postRequest.url = decode("");
                        postRequest.addParam(decode(""), getLx(AppListFragment.this));
                        postRequest.addParam(decode(""), getFid(AppListFragment.this));
                        postRequest.addParam(decode(""), getUid(AppListFragment.this));
                        postRequest.addParam(decode(""), getPg(AppListFragment.this));
                        postRequest.addParam(decode(""), getRep(AppListFragment.this));
                        postRequest.addParam(decode(""), getT(AppListFragment.this));
                        postRequest.addParam(decode(""), getK(AppListFragment.this));
                        postRequest.addParam(decode(""), getUp(AppListFragment.this));
                        postRequest.build().enqueue(new AppListRefreshCallback(new AppListRefreshState(AppListFragment.this, binding)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Decodes an encoded string constant.
                public static String decode(String data) {
                    try {
                        int length = data.length() / 2;
                        char[] chars = data.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int pos = index * 2;
                            int high = "".indexOf(chars[pos]) << 4;
                            bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                        }
                        byte key = (byte) 23;
                        byte current = (byte) (bytes[0] ^ 0x71);
                        bytes[0] = current;
                        for (int index = 1; index < length; index++) {
                            current = (byte) (current ^ bytes[index] ^ key);
                            bytes[index] = current;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public final void onFailure(Exception e) {
                    // Passing false tells the refresh layout that the refresh failed, which ends
                    // its refreshing animation.
                    binding.srl.finishRefresh(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the next page by reusing the values saved by the last refresh, with pg raised by one.
     */
    private void loadMoreData(FragmentAppListBinding binding, RefreshLayout srl) {
        try {
            // pg is raised before the request so that the POST asks for the next page. If pg is
            // null or not numeric, parseInt throws NumberFormatException, which the outer catch
            // takes before any request is sent.
            pg = String.valueOf(Integer.parseInt(pg) + 1);
            RequestBuilder request = new RequestBuilder();
            request.url = str;
            request.addHeader(stringDecrypt("", 85), WebSettings.getDefaultUserAgent(requireContext()));
            request.build().enqueue(new ResponseCallback(2) {
                @Override
                public final void onSuccess(Object result) {
                    String str = (String) result;
                    try {
                        AppListFragment.this.requireContext();
                        // The page is fetched again, but the cut-out text is discarded here. Only
                        // the saved fields go into the POST.
                        AppUtils.substringBetween(str, decode(""), decode(""));
                        PostRequestBuilder postRequest = new PostRequestBuilder();
                        postRequest.url = decode("");
                        postRequest.addParam(decode(""), getLx(AppListFragment.this));
                        postRequest.addParam(decode(""), getFid(AppListFragment.this));
                        postRequest.addParam(decode(""), getUid(AppListFragment.this));
                        postRequest.addParam(decode(""), getPg(AppListFragment.this));
                        postRequest.addParam(decode(""), getRep(AppListFragment.this));
                        postRequest.addParam(decode(""), getT(AppListFragment.this));
                        postRequest.addParam(decode(""), getK(AppListFragment.this));
                        postRequest.addParam(decode(""), getUp(AppListFragment.this));
                        postRequest.build().enqueue(new AppListLoadMoreCallback(new AppListRefreshState(AppListFragment.this, binding)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Decodes an encoded string constant.
                public static String decode(String data) {
                    try {
                        int length = data.length() / 2;
                        char[] chars = data.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int pos = index * 2;
                            int high = "".indexOf(chars[pos]) << 4;
                            bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                        }
                        // This decoder uses the same scheme as the one in refreshData but with a
                        // different key and first-byte constant, so strings encoded for one cannot
                        // be read by the other.
                        byte key = (byte) 6;
                        byte current = (byte) (bytes[0] ^ 0x24);
                        bytes[0] = current;
                        for (int index = 1; index < length; index++) {
                            current = (byte) (current ^ bytes[index] ^ key);
                            bytes[index] = current;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public final void onFailure(Exception e) {
                    binding.srl.finishLoadMore(false);
                    // pg is rolled back so the next attempt asks for the same page again. For
                    // example, "1" goes to "2" before the request and back to "1" here.
                    pg = String.valueOf(Integer.parseInt(pg) - 1);
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    // Decodes an encoded string constant.
    public static String stringDecrypt(String data, int seed) {
        try {
            int length = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) (seed ^ 0x7a);
            byte current = (byte) (bytes[0] ^ 0x2b);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ key);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * These static getters and setters give classes outside the fragment direct read and write
     * access to its private fields. They do no copying or checks.
     */
    public static String getFid(AppListFragment fragment) {
        return fragment.fid;
    }

    public static ArrayList getListmap(AppListFragment fragment) {
        return fragment.listmap;
    }

    public static void setLx(AppListFragment fragment, String lx) {
        fragment.lx = lx;
    }

    public static void setUp(AppListFragment fragment, String up) {
        fragment.up = up;
    }

    public static void setListmap1(AppListFragment fragment, ArrayList listmap1) {
        fragment.listmap1 = listmap1;
    }

    public static String getPg(AppListFragment fragment) {
        return fragment.pg;
    }

    public static HashMap getMap(AppListFragment fragment) {
        return fragment.map;
    }

    public static String getT(AppListFragment fragment) {
        return fragment.t;
    }

    public static void setMap1(AppListFragment fragment, HashMap map1) {
        fragment.map1 = map1;
    }

    public static ArrayList getListmap1(AppListFragment fragment) {
        return fragment.listmap1;
    }

    public static String getStr(AppListFragment fragment) {
        return fragment.str;
    }

    public static void setPg(AppListFragment fragment, String pg) {
        fragment.pg = pg;
    }

    public static void setRep(AppListFragment fragment, String rep) {
        fragment.rep = rep;
    }

    public static String getUid(AppListFragment fragment) {
        return fragment.uid;
    }

    /**
     * Public entry point to the private refreshData, for code that receives the fragment, binding
     * and layout.
     */
    public static void refresh(AppListFragment fragment, FragmentAppListBinding binding, RefreshLayout layout) {
        fragment.refreshData(binding, layout);
    }

    public static void setFid(AppListFragment fragment, String fid) {
        fragment.fid = fid;
    }

    public static String getK(AppListFragment fragment) {
        return fragment.k;
    }

    public static String getRep(AppListFragment fragment) {
        return fragment.rep;
    }

    public static void setUid(AppListFragment fragment, String uid) {
        fragment.uid = uid;
    }

    public static void setK(AppListFragment fragment, String k) {
        fragment.k = k;
    }

    public static void setMap(AppListFragment fragment, HashMap map) {
        fragment.map = map;
    }

    public static void setListmap(AppListFragment fragment, ArrayList listmap) {
        fragment.listmap = listmap;
    }

    public static void setT(AppListFragment fragment, String t) {
        fragment.t = t;
    }

    /**
     * Public entry point to the private loadMoreData. It has the same parameters as refresh.
     */
    public static void loadMore(AppListFragment fragment, FragmentAppListBinding binding, RefreshLayout layout) {
        fragment.loadMoreData(binding, layout);
    }

    public static String getLx(AppListFragment fragment) {
        return fragment.lx;
    }

    public static String getUp(AppListFragment fragment) {
        return fragment.up;
    }

    public static HashMap getMap1(AppListFragment fragment) {
        return fragment.map1;
    }

    /**
     * Left empty because the first load is started by autoRefresh in onInitView.
     */
    @Override
    public void lazyLoad() {
    }
}
