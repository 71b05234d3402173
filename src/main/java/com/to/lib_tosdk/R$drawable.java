/*
 * Maps drawable resource names to the integer IDs held in the app's packaged resource table, as
 * compile-time int constants on one class that is never instantiated. Code passes one of these IDs
 * to a resource lookup, such as Context.getDrawable or View.setBackgroundResource, and the
 * platform resolves it against the packaged resources. Each value has the layout 0xPPTTEEEE. The
 * top byte 0x7F is the usual application package ID, the next byte, 0x08, is the same for every
 * entry here, and the low 16 bits pick the entry. Values climb strictly from top to bottom with
 * gaps, so each is distinct but none can be derived from a neighbour.
 */
package com.to.lib_tosdk;

/**
 * Holds only static constants, so there is no state to set up and no order of calls to keep.
 * Because every field is a constant variable initialised with a literal, the Java rules for class
 * initialisation do not make reading one initialise this class. Since the values never change,
 * threads can share them without synchronization.
 */
public final class R$drawable {
  /**
   * A private constructor that nothing in this class calls, so no instance is ever created; an
   * instance would carry no data anyway, since every member is static.
   */
  private R$drawable() {
  }

  /**
   * Worked example of the layout: 2131230727 is 0x7F080007. Subtracting the base 0x7F080000
   * (2131230720), which every value in this class shares, leaves entry index 7. The top byte 0x7F
   * has its sign bit clear, so every value here is a positive int. The largest one, 2131231750, is
   * still about 16 million below Integer.MAX_VALUE (2147483647), so none of these literals can
   * overflow.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

  public static final int abc_action_bar_item_background_material = 2131230728;

  /**
   * Like every field here, this is a constant variable, so javac copies its literal into each
   * class that reads it instead of emitting a field read. A changed number therefore reaches only
   * callers that are recompiled. An already compiled caller keeps passing the old ID, which the
   * platform resolves against whatever the packaged table holds at that number, or rejects with
   * Resources.NotFoundException if nothing is there.
   */
  public static final int abc_btn_borderless_material = 2131230729;

  public static final int abc_btn_check_material = 2131230730;

  /**
   * The shown values ascend in the character order of their names. A name that extends another
   * therefore takes the next ID: abc_btn_check_material_anim (2131230731) follows
   * abc_btn_check_material (2131230730). The comparison is by character code, so an underscore
   * (0x5F) sorts before every lowercase letter.
   */
  public static final int abc_btn_check_material_anim = 2131230731;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

  public static final int abc_btn_colored_material = 2131230734;

  public static final int abc_btn_default_mtrl_shape = 2131230735;

  public static final int abc_btn_radio_material = 2131230736;

  public static final int abc_btn_radio_material_anim = 2131230737;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

  /**
   * Digits in suffixes such as 00001 and 00012 are compared as characters, not as numbers. The two
   * readings agree here only because both suffixes are zero-padded to the same width, so
   * 2131230740 precedes 2131230741 either way.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

  public static final int abc_cab_background_internal_bg = 2131230742;

  public static final int abc_cab_background_top_material = 2131230743;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

  public static final int abc_control_background_material = 2131230745;

  public static final int abc_dialog_material_background = 2131230746;

  public static final int abc_edit_text_material = 2131230747;

  public static final int abc_ic_ab_back_material = 2131230748;

  /**
   * Entry index here is 2131230749 - 2131230720 = 29 (0x1D). The constant carries no image data,
   * only this index; passing it to Context.getDrawable makes the platform build a Drawable from
   * the packaged resource at lookup time.
   */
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

  public static final int abc_ic_star_black_16dp = 2131230760;

  public static final int abc_ic_star_black_36dp = 2131230761;

  public static final int abc_ic_star_black_48dp = 2131230762;

  public static final int abc_ic_star_half_black_16dp = 2131230763;

  public static final int abc_ic_star_half_black_36dp = 2131230764;

  public static final int abc_ic_star_half_black_48dp = 2131230765;

  public static final int abc_ic_voice_search_api_material = 2131230766;

  public static final int abc_item_background_holo_dark = 2131230767;

  public static final int abc_item_background_holo_light = 2131230768;

  /**
   * Because every value is unique, any two of these constants can serve together as keys in one
   * map or as case labels in one switch. Java accepts them as case labels because they are
   * compile-time constants, and javac would reject a switch in which two labels were equal.
   */
  public static final int abc_list_divider_material = 2131230769;

  public static final int abc_list_divider_mtrl_alpha = 2131230770;

  public static final int abc_list_focused_holo = 2131230771;

  public static final int abc_list_longpressed_holo = 2131230772;

  public static final int abc_list_pressed_holo_dark = 2131230773;

  public static final int abc_list_pressed_holo_light = 2131230774;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230775;

  public static final int abc_list_selector_background_transition_holo_light = 2131230776;

  public static final int abc_list_selector_disabled_holo_dark = 2131230777;

  public static final int abc_list_selector_disabled_holo_light = 2131230778;

  public static final int abc_list_selector_holo_dark = 2131230779;

  public static final int abc_list_selector_holo_light = 2131230780;

  /**
   * No value here is 0, the number that APIs such as View.setBackgroundResource read as removing
   * the background. The smallest value, 2131230727, already carries the 0x7F package byte, so none
   * of these IDs can be mistaken for that empty case.
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;

  public static final int abc_popup_background_mtrl_mult = 2131230782;

  public static final int abc_ratingbar_indicator_material = 2131230783;

  public static final int abc_ratingbar_material = 2131230784;

  public static final int abc_ratingbar_small_material = 2131230785;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230790;

  /**
   * Entry index 71 (0x47). The field name is only the Java handle.
   * Resources.getIdentifier("abc_seekbar_thumb_material", "drawable", packageName) looks the name
   * up in the packaged table, not in this class, and returns 0 when the table has no such name.
   * Renaming this field therefore changes no lookup by name, but it breaks compilation of every
   * caller that still uses the old field name.
   */
  public static final int abc_seekbar_thumb_material = 2131230791;

  public static final int abc_seekbar_tick_mark_material = 2131230792;

  public static final int abc_seekbar_track_material = 2131230793;

  public static final int abc_spinner_mtrl_am_alpha = 2131230794;

  public static final int abc_spinner_textfield_background_material = 2131230795;

  public static final int abc_switch_thumb_material = 2131230796;

  public static final int abc_switch_track_mtrl_alpha = 2131230797;

  public static final int abc_tab_indicator_material = 2131230798;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230799;

  public static final int abc_text_cursor_material = 2131230800;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;

  public static final int abc_text_select_handle_left_mtrl_light = 2131230802;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;

  public static final int abc_text_select_handle_right_mtrl_light = 2131230806;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230807;

  public static final int abc_textfield_default_mtrl_alpha = 2131230808;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;

  public static final int abc_textfield_search_material = 2131230811;

