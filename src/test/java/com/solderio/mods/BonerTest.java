/*
 * Robolectric tests of the start activity check several things. The binding's root must become the
 * content view. A view lacking its id must stop onCreate before anything is assigned or seeded.
 * The loading job must fill the bar and report the count, while destroying the activity before the
 * main looper runs must leave the loading state. The repository must be seeded only when it is
 * empty.
 */
package com.solderio.mods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import app.mods.main.data.model.ModItem;

import com.iambedant.text.OutlineTextView;
import com.solderio.mods.core_9.App9;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BonerTest {
    /**
     * Reads names in list order from the shared repository, so tests can check both seeding order
     * and kept entries.
     */
    private static List<String> repositoryNames() {
        List<String> names = new ArrayList<>();
        for (ModItem mod : App9.getInstance().getModRepository().getMods()) {
            names.add(mod.getName());
        }
        return names;
    }

    @Test
    public void startScreenSetsBindingRootAsContentView() {
        Boner boner = Robolectric.buildActivity(Boner.class).setup().get();

        assertNotNull(boner.binding);
        ViewGroup content = boner.findViewById(android.R.id.content);
        assertSame(boner.binding.rootView, content.getChildAt(0));
        assertSame(boner.binding.loadingText9, boner.findViewById(R.id.loading_text_9));
        assertSame(boner.binding.mermaldProgressbar, boner.findViewById(R.id.mermald_progressbar));
    }

    @Test
    public void missingViewStopsOnCreateNamingTheFirstAbsentId() {
        // Each call strips one view of its id; the expected message holds the full resource name,
        // package, then id/, then the entry.
        assertMissing("com.iambedant.text.OutlineTextView", "com.solderio.mods:id/loading_text_9");
        assertMissing("ProgressBar", "com.solderio.mods:id/mermald_progressbar");
    }

    /** Starts Boner with the view of the given tag built without the layout's attributes, so without its id. */
    private static void assertMissing(String tag, String expectedName) {
        ActivityController<Boner> controller = Robolectric.buildActivity(Boner.class);
        Boner boner = controller.get();
        // Installed before create so inflation consults it; returning null for every other tag
        // leaves those views to normal inflation.
        boner.getLayoutInflater().setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                return onCreateView(name, context, attrs);
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                if (!name.equals(tag)) {
                    return null;
                }
                // Built without the layout's attributes, so the view has no id and the binding's
                // lookup by id fails on it.
                return tag.equals("ProgressBar") ? new ProgressBar(context) : new OutlineTextView(context, null);
            }
        });

        NullPointerException e = assertThrows(NullPointerException.class, controller::create);
        assertEquals("Missing required view with ID: " + expectedName, e.getMessage());
        // Both checks show that onCreate stopped before assigning the binding and before putting
        // any mods into the repository.
        assertNull(boner.binding);
        assertTrue(App9.getInstance().getModRepository().getMods().isEmpty());
    }

    @Test
    public void loadingJobFillsProgressThenReportsTheCount() {
        Boner boner = Robolectric.buildActivity(Boner.class).setup().get();
        // Runs the work queued on the main looper, so the loading job can reach its end before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();

        ProgressBar progressBar = boner.binding.mermaldProgressbar;
        assertEquals(16, progressBar.getMax());
        assertEquals(16, progressBar.getProgress());
        assertEquals(View.GONE, progressBar.getVisibility());
        // The mods_loaded string is filled with the bar's progress, 16 here.
        assertEquals("16 mods loaded", boner.binding.loadingText9.getText().toString());
    }

    @Test
    public void loadingJobCancelledBeforeItEndsLeavesTheLoadingScreen() {
        ActivityController<Boner> controller = Robolectric.buildActivity(Boner.class).create();
        Boner boner = controller.get();
        // Destroying the activity before idling cancels the job, so the completion callback gets a
        // non-null cause and skips its updates; the bar stays visible and the loading text
        // unchanged.
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, boner.binding.mermaldProgressbar.getVisibility());
        assertEquals(boner.getString(R.string.loading_mods), boner.binding.loadingText9.getText().toString());
    }

    @Test
    public void emptyRepositoryTakesTheSixteenBundledModsInOrder() {
        Robolectric.buildActivity(Boner.class).setup();

        List<String> names = repositoryNames();
        assertEquals(16, names.size());
        assertEquals("Baby Yoda", names.get(0));
        assertEquals("Ender Dragon Infant", names.get(15));
    }

    @Test
    public void repositoryThatHoldsModsKeepsThemAcrossRecreation() {
        List<ModItem> own = new ArrayList<>();
        own.add(new ModItem("Own mod", "kept", 0, "file:///own.mcpack"));
        // Presetting a non-empty list before start; after setup and recreate it still holds only
        // this entry, so seeding happens only on an empty list.
        App9.getInstance().getModRepository().setMods(own);

        Robolectric.buildActivity(Boner.class).setup().recreate();

        assertEquals(List.of("Own mod"), repositoryNames());
    }
}
