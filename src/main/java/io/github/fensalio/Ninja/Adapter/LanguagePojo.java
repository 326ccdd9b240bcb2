/*
 * A plain mutable holder for one language choice: a display name, a language code and whether it
 * is currently selected, which LanguageArrayAdapter reads to decide on the tick mark.
 */
package io.github.fensalio.Ninja.Adapter;

public class LanguagePojo {
    private boolean isSelected;
    private String languageName;
    private String languageCode;

    public LanguagePojo(boolean isSelected, String languageName, String languageCode) {
        this.isSelected = isSelected;
        this.languageName = languageName;
        this.languageCode = languageCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
