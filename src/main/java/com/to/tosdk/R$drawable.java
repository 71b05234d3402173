/*
 * Holds 766 int constants, one per drawable name. Each constant is a fixed number that other code
 * uses in place of the name. The fields appear in ascending string order of their names, and their
 * values rise in that same order, from 0x7f080007 up to 0x7f080406. All values share the upper
 * half 0x7f08, and only the lower 16 bits vary. That range spans 1024 numbers, so 258 of them
 * belong to no constant here. Nothing in the class has state, and no call order applies. Code only
 * reads the fields.
 */
package com.to.tosdk;

/**
 * The class is final and its constructor is private, so it can be neither subclassed nor
 * instantiated, and it exists only as a namespace for the fields. Each field is static final and
 * set by a constant expression, so Java treats it as a compile-time constant. Classes that read it
 * get the number copied into their own bytecode, and the field can serve as a switch case label.
 * After changing a value here, every class that reads it must be recompiled, or it will keep the
 * old number.
 */
public final class R$drawable {
  /**
   * This is the lowest value in the class, 0x7f080007; lower values such as 0x7f080000 through
   * 0x7f080006 belong to no field here. The abc_ entries run without a break from here to
   * abc_vector_test at 0x7f08005c. That is 0x5c - 0x07 + 1 = 86 consecutive values, which matches
   * the 86 abc_ fields on the odd lines from 5 to 175.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  /**
   * The suffixes _000 and _015 are zero-padded to equal length, so string order and numeric order
   * agree here. The _000 entry gets 0x7f08000c and the _015 entry gets the next value, 0x7f08000d.
   * The same holds for the radio pair just below, at 0x7f080012 and 0x7f080013.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  /**
   * The five-digit suffixes _00001 and _00012 compare digit by digit at equal length. The string
   * order therefore still matches the numeric order, giving 0x7f080014 and then 0x7f080015.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_star_black_16dp = 0x7f080028;

  public static final int abc_ic_star_black_36dp = 0x7f080029;

  public static final int abc_ic_star_black_48dp = 0x7f08002a;

  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;

  public static final int abc_ic_voice_search_api_material = 0x7f08002e;

  public static final int abc_item_background_holo_dark = 0x7f08002f;

  public static final int abc_item_background_holo_light = 0x7f080030;

  public static final int abc_list_divider_material = 0x7f080031;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;

  public static final int abc_list_focused_holo = 0x7f080033;

  public static final int abc_list_longpressed_holo = 0x7f080034;

  public static final int abc_list_pressed_holo_dark = 0x7f080035;

  public static final int abc_list_pressed_holo_light = 0x7f080036;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;

  public static final int abc_list_selector_holo_dark = 0x7f08003b;

  public static final int abc_list_selector_holo_light = 0x7f08003c;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;

  public static final int abc_ratingbar_indicator_material = 0x7f08003f;

  public static final int abc_ratingbar_material = 0x7f080040;

  public static final int abc_ratingbar_small_material = 0x7f080041;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;

  /**
   * The _000 and _005 suffixes again share a length, so the pair takes consecutive values,
   * 0x7f080043 and 0x7f080044, in numeric order.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;

  public static final int abc_seekbar_thumb_material = 0x7f080047;

  public static final int abc_seekbar_tick_mark_material = 0x7f080048;

  public static final int abc_seekbar_track_material = 0x7f080049;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;

  public static final int abc_spinner_textfield_background_material = 0x7f08004b;

  public static final int abc_switch_thumb_material = 0x7f08004c;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;

  public static final int abc_tab_indicator_material = 0x7f08004e;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;

  public static final int abc_text_cursor_material = 0x7f080050;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;

  public static final int abc_textfield_search_material = 0x7f08005b;

  /**
   * This is the last abc_ entry, at 0x7f08005c. The next field takes 0x7f08005e, so no constant in
   * the class equals 0x7f08005d. Code must never derive one id by adding an offset to another,
   * because such gaps make the arithmetic land on the wrong entry, or on none.
   */
  public static final int abc_vector_test = 0x7f08005c;

  /**
   * The anythink_ entries start here at 0x7f08005e and run without a break to 0x7f080081. The
   * string "anythink" sorts after every "abc" name because 'n' comes after 'b' at the second
   * character.
   */
  public static final int anythink_browser_close_icon = 0x7f08005e;

  public static final int anythink_browser_left_icon = 0x7f08005f;

  public static final int anythink_browser_refresh_icon = 0x7f080060;

  public static final int anythink_browser_right_icon = 0x7f080061;

  public static final int anythink_browser_unleft_icon = 0x7f080062;

  public static final int anythink_browser_unright_icon = 0x7f080063;

  public static final int anythink_core_icon_close = 0x7f080064;

  public static final int anythink_core_loading = 0x7f080065;

  public static final int anythink_myoffer_bg_banner = 0x7f080066;

  public static final int anythink_myoffer_bg_banner_ad_choice = 0x7f080067;

  public static final int anythink_myoffer_bg_bottom_banner = 0x7f080068;

  public static final int anythink_myoffer_bg_btn_cta = 0x7f080069;

  public static final int anythink_myoffer_bg_btn_cta_banner = 0x7f08006a;

  public static final int anythink_myoffer_btn_close = 0x7f08006b;

  public static final int anythink_myoffer_btn_close_pressed = 0x7f08006c;

  public static final int anythink_myoffer_loading = 0x7f08006d;

  public static final int anythink_myoffer_splash_ad_bg = 0x7f08006e;

  public static final int anythink_myoffer_splash_btn = 0x7f08006f;

  public static final int anythink_myoffer_splash_land_bottom_bg = 0x7f080070;

  public static final int anythink_myoffer_splash_skip_bg = 0x7f080071;

  public static final int anythink_myoffer_splash_star = 0x7f080072;

  public static final int anythink_myoffer_splash_star_gray = 0x7f080073;

  public static final int anythink_myoffer_video_close = 0x7f080074;

  public static final int anythink_myoffer_video_mute = 0x7f080075;

  public static final int anythink_myoffer_video_no_mute = 0x7f080076;

  public static final int anythink_plugin_banner_ad_bg = 0x7f080077;

  public static final int anythink_plugin_banner_cta_bg = 0x7f080078;

  public static final int anythink_plugin_banner_icon_close = 0x7f080079;

  public static final int anythink_plugin_splash_ad_bg = 0x7f08007a;

  public static final int anythink_plugin_splash_ad_logo = 0x7f08007b;

  public static final int anythink_plugin_splash_btn = 0x7f08007c;

  public static final int anythink_plugin_splash_btn_bg = 0x7f08007d;

  public static final int anythink_plugin_splash_default_bg = 0x7f08007e;

  public static final int anythink_plugin_splash_skip_bg = 0x7f08007f;

  public static final int anythink_plugin_splash_star = 0x7f080080;

  /**
   * This is the last anythink_ entry, at 0x7f080081. The next field jumps to 0x7f0800ae, so the 44
   * values 0x7f080082 through 0x7f0800ad have no field in this class.
   */
  public static final int anythink_plugin_splash_star_gray = 0x7f080081;

