/*
 * Handles a response for HomeMusicFragment: it parses the JSON into a map, re-serialises the value
 * under a decoded key into a list of maps and sets a HomeMusicAdapter over that list on the
 * fragment's RecyclerView. Request errors are ignored and parse failures are only logged.
 */
package com.ralverel.ph.fragment;

import android.annotation.SuppressLint;

import app.common.ResponseCallback;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import app.callback.MultiFragmentListener;

import com.ralverel.ph.adapter.HomeMusicAdapter;
import com.ralverel.ph.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public final class HomeMusicFragment$1 extends ResponseCallback {
/**
 * Owning fragment, whose binding receives the adapter.
 */
public final HomeMusicFragment this$0;
/**
 * A failed request leaves the current list untouched and shows nothing.
 */
@Override public final void onError(Exception e){}
@Override @SuppressLint(value={"SimpleDateFormat"}) public final void onSuccess(Object response){
try{
HashMap<String,Object>map=new Gson().fromJson((String)response,new StringObjectMapTypeToken7().type);
ArrayList<HashMap<String,Object>>list=new Gson().fromJson(new Gson().toJson(map.get(decodeText(""))),new StringObjectMapListTypeToken2().type);
BaseAdapter adapter=new HomeMusicAdapter(list);
adapter.setOnItemClickListener(new MultiFragmentListener(4,this,adapter));
this$0.binding.rv.setAdapter(adapter);
}catch(JsonParseException|NullPointerException e){
// setAdapter is the last step, so a failure anywhere earlier keeps the previous adapter.
e.printStackTrace();
}
}
public HomeMusicFragment$1(HomeMusicFragment fragment) {
super(2);
this.this$0 = fragment;
}
/**
 * Hex pairs become bytes, then a chained XOR runs with key 108 and a first-byte mask of 8, as in
 * the other fragments' decoders.
 */
public static String decodeText(String input) {
try {
int length = input.length() / 2;
char[] hexChars = input.toCharArray();
byte[] data = new byte[length];
for (int i = 0; i < length; i++) {
int high = "".indexOf(hexChars[i * 2]) << 4;
int low = "".indexOf(hexChars[i * 2 + 1]);
data[i] = (byte) (high | low);
}
byte key = (byte) 108;
byte prev = (byte) (data[0] ^ 8);
data[0] = prev;
for (int i = 1; i < length; i++) {
prev = (byte) (prev ^ data[i] ^ key);
data[i] = prev;
}
return new String(data, "");
} catch (Exception exc) {
exc.printStackTrace();
return "";
}
}
}
