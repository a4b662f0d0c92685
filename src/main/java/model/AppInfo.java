package model;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

/**
 * One installed app as the app manager lists it.
 */
public class AppInfo {
    /**
     * Plain holder with public fields; each starts null and nothing here checks them.
     */
    public String name;
    public Drawable icon;
    public ApplicationInfo applicationInfo;
    public String versionName;
}
