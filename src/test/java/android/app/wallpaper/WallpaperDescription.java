// Robolectric 4.18.1's WallpaperManager shadow names this class of SDK 36, which SDK 35 lacks;
// this empty one lets WallpaperManager load in the tests.
package android.app.wallpaper;

/**
 * Needs no members: only a class of this name in this package has to exist.
 */
public final class WallpaperDescription {
}
