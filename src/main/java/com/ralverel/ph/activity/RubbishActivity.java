/*
 * Takes a query from a text field and acts only when the keyboard's search action fires. It builds
 * a request URL from decoded fragments with the query URL-encoded into it twice, sends it through
 * RequestBuilder and shows fields of the JSON reply in a card. Editing the text clears any error
 * set by an empty search. The field's end icon replaces its content with the clipboard text. On
 * both success and error, the response callback first dismisses AppUtils.dialog.
 */
package com.ralverel.ph.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.common.AppUtils;
import app.common.ResponseCallback;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityRubbishBinding;

import java.util.ArrayList;
import java.util.HashMap;

import http.RequestBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;

public class RubbishActivity extends BaseActivity<ActivityRubbishBinding> {
	
	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar bar = ImmersionBar.with(this);
		bar.transparentBar();
		bar.titleBar(binding.toolbar);
		bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		bar.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(stringDecrypt("", 31));
		binding.ctl.setSubtitle(stringDecrypt("", 31));
		binding.toolbar.setNavigationOnClickListener(this::goBack);
		AppUtils.expandTouchArea(binding.linear, 10);
		binding.textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any edit clears the error that handleEditorAction shows for an empty query.
				binding.textInputLayout.setErrorEnabled(false);
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		binding.textInputEditText.setOnEditorActionListener(this::handleEditorAction);
		binding.textInputLayout.setEndIconOnClickListener(this::pasteText);
	}
	
	
	public void goBack(View v) {
		onBackPressed();
	}
	
	
	public void pasteText(View v) {
		// Overwrites any existing text with the clipboard text rather than inserting at the
		// cursor.
		binding.textInputEditText.setText(AppUtils.getClipboardText(context));
	}
	
	
	/**
	 * Only the search action is consumed; returning false for other actions leaves them to default
	 * handling. The search action still returns true when nothing is sent because
	 * AppUtils.hasActiveInterface() reports true.
	 */
	public boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
				if (!AppUtils.hasActiveInterface()) {
					
					 RequestBuilder obj = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(context);
					 // The same query appears twice, between three decoded fragments. Each
					 // occurrence goes through Uri.encode, so spaces and reserved characters are
					 // percent-encoded.
					 obj.url = stringDecrypt("", 31)+ Uri.encode(String.valueOf(binding.textInputEditText.getText())) +stringDecrypt("", 31)+ Uri.encode(String.valueOf(binding.textInputEditText.getText())) +stringDecrypt("", 31);
					 
					
					
					// The request runs asynchronously; the callback receives the body as an Object
					// that is cast to String.
					obj.build().enqueue(new ResponseCallback(2) {
						
						@Override
						public void onSuccess(Object response){
							final String response2 = (String)response;
							// The dialog is dismissed before parsing, so it closes even if the
							// reply fails to parse.
							AppUtils.dialog.dismiss();
							try{
								// Parses in two steps. The top-level object becomes a map, then
								// one of its entries is serialized back to JSON and parsed again
								// as its own map, so its fields can be read by key.
								HashMap<String,Object> responseMap = (HashMap<String,Object>)new Gson().fromJson(response2,new MapTypeToken32().type);
								HashMap<String,Object> dataMap = (HashMap<String,Object>)new Gson().fromJson(new Gson().toJson(responseMap.get(decryptString(""))),new MapTypeToken6().type);
								androidx.transition.TransitionManager.beginDelayedTransition(binding.getRoot(), new androidx.transition.AutoTransition());
								// The card is made visible before its text is filled in, so a
								// failure on the following lines leaves it showing with partial or
								// old content.
								binding.cardview.setVisibility(View.VISIBLE);
								binding.textview1.setText((CharSequence) dataMap.get(decryptString("")));
								// A list entry is turned into a String array by the same
								// serialize-and-reparse route. Each element is followed by a
								// decoded separator, and trim then drops leading and trailing
								// whitespace.
								String[] logs = (String[]) ((ArrayList) new Gson().fromJson(new Gson().toJson(dataMap.get(decryptString(""))),new StringListToken().type)).toArray(new String[0]);
								StringBuilder logsText = new StringBuilder();
								for (String log : logs) {
									logsText.append(log).append(decryptString(""));
								}
								binding.textview2.setText(logsText.toString().trim());

								
								
								
							} catch (JsonParseException e){
								// Parsing failures only log the exception; nothing on screen
								// reports them.
								e.printStackTrace();
								
							} catch (NullPointerException e){
								e.printStackTrace();
								
							}
							
							
							
						}

						// Decodes a hex-encoded, xor-chained string.
						public static String decryptString(String encoded) { try { int length = encoded.length() / 2;
        // Takes no seed, unlike stringDecrypt: the key is fixed at 58 and the first byte is XORed
        // with 0x44. Characters are read in pairs, each later byte is chained to its decoded
        // predecessor, and any exception yields an empty string.
        char[] chars = encoded.toCharArray();
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte)("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[(i * 2) + 1]));
        }
        byte key = (byte)58;
        bytes[0] = (byte)(bytes[0] ^ 0x44);
        for (int i = 1; i < length; i++) {
            bytes[i] = (byte)(bytes[i - 1] ^ bytes[i] ^ key);
        }
        return new String(bytes, "");
    } catch (Exception e) {
        e.printStackTrace();
    }
    return ""; }
						
						@Override
						public void onError(Exception err){
							// An error only closes the dialog; no message is shown and the card
							// keeps its previous state.
							AppUtils.dialog.dismiss();
							
							
							
						}
					});
				}
			}
			else {
				// For an empty query the request is not sent, and the field shows an error until
				// the next edit.
				binding.textInputLayout.setErrorEnabled(true);
				binding.textInputLayout.setError(stringDecrypt("", 31));
				
			}
			return true;
		}
		return false;
	}

	// Decodes a hex-encoded, xor-chained string.
	public static String stringDecrypt(String encoded, int seed) { try { int length = encoded.length() / 2;
        // Uses the same pairwise hex reading and forward chaining as decryptString, but the key
        // depends on the seed. With 31, key = 0x1F ^ 0x59 = 0x46, and the first byte is XORed with
        // 0x04.
        char[] chars = encoded.toCharArray();
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte)("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[(i * 2) + 1]));
        }
        byte seedByte = (byte)seed;
        byte key = (byte)(seedByte ^ 0x59);
        bytes[0] = (byte)(bytes[0] ^ 0x04);
        for (int i = 1; i < length; i++) {
            bytes[i] = (byte)(bytes[i - 1] ^ bytes[i] ^ key);
        }
        return new String(bytes, "");
    } catch (Exception e) {
        e.printStackTrace();
    }
    return ""; }
}
