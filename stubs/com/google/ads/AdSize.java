// Stand-in for the Google AdMob SDK's AdSize, which no registry serves: the two banner sizes the app asks for.
package com.google.ads;

public final class AdSize {
    /** 320x50 dp. */
    public static final AdSize BANNER = new AdSize(320, 50);
    /** As wide as the space it is given (width -1), 50 dp high. */
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
