package app.mods.main;

import android.view.View;

import com.solderio.mods.Boner;
import com.solderio.mods.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Called when the mod loading job ends: after a normal end it hides the progress bar and tells the count. */
public final class CompletionCallback implements Function1<Throwable, Unit> {
    private final Boner activity;

    public CompletionCallback(Boner activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause == null) {
            activity.binding.mermaldProgressbar.setVisibility(View.GONE);
            activity.binding.loadingText9.setText(
                    activity.getString(R.string.mods_loaded, activity.binding.mermaldProgressbar.getProgress()));
        }
        return Unit.INSTANCE;
    }
}
