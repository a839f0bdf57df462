/*
 * Declares int constants that name Android resources, grouped into one nested class per resource
 * kind: colors, dimensions, drawables, strings, integers, view ids, booleans, theme attributes and
 * arrays. Each field carries the support-library annotation for its kind, so Android lint can flag
 * an id of one kind handed to a parameter that expects another, even though javac sees only plain
 * ints. Nothing here runs: there are no methods, no mutable state and no required call order.
 * Other code passes these numbers to Resources, Context or View lookups, which turn each id into
 * the actual value.
 */
package zad.arabiait.com.zad;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Every member is static, so callers write R2.kind.name and never need an instance. The final
 * modifier stops subclassing. Because no constructor is written, Java supplies a public
 * no-argument one, so an instance could be created, but it would expose nothing beyond the same
 * static members. Each nested class is itself public static final, so a single-type import of
 * zad.arabiait.com.zad.R2.id lets code shorten references to forms such as id.toolbar.
 */
public final class R2 {

    /**
     * Color ids resolve to a packed ARGB int through ContextCompat.getColor(context, id) or
     * Resources.getColor. The id is not itself a color: handing Dark_Brown's 2131558400 straight
     * to TextView.setTextColor(int) would be taken as an ARGB value and paint an arbitrary color,
     * so the lookup step cannot be skipped. For an id with no resource behind it, those getters
     * throw Resources.NotFoundException instead of returning a default, so a caller that may see
     * unknown ids has to catch that exception.
     */
    public static final class color {

        /**
         * Names here are sorted by character code rather than in case-blind alphabetical order.
         * Capitalised names come first because 'D' is 68 and 'S' is 83, both below 'a' at 97,
         * which is why Dark_Brown, Dark_Goldenrod and Sienna3 precede all the abc_ entries. The
         * order serves readers only: javac gives field order no meaning here. Every initialiser is
         * a literal, so inserting a new field anywhere in the class raises no forward-reference or
         * initialisation-order concern.
         */
        @ColorRes
        public static final int Dark_Brown = 2131558400;
        @ColorRes
        public static final int Dark_Goldenrod = 2131558401;
        @ColorRes
        public static final int Sienna3 = 2131558402;
        /**
         * Values do not rise with the listing. This entry jumps to 2131558487, while
         * abc_input_method_navigation_guard, three entries further down, drops back to 2131558403.
         * Twelve constants in this class hold 2131558487 through 2131558498, and all the others
         * sit lower. Treat each id as an opaque key: testing two ids for equality is meaningful,
         * but computing one from another or relying on their relative size is not. A number saved
         * to disk also stops matching if the value here changes.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131558487;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131558488;
        /**
         * Tracing id arithmetic shows why it fails.
         * abc_background_cache_hint_selector_material_light is 2131558488, and adding 1 gives
         * 2131558489, this constant, so one step happens to work. Adding 1 again gives 2131558490,
         * which is abc_primary_text_disable_only_material_dark. That skips
         * abc_input_method_navigation_guard at 2131558403, even though its name sits between them
         * in the listing. A loop that walks colors by incrementing an id would visit names out of
         * the order shown and miss some entirely.
         */
        @ColorRes
        public static final int abc_color_highlight_material = 2131558489;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131558403;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131558490;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131558491;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131558492;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131558493;
        /**
         * A shared name prefix says nothing about values. abc_search_url_text is 2131558494, while
         * abc_search_url_text_normal, _pressed and _selected directly below hold 2131558404,
         * 2131558405 and 2131558406. Code that handles such a family must name each member
         * explicitly, for instance in an int array literal, rather than deriving the variants from
         * the base id.
         */
        @ColorRes
        public static final int abc_search_url_text = 2131558494;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131558404;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131558405;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131558406;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131558495;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131558496;
        @ColorRes
        public static final int accent_material_dark = 2131558407;
        @ColorRes
        public static final int accent_material_light = 2131558408;
        @ColorRes
        public static final int background_floating_material_dark = 2131558409;
        @ColorRes
        public static final int background_floating_material_light = 2131558410;
        @ColorRes
        public static final int background_material_dark = 2131558411;
        @ColorRes
        public static final int background_material_light = 2131558412;
        /**
         * Every field here is a constant variable in the Java sense, so javac copies the literal
         * 2131558413 into any class that reads bg_color instead of loading it from R2 at run time.
         * If the number here changes and a reader is not recompiled, that reader keeps the old
         * value, and nothing reports an error when the classes are linked. Any edit to a value in
         * this file therefore calls for a clean rebuild of all code that uses it.
         */
        @ColorRes
        public static final int bg_color = 2131558413;
        @ColorRes
        public static final int black = 2131558414;
        @ColorRes
        public static final int blue_controls = 2131558415;
        @ColorRes
        public static final int blue_dark = 2131558416;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131558417;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131558418;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131558419;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131558420;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131558421;
        @ColorRes
        public static final int bright_foreground_material_light = 2131558422;
        @ColorRes
        public static final int button_material_dark = 2131558423;
        @ColorRes
        public static final int button_material_light = 2131558424;
        /**
         * colorAccent here (2131558425) and attr.colorAccent (2130772091) are separate constants
         * that share a simple name. This one names a fixed color resource; the attr one names a
         * theme slot. If both were statically imported, an unqualified colorAccent would be
         * ambiguous and fail to compile where it is used. Qualify them as R2.color.colorAccent and
         * R2.attr.colorAccent so the reader can see which kind of lookup each one feeds.
         */
        @ColorRes
        public static final int colorAccent = 2131558425;
        @ColorRes
        public static final int colorPrimary = 2131558426;
        @ColorRes
        public static final int colorPrimaryDark = 2131558427;
        @ColorRes
        public static final int dark_beige = 2131558428;
        @ColorRes
        public static final int design_fab_shadow_end_color = 2131558429;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 2131558430;
        @ColorRes
        public static final int design_fab_shadow_start_color = 2131558431;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 2131558432;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 2131558433;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 2131558434;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 2131558435;
        @ColorRes
        public static final int design_snackbar_background_color = 2131558436;
        @ColorRes
        public static final int design_textinput_error_color_dark = 2131558437;
        @ColorRes
        public static final int design_textinput_error_color_light = 2131558438;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131558439;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131558440;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131558441;
        @ColorRes
        public static final int dim_foreground_material_light = 2131558442;
        @ColorRes
        public static final int foreground_material_dark = 2131558443;
        @ColorRes
        public static final int foreground_material_light = 2131558444;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131558445;
        @ColorRes
        public static final int highlighted_text_material_light = 2131558446;
        @ColorRes
        public static final int hint_foreground_material_dark = 2131558447;
        @ColorRes
        public static final int hint_foreground_material_light = 2131558448;
        @ColorRes
        public static final int material_blue_grey_800 = 2131558449;
        @ColorRes
        public static final int material_blue_grey_900 = 2131558450;
        @ColorRes
        public static final int material_blue_grey_950 = 2131558451;
        @ColorRes
        public static final int material_deep_teal_200 = 2131558452;
        @ColorRes
        public static final int material_deep_teal_500 = 2131558453;
        @ColorRes
        public static final int material_grey_100 = 2131558454;
        @ColorRes
        public static final int material_grey_300 = 2131558455;
        /**
         * Ordering is textual, so material_grey_50 lands after material_grey_300: the first
         * characters that differ are '3' (51) and '5' (53). Read top to bottom, the suffixes run
         * 100, 300, 50, 600, 800, 850, 900, which is not numeric order. The values do not follow
         * those suffixes either. material_grey_300 is 2131558455 and material_grey_50 is
         * 2131558456, so the numbers track listing position only.
         */
        @ColorRes
        public static final int material_grey_50 = 2131558456;
        @ColorRes
        public static final int material_grey_600 = 2131558457;
        @ColorRes
        public static final int material_grey_800 = 2131558458;
        @ColorRes
        public static final int material_grey_850 = 2131558459;
        @ColorRes
        public static final int material_grey_900 = 2131558460;
        /**
         * Resources resolves an id against the current Configuration. The same constant can
         * therefore yield different colors after the configuration changes, for example its locale
         * or UI mode, whenever an alternative resource exists for the new configuration. A color
         * stored in a field after lookup keeps the old value across such a change. Cache resolved
         * colors only for the life of the configuration they were read under, or read them again
         * after it changes.
         */
        @ColorRes
        public static final int night_mode = 2131558461;
        @ColorRes
        public static final int orange = 2131558462;
        @ColorRes
        public static final int primary_dark_material_dark = 2131558463;
        @ColorRes
        public static final int primary_dark_material_light = 2131558464;
        @ColorRes
        public static final int primary_material_dark = 2131558465;
        @ColorRes
        public static final int primary_material_light = 2131558466;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131558467;
        @ColorRes
        public static final int primary_text_default_material_light = 2131558468;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131558469;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131558470;
        @ColorRes
        public static final int ramady = 2131558471;
        @ColorRes
        public static final int red = 2131558472;
        @ColorRes
        public static final int ripple_material_dark = 2131558473;
        @ColorRes
        public static final int ripple_material_light = 2131558474;
        @ColorRes
        public static final int search_bg = 2131558475;
        @ColorRes
        public static final int second_color = 2131558476;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131558477;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131558478;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131558479;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131558480;
        @ColorRes
        public static final int seek_bg = 2131558481;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131558482;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131558483;
        /**
         * The two largest values in this class sit near its end: 2131558497 here and 2131558498
         * just below. The smallest, 2131558400, is Dark_Brown at the top. The difference is 98, so
         * the span covers 99 numbers, and the class lists 99 constants. A new color constant must
         * not reuse any of these numbers, because two names with one value would fetch the same
         * resource and nothing would warn about it.
         */
        @ColorRes
        public static final int switch_thumb_material_dark = 2131558497;
        @ColorRes
        public static final int switch_thumb_material_light = 2131558498;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131558484;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131558485;
        /**
         * white ends the listing; a new color belongs wherever its name falls by character code.
         * The number it carries has to be one that an actual color resource uses. A value that no
         * resource carries compiles without complaint and fails only at run time, when the
         * Resources getter throws Resources.NotFoundException.
         */
        @ColorRes
        public static final int white = 2131558486;
    }

    /**
     * Dimension ids can be read three ways, and they differ only in rounding.
     * Resources.getDimension returns the raw float in pixels. getDimensionPixelOffset truncates it
     * toward zero. getDimensionPixelSize rounds to the nearest integer and turns a non-zero value
     * that would round to 0 into 1 or -1. For a value that converts to 0.3 px, offset gives 0 and
     * size gives 1; for 10.5 px, offset gives 10 and size gives 11. Pick the reader that matches
     * how the number will be used.
     */
    public static final class dimen {