  /**
   * Entry index 92 (0x5C), the last abc_ entry. The next field jumps from 2131230812 to
   * 2131230814, and no field here holds 2131230813. IDs are ascending but not contiguous, so code
   * must never find one ID by adding an offset to another.
   */
  public static final int abc_vector_test = 2131230812;

  /**
   * The anythink_ names run without a gap from 2131230814 (entry 94, 0x5E) to 2131230849, 36
   * entries. Inside this block a difference of n between two IDs happens to equal n steps in name
   * order; the same arithmetic fails across block boundaries.
   */
  public static final int anythink_browser_close_icon = 2131230814;

  public static final int anythink_browser_left_icon = 2131230815;

  public static final int anythink_browser_refresh_icon = 2131230816;

  public static final int anythink_browser_right_icon = 2131230817;

  public static final int anythink_browser_unleft_icon = 2131230818;

  public static final int anythink_browser_unright_icon = 2131230819;

  public static final int anythink_core_icon_close = 2131230820;

  public static final int anythink_core_loading = 2131230821;

  /**
   * Entry index 102 (0x66). The value is a table index rather than a name, so a raw number saved
   * outside the build, for example in preferences, is only meaningful against the resource table
   * it came from.
   */
  public static final int anythink_myoffer_bg_banner = 2131230822;

  public static final int anythink_myoffer_bg_banner_ad_choice = 2131230823;

  public static final int anythink_myoffer_bg_bottom_banner = 2131230824;

  public static final int anythink_myoffer_bg_btn_cta = 2131230825;

  public static final int anythink_myoffer_bg_btn_cta_banner = 2131230826;

  public static final int anythink_myoffer_btn_close = 2131230827;

  public static final int anythink_myoffer_btn_close_pressed = 2131230828;

  public static final int anythink_myoffer_loading = 2131230829;

  public static final int anythink_myoffer_splash_ad_bg = 2131230830;

  public static final int anythink_myoffer_splash_btn = 2131230831;

  public static final int anythink_myoffer_splash_land_bottom_bg = 2131230832;

  public static final int anythink_myoffer_splash_skip_bg = 2131230833;

  public static final int anythink_myoffer_splash_star = 2131230834;

  public static final int anythink_myoffer_splash_star_gray = 2131230835;

  public static final int anythink_myoffer_video_close = 2131230836;

  public static final int anythink_myoffer_video_mute = 2131230837;

  public static final int anythink_myoffer_video_no_mute = 2131230838;

  /**
   * Entry index 119 (0x77). The fields are public, so any class in any package can read them. They
   * are also final, so javac rejects any assignment to one.
   */
  public static final int anythink_plugin_banner_ad_bg = 2131230839;

  public static final int anythink_plugin_banner_cta_bg = 2131230840;

  public static final int anythink_plugin_banner_icon_close = 2131230841;

  public static final int anythink_plugin_splash_ad_bg = 2131230842;

  public static final int anythink_plugin_splash_ad_logo = 2131230843;

  public static final int anythink_plugin_splash_btn = 2131230844;

  public static final int anythink_plugin_splash_btn_bg = 2131230845;

  public static final int anythink_plugin_splash_default_bg = 2131230846;

  public static final int anythink_plugin_splash_skip_bg = 2131230847;

  public static final int anythink_plugin_splash_star = 2131230848;

  public static final int anythink_plugin_splash_star_gray = 2131230849;

  /**
   * 2131230894 is entry 174 (0xAE), 45 above the last anythink_ value 2131230849. Names beginning
   * with b sort after every name beginning with a, which puts this group here.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230894;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230895;

  public static final int btn_checkbox_unchecked_mtrl = 2131230896;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230897;

  public static final int btn_radio_off_mtrl = 2131230898;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230899;

  public static final int btn_radio_on_mtrl = 2131230900;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230901;

  /**
   * The gdt_ group starts at entry 195 (0xC3), 14 above the previous field's 2131230901. It then
   * runs without a gap to 2131230941, 27 entries.
   */
  public static final int gdt_ic_back = 2131230915;

  public static final int gdt_ic_browse = 2131230916;

  public static final int gdt_ic_download = 2131230917;

  public static final int gdt_ic_enter_fullscreen = 2131230918;

  public static final int gdt_ic_exit_fullscreen = 2131230919;

  public static final int gdt_ic_express_back_to_port = 2131230920;

  public static final int gdt_ic_express_close = 2131230921;

  public static final int gdt_ic_express_enter_fullscreen = 2131230922;

  public static final int gdt_ic_express_pause = 2131230923;

  public static final int gdt_ic_express_play = 2131230924;

  public static final int gdt_ic_express_volume_off = 2131230925;

  public static final int gdt_ic_express_volume_on = 2131230926;

  /**
   * gdt_ic_gesture_arrow_down (2131230927) precedes gdt_ic_gesture_arrow_right (2131230928)
   * because d sorts before r. The IDs follow the spelling, not any grouping suggested by meaning.
   */
  public static final int gdt_ic_gesture_arrow_down = 2131230927;

  public static final int gdt_ic_gesture_arrow_right = 2131230928;

  public static final int gdt_ic_gesture_hand = 2131230929;

  public static final int gdt_ic_native_back = 2131230930;

  public static final int gdt_ic_native_download = 2131230931;

  public static final int gdt_ic_native_volume_off = 2131230932;

  public static final int gdt_ic_native_volume_on = 2131230933;

  public static final int gdt_ic_pause = 2131230934;

  public static final int gdt_ic_play = 2131230935;

  public static final int gdt_ic_progress_thumb_normal = 2131230936;

  public static final int gdt_ic_replay = 2131230937;

  public static final int gdt_ic_seekbar_background = 2131230938;

  public static final int gdt_ic_seekbar_progress = 2131230939;

  public static final int gdt_ic_volume_off = 2131230940;

  public static final int gdt_ic_volume_on = 2131230941;

  /**
   * Entry index 284 (0x11C). This field and the next are neighbours in the class, yet their values
   * are 29 apart (2131231004 and 2131231033). Neighbouring fields do not imply neighbouring IDs.
   */
  public static final int ic_keyboard_arrow_left_white_36dp = 2131231004;

  public static final int ic_share_black_24dp = 2131231033;

  /**
   * The ksad_ group starts at 2131231115 (entry 395, 0x18B), 82 above the previous field. It runs
   * without a gap to 2131231375, 261 entries, the longest unbroken run before the to_ names.
   */
  public static final int ksad_ad_dislike_bottom = 2131231115;

  public static final int ksad_ad_dislike_gray = 2131231116;

  public static final int ksad_ad_dislike_white = 2131231117;

  public static final int ksad_ad_label = 2131231118;

  public static final int ksad_ad_label_white = 2131231119;

  public static final int ksad_app_download_icon = 2131231120;

  public static final int ksad_app_score_gray = 2131231121;

  public static final int ksad_app_score_half = 2131231122;

  public static final int ksad_app_score_yellow = 2131231123;

  public static final int ksad_arrow_left = 2131231124;

  public static final int ksad_author_icon_tip = 2131231125;

  public static final int ksad_author_live_tip = 2131231126;

