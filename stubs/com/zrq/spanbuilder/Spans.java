// Stands in for spanbuilder's Spans: a styled text built piece by piece (size, colour, strike-through).
package com.zrq.spanbuilder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

public class Spans extends SpannableStringBuilder {

    private Spans(CharSequence text) {
        super(text);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private int lastStart;

        public Builder text(CharSequence part) {
            lastStart = text.length();
            text.append(part == null ? "" : part);
            return this;
        }

        /** A piece of the given size (dp) and colour. */
        public Builder text(CharSequence part, int size, int color) {
            text(part);
            int end = text.length();
            text.setSpan(new AbsoluteSizeSpan(size, true), lastStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(color), lastStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        /** Strikes through the last piece. */
        public Builder deleteLine() {
            text.setSpan(new StrikethroughSpan(), lastStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Spans build() {
            return new Spans(text);
        }
    }
}