  /**
   * The btn_ entries take 0x7f0800ae through 0x7f0800b5. Within them, btn_checkbox_checked_mtrl
   * sorts before btn_checkbox_checked_to_unchecked_mtrl_animation because '_' (0x5F) comes before
   * 't' in the character that follows "checked".
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800ae;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800af;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800b0;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800b1;

  public static final int btn_radio_off_mtrl = 0x7f0800b2;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800b3;

  public static final int btn_radio_on_mtrl = 0x7f0800b4;

  /**
   * This is the last btn_ value, 0x7f0800b5. The gdt_ block that follows begins at 0x7f0800c3,
   * which leaves the 13 values 0x7f0800b6 through 0x7f0800c2 unassigned in this class.
   */
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800b5;

  /**
   * The gdt_ entries run without a break from 0x7f0800c3 to 0x7f0800dd. That is 27 fields, and it
   * matches the odd lines from 265 to 317.
   */
  public static final int gdt_ic_back = 0x7f0800c3;

  public static final int gdt_ic_browse = 0x7f0800c4;

  public static final int gdt_ic_download = 0x7f0800c5;

  public static final int gdt_ic_enter_fullscreen = 0x7f0800c6;

  public static final int gdt_ic_exit_fullscreen = 0x7f0800c7;

  public static final int gdt_ic_express_back_to_port = 0x7f0800c8;

  public static final int gdt_ic_express_close = 0x7f0800c9;

  public static final int gdt_ic_express_enter_fullscreen = 0x7f0800ca;

  /**
   * Every gdt_ic_express_ name sorts before gdt_ic_gesture_ because 'x' at "ex..." is compared
   * against 'g' only after "gdt_ic_e" and "gdt_ic_g" already differ at 'e' versus 'g'. As a result
   * the express group, 0x7f0800c8 to 0x7f0800ce, comes first.
   */
  public static final int gdt_ic_express_pause = 0x7f0800cb;

  public static final int gdt_ic_express_play = 0x7f0800cc;

  public static final int gdt_ic_express_volume_off = 0x7f0800cd;

  public static final int gdt_ic_express_volume_on = 0x7f0800ce;

  public static final int gdt_ic_gesture_arrow_down = 0x7f0800cf;

  public static final int gdt_ic_gesture_arrow_right = 0x7f0800d0;

  public static final int gdt_ic_gesture_hand = 0x7f0800d1;

  public static final int gdt_ic_native_back = 0x7f0800d2;

  public static final int gdt_ic_native_download = 0x7f0800d3;

  public static final int gdt_ic_native_volume_off = 0x7f0800d4;

  public static final int gdt_ic_native_volume_on = 0x7f0800d5;

  public static final int gdt_ic_pause = 0x7f0800d6;

  public static final int gdt_ic_play = 0x7f0800d7;

  public static final int gdt_ic_progress_thumb_normal = 0x7f0800d8;

  public static final int gdt_ic_replay = 0x7f0800d9;

  public static final int gdt_ic_seekbar_background = 0x7f0800da;

  public static final int gdt_ic_seekbar_progress = 0x7f0800db;

  public static final int gdt_ic_volume_off = 0x7f0800dc;

  public static final int gdt_ic_volume_on = 0x7f0800dd;

  /**
   * After gdt_ic_volume_on at 0x7f0800dd, the value jumps to 0x7f08011c. That gap of 0x3f means 62
   * values hold no field here, and the next one, ic_share_black_24dp, skips another 28, landing at
   * 0x7f080139.
   */
  public static final int ic_keyboard_arrow_left_white_36dp = 0x7f08011c;

  /**
   * The only two ic_ entries are 0x7f08011c and 0x7f080139. Both sit between gdt_ and ksad_,
   * because 'i' falls between 'g' and 'k'.
   */
  public static final int ic_share_black_24dp = 0x7f080139;

  /**
   * The ksad_ block starts at 0x7f08018b, after 81 unassigned values counted from 0x7f08013a. It
   * is the largest block in the class and runs to 0x7f08028f, which is 0x28f - 0x18b + 1 = 261
   * consecutive values.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f08018b;

  public static final int ksad_ad_dislike_gray = 0x7f08018c;

  public static final int ksad_ad_dislike_white = 0x7f08018d;

  public static final int ksad_ad_label = 0x7f08018e;

  public static final int ksad_ad_label_white = 0x7f08018f;

  public static final int ksad_app_download_icon = 0x7f080190;

  public static final int ksad_app_score_gray = 0x7f080191;

  public static final int ksad_app_score_half = 0x7f080192;

  public static final int ksad_app_score_yellow = 0x7f080193;

  public static final int ksad_arrow_left = 0x7f080194;

  public static final int ksad_author_icon_tip = 0x7f080195;

  public static final int ksad_author_live_tip = 0x7f080196;

  public static final int ksad_btn_arrow_gray = 0x7f080197;

  public static final int ksad_btn_arrow_light = 0x7f080198;

  public static final int ksad_comment_bottom_ad_bg = 0x7f080199;

  /**
   * Names that differ only by a trailing _night or _night_bg sit next to each other because of the
   * sort, not because of any rule in the numbers. Each variant is its own independent id, so code
   * that picks one must name it directly.
   */
  public static final int ksad_comment_bottom_ad_night_bg = 0x7f08019a;

  public static final int ksad_comment_bottom_ad_panel_close_img = 0x7f08019b;

  public static final int ksad_comment_bottom_ad_panel_close_img_night = 0x7f08019c;

  public static final int ksad_comment_bottom_link_btn_bg = 0x7f08019d;

  public static final int ksad_content_alliance_detail_bottom_bg = 0x7f08019e;

  public static final int ksad_content_feed_home_item_bg = 0x7f08019f;

  public static final int ksad_content_feed_item_close = 0x7f0801a0;

  public static final int ksad_content_feed_item_close_night = 0x7f0801a1;

  public static final int ksad_content_feed_play = 0x7f0801a2;

  public static final int ksad_content_feed_right_arrow = 0x7f0801a3;

  public static final int ksad_content_gray_bg = 0x7f0801a4;

  public static final int ksad_content_logo_bg = 0x7f0801a5;

  public static final int ksad_content_more_report_dislike_content_item_bg = 0x7f0801a6;

  public static final int ksad_content_more_report_dislike_content_item_bg_night = 0x7f0801a7;

  public static final int ksad_content_navi_back = 0x7f0801a8;

  public static final int ksad_content_network_error = 0x7f0801a9;

  public static final int ksad_default_ad_author_icon = 0x7f0801aa;

  public static final int ksad_default_app_icon = 0x7f0801ab;

  public static final int ksad_download_progress_mask_bg = 0x7f0801ac;

  public static final int ksad_draw_bottom_bg = 0x7f0801ad;

  public static final int ksad_draw_card_close = 0x7f0801ae;

  public static final int ksad_draw_card_white_bg = 0x7f0801af;

  public static final int ksad_draw_concert_light_bg = 0x7f0801b0;

  public static final int ksad_draw_convert_light_press = 0x7f0801b1;

  public static final int ksad_draw_convert_light_unpress = 0x7f0801b2;

  public static final int ksad_draw_convert_normal_bg = 0x7f0801b3;

  public static final int ksad_draw_download_progress = 0x7f0801b4;

  public static final int ksad_duration_bg = 0x7f0801b5;

  public static final int ksad_emotion_loading = 0x7f0801b6;

  public static final int ksad_enter_5_like = 0x7f0801b7;

