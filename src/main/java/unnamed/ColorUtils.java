/*
 * Colour helpers on Android colour ints. xyzToColor converts CIE XYZ on a 0–100 scale to an opaque
 * sRGB colour. blendColors composites one ARGB colour over another, with blendChannel doing the
 * arithmetic for each channel.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorUtils {
   public static final int BLACK = 0;

   public static int xyzToColor(double x, double y, double z) {
      // Linear RGB comes from the standard sRGB matrix, and the division by 100 rescales XYZ to
      // the 0–1 range.
      double red = (-0.4986 * z + (-1.5372 * y + 3.2406 * x)) / 100.0;
      double green = (0.0415 * z + (1.8758 * y + -0.9689 * x)) / 100.0;
      double blue = (1.057 * z + (-0.204 * y + 0.0557 * x)) / 100.0;
      // sRGB gamma companding
      if (red > 0.0031308) {
         red = Math.pow(red, 0.4166666666666667) * 1.055 - 0.055;
      } else {
         red *= 12.92;
      }

      if (green > 0.0031308) {
         green = Math.pow(green, 0.4166666666666667) * 1.055 - 0.055;
      } else {
         green *= 12.92;
      }

      if (blue > 0.0031308) {
         blue = Math.pow(blue, 0.4166666666666667) * 1.055 - 0.055;
      } else {
         blue *= 12.92;
      }

      // Out-of-gamut colours give channels outside 0–1, so each channel is rounded and then
      // clamped to 0–255.
      int redValue = (int)Math.round(red * 255.0);
      if (redValue < 0) {
         redValue = 0;
      } else {
         redValue = Math.min(redValue, 255);
      }

      int greenValue = (int)Math.round(green * 255.0);
      if (greenValue < 0) {
         greenValue = 0;
      } else {
         greenValue = Math.min(greenValue, 255);
      }

      int blueValue = (int)Math.round(blue * 255.0);
      if (blueValue < 0) {
         blueValue = 0;
      } else {
         blueValue = Math.min(blueValue, 255);
      }

      return Color.rgb(redValue, greenValue, blueValue);
   }

   public static int blendColors(int foreground, int background) {
      int backgroundAlpha = Color.alpha(background);
      int foregroundAlpha = Color.alpha(foreground);
      int foregroundRed = Color.red(foreground);
      int foregroundGreen = Color.green(foreground);
      int foregroundBlue = Color.blue(foreground);
      int backgroundRed = Color.red(background);
      int backgroundGreen = Color.green(background);
      int backgroundBlue = Color.blue(background);
      // The result alpha is the union of the two coverages. Both alphas at 128 give 255 - 127 *
      // 127 / 255 = 192 after integer division.
      int alpha = 255 - (255 - foregroundAlpha) * (255 - backgroundAlpha) / 255;
      return Color.argb(alpha, blendChannel(foregroundRed, foregroundAlpha, backgroundRed, backgroundAlpha, alpha), blendChannel(foregroundGreen, foregroundAlpha, backgroundGreen, backgroundAlpha, alpha), blendChannel(foregroundBlue, foregroundAlpha, backgroundBlue, backgroundAlpha, alpha));
   }

   public static int blendChannel(int foreground, int foregroundAlpha, int background, int backgroundAlpha, int alpha) {
      // The foreground is weighted by its own alpha and the background only by the share the
      // foreground leaves uncovered, then the sum is divided by the result alpha. A fully
      // transparent result returns 0 rather than dividing by zero.
      return alpha == 0 ? 0 : (foreground * 255 * foregroundAlpha + background * (255 - foregroundAlpha) * backgroundAlpha) / (alpha * 255);
   }
}
