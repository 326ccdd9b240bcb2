package io.github.fensalio.Ninja.Database;

/**
 * A visited page (history) or a private site: title, address and when it was kept (ms).
 */
public class Record {
    private final String title;
    private final String url;
    private final long time;

    public Record(String title, String url, long time) {
        this.title = title;
        this.url = url;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getURL() {
        return url;
    }

    public long getTime() {
        return time;
    }
}