  public static final int ksad_entry_5_video_bg = 0x7f0801b8;

  public static final int ksad_entry_arrow = 0x7f0801b9;

  public static final int ksad_entry_blur_def_bg = 0x7f0801ba;

  public static final int ksad_entry_item_ad_button_bg = 0x7f0801bb;

  public static final int ksad_entry_item_ad_button_bg_selector = 0x7f0801bc;

  public static final int ksad_entry_item_ad_button_focus_bg = 0x7f0801bd;

  public static final int ksad_entry_item_ad_button_focus_pressed_bg = 0x7f0801be;

  public static final int ksad_entry_like = 0x7f0801bf;

  public static final int ksad_entry_play = 0x7f0801c0;

  public static final int ksad_entry_play_pressed = 0x7f0801c1;

  public static final int ksad_entry_play_selector = 0x7f0801c2;

  public static final int ksad_entrybig_play = 0x7f0801c3;

  public static final int ksad_entrybig_play_pressed = 0x7f0801c4;

  public static final int ksad_entrybig_play_selector = 0x7f0801c5;

  public static final int ksad_entryitem4_play = 0x7f0801c6;

  public static final int ksad_entryitem5_play = 0x7f0801c7;

  public static final int ksad_entryitem_top_bg = 0x7f0801c8;

  public static final int ksad_entrytitle_arrow = 0x7f0801c9;

  public static final int ksad_entrytitle_arrow_night = 0x7f0801ca;

  public static final int ksad_feed_app_download_before_bg = 0x7f0801cb;

  public static final int ksad_feed_download_progress = 0x7f0801cc;

  public static final int ksad_feed_immerse_image_bg = 0x7f0801cd;

  public static final int ksad_feed_item_cover_bg = 0x7f0801ce;

  public static final int ksad_feed_item_cover_bg_night = 0x7f0801cf;

  public static final int ksad_feed_item_cover_large_bg = 0x7f0801d0;

  public static final int ksad_feed_item_cover_large_bg_night = 0x7f0801d1;

  public static final int ksad_feed_item_cover_small_bg = 0x7f0801d2;

  public static final int ksad_feed_item_cover_small_bg_night = 0x7f0801d3;

  public static final int ksad_feed_item_covert_btn_finish_bg = 0x7f0801d4;

  public static final int ksad_feed_item_covert_btn_finish_normal_bg = 0x7f0801d5;

  public static final int ksad_feed_item_covert_btn_finish_selected_bg = 0x7f0801d6;

  public static final int ksad_feed_item_covert_btn_idle_bg = 0x7f0801d7;

  public static final int ksad_feed_item_covert_btn_idle_bg_night = 0x7f0801d8;

  public static final int ksad_feed_item_covert_btn_idle_normal_bg = 0x7f0801d9;

  public static final int ksad_feed_item_covert_btn_idle_normal_bg_night = 0x7f0801da;

  public static final int ksad_feed_item_covert_btn_idle_selected_bg = 0x7f0801db;

  public static final int ksad_feed_item_covert_btn_idle_selected_bg_night = 0x7f0801dc;

  public static final int ksad_feed_item_single_large_covert_btn_bg = 0x7f0801dd;

  public static final int ksad_feed_item_single_large_covert_btn_normal_bg = 0x7f0801de;

  public static final int ksad_feed_item_single_large_covert_btn_selected_bg = 0x7f0801df;

  public static final int ksad_func_button_photo_report_dislike = 0x7f0801e0;

  public static final int ksad_func_button_photo_report_dislike_night = 0x7f0801e1;

  public static final int ksad_func_button_photo_report_dislike_panel_close = 0x7f0801e2;

  public static final int ksad_func_button_photo_report_dislike_panel_close_night = 0x7f0801e3;

  public static final int ksad_func_button_photo_share_2 = 0x7f0801e4;

  public static final int ksad_func_button_photo_share_night = 0x7f0801e5;

  public static final int ksad_h5_detail_icon = 0x7f0801e6;

  public static final int ksad_home_banner_ad_link_btn = 0x7f0801e7;

  public static final int ksad_home_banner_bg = 0x7f0801e8;

  public static final int ksad_home_banner_close_img = 0x7f0801e9;

  public static final int ksad_home_feed_item_like_icon = 0x7f0801ea;

  /**
   * This is the shortest name in the loading group, so it sorts first and takes 0x7f0801eb. A
   * prefix always sorts before any longer string that begins with it.
   */
  public static final int ksad_loading = 0x7f0801eb;

  /**
   * The numbered loading entries sort as strings, not as numbers. ksad_loading_1 takes 0x7f0801ec,
   * then ksad_loading_10 takes 0x7f0801ed, and only then does ksad_loading_2 take 0x7f0801ee. This
   * happens because "1" is a prefix of "10", and "10" beats "2" at its first character.
   */
  public static final int ksad_loading_1 = 0x7f0801ec;

  /**
   * This is the _10 entry placed between _1 and _2 by string order. Code that walks the frames by
   * adding 1 to the value of ksad_loading_1 would reach this one second, not the _2 entry.
   */
  public static final int ksad_loading_10 = 0x7f0801ed;

  public static final int ksad_loading_2 = 0x7f0801ee;

  public static final int ksad_loading_3 = 0x7f0801ef;

  public static final int ksad_loading_4 = 0x7f0801f0;

  public static final int ksad_loading_5 = 0x7f0801f1;

  public static final int ksad_loading_6 = 0x7f0801f2;

  public static final int ksad_loading_7 = 0x7f0801f3;

  public static final int ksad_loading_8 = 0x7f0801f4;

  /**
   * ksad_loading_9 ends the digit-suffixed run at 0x7f0801f5. The _btn_bg, _btn_rect_bg and _entry
   * names come after it because ASCII digits (0x30-0x39) sort before lower-case letters.
   */
  public static final int ksad_loading_9 = 0x7f0801f5;

  public static final int ksad_loading_btn_bg = 0x7f0801f6;

  public static final int ksad_loading_btn_rect_bg = 0x7f0801f7;

  public static final int ksad_loading_entry = 0x7f0801f8;

  public static final int ksad_logo_gray = 0x7f0801f9;

  public static final int ksad_logo_white = 0x7f0801fa;

  public static final int ksad_look_related_close_btn = 0x7f0801fb;

  public static final int ksad_lookmore_black_bg = 0x7f0801fc;

  public static final int ksad_message_toast_2_bg = 0x7f0801fd;

  public static final int ksad_message_toast_bg = 0x7f0801fe;

  public static final int ksad_native_video_duration_bg = 0x7f0801ff;

  public static final int ksad_nav_btn_back_white_normal = 0x7f080200;

  public static final int ksad_nav_btn_back_white_shadow = 0x7f080201;

  public static final int ksad_navi_back_selector = 0x7f080202;

  public static final int ksad_navi_close_selector = 0x7f080203;

  public static final int ksad_navigation_back = 0x7f080204;

  public static final int ksad_navigation_back_pressed = 0x7f080205;

  public static final int ksad_navigation_close = 0x7f080206;

  public static final int ksad_navigation_close_pressed = 0x7f080207;

  public static final int ksad_no_data_img = 0x7f080208;

  public static final int ksad_no_video_img = 0x7f080209;

  public static final int ksad_notification_default_icon = 0x7f08020a;

