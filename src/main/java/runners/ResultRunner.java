package runners;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ralverel.ph.activity.BrainsActivity;
import com.ralverel.ph.activity.BrainsActivity$1;

import java.util.HashMap;

/**
 * Runs on the UI thread with a request's reply: the screen the kind picks shows it.
 */
public final class ResultRunner implements Runnable {
    public final int kind;
    public final Object owner;
    public final String data;

    public ResultRunner(int kind, Object owner, String data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 2 is the brain-teaser screen, the only one that builds this task: the reply is
            // a JSON map whose question and answer go to the screen's two text views.
            default: {
                // owner must be the BrainsActivity$1 callback, or the cast throws
                // ClassCastException.
                BrainsActivity activity = ((BrainsActivity$1) this.owner).outer;
                try {
                    // The TypeToken subclass keeps the generic map type for Gson. Malformed JSON
                    // throws JsonParseException; null or empty data gives a null map, so map.get
                    // throws NullPointerException; both are only logged.
                    HashMap<String, Object> map = new Gson().fromJson(this.data, new TypeToken<HashMap<String, Object>>() {}.getType());
                    // A missing key shows the text "null" through String.valueOf.
                    activity.binding.textview1.setText(String.valueOf(map.get(BrainsActivity.stringDecrypt("", 82))));
                    activity.binding.textview2.setText(String.valueOf(map.get(BrainsActivity.stringDecrypt("", 82))));
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