        /**
         * As with colors, values are not ordered by name: this first entry holds 2131296269 and
         * the next holds 2131296257. The 26 numbers from 2131296256 to 2131296281 are scattered
         * among names that begin abc_, design_ and activity_. The rest climb by one in listing
         * order, from 2131296282 at abc_action_bar_icon_vertical_padding_material to 2131296370 at
         * text_margin.
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 2131296269;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 2131296257;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131296270;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131296271;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131296282;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131296283;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131296284;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131296258;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131296285;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131296286;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296287;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131296288;
        @DimenRes
        public static final int abc_action_button_min_height_material = 2131296289;
        @DimenRes
        public static final int abc_action_button_min_width_material = 2131296290;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131296291;
        /**
         * This is the smallest value in the class, 2131296256, yet it is the sixteenth name
         * listed. The largest, 2131296370, belongs to text_margin at the end. The span between
         * them holds 115 numbers, and the class lists 115 constants. A new dimension constant
         * needs a number that none of these already holds.
         */
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131296256;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 2131296292;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 2131296293;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 2131296294;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 2131296295;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 2131296261;
        @DimenRes
        public static final int abc_control_corner_material = 2131296296;
        @DimenRes
        public static final int abc_control_inset_material = 2131296297;
        @DimenRes
        public static final int abc_control_padding_material = 2131296298;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 2131296262;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131296263;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 2131296264;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131296265;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 2131296299;
        @DimenRes
        public static final int abc_dialog_min_width_major = 2131296266;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 2131296267;
        @DimenRes
        public static final int abc_dialog_padding_material = 2131296300;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 2131296301;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131296302;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 2131296303;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 2131296304;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131296305;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131296306;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131296307;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131296308;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 2131296309;
        @DimenRes
        public static final int abc_floating_window_z = 2131296310;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131296311;
        @DimenRes
        public static final int abc_panel_menu_list_width = 2131296312;
        @DimenRes
        public static final int abc_search_view_preferred_width = 2131296313;
        @DimenRes
        public static final int abc_search_view_text_min_width = 2131296268;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131296314;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131296315;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131296316;
        @DimenRes
        public static final int abc_switch_padding = 2131296280;
        /**
         * Text sizes defined in sp scale with both screen density and the user's font-scale
         * setting. A 14sp resource read with getDimension returns 28.0 at density 2.0 and font
         * scale 1.0, but 32.2 when the font scale is 1.15. TextView.setTextSize(float) treats its
         * argument as sp, so passing it a pixel value read this way scales the text twice.
         * setTextSize(TypedValue.COMPLEX_UNIT_PX, size) takes the pixels as they were read.
         */
        @DimenRes
        public static final int abc_text_size_body_1_material = 2131296317;
        @DimenRes
        public static final int abc_text_size_body_2_material = 2131296318;
        @DimenRes
        public static final int abc_text_size_button_material = 2131296319;
        @DimenRes
        public static final int abc_text_size_caption_material = 2131296320;
        @DimenRes
        public static final int abc_text_size_display_1_material = 2131296321;
        @DimenRes
        public static final int abc_text_size_display_2_material = 2131296322;
        @DimenRes
        public static final int abc_text_size_display_3_material = 2131296323;
        @DimenRes
        public static final int abc_text_size_display_4_material = 2131296324;
        @DimenRes
        public static final int abc_text_size_headline_material = 2131296325;
        @DimenRes
        public static final int abc_text_size_large_material = 2131296326;
        @DimenRes
        public static final int abc_text_size_medium_material = 2131296327;
        @DimenRes
        public static final int abc_text_size_menu_material = 2131296328;
        @DimenRes
        public static final int abc_text_size_small_material = 2131296329;
        @DimenRes
        public static final int abc_text_size_subhead_material = 2131296330;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2131296259;
        @DimenRes
        public static final int abc_text_size_title_material = 2131296331;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131296260;
        /**
         * activity_horizontal_margin (2131296281) and activity_vertical_margin (2131296332) are
         * paired by name but 51 apart in value. This is another case where related names cannot be
         * reached from one another by arithmetic, and where each must be looked up by its own
         * constant.
         */
        @DimenRes
        public static final int activity_horizontal_margin = 2131296281;
        @DimenRes
        public static final int activity_vertical_margin = 2131296332;
        @DimenRes
        public static final int appbar_padding_top = 2131296333;
        @DimenRes
        public static final int design_appbar_elevation = 2131296334;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 2131296335;
        @DimenRes
        public static final int design_bottom_sheet_modal_peek_height = 2131296336;
        @DimenRes
        public static final int design_fab_border_width = 2131296337;
        @DimenRes
        public static final int design_fab_elevation = 2131296338;
        @DimenRes
        public static final int design_fab_image_size = 2131296339;
        @DimenRes
        public static final int design_fab_size_mini = 2131296340;
        @DimenRes
        public static final int design_fab_size_normal = 2131296341;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 2131296342;
        @DimenRes
        public static final int design_navigation_elevation = 2131296343;
        @DimenRes
        public static final int design_navigation_icon_padding = 2131296344;
        @DimenRes
        public static final int design_navigation_icon_size = 2131296345;
        @DimenRes
        public static final int design_navigation_max_width = 2131296272;
        @DimenRes
        public static final int design_navigation_padding_bottom = 2131296346;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 2131296347;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 2131296273;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 2131296274;
        @DimenRes
        public static final int design_snackbar_elevation = 2131296348;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 2131296275;
        @DimenRes
        public static final int design_snackbar_max_width = 2131296276;
        @DimenRes
        public static final int design_snackbar_min_width = 2131296277;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 2131296349;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 2131296350;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 2131296278;
        @DimenRes
        public static final int design_snackbar_text_size = 2131296351;
        @DimenRes
        public static final int design_tab_max_width = 2131296352;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 2131296279;
        @DimenRes
        public static final int design_tab_text_size = 2131296353;
        @DimenRes
        public static final int design_tab_text_size_2line = 2131296354;
        @DimenRes
        public static final int disabled_alpha_material_dark = 2131296355;
        @DimenRes
        public static final int disabled_alpha_material_light = 2131296356;
        /**
         * LayoutParams fields such as leftMargin take pixels. A margin read through this id should
         * go through getDimensionPixelOffset or getDimensionPixelSize before it is assigned.
         * Assigning the constant itself, 2131296357, would still compile because both are ints,
         * and it would set a margin of more than two billion pixels.
         */
        @DimenRes
        public static final int fab_margin = 2131296357;
        @DimenRes
        public static final int highlight_alpha_material_colored = 2131296358;
        @DimenRes
        public static final int highlight_alpha_material_dark = 2131296359;
        @DimenRes
        public static final int highlight_alpha_material_light = 2131296360;
        /**
         * Dimensions stored in dp are scaled by the display's density when they are read, so the
         * pixel result depends on the device. On a screen with density 2.0, a 10dp resource
         * returns 20.0 from getDimension. On density 1.5 the same resource returns 15.0, and
         * getDimensionPixelSize also gives 15. Values read once and reused across displays with
         * different densities will therefore be off.
         */
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296361;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131296362;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 2131296363;
        @DimenRes
        public static final int margin_normal = 2131296364;
        @DimenRes
        public static final int nav_header_height = 2131296365;
        @DimenRes
        public static final int nav_header_vertical_spacing = 2131296366;
        @DimenRes
        public static final int notification_large_icon_height = 2131296367;
        @DimenRes
        public static final int notification_large_icon_width = 2131296368;
        @DimenRes
        public static final int notification_subtext_size = 2131296369;
        @DimenRes
        public static final int text_margin = 2131296370;
    }

    /**
     * Drawable ids load through ContextCompat.getDrawable or Resources.getDrawable, or are handed
     * to setters such as ImageView.setImageResource. Drawables loaded from the same id can share
     * their constant state. Changing the alpha or color filter of one instance can then show up on
     * others loaded from that id. Calling mutate() first gives the instance its own copy of that
     * state before it is changed.
     */
    public static final class drawable {

