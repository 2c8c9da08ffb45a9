/*
 * Lazily builds one map from each ElementSubCategory's integer value to a colour read from
 * resources, then reuses it for the life of the process. The first caller's Context supplies the
 * resources, and later calls return the same map. It also holds a public first-run flag that has
 * no logic here.
 */
package com.welravel.periodictable.utils;

import android.content.Context;

import com.welravel.periodictable.R;
import com.welravel.periodictable.entities.ElementSubCategory;

import java.util.HashMap;
import java.util.Map;

public class Cache {

    public static boolean isFirstRun;

    private static Map<Integer, Integer> elementSubCategoryColorCache;


    public static Map<Integer, Integer> getElementSubCategoryColors(Context context) {
        // The map is built on the first request and returned as is afterwards.
        if (elementSubCategoryColorCache == null) {
            elementSubCategoryColorCache = generateElementSubCategoryColors(context);
        }

        return elementSubCategoryColorCache;
    }

    private static Map<Integer, Integer> generateElementSubCategoryColors(Context context) {
        HashMap<Integer, Integer> elementSubCategoryColors = new HashMap<Integer, Integer>();

        for (ElementSubCategory elementSubCategory : ElementSubCategory.values()) {
            // Any constant that the switch does not list keeps colour 0.
            int color = 0;
            switch (elementSubCategory) {
                case UNKNOWN:
                    color = context.getResources().getColor(R.color.elementGroup0);
                    break;
                case ALKALI:
                    color = context.getResources().getColor(R.color.elementGroup1);
                    break;
                case ALKALINE_EARTH:
                    color = context.getResources().getColor(R.color.elementGroup2);
                    break;
                case TRANSTITION:
                    color = context.getResources().getColor(R.color.elementGroup3);
                    break;
                case POST_TRANSITION:
                    color = context.getResources().getColor(R.color.elementGroup4);
                    break;
                case LANTHANIDE:
                    color = context.getResources().getColor(R.color.elementGroup5);
                    break;
                case ACTINIDE:
                    color = context.getResources().getColor(R.color.elementGroup6);
                    break;
                case DIVIDING_METALS:
                    color = context.getResources().getColor(R.color.elementGroup7);
                    break;
                case OTHER_NONMETALS:
                    color = context.getResources().getColor(R.color.elementGroup8);
                    break;
                case HALOGENS:
                    color = context.getResources().getColor(R.color.elementGroup9);
                    break;
                case NOBLE_GASES:
                    color = context.getResources().getColor(R.color.elementGroup10);
                    break;
            }

            // Keys are getValue() integers, not ordinals, so lookups must use the same stored
            // values that cursor rows carry.
            elementSubCategoryColors.put(elementSubCategory.getValue(), color);
        }

        return elementSubCategoryColors;
    }

    public static int getElementSubCategoryColor(Context context, int subCategory) {
        // For a value that is not in the map, get returns null, and unboxing it to int throws
        // NullPointerException.
        return getElementSubCategoryColors(context).get(subCategory);
    }
}
