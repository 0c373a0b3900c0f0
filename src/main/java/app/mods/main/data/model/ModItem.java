package app.mods.main.data.model;

/** One mod: its name, description, drawable resource and the URL of its file. */
public final class ModItem {
    private final String name;
    private final String description;
    private final int image;
    private final String fileUrl;

    public ModItem(String name, String description, int image, String fileUrl) {
        this.name = name;
        this.description = description;
        this.image = image;
        this.fileUrl = fileUrl;
    }

    public String getName() {
        return name;
    }
}