        /**
         * Values here run from 2130837504 at this first entry to 2130837716, a span of 213
         * numbers, and the class lists 213 constants. Down to ic_youtube at 2130837688, the
         * numbers climb by exactly one per listed entry. For example, about, the 76th entry, is
         * 2130837504 plus 75.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2130837505;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2130837506;
        @DrawableRes
        public static final int abc_btn_check_material = 2130837507;
        /**
         * The trailing digits in names such as abc_btn_check_to_on_mtrl_000 and
         * abc_btn_check_to_on_mtrl_015 play no part in the value. These two hold consecutive
         * numbers, 2130837508 and 2130837509, which match their listing positions rather than
         * their suffixes.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2130837508;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2130837509;
        @DrawableRes
        public static final int abc_btn_colored_material = 2130837510;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2130837511;
        @DrawableRes
        public static final int abc_btn_radio_material = 2130837512;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2130837513;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2130837514;
        @DrawableRes
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837515;
        @DrawableRes
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837516;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837517;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837518;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2130837519;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2130837520;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2130837521;
        @DrawableRes
        public static final int abc_control_background_material = 2130837522;
        @DrawableRes
        public static final int abc_dialog_material_background_dark = 2130837523;
        @DrawableRes
        public static final int abc_dialog_material_background_light = 2130837524;
        @DrawableRes
        public static final int abc_edit_text_material = 2130837525;
        @DrawableRes
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837526;
        @DrawableRes
        public static final int abc_ic_clear_mtrl_alpha = 2130837527;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837528;
        @DrawableRes
        public static final int abc_ic_go_search_api_mtrl_alpha = 2130837529;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837530;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2130837531;
        @DrawableRes
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837532;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837533;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837534;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2130837535;
        @DrawableRes
        public static final int abc_ic_search_api_mtrl_alpha = 2130837536;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2130837537;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2130837538;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2130837539;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2130837540;
        @DrawableRes
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837541;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2130837542;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2130837543;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2130837544;
        @DrawableRes
        public static final int abc_list_focused_holo = 2130837545;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2130837546;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2130837547;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2130837548;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2130837549;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2130837550;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2130837551;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2130837552;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2130837553;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2130837554;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837555;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2130837556;
        @DrawableRes
        public static final int abc_ratingbar_full_material = 2130837557;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2130837558;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2130837559;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2130837560;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2130837561;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2130837562;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2130837563;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2130837564;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2130837565;
        @DrawableRes
        public static final int abc_seekbar_track_material = 2130837566;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2130837567;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2130837568;
        @DrawableRes
        public static final int abc_switch_thumb_material = 2130837569;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2130837570;
        @DrawableRes
        public static final int abc_tab_indicator_material = 2130837571;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2130837572;
        @DrawableRes
        public static final int abc_text_cursor_material = 2130837573;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2130837574;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2130837575;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2130837576;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2130837577;
        @DrawableRes
        public static final int abc_textfield_search_material = 2130837578;
        /**
         * From here the names no longer start with abc_, but the values keep the same
         * one-per-entry climb. about is 2130837579, one more than abc_textfield_search_material
         * just above it. Inserting a name here would therefore not follow the pattern unless every
         * later value also moved, which would call for recompiling every reader.
         */
        @DrawableRes
        public static final int about = 2130837579;
        @DrawableRes
        public static final int black_selected = 2130837580;
        @DrawableRes
        public static final int blue_selected = 2130837581;
        @DrawableRes
        public static final int book_btn = 2130837582;
        @DrawableRes
        public static final int btn_rounded_corner = 2130837583;
        @DrawableRes
        public static final int chk_boxs = 2130837584;
        @DrawableRes
        public static final int custom_player_seekbar = 2130837585;
        @DrawableRes
        public static final int custom_seekbar_colors = 2130837586;
        @DrawableRes
        public static final int darkbrown_selected = 2130837587;
        @DrawableRes
        public static final int darkgold_selected = 2130837588;
        @DrawableRes
        public static final int delete = 2130837589;
        @DrawableRes
        public static final int design_fab_background = 2130837590;
        @DrawableRes
        public static final int design_snackbar_background = 2130837591;
        @DrawableRes
        public static final int done = 2130837592;
        @DrawableRes
        public static final int download = 2130837593;
        @DrawableRes
        public static final int edittxt_bg = 2130837594;
        @DrawableRes
        public static final int favorites_icon = 2130837595;
        @DrawableRes
        public static final int favourite_btn = 2130837596;
        @DrawableRes
        public static final int folder_search = 2130837597;
        @DrawableRes
        public static final int foundation_btn = 2130837598;
        @DrawableRes
        public static final int ic_addtoplaylist_player = 2130837599;
        @DrawableRes
        public static final int ic_app_sidemenu = 2130837600;
        @DrawableRes
        public static final int ic_arrow = 2130837601;
        @DrawableRes
        public static final int ic_bab = 2130837602;
        @DrawableRes
        public static final int ic_back = 2130837603;
        @DrawableRes
        public static final int ic_backword_player = 2130837604;
        @DrawableRes
        public static final int ic_book = 2130837605;
        @DrawableRes
        public static final int ic_book_list = 2130837606;
        @DrawableRes
        public static final int ic_book_sidemenu = 2130837607;
        @DrawableRes
        public static final int ic_bookmark_main = 2130837608;
        @DrawableRes
        public static final int ic_bookpath_icon = 2130837609;
        @DrawableRes
        public static final int ic_books_main = 2130837610;
        @DrawableRes
        public static final int ic_brown_search = 2130837611;
        @DrawableRes
        public static final int ic_chapter_list = 2130837612;
        @DrawableRes
        public static final int ic_check_off = 2130837613;
        @DrawableRes
        public static final int ic_check_on = 2130837614;
        @DrawableRes
        public static final int ic_curriculum_sidemenu = 2130837615;
        @DrawableRes
        public static final int ic_delete = 2130837616;
        @DrawableRes
        public static final int ic_done_download = 2130837617;
        @DrawableRes
        public static final int ic_facebook = 2130837618;
        @DrawableRes
        public static final int ic_favourite_main = 2130837619;
        @DrawableRes
        public static final int ic_favourite_off = 2130837620;
        @DrawableRes
        public static final int ic_favourite_on = 2130837621;
        @DrawableRes
        public static final int ic_favourite_sidemenu = 2130837622;
        @DrawableRes
        public static final int ic_font_setting = 2130837623;
        @DrawableRes
        public static final int ic_forward_player = 2130837624;
        @DrawableRes
        public static final int ic_foundationlogo_icon = 2130837625;
        @DrawableRes
        public static final int ic_foundationlogo_sidemenu = 2130837626;
        @DrawableRes
        public static final int ic_history_search = 2130837627;
        @DrawableRes
        public static final int ic_home_sidemenu = 2130837628;
        /**
         * ic_launcher is a drawable id, 2130837629, not an image. Code that needs this image as a
         * Bitmap must load it first. BitmapFactory.decodeResource returns null for resources it
         * cannot decode as a bitmap, such as XML or vector drawables. Loading a Drawable and
         * drawing it onto a Canvas backed by a Bitmap works for both kinds.
         */
        @DrawableRes
        public static final int ic_launcher = 2130837629;
        @DrawableRes
        public static final int ic_lesson_list = 2130837630;
        @DrawableRes
        public static final int ic_lessons = 2130837631;
        @DrawableRes
        public static final int ic_list = 2130837632;
        @DrawableRes
        public static final int ic_live_sidemenu = 2130837633;
        @DrawableRes
        public static final int ic_menu = 2130837634;
        @DrawableRes
        public static final int ic_menu_camera = 2130837635;
        @DrawableRes
        public static final int ic_menu_gallery = 2130837636;
        @DrawableRes
        public static final int ic_menu_main = 2130837637;
        @DrawableRes
        public static final int ic_menu_manage = 2130837638;
        @DrawableRes
        public static final int ic_menu_note = 2130837639;
        @DrawableRes
        public static final int ic_menu_send = 2130837640;
        @DrawableRes
        public static final int ic_menu_share = 2130837641;
        @DrawableRes
        public static final int ic_menu_slideshow = 2130837642;
        @DrawableRes
        public static final int ic_next_playlist = 2130837643;
        @DrawableRes
        public static final int ic_note_service = 2130837644;
        @DrawableRes
        public static final int ic_note_sidemenu = 2130837645;
        @DrawableRes
        public static final int ic_options = 2130837646;
        @DrawableRes
        public static final int ic_pause_download = 2130837647;
        @DrawableRes
        public static final int ic_pause_player = 2130837648;
        @DrawableRes
        public static final int ic_play_player = 2130837649;
        @DrawableRes
        public static final int ic_playlist_list = 2130837650;
        @DrawableRes
        public static final int ic_playlist_main = 2130837651;
        @DrawableRes
        public static final int ic_playlist_sidemenu = 2130837652;
        @DrawableRes
        public static final int ic_previouse_playlist = 2130837653;
        @DrawableRes
        public static final int ic_print_service = 2130837654;
        @DrawableRes
        public static final int ic_question_main = 2130837655;
        @DrawableRes
        public static final int ic_question_service = 2130837656;
        @DrawableRes
        public static final int ic_references_sidemenu = 2130837657;
        @DrawableRes
        public static final int ic_save_search = 2130837658;
        @DrawableRes
        public static final int ic_search_main = 2130837659;
        @DrawableRes
        public static final int ic_search_sidemenu = 2130837660;
        @DrawableRes
        public static final int ic_selections_main = 2130837661;
        @DrawableRes
        public static final int ic_selections_service = 2130837662;
        @DrawableRes
        public static final int ic_senderror_service = 2130837663;
        @DrawableRes
        public static final int ic_services_icon = 2130837664;
        @DrawableRes
        public static final int ic_setting_about = 2130837665;
        @DrawableRes
        public static final int ic_setting_arabia = 2130837666;
        @DrawableRes
        public static final int ic_setting_contactus = 2130837667;
        @DrawableRes
        public static final int ic_setting_copyright = 2130837668;
        @DrawableRes
        public static final int ic_setting_facebook = 2130837669;
        @DrawableRes
        public static final int ic_setting_instagram = 2130837670;
        @DrawableRes
        public static final int ic_setting_rate = 2130837671;
        @DrawableRes
        public static final int ic_setting_sendapp = 2130837672;
        @DrawableRes
        public static final int ic_setting_sidemenu = 2130837673;
        @DrawableRes
        public static final int ic_setting_soundcloud = 2130837674;
        @DrawableRes
        public static final int ic_setting_specifications = 2130837675;
        @DrawableRes
        public static final int ic_setting_twitter = 2130837676;
        @DrawableRes
        public static final int ic_setting_website = 2130837677;
        @DrawableRes
        public static final int ic_setting_youtube = 2130837678;
        @DrawableRes
        public static final int ic_share_service = 2130837679;
        @DrawableRes
        public static final int ic_skaikh_icon = 2130837680;
        @DrawableRes
        public static final int ic_skaikh_sidemenu = 2130837681;
        @DrawableRes
        public static final int ic_slider_icon = 2130837682;
        @DrawableRes
        public static final int ic_start_download = 2130837683;
        @DrawableRes
        public static final int ic_tab_fahars = 2130837684;
        @DrawableRes
        public static final int ic_thumb_player = 2130837685;
        @DrawableRes
        public static final int ic_thumb_slider = 2130837686;
        @DrawableRes
        public static final int ic_twitter = 2130837687;
        @DrawableRes
        public static final int ic_youtube = 2130837688;
        /**
         * notification_template_icon_bg is the one drawable whose value breaks the climb. It holds
         * 2130837716, the largest in the class, while pic_main just below takes 2130837689, one
         * past ic_youtube above it. toggle_btn at the end of the listing holds 2130837715.
         */
        @DrawableRes
        public static final int notification_template_icon_bg = 2130837716;
        @DrawableRes
        public static final int pic_main = 2130837689;
        @DrawableRes
        public static final int playlist_playerbg = 2130837690;
        @DrawableRes
        public static final int questions_btn = 2130837691;
        @DrawableRes
        public static final int ramady_selected = 2130837692;
        @DrawableRes
        public static final int rounded_book_btn = 2130837693;
        @DrawableRes
        public static final int rounded_choices_btn = 2130837694;
        @DrawableRes
        public static final int rounded_corner_popup = 2130837695;
        /**
         * Ordering among the rounded_corner_theme names is textual. rounded_corner_theme1 is a
         * prefix of rounded_corner_theme1_black, so it sorts first. theme1_black then comes before
         * theme2 because '1' (49) is below '2' (50). The digits in these names carry no numeric
         * meaning: the values simply run from 2130837696 to 2130837704 in listing order.
         */
        @DrawableRes
        public static final int rounded_corner_theme1 = 2130837696;
        @DrawableRes
        public static final int rounded_corner_theme1_black = 2130837697;
        @DrawableRes
        public static final int rounded_corner_theme2 = 2130837698;
        @DrawableRes
        public static final int rounded_corner_theme3 = 2130837699;
        @DrawableRes
        public static final int rounded_corner_theme4 = 2130837700;
        @DrawableRes
        public static final int rounded_corner_theme5 = 2130837701;
        @DrawableRes
        public static final int rounded_corner_theme6 = 2130837702;
        @DrawableRes
        public static final int rounded_corner_theme7 = 2130837703;
        @DrawableRes
        public static final int rounded_corner_theme8 = 2130837704;
        @DrawableRes
        public static final int rounded_search = 2130837705;
        @DrawableRes
        public static final int rounded_textview = 2130837706;
        @DrawableRes
        public static final int selections_btn = 2130837707;
        @DrawableRes
        public static final int separator = 2130837708;
        @DrawableRes
        public static final int shape_settings = 2130837709;
        @DrawableRes
        public static final int sheikh_btn = 2130837710;
        @DrawableRes
        public static final int side_nav_bar = 2130837711;
        @DrawableRes
        public static final int sidemenu_pic = 2130837712;
        @DrawableRes
        public static final int sienna_selected = 2130837713;
        @DrawableRes
        public static final int title_main = 2130837714;
        @DrawableRes
        public static final int toggle_btn = 2130837715;
    }

    /**
     * String ids resolve through Context.getString or Resources.getString. The constant holds only
     * a key, never the text, so the text a user sees depends on the locale and configuration at
     * lookup time. getString(id, args...) also runs String.format over the resolved text, so the
     * argument count and types must match the placeholders in that text. getText keeps styling
     * spans that getString drops.
     */
    public static final class string {

