/*
 * Stand-in for AndroidAutoSize's settings holder (me.jessyan.autosize.AutoSizeConfig; the library
 * is not served). A process-wide singleton that keeps the options App.onCreate sets. Nothing
 * here changes the screen density: see AutoSizeCompat.
 */
package me.jessyan.autosize;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean excludeFontScale;
    private float privateFontScale;
    private boolean log;
    private boolean useDeviceSize;
    private boolean customFragment;
    private boolean baseOnWidth = true;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setExcludeFontScale(boolean exclude) {
        excludeFontScale = exclude;
        return this;
    }

    public AutoSizeConfig setPrivateFontScale(float scale) {
        privateFontScale = scale;
        return this;
    }

    public AutoSizeConfig setLog(boolean enabled) {
        log = enabled;
        return this;
    }

    public AutoSizeConfig setUseDeviceSize(boolean use) {
        useDeviceSize = use;
        return this;
    }

    public AutoSizeConfig setCustomFragment(boolean custom) {
        customFragment = custom;
        return this;
    }

    public AutoSizeConfig setBaseOnWidth(boolean onWidth) {
        baseOnWidth = onWidth;
        return this;
    }
}
