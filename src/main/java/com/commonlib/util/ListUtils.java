package com.commonlib.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    /** The list cut into pages of size items (the last page may be shorter). */
    public static <T> List<List<T>> splitList(List<T> list, int size) {
        List<List<T>> pages = new ArrayList<>();
        if (list == null || size <= 0) {
            return pages;
        }
        for (int i = 0; i < list.size(); i += size) {
            pages.add(new ArrayList<>(list.subList(i, Math.min(list.size(), i + size))));
        }
        return pages;
    }
}
