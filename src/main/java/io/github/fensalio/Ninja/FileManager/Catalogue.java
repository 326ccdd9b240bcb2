package io.github.fensalio.Ninja.FileManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * A file category tile: its title, icon and how many files it holds.
 */
public class Catalogue {
    private final int title;
    private final int icon;
    private final int count;

    public Catalogue(@StringRes int title, @DrawableRes int icon, int count) {
        this.title = title;
        this.icon = icon;
        this.count = count;
    }

    public int getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getCount() {
        return count;
    }
}
