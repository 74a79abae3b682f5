/*
 * Maps each expression's text code to its drawable name, and turns message text into a Spannable
 * with an image span over every code. The static block builds the map once, reading fields ee_1 to
 * ee_35 through reflection. Adding an expression therefore means adding the next-numbered field, a
 * drawable of the same name, and raising the loop bound. containsKey tells whether a string is
 * exactly one code.
 */
package com.elbevel.handsome.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The chat's expressions: each travels as its text code (the public fields ee_1..ee_35, read by
 * name) and shows as the drawable of the same field name.
 */
public class SmileUtils {
    public static final String ee_1 = "[):]", ee_2 = "[:D]", ee_3 = "[;)]", ee_4 = "[:-o]", ee_5 = "[:p]",
            ee_6 = "[(H)]", ee_7 = "[:@]", ee_8 = "[:s]", ee_9 = "[:$]", ee_10 = "[:(]", ee_11 = "[:'(]",
            ee_12 = "[:|]", ee_13 = "[(a)]", ee_14 = "[8o|]", ee_15 = "[8-|]", ee_16 = "[+o(]", ee_17 = "[<o)]",
            ee_18 = "[|-)]", ee_19 = "[*-)]", ee_20 = "[:-#]", ee_21 = "[:-*]", ee_22 = "[^o)]", ee_23 = "[8-)]",
            ee_24 = "[(|)]", ee_25 = "[(u)]", ee_26 = "[(S)]", ee_27 = "[(*)]", ee_28 = "[(#)]", ee_29 = "[(R)]",
            ee_30 = "[({)]", ee_31 = "[(})]", ee_32 = "[(k)]", ee_33 = "[(F)]", ee_34 = "[(W)]", ee_35 = "[(D)]";

    /**
     * LinkedHashMap keeps insertion order, so codes are applied from ee_1 upward.
     */
    private static final Map<String, String> codes = new LinkedHashMap<String, String>();

    static {
        // The bound must equal the highest field number. A missing field makes getField throw, and
        // the IllegalStateException fails class initialization.
        for (int i = 1; i <= 35; i++) {
            try {
                codes.put((String) SmileUtils.class.getField("ee_" + i).get(null), "ee_" + i);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Replaces every expression code in text by its picture. */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
        for (Map.Entry<String, String> entry : codes.entrySet()) {
            // Pattern.quote makes every bracket and symbol match literally, e.g. [:D] as four
            // plain characters rather than a character class.
            Matcher matcher = Pattern.compile(Pattern.quote(entry.getKey())).matcher(text);
            int resId = context.getResources().getIdentifier(entry.getValue(), "drawable", context.getPackageName());
            while (matcher.find()) {
                // A new ImageSpan for each match, since setting the same span object again would
                // only move it.
                spannable.setSpan(new ImageSpan(context, resId), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    public static boolean containsKey(String key) {
        return codes.containsKey(key);
    }
}
