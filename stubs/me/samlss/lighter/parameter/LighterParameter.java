// Stand-in for Lighter's highlight description (not served): which view, its shape, and the tip.
package me.samlss.lighter.parameter;

import me.samlss.lighter.shape.OvalShape;

public class LighterParameter {
    public int highlightedViewId;
    public OvalShape shape;
    public int tipLayoutId;
    /** 0 left, 1 top, 2 right, 3 bottom of the highlighted view. */
    public int direction;
    public MarginOffset offset = new MarginOffset(0, 0, 0, 0);

    public static class Builder {
        private final LighterParameter p = new LighterParameter();

        public Builder setHighlightedViewId(int id) {
            p.highlightedViewId = id;
            return this;
        }

        public Builder setLighterShape(OvalShape shape) {
            p.shape = shape;
            return this;
        }

        public Builder setTipLayoutId(int id) {
            p.tipLayoutId = id;
            return this;
        }

        public Builder setTipViewRelativeDirection(int direction) {
            p.direction = direction;
            return this;
        }

        public Builder setTipViewRelativeOffset(MarginOffset offset) {
            p.offset = offset;
            return this;
        }

        public LighterParameter build() {
            return p;
        }
    }

    public int marginLeft() {
        return offset.left;
    }

    public int marginRight() {
        return offset.right;
    }

    public int marginTop() {
        return offset.top;
    }

    public int marginBottom() {
        return offset.bottom;
    }
}
