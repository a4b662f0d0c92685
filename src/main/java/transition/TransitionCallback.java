package transition;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import java.util.List;

/**
 * The shared-element callback that BaseActivity installs for both its enter and its exit
 * transition.
 */
public class TransitionCallback extends SharedElementCallback {

    // Whether the screen's reenter transition may overlap the exit of the screen that returns to
    // it (Window.setAllowReturnTransitionOverlap).
    public boolean returnOverlapAllowed = true;

    @Override
    public void onSharedElementStart(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
        // The overlap flag is set each time elements start, so changing returnOverlapAllowed takes
        // effect at the next transition.
        super.onSharedElementStart(sharedElementNames, sharedElements, sharedElementSnapshots);
        // The shared elements belong to the screen this callback is installed on.
        for (View view : sharedElements) {
            Activity activity = findActivity(view.getContext());
            if (activity != null) {
                activity.getWindow().setAllowReturnTransitionOverlap(returnOverlapAllowed);
                return;
            }
        }
    }

    /**
     * Walks base contexts until an Activity; an application context or any non-wrapper context
     * yields null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
