/*
 * Replacement for DachshundTabLayout (com.kekstudio.dachshundtablayout), which no registry here
 * serves: material's TabLayout does its work.
 */
package com.kekstudio.dachshundtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Draws TabLayout's plain indicator, not the library's stretching one.
 */
public class DachshundTabLayout extends TabLayout {

    public DachshundTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
