/*
 * A process-wide flag that starts false and changes only through setAvailable, so reads before the
 * pre-check answers see false.
 */
package passport;

/**
 * Result of the one-key login pre-check (PassportManager.preVerify): true once the carrier says
 * this phone's number can be used for one-key login.
 */
public final class PreVerifyState {
    /**
     * volatile, so a value set on one thread is seen by reads on another.
     */
    private static volatile boolean available;

    private PreVerifyState() {
    }

    public static boolean isAvailable() {
        return available;
    }

    public static void setAvailable(boolean value) {
        available = value;
    }
}
