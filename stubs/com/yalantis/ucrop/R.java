package com.yalantis.ucrop;

/**
 * Stand-in for uCrop's R class (uCrop's current builds are not served here): the app's sources name
 * their resources through it. Each member is the app's own resource of that name, from the R that aapt
 * makes over src/main/res and the libraries' res.
 */
public final class R {
    public static final class attr {
        public static final int colorPrimary = com.ralverel.ph.R.attr.colorPrimary;
    }

    public static final class color {
        public static final int black_trans80 = com.ralverel.ph.R.color.black_trans80;
    }

    public static final class drawable {
        public static final int round_menu_24 = com.ralverel.ph.R.drawable.round_menu_24;
    }

    public static final class id {
        public static final int content = com.ralverel.ph.R.id.content;
        public static final int image = com.ralverel.ph.R.id.image;
        public static final int position = com.ralverel.ph.R.id.position;
        public static final int text = com.ralverel.ph.R.id.text;
    }

    public static final class layout {
        public static final int support_simple_spinner_dropdown_item = com.ralverel.ph.R.layout.support_simple_spinner_dropdown_item;
    }
}
