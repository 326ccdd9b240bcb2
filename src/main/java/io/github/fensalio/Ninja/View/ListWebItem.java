package io.github.fensalio.Ninja.View;

import java.util.ArrayList;

/**
 * One section of the home page file: its pages, title and footer icon.
 */
public class ListWebItem {
    private final ArrayList<WebItem> webItems;
    private final String titleList;
    private final String iconFooter;

    public ListWebItem(ArrayList<WebItem> webItems, String titleList, String iconFooter) {
        this.webItems = webItems;
        this.titleList = titleList;
        this.iconFooter = iconFooter;
    }
}