  public static final int ksad_notification_install_bg = 0x7f08020b;

  public static final int ksad_notification_progress = 0x7f08020c;

  public static final int ksad_notification_small_icon = 0x7f08020d;

  public static final int ksad_page_close = 0x7f08020e;

  public static final int ksad_page_loading_data_error = 0x7f08020f;

  public static final int ksad_page_loading_data_limit_error = 0x7f080210;

  public static final int ksad_page_loading_error_retry_dark_bg = 0x7f080211;

  public static final int ksad_page_loading_error_retry_light_bg = 0x7f080212;

  public static final int ksad_page_loading_network_error = 0x7f080213;

  public static final int ksad_patch_ad_actionbar_bg = 0x7f080214;

  public static final int ksad_patch_ad_close_btn = 0x7f080215;

  public static final int ksad_photo_bottom_panel_bg = 0x7f080216;

  public static final int ksad_photo_bottom_panel_night_bg = 0x7f080217;

  public static final int ksad_photo_comment_ad_item_link_img = 0x7f080218;

  public static final int ksad_photo_comment_ad_item_link_img_night = 0x7f080219;

  public static final int ksad_photo_comment_button_2 = 0x7f08021a;

  public static final int ksad_photo_comment_button_bg = 0x7f08021b;

  public static final int ksad_photo_comment_button_normal = 0x7f08021c;

  public static final int ksad_photo_comment_button_pressed = 0x7f08021d;

  public static final int ksad_photo_comment_item_self = 0x7f08021e;

  public static final int ksad_photo_comment_like_button_2_normal = 0x7f08021f;

  public static final int ksad_photo_comment_like_button_2_selected = 0x7f080220;

  public static final int ksad_photo_comment_list_panel_close_btn_night = 0x7f080221;

  public static final int ksad_photo_comment_list_panel_close_btn_normal = 0x7f080222;

  public static final int ksad_photo_default_author_icon = 0x7f080223;

  public static final int ksad_photo_default_author_icon_2 = 0x7f080224;

  public static final int ksad_photo_detail_bottom_mask_bg = 0x7f080225;

  public static final int ksad_photo_detail_top_mask_bg = 0x7f080226;

  public static final int ksad_photo_hot_bg = 0x7f080227;

  public static final int ksad_photo_hot_enter_label = 0x7f080228;

  public static final int ksad_photo_like_button_2_normal = 0x7f080229;

  public static final int ksad_photo_like_button_2_selected = 0x7f08022a;

  public static final int ksad_photo_look_related_bottom_button = 0x7f08022b;

  public static final int ksad_photo_look_related_top_button = 0x7f08022c;

  public static final int ksad_photo_more_button_2_bg = 0x7f08022d;

  public static final int ksad_photo_more_button_bg = 0x7f08022e;

  public static final int ksad_photo_more_button_normal = 0x7f08022f;

  public static final int ksad_photo_more_button_pressed = 0x7f080230;

  public static final int ksad_photo_video_play_icon = 0x7f080231;

  public static final int ksad_photo_video_play_icon_2 = 0x7f080232;

  public static final int ksad_profile_author_icon = 0x7f080233;

  public static final int ksad_profile_header_bg = 0x7f080234;

  public static final int ksad_profile_like_icon = 0x7f080235;

  public static final int ksad_profile_nav_btn_back_shadow = 0x7f080236;

  public static final int ksad_profile_nav_btn_back_white = 0x7f080237;

  public static final int ksad_profile_watched_icon = 0x7f080238;

  public static final int ksad_realted_video_cover_bg = 0x7f080239;

  public static final int ksad_related_item_bottom_bg = 0x7f08023a;

  public static final int ksad_related_panel_bg = 0x7f08023b;

  public static final int ksad_reward_call_bg = 0x7f08023c;

  public static final int ksad_reward_icon_detail = 0x7f08023d;

  public static final int ksad_reward_icon_end = 0x7f08023e;

  public static final int ksad_sdk_logo = 0x7f08023f;

  public static final int ksad_slide_profile_corner_left_bottom = 0x7f080240;

  public static final int ksad_slide_profile_corner_left_top = 0x7f080241;

  public static final int ksad_slide_profile_corner_right_bottom = 0x7f080242;

  public static final int ksad_slide_profile_corner_right_top = 0x7f080243;

  public static final int ksad_slide_profile_item_bg = 0x7f080244;

  public static final int ksad_slide_profile_item_bg_normal = 0x7f080245;

  public static final int ksad_slide_profile_item_bg_selected = 0x7f080246;

  public static final int ksad_slide_profile_item_play_icon = 0x7f080247;

  public static final int ksad_slide_profile_pause = 0x7f080248;

  public static final int ksad_slide_profile_play = 0x7f080249;

  public static final int ksad_splash_logo = 0x7f08024a;

  public static final int ksad_splash_logo_bg = 0x7f08024b;

  public static final int ksad_splash_mute = 0x7f08024c;

  public static final int ksad_splash_mute_pressed = 0x7f08024d;

  public static final int ksad_splash_preload = 0x7f08024e;

  public static final int ksad_splash_sound_selector = 0x7f08024f;

  public static final int ksad_splash_unmute = 0x7f080250;

  public static final int ksad_splash_unmute_pressed = 0x7f080251;

  public static final int ksad_toast_text = 0x7f080252;

  public static final int ksad_trend_enter_button_arrow = 0x7f080253;

  public static final int ksad_trend_enter_button_arrow_v2 = 0x7f080254;

  public static final int ksad_trend_enter_extra_button_bg = 0x7f080255;

  public static final int ksad_trend_enter_extra_button_bg_v2 = 0x7f080256;

  public static final int ksad_trend_hot_icon = 0x7f080257;

  public static final int ksad_trend_list_logo_1 = 0x7f080258;

  public static final int ksad_trend_list_logo_2 = 0x7f080259;

  public static final int ksad_trend_list_logo_3 = 0x7f08025a;

  public static final int ksad_trend_list_panel_bg = 0x7f08025b;

  public static final int ksad_trend_list_panel_close_button = 0x7f08025c;

  public static final int ksad_trend_panel_item_cover_bg = 0x7f08025d;

  public static final int ksad_trend_title_bg = 0x7f08025e;

  public static final int ksad_trends_rolling_bg = 0x7f08025f;

  public static final int ksad_trends_rolling_up_arrow = 0x7f080260;

  public static final int ksad_tube_detail_tag_bg = 0x7f080261;

  public static final int ksad_tube_enter_arrow = 0x7f080262;

  public static final int ksad_tube_enter_icon = 0x7f080263;

  public static final int ksad_tube_episode_cover_bg = 0x7f080264;

  public static final int ksad_tube_episode_more_button = 0x7f080265;

  public static final int ksad_tube_fragment_loading_masker = 0x7f080266;

  public static final int ksad_tube_hot_episode_name_right_drawable = 0x7f080267;

  public static final int ksad_tube_name_shape_circle = 0x7f080268;

  public static final int ksad_tube_trend_episode_cover_marker_bg = 0x7f080269;

  public static final int ksad_tube_trend_title_drawable = 0x7f08026a;

  public static final int ksad_video_actionbar_app_progress = 0x7f08026b;

  public static final int ksad_video_actionbar_cover_bg = 0x7f08026c;

