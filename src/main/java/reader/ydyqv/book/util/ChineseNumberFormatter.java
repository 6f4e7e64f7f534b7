package reader.ydyqv.book.util;

import java.util.Random;

/**
 * Chinese numerals for chapter numbers, and random picks.
 */
public final class ChineseNumberFormatter {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final Random RANDOM = new Random();

    private ChineseNumberFormatter() {
    }

    /** Writes 0 to 9999 in Chinese numerals, e.g. 12 as 十二, 105 as 一百零五. */
    public static String toChinese(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        String digits = String.valueOf(number);
        StringBuilder out = new StringBuilder();
        boolean zero = false;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(i) - '0';
            int unit = digits.length() - 1 - i;
            if (digit == 0) {
                zero = true;
                continue;
            }
            if (zero) {
                out.append(DIGITS[0]);
                zero = false;
            }
            // 十 alone stands for 10 to 19 at the start of the number.
            if (!(digit == 1 && unit == 1 && out.length() == 0)) {
                out.append(DIGITS[digit]);
            }
            out.append(UNITS[unit]);
        }
        return out.toString();
    }

    /** A random number from min to max, both included. */
    public static int randomInt(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
