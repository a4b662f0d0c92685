package core;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity base for screens that host dialogs (see app.crash.BaseActivity2).
 */
public abstract class ApkDialogHost extends AppCompatActivity {
}
