package io.github.fensalio.Ninja.HomePageDatabase;

/**
 * A tile of the browser's home grid: a name and an address.
 */
public class BookmarkItem {
    private int id;
    private String name;
    private String value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
