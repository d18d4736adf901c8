/*
 * Holds a table of integer index fields followed by a table of integer arrays, with no methods and
 * no logic. The comment at the top of the table says the int fields are array indices, and reading
 * one entry means pairing an index field with an array and subscripting it, as in
 * STYLEABLE_a[ATTR_A0]. Nothing in the class ties a given index field to a given array, so an
 * index only has meaning against whichever array the caller picks. Every member is static and
 * non-final, so one copy exists per class loader, any code can reassign it at run time, and every
 * reader sees the change.
 */
package app.resources.ids;

/**
 * Declared abstract but with no abstract members, so it cannot be created with new and is only
 * read through its static members. A subclass would add nothing, because statics are not copied
 * per subclass: ResourceIds.ATTR_A0 and a subclass's inherited ATTR_A0 are the same variable.
 */
public abstract class ResourceIds {
    // array indices
    public static int ATTR_A = 6;
    /**
     * The values in this table run from 0 to 71, and none is negative. An index i is in bounds
     * only for an array with at least i + 1 entries. ATTR_A0 = 1, for example, works against
     * STYLEABLE_i, which has 2 entries, but throws ArrayIndexOutOfBoundsException against the
     * single-entry STYLEABLE_b.
     */
    public static int ATTR_A0 = 1;
    public static int ATTR_A2 = 2;
    public static int ATTR_A3 = 8;
    public static int ATTR_A4 = 9;
    /**
     * Holds the same value as ATTR_A4, so two names can select the same slot. They are still
     * separate variables: assigning to one leaves the other at 9.
     */
    public static int ATTR_A5 = 9;
    /**
     * Has no initializer, so Java sets it to 0 when the class is initialized. Index 0 is the first
     * element of any non-empty array. STYLEABLE_d and STYLEABLE_n are empty, though, so even 0
     * throws against them.
     */
    public static int ATTR_A6;
    /**
     * This run climbs by one per field, ATTR_A7 = 50, ATTR_B7 = 51 and so on, and needs an array
     * of at least 51 entries. Of the arrays below, STYLEABLE_s (127 entries), STYLEABLE_B1 (124)
     * and STYLEABLE_B6 (72) are long enough.
     */
    public static int ATTR_A7 = 50;
    public static int ATTR_B = 7;
    public static int ATTR_B0 = 2;
    public static int ATTR_B2 = 3;
    public static int ATTR_B3 = 9;
    public static int ATTR_B4 = 10;
    public static int ATTR_B7 = 51;
    public static int ATTR_C = 8;
    public static int ATTR_C0 = 3;
    public static int ATTR_C2 = 4;
    public static int ATTR_C3 = 10;
    public static int ATTR_C4 = 11;
    /**
     * Defaults to 0, and the following fields ending in 6, from ATTR_D6 = 1 through ATTR_Z6 = 23,
     * count up one at a time from it. Each value in that run is therefore its position after
     * ATTR_C6; for example, ATTR_H6 = 5 is the fifth field after it.
     */
    public static int ATTR_C6;
    public static int ATTR_C7 = 52;
    public static int ATTR_D = 9;
    public static int ATTR_D0 = 4;
    public static int ATTR_D2 = 5;
    public static int ATTR_D4 = 12;
    public static int ATTR_D6 = 1;
    public static int ATTR_D7 = 53;
    public static int ATTR_E = 10;
    public static int ATTR_E0 = 5;
    public static int ATTR_E2 = 6;
    public static int ATTR_E4 = 13;
    public static int ATTR_E6 = 2;
    public static int ATTR_E7 = 54;
    public static int ATTR_F = 11;
    public static int ATTR_F0 = 6;
    public static int ATTR_F2 = 7;
    public static int ATTR_F6 = 3;
    public static int ATTR_F7 = 55;
    public static int ATTR_G = 12;
    public static int ATTR_G0 = 7;
    public static int ATTR_G2 = 8;
    /**
     * Defaults to 0, which equals the value ATTR_J3 also gets by default. Reading either one
     * yields the first element of whatever array it is applied to.
     */
    public static int ATTR_G3;
    public static int ATTR_G6 = 4;
    public static int ATTR_G7 = 56;
    public static int ATTR_H = 13;
    public static int ATTR_H0 = 8;
    public static int ATTR_H2 = 9;
    public static int ATTR_H3 = 1;
    public static int ATTR_H6 = 5;
    public static int ATTR_H7 = 57;
    public static int ATTR_I = 14;
    public static int ATTR_I0 = 9;
    public static int ATTR_I2 = 10;
    public static int ATTR_I6 = 6;
    public static int ATTR_I7 = 58;
    public static int ATTR_J = 15;
    public static int ATTR_J0 = 10;
    public static int ATTR_J2 = 11;
    public static int ATTR_J3;
    public static int ATTR_J6 = 7;
    public static int ATTR_J7 = 59;
    public static int ATTR_K = 16;
    public static int ATTR_K0 = 11;
    public static int ATTR_K2 = 12;
    public static int ATTR_K3 = 1;
    public static int ATTR_K5;
    public static int ATTR_K6 = 8;
    /**
     * The run of fields ending in 7 goes 57, 58, 59 at ATTR_H7, ATTR_I7 and ATTR_J7, then jumps to
     * 62 here. No field in this run names positions 60 or 61 of an array it indexes.
     */
    public static int ATTR_K7 = 62;
    public static int ATTR_L = 17;
    public static int ATTR_L0 = 12;
    public static int ATTR_L2 = 13;
    public static int ATTR_L5 = 1;
    public static int ATTR_L6 = 9;
    public static int ATTR_L7 = 63;
    public static int ATTR_M = 18;
    public static int ATTR_M0 = 13;
    /**
     * Defaults to 0 and is followed by ATTR_N1 = 1. Like the other fields without an initializer,
     * its value comes from Java's default for int, not from an explicit assignment, and it can
     * still be reassigned later because the field is not final.
     */
    public static int ATTR_M1;
    public static int ATTR_M2 = 14;
    public static int ATTR_M5 = 2;
    public static int ATTR_M6 = 10;
    public static int ATTR_M7 = 64;
    public static int ATTR_N = 19;
    public static int ATTR_N0 = 14;
    public static int ATTR_N1 = 1;
    public static int ATTR_N2 = 15;
    public static int ATTR_N3;
    public static int ATTR_N4;
    public static int ATTR_N5 = 3;
    public static int ATTR_N6 = 11;
    public static int ATTR_N7 = 65;
    public static int ATTR_O = 20;
    public static int ATTR_O0 = 15;
    public static int ATTR_O2 = 16;
    public static int ATTR_O3 = 1;
    public static int ATTR_O5 = 4;
    public static int ATTR_O6 = 12;
    public static int ATTR_O7 = 66;
    public static int ATTR_P = 21;
    public static int ATTR_P0 = 16;
    public static int ATTR_P2 = 19;
    public static int ATTR_P3 = 2;
    public static int ATTR_P5 = 5;
    public static int ATTR_P6 = 13;
    public static int ATTR_P7 = 67;
    public static int ATTR_Q0 = 17;
    public static int ATTR_Q1;
    public static int ATTR_Q2 = 20;
    public static int ATTR_Q5 = 6;
    public static int ATTR_Q6 = 14;
    public static int ATTR_Q7 = 68;
    public static int ATTR_R0 = 18;
    public static int ATTR_R2 = 21;
    public static int ATTR_R3;
    public static int ATTR_R5 = 7;
    public static int ATTR_R6 = 15;
    public static int ATTR_R7 = 69;
    public static int ATTR_S0 = 19;
    public static int ATTR_S3 = 1;
    public static int ATTR_S5 = 8;
    public static int ATTR_S6 = 16;
    public static int ATTR_S7 = 70;
    /**
     * Another run restarting at the default 0: ATTR_T is 0, ATTR_U is 1 and ATTR_V is 2. The same
     * pattern repeats with ATTR_X, ATTR_Y and ATTR_Z, so several names share each small value.
     */
    public static int ATTR_T;
    public static int ATTR_T0 = 20;
    public static int ATTR_T2;
    public static int ATTR_T3 = 2;
    public static int ATTR_T4;
    public static int ATTR_T5 = 9;
    public static int ATTR_T6 = 17;
    public static int ATTR_T7 = 71;
    public static int ATTR_U = 1;
    public static int ATTR_U0 = 21;
    public static int ATTR_U2 = 1;
    public static int ATTR_U5 = 10;
    public static int ATTR_U6 = 18;
    public static int ATTR_V = 2;
    public static int ATTR_V0 = 22;
    public static int ATTR_V1;
    public static int ATTR_V2 = 2;
    public static int ATTR_V5 = 11;
    public static int ATTR_V6 = 19;
    public static int ATTR_V7;
    public static int ATTR_W0 = 23;
    public static int ATTR_W1 = 1;
    public static int ATTR_W2 = 3;
    public static int ATTR_W3;
    public static int ATTR_W5 = 12;
    public static int ATTR_W6 = 20;
    public static int ATTR_W7 = 1;
    /**
     * Defaults to 0, the same value as ATTR_T. Holding equal values does not link the two fields:
     * reassigning one at run time leaves the other unchanged.
     */
    public static int ATTR_X;
    public static int ATTR_X0 = 24;
    public static int ATTR_X1 = 2;
    public static int ATTR_X3 = 1;
    public static int ATTR_X4;
    public static int ATTR_X5 = 13;
    public static int ATTR_X6 = 21;
    public static int ATTR_X7 = 2;
    public static int ATTR_Y = 1;
    public static int ATTR_Y0 = 25;
    public static int ATTR_Y2 = 1;
    public static int ATTR_Y3 = 2;
    public static int ATTR_Y4 = 1;
    public static int ATTR_Y5 = 14;
    public static int ATTR_Y6 = 22;
    public static int ATTR_Z = 2;
    public static int ATTR_Z0 = 26;
    public static int ATTR_Z2 = 2;
    public static int ATTR_Z3 = 3;
    public static int ATTR_Z4 = 2;
    public static int ATTR_Z5 = 15;
    public static int ATTR_Z6 = 23;
    /**
     * Values here are not ordered by field name. ATTR_a0 = 3 sits next to ATTR_a1 = 27, so the
     * value of a neighbouring field says nothing about this one.
     */
    public static int ATTR_a0 = 3;
    public static int ATTR_a1 = 27;
    public static int ATTR_a3 = 3;
    public static int ATTR_a4 = 4;
    public static int ATTR_a5 = 3;
    public static int ATTR_a6 = 16;
    public static int ATTR_a7 = 24;
    public static int ATTR_b0 = 4;
    public static int ATTR_b1 = 28;
    public static int ATTR_b3 = 4;
    public static int ATTR_b5 = 4;
    public static int ATTR_b6 = 17;
    public static int ATTR_b7 = 25;
    public static int ATTR_c0 = 5;
    public static int ATTR_c1 = 29;
    public static int ATTR_c3 = 6;
    public static int ATTR_c5 = 5;
    public static int ATTR_c6 = 18;
    public static int ATTR_c7 = 26;
    public static int ATTR_d0 = 6;
    public static int ATTR_d1 = 30;
    public static int ATTR_d3 = 7;
    public static int ATTR_d5 = 6;
    public static int ATTR_d6 = 19;
    public static int ATTR_d7 = 27;
    public static int ATTR_e0 = 7;
    public static int ATTR_e1 = 31;
    public static int ATTR_e3 = 8;
    public static int ATTR_e5 = 7;
    public static int ATTR_e6 = 20;
    public static int ATTR_e7 = 28;
    public static int ATTR_f0 = 8;
    public static int ATTR_f1 = 32;
    public static int ATTR_f3 = 9;
    public static int ATTR_f5 = 8;
    public static int ATTR_f6 = 21;
    public static int ATTR_f7 = 29;
    public static int ATTR_g0 = 9;
    public static int ATTR_g1 = 33;
    public static int ATTR_g5 = 9;
    public static int ATTR_g6 = 22;
    public static int ATTR_g7 = 30;
    public static int ATTR_h0 = 10;
    public static int ATTR_h1 = 34;
    /**
     * Defaults to 0, and ATTR_i3 = 1, ATTR_j3 = 2 and onward up to ATTR_q3 = 9 continue from it.
     * That gives positions 0 through 9, all in bounds only for an array of at least ten entries.
     */
    public static int ATTR_h3;
    public static int ATTR_h6 = 23;
    public static int ATTR_h7 = 31;
    public static int ATTR_i0 = 11;
    public static int ATTR_i1 = 35;
    public static int ATTR_i3 = 1;
    public static int ATTR_i6 = 24;
    public static int ATTR_i7 = 32;
    public static int ATTR_j0 = 12;
    public static int ATTR_j1 = 36;
    public static int ATTR_j3 = 2;
    public static int ATTR_j5 = 2;
    public static int ATTR_j6 = 25;
    public static int ATTR_j7 = 33;
    public static int ATTR_k0 = 13;
    public static int ATTR_k1 = 37;
    public static int ATTR_k3 = 3;
    public static int ATTR_k5 = 3;
    public static int ATTR_k6 = 26;
    public static int ATTR_k7 = 34;
    public static int ATTR_l0 = 14;
    /**
     * The run ending in 1 goes from ATTR_k1 = 37 to 39 here, so 38 is skipped and no field in that
     * run names position 38.
     */
    public static int ATTR_l1 = 39;
    public static int ATTR_l3 = 4;
    public static int ATTR_l4;
    public static int ATTR_l5 = 4;
    public static int ATTR_l7 = 35;
    public static int ATTR_m0 = 15;
    public static int ATTR_m1 = 40;
    public static int ATTR_m3 = 5;
    public static int ATTR_m4 = 1;
    public static int ATTR_m5 = 5;
    public static int ATTR_m6;
    public static int ATTR_m7 = 36;
    public static int ATTR_n0 = 16;
    public static int ATTR_n1 = 41;
    public static int ATTR_n3 = 6;
    public static int ATTR_n4 = 2;
    public static int ATTR_n5 = 6;
    public static int ATTR_n6 = 1;
    public static int ATTR_n7 = 37;
    public static int ATTR_o0 = 17;
    public static int ATTR_o3 = 7;
    public static int ATTR_o4 = 3;
    public static int ATTR_o6 = 2;
    public static int ATTR_o7 = 38;
    public static int ATTR_p0 = 18;
    public static int ATTR_p3 = 8;
    public static int ATTR_p4 = 4;
    public static int ATTR_p6 = 3;
    public static int ATTR_p7 = 39;
    public static int ATTR_q0 = 19;
    public static int ATTR_q3 = 9;
    public static int ATTR_q6 = 4;
    public static int ATTR_q7 = 40;
    public static int ATTR_r0 = 20;
    /**
     * ATTR_r1, ATTR_r2, ATTR_r4 and ATTR_r5 all default to 0. The same suffixes then step to 1 on
     * the ATTR_s fields, 2 on the ATTR_t fields and so on, so the value grows by one per letter.
     */
    public static int ATTR_r1;
    public static int ATTR_r2;
    public static int ATTR_r4;
    public static int ATTR_r5;
    public static int ATTR_r6 = 5;
    public static int ATTR_r7 = 41;
    public static int ATTR_s0 = 21;
    public static int ATTR_s1 = 1;
    public static int ATTR_s2 = 1;
    public static int ATTR_s4 = 1;
    public static int ATTR_s5 = 1;
    public static int ATTR_s6 = 6;
    public static int ATTR_s7 = 42;
    public static int ATTR_t0 = 23;
    public static int ATTR_t2 = 2;
    public static int ATTR_t3;
    public static int ATTR_t4 = 2;
    public static int ATTR_t5 = 2;
    public static int ATTR_t6 = 7;
    public static int ATTR_t7 = 43;
    /**
     * Defaults to 0, and ATTR_v through ATTR_z follow as 1 to 5. These six lowercase fields with
     * no suffix form a run with the same shape as ATTR_T..ATTR_V and ATTR_X..ATTR_Z above.
     */
    public static int ATTR_u;
    public static int ATTR_u1;
    public static int ATTR_u2 = 3;
    public static int ATTR_u3 = 1;
    public static int ATTR_u4 = 3;
    public static int ATTR_u5 = 3;
    public static int ATTR_u6 = 8;
    public static int ATTR_u7 = 44;
    public static int ATTR_v = 1;
    public static int ATTR_v1 = 1;
    public static int ATTR_v2 = 4;
    public static int ATTR_v3 = 2;
    public static int ATTR_v4 = 4;
    public static int ATTR_v5 = 4;
    public static int ATTR_v6 = 9;
    public static int ATTR_v7 = 45;
    public static int ATTR_w = 2;
    public static int ATTR_w1 = 2;
    public static int ATTR_w2 = 5;
    public static int ATTR_w3 = 3;
    public static int ATTR_w4 = 5;
    public static int ATTR_w5 = 5;
    public static int ATTR_w6 = 10;
    public static int ATTR_w7 = 46;
    public static int ATTR_x = 3;
    public static int ATTR_x3 = 4;
    public static int ATTR_x4 = 6;
    public static int ATTR_x5 = 6;
    public static int ATTR_x6 = 12;
    public static int ATTR_x7 = 47;
    public static int ATTR_y = 4;
    public static int ATTR_y2;
    public static int ATTR_y3 = 6;
    public static int ATTR_y4 = 7;
    public static int ATTR_y5 = 7;
    public static int ATTR_y6 = 14;
    public static int ATTR_y7 = 48;
    public static int ATTR_z = 5;
    /**
     * Defaults to 0 even though it comes last among the ATTR_z fields. Field order in the file has
     * no bearing on value or on initialization order, since only fields with initializers get a
     * value beyond the default.
     */
    public static int ATTR_z0;
    public static int ATTR_z2 = 1;
    public static int ATTR_z3 = 7;
    public static int ATTR_z4 = 8;
    public static int ATTR_z5 = 8;
    public static int ATTR_z7 = 49;

