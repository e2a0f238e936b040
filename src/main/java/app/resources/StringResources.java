/*
 * Holds integer constants, one per named entry, with no methods or instances. Most are fixed in
 * their declarations, while three are declared blank and assigned in the static initializer
 * instead. That difference matters to Java: only constants with an initializer on the declaration
 * are compile-time constants, which the compiler may copy into classes that read them. The three
 * assigned later are read from this class at run time. The values themselves are opaque numbers;
 * code elsewhere passes them around by name.
 */
package app.resources;

/**
 * Final and never instantiated in this code, so callers read its fields through the class.
 */
public final class StringResources {
    public static final int abc_action_bar_home_description = 2131755008;
    public static final int abc_action_bar_up_description = 2131755009;
    public static final int abc_action_menu_overflow_description = 2131755010;
    public static final int abc_action_mode_done = 2131755011;
    public static final int abc_activity_chooser_view_see_all = 2131755012;
    public static final int abc_activitychooserview_choose_application = 2131755013;
    public static final int abc_capital_off = 2131755014;
    public static final int abc_capital_on = 2131755015;
    public static final int abc_font_family_body_1_material = 2131755016;
    public static final int abc_font_family_body_2_material = 2131755017;
    public static final int abc_font_family_button_material = 2131755018;
    public static final int abc_font_family_caption_material = 2131755019;
    public static final int abc_font_family_display_1_material = 2131755020;
    public static final int abc_font_family_display_2_material = 2131755021;
    public static final int abc_font_family_display_3_material = 2131755022;
    public static final int abc_font_family_display_4_material = 2131755023;
    public static final int abc_font_family_headline_material = 2131755024;
    public static final int abc_font_family_menu_material = 2131755025;
    public static final int abc_font_family_subhead_material = 2131755026;
    public static final int abc_font_family_title_material = 2131755027;
    public static final int abc_search_hint = 2131755038;
    public static final int abc_searchview_description_clear = 2131755039;
    public static final int abc_searchview_description_query = 2131755040;
    public static final int abc_searchview_description_search = 2131755041;
    public static final int abc_searchview_description_submit = 2131755042;
    public static final int abc_searchview_description_voice = 2131755043;
    public static final int abc_shareactionprovider_share_with = 2131755044;
    public static final int abc_shareactionprovider_share_with_application = 2131755045;
    public static final int abc_toolbar_collapse_description = 2131755046;
    /**
     * Blank final. Java requires it to be assigned exactly once in the static block below, before
     * any read.
     */
    public static final int crop_image_activity_no_permissions;
    public static final int crop_image_activity_title;
    public static final int crop_image_menu_crop = 2131755262;
    public static final int crop_image_menu_flip = 2131755263;
    public static final int crop_image_menu_flip_horizontally = 2131755264;
    public static final int crop_image_menu_flip_vertically = 2131755265;
    public static final int crop_image_menu_rotate_left = 2131755266;
    public static final int crop_image_menu_rotate_right = 2131755267;
    /**
     * Blank final like the two crop entries above, assigned during class initialization.
     */
    public static final int pick_image_intent_chooser_title;
    public static final int search_menu_title = 2131755794;
    public static final int status_bar_notification_info_overflow = 2131755867;

    static {
        // Each blank final gets its single permitted assignment here. Removing one of these lines
        // or assigning twice fails compilation.
        crop_image_activity_no_permissions = 2131755260;
        crop_image_activity_title = 2131755261;
        pick_image_intent_chooser_title = 2131755664;
    }
}
