// Stand-in for Lighter's tip offset (not served): margins of the tip from the highlighted view.
package me.samlss.lighter.parameter;

public class MarginOffset {
    final int left;
    final int right;
    final int top;
    final int bottom;

    public MarginOffset(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }
}
