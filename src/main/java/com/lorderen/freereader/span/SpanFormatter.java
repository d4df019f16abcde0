package com.lorderen.freereader.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Turns marked-up text such as "已有账号？&lt;click&gt;去登录&lt;/click&gt;" into styled text: for each
 * tag the first start and end markers are removed and the text between them gets the tag's span.
 */
public class SpanFormatter {

    public static CharSequence buildSpannable(String text, SpanTag... tags) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (SpanTag tag : tags) {
            int start = builder.toString().indexOf(tag.startTag);
            int end = start < 0 ? -1 : builder.toString().indexOf(tag.endTag, start + tag.startTag.length());
            if (end < 0) {
                continue;
            }
            builder.delete(end, end + tag.endTag.length());
            builder.delete(start, start + tag.startTag.length());
            builder.setSpan(tag.span, start, end - tag.startTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static class SpanTag {

        private final String startTag;
        private final String endTag;
        private final Object span;

        public SpanTag(String startTag, String endTag, Object span) {
            this.startTag = startTag;
            this.endTag = endTag;
            this.span = span;
        }
    }
}
