// Empty stand-in, not part of the app: Robolectric 4.18.1's WallpaperManager shadow names this class,
// which android-all 35 lacks, and without it WallpaperManager fails with NoClassDefFoundError.
package android.app.wallpaper;

public final class WallpaperDescription {
}
