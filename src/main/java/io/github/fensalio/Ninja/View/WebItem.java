package io.github.fensalio.Ninja.View;

import java.io.Serializable;

/**
 * A web page of the home sections and the favourites (kept as JSON and as a serialized file).
 */
public class WebItem implements Serializable {
    private final String title;
    private final String url;
    private final String icon;

    public WebItem(String title, String url, String icon) {
        this.title = title;
        this.url = url;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
