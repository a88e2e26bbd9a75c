/*
 * Feeds RowAdapter the category list and each category's name as row text, so taps reach a
 * category listener by position.
 */
package com.peltavel.movies.hub.adapter;

import android.content.Context;

import com.peltavel.movies.hub.entity.CategoryEntity;

import java.util.List;

/**
 * Lists categories by name.
 */
public class CategoryAdapter extends RowAdapter<CategoryEntity> {

    public interface CategoryItemClickListener extends ItemClickListener {
    }

    public CategoryAdapter(List<CategoryEntity> categories, Context context) {
        super(categories, context);
    }

    /**
     * Narrows the listener type; positions index the constructor's list.
     */
    public void setListener(CategoryItemClickListener listener) {
        super.setListener(listener);
    }

    @Override
    String text(CategoryEntity category) {
        return category.getName();
    }
}
