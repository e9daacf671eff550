/*
 * Picks a target capture size from the device display: the largest active display's real size,
 * laid out landscape, capped at 1920×1080 by area. A larger preferred size from the resolution
 * selector can replace that cap. One shared instance is created lazily, and the computed size is
 * kept for reuse.
 */
package app.bridge;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.util.Size;
import android.view.Display;

import resolution.ResolutionHolder;
import sizing.SizeSelector;

public class ScreenSizeProvider {

    public final DisplayManager displayManager;
    /**
     * volatile, so the double check in getInstance sees a fully built instance.
     */
    public static volatile ScreenSizeProvider instance = null;
    public static final Object lock = new Object();
    public volatile Size cachedSize = null;
    public final ResolutionHolder resolutionHolder = new ResolutionHolder();

    /**
     * Area cap: 1920×1080 is 2,073,600 pixels, so a 2400×1080 screen (2,592,000) is reduced to
     * this size.
     */
    public static final Size maxSize = new Size(1920, 1080);

    public ScreenSizeProvider(Context context) {
        displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
    }

    /**
     * The context is used only by the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static ScreenSizeProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ScreenSizeProvider(context);
                }
            }
        }
        return instance;
    }

    public final Size computeTargetSize() {
        Point ps = new Point();
        getDisplay().getRealSize(ps);

        Size targetSize;
        // The longer side becomes the width, so a portrait 1080×2400 display yields 2400×1080.
        if (ps.x > ps.y) {
            targetSize = new Size(ps.x, ps.y);
        } else targetSize = new Size(ps.y, ps.x);

        // Only the area is compared, so a size is capped even if just one side is large.
        if (targetSize.getWidth() * targetSize.getHeight() > maxSize.getWidth() * maxSize.getHeight()) {
            targetSize = maxSize;
        }

        SizeSelector resolutionSelector = resolutionHolder.selector;
        // The selector's size for 1 wins only if its area is larger, and it may exceed the cap.
        if (resolutionSelector != null) {
            Size preferredSize = resolutionSelector.sizeFor(1);
            if (preferredSize != null && preferredSize.getWidth() * preferredSize.getHeight() > targetSize.getWidth() * targetSize.getHeight()) {
                targetSize = preferredSize;
            }
        }
        return targetSize;
    }

    public Display getDisplay() {
        Display[] displays = displayManager.getDisplays();

        // A single display is returned whatever its state; otherwise the largest display that is
        // not off wins.
        if (displays.length == 1) {
            return displays[0];
        } else {
            int currentPixels = -1;
            Display chosen = null;
            for (Display display : displays) {
                if (display.getState() != Display.STATE_OFF) {
                    Point ps = new Point();
                    display.getRealSize(ps);

                    if (ps.x * ps.y > currentPixels) {
                        currentPixels = ps.x * ps.y;
                        chosen = display;
                    }
                }
            }

            // Also reached when there are no displays at all or when every display is off.
            if (chosen == null) {
                throw new IllegalArgumentException("No display can be found from the input display manager!");
            }
            return chosen;
        }
    }

    /**
     * The size is computed on the first call and then reused, so later display changes are not
     * reflected unless cachedSize is reset.
     */
    public Size getCachedSize() {
        if (cachedSize != null) {
            return cachedSize;
        } else {
            cachedSize = computeTargetSize();
            return cachedSize;
        }
    }
}
