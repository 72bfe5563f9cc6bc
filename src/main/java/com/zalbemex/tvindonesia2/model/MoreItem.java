/*
 * Plain holder for one more-tab entry: MoreAdapter labels the row with name and opens link on a
 * tap.
 */
package com.zalbemex.tvindonesia2.model;

/**
 * One entry of the more tab: a name and the link it opens.
 */
public class MoreItem {
    public String name;
    public String link;

    public MoreItem(String name, String link) {
        this.name = name;
        this.link = link;
    }
}
