// Stand-in for Lighter's LighterParameter (me.samlss:lighter, not served): what one highlight shows.
package me.samlss.lighter.parameter;

import me.samlss.lighter.shape.OvalShape;

/** One highlight: the view, the hole's shape and a tip layout placed beside the view. */
public class LighterParameter {
    public int highlightedViewId;
    public OvalShape shape;
    public int tipLayoutId;
    /** Where the tip goes: 0 left of the view, 1 above it, 2 right of it, 3 below it. */
    public int tipDirection;
    public MarginOffset tipOffset = new MarginOffset(0, 0, 0, 0);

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
            p.tipDirection = direction;
            return this;
        }

        public Builder setTipViewRelativeOffset(MarginOffset offset) {
            p.tipOffset = offset;
            return this;
        }

        public LighterParameter build() {
            return p;
        }
    }
}
