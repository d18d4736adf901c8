/*
 * Holds this device's points total, rank and check-in status. Every field starts at zero and
 * changes only through its setter or a parser that writes the fields. The total is a long, like
 * the amounts in IntegralHistory.
 */
package com.norbelia.total.bean;

/**
 * Points of this device (integral/getInfo). Java-style bean: callers use both the getters and the
 * Kotlin property form.
 */
public class IntegralInfo {

    private long total_fraction;

    private int rank;

    private int check_in_status;

    public long getTotal_fraction() {
        return total_fraction;
    }

    public void setTotal_fraction(long total_fraction) {
        this.total_fraction = total_fraction;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getCheck_in_status() {
        return check_in_status;
    }

    public void setCheck_in_status(int check_in_status) {
        this.check_in_status = check_in_status;
    }
}
