/*
 * Shows a short toast from either a literal string or a string resource id, so callers never pass
 * a duration.
 */
package io.github.fensalio.Ninja.View;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class NinjaToast {
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, @StringRes int text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
