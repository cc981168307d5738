/*
 * Declares an empty nested HotSellInfo type and nothing else.
 */
package com.jaldelio.app.entity;

public class tggHotSellListEntity {
    public static class HotSellInfo {
    }
}