        @StringRes
        public static final int Copyright = 2131165205;
        @StringRes
        public static final int abc_action_bar_home_description = 2131165184;
        @StringRes
        public static final int abc_action_bar_home_description_format = 2131165185;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
        @StringRes
        public static final int abc_action_bar_up_description = 2131165187;
        @StringRes
        public static final int abc_action_menu_overflow_description = 2131165188;
        @StringRes
        public static final int abc_action_mode_done = 2131165189;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 2131165190;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 2131165191;
        @StringRes
        public static final int abc_capital_off = 2131165192;
        @StringRes
        public static final int abc_capital_on = 2131165193;
        @StringRes
        public static final int abc_search_hint = 2131165194;
        @StringRes
        public static final int abc_searchview_description_clear = 2131165195;
        @StringRes
        public static final int abc_searchview_description_query = 2131165196;
        @StringRes
        public static final int abc_searchview_description_search = 2131165197;
        @StringRes
        public static final int abc_searchview_description_submit = 2131165198;
        @StringRes
        public static final int abc_searchview_description_voice = 2131165199;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 2131165200;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 2131165201;
        @StringRes
        public static final int abc_toolbar_collapse_description = 2131165202;
        @StringRes
        public static final int about_app = 2131165206;
        @StringRes
        public static final int about_sheikh = 2131165207;
        @StringRes
        public static final int abwab = 2131165208;
        @StringRes
        public static final int action_settings = 2131165209;
        @StringRes
        public static final int add = 2131165210;
        @StringRes
        public static final int addAlbum = 2131165211;
        @StringRes
        public static final int addFav = 2131165212;
        @StringRes
        public static final int addLesson = 2131165213;
        @StringRes
        public static final int add_note = 2131165214;
        @StringRes
        public static final int album_added = 2131165215;
        @StringRes
        public static final int album_deleted = 2131165216;
        @StringRes
        public static final int album_name = 2131165217;
        @StringRes
        public static final int album_updated = 2131165218;
        @StringRes
        public static final int albumes = 2131165219;
        @StringRes
        public static final int all_books = 2131165220;
        @StringRes
        public static final int all_choices = 2131165221;
        @StringRes
        public static final int all_questions = 2131165222;
        @StringRes
        public static final int app_about = 2131165223;
        @StringRes
        public static final int app_description = 2131165224;
        @StringRes
        public static final int app_evalution = 2131165225;
        @StringRes
        public static final int app_link = 2131165226;
        @StringRes
        public static final int app_name = 2131165227;
        @StringRes
        public static final int appbar_scrolling_view_behavior = 2131165228;
        @StringRes
        public static final int books = 2131165229;
        @StringRes
        public static final int bottom_sheet_behavior = 2131165230;
        @StringRes
        public static final int cancel = 2131165231;
        @StringRes
        public static final int character_counter_pattern = 2131165232;
        @StringRes
        public static final int choises = 2131165233;
        @StringRes
        public static final int choises_lab = 2131165234;
        @StringRes
        public static final int close_app = 2131165235;
        @StringRes
        public static final int common_google_play_services_unknown_issue = 2131165203;
        @StringRes
        public static final int company_developed = 2131165236;
        @StringRes
        public static final int contact_us = 2131165237;
        @StringRes
        public static final int contains = 2131165238;
        @StringRes
        public static final int default_web_client_id = 2131165239;
        @StringRes
        public static final int delete = 2131165240;
        @StringRes
        public static final int deleteFav = 2131165241;
        @StringRes
        public static final int deleteLesson = 2131165242;
        @StringRes
        public static final int deleteLessons = 2131165243;
        @StringRes
        public static final int deleteNote = 2131165244;
        @StringRes
        public static final int delete_albume = 2131165245;
        @StringRes
        public static final int deletesearchhistory = 2131165246;
        @StringRes
        public static final int done = 2131165247;
        @StringRes
        public static final int done_saving = 2131165248;
        @StringRes
        public static final int download = 2131165249;
        @StringRes
        public static final int download_complete = 2131165250;
        @StringRes
        public static final int download_file = 2131165251;
        @StringRes
        public static final int downloading = 2131165252;
        @StringRes
        public static final int edit = 2131165253;
        @StringRes
        public static final int edit_album = 2131165254;
        @StringRes
        public static final int empty_choices = 2131165255;
        @StringRes
        public static final int empty_questions = 2131165256;
        @StringRes
        public static final int end_lesson = 2131165257;
        @StringRes
        public static final int enter_albumname = 2131165258;
        @StringRes
        public static final int enter_lesson = 2131165259;
        @StringRes
        public static final int enter_search_word = 2131165260;
        @StringRes
        public static final int error = 2131165261;
        @StringRes
        public static final int error_download = 2131165262;
        @StringRes
        public static final int fav_added = 2131165263;
        @StringRes
        public static final int fav_name = 2131165264;
        @StringRes
        public static final int favourites = 2131165265;
        @StringRes
        public static final int firebase_database_url = 2131165266;
        @StringRes
        public static final int follow_sh_twitter = 2131165267;
        @StringRes
        public static final int follow_us_twitter = 2131165268;
        @StringRes
        public static final int foloow_us_fb = 2131165269;
        @StringRes
        public static final int foloow_us_instgram = 2131165270;
        @StringRes
        public static final int foloow_us_soundcloud = 2131165271;
        @StringRes
        public static final int foloow_us_youtupe = 2131165272;
        @StringRes
        public static final int font_color = 2131165273;
        @StringRes
        public static final int font_size = 2131165274;
        @StringRes
        public static final int font_type = 2131165275;
        @StringRes
        public static final int foundation = 2131165276;
        @StringRes
        public static final int gcm_defaultSenderId = 2131165277;
        @StringRes
        public static final int google_api_key = 2131165278;
        @StringRes
        public static final int google_app_id = 2131165279;
        @StringRes
        public static final int google_crash_reporting_api_key = 2131165280;
        @StringRes
        public static final int google_storage_bucket = 2131165281;
        @StringRes
        public static final int hello_blank_fragment = 2131165282;
        @StringRes
        public static final int home = 2131165283;
        @StringRes
        public static final int lesson = 2131165284;
        @StringRes
        public static final int lesson_added = 2131165285;
        @StringRes
        public static final int lesson_already_exist = 2131165286;
        @StringRes
        public static final int lesson_complete = 2131165287;
        @StringRes
        public static final int lesson_deleted = 2131165288;
        @StringRes
        public static final int lesson_error = 2131165289;
        @StringRes
        public static final int lesson_finished = 2131165290;
        @StringRes
        public static final int lesson_questions = 2131165291;
        @StringRes
        public static final int lessons = 2131165292;
        @StringRes
        public static final int lessons_questions = 2131165293;
        @StringRes
        public static final int live_youtube = 2131165294;
        @StringRes
        public static final int loading = 2131165295;
        @StringRes
        public static final int manhag = 2131165296;
        @StringRes
        public static final int matin = 2131165297;
        @StringRes
        public static final int matin_setting = 2131165298;
        @StringRes
        public static final int mega = 2131165299;
        @StringRes
        public static final int menu = 2131165300;
        @StringRes
        public static final int navigation_drawer_close = 2131165301;
        @StringRes
        public static final int navigation_drawer_open = 2131165302;
        @StringRes
        public static final int newAlbum = 2131165303;
        @StringRes
        public static final int no = 2131165304;
        @StringRes
        public static final int no_bookmarked = 2131165305;
        @StringRes
        public static final int no_error_entered = 2131165306;
        @StringRes
        public static final int no_internet = 2131165307;
        @StringRes
        public static final int no_note_found = 2131165308;
        @StringRes
        public static final int no_of_abwab = 2131165309;
        @StringRes
        public static final int no_search_results = 2131165310;
        @StringRes
        public static final int not_exist = 2131165311;
        @StringRes
        public static final int note = 2131165312;
        @StringRes
        public static final int notes = 2131165313;
        @StringRes
        public static final int notesTitle = 2131165314;
        @StringRes
        public static final int ok = 2131165315;
        @StringRes
        public static final int player_error = 2131165316;
        @StringRes
        public static final int playlist = 2131165317;
        @StringRes
        public static final int please_enter_correct_word = 2131165318;
        @StringRes
        public static final int please_select_books = 2131165319;
        @StringRes
        public static final int please_wait = 2131165320;
        @StringRes
        public static final int print_lesson = 2131165321;
        @StringRes
        public static final int question = 2131165322;
        @StringRes
        public static final int questions = 2131165323;
        @StringRes
        public static final int read_night = 2131165324;
        @StringRes
        public static final int report = 2131165325;
        @StringRes
        public static final int report_error = 2131165326;
        @StringRes
        public static final int result_saved = 2131165327;
        @StringRes
        public static final int results_count = 2131165328;
        @StringRes
        public static final int save = 2131165329;
        @StringRes
        public static final int search = 2131165330;
        @StringRes
        public static final int search_history = 2131165331;
        @StringRes
        public static final int search_in = 2131165332;
        @StringRes
        public static final int searching = 2131165333;
        @StringRes
        public static final int section_format = 2131165334;
        @StringRes
        public static final int select_books = 2131165335;
        @StringRes
        public static final int select_shareh = 2131165336;
        @StringRes
        public static final int select_version = 2131165337;
        @StringRes
        public static final int set_conditions = 2131165338;
        @StringRes
        public static final int setting = 2131165339;
        @StringRes
        public static final int share_lesson = 2131165340;
        @StringRes
        public static final int share_text = 2131165341;
        @StringRes
        public static final int shareh = 2131165342;
        @StringRes
        public static final int shareh_one = 2131165343;
        @StringRes
        public static final int shareh_setting = 2131165344;
        @StringRes
        public static final int shareh_three = 2131165345;
        @StringRes
        public static final int shareh_two = 2131165346;
        @StringRes
        public static final int sharh_setting = 2131165347;
        @StringRes
        public static final int sharh_setting_hint = 2131165348;
        @StringRes
        public static final int sheikh = 2131165349;
        @StringRes
        public static final int show_lesson = 2131165350;
        @StringRes
        public static final int show_setting = 2131165351;
        @StringRes
        public static final int sources = 2131165352;
        @StringRes
        public static final int start = 2131165353;
        @StringRes
        public static final int start_lesson = 2131165354;
        @StringRes
        public static final int status_bar_notification_info_overflow = 2131165204;
        @StringRes
        public static final int stream = 2131165355;
        @StringRes
        public static final int taksim = 2131165356;
        @StringRes
        public static final int tell_our_friend = 2131165357;
        @StringRes
        public static final int text_only = 2131165358;
        @StringRes
        public static final int title = 2131165359;
        @StringRes
        public static final int title_activity_choice_view = 2131165360;
        @StringRes
        public static final int title_activity_lesson_view = 2131165361;
        @StringRes
        public static final int title_activity_list = 2131165362;
        @StringRes
        public static final int title_activity_questions_view = 2131165363;
        @StringRes
        public static final int tool_tip = 2131165364;
        @StringRes
        public static final int user_notes = 2131165365;
        @StringRes
        public static final int visit_our_site = 2131165366;
        @StringRes
        public static final int wantToDeleteAlbume = 2131165367;
        @StringRes
        public static final int wantToDeleteFav = 2131165368;
        @StringRes
        public static final int wantToDeleteFromPlaylist = 2131165369;
        @StringRes
        public static final int wantToDeleteLessons = 2131165370;
        @StringRes
        public static final int wantToDeleteNote = 2131165371;
        @StringRes
        public static final int wantToStreamOrDownload = 2131165372;
        @StringRes
        public static final int yes = 2131165373;
        @StringRes
        public static final int youtube_link = 2131165374;
        @StringRes
        public static final int zad = 2131165375;
        @StringRes
        public static final int zad_text = 2131165376;
        /**
         * zad_text_by closes the class at 2131165377. The class lists 194 constants, and the range
         * 2131165184 to 2131165377 holds 194 numbers. A new string needs a value that none of
         * these holds. If two names carry one number, both fetch the same text without any compile
         * error, and the mistake surfaces only as wrong wording on screen.
         */
        @StringRes
        public static final int zad_text_by = 2131165377;
    }

    /**
     * Integer ids resolve to a plain int through Resources.getInteger. The eight constants here
     * cover 2131427328 to 2131427335, but not in listing order. abc_max_action_buttons holds the
     * lowest value although it appears third, and abc_config_activityDefaultDur, listed first,
     * holds 2131427330.
     */
    public static final class integer {

        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131427330;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131427331;
        @IntegerRes
        public static final int abc_max_action_buttons = 2131427328;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131427332;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131427333;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131427329;
        /**
         * This constant holds the resource id 2131427334, not the integer stored in that resource.
         * Callers read the stored number with Resources.getInteger. Comparing the constant itself
         * against a count or threshold would compare against the id instead and give a meaningless
         * result.
         */
        @IntegerRes
        public static final int google_play_services_version = 2131427334;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131427335;
    }

    /**
     * View ids are matched by View.findViewById, Activity.findViewById, View.getId and
     * MenuItem.getItemId. findViewById searches only the subtree it is called on and returns null
     * when nothing there carries the id. A lookup made before the layout is set, or on the wrong
     * parent, therefore yields null instead of failing right away. Because each id is a
     * compile-time constant, it may serve as a case label in a switch over getId() or getItemId().
     */
    public static final class id {

