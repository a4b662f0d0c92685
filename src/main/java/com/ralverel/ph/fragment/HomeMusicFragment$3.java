/*
 * Handles a search response for HomeMusicFragment: it parses the JSON, pulls out the list under a
 * decoded key and installs a HomeMusicSearchAdapter over it with an animated transition. It writes
 * to the binding passed in at construction, not one looked up from the fragment. Request errors
 * are ignored and parse failures only logged.
 */
package com.ralverel.ph.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.common.ResponseCallback;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import app.callback.RefreshListener;

import com.ralverel.ph.adapter.HomeMusicSearchAdapter;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.FragmentHomeMusicBinding;

import java.util.ArrayList;
import java.util.HashMap;

public final class HomeMusicFragment$3 extends ResponseCallback {
public final HomeMusicFragment this$0;
/**
 * Binding captured when the callback is created; the adapter is set on its RecyclerView.
 */
public final FragmentHomeMusicBinding val$binding;
/**
 * A failed request changes nothing on screen.
 */
@Override public final void onError(Exception e){}
@Override public final void onSuccess(Object response){
try{
HashMap<String,Object>map=new Gson().fromJson((String)response,new StringObjectMapTypeToken21().type);
ArrayList<HashMap<String,Object>>list=new Gson().fromJson(new Gson().toJson(map.get(decodeText(""))),new StringObjectMapListTypeToken().type);
// The transition begins before setAdapter so the swap of lists is animated.
TransitionManager.beginDelayedTransition(val$binding.rv,new AutoTransition());
BaseAdapter adapter=new HomeMusicSearchAdapter(list);
adapter.setOnItemClickListener(new RefreshListener(4,this,adapter));
val$binding.rv.setAdapter(adapter);
}catch(JsonParseException|NullPointerException e){
// Any failure before setAdapter leaves the previous adapter in place.
e.printStackTrace();
}
}
public HomeMusicFragment$3(HomeMusicFragment fragment,FragmentHomeMusicBinding binding) {
super(2);
this.this$0 = fragment;
this.val$binding = binding;
}
/**
 * Hex pairs become bytes, then a chained XOR runs with key 123 and a first-byte mask of 0x43; an
 * odd trailing character is dropped.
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
byte key = (byte) 123;
byte prev = (byte) (data[0] ^ 0x43);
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
