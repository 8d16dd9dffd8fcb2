// Stand-in for Lighter's MarginOffset (me.samlss:lighter, not served): the tip view's margins.
package me.samlss.lighter.parameter;

/** Margins, in pixels, between the highlighted view and the tip view. */
public class MarginOffset {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public MarginOffset(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
