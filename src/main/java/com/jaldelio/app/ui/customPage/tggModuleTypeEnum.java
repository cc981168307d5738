package com.jaldelio.app.ui.customPage;

/**
 * The modules of a decorated (custom) page: the server's module_type (value) and the list's item type (typeId).
 * Types without a server name are the list's own rows (margin, goods top banner, ad, goods styles).
 */
public enum tggModuleTypeEnum {
    MARGIN("margin", 0),
    FOCUS("focus", 1),
    FREE_FOCUS("free_focus", 2),
    PIC("pic", 3),
    EYE_SLIDE("eye_slide", 4),
    EYE("eye", 5),
    DOU_QUAN("douquan", 6),
    CUSTOM_LINK("custom_link", 7),
    HTML("html", 8),
    SHOP_HOME("shop_home", 9),
    SHOP_HOME1("shop_home1", 10),
    GOODS_TOP("goods_top", 11),
    TENCENT_AD("tencent_ad", 12),
    GOODS("goods", 20),
    GOODS1("goods1", 21),
    GOODS2("goods2", 22),
    GOODS3("goods3", 23),
    GOODS4("goods4", 24),
    GOODS5("goods5", 25),
    TOOLS("tools", 30),
    EMPTY_BOTTOM("empty_bottom", 31);

    private final String value;
    private final int typeId;

    tggModuleTypeEnum(String value, int typeId) {
        this.value = value;
        this.typeId = typeId;
    }

    public String getValue() {
        return value;
    }

    public int getTypeId() {
        return typeId;
    }
}