  public static final int ksad_btn_arrow_gray = 2131231127;

  public static final int ksad_btn_arrow_light = 2131231128;

  public static final int ksad_comment_bottom_ad_bg = 2131231129;

  public static final int ksad_comment_bottom_ad_night_bg = 2131231130;

  public static final int ksad_comment_bottom_ad_panel_close_img = 2131231131;

  public static final int ksad_comment_bottom_ad_panel_close_img_night = 2131231132;

  public static final int ksad_comment_bottom_link_btn_bg = 2131231133;

  public static final int ksad_content_alliance_detail_bottom_bg = 2131231134;

  public static final int ksad_content_feed_home_item_bg = 2131231135;

  public static final int ksad_content_feed_item_close = 2131231136;

  public static final int ksad_content_feed_item_close_night = 2131231137;

  public static final int ksad_content_feed_play = 2131231138;

  public static final int ksad_content_feed_right_arrow = 2131231139;

  public static final int ksad_content_gray_bg = 2131231140;

  public static final int ksad_content_logo_bg = 2131231141;

  public static final int ksad_content_more_report_dislike_content_item_bg = 2131231142;

  public static final int ksad_content_more_report_dislike_content_item_bg_night = 2131231143;

  public static final int ksad_content_navi_back = 2131231144;

  public static final int ksad_content_network_error = 2131231145;

  /**
   * Resources.getDrawable throws Resources.NotFoundException for an ID that the packaged table
   * lacks. A constant added here by hand without a matching packaged resource compiles cleanly but
   * fails at lookup time.
   */
  public static final int ksad_default_ad_author_icon = 2131231146;

  public static final int ksad_default_app_icon = 2131231147;

  public static final int ksad_download_progress_mask_bg = 2131231148;

  public static final int ksad_draw_bottom_bg = 2131231149;

  public static final int ksad_draw_card_close = 2131231150;

  public static final int ksad_draw_card_white_bg = 2131231151;

  public static final int ksad_draw_concert_light_bg = 2131231152;

  public static final int ksad_draw_convert_light_press = 2131231153;

  public static final int ksad_draw_convert_light_unpress = 2131231154;

  public static final int ksad_draw_convert_normal_bg = 2131231155;

  public static final int ksad_draw_download_progress = 2131231156;

  public static final int ksad_duration_bg = 2131231157;

  public static final int ksad_emotion_loading = 2131231158;

  public static final int ksad_enter_5_like = 2131231159;

  public static final int ksad_entry_5_video_bg = 2131231160;

  public static final int ksad_entry_arrow = 2131231161;

  public static final int ksad_entry_blur_def_bg = 2131231162;

  public static final int ksad_entry_item_ad_button_bg = 2131231163;

  public static final int ksad_entry_item_ad_button_bg_selector = 2131231164;

  public static final int ksad_entry_item_ad_button_focus_bg = 2131231165;

  public static final int ksad_entry_item_ad_button_focus_pressed_bg = 2131231166;

  public static final int ksad_entry_like = 2131231167;

  public static final int ksad_entry_play = 2131231168;

  public static final int ksad_entry_play_pressed = 2131231169;

  public static final int ksad_entry_play_selector = 2131231170;

  public static final int ksad_entrybig_play = 2131231171;

  public static final int ksad_entrybig_play_pressed = 2131231172;

  public static final int ksad_entrybig_play_selector = 2131231173;

  public static final int ksad_entryitem4_play = 2131231174;

  public static final int ksad_entryitem5_play = 2131231175;

  public static final int ksad_entryitem_top_bg = 2131231176;

  public static final int ksad_entrytitle_arrow = 2131231177;

  public static final int ksad_entrytitle_arrow_night = 2131231178;

  public static final int ksad_feed_app_download_before_bg = 2131231179;

  public static final int ksad_feed_download_progress = 2131231180;

  public static final int ksad_feed_immerse_image_bg = 2131231181;

  public static final int ksad_feed_item_cover_bg = 2131231182;

  public static final int ksad_feed_item_cover_bg_night = 2131231183;

  public static final int ksad_feed_item_cover_large_bg = 2131231184;

  public static final int ksad_feed_item_cover_large_bg_night = 2131231185;

  public static final int ksad_feed_item_cover_small_bg = 2131231186;

  public static final int ksad_feed_item_cover_small_bg_night = 2131231187;

  public static final int ksad_feed_item_covert_btn_finish_bg = 2131231188;

  public static final int ksad_feed_item_covert_btn_finish_normal_bg = 2131231189;

  public static final int ksad_feed_item_covert_btn_finish_selected_bg = 2131231190;

  public static final int ksad_feed_item_covert_btn_idle_bg = 2131231191;

  public static final int ksad_feed_item_covert_btn_idle_bg_night = 2131231192;

  public static final int ksad_feed_item_covert_btn_idle_normal_bg = 2131231193;

  public static final int ksad_feed_item_covert_btn_idle_normal_bg_night = 2131231194;

  public static final int ksad_feed_item_covert_btn_idle_selected_bg = 2131231195;

  public static final int ksad_feed_item_covert_btn_idle_selected_bg_night = 2131231196;

  public static final int ksad_feed_item_single_large_covert_btn_bg = 2131231197;

  public static final int ksad_feed_item_single_large_covert_btn_normal_bg = 2131231198;

  public static final int ksad_feed_item_single_large_covert_btn_selected_bg = 2131231199;

  public static final int ksad_func_button_photo_report_dislike = 2131231200;

  public static final int ksad_func_button_photo_report_dislike_night = 2131231201;

  public static final int ksad_func_button_photo_report_dislike_panel_close = 2131231202;

  public static final int ksad_func_button_photo_report_dislike_panel_close_night = 2131231203;

  public static final int ksad_func_button_photo_share_2 = 2131231204;

  public static final int ksad_func_button_photo_share_night = 2131231205;

  public static final int ksad_h5_detail_icon = 2131231206;

  public static final int ksad_home_banner_ad_link_btn = 2131231207;

  public static final int ksad_home_banner_bg = 2131231208;

  public static final int ksad_home_banner_close_img = 2131231209;

  public static final int ksad_home_feed_item_like_icon = 2131231210;

  /**
   * ksad_loading, with no suffix, sorts before ksad_loading_1 because a string that is a prefix of
   * another comes first. It takes 2131231211, one below the numbered names.
   */
  public static final int ksad_loading = 2131231211;

  public static final int ksad_loading_1 = 2131231212;

  /**
   * ksad_loading_10 sits at 2131231213, between _1 (2131231212) and _2 (2131231214), because the
   * character 1 followed by 0 sorts before 2. An expression such as ksad_loading_1 + (N - 1) would
   * give _10 for N = 2 and _9 for N = 10. Code that steps through these in numeric order has to
   * name each field rather than add offsets.
   */
  public static final int ksad_loading_10 = 2131231213;

  public static final int ksad_loading_2 = 2131231214;

  public static final int ksad_loading_3 = 2131231215;

  public static final int ksad_loading_4 = 2131231216;

