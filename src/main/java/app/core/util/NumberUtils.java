package app.core.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {

    /**
     * value with exactly fractionDigits decimals, rounded half up or else cut off.
     */
    public static String formatDecimal(float value, int fractionDigits, boolean halfUp) {
        return new BigDecimal(Float.toString(value))
                .setScale(fractionDigits, halfUp ? RoundingMode.HALF_UP : RoundingMode.DOWN)
                .toPlainString();
    }
}