  public static final int ksad_video_actionbar_cover_normal = 0x7f08026d;

  public static final int ksad_video_actionbar_cover_pressed = 0x7f08026e;

  public static final int ksad_video_actionbar_h5_bg = 0x7f08026f;

  /**
   * The _12_, _16_ and _20_ infixes have the same width, so string order and numeric order agree,
   * giving 0x7f080270, 0x7f080271 and 0x7f080272.
   */
  public static final int ksad_video_app_12_bg = 0x7f080270;

  public static final int ksad_video_app_16_bg = 0x7f080271;

  public static final int ksad_video_app_20_bg = 0x7f080272;

  public static final int ksad_video_btn_bg = 0x7f080273;

  public static final int ksad_video_closedialog_bg = 0x7f080274;

  public static final int ksad_video_install_bg = 0x7f080275;

  public static final int ksad_video_play = 0x7f080276;

  public static final int ksad_video_play_continue_bg = 0x7f080277;

  public static final int ksad_video_player_back_btn = 0x7f080278;

  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f080279;

  public static final int ksad_video_player_fullscreen_btn = 0x7f08027a;

  public static final int ksad_video_player_pause_btn = 0x7f08027b;

  public static final int ksad_video_player_pause_center = 0x7f08027c;

  public static final int ksad_video_player_play_btn = 0x7f08027d;

  public static final int ksad_video_player_play_center = 0x7f08027e;

  public static final int ksad_video_progress = 0x7f08027f;

  public static final int ksad_video_progress_normal = 0x7f080280;

  public static final int ksad_video_reward_icon = 0x7f080281;

  public static final int ksad_video_seek_line = 0x7f080282;

  public static final int ksad_video_seek_thumb = 0x7f080283;

  public static final int ksad_video_skip_icon = 0x7f080284;

  public static final int ksad_video_sound_close = 0x7f080285;

  public static final int ksad_video_sound_open = 0x7f080286;

  public static final int ksad_video_sound_selector = 0x7f080287;

  public static final int ksad_video_water_mark_icon = 0x7f080288;

  public static final int ksad_water_logo = 0x7f080289;

  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f08028a;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f08028b;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f08028c;

  public static final int ksad_web_tip_bar_close_button = 0x7f08028d;

  public static final int ksad_webview_titlebar_back = 0x7f08028e;

  /**
   * This is the last ksad_ value, 0x7f08028f. The next block starts at 0x7f0802a2, which leaves
   * the 18 values 0x7f080290 through 0x7f0802a1 without a field here.
   */
  public static final int ksad_webview_titlebar_back_normal = 0x7f08028f;

  /**
   * The notification_ entries take 0x7f0802a2 through 0x7f0802ac. They are followed by
   * notify_panel_notification_icon_bg, because "notifi" sorts before "notify" ('i' is 0x69 and 'y'
   * is 0x79).
   */
  public static final int notification_action_background = 0x7f0802a2;

  public static final int notification_bg = 0x7f0802a3;

  public static final int notification_bg_low = 0x7f0802a4;

  public static final int notification_bg_low_normal = 0x7f0802a5;

  public static final int notification_bg_low_pressed = 0x7f0802a6;

  public static final int notification_bg_normal = 0x7f0802a7;

  public static final int notification_bg_normal_pressed = 0x7f0802a8;

  public static final int notification_icon_background = 0x7f0802a9;

  public static final int notification_template_icon_bg = 0x7f0802aa;

  public static final int notification_template_icon_low_bg = 0x7f0802ab;

  public static final int notification_tile_bg = 0x7f0802ac;

  /**
   * This is the last n-prefixed value, 0x7f0802ad. The to_ block that follows starts at
   * 0x7f0802b8, so the 10 values 0x7f0802ae through 0x7f0802b7 are unassigned in this class.
   */
  public static final int notify_panel_notification_icon_bg = 0x7f0802ad;

  public static final int to_ad_bg_redpocket = 0x7f0802b8;

  public static final int to_ad_btn_download = 0x7f0802b9;

  /**
   * to_ad_btn_download sorts before to_ad_btn_download2 because it is a prefix of it. The two take
   * the consecutive values 0x7f0802b9 and 0x7f0802ba.
   */
  public static final int to_ad_btn_download2 = 0x7f0802ba;

  public static final int to_ad_btn_receive = 0x7f0802bb;

  /**
   * The single-digit infixes in _1s and _2s compare as plain characters, so these take 0x7f0802bc
   * and 0x7f0802bd in numeric order.
   */
  public static final int to_ad_ic_1s = 0x7f0802bc;

  public static final int to_ad_ic_2s = 0x7f0802bd;

  public static final int to_ad_ic_ads = 0x7f0802be;

  public static final int to_ad_ic_close = 0x7f0802bf;

  public static final int to_ad_ic_close2 = 0x7f0802c0;

  /**
   * to_ad_ic_close2 sorts before to_ad_ic_close_3 because, after "close", the digit '2' (0x32)
   * comes before '_' (0x5F). The pair therefore gets 0x7f0802c0 and then 0x7f0802c1.
   */
  public static final int to_ad_ic_close_3 = 0x7f0802c1;

  public static final int to_ad_ic_coin = 0x7f0802c2;

  public static final int to_ad_img_color = 0x7f0802c3;

  public static final int to_ad_img_popup = 0x7f0802c4;

  public static final int to_ad_logo = 0x7f0802c5;

  public static final int to_anim_download_ad = 0x7f0802c6;

  public static final int to_bg_ads_redpocket = 0x7f0802c7;

  public static final int to_bg_battery_level = 0x7f0802c8;

  public static final int to_bg_btn_earn_more = 0x7f0802c9;

  public static final int to_bg_carousel = 0x7f0802ca;

  public static final int to_bg_click_and_send = 0x7f0802cb;

  public static final int to_bg_ebebeb_corner_r6 = 0x7f0802cc;

  public static final int to_bg_feedback_input = 0x7f0802cd;

  public static final int to_bg_feedback_success = 0x7f0802ce;

  public static final int to_bg_ffcf00_corner_r4 = 0x7f0802cf;

  public static final int to_bg_fff_corner_r10 = 0x7f0802d0;

  public static final int to_bg_induce_toast = 0x7f0802d1;

  public static final int to_bg_lottery_prize_inner = 0x7f0802d2;

  public static final int to_bg_native_ad = 0x7f0802d3;

  public static final int to_bg_native_ad_download_btn = 0x7f0802d4;

  /**
   * The value here is 0x7f0802d6, while the field before it holds 0x7f0802d4. No constant in the
   * class equals 0x7f0802d5, which is another reason not to step from one id to the next by
   * arithmetic.
   */
  public static final int to_bg_screen_lock_ad = 0x7f0802d6;

  public static final int to_bg_statement_agree = 0x7f0802d7;

  public static final int to_bg_statement_disagree = 0x7f0802d8;

  public static final int to_bg_wd2_available = 0x7f0802d9;

  public static final int to_bg_wd2_balance = 0x7f0802da;

  public static final int to_bg_wd2_earn_more = 0x7f0802db;

  public static final int to_bg_wd2_progress = 0x7f0802dc;

  public static final int to_bg_wd2_progress_2 = 0x7f0802dd;

  public static final int to_bg_wd2_red_packet_b = 0x7f0802de;