  public static final int ksad_loading_5 = 2131231217;

  public static final int ksad_loading_6 = 2131231218;

  public static final int ksad_loading_7 = 2131231219;

  public static final int ksad_loading_8 = 2131231220;

  public static final int ksad_loading_9 = 2131231221;

  public static final int ksad_loading_btn_bg = 2131231222;

  public static final int ksad_loading_btn_rect_bg = 2131231223;

  public static final int ksad_loading_entry = 2131231224;

  /**
   * Field names here use only lowercase letters, digits and underscores, the character set Android
   * accepts for file-based resource names. A field name outside that set could not match the name
   * of any packaged drawable.
   */
  public static final int ksad_logo_gray = 2131231225;

  public static final int ksad_logo_white = 2131231226;

  public static final int ksad_look_related_close_btn = 2131231227;

  public static final int ksad_lookmore_black_bg = 2131231228;

  public static final int ksad_message_toast_2_bg = 2131231229;

  public static final int ksad_message_toast_bg = 2131231230;

  public static final int ksad_native_video_duration_bg = 2131231231;

  public static final int ksad_nav_btn_back_white_normal = 2131231232;

  public static final int ksad_nav_btn_back_white_shadow = 2131231233;

  public static final int ksad_navi_back_selector = 2131231234;

  public static final int ksad_navi_close_selector = 2131231235;

  public static final int ksad_navigation_back = 2131231236;

  public static final int ksad_navigation_back_pressed = 2131231237;

  public static final int ksad_navigation_close = 2131231238;

  public static final int ksad_navigation_close_pressed = 2131231239;

  public static final int ksad_no_data_img = 2131231240;

  public static final int ksad_no_video_img = 2131231241;

  public static final int ksad_notification_default_icon = 2131231242;

  public static final int ksad_notification_install_bg = 2131231243;

  public static final int ksad_notification_progress = 2131231244;

  public static final int ksad_notification_small_icon = 2131231245;

  public static final int ksad_page_close = 2131231246;

  public static final int ksad_page_loading_data_error = 2131231247;

  public static final int ksad_page_loading_data_limit_error = 2131231248;

  public static final int ksad_page_loading_error_retry_dark_bg = 2131231249;

  public static final int ksad_page_loading_error_retry_light_bg = 2131231250;

  public static final int ksad_page_loading_network_error = 2131231251;

  /**
   * Entry index 532 is 0x0214 and needs both low bytes of the ID. Masking 2131231252 with 0xFFFF
   * recovers 532, while masking with 0xFF would yield 0x14 (20) and lose the high part.
   */
  public static final int ksad_patch_ad_actionbar_bg = 2131231252;

  public static final int ksad_patch_ad_close_btn = 2131231253;

  public static final int ksad_photo_bottom_panel_bg = 2131231254;

  public static final int ksad_photo_bottom_panel_night_bg = 2131231255;

  public static final int ksad_photo_comment_ad_item_link_img = 2131231256;

  public static final int ksad_photo_comment_ad_item_link_img_night = 2131231257;

  public static final int ksad_photo_comment_button_2 = 2131231258;

  public static final int ksad_photo_comment_button_bg = 2131231259;

  public static final int ksad_photo_comment_button_normal = 2131231260;

  public static final int ksad_photo_comment_button_pressed = 2131231261;

  public static final int ksad_photo_comment_item_self = 2131231262;

  public static final int ksad_photo_comment_like_button_2_normal = 2131231263;

  public static final int ksad_photo_comment_like_button_2_selected = 2131231264;

  public static final int ksad_photo_comment_list_panel_close_btn_night = 2131231265;

  public static final int ksad_photo_comment_list_panel_close_btn_normal = 2131231266;

  public static final int ksad_photo_default_author_icon = 2131231267;

  public static final int ksad_photo_default_author_icon_2 = 2131231268;

  public static final int ksad_photo_detail_bottom_mask_bg = 2131231269;

  public static final int ksad_photo_detail_top_mask_bg = 2131231270;

  public static final int ksad_photo_hot_bg = 2131231271;

  public static final int ksad_photo_hot_enter_label = 2131231272;

  public static final int ksad_photo_like_button_2_normal = 2131231273;

  public static final int ksad_photo_like_button_2_selected = 2131231274;

  public static final int ksad_photo_look_related_bottom_button = 2131231275;

  public static final int ksad_photo_look_related_top_button = 2131231276;

  public static final int ksad_photo_more_button_2_bg = 2131231277;

  public static final int ksad_photo_more_button_bg = 2131231278;

  public static final int ksad_photo_more_button_normal = 2131231279;

  public static final int ksad_photo_more_button_pressed = 2131231280;

  public static final int ksad_photo_video_play_icon = 2131231281;

  public static final int ksad_photo_video_play_icon_2 = 2131231282;

  public static final int ksad_profile_author_icon = 2131231283;

  public static final int ksad_profile_header_bg = 2131231284;

  public static final int ksad_profile_like_icon = 2131231285;

  public static final int ksad_profile_nav_btn_back_shadow = 2131231286;

  public static final int ksad_profile_nav_btn_back_white = 2131231287;

  public static final int ksad_profile_watched_icon = 2131231288;

  public static final int ksad_realted_video_cover_bg = 2131231289;

  public static final int ksad_related_item_bottom_bg = 2131231290;

  public static final int ksad_related_panel_bg = 2131231291;

  public static final int ksad_reward_call_bg = 2131231292;

  public static final int ksad_reward_icon_detail = 2131231293;

  public static final int ksad_reward_icon_end = 2131231294;

  public static final int ksad_sdk_logo = 2131231295;

  public static final int ksad_slide_profile_corner_left_bottom = 2131231296;

  public static final int ksad_slide_profile_corner_left_top = 2131231297;

  public static final int ksad_slide_profile_corner_right_bottom = 2131231298;

  public static final int ksad_slide_profile_corner_right_top = 2131231299;

  public static final int ksad_slide_profile_item_bg = 2131231300;

  public static final int ksad_slide_profile_item_bg_normal = 2131231301;

  public static final int ksad_slide_profile_item_bg_selected = 2131231302;

  public static final int ksad_slide_profile_item_play_icon = 2131231303;

  public static final int ksad_slide_profile_pause = 2131231304;

  public static final int ksad_slide_profile_play = 2131231305;

  public static final int ksad_splash_logo = 2131231306;

  public static final int ksad_splash_logo_bg = 2131231307;

  public static final int ksad_splash_mute = 2131231308;

  public static final int ksad_splash_mute_pressed = 2131231309;

  public static final int ksad_splash_preload = 2131231310;

  public static final int ksad_splash_sound_selector = 2131231311;

  public static final int ksad_splash_unmute = 2131231312;

  public static final int ksad_splash_unmute_pressed = 2131231313;

  public static final int ksad_toast_text = 2131231314;

  public static final int ksad_trend_enter_button_arrow = 2131231315;

  public static final int ksad_trend_enter_button_arrow_v2 = 2131231316;

  public static final int ksad_trend_enter_extra_button_bg = 2131231317;

