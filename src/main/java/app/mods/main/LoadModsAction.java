/*
 * Runs the start screen's mod loading as a coroutine body. It suspends once at a yield. When it
 * resumes, it reads the shared repository's list into the caller's holder and sets the progress
 * bar's maximum and progress to that list's size. create builds a fresh instance for each start,
 * and invoke runs that instance from label 0.
 */
package app.mods.main;

import android.widget.ProgressBar;

import app.mods.main.data.model.ModItem;

import com.solderio.mods.Boner;
import com.solderio.mods.core_9.App9;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.YieldKt;

/**
 * The start screen's mod loading job, a suspend lambda. It yields once, so that Boner seeds the
 * repository first, then takes the repository's mods into {@code loaded} and fills the progress bar.
 */
public final class LoadModsAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final Boner activity;
    /**
     * A holder shared with the caller, so the list read here stays visible outside the lambda once
     * the job ends.
     */
    private final Ref.ObjectRef<List<ModItem>> loaded;
    /**
     * 0 before the yield, 1 after it; any other value means a resume came without invoke.
     */
    private int label;

    public LoadModsAction(Boner activity, Ref.ObjectRef<List<ModItem>> loaded, Continuation<Object> completion) {
        super(2, completion);
        this.activity = activity;
        this.loaded = loaded;
    }

    @Override
    public Continuation create(Object value, Continuation<?> completion) {
        return new LoadModsAction(activity, loaded, (Continuation<Object>) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((LoadModsAction) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                // If the yield suspends, the marker is returned and a later invokeSuspend call
                // arrives with label 1, so case 1 falls through to the load; otherwise break goes
                // straight on.
                if (YieldKt.yield(this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // With 16 mods, both max and progress become 16, so the bar is full; an empty list gives 0
        // of 0.
        loaded.element = App9.getInstance().getModRepository().getMods();
        ProgressBar progressBar = activity.binding.mermaldProgressbar;
        progressBar.setMax(loaded.element.size());
        progressBar.setProgress(loaded.element.size());
        return Unit.INSTANCE;
    }
}
