package app.ui;

import android.app.Activity;
import android.view.View;

/**
 * Toolbar navigation for the tool screens: acts like the back key.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