  public static final int ksad_trend_enter_extra_button_bg_v2 = 2131231318;

  public static final int ksad_trend_hot_icon = 2131231319;

  public static final int ksad_trend_list_logo_1 = 2131231320;

  public static final int ksad_trend_list_logo_2 = 2131231321;

  public static final int ksad_trend_list_logo_3 = 2131231322;

  public static final int ksad_trend_list_panel_bg = 2131231323;

  public static final int ksad_trend_list_panel_close_button = 2131231324;

  public static final int ksad_trend_panel_item_cover_bg = 2131231325;

  public static final int ksad_trend_title_bg = 2131231326;

  public static final int ksad_trends_rolling_bg = 2131231327;

  public static final int ksad_trends_rolling_up_arrow = 2131231328;

  /**
   * Entry index 609 (0x261). Reading a field by name through reflection,
   * R$drawable.class.getField(name).getInt(null), returns the same number the literal shows. That
   * call throws NoSuchFieldException for a name not declared here, whereas getIdentifier returns 0
   * for a name the table lacks.
   */
  public static final int ksad_tube_detail_tag_bg = 2131231329;

  public static final int ksad_tube_enter_arrow = 2131231330;

  public static final int ksad_tube_enter_icon = 2131231331;

  public static final int ksad_tube_episode_cover_bg = 2131231332;

  public static final int ksad_tube_episode_more_button = 2131231333;

  public static final int ksad_tube_fragment_loading_masker = 2131231334;

  public static final int ksad_tube_hot_episode_name_right_drawable = 2131231335;

  public static final int ksad_tube_name_shape_circle = 2131231336;

  public static final int ksad_tube_trend_episode_cover_marker_bg = 2131231337;

  public static final int ksad_tube_trend_title_drawable = 2131231338;

  public static final int ksad_video_actionbar_app_progress = 2131231339;

  public static final int ksad_video_actionbar_cover_bg = 2131231340;

  public static final int ksad_video_actionbar_cover_normal = 2131231341;

  public static final int ksad_video_actionbar_cover_pressed = 2131231342;

  public static final int ksad_video_actionbar_h5_bg = 2131231343;

  public static final int ksad_video_app_12_bg = 2131231344;

  public static final int ksad_video_app_16_bg = 2131231345;

  public static final int ksad_video_app_20_bg = 2131231346;

  public static final int ksad_video_btn_bg = 2131231347;

  public static final int ksad_video_closedialog_bg = 2131231348;

  public static final int ksad_video_install_bg = 2131231349;

  public static final int ksad_video_play = 2131231350;

  public static final int ksad_video_play_continue_bg = 2131231351;

  public static final int ksad_video_player_back_btn = 2131231352;

  public static final int ksad_video_player_exit_fullscreen_btn = 2131231353;

  public static final int ksad_video_player_fullscreen_btn = 2131231354;

  public static final int ksad_video_player_pause_btn = 2131231355;

  public static final int ksad_video_player_pause_center = 2131231356;

  public static final int ksad_video_player_play_btn = 2131231357;

  public static final int ksad_video_player_play_center = 2131231358;

  public static final int ksad_video_progress = 2131231359;

  public static final int ksad_video_progress_normal = 2131231360;

  public static final int ksad_video_reward_icon = 2131231361;

  public static final int ksad_video_seek_line = 2131231362;

  public static final int ksad_video_seek_thumb = 2131231363;

  public static final int ksad_video_skip_icon = 2131231364;

  public static final int ksad_video_sound_close = 2131231365;

  public static final int ksad_video_sound_open = 2131231366;

  public static final int ksad_video_sound_selector = 2131231367;

  public static final int ksad_video_water_mark_icon = 2131231368;

  public static final int ksad_water_logo = 2131231369;

  public static final int ksad_web_exit_intercept_dialog_bg = 2131231370;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 2131231371;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 2131231372;

  public static final int ksad_web_tip_bar_close_button = 2131231373;

  public static final int ksad_webview_titlebar_back = 2131231374;

  public static final int ksad_webview_titlebar_back_normal = 2131231375;

  /**
   * The notification_ group starts at 2131231394 (entry 674, 0x2A2), 19 above the last ksad_
   * value. It runs without a gap through notify_panel_notification_icon_bg at 2131231405.
   */
  public static final int notification_action_background = 2131231394;

  public static final int notification_bg = 2131231395;

  public static final int notification_bg_low = 2131231396;

  public static final int notification_bg_low_normal = 2131231397;

  public static final int notification_bg_low_pressed = 2131231398;

  public static final int notification_bg_normal = 2131231399;

  public static final int notification_bg_normal_pressed = 2131231400;

  public static final int notification_icon_background = 2131231401;

  public static final int notification_template_icon_bg = 2131231402;

  public static final int notification_template_icon_low_bg = 2131231403;

  public static final int notification_tile_bg = 2131231404;

  /**
   * notify_ sorts after every notification_ name because, after the shared letters notif, i (0x69)
   * sorts before y (0x79). That order puts this entry at 2131231405, the end of the run.
   */
  public static final int notify_panel_notification_icon_bg = 2131231405;

  /**
   * The to_ group starts at 2131231416 (entry 696, 0x2B8). Its first stretch runs without a gap to
   * 2131231444, and the next field then skips 2131231445.
   */
  public static final int to_ad_bg_redpocket = 2131231416;

  public static final int to_ad_btn_download = 2131231417;

  public static final int to_ad_btn_download2 = 2131231418;

  public static final int to_ad_btn_receive = 2131231419;

  public static final int to_ad_ic_1s = 2131231420;

  public static final int to_ad_ic_2s = 2131231421;

  public static final int to_ad_ic_ads = 2131231422;

  public static final int to_ad_ic_close = 2131231423;

  public static final int to_ad_ic_close2 = 2131231424;

  public static final int to_ad_ic_close_3 = 2131231425;

  public static final int to_ad_ic_coin = 2131231426;

  public static final int to_ad_img_color = 2131231427;

  public static final int to_ad_img_popup = 2131231428;

  public static final int to_ad_logo = 2131231429;

  public static final int to_anim_download_ad = 2131231430;

  public static final int to_bg_ads_redpocket = 2131231431;

  public static final int to_bg_battery_level = 2131231432;

  public static final int to_bg_btn_earn_more = 2131231433;

  public static final int to_bg_carousel = 2131231434;

  public static final int to_bg_click_and_send = 2131231435;

  public static final int to_bg_ebebeb_corner_r6 = 2131231436;

  public static final int to_bg_feedback_input = 2131231437;

  public static final int to_bg_feedback_success = 2131231438;

  public static final int to_bg_ffcf00_corner_r4 = 2131231439;

  public static final int to_bg_fff_corner_r10 = 2131231440;

  public static final int to_bg_induce_toast = 2131231441;

  public static final int to_bg_lottery_prize_inner = 2131231442;

  public static final int to_bg_native_ad = 2131231443;

  public static final int to_bg_native_ad_download_btn = 2131231444;