        /**
         * SettingsFragment_ names start with 'S' (83) and so sort ahead of all lowercase names.
         * Their fifteen values fill 2131624315 to 2131624329, but in a different order from the
         * listing. SettingsFragment_Copyright, listed first, holds the largest of them, and
         * SettingsFragment_txt_sharh, listed last, holds the smallest.
         */
        @IdRes
        public static final int SettingsFragment_Copyright = 2131624329;
        @IdRes
        public static final int SettingsFragment_app_about = 2131624327;
        @IdRes
        public static final int SettingsFragment_app_description = 2131624326;
        @IdRes
        public static final int SettingsFragment_app_evalution = 2131624325;
        @IdRes
        public static final int SettingsFragment_company_developed = 2131624328;
        @IdRes
        public static final int SettingsFragment_contact_us = 2131624323;
        @IdRes
        public static final int SettingsFragment_follow_us_twitter = 2131624316;
        @IdRes
        public static final int SettingsFragment_follow_us_twitter_org = 2131624317;
        @IdRes
        public static final int SettingsFragment_foloow_us_fb = 2131624318;
        @IdRes
        public static final int SettingsFragment_foloow_us_instgram = 2131624321;
        @IdRes
        public static final int SettingsFragment_foloow_us_soundcloud = 2131624320;
        @IdRes
        public static final int SettingsFragment_foloow_us_youtupe = 2131624319;
        @IdRes
        public static final int SettingsFragment_tell_our_friend = 2131624324;
        @IdRes
        public static final int SettingsFragment_txt_sharh = 2131624315;
        @IdRes
        public static final int SettingsFragment_visit_our_site = 2131624322;
        @IdRes
        public static final int aboutview_img = 2131624201;
        @IdRes
        public static final int aboutview_title = 2131624202;
        @IdRes
        public static final int action0 = 2131624242;
        @IdRes
        public static final int action_bar = 2131624028;
        /**
         * action_bar_activity_content holds 2131623936, the lowest value among the 424 ids in this
         * class. The highest, 2131624359, is action_settings, thirteen entries further down. The
         * range between them covers 424 numbers. Ids that sit close together by name can thus sit
         * far apart by value.
         */
        @IdRes
        public static final int action_bar_activity_content = 2131623936;
        @IdRes
        public static final int action_bar_container = 2131624027;
        @IdRes
        public static final int action_bar_root = 2131624023;
        @IdRes
        public static final int action_bar_spinner = 2131623937;
        @IdRes
        public static final int action_bar_subtitle = 2131623997;
        @IdRes
        public static final int action_bar_title = 2131623996;
        @IdRes
        public static final int action_context_bar = 2131624029;
        @IdRes
        public static final int action_divider = 2131624246;
        @IdRes
        public static final int action_menu_divider = 2131623938;
        @IdRes
        public static final int action_menu_presenter = 2131623939;
        @IdRes
        public static final int action_mode_bar = 2131624025;
        @IdRes
        public static final int action_mode_bar_stub = 2131624024;
        @IdRes
        public static final int action_mode_close_button = 2131623998;
        @IdRes
        public static final int action_settings = 2131624359;
        @IdRes
        public static final int activity_chooser_view_content = 2131623999;
        @IdRes
        public static final int activitylist_cs_title = 2131624074;
        @IdRes
        public static final int actlessonview_btn_back = 2131624043;
        @IdRes
        public static final int actlessonview_btn_favourite = 2131624046;
        @IdRes
        public static final int actlessonview_btn_fontsetting = 2131624045;
        @IdRes
        public static final int actlessonview_btn_operattions = 2131624047;
        @IdRes
        public static final int actlessonview_btn_options = 2131624073;
        @IdRes
        public static final int actlessonview_ch_playornavigate = 2131624051;
        @IdRes
        public static final int actlessonview_lnr_addnote = 2131624061;
        @IdRes
        public static final int actlessonview_lnr_choises = 2131624058;
        @IdRes
        public static final int actlessonview_lnr_dynamic = 2131624052;
        @IdRes
        public static final int actlessonview_lnr_options = 2131624054;
        @IdRes
        public static final int actlessonview_lnr_print = 2131624067;
        @IdRes
        public static final int actlessonview_lnr_questions = 2131624055;
        @IdRes
        public static final int actlessonview_lnr_report = 2131624070;
        @IdRes
        public static final int actlessonview_lnr_share = 2131624064;
        @IdRes
        public static final int actlessonview_sk_progress = 2131624305;
        @IdRes
        public static final int actlessonview_txt_addnote = 2131624062;
        @IdRes
        public static final int actlessonview_txt_choises = 2131624059;
        @IdRes
        public static final int actlessonview_txt_path = 2131624048;
        @IdRes
        public static final int actlessonview_txt_print = 2131624068;
        @IdRes
        public static final int actlessonview_txt_questions = 2131624056;
        @IdRes
        public static final int actlessonview_txt_report = 2131624071;
        @IdRes
        public static final int actlessonview_txt_share = 2131624065;
        @IdRes
        public static final int actlessonview_txt_title = 2131624044;
        /**
         * Here the prefix rule and character codes decide the order: add, then addFav, then
         * add_new. add comes first because it is a prefix of the other two, and addFav beats
         * add_new because 'F' (70) is below '_' (95). The values ignore this order: add is
         * 2131624266, addFav is 2131624107 and add_new is 2131624223.
         */
        @IdRes
        public static final int add = 2131624266;
        @IdRes
        public static final int addFav = 2131624107;
        @IdRes
        public static final int add_new = 2131624223;
        @IdRes
        public static final int addalbum_txt_title = 2131624102;
        @IdRes
        public static final int adjust_height = 2131623987;
        @IdRes
        public static final int adjust_width = 2131623988;
        @IdRes
        public static final int album_ed_add = 2131624103;
        @IdRes
        public static final int album_name = 2131624104;
        @IdRes
        public static final int alertTitle = 2131624011;
        @IdRes
        public static final int all_choice_lst_items = 2131624152;
        @IdRes
        public static final int all_choice_searchview = 2131624151;
        @IdRes
        public static final int allquestions_lst_items = 2131624114;
        @IdRes
        public static final int allquestions_searchview = 2131624113;
        @IdRes
        public static final int always = 2131623989;
        @IdRes
        public static final int appbar = 2131624098;
        /**
         * Views inside a dialog are found through Dialog.findViewById or through the view that was
         * inflated for the dialog. Calling Activity.findViewById with askdialog_btn_no
         * (2131624122) or askdialog_btn_yes (2131624123) searches only the activity's own
         * hierarchy and returns null there, even though the ids themselves are valid.
         */
        @IdRes
        public static final int askdialog_btn_no = 2131624122;
        @IdRes
        public static final int askdialog_btn_yes = 2131624123;
        @IdRes
        public static final int askdialog_txt_msg = 2131624121;
        @IdRes
        public static final int askdialog_txt_title = 2131624120;
        @IdRes
        public static final int askdownload_btn_start = 2131624129;
        @IdRes
        public static final int askdownload_rd_alllesson = 2131624128;
        @IdRes
        public static final int askdownload_rd_textonly = 2131624126;
        @IdRes
        public static final int askdownload_txt_alllesson = 2131624127;
        @IdRes
        public static final int askdownload_txt_textonly = 2131624125;
        @IdRes
        public static final int askdownload_txt_title = 2131624124;
        @IdRes
        public static final int babitem_pr_progress = 2131624130;
        @IdRes
        public static final int babitem_txt_nooflessons = 2131624132;
        @IdRes
        public static final int babitem_txt_title = 2131624131;
        @IdRes
        public static final int backward = 2131624262;
        @IdRes
        public static final int beginning = 2131623985;
        @IdRes
        public static final int book_image = 2131624139;
        @IdRes
        public static final int book_txt = 2131624157;
        @IdRes
        public static final int bookitem_pr_progress = 2131624135;
        @IdRes
        public static final int bookitem_txt_labnoofabwab = 2131624138;
        @IdRes
        public static final int bookitem_txt_name = 2131624136;
        @IdRes
        public static final int bookitem_txt_noofabwab = 2131624137;
        @IdRes
        public static final int bookmark_main = 2131624116;
        @IdRes
        public static final int books_btn_all = 2131624142;
        @IdRes
        public static final int books_dialog_title = 2131624140;
        @IdRes
        public static final int books_lst = 2131624143;
        @IdRes
        public static final int bottom = 2131623965;
        @IdRes
        public static final int bottom_view = 2131624163;
        @IdRes
        public static final int btn_add = 2131624106;
        @IdRes
        public static final int btn_cancel = 2131624105;
        @IdRes
        public static final int buttonPanel = 2131624006;
        @IdRes
        public static final int cancelNote = 2131624237;
        @IdRes
        public static final int cancel_action = 2131624243;
        @IdRes
        public static final int center = 2131623966;
        @IdRes
        public static final int center_horizontal = 2131623967;
        @IdRes
        public static final int center_vertical = 2131623968;
        @IdRes
        public static final int checkbox = 2131624020;
        @IdRes
        public static final int choices_txt = 2131624160;
        @IdRes
        public static final int choiseitem_txt_path = 2131624154;
        @IdRes
        public static final int choiseitem_txt_text = 2131624153;
        @IdRes
        public static final int choiseview_btn_enter = 2131624150;
        @IdRes
        public static final int choiseview_cs_title = 2131624145;
        @IdRes
        public static final int choiseview_text = 2131624147;
        @IdRes
        public static final int choiseview_web_text = 2131624146;
        @IdRes
        public static final int chronometer = 2131624249;
        @IdRes
        public static final int clip_horizontal = 2131623980;
        @IdRes
        public static final int clip_vertical = 2131623981;
        @IdRes
        public static final int collapseActionView = 2131623990;
        @IdRes
        public static final int container = 2131624050;
        @IdRes
        public static final int content = 2131624204;
        @IdRes
        public static final int contentPanel = 2131624012;
        @IdRes
        public static final int content_lst_items = 2131624075;
        @IdRes
        public static final int custom = 2131624018;
        @IdRes
        public static final int customPanel = 2131624017;
        @IdRes
        public static final int customprogress_btn_delete = 2131624174;
        @IdRes
        public static final int customprogress_btn_done = 2131624175;
        @IdRes
        public static final int customprogress_btn_download = 2131624171;
        @IdRes
        public static final int customprogress_lnr_proandcancel = 2131624172;
        @IdRes
        public static final int customprogress_pr_progress = 2131624170;
        @IdRes
        public static final int customprogress_txt_progress = 2131624173;
        @IdRes
        public static final int customtitle_btn_add_lesson = 2131624182;
        @IdRes
        public static final int customtitle_btn_add_playlist = 2131624181;
        @IdRes
        public static final int customtitle_btn_back = 2131624176;
        @IdRes
        public static final int customtitle_btn_delete = 2131624179;
        @IdRes
        public static final int customtitle_btn_more = 2131624180;
        @IdRes
        public static final int customtitle_btn_options = 2131624184;
        @IdRes
        public static final int customtitle_btn_search = 2131624178;
        @IdRes
        public static final int customtitle_btn_show = 2131624183;
        @IdRes
        public static final int customtitle_txt_title = 2131624177;
        @IdRes
        public static final int decor_content_parent = 2131624026;
        @IdRes
        public static final int default_activity_button = 2131624002;
        @IdRes
        public static final int del_chkbx = 2131624134;
        @IdRes
        public static final int delete = 2131624111;
        @IdRes
        public static final int design_bottom_sheet = 2131624186;
        @IdRes
        public static final int design_menu_item_action_area = 2131624193;
        @IdRes
        public static final int design_menu_item_action_area_stub = 2131624192;
        @IdRes
        public static final int design_menu_item_text = 2131624191;
        @IdRes
        public static final int design_navigation_view = 2131624190;
        @IdRes
        public static final int dimView = 2131624053;
        @IdRes
        public static final int disableHome = 2131623950;
        @IdRes
        public static final int done = 2131624141;
        @IdRes
        public static final int downloadprogress_btn_cancel = 2131624198;
        @IdRes
        public static final int downloadprogress_pro_progress = 2131624196;
        @IdRes
        public static final int downloadprogress_txt = 2131624197;
        @IdRes
        public static final int downloadprogress_txt_downloading = 2131624195;
        @IdRes
        public static final int downloadprogress_txt_title = 2131624194;
        @IdRes
        public static final int drawer_layout = 2131624077;
        @IdRes
        public static final int dummyText = 2131624255;
        @IdRes
        public static final int e = 2131624144;
        @IdRes
        public static final int edit = 2131624112;
        @IdRes
        public static final int edit_query = 2131624030;
        @IdRes
        public static final int empty_choice_questions = 2131624076;
        @IdRes
        public static final int end = 2131623969;
        @IdRes
        public static final int end_padder = 2131624254;
        @IdRes
        public static final int enterAlways = 2131623957;
        @IdRes
        public static final int enterAlwaysCollapsed = 2131623958;
        @IdRes
        public static final int exitUntilCollapsed = 2131623959;
        @IdRes
        public static final int expand_activities_button = 2131624000;
        @IdRes
        public static final int expanded_menu = 2131624019;
        @IdRes
        public static final int fab = 2131624101;
        /**
         * Names with digits sort by character, so fab1, fab166, fab177, fab55, fab66 and fab77
         * appear in that order, even though 55 is below 166 as a number. Their values, 2131624072,
         * 2131624057, 2131624069, 2131624066, 2131624060 and 2131624063, follow neither the
         * listing nor the digits.
         */
        @IdRes
        public static final int fab1 = 2131624072;
        @IdRes
        public static final int fab166 = 2131624057;
        @IdRes
        public static final int fab177 = 2131624069;
        @IdRes
        public static final int fab55 = 2131624066;
        @IdRes
        public static final int fab66 = 2131624060;
        @IdRes
        public static final int fab77 = 2131624063;
        @IdRes
        public static final int facebook_btn = 2131624164;
        @IdRes
        public static final int fav_ed_add = 2131624108;
        @IdRes
        public static final int fav_item_name = 2131624199;
        @IdRes
        public static final int fav_item_path = 2131624200;
        @IdRes
        public static final int fav_name = 2131624109;
        @IdRes
        public static final int favourite_main = 2131624117;
        @IdRes
        public static final int fglesson_wv_matin = 2131624208;
        @IdRes
        public static final int fglesson_wv_shareh = 2131624212;
        @IdRes
        public static final int fill = 2131623982;
        @IdRes
        public static final int fill_horizontal = 2131623983;
        @IdRes
        public static final int fill_vertical = 2131623970;
        @IdRes
        public static final int fixed = 2131623994;
        @IdRes
        public static final int forward = 2131624263;
        @IdRes
        public static final int foundation_txt = 2131624167;
        @IdRes
        public static final int fragment = 2131624155;
        @IdRes
        public static final int generalpopup_txt_desc = 2131624218;
        @IdRes
        public static final int generalpopup_txt_title = 2131624215;
        @IdRes
        public static final int home = 2131623940;
        @IdRes
        public static final int homeAsUp = 2131623951;
        @IdRes
        public static final int icon = 2131624004;
        @IdRes
        public static final int id = 2131624203;
        @IdRes
        public static final int ifRoom = 2131623991;
        @IdRes
        public static final int image = 2131624001;
        @IdRes
        public static final int imageView = 2131624159;
        /**
         * imageView1, imageView11 and imageView2 show the same textual ordering. imageView11 holds
         * 2131624347, far above its neighbours at 2131624216 and 2131624156, so none of these can
         * be derived from another.
         */
        @IdRes
        public static final int imageView1 = 2131624216;
        @IdRes
        public static final int imageView11 = 2131624347;
        @IdRes
        public static final int imageView2 = 2131624156;
        @IdRes
        public static final int imageView3 = 2131624133;
        @IdRes
        public static final int imageView4 = 2131624221;
        @IdRes
        public static final int imageView5 = 2131624210;
        @IdRes
        public static final int imageView6 = 2131624049;
        @IdRes
        public static final int info = 2131624253;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 2131623941;
        @IdRes
        public static final int left = 2131623971;
        @IdRes
        public static final int lessonPath = 2131624234;
        @IdRes
        public static final int lessonitem_pr_progress = 2131624219;
        @IdRes
        public static final int lessonitem_txt_title = 2131624220;
        @IdRes
        public static final int lessons_questions = 2131624161;
        @IdRes
        public static final int line1 = 2131624247;
        @IdRes
        public static final int line3 = 2131624251;
        @IdRes
        public static final int list = 2131624205;
        @IdRes
        public static final int listMode = 2131623947;
        @IdRes
        public static final int list_item = 2131624003;
        @IdRes
        public static final int lnr_book = 2131624148;
        @IdRes
        public static final int lnr_choices = 2131624158;
        @IdRes
        public static final int lnr_foundation = 2131624166;
        @IdRes
        public static final int lnr_navigate = 2131624304;
        @IdRes
        public static final int lnr_questions = 2131624149;
        @IdRes
        public static final int lnr_sheikh = 2131624168;
        @IdRes
        public static final int lowerView = 2131624211;
        @IdRes
        public static final int lstdialog_lst_items = 2131624224;
        @IdRes
        public static final int lstdialog_txt_title = 2131624222;
        @IdRes
        public static final int main_content = 2131624097;
        @IdRes
        public static final int main_framecontent = 2131624078;
        @IdRes
        public static final int media_actions = 2131624245;
        @IdRes
        public static final int menu_main = 2131624119;
        @IdRes
        public static final int middle = 2131623986;
        @IdRes
        public static final int middleView = 2131624209;
        @IdRes
        public static final int mini = 2131623984;
        @IdRes
        public static final int moreoption_txt_books = 2131624225;
        @IdRes
        public static final int moreoption_txt_favourites = 2131624228;
        @IdRes
        public static final int moreoption_txt_notes = 2131624227;
        @IdRes
        public static final int moreoption_txt_playlist = 2131624229;
        @IdRes
        public static final int moreoption_txt_search = 2131624226;
        @IdRes
        public static final int moreoption_txt_setting = 2131624230;
        @IdRes
        public static final int multiply = 2131623975;
        @IdRes
        public static final int name = 2131624110;
        @IdRes
        public static final int nav_about_app = 2131624092;
        @IdRes
        public static final int nav_about_foundation = 2131624089;
        @IdRes
        public static final int nav_about_sheikh = 2131624088;
        @IdRes
        public static final int nav_books = 2131624081;
        @IdRes
        public static final int nav_fav = 2131624084;
        @IdRes
        public static final int nav_home = 2131624080;
        @IdRes
        public static final int nav_manhag = 2131624090;
        @IdRes
        public static final int nav_note = 2131624083;
        @IdRes
        public static final int nav_playlist = 2131624085;
        @IdRes
        public static final int nav_search = 2131624082;
        @IdRes
        public static final int nav_setting = 2131624087;
        @IdRes
        public static final int nav_sources = 2131624091;
        @IdRes
        public static final int nav_stting = 2131624358;
        @IdRes
        public static final int nav_view = 2131624079;
        @IdRes
        public static final int nav_youtube = 2131624086;
        @IdRes
        public static final int navigation_header_container = 2131624189;
        @IdRes
        public static final int never = 2131623992;
        @IdRes
        public static final int next = 2131624265;
        @IdRes
        public static final int none = 2131623952;
        @IdRes
        public static final int normal = 2131623948;
        /**
         * note, noteText, noteTitle, note_address, note_item_name, note_item_path and notesTitle
         * appear in that order. After the shared prefix note, the end of the string comes first,
         * then 'T' (84), then '_' (95), then 's' (115). Their values, spread over 2131624231 to
         * 2131624241, follow yet another order: notesTitle, listed last, holds the smallest and
         * note_item_path the largest.
         */
        @IdRes
        public static final int note = 2131624235;
        @IdRes
        public static final int noteText = 2131624239;
        @IdRes
        public static final int noteTitle = 2131624233;
        @IdRes
        public static final int note_address = 2131624232;
        @IdRes
        public static final int note_item_name = 2131624240;
        @IdRes
        public static final int note_item_path = 2131624241;
        @IdRes
        public static final int notesTitle = 2131624231;
        @IdRes
        public static final int paragraphview_cs_title = 2131624093;
        @IdRes
        public static final int paragraphview_lnr_player = 2131624095;
        @IdRes
        public static final int paragraphview_playerview = 2131624096;
        @IdRes
        public static final int paragraphview_web_text = 2131624094;
        @IdRes
        public static final int parallax = 2131623963;
        @IdRes
        public static final int parentPanel = 2131624008;
        /**
         * pause, play and play_pause hold 2131624260, 2131624259 and 2131624258. Within this small
         * group the values fall as the listing goes down, with pin listed between them at an
         * unrelated 2131623964. A click handler that switches over getId() needs a separate case
         * for each constant; nearby values imply no grouping.
         */
        @IdRes
        public static final int pause = 2131624260;
        @IdRes
        public static final int pin = 2131623964;
        @IdRes
        public static final int play = 2131624259;
        @IdRes
        public static final int play_pause = 2131624258;
        @IdRes
        public static final int playerview = 2131624271;
        @IdRes
        public static final int playerview_lnr = 2131624270;
        @IdRes
        public static final int playlist_item_name = 2131624267;
        @IdRes
        public static final int playlist_item_path = 2131624268;
        @IdRes
        public static final int playlist_main = 2131624115;
        @IdRes
        public static final int plus_one_button = 2131624213;
        @IdRes
        public static final int prev = 2131624261;
        @IdRes
        public static final int progressBar = 2131624272;
        @IdRes
        public static final int progress_circular = 2131623942;
        @IdRes
        public static final int progress_horizontal = 2131623943;
        @IdRes
        public static final int questionitem_txt_tabweb = 2131624274;
        @IdRes
        public static final int questionitem_txt_text = 2131624273;
        @IdRes
        public static final int radio = 2131624022;
        @IdRes
        public static final int resizable_layouts_container = 2131624206;
        @IdRes
        public static final int right = 2131623972;
        @IdRes
        public static final int saveNote = 2131624238;
        @IdRes
        public static final int saveNote_lay = 2131624236;
        @IdRes
        public static final int screen = 2131623976;
        @IdRes
        public static final int scroll = 2131623960;
        @IdRes
        public static final int scrollIndicatorDown = 2131624016;
        @IdRes
        public static final int scrollIndicatorUp = 2131624013;
        @IdRes
        public static final int scrollView = 2131624014;
        @IdRes
        public static final int scrollView1 = 2131624217;
        @IdRes
        public static final int scrollable = 2131623995;
        @IdRes
        public static final int search_badge = 2131624032;
        @IdRes
        public static final int search_bar = 2131624031;
        @IdRes
        public static final int search_button = 2131624033;
        @IdRes
        public static final int search_close_btn = 2131624038;
        @IdRes
        public static final int search_edit_frame = 2131624034;
        @IdRes
        public static final int search_go_btn = 2131624040;
        @IdRes
        public static final int search_mag_icon = 2131624035;
        @IdRes
        public static final int search_main = 2131624118;
        @IdRes
        public static final int search_plate = 2131624036;
        @IdRes
        public static final int search_src_text = 2131624037;
        @IdRes
        public static final int search_voice_btn = 2131624041;
        /**
         * Each searchhistory_ch_ constant holds one more than the searchhistory_txt_ constant with
         * the same ending. choice is 2131624283 and 2131624284, matin is 2131624281 and
         * 2131624282, question is 2131624277 and 2131624278, and sharh is 2131624279 and
         * 2131624280. This is only an observation about the current numbers, so code must still
         * name each constant rather than add 1.
         */
        @IdRes
        public static final int searchhistory_ch_choice = 2131624284;
        @IdRes
        public static final int searchhistory_ch_matin = 2131624282;
        @IdRes
        public static final int searchhistory_ch_question = 2131624278;
        @IdRes
        public static final int searchhistory_ch_sharh = 2131624280;
        @IdRes
        public static final int searchhistory_txt_choice = 2131624283;
        @IdRes
        public static final int searchhistory_txt_matin = 2131624281;
        @IdRes
        public static final int searchhistory_txt_question = 2131624277;
        @IdRes
        public static final int searchhistory_txt_sharh = 2131624279;
        @IdRes
        public static final int searchhistoryitem_btn_delete = 2131624275;
        @IdRes
        public static final int searchhistoryitem_txt_question = 2131624276;
        @IdRes
        public static final int searchresultitem_txt_path = 2131624286;
        @IdRes
        public static final int searchresultitem_txt_shtxt = 2131624285;
        @IdRes
        public static final int searchview_btn_books = 2131624291;
        @IdRes
        public static final int searchview_btn_save = 2131624288;
        @IdRes
        public static final int searchview_btn_search = 2131624289;
        @IdRes
        public static final int searchview_ch_choices = 2131624294;
        @IdRes
        public static final int searchview_ch_matin = 2131624300;
        @IdRes
        public static final int searchview_ch_questions = 2131624296;
        @IdRes
        public static final int searchview_ch_shareh = 2131624298;
        @IdRes
        public static final int searchview_cs_title = 2131624287;
        @IdRes
        public static final int searchview_ed_word = 2131624290;
        @IdRes
        public static final int searchview_lnr_count = 2131624301;
        @IdRes
        public static final int searchview_lst_results = 2131624303;
        @IdRes
        public static final int searchview_txt_choices = 2131624293;
        @IdRes
        public static final int searchview_txt_count = 2131624302;
        @IdRes
        public static final int searchview_txt_matin = 2131624299;
        @IdRes
        public static final int searchview_txt_questions = 2131624295;
        @IdRes
        public static final int searchview_txt_shareh = 2131624297;
        @IdRes
        public static final int searh_in = 2131624292;
        @IdRes
        public static final int section_label = 2131624214;
        @IdRes
        public static final int seekBar = 2131624256;
        @IdRes
        public static final int select_dialog_listview = 2131624042;
        @IdRes
        public static final int selectsharhdialog_btn_no = 2131624313;
        @IdRes
        public static final int selectsharhdialog_btn_yes = 2131624314;
        /**
         * The radio ids are listed as rd_one, rd_three, rd_two, because 'o' precedes 't' and 'h'
         * (104) precedes 'w' (119). Their values are 2131624309, 2131624311 and 2131624310.
         * RadioGroup.getCheckedRadioButtonId returns the id of the checked button, or -1 when none
         * is checked. Code that maps the result to a choice must compare against these constants
         * and handle -1 separately.
         */
        @IdRes
        public static final int selectsharhdialog_rd_one = 2131624309;
        @IdRes
        public static final int selectsharhdialog_rd_three = 2131624311;
        @IdRes
        public static final int selectsharhdialog_rd_two = 2131624310;
        @IdRes
        public static final int selectsharhdialog_rg_group = 2131624308;
        @IdRes
        public static final int selectsharhdialog_txt_hint = 2131624312;
        @IdRes
        public static final int selectsharhdialog_txt_msg = 2131624307;
        @IdRes
        public static final int selectsharhdialog_txt_title = 2131624306;
        @IdRes
        public static final int sharedview_com_title = 2131624355;
        @IdRes
        public static final int shortcut = 2131624021;
        @IdRes
        public static final int showCustom = 2131623953;
        @IdRes
        public static final int showHome = 2131623954;
        @IdRes
        public static final int showTitle = 2131623955;
        @IdRes
        public static final int showsetting_btn_black = 2131624341;
        @IdRes
        public static final int showsetting_btn_bluedark = 2131624342;
        @IdRes
        public static final int showsetting_btn_darkbrown = 2131624344;
        @IdRes
        public static final int showsetting_btn_darkgold = 2131624345;
        @IdRes
        public static final int showsetting_btn_matin = 2131624334;
        @IdRes
        public static final int showsetting_btn_ramady = 2131624343;
        @IdRes
        public static final int showsetting_btn_shareh = 2131624332;
        @IdRes
        public static final int showsetting_btn_sienna = 2131624346;
        @IdRes
        public static final int showsetting_img_matin = 2131624335;
        @IdRes
        public static final int showsetting_img_shareh = 2131624333;
        @IdRes
        public static final int showsetting_sk_fsize = 2131624337;
        @IdRes
        public static final int showsetting_sp_ftype = 2131624339;
        /**
         * showsetting_switch_readnight (2131624349) sorts before showsetting_tg_readnight
         * (2131624348) because 's' precedes 't', yet it holds the larger value. Each view must be
         * found with its exact constant. Looking one up with the other's id returns that other
         * view, or null if it is not in the searched hierarchy.
         */
        @IdRes
        public static final int showsetting_switch_readnight = 2131624349;
        @IdRes
        public static final int showsetting_tg_readnight = 2131624348;
        @IdRes
        public static final int showsetting_txt_fcolor = 2131624340;
        @IdRes
        public static final int showsetting_txt_fsize = 2131624336;
        @IdRes
        public static final int showsetting_txt_ftype = 2131624338;
        @IdRes
        public static final int showsetting_txt_readnight = 2131624350;
        @IdRes
        public static final int showsetting_txt_title = 2131624331;
        @IdRes
        public static final int snackbar_action = 2131624188;
        @IdRes
        public static final int snackbar_text = 2131624187;
        @IdRes
        public static final int snap = 2131623961;
        @IdRes
        public static final int spacer = 2131624007;
        @IdRes
        public static final int split_action_bar = 2131623944;
        @IdRes
        public static final int src_atop = 2131623977;
        @IdRes
        public static final int src_in = 2131623978;
        @IdRes
        public static final int src_over = 2131623979;
        @IdRes
        public static final int start = 2131623973;
        @IdRes
        public static final int status_bar_latest_event_content = 2131624244;
        @IdRes
        public static final int submit_area = 2131624039;
        @IdRes
        public static final int tabMode = 2131623949;
        @IdRes
        public static final int tabs = 2131624100;
        @IdRes
        public static final int text = 2131624252;
        @IdRes
        public static final int text2 = 2131624250;
        @IdRes
        public static final int textSpacerNoButtons = 2131624015;
        @IdRes
        public static final int textpopup_btn_ok = 2131624353;
        @IdRes
        public static final int textpopup_txt_desc = 2131624352;
        @IdRes
        public static final int textpopup_txt_title = 2131624351;
        @IdRes
        public static final int time = 2131624248;
        @IdRes
        public static final int time_lesson = 2131624257;
        @IdRes
        public static final int time_playlist = 2131624264;
        @IdRes
        public static final int title = 2131624005;
        @IdRes
        public static final int title_template = 2131624010;
        @IdRes
        public static final int toolbar = 2131624099;
        @IdRes
        public static final int top = 2131623974;
        @IdRes
        public static final int topPanel = 2131624009;
        @IdRes
        public static final int touch_outside = 2131624185;
        @IdRes
        public static final int twitter_btn = 2131624162;
        @IdRes
        public static final int txt_sheikh = 2131624169;
        @IdRes
        public static final int up = 2131623945;
        @IdRes
        public static final int upperView = 2131624207;
        @IdRes
        public static final int useLogo = 2131623956;
        @IdRes
        public static final int view = 2131624269;
        @IdRes
        public static final int view_activity_title = 2131624330;
        @IdRes
        public static final int view_offset_helper = 2131623946;
        @IdRes
        public static final int waitdialog_txt_wait = 2131624354;
        @IdRes
        public static final int withText = 2131623993;
        @IdRes
        public static final int wrap_content = 2131623962;
        @IdRes
        public static final int wvDisplay = 2131624356;
        @IdRes
        public static final int youtube_btn = 2131624165;
        /**
         * youtube_view closes the listing at 2131624357. When findViewById returns null for an id,
         * the failure usually appears as a NullPointerException where the result is first used,
         * often well after the lookup. Checking the result right after the lookup keeps the error
         * close to its cause.
         */
        @IdRes
        public static final int youtube_view = 2131624357;
    }

