/*
 * Helpers for TextView spans (underline, bold typeface, white colour), for splitting chat strings
 * at "-", and for a collapsible text with a clickable label. makeTextViewResizable saves the full
 * text in the view's tag on first use. After layout, it cuts the text and appends a label, then
 * addClickablePartTextViewNoUnderLine makes that label clickable. A click restores the tag text
 * and calls makeTextViewResizable again with the opposite label, so the view toggles between "...
 * Read more" on two lines and the full text with "Show less". Index arguments are start-inclusive
 * and end-exclusive offsets into the given string.
 */
package com.android.staytusguestapp.utils.generalUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.android.staytusguestapp.utils.generalUtils.fontsPackage.Fonts;

public class TextUtils {
    public static void underLineTextView(String text, TextView textView) {
        SpannableString spannableString = new SpannableString(text);
        // Flag 0 is used, and the span covers the whole string.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        textView.setText(spannableString);
    }

    public static void underLineTextViewWithIndex(String text, TextView textView, int startIndex, int endIndex) {
        SpannableString spannableString = new SpannableString(text);
        // The offsets must satisfy 0 <= start <= end <= text.length(), or setSpan throws
        // IndexOutOfBoundsException.
        spannableString.setSpan(new UnderlineSpan(), startIndex, endIndex, 0);
        textView.setText(spannableString);
    }

    public static void boldTextViewWithIndex(Context context, String text, TextView textView, int startIndex, int endIndex) {
        Typeface boldFont = Fonts.getTypeFace(context, "InterBold");
        SpannableStringBuilder str = new SpannableStringBuilder(text);
        // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted later at the end of the range take the bold
        // style, but not text inserted at its start.
        str.setSpan(new CustomTypefaceSpan("", boldFont), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(str);
    }

    public static void boldTextViewAndWhiteWithIndex(Context context, String text, TextView textView, int startIndex, int endIndex) {
        Typeface boldFont = Fonts.getTypeFace(context, "InterBold");
        SpannableStringBuilder str = new SpannableStringBuilder(text);
        str.setSpan(new CustomTypefaceSpan("", boldFont), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        str.setSpan(new ForegroundColorSpan(Color.WHITE), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(str);
    }

    public static void whiteTextViewWithIndex(Context context, String text, TextView textView, int startIndex, int endIndex) {
        SpannableStringBuilder str = new SpannableStringBuilder(text);
        str.setSpan(new ForegroundColorSpan(Color.WHITE), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(str);
    }

    /**
     * Returns the piece before the first hyphen only when splitting yields at least two pieces;
     * otherwise it returns "". For example, "abc-Lobby" gives "abc", while "abc" and "abc-" give
     * "", because split drops trailing empty pieces.
     */
    public static String getChatJabberId(String letter) {
        if (android.text.TextUtils.isEmpty(letter)) {
            return "";
        } else {
            String[] splittedLetter = letter.split("-");
            if (splittedLetter.length >= 2) {
                return splittedLetter[0];
            } else return "";
        }
    }

    /**
     * Returns the second piece, so "abc-Lobby-x" gives "Lobby" and any later pieces are dropped.
     * Input without a second piece is returned whole.
     */
    public static String getChatName(String letter) {
        if (android.text.TextUtils.isEmpty(letter)) {
            return "";
        } else {
            String[] splittedLetter = letter.split("-");
            return splittedLetter.length >= 2 ? splittedLetter[1] : letter;
        }
    }

    /**
     * Same split as getChatJabberId, but the fallback is the input itself: "abc" gives "abc".
     */
    public static String getChatJid(String letter) {
        if (android.text.TextUtils.isEmpty(letter)) {
            return "";
        } else {
            String[] splittedLetter = letter.split("-");
            return splittedLetter.length >= 2 ? splittedLetter[0] : letter;
        }
    }


    public static void makeTextViewResizable(final TextView tv, final int maxLine, final String expandText, final boolean viewMore, final Typeface boldFont) {
        // The tag is written only once, so later calls, which run after the text has been
        // shortened, can still restore the original text.
        if (tv.getTag() == null) {
            tv.setTag(tv.getText());
        }
        // The work is posted so that it runs after the view has been laid out, when getLayout and
        // getLineCount reflect the real lines.
        tv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String text;
                    int lineEndIndex;
                    // Backing off by the label length minus one leaves room for the label. For
                    // example, with a line end of 80 and "... Read more" (13 characters),
                    // characters 0 to 67 are kept, then a space and the label are added.
                    if (maxLine == 0) {
                        lineEndIndex = tv.getLayout().getLineEnd(0);
                        text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                    } else if (maxLine > 0 && tv.getLineCount() >= maxLine) {
                        lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                        text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                    } else {
                        // Reached for a negative maxLine or when there are fewer lines than
                        // maxLine; the label is appended after all the text.
                        lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                        text = tv.getText().subSequence(0, lineEndIndex) + " " + expandText;
                    }
                    // The plain combined string is set first, so the next call builds its spans
                    // from exactly this text.
                    tv.setText(text);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    tv.setText(
                            addClickablePartTextViewNoUnderLine(new SpannableString(tv.getText().toString()), tv, lineEndIndex, expandText,
                                    viewMore, boldFont), TextView.BufferType.SPANNABLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Uses a plain ClickableSpan, which draws with the default underline and link colour. It
     * toggles between "View More" on three lines and "View Less".
     */
    private static SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned, final TextView tv,
                                                                            final int maxLine, final String spanableText, final boolean viewMore, final Typeface boldFont) {
        String str = strSpanned.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);

        // The span goes on the first occurrence of the label, so a label-like phrase earlier in
        // the text would receive it instead.
        if (str.contains(spanableText)) {
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    tv.setLayoutParams(tv.getLayoutParams());
                    tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                    tv.invalidate();
                    if (viewMore) {
                        makeTextViewResizable(tv, -1, "View Less", false, boldFont);
                    } else {
                        makeTextViewResizable(tv, 3, "View More", true, boldFont);
                    }
                }
            }, str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length(), 0);

        }
        return ssb;

    }

    private static SpannableStringBuilder addClickablePartTextViewNoUnderLine(final Spanned strSpanned, final TextView tv,
                                                                              final int maxLine, final String spanableText, final boolean viewMore, final Typeface boldFont) {
        String str = strSpanned.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);
        int startIndex = str.indexOf(spanableText);
        int endIndex = startIndex + spanableText.length();

        if (str.contains(spanableText)) {
            // The click restores the original text from the tag and re-runs the truncation. When
            // viewMore is true, the full text is shown with "Show less" (maxLine -1); otherwise
            // two lines are shown with "... Read more".
            ssb.setSpan(new MySpannable(false) {
                            @Override
                            public void onClick(View widget) {
                                tv.setLayoutParams(tv.getLayoutParams());
                                tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                                tv.invalidate();
                                if (viewMore) {
                                    makeTextViewResizable(tv, -1, "Show less", false, boldFont);
                                } else {
                                    makeTextViewResizable(tv, 2, "... Read more", true, boldFont);
                                }
                            }
                        }, str.indexOf(spanableText), endIndex,
                    0);


        }

        // The label range is also set in boldFont.
        ssb.setSpan(new CustomTypefaceSpan("", boldFont), str.indexOf(spanableText), endIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return ssb;

    }

    /**
     * Returns the first character in upper case, so "maria" gives "M". Null or empty input gives
     * "".
     */
    public static String getNameInitials(String letter) {
        if (android.text.TextUtils.isEmpty(letter)) {
            return "";
        } else {
            return (letter.substring(0, 1).toUpperCase());
        }
    }
}