  /**
   * From here to the last field the IDs run without a gap, 2131231446 (entry 726, 0x2D6) through
   * 2131231750, 305 entries. Only within this stretch does subtracting two IDs give their distance
   * in field order.
   */
  public static final int to_bg_screen_lock_ad = 2131231446;

  public static final int to_bg_statement_agree = 2131231447;

  public static final int to_bg_statement_disagree = 2131231448;

  public static final int to_bg_wd2_available = 2131231449;

  public static final int to_bg_wd2_balance = 2131231450;

  public static final int to_bg_wd2_earn_more = 2131231451;

  public static final int to_bg_wd2_progress = 2131231452;

  public static final int to_bg_wd2_progress_2 = 2131231453;

  public static final int to_bg_wd2_red_packet_b = 2131231454;

  public static final int to_bg_wd2_red_packet_t = 2131231455;

  public static final int to_bg_withdraw_coins_chosen = 2131231456;

  public static final int to_bg_withdraw_coins_un_chosen = 2131231457;

  public static final int to_bg_withdraw_more = 2131231458;

  public static final int to_btn_download = 2131231459;

  public static final int to_btn_hongbao_button = 2131231460;

  public static final int to_btn_native_ad_action = 2131231461;

  public static final int to_btn_no = 2131231462;

  public static final int to_btn_receive = 2131231463;

  public static final int to_btn_save_confirm = 2131231464;

  public static final int to_btn_save_receive = 2131231465;

  public static final int to_btn_wd2_money_banner_done = 2131231466;

  public static final int to_btn_wd2_money_checkin = 2131231467;

  public static final int to_btn_wd2_money_get = 2131231468;

  public static final int to_btn_wd_check_already = 2131231469;

  public static final int to_btn_wd_check_now = 2131231470;

  public static final int to_btn_wd_earn_more_a = 2131231471;

  public static final int to_btn_wd_level_continue = 2131231472;

  public static final int to_btn_wd_login = 2131231473;

  public static final int to_btn_wd_now = 2131231474;

  public static final int to_btn_wd_now_new = 2131231475;

  public static final int to_btn_wd_now_s = 2131231476;

  public static final int to_btn_wd_popup_continue = 2131231477;

  public static final int to_btn_wd_wx_login_s = 2131231478;

  public static final int to_btn_yes = 2131231479;

  public static final int to_cursor_feedback = 2131231480;

  public static final int to_dialog_loading = 2131231481;

  public static final int to_dialog_loading_img = 2131231482;

  public static final int to_download_ad_down = 2131231483;

  public static final int to_download_ad_up = 2131231484;

  public static final int to_download_ad_wave = 2131231485;

  public static final int to_example_appwidget_preview = 2131231486;

  public static final int to_external_lock_1_b = 2131231487;

  public static final int to_external_lock_1_t = 2131231488;

  public static final int to_external_lock_2_b = 2131231489;

  public static final int to_external_lock_2_receive = 2131231490;

  public static final int to_external_lock_2_t = 2131231491;

  public static final int to_external_lock_3 = 2131231492;

  public static final int to_external_lock_4_b = 2131231493;

  public static final int to_external_lock_4_receive = 2131231494;

  public static final int to_external_lock_4_t = 2131231495;

  public static final int to_external_popup_ic_close = 2131231496;

  public static final int to_external_popup_ic_ling = 2131231497;

  public static final int to_external_popup_img_hongbao = 2131231498;

  public static final int to_external_popup_img_result_banner = 2131231499;

  /**
   * The double underscore in to_ic__wd_feedback_cancel puts it before to_ic_ads_hbicon. After the
   * shared to_ic_, its next character is _ (0x5F), which sorts below a (0x61).
   */
  public static final int to_ic__wd_feedback_cancel = 2131231500;

  public static final int to_ic_ads_hbicon = 2131231501;

  public static final int to_ic_back = 2131231502;

  public static final int to_ic_charging = 2131231503;

  public static final int to_ic_external_ad = 2131231504;

  public static final int to_ic_external_ad_receive = 2131231505;

  public static final int to_ic_hongbao_close = 2131231506;

  public static final int to_ic_hongbao_wechaticon = 2131231507;

  public static final int to_ic_phone = 2131231508;

  public static final int to_ic_photo = 2131231509;

  public static final int to_ic_setting = 2131231510;

  public static final int to_ic_sound = 2131231511;

  public static final int to_ic_switch_off = 2131231512;

  public static final int to_ic_switch_on = 2131231513;

  public static final int to_ic_wd2_money_card = 2131231514;

  public static final int to_ic_wd2_money_close = 2131231515;

  public static final int to_ic_wd2_money_hongbao = 2131231516;

  public static final int to_ic_wd2_money_turnback = 2131231517;

  public static final int to_ic_wd_arrow = 2131231518;

  public static final int to_ic_wd_available = 2131231519;

  public static final int to_ic_wd_back = 2131231520;

  public static final int to_ic_wd_calendar = 2131231521;

  public static final int to_ic_wd_close = 2131231522;

  public static final int to_ic_wd_coin = 2131231523;

  public static final int to_ic_wd_feedback_select = 2131231524;

  public static final int to_ic_wd_more = 2131231525;

  public static final int to_ic_wd_rules = 2131231526;

  public static final int to_ic_wd_step_1 = 2131231527;

  public static final int to_ic_wd_step_2 = 2131231528;

  public static final int to_ic_wd_step_2_done = 2131231529;

  public static final int to_ic_wd_step_3 = 2131231530;

  public static final int to_ic_wd_step_3_done = 2131231531;

  public static final int to_ic_wd_step_loading = 2131231532;

  public static final int to_ic_wd_wallet = 2131231533;

  public static final int to_ic_widget_btn = 2131231534;

  public static final int to_ic_widget_redpocket = 2131231535;

  /**
   * Entry index 816 (0x330). Every drawable used by Java code in this package reaches the platform
   * only as one of these ints, so a typo in a field name fails at compile time rather than at
   * lookup.
   */
  public static final int to_icon_close_ad_insert = 2131231536;

  public static final int to_img_ads_card = 2131231537;

  public static final int to_img_battery = 2131231538;

  public static final int to_img_default_wallpaper = 2131231539;

  public static final int to_img_guide_light = 2131231540;

  public static final int to_img_hb_open = 2131231541;

  public static final int to_img_hb_title = 2131231542;

  public static final int to_img_hongbao_bg = 2131231543;

  public static final int to_img_hongbao_xinrenhongbao_open = 2131231544;

  public static final int to_img_new_user = 2131231545;

  public static final int to_img_wd2_hongbao_popup_bg = 2131231546;

  public static final int to_img_wd2_hongbao_popup_card = 2131231547;

  public static final int to_img_wd2_hongbao_popup_card_opened = 2131231548;

  public static final int to_img_wd2_hongbao_popup_coin = 2131231549;

  public static final int to_img_wd2_hongbao_popup_cover = 2131231550;

  public static final int to_img_wd2_money_banner_hongbao = 2131231551;

