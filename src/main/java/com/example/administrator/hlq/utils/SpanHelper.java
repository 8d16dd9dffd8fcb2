package com.example.administrator.hlq.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled text section by section.
 */
public class SpanHelper {

    public static SpanBuilder create() {
        return new SpanBuilder();
    }

    public static class SpanBuilder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();

        public SpanBuilder addSection(String text) {
            builder.append(text);
            return this;
        }

        public SpanBuilder addForeColorSection(String text, int color) {
            int start = builder.length();
            builder.append(text);
            builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * Sets the span on the first place where the text stands.
         */
        public SpanBuilder setCertainSection(String text, Object span) {
            int start = builder.toString().indexOf(text);
            if (start >= 0) {
                builder.setSpan(span, start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }

        public SpannableStringBuilder getSpanStrBuilder() {
            return builder;
        }
    }
}
