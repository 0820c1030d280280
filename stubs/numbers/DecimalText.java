// Stand-in for an SDK number formatter (renamed package): a double written with a fixed number of decimals.
package numbers;
import java.math.BigDecimal;
import java.math.RoundingMode;

public final class DecimalText {
    private DecimalText() {}

    public static String format(double value, int digits) {
        return BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }
}