  public static final int to_img_wd2_money_banner_phonecard = 2131231552;

  public static final int to_img_wd2_money_bg_b = 2131231553;

  public static final int to_img_wd2_money_bg_t = 2131231554;

  public static final int to_img_wd2_money_box = 2131231555;

  public static final int to_img_wd2_money_card_done = 2131231556;

  public static final int to_img_wd2_money_highlight = 2131231557;

  public static final int to_img_wd2_money_signin_card = 2131231558;

  public static final int to_img_wd2_money_signin_card_bg = 2131231559;

  public static final int to_img_wd2_money_signin_card_bg_b = 2131231560;

  public static final int to_img_wd2_money_signin_hongbao = 2131231561;

  public static final int to_img_wd2_money_signin_hongbao_bg = 2131231562;

  public static final int to_img_wd2_money_title_hongbao = 2131231563;

  public static final int to_img_wd2_money_title_phonecard = 2131231564;

  public static final int to_img_wd2_money_title_popup = 2131231565;

  public static final int to_img_wd2_money_withdraw_checking = 2131231566;

  public static final int to_img_wd2_money_withdraw_done = 2131231567;

  public static final int to_img_wd_arrow = 2131231568;

  public static final int to_img_wd_bg_new_user = 2131231569;

  public static final int to_img_wd_bg_not_enough = 2131231570;

  public static final int to_img_wd_cash_bg = 2131231571;

  public static final int to_img_wd_check_in_detail_bg = 2131231572;

  public static final int to_img_wd_done = 2131231573;

  public static final int to_img_wd_earn_more_tips = 2131231574;

  public static final int to_img_wd_feedback_add = 2131231575;

  public static final int to_img_wd_feedback_success = 2131231576;

  public static final int to_img_wd_hb_open = 2131231577;

  public static final int to_img_wd_hb_open_total = 2131231578;

  public static final int to_img_wd_hb_title = 2131231579;

  public static final int to_img_wd_login = 2131231580;

  public static final int to_img_wd_main_head = 2131231581;

  public static final int to_img_wd_red_packet = 2131231582;

  public static final int to_img_wd_title = 2131231583;

  public static final int to_img_widget_preview = 2131231584;

  public static final int to_iv_back = 2131231585;

  public static final int to_iv_close = 2131231586;

  public static final int to_lt_btn_address = 2131231587;

  public static final int to_lt_btn_cheatin = 2131231588;

  public static final int to_lt_btn_cheatin_all = 2131231589;

  public static final int to_lt_btn_check_in_tomorrow = 2131231590;

  public static final int to_lt_btn_lottery = 2131231591;

  public static final int to_lt_btn_lottery_all_used = 2131231592;

  public static final int to_lt_btn_popup = 2131231593;

  public static final int to_lt_btn_popup_again = 2131231594;

  public static final int to_lt_ic_close = 2131231595;

  public static final int to_lt_ic_return = 2131231596;

  public static final int to_lt_ic_rule = 2131231597;

  public static final int to_lt_img_bg = 2131231598;

  public static final int to_lt_img_card_1 = 2131231599;

  public static final int to_lt_img_card_2 = 2131231600;

  public static final int to_lt_img_checkin_box = 2131231601;

  public static final int to_lt_img_checkin_done = 2131231602;

  public static final int to_lt_img_checkin_none = 2131231603;

  public static final int to_lt_img_head_banner = 2131231604;

  public static final int to_lt_img_mate30 = 2131231605;

  public static final int to_lt_img_popup_1 = 2131231606;

  public static final int to_lt_img_popup_3 = 2131231607;

  public static final int to_lt_img_popup_miss = 2131231608;

  /**
   * to_lt_img_pupup_2 comes after to_lt_img_popup_miss because o sorts before u at their first
   * differing character. The order depends on the spelling as written, so 2131231609 follows
   * 2131231608.
   */
  public static final int to_lt_img_pupup_2 = 2131231609;

  public static final int to_lt_img_wheel_frame = 2131231610;

  public static final int to_lt_img_wheel_selectgrid = 2131231611;

  public static final int to_lt_img_wheel_spinbottom = 2131231612;

  public static final int to_lt_mate_30_pro = 2131231613;

  public static final int to_main_tab_indicator = 2131231614;

  public static final int to_progress_widget_withdraw = 2131231615;

  public static final int to_selector_thumb = 2131231616;

  /**
   * tooltip_ follows every to_ name, at entry 897 (0x381), because after to the underscore (0x5F)
   * sorts below o (0x6F). A shorter shared prefix does not group names that continue with a
   * letter.
   */
  public static final int tooltip_frame_dark = 2131231617;

  public static final int tooltip_frame_light = 2131231618;

  /**
   * The tt_ group starts at 2131231619, entry 899 (0x383), directly after the two tooltip_
   * entries. The continuous stretch that began at 2131231446 carries through it.
   */
  public static final int tt_ad_backup_bk = 2131231619;

  public static final int tt_ad_backup_bk2 = 2131231620;

  public static final int tt_ad_cover_btn_begin_bg = 2131231621;

  public static final int tt_ad_cover_btn_draw_begin_bg = 2131231622;

  public static final int tt_ad_download_progress_bar_horizontal = 2131231623;

  public static final int tt_ad_logo = 2131231624;

  public static final int tt_ad_logo_background = 2131231625;

  public static final int tt_ad_logo_reward_full = 2131231626;

  public static final int tt_ad_logo_small = 2131231627;

  public static final int tt_ad_logo_small_rectangle = 2131231628;

  public static final int tt_ad_skip_btn_bg = 2131231629;

  public static final int tt_app_detail_back_btn = 2131231630;

  public static final int tt_app_detail_bg = 2131231631;

  public static final int tt_app_detail_black = 2131231632;

  public static final int tt_app_detail_info = 2131231633;

  public static final int tt_appdownloader_action_bg = 2131231634;

  public static final int tt_appdownloader_action_new_bg = 2131231635;

  public static final int tt_appdownloader_ad_detail_download_progress = 2131231636;

  public static final int tt_appdownloader_detail_download_success_bg = 2131231637;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 2131231638;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131231639;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131231640;

  public static final int tt_back_video = 2131231641;

  public static final int tt_backup_btn_1 = 2131231642;

  public static final int tt_backup_btn_2 = 2131231643;

  public static final int tt_browser_download_selector = 2131231644;

  public static final int tt_browser_progress_style = 2131231645;

  public static final int tt_circle_solid_mian = 2131231646;

  public static final int tt_close_move_detail = 2131231647;

  public static final int tt_close_move_details_normal = 2131231648;

  public static final int tt_close_move_details_pressed = 2131231649;

  public static final int tt_comment_tv = 2131231650;

  public static final int tt_common_download_bg = 2131231651;

  public static final int tt_common_download_btn_bg = 2131231652;

  public static final int tt_custom_dialog_bg = 2131231653;

  public static final int tt_detail_video_btn_bg = 2131231654;

  public static final int tt_dislike_bottom_seletor = 2131231655;