    /**
     * Boolean ids resolve through Resources.getBoolean. The eight values, 2131230720 to
     * 2131230727, are not in listing order. abc_allow_stacked_button_bar holds the lowest even
     * though it appears fourth, and abc_config_showMenuShortcutsWhenKeyboardPresent, listed last,
     * holds the highest.
     */
    public static final class bool {

        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131230723;
        /**
         * abc_action_bar_embed_tabs_pre_jb sorts after abc_action_bar_embed_tabs because a name
         * that is a prefix of another comes first. Even so, it holds the smaller value, 2131230721
         * against 2131230723.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131230721;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131230724;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131230720;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131230725;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131230722;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131230726;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131230727;
    }

    /**
     * Attribute ids name slots in a theme or style, not values. They are read with
     * Theme.resolveAttribute(id, typedValue, true), which returns false when the theme defines
     * nothing for the slot, or with obtainStyledAttributes and an int array of ids. That array is
     * expected in ascending numeric order, and this listing is not. actionBarPopupTheme
     * (2130772024) follows actionBarItemBackground (2130772031), so an array built by copying
     * names in the order shown here would be unsorted and can read the wrong entries.
     */
    public static final class attr {

        /**
         * With resolveAttribute(id, value, true), a chain of references is followed to its final
         * value. TypedValue.data then holds the value itself, such as an ARGB int for a color,
         * while TypedValue.resourceId holds the id of the resource it came from, or 0 when the
         * theme gave a literal. With false as the last argument, the lookup may stop at a
         * reference, so the type field has to be checked before data is used.
         */
        @AttrRes
        public static final int actionBarDivider = 2130772030;
        @AttrRes
        public static final int actionBarItemBackground = 2130772031;
        @AttrRes
        public static final int actionBarPopupTheme = 2130772024;
        @AttrRes
        public static final int actionBarSize = 2130772029;
        @AttrRes
        public static final int actionBarSplitStyle = 2130772026;
        @AttrRes
        public static final int actionBarStyle = 2130772025;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130772020;
        @AttrRes
        public static final int actionBarTabStyle = 2130772019;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130772021;
        @AttrRes
        public static final int actionBarTheme = 2130772027;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130772028;
        @AttrRes
        public static final int actionButtonStyle = 2130772056;
        @AttrRes
        public static final int actionDropDownStyle = 2130772052;
        @AttrRes
        public static final int actionLayout = 2130772169;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130772032;
        @AttrRes
        public static final int actionMenuTextColor = 2130772033;
        @AttrRes
        public static final int actionModeBackground = 2130772036;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130772035;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130772038;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130772040;
        @AttrRes
        public static final int actionModeCutDrawable = 2130772039;
        @AttrRes
        public static final int actionModeFindDrawable = 2130772044;
        @AttrRes
        public static final int actionModePasteDrawable = 2130772041;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130772046;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130772042;
        @AttrRes
        public static final int actionModeShareDrawable = 2130772043;
        @AttrRes
        public static final int actionModeSplitBackground = 2130772037;
        @AttrRes
        public static final int actionModeStyle = 2130772034;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130772045;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130772022;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130772023;
        @AttrRes
        public static final int actionProviderClass = 2130772171;
        @AttrRes
        public static final int actionViewClass = 2130772170;
        @AttrRes
        public static final int activityChooserViewStyle = 2130772064;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130772099;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130772100;
        @AttrRes
        public static final int alertDialogStyle = 2130772098;
        @AttrRes
        public static final int alertDialogTheme = 2130772101;
        @AttrRes
        public static final int allowStacking = 2130772121;
        @AttrRes
        public static final int arrowHeadLength = 2130772152;
        @AttrRes
        public static final int arrowShaftLength = 2130772153;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130772106;
        /**
         * background (2130771980), backgroundStacked (2130771981) and backgroundSplit (2130771982)
         * hold consecutive values. They are listed as background, backgroundSplit,
         * backgroundStacked because 'p' sorts before 't'. Sorting an attribute array by name would
         * therefore put backgroundSplit before backgroundStacked and break the ascending order
         * that obtainStyledAttributes relies on.
         */
        @AttrRes
        public static final int background = 2130771980;
        @AttrRes
        public static final int backgroundSplit = 2130771982;
        @AttrRes
        public static final int backgroundStacked = 2130771981;
        @AttrRes
        public static final int backgroundTint = 2130772265;
        @AttrRes
        public static final int backgroundTintMode = 2130772266;
        @AttrRes
        public static final int barColor = 2130772184;
        @AttrRes
        public static final int barLengt = 2130772192;
        @AttrRes
        public static final int barLength = 2130772154;
        @AttrRes
        public static final int barWidth = 2130772191;
        @AttrRes
        public static final int behavior_hideable = 2130772120;
        @AttrRes
        public static final int behavior_overlapTop = 2130772200;
        @AttrRes
        public static final int behavior_peekHeight = 2130772119;
        @AttrRes
        public static final int borderWidth = 2130772159;
        @AttrRes
        public static final int borderlessButtonStyle = 2130772061;
        @AttrRes
        public static final int bottomSheetDialogTheme = 2130772145;
        @AttrRes
        public static final int bottomSheetStyle = 2130772146;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130772058;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130772104;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130772105;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130772103;
        @AttrRes
        public static final int buttonBarStyle = 2130772057;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130771999;
        @AttrRes
        public static final int buttonStyle = 2130772107;
        @AttrRes
        public static final int buttonStyleSmall = 2130772108;
        @AttrRes
        public static final int buttonTint = 2130772137;
        @AttrRes
        public static final int buttonTintMode = 2130772138;
        @AttrRes
        public static final int checkboxStyle = 2130772109;
        @AttrRes
        public static final int checkedTextViewStyle = 2130772110;
        @AttrRes
        public static final int circleColor = 2130772189;
        @AttrRes
        public static final int circleCrop = 2130772167;
        @AttrRes
        public static final int closeIcon = 2130772205;
        @AttrRes
        public static final int closeItemLayout = 2130771996;
        @AttrRes
        public static final int collapseContentDescription = 2130772256;
        @AttrRes
        public static final int collapseIcon = 2130772255;
        @AttrRes
        public static final int collapsedTitleGravity = 2130772134;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 2130772130;
        /**
         * A field named color inside attr does not clash with the nested class R2.color, because
         * Java keeps variable names and type names apart. Inside attr, though, a bare color means
         * this int field and hides the class. Any code placed in this class would need the
         * qualified R2.color to reach the color constants.
         */
        @AttrRes
        public static final int color = 2130772148;
        @AttrRes
        public static final int colorAccent = 2130772091;
        @AttrRes
        public static final int colorButtonNormal = 2130772095;
        @AttrRes
        public static final int colorControlActivated = 2130772093;
        @AttrRes
        public static final int colorControlHighlight = 2130772094;
        @AttrRes
        public static final int colorControlNormal = 2130772092;
        /**
         * colorPrimary here (2130772089) names a theme slot, while color.colorPrimary (2131558426)
         * names one fixed color resource. Resolving this attribute yields whatever the active
         * theme assigns, which can differ between activities that use different themes. The color
         * id gives the same resource for a given configuration.
         */
        @AttrRes
        public static final int colorPrimary = 2130772089;
        @AttrRes
        public static final int colorPrimaryDark = 2130772090;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130772096;
        @AttrRes
        public static final int commitIcon = 2130772210;
        @AttrRes
        public static final int contentInsetEnd = 2130771991;
        @AttrRes
        public static final int contentInsetLeft = 2130771992;
        @AttrRes
        public static final int contentInsetRight = 2130771993;
        @AttrRes
        public static final int contentInsetStart = 2130771990;
        @AttrRes
        public static final int contentScrim = 2130772131;
        @AttrRes
        public static final int contourColor = 2130772193;
        @AttrRes
        public static final int contourSize = 2130772194;
        @AttrRes
        public static final int controlBackground = 2130772097;
        @AttrRes
        public static final int counterEnabled = 2130772242;
        @AttrRes
        public static final int counterMaxLength = 2130772243;
        @AttrRes
        public static final int counterOverflowTextAppearance = 2130772245;
        @AttrRes
        public static final int counterTextAppearance = 2130772244;
        @AttrRes
        public static final int customNavigationLayout = 2130771983;
        @AttrRes
        public static final int defaultQueryHint = 2130772204;
        @AttrRes
        public static final int delayMillis = 2130772188;
        @AttrRes
        public static final int dialogPreferredPadding = 2130772050;
        @AttrRes
        public static final int dialogTheme = 2130772049;
        @AttrRes
        public static final int displayOptions = 2130771973;
        @AttrRes
        public static final int divider = 2130771979;
        @AttrRes
        public static final int dividerHorizontal = 2130772063;
        @AttrRes
        public static final int dividerPadding = 2130772164;
        @AttrRes
        public static final int dividerVertical = 2130772062;
        @AttrRes
        public static final int drawableSize = 2130772150;
        @AttrRes
        public static final int drawerArrowStyle = 2130771968;
        @AttrRes
        public static final int dropDownListViewStyle = 2130772081;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130772053;
        @AttrRes
        public static final int editTextBackground = 2130772070;
        @AttrRes
        public static final int editTextColor = 2130772069;
        @AttrRes
        public static final int editTextStyle = 2130772111;
        @AttrRes
        public static final int elevation = 2130771994;
        @AttrRes
        public static final int errorEnabled = 2130772240;
        @AttrRes
        public static final int errorTextAppearance = 2130772241;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130771998;
        @AttrRes
        public static final int expanded = 2130772004;
        @AttrRes
        public static final int expandedTitleGravity = 2130772135;
        @AttrRes
        public static final int expandedTitleMargin = 2130772124;
        @AttrRes
        public static final int expandedTitleMarginBottom = 2130772128;
        @AttrRes
        public static final int expandedTitleMarginEnd = 2130772127;
        @AttrRes
        public static final int expandedTitleMarginStart = 2130772125;
        @AttrRes
        public static final int expandedTitleMarginTop = 2130772126;
        @AttrRes
        public static final int expandedTitleTextAppearance = 2130772129;
        @AttrRes
        public static final int fabSize = 2130772157;
        @AttrRes
        public static final int foregroundInsidePadding = 2130772161;
        @AttrRes
        public static final int gapBetweenBars = 2130772151;
        @AttrRes
        public static final int goIcon = 2130772206;
        @AttrRes
        public static final int headerLayout = 2130772178;
        /**
         * height (2130771969) is the second smallest value among the 299 attributes, after
         * drawerArrowStyle at 2130771968. The largest is backgroundTintMode at 2130772266. The
         * range between them covers 299 numbers, the same as the count of constants in this class.
         */
        @AttrRes
        public static final int height = 2130771969;
        @AttrRes
        public static final int hideOnContentScroll = 2130771989;
        @AttrRes
        public static final int hintAnimationEnabled = 2130772246;
        @AttrRes
        public static final int hintEnabled = 2130772239;
        @AttrRes
        public static final int hintTextAppearance = 2130772238;
        @AttrRes
        public static final int homeAsUpIndicator = 2130772055;
        @AttrRes
        public static final int homeLayout = 2130771984;
        @AttrRes
        public static final int icon = 2130771977;
        @AttrRes
        public static final int iconifiedByDefault = 2130772202;
        @AttrRes
        public static final int imageAspectRatio = 2130772166;
        @AttrRes
        public static final int imageAspectRatioAdjust = 2130772165;
        @AttrRes
        public static final int imageButtonStyle = 2130772071;
        @AttrRes
        public static final int indeterminateProgressStyle = 2130771986;
        @AttrRes
        public static final int initialActivityCount = 2130771997;
        @AttrRes
        public static final int insetForeground = 2130772199;
        @AttrRes
        public static final int isLightTheme = 2130771970;
        @AttrRes
        public static final int itemBackground = 2130772176;
        @AttrRes
        public static final int itemIconTint = 2130772174;
        @AttrRes
        public static final int itemPadding = 2130771988;
        @AttrRes
        public static final int itemTextAppearance = 2130772177;
        @AttrRes
        public static final int itemTextColor = 2130772175;
        @AttrRes
        public static final int keylines = 2130772139;
        @AttrRes
        public static final int layout = 2130772201;
        @AttrRes
        public static final int layoutManager = 2130772195;
        @AttrRes
        public static final int layout_anchor = 2130772142;
        @AttrRes
        public static final int layout_anchorGravity = 2130772144;
        @AttrRes
        public static final int layout_behavior = 2130772141;
        @AttrRes
        public static final int layout_collapseMode = 2130772122;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 2130772123;
        @AttrRes
        public static final int layout_keyline = 2130772143;
        @AttrRes
        public static final int layout_scrollFlags = 2130772005;
        @AttrRes
        public static final int layout_scrollInterpolator = 2130772006;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 2130772088;
        @AttrRes
        public static final int listDividerAlertDialog = 2130772051;
        @AttrRes
        public static final int listItemLayout = 2130772003;
        @AttrRes
        public static final int listLayout = 2130772000;
        @AttrRes
        public static final int listPopupWindowStyle = 2130772082;
        @AttrRes
        public static final int listPreferredItemHeight = 2130772076;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 2130772078;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 2130772077;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 2130772079;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 2130772080;
        @AttrRes
        public static final int logo = 2130771978;
        @AttrRes
        public static final int logoDescription = 2130772259;
        @AttrRes
        public static final int maxActionInlineWidth = 2130772214;
        @AttrRes
        public static final int maxButtonHeight = 2130772254;
        @AttrRes
        public static final int measureWithLargestChild = 2130772162;
        @AttrRes
        public static final int menu = 2130772173;
        @AttrRes
        public static final int multiChoiceItemLayout = 2130772001;
        @AttrRes
        public static final int navigationContentDescription = 2130772258;
        @AttrRes
        public static final int navigationIcon = 2130772257;
        @AttrRes
        public static final int navigationMode = 2130771972;
        @AttrRes
        public static final int overlapAnchor = 2130772179;
        @AttrRes
        public static final int paddingEnd = 2130772263;
        @AttrRes
        public static final int paddingStart = 2130772262;
        @AttrRes
        public static final int panelBackground = 2130772085;
        @AttrRes
        public static final int panelMenuListTheme = 2130772087;
        @AttrRes
        public static final int panelMenuListWidth = 2130772086;
        @AttrRes
        public static final int popupMenuStyle = 2130772067;
        @AttrRes
        public static final int popupTheme = 2130771995;
        @AttrRes
        public static final int popupWindowStyle = 2130772068;
        @AttrRes
        public static final int preserveIconSpacing = 2130772172;
        @AttrRes
        public static final int pressedTranslationZ = 2130772158;
        @AttrRes
        public static final int progressBarPadding = 2130771987;
        @AttrRes
        public static final int progressBarStyle = 2130771985;
        @AttrRes
        public static final int pw_radius = 2130772190;
        @AttrRes
        public static final int queryBackground = 2130772212;
        @AttrRes
        public static final int queryHint = 2130772203;
        @AttrRes
        public static final int radioButtonStyle = 2130772112;
        @AttrRes
        public static final int ratingBarStyle = 2130772113;
        @AttrRes
        public static final int ratingBarStyleIndicator = 2130772114;
        @AttrRes
        public static final int ratingBarStyleSmall = 2130772115;
        @AttrRes
        public static final int reverseLayout = 2130772197;
        @AttrRes
        public static final int rimColor = 2130772185;
        @AttrRes
        public static final int rimWidth = 2130772186;
        @AttrRes
        public static final int rippleColor = 2130772156;
        @AttrRes
        public static final int searchHintIcon = 2130772208;
        @AttrRes
        public static final int searchIcon = 2130772207;
        @AttrRes
        public static final int searchViewStyle = 2130772075;
        @AttrRes
        public static final int seekBarStyle = 2130772116;
        @AttrRes
        public static final int selectableItemBackground = 2130772059;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130772060;
        @AttrRes
        public static final int showAsAction = 2130772168;
        @AttrRes
        public static final int showDividers = 2130772163;
        @AttrRes
        public static final int showText = 2130772221;
        @AttrRes
        public static final int singleChoiceItemLayout = 2130772002;
        @AttrRes
        public static final int spanCount = 2130772196;
        @AttrRes
        public static final int spinBars = 2130772149;
        @AttrRes
        public static final int spinSpeed = 2130772187;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130772054;
        @AttrRes
        public static final int spinnerStyle = 2130772117;
        @AttrRes
        public static final int splitTrack = 2130772220;
        @AttrRes
        public static final int srcCompat = 2130772007;
        @AttrRes
        public static final int stackFromEnd = 2130772198;
        @AttrRes
        public static final int state_above_anchor = 2130772180;
        @AttrRes
        public static final int statusBarBackground = 2130772140;
        @AttrRes
        public static final int statusBarScrim = 2130772132;
        @AttrRes
        public static final int submitBackground = 2130772213;
        @AttrRes
        public static final int subtitle = 2130771974;
        @AttrRes
        public static final int subtitleTextAppearance = 2130772248;
        @AttrRes
        public static final int subtitleTextColor = 2130772261;
        @AttrRes
        public static final int subtitleTextStyle = 2130771976;
        @AttrRes
        public static final int suggestionRowLayout = 2130772211;
        @AttrRes
        public static final int switchMinWidth = 2130772218;
        @AttrRes
        public static final int switchPadding = 2130772219;
        @AttrRes
        public static final int switchStyle = 2130772118;
        @AttrRes
        public static final int switchTextAppearance = 2130772217;
        @AttrRes
        public static final int tabBackground = 2130772225;
        @AttrRes
        public static final int tabContentStart = 2130772224;
        @AttrRes
        public static final int tabGravity = 2130772227;
        @AttrRes
        public static final int tabIndicatorColor = 2130772222;
        @AttrRes
        public static final int tabIndicatorHeight = 2130772223;
        @AttrRes
        public static final int tabMaxWidth = 2130772229;
        @AttrRes
        public static final int tabMinWidth = 2130772228;
        @AttrRes
        public static final int tabMode = 2130772226;
        @AttrRes
        public static final int tabPadding = 2130772237;
        @AttrRes
        public static final int tabPaddingBottom = 2130772236;
        @AttrRes
        public static final int tabPaddingEnd = 2130772235;
        @AttrRes
        public static final int tabPaddingStart = 2130772233;
        @AttrRes
        public static final int tabPaddingTop = 2130772234;
        @AttrRes
        public static final int tabSelectedTextColor = 2130772232;
        @AttrRes
        public static final int tabTextAppearance = 2130772230;
        @AttrRes
        public static final int tabTextColor = 2130772231;
        @AttrRes
        public static final int text = 2130772181;
        @AttrRes
        public static final int textAllCaps = 2130772008;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130772047;
        @AttrRes
        public static final int textAppearanceListItem = 2130772083;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130772084;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130772073;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130772072;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130772048;
        @AttrRes
        public static final int textColor = 2130772182;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130772102;
        @AttrRes
        public static final int textColorError = 2130772147;
        @AttrRes
        public static final int textColorSearchUrl = 2130772074;
        @AttrRes
        public static final int textSize = 2130772183;
        @AttrRes
        public static final int theme = 2130772264;
        @AttrRes
        public static final int thickness = 2130772155;
        @AttrRes
        public static final int thumbTextPadding = 2130772216;
        @AttrRes
        public static final int title = 2130771971;
        @AttrRes
        public static final int titleEnabled = 2130772136;
        @AttrRes
        public static final int titleMarginBottom = 2130772253;
        @AttrRes
        public static final int titleMarginEnd = 2130772251;
        @AttrRes
        public static final int titleMarginStart = 2130772250;
        @AttrRes
        public static final int titleMarginTop = 2130772252;
        @AttrRes
        public static final int titleMargins = 2130772249;
        @AttrRes
        public static final int titleTextAppearance = 2130772247;
        @AttrRes
        public static final int titleTextColor = 2130772260;
        @AttrRes
        public static final int titleTextStyle = 2130771975;
        @AttrRes
        public static final int toolbarId = 2130772133;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130772066;
        @AttrRes
        public static final int toolbarStyle = 2130772065;
        @AttrRes
        public static final int track = 2130772215;
        @AttrRes
        public static final int useCompatPadding = 2130772160;
        @AttrRes
        public static final int voiceIcon = 2130772209;
        @AttrRes
        public static final int windowActionBar = 2130772009;
        @AttrRes
        public static final int windowActionBarOverlay = 2130772011;
        @AttrRes
        public static final int windowActionModeOverlay = 2130772012;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130772016;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130772014;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130772013;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130772015;
        @AttrRes
        public static final int windowMinWidthMajor = 2130772017;
        @AttrRes
        public static final int windowMinWidthMinor = 2130772018;
        /**
         * windowNoTitle ends the listing. The ten window-prefixed entries above and including it
         * hold a contiguous block, 2130772009 to 2130772018, that sorting by name scatters:
         * windowActionBar is 2130772009, windowNoTitle is 2130772010 and windowMinWidthMinor is
         * 2130772018.
         */
        @AttrRes
        public static final int windowNoTitle = 2130772010;
    }

    /**
     * This class differs from the others only in where its opening brace sits. Array ids resolve
     * through Resources.getStringArray, getIntArray or obtainTypedArray, depending on what the
     * array holds. A TypedArray from obtainTypedArray must be released with recycle() once it has
     * been read, and must not be used after that call.
     */
    public static final class array
    {

        /**
         * fonts is the only array constant, 2131492864. A String[] from getStringArray follows
         * ordinary Java bounds rules, with indexes from 0 to length minus one. Code that picks an
         * entry by a stored or user-chosen index must check it against the length first, or it
         * gets an ArrayIndexOutOfBoundsException.
         */
        @ArrayRes
        public static final int fonts = 2131492864;
    }
}
