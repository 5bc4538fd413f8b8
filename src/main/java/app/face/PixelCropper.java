/*
 * Crops a row-major ARGB pixel array to a rectangle after clamping the rectangle to the image
 * bounds.
 */
package app.face;

import android.graphics.Rect;

public class PixelCropper {
    /**
     * safely clip rect
     *
     * @param pixels input
     * @param width  width
     * @param rect   input
     */
    public static void clipRect(int[] pixels, int width, Rect rect) {
        rect.left = Math.max(rect.left, 0);
        rect.top = Math.max(rect.top, 0);
        rect.right = Math.min(rect.right, width);
        // Height comes from integer division, so width 4 with 10 pixels gives height 2. A width of
        // 0 throws ArithmeticException.
        int height = pixels.length / width;
        rect.bottom = Math.min(rect.bottom, height);
        // sort swaps reversed edges so width() and height() come out non-negative.
        rect.sort();
    }

    /**
     * crop pixels
     *
     * @param pixels input
     * @param width  width
     * @param rect   input
     * @return cropped
     */
    public static int[] cropPixels(int[] pixels, int width, Rect rect) {
        clipRect(pixels, width, rect);
        int height = rect.height();
        int cropped_width = rect.width();
        int[] cropped = new int[cropped_width * height];

        // Copies each row of the rectangle. With width 10 and rect (2,1)-(5,3), row y=1 copies 3
        // pixels from index 12 into cropped[0..2].
        for (
                int y = rect.top;
                y < rect.bottom;
                y++) {
            int start = y * width;
            try {
                System.arraycopy(pixels, start + rect.left, cropped, cropped_width * (y - rect.top), cropped_width);

            } catch (
                    Exception ex) {
                ex.printStackTrace();
                // If any row copy fails, the whole uncropped input array is returned.
                return pixels;
            }
        }

        return cropped;
    }

}