  public static final int to_bg_wd2_red_packet_t = 0x7f0802df;

  public static final int to_bg_withdraw_coins_chosen = 0x7f0802e0;

  public static final int to_bg_withdraw_coins_un_chosen = 0x7f0802e1;

  public static final int to_bg_withdraw_more = 0x7f0802e2;

  public static final int to_btn_download = 0x7f0802e3;

  public static final int to_btn_hongbao_button = 0x7f0802e4;

  public static final int to_btn_native_ad_action = 0x7f0802e5;

  public static final int to_btn_no = 0x7f0802e6;

  public static final int to_btn_receive = 0x7f0802e7;

  public static final int to_btn_save_confirm = 0x7f0802e8;

  public static final int to_btn_save_receive = 0x7f0802e9;

  public static final int to_btn_wd2_money_banner_done = 0x7f0802ea;

  public static final int to_btn_wd2_money_checkin = 0x7f0802eb;

  public static final int to_btn_wd2_money_get = 0x7f0802ec;

  public static final int to_btn_wd_check_already = 0x7f0802ed;

  public static final int to_btn_wd_check_now = 0x7f0802ee;

  public static final int to_btn_wd_earn_more_a = 0x7f0802ef;

  public static final int to_btn_wd_level_continue = 0x7f0802f0;

  public static final int to_btn_wd_login = 0x7f0802f1;

  public static final int to_btn_wd_now = 0x7f0802f2;

  public static final int to_btn_wd_now_new = 0x7f0802f3;

  public static final int to_btn_wd_now_s = 0x7f0802f4;

  public static final int to_btn_wd_popup_continue = 0x7f0802f5;

  public static final int to_btn_wd_wx_login_s = 0x7f0802f6;

  public static final int to_btn_yes = 0x7f0802f7;

  public static final int to_cursor_feedback = 0x7f0802f8;

  public static final int to_dialog_loading = 0x7f0802f9;

  public static final int to_dialog_loading_img = 0x7f0802fa;

  public static final int to_download_ad_down = 0x7f0802fb;

  public static final int to_download_ad_up = 0x7f0802fc;

  public static final int to_download_ad_wave = 0x7f0802fd;

  public static final int to_example_appwidget_preview = 0x7f0802fe;

  public static final int to_external_lock_1_b = 0x7f0802ff;

  public static final int to_external_lock_1_t = 0x7f080300;

  public static final int to_external_lock_2_b = 0x7f080301;

  public static final int to_external_lock_2_receive = 0x7f080302;

  public static final int to_external_lock_2_t = 0x7f080303;

  public static final int to_external_lock_3 = 0x7f080304;

  public static final int to_external_lock_4_b = 0x7f080305;

  public static final int to_external_lock_4_receive = 0x7f080306;

  public static final int to_external_lock_4_t = 0x7f080307;

  public static final int to_external_popup_ic_close = 0x7f080308;

  public static final int to_external_popup_ic_ling = 0x7f080309;

  public static final int to_external_popup_img_hongbao = 0x7f08030a;

  public static final int to_external_popup_img_result_banner = 0x7f08030b;

  /**
   * The double underscore makes this the first to_ic_ name. After "to_ic_", the '_' character
   * (0x5F) sorts before every lower-case letter, so it takes 0x7f08030c, just ahead of
   * to_ic_ads_hbicon at 0x7f08030d.
   */
  public static final int to_ic__wd_feedback_cancel = 0x7f08030c;

  public static final int to_ic_ads_hbicon = 0x7f08030d;

  public static final int to_ic_back = 0x7f08030e;

  public static final int to_ic_charging = 0x7f08030f;

  public static final int to_ic_external_ad = 0x7f080310;

  public static final int to_ic_external_ad_receive = 0x7f080311;

  public static final int to_ic_hongbao_close = 0x7f080312;

  public static final int to_ic_hongbao_wechaticon = 0x7f080313;

  public static final int to_ic_phone = 0x7f080314;

  public static final int to_ic_photo = 0x7f080315;

  public static final int to_ic_setting = 0x7f080316;

  public static final int to_ic_sound = 0x7f080317;

  public static final int to_ic_switch_off = 0x7f080318;

  public static final int to_ic_switch_on = 0x7f080319;

  public static final int to_ic_wd2_money_card = 0x7f08031a;

  public static final int to_ic_wd2_money_close = 0x7f08031b;

  public static final int to_ic_wd2_money_hongbao = 0x7f08031c;

  public static final int to_ic_wd2_money_turnback = 0x7f08031d;

  public static final int to_ic_wd_arrow = 0x7f08031e;

  public static final int to_ic_wd_available = 0x7f08031f;

  public static final int to_ic_wd_back = 0x7f080320;

  public static final int to_ic_wd_calendar = 0x7f080321;

  public static final int to_ic_wd_close = 0x7f080322;

  public static final int to_ic_wd_coin = 0x7f080323;

  public static final int to_ic_wd_feedback_select = 0x7f080324;

  public static final int to_ic_wd_more = 0x7f080325;

  public static final int to_ic_wd_rules = 0x7f080326;

  public static final int to_ic_wd_step_1 = 0x7f080327;

  public static final int to_ic_wd_step_2 = 0x7f080328;

  /**
   * The step entries interleave by the prefix rule. to_ic_wd_step_2 (0x7f080328) comes before
   * to_ic_wd_step_2_done (0x7f080329), which comes before to_ic_wd_step_3 (0x7f08032a). Because of
   * this, the plain and _done variants of a step differ by 1 in value, but consecutive step
   * numbers do not.
   */
  public static final int to_ic_wd_step_2_done = 0x7f080329;

  public static final int to_ic_wd_step_3 = 0x7f08032a;

  public static final int to_ic_wd_step_3_done = 0x7f08032b;

  public static final int to_ic_wd_step_loading = 0x7f08032c;

  public static final int to_ic_wd_wallet = 0x7f08032d;

  public static final int to_ic_widget_btn = 0x7f08032e;

  public static final int to_ic_widget_redpocket = 0x7f08032f;

  public static final int to_icon_close_ad_insert = 0x7f080330;

  public static final int to_img_ads_card = 0x7f080331;

  public static final int to_img_battery = 0x7f080332;

  public static final int to_img_default_wallpaper = 0x7f080333;

  public static final int to_img_guide_light = 0x7f080334;

  public static final int to_img_hb_open = 0x7f080335;

  public static final int to_img_hb_title = 0x7f080336;

  public static final int to_img_hongbao_bg = 0x7f080337;

  public static final int to_img_hongbao_xinrenhongbao_open = 0x7f080338;

  public static final int to_img_new_user = 0x7f080339;

  public static final int to_img_wd2_hongbao_popup_bg = 0x7f08033a;

  public static final int to_img_wd2_hongbao_popup_card = 0x7f08033b;

  public static final int to_img_wd2_hongbao_popup_card_opened = 0x7f08033c;

  public static final int to_img_wd2_hongbao_popup_coin = 0x7f08033d;

  public static final int to_img_wd2_hongbao_popup_cover = 0x7f08033e;

  public static final int to_img_wd2_money_banner_hongbao = 0x7f08033f;

  public static final int to_img_wd2_money_banner_phonecard = 0x7f080340;

  public static final int to_img_wd2_money_bg_b = 0x7f080341;

