// Stand-in for ACProgress (cc.cloudist.acplibrary, not served by any registry): constants for the progress dialogs.
package cc.cloudist.acplibrary;

public final class ACProgressConstant {
    /** Spin direction; callers also pass the literal 100 for clockwise. */
    public static final int DIRECT_CLOCKWISE = 100;

    private ACProgressConstant() {
    }
}
