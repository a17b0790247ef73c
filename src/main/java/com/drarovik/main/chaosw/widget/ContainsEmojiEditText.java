/*
 * Adds one InputFilter after any filters already set from XML, such as a length limit, so those
 * still apply.
 */
package com.drarovik.main.chaosw.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;

import java.util.Arrays;

/** An EditText that drops emoji from what is typed or pasted. */
public class ContainsEmojiEditText extends AppCompatEditText {

    // outside the basic plane, the symbol/dingbat blocks, variation selectors and the joiner
    private static final String EMOJI = "[\\x{10000}-\\x{10FFFF}\\u2600-\\u27BF\\uFE00-\\uFE0F\\u200D]";

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        InputFilter[] filters = Arrays.copyOf(getFilters(), getFilters().length + 1);
        // Removes every EMOJI match from the inserted span. Returning null keeps the input as
        // typed, spans included, while a shorter string replaces it. For example, "a" followed by
        // one character outside the basic plane is three UTF-16 units; kept is "a", of length 1,
        // so "a" is inserted.
        filters[filters.length - 1] = (source, start, end, dest, dstart, dend) -> {
            String kept = source.subSequence(start, end).toString().replaceAll(EMOJI, "");
            return kept.length() == end - start ? null : kept;
        };
        setFilters(filters);
    }
}