  public static final int to_img_wd2_money_bg_t = 0x7f080342;

  public static final int to_img_wd2_money_box = 0x7f080343;

  public static final int to_img_wd2_money_card_done = 0x7f080344;

  public static final int to_img_wd2_money_highlight = 0x7f080345;

  public static final int to_img_wd2_money_signin_card = 0x7f080346;

  public static final int to_img_wd2_money_signin_card_bg = 0x7f080347;

  public static final int to_img_wd2_money_signin_card_bg_b = 0x7f080348;

  public static final int to_img_wd2_money_signin_hongbao = 0x7f080349;

  public static final int to_img_wd2_money_signin_hongbao_bg = 0x7f08034a;

  public static final int to_img_wd2_money_title_hongbao = 0x7f08034b;

  public static final int to_img_wd2_money_title_phonecard = 0x7f08034c;

  public static final int to_img_wd2_money_title_popup = 0x7f08034d;

  public static final int to_img_wd2_money_withdraw_checking = 0x7f08034e;

  public static final int to_img_wd2_money_withdraw_done = 0x7f08034f;

  public static final int to_img_wd_arrow = 0x7f080350;

  public static final int to_img_wd_bg_new_user = 0x7f080351;

  public static final int to_img_wd_bg_not_enough = 0x7f080352;

  public static final int to_img_wd_cash_bg = 0x7f080353;

  public static final int to_img_wd_check_in_detail_bg = 0x7f080354;

  public static final int to_img_wd_done = 0x7f080355;

  public static final int to_img_wd_earn_more_tips = 0x7f080356;

  public static final int to_img_wd_feedback_add = 0x7f080357;

  public static final int to_img_wd_feedback_success = 0x7f080358;

  public static final int to_img_wd_hb_open = 0x7f080359;

  public static final int to_img_wd_hb_open_total = 0x7f08035a;

  public static final int to_img_wd_hb_title = 0x7f08035b;

  public static final int to_img_wd_login = 0x7f08035c;

  public static final int to_img_wd_main_head = 0x7f08035d;

  public static final int to_img_wd_red_packet = 0x7f08035e;

  public static final int to_img_wd_title = 0x7f08035f;

  public static final int to_img_widget_preview = 0x7f080360;

  public static final int to_iv_back = 0x7f080361;

  public static final int to_iv_close = 0x7f080362;

  public static final int to_lt_btn_address = 0x7f080363;

  public static final int to_lt_btn_cheatin = 0x7f080364;

  public static final int to_lt_btn_cheatin_all = 0x7f080365;

  public static final int to_lt_btn_check_in_tomorrow = 0x7f080366;

  public static final int to_lt_btn_lottery = 0x7f080367;

  public static final int to_lt_btn_lottery_all_used = 0x7f080368;

  public static final int to_lt_btn_popup = 0x7f080369;

  public static final int to_lt_btn_popup_again = 0x7f08036a;

  public static final int to_lt_ic_close = 0x7f08036b;

  public static final int to_lt_ic_return = 0x7f08036c;

  public static final int to_lt_ic_rule = 0x7f08036d;

  public static final int to_lt_img_bg = 0x7f08036e;

  public static final int to_lt_img_card_1 = 0x7f08036f;

  public static final int to_lt_img_card_2 = 0x7f080370;

  public static final int to_lt_img_checkin_box = 0x7f080371;

  public static final int to_lt_img_checkin_done = 0x7f080372;

  public static final int to_lt_img_checkin_none = 0x7f080373;

  public static final int to_lt_img_head_banner = 0x7f080374;

  public static final int to_lt_img_mate30 = 0x7f080375;

  public static final int to_lt_img_popup_1 = 0x7f080376;

  public static final int to_lt_img_popup_3 = 0x7f080377;

  public static final int to_lt_img_popup_miss = 0x7f080378;

  /**
   * This name sorts after to_lt_img_popup_miss because, at the second letter of "popup" versus
   * "pupup", 'o' comes before 'u'. It therefore takes 0x7f080379, the value after 0x7f080378.
   */
  public static final int to_lt_img_pupup_2 = 0x7f080379;

  public static final int to_lt_img_wheel_frame = 0x7f08037a;

  public static final int to_lt_img_wheel_selectgrid = 0x7f08037b;

  public static final int to_lt_img_wheel_spinbottom = 0x7f08037c;

  public static final int to_lt_mate_30_pro = 0x7f08037d;

  public static final int to_main_tab_indicator = 0x7f08037e;

  public static final int to_progress_widget_withdraw = 0x7f08037f;

  public static final int to_selector_thumb = 0x7f080380;

  /**
   * tooltip_ follows the whole to_ block because, after "to", '_' (0x5F) sorts before 'o' (0x6F).
   * This puts tooltip_frame_dark at 0x7f080381, right after to_selector_thumb at 0x7f080380.
   */
  public static final int tooltip_frame_dark = 0x7f080381;

  public static final int tooltip_frame_light = 0x7f080382;

  /**
   * The tt_ block runs without a break from 0x7f080383 to 0x7f0803fb, which is 121 consecutive
   * values. It comes after tooltip_ because, at the second character, 'o' sorts before 't'.
   */
  public static final int tt_ad_backup_bk = 0x7f080383;

  public static final int tt_ad_backup_bk2 = 0x7f080384;

  public static final int tt_ad_cover_btn_begin_bg = 0x7f080385;

  public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f080386;

  public static final int tt_ad_download_progress_bar_horizontal = 0x7f080387;

  public static final int tt_ad_logo = 0x7f080388;

  public static final int tt_ad_logo_background = 0x7f080389;

  public static final int tt_ad_logo_reward_full = 0x7f08038a;

  public static final int tt_ad_logo_small = 0x7f08038b;

  public static final int tt_ad_logo_small_rectangle = 0x7f08038c;

  public static final int tt_ad_skip_btn_bg = 0x7f08038d;

  public static final int tt_app_detail_back_btn = 0x7f08038e;

  public static final int tt_app_detail_bg = 0x7f08038f;

  public static final int tt_app_detail_black = 0x7f080390;

  public static final int tt_app_detail_info = 0x7f080391;

  public static final int tt_appdownloader_action_bg = 0x7f080392;

  public static final int tt_appdownloader_action_new_bg = 0x7f080393;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f080394;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f080395;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f080396;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f080397;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f080398;

  public static final int tt_back_video = 0x7f080399;

  public static final int tt_backup_btn_1 = 0x7f08039a;

  public static final int tt_backup_btn_2 = 0x7f08039b;

  public static final int tt_browser_download_selector = 0x7f08039c;

  public static final int tt_browser_progress_style = 0x7f08039d;

  public static final int tt_circle_solid_mian = 0x7f08039e;

  public static final int tt_close_move_detail = 0x7f08039f;

  public static final int tt_close_move_details_normal = 0x7f0803a0;

  public static final int tt_close_move_details_pressed = 0x7f0803a1;

  public static final int tt_comment_tv = 0x7f0803a2;

  public static final int tt_common_download_bg = 0x7f0803a3;

  public static final int tt_common_download_btn_bg = 0x7f0803a4;

  public static final int tt_custom_dialog_bg = 0x7f0803a5;

  public static final int tt_detail_video_btn_bg = 0x7f0803a6;

