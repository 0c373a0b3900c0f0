/*
 * Holds the start screen's root layout, its outlined loading text and its progress bar as final
 * fields, so callers reach these views without looking them up by id.
 */
package app.mods.main.databinding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.iambedant.text.OutlineTextView;

/** View binding of layout activity_start_9, built by hand in Boner. */
public final class ActivityStartBinding {
    public final ConstraintLayout rootView;
    public final OutlineTextView loadingText9;
    public final ProgressBar mermaldProgressbar;

    public ActivityStartBinding(ConstraintLayout rootView, OutlineTextView loadingText9, ProgressBar mermaldProgressbar) {
        this.rootView = rootView;
        this.loadingText9 = loadingText9;
        this.mermaldProgressbar = mermaldProgressbar;
    }
}