  public static final int tt_dislike_cancle_bg_selector = 2131231656;

  public static final int tt_dislike_dialog_bg = 2131231657;

  public static final int tt_dislike_flowlayout_tv_bg = 2131231658;

  public static final int tt_dislike_icon = 2131231659;

  public static final int tt_dislike_icon2 = 2131231660;

  public static final int tt_dislike_middle_seletor = 2131231661;

  public static final int tt_dislike_son_tag = 2131231662;

  public static final int tt_dislike_top_bg = 2131231663;

  public static final int tt_dislike_top_seletor = 2131231664;

  public static final int tt_download_btn_bg = 2131231665;

  public static final int tt_download_corner_bg = 2131231666;

  public static final int tt_download_dialog_btn_bg = 2131231667;

  public static final int tt_draw_back_bg = 2131231668;

  public static final int tt_enlarge_video = 2131231669;

  public static final int tt_forward_video = 2131231670;

  public static final int tt_install_bk = 2131231671;

  public static final int tt_install_btn_bk = 2131231672;

  public static final int tt_leftbackbutton_titlebar_photo_preview = 2131231673;

  public static final int tt_leftbackicon_selector = 2131231674;

  public static final int tt_leftbackicon_selector_for_dark = 2131231675;

  public static final int tt_lefterbackicon_titlebar = 2131231676;

  public static final int tt_lefterbackicon_titlebar_for_dark = 2131231677;

  public static final int tt_lefterbackicon_titlebar_press = 2131231678;

  public static final int tt_lefterbackicon_titlebar_press_for_dark = 2131231679;

  /**
   * Entry index 960 (0x3C0). The ID names a resource, not a single file. Every configuration
   * variant packaged under this name, such as one per screen density, shares 2131231680, and the
   * platform picks among them at lookup using the current Configuration.
   */
  public static final int tt_mute = 2131231680;

  public static final int tt_mute_btn_bg = 2131231681;

  public static final int tt_new_pause_video = 2131231682;

  public static final int tt_new_pause_video_press = 2131231683;

  public static final int tt_new_play_video = 2131231684;

  public static final int tt_normalscreen_loading = 2131231685;

  public static final int tt_open_app_detail_download_btn_bg = 2131231686;

  public static final int tt_open_app_detail_list_item = 2131231687;

  public static final int tt_play_movebar_textpage = 2131231688;

  public static final int tt_playable_btn_bk = 2131231689;

  public static final int tt_playable_l_logo = 2131231690;

  public static final int tt_playable_progress_style = 2131231691;

  public static final int tt_refreshing_video_textpage = 2131231692;

  public static final int tt_refreshing_video_textpage_normal = 2131231693;

  public static final int tt_refreshing_video_textpage_pressed = 2131231694;

  public static final int tt_reward_countdown_bg = 2131231695;

  public static final int tt_reward_dislike_icon = 2131231696;

  public static final int tt_reward_full_new_bar_bg = 2131231697;

  public static final int tt_reward_full_new_bar_btn_bg = 2131231698;

  public static final int tt_reward_full_video_backup_btn_bg = 2131231699;

  public static final int tt_reward_video_download_btn_bg = 2131231700;

  public static final int tt_right_arrow = 2131231701;

  /**
   * Entry index 982 (0x3D6). Every app uses the same 0x7F package byte, so the number is only
   * meaningful with the Resources of the package built with this table; another package's
   * Resources would resolve 2131231702 against its own entries.
   */
  public static final int tt_seek_progress = 2131231702;

  public static final int tt_seek_thumb = 2131231703;

  public static final int tt_seek_thumb_fullscreen = 2131231704;

  public static final int tt_seek_thumb_fullscreen_press = 2131231705;

  public static final int tt_seek_thumb_fullscreen_selector = 2131231706;

  public static final int tt_seek_thumb_normal = 2131231707;

  public static final int tt_seek_thumb_press = 2131231708;

  public static final int tt_shadow_btn_back = 2131231709;

  public static final int tt_shadow_btn_back_withoutnight = 2131231710;

  public static final int tt_shadow_fullscreen_top = 2131231711;

  public static final int tt_shadow_lefterback_titlebar = 2131231712;

  public static final int tt_shadow_lefterback_titlebar_press = 2131231713;

  public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2131231714;

  public static final int tt_shadow_lefterback_titlebar_withoutnight = 2131231715;

  public static final int tt_shrink_fullscreen = 2131231716;

  public static final int tt_shrink_video = 2131231717;

  public static final int tt_skip_text_bg = 2131231718;

  public static final int tt_splash_ad_logo = 2131231719;

  public static final int tt_splash_mute = 2131231720;

  public static final int tt_splash_unmute = 2131231721;

  public static final int tt_star_empty_bg = 2131231722;

  public static final int tt_star_full_bg = 2131231723;

  public static final int tt_stop_movebar_textpage = 2131231724;

  public static final int tt_suggestion_logo = 2131231725;

  public static final int tt_titlebar_close_drawable = 2131231726;

  public static final int tt_titlebar_close_for_dark = 2131231727;

  public static final int tt_titlebar_close_press = 2131231728;

  public static final int tt_titlebar_close_press_for_dark = 2131231729;

  public static final int tt_titlebar_close_seletor = 2131231730;

  public static final int tt_titlebar_close_seletor_for_dark = 2131231731;

  public static final int tt_unmute = 2131231732;

  public static final int tt_video_black_desc_gradient = 2131231733;

  public static final int tt_video_close_drawable = 2131231734;

  public static final int tt_video_loading_progress_bar = 2131231735;

  public static final int tt_video_progress_drawable = 2131231736;

  public static final int tt_video_traffic_continue_play_bg = 2131231737;

  public static final int tt_white_lefterbackicon_titlebar = 2131231738;

  public static final int tt_white_lefterbackicon_titlebar_press = 2131231739;

  /**
   * ttdownloader_ names follow every tt_ name, starting at entry 1020 (0x3FC). After tt, the
   * underscore (0x5F) sorts below d (0x64).
   */
  public static final int ttdownloader_bg_appinfo_btn = 2131231740;

  public static final int ttdownloader_bg_appinfo_dialog = 2131231741;

  public static final int ttdownloader_bg_button_blue_corner = 2131231742;

  public static final int ttdownloader_bg_kllk_btn1 = 2131231743;

  public static final int ttdownloader_bg_kllk_btn2 = 2131231744;

  public static final int ttdownloader_bg_transparent = 2131231745;

  public static final int ttdownloader_bg_white_corner = 2131231746;

  public static final int ttdownloader_dash_line = 2131231747;

  public static final int ttdownloader_icon_back_arrow = 2131231748;

  public static final int ttdownloader_icon_download = 2131231749;

  /**
   * The last and largest value: 2131231750 - 2131230720 = 1030, so this entry is 0x7F080406. Its
   * index 1030 is far below the 65535 that the low 16 bits can hold. No value in this class
   * reaches the next type byte 0x09.
   */
  public static final int ttdownloader_icon_yes = 2131231750;
}
