package ratio.format;

import java.math.BigDecimal;

public class RatioFormatter {
    // Divides a by b, truncated (not rounded) to two decimal places
    public static BigDecimal ratio(int a, int b) {
        BigDecimal ba = BigDecimal.valueOf(a);
        BigDecimal bb = BigDecimal.valueOf(b);
        // Zero b throws ArithmeticException. Example: ratio(2, 3) gives 0.66, ratio(-2, 3) gives
        // -0.66.
        return ba.divide(bb, 2, BigDecimal.ROUND_DOWN);
    }

    public static String formatRatio(int a, int b) {
        return String.format("%.2f", ratio(a, b));
    }
}
