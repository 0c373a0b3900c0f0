/*
 * Gives the whole process one mod repository, reached through a static accessor.
 */
package com.solderio.mods.core_9;

import android.app.Application;

import app.mods.main.data.ModRepository;

/** The app's Application class: holds the one shared mod repository. */
public final class App9 extends Application {
    private static App9 instance;

    private final ModRepository modRepository = new ModRepository();

    /**
     * instance is set only in onCreate, so this returns null until the Application has been
     * created.
     */
    public static App9 getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public ModRepository getModRepository() {
        return modRepository;
    }
}