  public static final int tt_dislike_bottom_seletor = 0x7f0803a7;

  public static final int tt_dislike_cancle_bg_selector = 0x7f0803a8;

  public static final int tt_dislike_dialog_bg = 0x7f0803a9;

  public static final int tt_dislike_flowlayout_tv_bg = 0x7f0803aa;

  public static final int tt_dislike_icon = 0x7f0803ab;

  public static final int tt_dislike_icon2 = 0x7f0803ac;

  public static final int tt_dislike_middle_seletor = 0x7f0803ad;

  public static final int tt_dislike_son_tag = 0x7f0803ae;

  public static final int tt_dislike_top_bg = 0x7f0803af;

  public static final int tt_dislike_top_seletor = 0x7f0803b0;

  public static final int tt_download_btn_bg = 0x7f0803b1;

  public static final int tt_download_corner_bg = 0x7f0803b2;

  public static final int tt_download_dialog_btn_bg = 0x7f0803b3;

  public static final int tt_draw_back_bg = 0x7f0803b4;

  public static final int tt_enlarge_video = 0x7f0803b5;

  public static final int tt_forward_video = 0x7f0803b6;

  public static final int tt_install_bk = 0x7f0803b7;

  public static final int tt_install_btn_bk = 0x7f0803b8;

  public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f0803b9;

  public static final int tt_leftbackicon_selector = 0x7f0803ba;

  public static final int tt_leftbackicon_selector_for_dark = 0x7f0803bb;

  public static final int tt_lefterbackicon_titlebar = 0x7f0803bc;

  public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f0803bd;

  public static final int tt_lefterbackicon_titlebar_press = 0x7f0803be;

  public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f0803bf;

  public static final int tt_mute = 0x7f0803c0;

  public static final int tt_mute_btn_bg = 0x7f0803c1;

  public static final int tt_new_pause_video = 0x7f0803c2;

  public static final int tt_new_pause_video_press = 0x7f0803c3;

  public static final int tt_new_play_video = 0x7f0803c4;

  public static final int tt_normalscreen_loading = 0x7f0803c5;

  public static final int tt_open_app_detail_download_btn_bg = 0x7f0803c6;

  public static final int tt_open_app_detail_list_item = 0x7f0803c7;

  public static final int tt_play_movebar_textpage = 0x7f0803c8;

  public static final int tt_playable_btn_bk = 0x7f0803c9;

  public static final int tt_playable_l_logo = 0x7f0803ca;

  public static final int tt_playable_progress_style = 0x7f0803cb;

  public static final int tt_refreshing_video_textpage = 0x7f0803cc;

  public static final int tt_refreshing_video_textpage_normal = 0x7f0803cd;

  public static final int tt_refreshing_video_textpage_pressed = 0x7f0803ce;

  public static final int tt_reward_countdown_bg = 0x7f0803cf;

  public static final int tt_reward_dislike_icon = 0x7f0803d0;

  public static final int tt_reward_full_new_bar_bg = 0x7f0803d1;

  public static final int tt_reward_full_new_bar_btn_bg = 0x7f0803d2;

  public static final int tt_reward_full_video_backup_btn_bg = 0x7f0803d3;

  public static final int tt_reward_video_download_btn_bg = 0x7f0803d4;

  public static final int tt_right_arrow = 0x7f0803d5;

  public static final int tt_seek_progress = 0x7f0803d6;

  public static final int tt_seek_thumb = 0x7f0803d7;

  public static final int tt_seek_thumb_fullscreen = 0x7f0803d8;

  public static final int tt_seek_thumb_fullscreen_press = 0x7f0803d9;

  public static final int tt_seek_thumb_fullscreen_selector = 0x7f0803da;

  public static final int tt_seek_thumb_normal = 0x7f0803db;

  public static final int tt_seek_thumb_press = 0x7f0803dc;

  public static final int tt_shadow_btn_back = 0x7f0803dd;

  public static final int tt_shadow_btn_back_withoutnight = 0x7f0803de;

  public static final int tt_shadow_fullscreen_top = 0x7f0803df;

  public static final int tt_shadow_lefterback_titlebar = 0x7f0803e0;

  public static final int tt_shadow_lefterback_titlebar_press = 0x7f0803e1;

  public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f0803e2;

  public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f0803e3;

  public static final int tt_shrink_fullscreen = 0x7f0803e4;

  public static final int tt_shrink_video = 0x7f0803e5;

  public static final int tt_skip_text_bg = 0x7f0803e6;

  public static final int tt_splash_ad_logo = 0x7f0803e7;

  public static final int tt_splash_mute = 0x7f0803e8;

  public static final int tt_splash_unmute = 0x7f0803e9;

  public static final int tt_star_empty_bg = 0x7f0803ea;

  public static final int tt_star_full_bg = 0x7f0803eb;

  public static final int tt_stop_movebar_textpage = 0x7f0803ec;

  public static final int tt_suggestion_logo = 0x7f0803ed;

  public static final int tt_titlebar_close_drawable = 0x7f0803ee;

  public static final int tt_titlebar_close_for_dark = 0x7f0803ef;

  public static final int tt_titlebar_close_press = 0x7f0803f0;

  public static final int tt_titlebar_close_press_for_dark = 0x7f0803f1;

  public static final int tt_titlebar_close_seletor = 0x7f0803f2;

  public static final int tt_titlebar_close_seletor_for_dark = 0x7f0803f3;

  public static final int tt_unmute = 0x7f0803f4;

  public static final int tt_video_black_desc_gradient = 0x7f0803f5;

  public static final int tt_video_close_drawable = 0x7f0803f6;

  public static final int tt_video_loading_progress_bar = 0x7f0803f7;

  public static final int tt_video_progress_drawable = 0x7f0803f8;

  public static final int tt_video_traffic_continue_play_bg = 0x7f0803f9;

  public static final int tt_white_lefterbackicon_titlebar = 0x7f0803fa;

  public static final int tt_white_lefterbackicon_titlebar_press = 0x7f0803fb;

  /**
   * ttdownloader_ names come after every tt_ name because '_' (0x5F) sorts before 'd'. This puts
   * ttdownloader_bg_appinfo_btn at 0x7f0803fc, right after the last tt_ value, 0x7f0803fb.
   */
  public static final int ttdownloader_bg_appinfo_btn = 0x7f0803fc;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f0803fd;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f0803fe;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f0803ff;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f080400;

  public static final int ttdownloader_bg_transparent = 0x7f080401;

  public static final int ttdownloader_bg_white_corner = 0x7f080402;

  public static final int ttdownloader_dash_line = 0x7f080403;

  public static final int ttdownloader_icon_back_arrow = 0x7f080404;

  public static final int ttdownloader_icon_download = 0x7f080405;

  /**
   * This is the highest value in the class, 0x7f080406. From 0x7f080007 up to here is 0x3ff + 1 =
   * 1024 numbers. Of those, 766 belong to fields. The other 258 are accounted for by the gaps of
   * 1, 44, 13, 62, 28, 81, 18, 10 and 1 values between blocks.
   */
  public static final int ttdownloader_icon_yes = 0x7f080406;

  /**
   * Declaring this constructor stops Java from adding a public default one, so no instance of the
   * class can be made. Every member is static and read through the class name.
   */
  private R$drawable() {}
}
