package app.mods.main.data;

import app.mods.main.data.model.ModItem;

import java.util.ArrayList;
import java.util.List;

/** The app's shared list of mods; it starts empty. */
public final class ModRepository {
    private List<ModItem> mods = new ArrayList<>();

    public List<ModItem> getMods() {
        return mods;
    }

    public void setMods(List<ModItem> mods) {
        this.mods = mods;
    }
}
