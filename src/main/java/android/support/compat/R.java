package android.support.compat;

/**
 * Integer resource identifiers grouped into nested tables. The arrays in styleable repeat some of
 * these numbers literally, so the two must agree.
 */
public final class R
{

    /**
     * These values reappear inside styleable's arrays. For example, fontProviderAuthority
     * 2130837627 is FontFamily[0], and alpha 2130837546 is ColorStateListItem[2].
     */
    public static final class attr
    {

        public static final int alpha = 2130837546;
        public static final int font = 2130837625;
        public static final int fontProviderAuthority = 2130837627;
        public static final int fontProviderCerts = 2130837628;
        public static final int fontProviderFetchStrategy = 2130837629;
        public static final int fontProviderFetchTimeout = 2130837630;
        public static final int fontProviderPackage = 2130837631;
        public static final int fontProviderQuery = 2130837632;
        public static final int fontStyle = 2130837633;
        public static final int fontVariationSettings = 2130837634;
        public static final int fontWeight = 2130837635;
        public static final int ttcIndex = 2130837772;
    }

    /**
     * Every value in this table is distinct, and all of them lie above the values in attr.
     */
    public static final class id
    {

        public static final int action_container = 2131165198;
        public static final int action_divider = 2131165200;
        public static final int action_image = 2131165201;
        public static final int action_text = 2131165207;
        public static final int actions = 2131165208;
        public static final int async = 2131165216;
        public static final int blocking = 2131165219;
        public static final int chronometer = 2131165227;
        public static final int forever = 2131165247;
        public static final int icon = 2131165251;
        public static final int icon_group = 2131165252;
        public static final int info = 2131165256;
        public static final int italic = 2131165257;
        public static final int line1 = 2131165260;
        public static final int line3 = 2131165261;
        public static final int normal = 2131165270;
        public static final int notification_background = 2131165271;
        public static final int notification_main_column = 2131165272;
        public static final int notification_main_column_container = 2131165273;
        public static final int right_icon = 2131165279;
        public static final int right_side = 2131165280;
        public static final int tag_transition_group = 2131165313;
        public static final int tag_unhandled_key_event_manager = 2131165314;
        public static final int tag_unhandled_key_listeners = 2131165315;
        public static final int text = 2131165316;
        public static final int text2 = 2131165317;
        public static final int time = 2131165320;
        public static final int title = 2131165321;
    }

    /**
     * Each array is followed by index constants that name positions in it. Every array is in
     * ascending numeric order, and the constants depend on that order. Reordering or inserting an
     * entry means renumbering them.
     */
    public static final class styleable
    {

        public static final int ColorStateListItem[] = {
            16843173, 16843551, 2130837546
        };
        /**
         * Index 2 holds 2130837546, the same value as attr.alpha. The two android_ entries occupy
         * indexes 0 and 1.
         */
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int FontFamily[] = {
            2130837627, 2130837628, 2130837629, 2130837630, 2130837631, 2130837632
        };
        public static final int FontFamilyFont[] = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130837625, 2130837633, 2130837634, 
            2130837635, 2130837772
        };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        /**
         * Local attributes follow the five android_ ones. FontFamilyFont[5] is 2130837625, which
         * matches attr.font, and ttcIndex lands at 9.
         */
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int GradientColor[] = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 
            16844048, 16844049, 16844050, 16844051
        };
        public static final int GradientColorItem[] = {
            16843173, 16844052
        };
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        /**
         * The android_ indexes follow array position, not name order: startColor is 0, endColor 1
         * and type 2.
         */
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
    }

}
