/*
 * Finds the given substring in a TextView's current text and attaches a ClickableSpan over it that
 * calls the listener. It then puts the spanned text back and turns on link movement so taps reach
 * the span.
 */
package com.seldadex.app.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/** Makes one part of a TextView's text a link that runs a listener. */
public class ClickSpan {

    public interface OnClickListener {
        void onClick();
    }

    public static void clickify(TextView view, String clickablePart, final OnClickListener listener) {
        CharSequence text = view.getText();
        // Only the first occurrence is linked; for text "Read the Terms" and part "Terms", the
        // span covers 9 to 14.
        int start = text.toString().indexOf(clickablePart);
        // No match leaves the view's text and movement method untouched.
        if (start < 0) return;
        // Reusing an existing SpannableString keeps spans set earlier, so repeated calls can add
        // several links to one text.
        SpannableString spannable = text instanceof SpannableString ? (SpannableString) text : new SpannableString(text);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) listener.onClick();
            }
        }, start, start + clickablePart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpans, and the
        // link would do nothing.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
