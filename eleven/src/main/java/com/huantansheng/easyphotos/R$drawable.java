/*
 * Holds a fixed table of named int constants, one public static final field per entry, with no
 * methods or state beyond them. The values rise strictly from the first field to the last, so no
 * two fields share a value, and the field names run in alphabetical order. Each value is a
 * compile-time constant, so Java copies it into any class that reads it when that class is
 * compiled. Changing a value here therefore does not reach callers that were compiled earlier
 * until they are rebuilt.
 */
package com.huantansheng.easyphotos;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated from outside. Its fields are read statically, as in R$drawable.abc_vector_test, and
 * are resolved by exact name.
 */
public final class R$drawable {
    /**
     * The abc_ prefixed entries run in one unbroken block of values from 2131230727 to 2131230789,
     * each one greater than the last. The block then breaks before abc_switch_thumb_material.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    /**
     * The _000 and _015 entries, like the _00001 and _00012 pair below, are separate constants
     * with adjacent values. Code that needs both ends of a pair must name each field, since no
     * field links them.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_list_divider_mtrl_alpha = 2131230764;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    public static final int abc_popup_background_mtrl_mult = 2131230776;
    public static final int abc_ratingbar_indicator_material = 2131230777;
    public static final int abc_ratingbar_material = 2131230778;
    public static final int abc_ratingbar_small_material = 2131230779;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_seekbar_thumb_material = 2131230785;
    public static final int abc_seekbar_tick_mark_material = 2131230786;
    public static final int abc_seekbar_track_material = 2131230787;
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;
    public static final int abc_spinner_textfield_background_material = 2131230789;
    /**
     * The value jumps from 2131230789 to 2131230792 here, so values in this table are not
     * contiguous. Code that walks from one field's value to the next by adding one would land on a
     * value no field here holds.
     */
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    /**
     * Another gap of three, from 2131230796 to 2131230800, separates the text cursor entry from
     * the textfield entries.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    /**
     * These two entries hold the adjacent values 2131230806 and 2131230807, continuing straight on
     * from abc_vector_test.
     */
    public static final int avd_hide_password = 2131230806;
    public static final int avd_show_password = 2131230807;
    /**
     * The bg_..._easy_photos entries start after a gap of two from avd_show_password. Within the
     * run, 2131230812 is followed by 2131230815, so bg_menu_done_easy_photos and
     * bg_second_level_menu_easy_photos are not adjacent in value.
     */
    public static final int bg_dialog_album_items_background_easy_photos = 2131230810;
    public static final int bg_dialog_loading_easy_photos = 2131230811;
    public static final int bg_menu_done_easy_photos = 2131230812;
    public static final int bg_second_level_menu_easy_photos = 2131230815;
    public static final int bg_seek_bar_alpha_easy_photos = 2131230816;
    public static final int bg_select_false_easy_photos = 2131230817;
    public static final int bg_select_false_unable_easy_photos = 2131230818;
    public static final int bg_select_true_easy_photos = 2131230819;
    public static final int bg_selected_frame_easy_photos = 2131230820;
    public static final int bg_selected_frame_puzzle_easy_photos = 2131230821;
    public static final int bg_text_sticker_editor_easy_photos = 2131230822;
    /**
     * The btn_ entries come in four checkbox and four radio fields with consecutive values from
     * 2131230824 to 2131230831, the static state entries sitting next to the animation entries.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230824;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230825;
    public static final int btn_checkbox_unchecked_mtrl = 2131230826;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230827;
    public static final int btn_radio_off_mtrl = 2131230828;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230829;
    public static final int btn_radio_on_mtrl = 2131230830;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230831;
    /**
     * The design_ block holds six consecutive values, 2131230835 to 2131230840, after a gap of
     * three from the btn_ block.
     */
    public static final int design_bottom_navigation_item_background = 2131230835;
    public static final int design_fab_background = 2131230836;
    public static final int design_ic_visibility = 2131230837;
    public static final int design_ic_visibility_off = 2131230838;
    public static final int design_password_eye = 2131230839;
    public static final int design_snackbar_background = 2131230840;
    /**
     * The ic_ entries span 2131230846 to 2131230892 with gaps inside the run: after
     * ic_arrow_up_easy_photos, after ic_green_easy_photos and after ic_settings_easy_photos.
     */
    public static final int ic_album_item_choose_easy_photos = 2131230846;
    public static final int ic_album_items_name_easy_photos = 2131230847;
    public static final int ic_arrow_back_easy_photos = 2131230848;
    public static final int ic_arrow_down_easy_photos = 2131230849;
    public static final int ic_arrow_up_easy_photos = 2131230850;
    public static final int ic_black_easy_photos = 2131230860;
    public static final int ic_blue_easy_photos = 2131230861;
    public static final int ic_camera_easy_photos = 2131230862;
    public static final int ic_clear_easy_photos = 2131230863;
    public static final int ic_cyan_easy_photos = 2131230864;
    /**
     * The field name is spelled exactly as it stands, with a doubled y. Any code that reads it
     * must use that same spelling, because Java matches static fields by exact name.
     */
    public static final int ic_delete_easyy_photos = 2131230865;
    public static final int ic_edit_easy_photos = 2131230866;
    public static final int ic_gray_easy_photos = 2131230867;
    public static final int ic_green_easy_photos = 2131230868;
    /**
     * The ic_mtrl_ entries sit in the middle of the ic_ run by alphabetical order, so their values
     * fall between those of ic_green_easy_photos and ic_notifications_easy_photos.
     */
    public static final int ic_mtrl_checked_circle = 2131230871;
    public static final int ic_mtrl_chip_checked_black = 2131230872;
    public static final int ic_mtrl_chip_checked_circle = 2131230873;
    public static final int ic_mtrl_chip_close_circle = 2131230874;
    public static final int ic_notifications_easy_photos = 2131230875;
    public static final int ic_orange_easy_photos = 2131230876;
    public static final int ic_play_easy_photos = 2131230877;
    public static final int ic_purple_easy_photos = 2131230878;
    public static final int ic_puzzle_corner_easy_photos = 2131230879;
    public static final int ic_puzzle_flip_easy_photos = 2131230880;
    public static final int ic_puzzle_mirror_easy_photos = 2131230881;
    public static final int ic_puzzle_padding_easy_photos = 2131230882;
    public static final int ic_puzzle_replace_easy_photos = 2131230883;
    public static final int ic_puzzle_rotate_easy_photos = 2131230884;
    public static final int ic_red_easy_photos = 2131230885;
    public static final int ic_selector_easy_photos = 2131230886;
    public static final int ic_selector_true_easy_photos = 2131230887;
    public static final int ic_settings_easy_photos = 2131230888;
    public static final int ic_white_easy_photos = 2131230891;
    /**
     * As with the doubled y above, this name must be matched exactly as written, with a single l,
     * by any code that reads it.
     */
    public static final int ic_yelow_easy_photos = 2131230892;
    /**
     * The largest gap in the table comes here: from 2131230892 the values jump by 223 to
     * 2131231115. Any check that treats values as falling in one short contiguous range would miss
     * the entries from here down.
     */
    public static final int mtrl_dialog_background = 2131231115;
    public static final int mtrl_dropdown_arrow = 2131231116;
    public static final int mtrl_ic_arrow_drop_down = 2131231117;
    public static final int mtrl_ic_arrow_drop_up = 2131231118;
    public static final int mtrl_ic_cancel = 2131231119;
    public static final int mtrl_ic_error = 2131231120;
    public static final int mtrl_popupmenu_background = 2131231121;
    public static final int mtrl_popupmenu_background_dark = 2131231122;
    public static final int mtrl_tabs_default_indicator = 2131231123;
    public static final int navigation_empty_icon = 2131231124;
    /**
     * The notification_ and notify_ entries continue the consecutive run begun by
     * mtrl_dialog_background, ending at 2131231136.
     */
    public static final int notification_action_background = 2131231125;
    public static final int notification_bg = 2131231126;
    public static final int notification_bg_low = 2131231127;
    public static final int notification_bg_low_normal = 2131231128;
    public static final int notification_bg_low_pressed = 2131231129;
    public static final int notification_bg_normal = 2131231130;
    public static final int notification_bg_normal_pressed = 2131231131;
    public static final int notification_icon_background = 2131231132;
    public static final int notification_template_icon_bg = 2131231133;
    public static final int notification_template_icon_low_bg = 2131231134;
    public static final int notification_tile_bg = 2131231135;
    public static final int notify_panel_notification_icon_bg = 2131231136;
    /**
     * This entry stands alone in value, two past notify_panel_notification_icon_bg and well before
     * the next field.
     */
    public static final int progress_bar_easy_photos = 2131231139;
    /**
     * After another wide gap, from 2131231139 to 2131231183, the last four fields take consecutive
     * values up to 2131231186, the largest in the table.
     */
    public static final int test_custom_background = 2131231183;
    public static final int thumb_seek_bar_alpha_easy_photos = 2131231184;
    public static final int tooltip_frame_dark = 2131231185;
    public static final int tooltip_frame_light = 2131231186;

    /**
     * The private, empty constructor is the only one the class has, so callers cannot create an
     * instance. Every field is static, so no instance would ever be needed.
     */
    private R$drawable() {
    }
}
