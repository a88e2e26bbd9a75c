/*
 * Holds a category name that only Gson sets, as there is no setter.
 */
package com.peltavel.movies.hub.entity;

/**
 * One category of the config.
 */
public class CategoryEntity {

    private String name;

    public String getName() {
        return name;
    }
}
