package com.norbedex.edu.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The price and count texts that every course, package and pay screen shows. */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilPriceTest {

    /** Two decimals, none for whole yuan; halves round up; the adapters split at the dot. */
    @Test
    public void yuanToString() {
        assertEquals("19.90", CommonUtil.covertYuanToString(19.9));
        assertEquals("20", CommonUtil.covertYuanToString(20));
        assertEquals("20", CommonUtil.covertYuanToString(19.999));
        assertEquals("0.01", CommonUtil.covertYuanToString(0.005));
        assertEquals("0", CommonUtil.covertYuanToString(0));
        assertEquals("100", CommonUtil.covertYuanToString(100.0));
        assertEquals("1.1", CommonUtil.covertYuanToString(1.05, 1));
        assertEquals("￥9.90", CommonUtil.covertRMB(9.9));
    }

    /** Discounted prices round half up to cents, so a tiny VIP price becomes free. */
    @Test
    public void roundingToCents() {
        assertEquals(69.0, 100 - CommonUtil.formatDouble2(16 + 5 + 10.004), 0);
        assertEquals(2.35, CommonUtil.formatDouble2(2.345), 0);
        assertEquals(0.0, CommonUtil.covertYuanToUp(0.004), 0);
        assertEquals(8.99, CommonUtil.covertYuanToUp(9.99 * 9 / 10.0), 0);
    }

    @Test
    public void countsAndStageNumbers() {
        assertEquals("9999", CommonUtil.conversion(9999, 1));
        assertEquals("1.2万", CommonUtil.conversion(12345, 1));
        assertEquals("1万", CommonUtil.conversion(10000, 1));
        assertEquals("一", CommonUtil.numberToChinese(1));
        assertEquals("十", CommonUtil.numberToChinese(10));
        assertEquals("十二", CommonUtil.numberToChinese(12));
        assertEquals("二十", CommonUtil.numberToChinese(20));
        assertEquals("一百零五", CommonUtil.numberToChinese(105));
        assertEquals("一百一十", CommonUtil.numberToChinese(110));
        assertTrue(CommonUtil.getCanRepeatBuy(5));
        assertFalse(CommonUtil.getCanRepeatBuy(1));
    }
}
