// Stands in for simplifyspan's SimplifySpanBuild: joins plain text and SpecialTextUnits into one styled text (colour, size, bold spans).
package cn.iwgang.simplifyspan;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import java.util.ArrayList;
import java.util.List;

public class SimplifySpanBuild {

    private final List<Object> parts = new ArrayList<>();

    public SimplifySpanBuild() {
    }

    public SimplifySpanBuild append(String text) {
        if (text != null) {
            parts.add(text);
        }
        return this;
    }

    public SimplifySpanBuild append(SpecialTextUnit unit) {
        if (unit != null) {
            parts.add(unit);
        }
        return this;
    }

    /** The text appended so far; each call builds it anew. */
    public SpannableStringBuilder build() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (Object part : parts) {
            if (part instanceof SpecialTextUnit) {
                SpecialTextUnit unit = (SpecialTextUnit) part;
                int start = builder.length();
                builder.append(unit.getText());
                int end = builder.length();
                if (unit.getTextColor() != 0) {
                    builder.setSpan(new ForegroundColorSpan(unit.getTextColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (unit.getTextSize() > 0) {
                    builder.setSpan(new AbsoluteSizeSpan(Math.round(unit.getTextSize()), true), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (unit.isTextBold()) {
                    builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                builder.append((String) part);
            }
        }
        return builder;
    }
}
