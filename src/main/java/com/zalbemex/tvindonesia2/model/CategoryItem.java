/*
 * Plain holder of a show's name, the only field the strip needs; the show's items are looked up
 * again later by index.
 */
package com.zalbemex.tvindonesia2.model;

/**
 * One show of the data file, as the category strip lists it.
 */
public class CategoryItem {
    public String name;

    public CategoryItem(String name) {
        this.name = name;
    }
}
