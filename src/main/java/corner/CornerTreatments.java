/*
 * Makes a new Material corner treatment for a corner family: CornerFamily.CUT gives a cut corner,
 * and any other value, rounded included, gives a rounded one.
 */
package corner;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

/**
 * Makes the corner treatment of a Material corner family.
 */
public final class CornerTreatments {

    public static CornerTreatment rounded(int cornerFamily) {
        if (cornerFamily == CornerFamily.CUT) {
            return new CutCornerTreatment();
        }
        return new RoundedCornerTreatment();
    }
}