    /**
     * Has 29 entries, so valid indices are 0 to 28, and the values rise from first to last. Like
     * every array here, the field is non-final and its elements can be written, and all readers
     * share the same array object, so a write to an element is seen by every caller.
     */
    public static int[] STYLEABLE_a = {
            2130968660, 2130968667, 2130968668, 2130968911, 2130968912, 2130968913, 2130968914,
            2130968915, 2130968916, 2130968955, 2130968981, 2130968982, 2130969015, 2130969157, 2130969165, 2130969171,
            2130969172, 2130969177, 2130969194, 2130969221, 2130969358, 2130969545, 2130969615, 2130969626, 2130969627,
            2130969850, 2130969854, 2130969990, 2130970005
    };
    /**
     * Holds one element, so only index 0 is valid. A field left at its default 0 lands there, and
     * any index of 1 or more throws ArrayIndexOutOfBoundsException.
     */
    public static int[] STYLEABLE_b = {16842931};
    /**
     * A single-element array whose value also opens STYLEABLE_w0. Index 0 gives the same number
     * from both arrays, but they are different objects, so writing into one does not change the
     * other.
     */
    public static int[] STYLEABLE_c = {16843071};
    /**
     * Empty: length is 0, a for-each loop over it runs zero times, and every subscript throws
     * ArrayIndexOutOfBoundsException, including index 0 from the default-valued fields.
     */
    public static int[] STYLEABLE_d = {
    };
    /**
     * Five of its six values also occur in STYLEABLE_a, but at different positions. For example,
     * 2130969157 is at index 3 here and at index 13 there, so an index chosen for one array cannot
     * be reused on the other to fetch the same value.
     */
    public static int[] STYLEABLE_e = {
            2130968660, 2130968667, 2130968826, 2130969157, 2130969854, 2130970005
    };
    public static int[] STYLEABLE_f = {2130969061, 2130969202};
    public static int[] STYLEABLE_g = {
            16842994, 2130968736, 2130968739, 2130969339, 2130969340, 2130969540, 2130969715,
            2130969723
    };
    /**
     * Has exactly the same six values in the same order as STYLEABLE_D5, yet the two are separate
     * array objects. Comparing them with == gives false, while Arrays.equals gives true.
     */
    public static int[] STYLEABLE_h = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    /**
     * Its second value, at index 1, is the first value of STYLEABLE_j at index 0 and the only
     * value of STYLEABLE_E5. The same number therefore sits at different indices depending on
     * which array is read.
     */
    public static int[] STYLEABLE_i = {
            16842960, 16843161
    };
    public static int[] STYLEABLE_j = {
            16843161, 16843849, 16843850, 16843851
    };
    public static int[] STYLEABLE_k = {
            16842964, 16843919, 16844096, 2130969015, 2130969062, 2130969327, 2130969328, 2130969329,
            2130969839
    };
    public static int[] STYLEABLE_l = {
            2130969830, 2130969831, 2130969835, 2130969836
    };
    public static int[] STYLEABLE_m = {
            2130969319, 2130969320, 2130969321
    };
    /**
     * Also empty, like STYLEABLE_d, so its length is 0 and any subscript throws.
     */
    public static int[] STYLEABLE_n = {
    };
    public static int[] STYLEABLE_o = {
            16843033, 2130969747, 2130969987, 2130969988
    };
    public static int[] STYLEABLE_p = {
            16843074, 2130969980, 2130969981, 2130969982
    };
    public static int[] STYLEABLE_q = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    public static int[] STYLEABLE_r = {
            16842804, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130968994,
            2130968995, 2130968996, 2130968997, 2130968999, 2130969000, 2130969001, 2130969002, 2130969019, 2130969096,
            2130969132, 2130969141, 2130969247, 2130969332, 2130969897, 2130969953
    };
    /**
     * The longest array here, with 127 entries, so indices 0 to 126 are valid. Every index value
     * in the table above, whose largest is 71, is in bounds for it.
     */
    public static int[] STYLEABLE_s = {
            16842839, 16842926, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586,
            2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968595, 2130968596,
            2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605,
            2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968618,
            2130968628, 2130968629, 2130968630, 2130968631, 2130968651, 2130968706, 2130968728, 2130968729, 2130968730,
            2130968731, 2130968732, 2130968740, 2130968741, 2130968769, 2130968780, 2130968839, 2130968840, 2130968841,
            2130968843, 2130968844, 2130968845, 2130968846, 2130968871, 2130968873, 2130968894, 2130968926, 2130968978,
            2130968979, 2130968980, 2130968984, 2130968989, 2130969006, 2130969007, 2130969010, 2130969011, 2130969012,
            2130969171, 2130969188, 2130969335, 2130969336, 2130969337, 2130969338, 2130969341, 2130969342, 2130969343,
            2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969586, 2130969587, 2130969588,
            2130969614, 2130969616, 2130969635, 2130969637, 2130969638, 2130969639, 2130969683, 2130969686, 2130969688,
            2130969689, 2130969733, 2130969734, 2130969861, 2130969920, 2130969922, 2130969923, 2130969924, 2130969926,
            2130969927, 2130969928, 2130969929, 2130969941, 2130969942, 2130970009, 2130970010, 2130970012, 2130970013,
            2130970057, 2130970110, 2130970111, 2130970112, 2130970113, 2130970114, 2130970115, 2130970116, 2130970117,
            2130970118, 2130970119
    };
    public static int[] STYLEABLE_t = {
            2130968661, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968677,
            2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130969173,
            2130969174, 2130969434, 2130969564, 2130969566, 2130970054, 2130970055
    };
    /**
     * Java identifiers are case-sensitive, so STYLEABLE_Q and STYLEABLE_q are unrelated arrays.
     * This one has 9 entries and STYLEABLE_q has 7, so index 7 or 8 works here but throws there.
     */
    public static int[] STYLEABLE_Q = {
            16843065, 2130969162, 2130969195, 2130969483, 2130969706, 2130969709, 2130970021,
            2130970024, 2130970029
    };
    public static int[] STYLEABLE_R = {
            2130968621, 2130968669, 2130969015, 2130969080, 2130969081, 2130969082, 2130969083,
            2130969084, 2130969085, 2130969086, 2130969166, 2130969442, 2130969544, 2130969577, 2130969579, 2130969580,
            2130969649
    };
    public static int[] STYLEABLE_S = {
            16843072, 2130968901, 2130969215
    };
    public static int[] STYLEABLE_W = {
            16843039, 16843040, 16843840, 2130968669, 2130968692, 2130968693, 2130968694, 2130968695,
            2130968696, 2130968698, 2130968699, 2130968700, 2130968701, 2130969150, 2130969383, 2130969384, 2130969385,
            2130969577, 2130969579, 2130969580, 2130969583, 2130969693, 2130969701, 2130969705
    };
    public static int[] STYLEABLE_u0 = {
            2130968632
    };
    public static int[] STYLEABLE_v0 = {
            2130969633, 2130969704
    };
    public static int[] STYLEABLE_w0 = {
            16843071, 16843072, 2130968746, 2130968747, 2130968748, 2130968750, 2130968751,
            2130968752, 2130968917, 2130968918, 2130968920, 2130968921, 2130968923
    };
    public static int[] STYLEABLE_x0 = {
            16843016, 2130968766, 2130968767, 2130968768
    };
    public static int[] STYLEABLE_y0 = {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968772,
            2130968773, 2130968777, 2130968778, 2130968781, 2130968782, 2130968783, 2130968785, 2130968786, 2130968787,
            2130968788, 2130968789, 2130968790, 2130968791, 2130968796, 2130968797, 2130968798, 2130968800, 2130968819,
            2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130969048, 2130969163, 2130969178,
            2130969182, 2130969652, 2130969693, 2130969701, 2130969711, 2130969943, 2130969959
    };
    public static int[] STYLEABLE_o1 = {
            2130968771, 2130968792, 2130968793, 2130968794, 2130969690, 2130969724, 2130969725
    };
    public static int[] STYLEABLE_p1 = {
            2130969196, 2130969198, 2130969200
    };
    public static int[] STYLEABLE_q1 = {
            2130968815, 2130968818
    };
    public static int[] STYLEABLE_t1 = {
            2130968816, 2130969414, 2130969691
    };
    public static int[] STYLEABLE_x1 = {
            2130968830, 2130968831, 2130968832, 2130968924, 2130969064, 2130969065, 2130969066,
            2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969079, 2130969143, 2130969437, 2130969677,
            2130969679, 2130969840, 2130969990, 2130969992, 2130969993, 2130970001, 2130970004, 2130970008
    };
    public static int[] STYLEABLE_y1 = {
            2130969257, 2130969258
    };
    public static int[] STYLEABLE_z1 = {
            16843173, 16843551, 16844359, 2130968633, 2130969243
    };
    public static int[] STYLEABLE_A1 = {
            16843015, 2130968733, 2130968742, 2130968743
    };
    /**
     * Has 124 entries, of which the first 27 are the smaller numbers and the rest the larger ones,
     * in rising order. STYLEABLE_C1 and STYLEABLE_E1 share long stretches of the same values, but
     * the entries unique to each shift later positions, so equal indices do not give equal values
     * across the three.
     */
    public static int[] STYLEABLE_B1 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968637, 2130968640,
            2130968687, 2130968688, 2130968689, 2130968765, 2130968906, 2130968907, 2130968993, 2130969112, 2130969113,
            2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122,
            2130969123, 2130969124, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969153, 2130969259,
            2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
            2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277,
            2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286,
            2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
            2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304,
            2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314,
            2130969317, 2130969324, 2130969533, 2130969534, 2130969594, 2130969601, 2130969607, 2130969628, 2130969629,
            2130969630, 2130970032, 2130970034, 2130970036, 2130970062
    };
    public static int[] STYLEABLE_C1 = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968687, 2130968688, 2130968689, 2130968765,
            2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968903, 2130968906, 2130968907, 2130969112,
            2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121,
            2130969122, 2130969123, 2130969124, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969153,
            2130969251, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
            2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275,
            2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284,
            2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293,
            2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302,
            2130969303, 2130969304, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312,
            2130969313, 2130969314, 2130969317, 2130969318, 2130969324
    };
    public static int[] STYLEABLE_D1 = {
            2130968909, 2130969606
    };
    public static int[] STYLEABLE_E1 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968637, 2130968640, 2130968687, 2130968688, 2130968689, 2130968765, 2130968902, 2130968906, 2130968907,
            2130968976, 2130968993, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118,
            2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969126, 2130969127, 2130969128,
            2130969129, 2130969130, 2130969153, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
            2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273,
            2130969274, 2130969275, 2130969276, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
            2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292,
            2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969301, 2130969302,
            2130969303, 2130969304, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312,
            2130969313, 2130969314, 2130969317, 2130969324, 2130969533, 2130969534, 2130969594, 2130969601, 2130969607,
            2130969630, 2130970034, 2130970036
    };
    public static int[] STYLEABLE_F1 = {
            2130969242, 2130969838
    };
    public static int[] STYLEABLE_G1 = {
            16842931, 2130969254, 2130969255, 2130969256, 2130969305, 2130969315, 2130969316
    };
    public static int[] STYLEABLE_H1 = {
            2130968649, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954,
            2130968956, 2130968957, 2130968958, 2130969475
    };
    public static int[] STYLEABLE_I1 = {
            2130968646, 2130968647, 2130968686, 2130968838, 2130968998, 2130969149, 2130969732,
            2130969965
    };
    public static int[] STYLEABLE_J1 = {
            2130969015
    };
    /**
     * Shares 2130969015 with STYLEABLE_J1, STYLEABLE_a and many others, but the number lands at
     * index 1 here, at index 0 in STYLEABLE_J1 and at index 12 in STYLEABLE_a.
     */
    public static int[] STYLEABLE_K1 = {
            2130968829, 2130969015, 2130969072, 2130969073, 2130969163, 2130969711, 2130969716
    };
    public static int[] STYLEABLE_L1 = {
            2130968690, 2130968691
    };
    public static int[] STYLEABLE_O1 = {
            16842766, 2130968669, 2130968670, 2130968705, 2130969015, 2130969048, 2130969087,
            2130969088, 2130969163, 2130969176, 2130969436, 2130969622, 2130969652, 2130969693, 2130969701, 2130969711,
            2130970045
    };
    /**
     * A one-entry array whose value is also index 0 of STYLEABLE_L1. Index 0 agrees between the
     * two, while index 1 exists only in STYLEABLE_L1.
     */
    public static int[] STYLEABLE_P1 = {
            2130968690
    };
    public static int[] STYLEABLE_R1 = {
            2130969232, 2130969333
    };
    public static int[] STYLEABLE_S1 = {
            2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139
    };
    public static int[] STYLEABLE_T1 = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969131, 2130969140, 2130969141,
            2130969142, 2130970041
    };
    public static int[] STYLEABLE_U1 = {
            16843017, 16843264, 2130969145
    };
    public static int[] STYLEABLE_Y1 = {
            16842755, 16842960, 16842961
    };
    public static int[] STYLEABLE_Z1 = {
            16842755, 16842961
    };
    public static int[] STYLEABLE_a2 = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
    };
    public static int[] STYLEABLE_b2 = {
            16843173, 16844052
    };
    public static int[] STYLEABLE_c2 = {
            2130968635, 2130968702, 2130968727, 2130968925, 2130968946, 2130969189, 2130969190,
            2130969191, 2130969192, 2130969575, 2130969654, 2130969655, 2130969675, 2130970064
    };
    public static int[] STYLEABLE_d2 = {
            2130969383, 2130969384, 2130969385, 2130969577, 2130969579, 2130969580, 2130969583
    };
    /**
     * Worked position check: 2130968948 is at index 12 here but at index 10 in STYLEABLE_f2 and
     * STYLEABLE_h2. Those two lack entries 16843552 and 16843553, which moves every later value
     * two places earlier.
     */
    public static int[] STYLEABLE_e2 = {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968948, 2130969146, 2130969533, 2130969535, 2130970032, 2130970034,
            2130970036
    };
    public static int[] STYLEABLE_f2 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968948, 2130969146, 2130969533, 2130969535, 2130970034, 2130970036, 2130970066, 2130970067,
            2130970068, 2130970069, 2130970070
    };
    public static int[] STYLEABLE_g2 = {
            2130968948, 2130968993, 2130969146, 2130969240, 2130969535, 2130969594, 2130969596,
            2130969597, 2130969598, 2130969599, 2130969726, 2130970034
    };
    /**
     * Same length as STYLEABLE_f2 (21) and equal to it through index 15. From index 16 on they
     * differ: index 16 is 2130970065 here and 2130970066 in STYLEABLE_f2, and only STYLEABLE_f2
     * holds 2130970070.
     */
    public static int[] STYLEABLE_h2 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968948, 2130969146, 2130969533, 2130969535, 2130970034, 2130970036, 2130970065, 2130970066,
            2130970067, 2130970068, 2130970069
    };
    public static int[] STYLEABLE_i2 = {
            2130969146, 2130969535, 2130969536, 2130969537, 2130969567, 2130969569, 2130969570,
            2130970038, 2130970039, 2130970040, 2130970059, 2130970060, 2130970061
    };
    public static int[] STYLEABLE_j2 = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968687, 2130968688, 2130968689, 2130968765, 2130968906, 2130968907, 2130969153, 2130969259, 2130969260,
            2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269,
            2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278,
            2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
            2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969294, 2130969295, 2130969296, 2130969297,
            2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969306, 2130969307,
            2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969317, 2130969324,
            2130969435, 2130969439, 2130969482, 2130969486
    };
    public static int[] STYLEABLE_k2 = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968982, 2130968987, 2130969440,
            2130969710
    };
    public static int[] STYLEABLE_l2 = {
            16842931, 16842996, 16842997, 16843137
    };
    public static int[] STYLEABLE_m2 = {
            2130969193, 2130969197
    };
    public static int[] STYLEABLE_n2 = {
            16843436, 16843437
    };
    public static int[] STYLEABLE_o2 = {
            2130968662, 2130968663, 2130968664, 2130968665
    };
    public static int[] STYLEABLE_p2 = {
            2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391
    };
    public static int[] STYLEABLE_q2 = {
            16843296, 16843916, 2130969719, 2130969720, 2130969721, 2130969722
    };
    public static int[] STYLEABLE_x2 = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968669, 2130968670,
            2130968934, 2130969015, 2130969177, 2130969179, 2130969180, 2130969181, 2130969183, 2130969184, 2130969652,
            2130969693, 2130969701, 2130969841, 2130969842, 2130970006
    };
    public static int[] STYLEABLE_S2 = {
            16842766, 2130968770, 2130969690, 2130969725
    };
    /**
     * Distinct from the lowercase STYLEABLE_x2 above. This one has 10 entries against 22 there.
     */
    public static int[] STYLEABLE_X2 = {
            16843277, 2130968964, 2130968965, 2130968966, 2130968967, 2130969550, 2130969636,
            2130970134, 2130970135, 2130970136
    };
    public static int[] STYLEABLE_g3 = {
            16843191, 16843192, 16843193, 16843194, 2130969213, 2130969225, 2130969226, 2130969233,
            2130969234, 2130969238
    };
    public static int[] STYLEABLE_r3 = {
            16843237, 2130968749, 2130968772, 2130968774, 2130968775, 2130968776, 2130968777,
            2130969652, 2130969693, 2130969701, 2130969832, 2130969841, 2130969842
    };
    public static int[] STYLEABLE_s3 = {
            16843015, 2130968733, 2130968735, 2130968737, 2130968738, 2130968742, 2130968764,
            2130968779, 2130969050, 2130969057, 2130970047
    };
    public static int[] STYLEABLE_D3 = {
            2130969833, 2130969834
    };
    public static int[] STYLEABLE_E3 = {
            2130968983, 2130968985, 2130968986, 2130968988, 2130969248
    };
    public static int[] STYLEABLE_F3 = {
            2130968742, 2130970047
    };
    /**
     * Holds the pair 2130969693 and 2130969701, which also appears side by side in other arrays,
     * such as at indices 8 and 9 of STYLEABLE_q5. Index 0 here therefore matches index 8 there,
     * not index 0.
     */
    public static int[] STYLEABLE_I3 = {
            2130969693, 2130969701
    };
    public static int[] STYLEABLE_L3 = {
            2130969968, 2130969969, 2130969970, 2130970025, 2130970026, 2130970027
    };
    /**
     * Differs from STYLEABLE_Q3 only at index 0. Indices 1 and 2 give the same two values from
     * both arrays.
     */
    public static int[] STYLEABLE_M3 = {
            16843958, 16844159, 2130969332
    };
    public static int[] STYLEABLE_Q3 = {
            16842804, 16844159, 2130969332
    };
    public static int[] STYLEABLE_U3 = {
            2130968817, 2130969241
    };
    public static int[] STYLEABLE_V3 = {
            2130969359, 2130969361, 2130969544, 2130969851, 2130969991
    };
    public static int[] STYLEABLE_b4 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    public static int[] STYLEABLE_c4 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968594, 2130968614, 2130968616, 2130968634, 2130968910,
            2130969183, 2130969184, 2130969565, 2130969707, 2130970015
    };
    public static int[] STYLEABLE_d4 = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969621,
            2130969844
    };
    public static int[] STYLEABLE_e4 = {
            2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492
    };
    public static int[] STYLEABLE_f4 = {
            2130968637, 2130968640, 2130968993, 2130969532, 2130969534, 2130969594, 2130969628,
            2130969629, 2130969630, 2130970034
    };
    public static int[] STYLEABLE_g4 = {
            2130969568, 2130969571
    };
    public static int[] STYLEABLE_h4 = {
            2130968643, 2130968947, 2130969251, 2130969493, 2130969533, 2130969712
    };
    public static int[] STYLEABLE_i4 = {
            2130968968, 2130969252
    };
    public static int[] STYLEABLE_j4 = {
            2130969894, 2130969895, 2130969896
    };
    public static int[] STYLEABLE_k4 = {
            16843093, 16843097, 16843173, 2130969382, 2130969693
    };
    public static int[] STYLEABLE_q4 = {
            2130968669, 2130969015, 2130969211, 2130969212, 2130969217, 2130969218, 2130969222,
            2130969223, 2130969224, 2130969236, 2130969237, 2130969238, 2130969246, 2130969441
    };
    public static int[] STYLEABLE_F4 = {
            2130969156, 2130969220, 2130969443, 2130969577, 2130969583
    };
    public static int[] STYLEABLE_G4 = {
            16842931, 16842964, 16842973, 16843039, 2130968708, 2130968985, 2130968986, 2130969004,
            2130969015, 2130969156, 2130969212, 2130969214, 2130969216, 2130969217, 2130969218, 2130969219, 2130969224,
            2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969235, 2130969238,
            2130969239, 2130969441, 2130969693, 2130969701, 2130969845, 2130969846, 2130969847, 2130969848, 2130970016
    };
    public static int[] STYLEABLE_H4 = {
            2130968814, 2130969892
    };
    public static int[] STYLEABLE_I4 = {
            2130968650, 2130968990, 2130968991, 2130968992, 2130969330, 2130969431, 2130969438,
            2130969538, 2130969548, 2130969573, 2130969653, 2130969741, 2130969742, 2130969743, 2130969744, 2130969745,
            2130970017, 2130970018, 2130970019
    };
    public static int[] STYLEABLE_J4 = {
            16843126, 16843465, 2130969574
    };
    public static int[] STYLEABLE_K4 = {
            2130969829
    };
    public static int[] STYLEABLE_L4 = {
            16842972, 16843551, 2130969293, 2130969533, 2130970062
    };
    public static int[] STYLEABLE_M4 = {
            2130969414
    };
    public static int[] STYLEABLE_O4 = {
            2130969484, 2130970049
    };
    public static int[] STYLEABLE_P4 = {
            2130969576, 2130969582
    };
    public static int[] STYLEABLE_Q4 = {
            16842948, 16842987, 16842993, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093,
            2130969253, 2130969651, 2130969731, 2130969819
    };
    public static int[] STYLEABLE_R4 = {
            2130969203
    };
    public static int[] STYLEABLE_S4 = {
            2130968697
    };
    public static int[] STYLEABLE_U4 = {
            16842804, 16843087, 16843088, 2130968969, 2130968972, 2130969015, 2130969144, 2130969164,
            2130969544, 2130969841, 2130969842, 2130969989
    };
    public static int[] STYLEABLE_V4 = {
            16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968638,
            2130968639, 2130968652, 2130968819, 2130968900, 2130968971, 2130969151, 2130969156, 2130969164, 2130969185,
            2130969250, 2130969631, 2130969632, 2130969680, 2130969681, 2130969682, 2130969849, 2130969858, 2130970046,
            2130970063
    };
    public static int[] STYLEABLE_W4 = {
            2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968935, 2130968936,
            2130968937, 2130968938, 2130968939
    };
    public static int[] STYLEABLE_h5 = {
            2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923,
            2130969693, 2130969701, 2130969841, 2130969842
    };
    public static int[] STYLEABLE_i5 = {
            16843039, 16843040, 16843840, 2130968669, 2130968692, 2130968928, 2130969693, 2130969701
    };
    public static int[] STYLEABLE_o5 = {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969154, 2130969155, 2130969244,
            2130969245, 2130969485, 2130969966, 2130969967, 2130969971, 2130969972, 2130969973, 2130969977, 2130969978,
            2130969979, 2130969983, 2130969984, 2130969985, 2130970021, 2130970022, 2130970023, 2130970028
    };
    public static int[] STYLEABLE_p5 = {
            2130969728, 2130969729, 2130969730
    };
    public static int[] STYLEABLE_q5 = {
            16843039, 2130968615, 2130968641, 2130968666, 2130968669, 2130968670, 2130969015,
            2130969432, 2130969693, 2130969701
    };
    public static int[] STYLEABLE_B5 = {
            16842930, 16843126, 16843131, 16843362, 2130969615
    };
    public static int[] STYLEABLE_C5 = {
            16842960, 2130968908
    };
    /**
     * Content identical to STYLEABLE_h; see the note there on array identity versus equality.
     */
    public static int[] STYLEABLE_D5 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    public static int[] STYLEABLE_E5 = {
            16843161
    };
    public static int[] STYLEABLE_F5 = {
            2130968973
    };
    public static int[] STYLEABLE_G5 = {
            16843044, 16843045, 16843074, 2130969713, 2130969740, 2130969859, 2130969860, 2130969862,
            2130969974, 2130969975, 2130969976, 2130970020, 2130970030, 2130970031
    };
    public static int[] STYLEABLE_H5 = {
            2130970047
    };
    public static int[] STYLEABLE_I5 = {
            16842754, 16842994, 16843087
    };
    public static int[] STYLEABLE_J5 = {
            2130969863, 2130969864, 2130969865, 2130969866, 2130969867, 2130969868, 2130969869,
            2130969870, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875, 2130969876, 2130969877, 2130969878,
            2130969879, 2130969880, 2130969881, 2130969882, 2130969883, 2130969884, 2130969886, 2130969887, 2130969889,
            2130969890, 2130969891
    };
    /**
     * Has 16 entries. Its last four values also occur in STYLEABLE_r, but not next to each other
     * there, since other values sit between them.
     */
    public static int[] STYLEABLE_l6 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969132, 2130969141, 2130969897, 2130969953
    };
    public static int[] STYLEABLE_z6 = {
            2130969948
    };
    /**
     * Has 72 entries, so its last valid index is 71, the largest value held by any index field
     * above. Index 72 would throw.
     */
    public static int[] STYLEABLE_B6 = {
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968716,
            2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725,
            2130968726, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130969038, 2130969039,
            2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969051, 2130969052, 2130969053,
            2130969054, 2130969055, 2130969056, 2130969058, 2130969059, 2130969063, 2130969158, 2130969159, 2130969160,
            2130969161, 2130969167, 2130969168, 2130969169, 2130969170, 2130969589, 2130969590, 2130969591, 2130969592,
            2130969593, 2130969603, 2130969604, 2130969605, 2130969618, 2130969619, 2130969620, 2130969693, 2130969701,
            2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828, 2130969855, 2130969856,
            2130969857
    };
    public static int[] STYLEABLE_U7 = {
            16842804, 2130969046, 2130969047
    };
    /**
     * Has 30 entries, so indices 0 to 29 are valid. Several of its values also occur in
     * STYLEABLE_a, at different positions.
     */
    public static int[] STYLEABLE_Y7 = {
            16842927, 16843072, 2130968734, 2130968827, 2130968828, 2130968911, 2130968912,
            2130968913, 2130968914, 2130968915, 2130968916, 2130969358, 2130969360, 2130969433, 2130969441, 2130969542,
            2130969543, 2130969615, 2130969850, 2130969852, 2130969853, 2130969990, 2130969995, 2130969996, 2130969997,
            2130969998, 2130969999, 2130970000, 2130970002, 2130970003
    };
    public static int[] STYLEABLE_Z7 = {
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968669
    };
    public static int[] STYLEABLE_a8 = {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130970032
    };
    public static int[] STYLEABLE_b8 = {
            16842960, 2130968658, 2130968904, 2130968905, 2130969008, 2130969252, 2130969530,
            2130969594, 2130969820, 2130970033, 2130970035
    };
    public static int[] STYLEABLE_c8 = {
            2130968908, 2130969645, 2130969646, 2130969647, 2130969648
    };
    public static int[] STYLEABLE_d8 = {
            16842752, 16842970, 2130969578, 2130969581, 2130969964
    };
    public static int[] STYLEABLE_e8 = {
            16842964, 2130968669, 2130968670
    };
    /**
     * A single entry, so only index 0 is valid, the same bound as STYLEABLE_b and STYLEABLE_c.
     */
    public static int[] STYLEABLE_f8 = {
            16842948
    };
    /**
     * The last array, with 3 entries, so valid indices are 0 to 2. Its first value also opens
     * STYLEABLE_i and STYLEABLE_C5.
     */
    public static int[] STYLEABLE_g8 = {
            16842960, 16842994, 16842995
    };
}
