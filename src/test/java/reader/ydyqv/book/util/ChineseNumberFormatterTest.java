/*
 * Checks ChineseNumberFormatter.toChinese against paired arrays covering zero, single digits, tens
 * and inner zeros, e.g. 105 gives 一百零五.
 */
package reader.ydyqv.book.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChineseNumberFormatterTest {
    @Test
    public void writesChapterNumbersInChineseNumerals() {
        // From 10 to 19 there is no leading 一, e.g. 12 gives 十二, while 1010 gives 一千零一十.
        String[] expected = {"零", "一", "九", "十", "十二", "二十", "一百", "一百零五", "一百一十",
                "一千", "一千零一十", "一千零一", "九千九百九十九"};
        int[] numbers = {0, 1, 9, 10, 12, 20, 100, 105, 110, 1000, 1010, 1001, 9999};
        for (int i = 0; i < numbers.length; i++) {
            assertEquals(expected[i], ChineseNumberFormatter.toChinese(numbers[i]));
        }
    }
}
