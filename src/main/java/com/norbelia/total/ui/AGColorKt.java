package com.norbelia.total.ui;

import y0.d2_2;
import y0.f2_2;

/**
 * 全局统一颜色。
 */
public final class AGColorKt {

    /**
     * Every literal below has FF in its top byte, and the constant's name repeats the remaining
     * six hex digits, e.g. COLOR_E6E6E6 holds 0xFFE6E6E6.
     */
    private static final long AG_COLOR_MAIN = f2_2.d(0xFF282D3BL);

    /**
     * The basic colors come from d2_2.b instead of literals. Like every field here, they are read
     * once, when the class is first initialised.
     */
    private static final long COLOR_WHITE = d2_2.b.h();
    private static final long COLOR_BLACK = d2_2.b.a();
    private static final long COLOR_RED = d2_2.b.e();
    private static final long COLOR_GREEN = d2_2.b.d();
    private static final long COLOR_BLUE = d2_2.b.b();
    private static final long COLOR_YELLOW = d2_2.b.i();
    private static final long COLOR_GRAY = d2_2.b.c();
    private static final long COLOR_TRANSPARENT = d2_2.b.f();

    private static final long COLOR_333333 = f2_2.d(0xFF333333L);
    private static final long COLOR_666666 = f2_2.d(0xFF666666L);
    private static final long COLOR_3D659F = f2_2.d(0xFF3D659FL);
    private static final long COLOR_E6E6E6 = f2_2.d(0xFFE6E6E6L);
    private static final long COLOR_579647 = f2_2.d(0xFF579647L);
    private static final long COLOR_984D31 = f2_2.d(0xFF984D31L);
    private static final long COLOR_4A494A = f2_2.d(0xFF4A494AL);
    private static final long COLOR_4444444 = f2_2.d(0xFF444444L);
    private static final long COLOR_999999 = f2_2.d(0xFF999999L);
    private static final long COLOR_FF9D27 = f2_2.d(0xFFFF9D27L);

    /**
     * The middle word of each of these names gives a role (withdraw, link, warning, success,
     * danger, info), and the suffix still gives the hex digits.
     */
    private static final long COLOR_WITHDRAW_55C27D = f2_2.d(0xFF55C27DL);
    private static final long COLOR_LINK_437392 = f2_2.d(0xFF437392L);
    private static final long COLOR_WARNING_E6A23C = f2_2.d(0xFFE6A23CL);
    private static final long COLOR_SUCCESS_67C23A = f2_2.d(0xFF67C23AL);
    private static final long COLOR_DANGER_F56C6C = f2_2.d(0xFFF56C6CL);
    private static final long COLOR_INFO_909399 = f2_2.d(0xFF909399L);

    /**
     * Every getter returns its static final field as is, so repeated calls always give the same
     * value for the life of the process.
     */
    public static long getAG_COLOR_MAIN() {
        return AG_COLOR_MAIN;
    }

    public static long getCOLOR_333333() {
        return COLOR_333333;
    }

    public static long getCOLOR_3D659F() {
        return COLOR_3D659F;
    }

    public static long getCOLOR_4444444() {
        return COLOR_4444444;
    }

    public static long getCOLOR_4A494A() {
        return COLOR_4A494A;
    }

    public static long getCOLOR_579647() {
        return COLOR_579647;
    }

    public static long getCOLOR_666666() {
        return COLOR_666666;
    }

    public static long getCOLOR_984D31() {
        return COLOR_984D31;
    }

    public static long getCOLOR_999999() {
        return COLOR_999999;
    }

    public static long getCOLOR_BLACK() {
        return COLOR_BLACK;
    }

    public static long getCOLOR_BLUE() {
        return COLOR_BLUE;
    }

    public static long getCOLOR_DANGER_F56C6C() {
        return COLOR_DANGER_F56C6C;
    }

    public static long getCOLOR_E6E6E6() {
        return COLOR_E6E6E6;
    }

    public static long getCOLOR_FF9D27() {
        return COLOR_FF9D27;
    }

    public static long getCOLOR_GRAY() {
        return COLOR_GRAY;
    }

    public static long getCOLOR_GREEN() {
        return COLOR_GREEN;
    }

    public static long getCOLOR_INFO_909399() {
        return COLOR_INFO_909399;
    }

    public static long getCOLOR_LINK_437392() {
        return COLOR_LINK_437392;
    }

    public static long getCOLOR_RED() {
        return COLOR_RED;
    }

    public static long getCOLOR_SUCCESS_67C23A() {
        return COLOR_SUCCESS_67C23A;
    }

    public static long getCOLOR_TRANSPARENT() {
        return COLOR_TRANSPARENT;
    }

    public static long getCOLOR_WARNING_E6A23C() {
        return COLOR_WARNING_E6A23C;
    }

    public static long getCOLOR_WHITE() {
        return COLOR_WHITE;
    }

    public static long getCOLOR_WITHDRAW_55C27D() {
        return COLOR_WITHDRAW_55C27D;
    }

    public static long getCOLOR_YELLOW() {
        return COLOR_YELLOW;
    }
}
