package com.commonlib.widget.directoryListView.bean;

import java.util.List;

/** A first-level category and its second-level entries. */
public class SortBean {

    public String id;
    public String title;
    public List<ListBean> list;

    public static class ListBean {
        public String id;
        public String title;
        public String image;
    }
}
