package com.cyrotec.app.mass.baseStyle;

public final class R {

	public static final class layout {
		public static final int app_header_search_with_back = 0x29030000;
		public static final int app_header_search_with_back_and_right_menu = 0x29030001;
		public static final int app_header_with_back = 0x29030002;
		public static final int app_header_with_back_and_right_button = 0x29030003;
		public static final int app_header_with_back_and_right_image = 0x29030004;
		public static final int app_header_with_back_and_right_menu = 0x29030005;
		public static final int item_menu = 0x29030006;
		public static final int list_item_select_contacts = 0x29030007;
		public static final int list_view = 0x29030008;
		public static final int pull_to_refresh_header_view = 0x29030009;
		public static final int view_client_no_data = 0x2903000a;
		public static final int view_empty_list_data = 0x2903000b;
		public static final int view_four_button = 0x2903000c;
		public static final int view_load_more = 0x2903000d;
		public static final int view_my_home_no_data = 0x2903000e;
		public static final int view_page_divier = 0x2903000f;
		public static final int view_panel_handle = 0x29030010;
		public static final int view_pop_menu = 0x29030011;
		public static final int view_progress_indeterminate_app = 0x29030012;
		public static final int view_property = 0x29030013;
		public static final int view_search_header = 0x29030014;
		public static final int view_select_tag_checkbox = 0x29030015;
		public static final int view_seller_customer_info = 0x29030016;
		public static final int view_space_line = 0x29030017;
		public static final int view_space_line_vertical = 0x29030018;
		public static final int view_three_button = 0x29030019;
		public static final int view_title_bar = 0x2903001a;
		public static final int view_vertical_line = 0x2903001b;
		public static final int view_ymt_common_title_tips = 0x2903001c;
		public static final int view_ymt_common_title_tips_real_content = 0x2903001d;

		private layout() {}
	}

	public static final class integer {
		public static final int animation_default_duration = 0x29080000;
		public static final int card_flip_time_full = 0x29080001;
		public static final int card_flip_time_half = 0x29080002;
		public static final int et_provision_max_length = 0x29080003;
		public static final int provision_product_pic_count = 0x29080004;
		public static final int provision_provider_pic_count = 0x29080005;
		public static final int publish_fragment_bottom_weight = 0x29080006;
		public static final int publish_fragment_top_weight = 0x29080007;
		public static final int supplier_ratingbar_image_height = 0x29080008;
		public static final int upload_pic_preview_size = 0x29080009;

		private integer() {}
	}

	public static final class id {
		public static final int FILL = 0x32070000;
		public static final int STROKE = 0x32070001;
		public static final int _default = 0x32070002;
		public static final int _market = 0x32070003;
		public static final int _supplyhall = 0x32070004;
		public static final int app_header_text = 0x32070005;
		public static final int auto = 0x32070006;
		public static final int both = 0x32070007;
		public static final int bottom = 0x32070008;
		public static final int bt_four_button_1 = 0x32070009;
		public static final int bt_four_button_2 = 0x3207000a;
		public static final int bt_four_button_3 = 0x3207000b;
		public static final int bt_four_button_4 = 0x3207000c;
		public static final int bt_three_button_1 = 0x3207000d;
		public static final int bt_three_button_2 = 0x3207000e;
		public static final int bt_three_button_3 = 0x3207000f;
		public static final int btn_no_data = 0x32070010;
		public static final int btn_no_data_2 = 0x32070011;
		public static final int button = 0x32070012;
		public static final int category_view_item_aquatic_product_id = 0x32070013;
		public static final int category_view_item_flower_id = 0x32070014;
		public static final int category_view_item_fruit_id = 0x32070015;
		public static final int category_view_item_green_plant_id = 0x32070016;
		public static final int category_view_item_meat_egg_id = 0x32070017;
		public static final int category_view_item_medicine_id = 0x32070018;
		public static final int category_view_item_more_id = 0x32070019;
		public static final int category_view_item_mushroom_id = 0x3207001a;
		public static final int category_view_item_nut_id = 0x3207001b;
		public static final int category_view_item_oil_grain_id = 0x3207001c;
		public static final int category_view_item_others_id = 0x3207001d;
		public static final int category_view_item_special_breed_id = 0x3207001e;
		public static final int category_view_item_vegetable_id = 0x3207001f;
		public static final int choice = 0x32070020;
		public static final int dismiss = 0x32070021;
		public static final int fl_four_button_btn1 = 0x32070022;
		public static final int fl_four_button_btn2 = 0x32070023;
		public static final int fl_four_button_btn3 = 0x32070024;
		public static final int fl_four_button_btn4 = 0x32070025;
		public static final int fl_panel_content = 0x32070026;
		public static final int fl_select_go_search = 0x32070027;
		public static final int fl_three_button_1 = 0x32070028;
		public static final int fl_three_button_2 = 0x32070029;
		public static final int fl_three_button_3 = 0x3207002a;
		public static final int gv_imageviews = 0x3207002b;
		public static final int height = 0x3207002c;
		public static final int highlight = 0x3207002d;
		public static final int horizontal = 0x3207002e;
		public static final int image = 0x3207002f;
		public static final int image_tag = 0x290700e0;
		public static final int iv_avatar = 0x32070030;
		public static final int iv_bottom_border = 0x32070031;
		public static final int iv_checked = 0x32070032;
		public static final int iv_close = 0x32070033;
		public static final int iv_custormer_arrow = 0x32070034;
		public static final int iv_dial = 0x32070035;
		public static final int iv_icon = 0x32070036;
		public static final int iv_level_1 = 0x32070037;
		public static final int iv_level_2 = 0x32070038;
		public static final int iv_level_3 = 0x32070039;
		public static final int iv_level_4 = 0x3207003a;
		public static final int iv_level_5 = 0x3207003b;
		public static final int iv_msg = 0x3207003c;
		public static final int iv_title_bar_menu = 0x3207003d;
		public static final int iv_top_border = 0x3207003e;
		public static final int left = 0x3207003f;
		public static final int ll_menu_list = 0x32070040;
		public static final int ll_panel_handle = 0x32070041;
		public static final int ll_user_info = 0x32070042;
		public static final int lv_location_filter_city = 0x32070043;
		public static final int lv_location_filter_county = 0x32070044;
		public static final int lv_location_filter_province = 0x32070045;
		public static final int menu = 0x32070046;
		public static final int mode_1 = 0x32070047;
		public static final int mode_2 = 0x32070048;
		public static final int none = 0x32070049;
		public static final int normal = 0x3207004a;
		public static final int p_location_filter_drawer = 0x3207004b;
		public static final int progress_bar = 0x3207004c;
		public static final int provider = 0x3207004d;
		public static final int provision = 0x3207004e;
		public static final int pull_to_refresh_image = 0x3207004f;
		public static final int pull_to_refresh_sub_text = 0x32070050;
		public static final int pull_to_refresh_text_1 = 0x32070051;
		public static final int purchase = 0x32070052;
		public static final int purchaser = 0x32070053;
		public static final int rb_all = 0x32070054;
		public static final int rb_not = 0x32070055;
		public static final int rel_customer_info = 0x32070056;
		public static final int rel_user_tag = 0x32070057;
		public static final int reveal = 0x32070058;
		public static final int right = 0x32070059;
		public static final int rv_list = 0x3207005a;
		public static final int supply = 0x3207005b;
		public static final int tag_1 = 0x3207005c;
		public static final int tag_2 = 0x3207005d;
		public static final int tag_3 = 0x3207005e;
		public static final int tb_common_titlebar = 0x3207005f;
		public static final int top = 0x32070060;
		public static final int tv_1_name = 0x32070061;
		public static final int tv_1_values = 0x32070062;
		public static final int tv_2_name = 0x32070063;
		public static final int tv_2_values = 0x32070064;
		public static final int tv_action_right = 0x32070065;
		public static final int tv_comment_count = 0x32070066;
		public static final int tv_common_product_title = 0x32070067;
		public static final int tv_company = 0x32070068;
		public static final int tv_content = 0x32070069;
		public static final int tv_customer = 0x3207006a;
		public static final int tv_customer_age = 0x3207006b;
		public static final int tv_customer_type = 0x3207006c;
		public static final int tv_hint = 0x3207006d;
		public static final int tv_msg = 0x3207006e;
		public static final int tv_name = 0x3207006f;
		public static final int tv_no_data = 0x32070070;
		public static final int tv_no_data_1 = 0x32070071;
		public static final int tv_rating_count = 0x32070072;
		public static final int tv_title_bar_action = 0x32070073;
		public static final int tv_title_bar_back = 0x32070074;
		public static final int ucv_read_circle = 0x32070075;
		public static final int vertical = 0x32070076;
		public static final int view_space_line = 0x32070077;
		public static final int view_suppliy_type = 0x32070078;
		public static final int view_ymt_common_title_tips = 0x32070079;
		public static final int vs_content = 0x3207007a;
		public static final int width = 0x3207007b;

		private id() {}
	}

	public static final class drawable {
		public static final int advance_verify_psw_green_bg = 0x29020000;
		public static final int arrow_back = 0x29020001;
		public static final int arrow_back_white = 0x29020002;
		public static final int arrow_right = 0x29020003;
		public static final int arrow_right_grey = 0x29020004;
		public static final int arrow_right_more = 0x29020005;
		public static final int assessment_star_empty_86_86 = 0x29020006;
		public static final int assessment_star_green = 0x29020007;
		public static final int assessment_star_green_86_86 = 0x29020008;
		public static final int assessment_star_grey = 0x29020009;
		public static final int avatar_img = 0x2902000a;
		public static final int background_black_08 = 0x2902000b;
		public static final int background_black_15 = 0x2902000c;
		public static final int background_tab = 0x2902000d;
		public static final int bg_blank_green_2px_corner_1px_border = 0x2902000e;
		public static final int bg_blank_with_green_corners = 0x2902000f;
		public static final int bg_blank_with_green_corners_press = 0x29020010;
		public static final int bg_blank_with_green_corners_selector = 0x29020011;
		public static final int bg_blank_with_orange_border_px2_corners = 0x29020012;
		public static final int bg_blank_with_white_corners = 0x29020013;
		public static final int bg_blank_with_white_corners_press = 0x29020014;
		public static final int bg_blank_with_white_corners_selector = 0x29020015;
		public static final int bg_bottom_corner_white_solid = 0x29020016;
		public static final int bg_corner_px_20 = 0x29020017;
		public static final int bg_evaluate_buyer = 0x29020018;
		public static final int bg_gradient_90 = 0x29020019;
		public static final int bg_green_stroke_with_corners_px_2 = 0x2902001a;
		public static final int bg_green_stroke_with_corners_px_6 = 0x2902001b;
		public static final int bg_grey_solid_with_corners_px_4 = 0x2902001c;
		public static final int bg_grey_stroke_solid_fafafa_with_corners_px_6 = 0x2902001d;
		public static final int bg_grey_stroke_white_solid_with_corners_px_2 = 0x2902001e;
		public static final int bg_grey_stroke_with_corners_px_2 = 0x2902001f;
		public static final int bg_grey_stroke_with_corners_px_6 = 0x29020020;
		public static final int bg_menu = 0x29020021;
		public static final int bg_red_circle = 0x29020022;
		public static final int bg_red_unread_dot = 0x29020023;
		public static final int bg_red_unread_dot_with_white_circle = 0x29020024;
		public static final int bg_top_corner_green_solid = 0x29020025;
		public static final int bg_white_with_corners_px_4 = 0x29020026;
		public static final int bg_withe_corner_px_20 = 0x29020027;
		public static final int btn_corner_grey_stroke_white_solid = 0x29020028;
		public static final int btn_disable_grey_bg = 0x29020029;
		public static final int btn_green_corners_enable_false_bg = 0x2902002a;
		public static final int btn_green_corners_hollow_normal = 0x2902002b;
		public static final int btn_green_corners_hollow_press = 0x2902002c;
		public static final int btn_green_corners_hollow_selector = 0x2902002d;
		public static final int btn_green_corners_normal = 0x2902002e;
		public static final int btn_green_corners_press = 0x2902002f;
		public static final int btn_green_corners_selector = 0x29020030;
		public static final int btn_green_enable_false_bg = 0x29020031;
		public static final int btn_grey_corners_bg = 0x29020032;
		public static final int btn_grey_corners_press_bg = 0x29020033;
		public static final int btn_grey_corners_px4_bg = 0x2902011a;
		public static final int btn_grey_corners_selector = 0x29020034;
		public static final int btn_orange_corners_bg = 0x29020035;
		public static final int btn_orange_corners_press_bg = 0x29020036;
		public static final int btn_orange_corners_selector = 0x29020037;
		public static final int btn_orange_selector = 0x29020038;
		public static final int btn_white_bg_normal = 0x29020039;
		public static final int btn_white_bg_press = 0x2902003a;
		public static final int btn_white_bg_r4_normal = 0x2902003b;
		public static final int btn_white_bg_r4_press = 0x2902003c;
		public static final int btn_white_bg_r4_selector = 0x2902003d;
		public static final int btn_white_bg_selector = 0x2902003e;
		public static final int call_in_missed = 0x2902003f;
		public static final int call_in_received = 0x29020040;
		public static final int call_out_missed = 0x29020041;
		public static final int call_out_received = 0x29020042;
		public static final int check_green_checked = 0x29020043;
		public static final int check_green_normal = 0x29020044;
		public static final int close_rollover = 0x29020045;
		public static final int color_cursor = 0x29020046;
		public static final int common_item_selector = 0x29020047;
		public static final int common_item_selector_light_grey = 0x29020048;
		public static final int common_item_selector_transparent = 0x29020049;
		public static final int common_view_divider = 0x2902004a;
		public static final int contacts_sync_cloud = 0x2902004b;
		public static final int default_avatar_if_name_empty = 0x2902004c;
		public static final int default_img_empty = 0x2902004d;
		public static final int default_img_load_failed = 0x2902004e;
		public static final int default_img_loading = 0x2902004f;
		public static final int default_img_uncolored = 0x29020050;
		public static final int default_supply_icon = 0x29020051;
		public static final int dialog_window_bg_app = 0x29020052;
		public static final int divider_line = 0x29020053;
		public static final int icon_bottom_chat = 0x29020054;
		public static final int icon_bottom_dial = 0x29020055;
		public static final int icon_buy = 0x29020056;
		public static final int icon_call = 0x29020057;
		public static final int icon_chat = 0x29020058;
		public static final int icon_checked_green = 0x29020059;
		public static final int icon_dial_contact = 0x2902005a;
		public static final int icon_edit_text_label = 0x2902005b;
		public static final int icon_right_more_gred = 0x2902005c;
		public static final int icon_right_more_white = 0x2902005d;
		public static final int icon_search = 0x2902005e;
		public static final int icon_search_small = 0x2902005f;
		public static final int icon_shop = 0x29020060;
		public static final int icon_user_info = 0x29020061;
		public static final int icon_user_tag_company = 0x29020062;
		public static final int list_item_normal = 0x29020063;
		public static final int list_item_pressed = 0x29020064;
		public static final int loading = 0x29020065;
		public static final int move_in_phone_book = 0x29020066;
		public static final int move_out_of_phone_book = 0x29020067;
		public static final int page_bg = 0x29020068;
		public static final int play_video = 0x29020069;
		public static final int progress_loading_app = 0x2902006a;
		public static final int pulltorefresh_gif = 0x2902006b;
		public static final int pulltorefresh_gif_1 = 0x2902006c;
		public static final int pulltorefresh_gif_2 = 0x2902006d;
		public static final int real_name_lock = 0x2902006e;
		public static final int search_grey = 0x2902006f;
		public static final int selector_00ac8b_to_018d72 = 0x29020070;
		public static final int selector_btn_1 = 0x29020071;
		public static final int selector_btn_2 = 0x29020072;
		public static final int selector_btn_3 = 0x29020073;
		public static final int selector_btn_4 = 0x29020074;
		public static final int selector_fafafa_to_ebebeb = 0x29020075;
		public static final int selector_ff7901_to_e76801 = 0x29020076;
		public static final int selector_ffffff_to_cfcfcf = 0x29020077;
		public static final int selector_green_grey_stroke_with_corners_px_2 = 0x29020078;
		public static final int selector_rb_select_tag_bg = 0x29020079;
		public static final int selector_stroke_cfcfcf_to_ffffff = 0x2902007a;
		public static final int shape_bg_circle_blue = 0x2902007b;
		public static final int shape_bg_circle_grey = 0x2902007c;
		public static final int shape_bg_circle_red = 0x2902007d;
		public static final int shape_bg_circle_red_stroke = 0x2902007e;
		public static final int shape_bg_circle_white = 0x2902007f;
		public static final int shape_bg_coner_blue_stoke = 0x29020080;
		public static final int shape_bg_coner_grey_stoke = 0x29020081;
		public static final int shape_btn_1_normal = 0x29020082;
		public static final int shape_btn_1_pressed = 0x29020083;
		public static final int shape_btn_2_normal = 0x29020084;
		public static final int shape_btn_2_pressed = 0x29020085;
		public static final int shape_btn_3_normal = 0x29020086;
		public static final int shape_btn_3_pressed = 0x29020087;
		public static final int shape_btn_4_normal = 0x29020088;
		public static final int shape_btn_4_pressed = 0x29020089;
		public static final int shape_btn_not_enable = 0x2902008a;
		public static final int shape_line_horizontal = 0x2902008b;
		public static final int shape_line_vertical = 0x2902008c;
		public static final int shape_menu_line = 0x2902008d;
		public static final int shape_progressbar_mini = 0x2902008e;
		public static final int shape_red_circle = 0x2902008f;
		public static final int shape_red_oval = 0x29020090;
		public static final int shape_red_oval_long = 0x29020091;
		public static final int shape_stroke_00ac8b = 0x29020092;
		public static final int shape_stroke_00ac8b_transparent = 0x29020093;
		public static final int shape_stroke_cfcfcf = 0x29020094;
		public static final int shape_stroke_ff7901 = 0x29020095;
		public static final int shape_stroke_ffffff = 0x29020096;
		public static final int shape_tag_00a0ff_solid = 0x29020097;
		public static final int shape_tag_00a0ff_stroke = 0x29020098;
		public static final int shape_tag_00ac8b_solid = 0x29020099;
		public static final int shape_tag_00ac8b_stroke = 0x2902009a;
		public static final int shape_tag_03d3db_solid = 0x2902009b;
		public static final int shape_tag_03d3db_stroke = 0x2902009c;
		public static final int shape_tag_2876d1_solid = 0x2902009d;
		public static final int shape_tag_2876d1_stroke = 0x2902009e;
		public static final int shape_tag_f43530_solid = 0x2902009f;
		public static final int shape_tag_ff7901_solid = 0x290200a0;
		public static final int shape_tag_ff7901_stroke = 0x290200a1;
		public static final int shape_tag_ff9c00_solid = 0x290200a2;
		public static final int shape_tag_ff9c00_stroke = 0x290200a3;
		public static final int space_line_h_color = 0x290200a4;
		public static final int text_333 = 0x290200a5;
		public static final int text_666 = 0x290200a6;
		public static final int tips_bg = 0x290200a7;

		private drawable() {}
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x29050000;
		public static final int activity_vertical_margin = 0x29050001;
		public static final int ad_signed_product_height = 0x29050002;
		public static final int ad_signed_product_width = 0x29050003;
		public static final int app_header_btn_bak_right_width = 0x29050004;
		public static final int app_header_height = 0x29050005;
		public static final int bottom_ellipsis_height = 0x29050006;
		public static final int bottom_text_size = 0x29050007;
		public static final int btn_text_size = 0x29050008;
		public static final int business_market_detail_img_height = 0x29050009;
		public static final int business_market_detail_img_width = 0x2905000a;
		public static final int business_market_list_avatar_height = 0x2905000b;
		public static final int business_market_list_avatar_width = 0x2905000c;
		public static final int commodity_detail_avatar_hight = 0x2905000d;
		public static final int commodity_detail_avatar_width = 0x2905000e;
		public static final int commodity_detail_gridview_verticalSpacing = 0x2905000f;
		public static final int commodity_detail_viewpager_hight = 0x29050010;
		public static final int common_margin_padding = 0x29050011;
		public static final int common_margin_padding_15dp = 0x29050012;
		public static final int common_padding = 0x29050013;
		public static final int common_padding_21dp = 0x29050014;
		public static final int common_padding_57dp = 0x29050015;
		public static final int common_padding_small = 0x29050016;
		public static final int common_page_edge_padding = 0x29050017;
		public static final int content_middle_text_size = 0x29050018;
		public static final int content_small_text_size = 0x29050019;
		public static final int default_common_padding = 0x2905001a;
		public static final int delegate_list_text_size = 0x2905001b;
		public static final int edit_cell_phone_height = 0x2905001c;
		public static final int edit_height = 0x2905001d;
		public static final int eidttext_height = 0x2905001e;
		public static final int floating_label_text_size = 0x2905001f;
		public static final int header_footer_left_right_padding = 0x29050020;
		public static final int header_footer_top_bottom_padding = 0x29050021;
		public static final int id_card_height = 0x29050022;
		public static final int id_card_width = 0x29050023;
		public static final int img_width = 0x29050024;
		public static final int indicator_corner_radius = 0x29050025;
		public static final int indicator_internal_padding = 0x29050026;
		public static final int indicator_right_padding = 0x29050027;
		public static final int inner_components_spacing = 0x29050028;
		public static final int list_text_size = 0x29050029;
		public static final int main_page_imgs_height = 0x2905002a;
		public static final int main_page_market_merchant_avatar_height = 0x2905002b;
		public static final int main_page_market_merchant_avatar_width = 0x2905002c;
		public static final int main_tab_height = 0x2905002d;
		public static final int main_tab_right_lay_weith = 0x2905002e;
		public static final int main_tab_text_size = 0x2905002f;
		public static final int margin = 0x29050030;
		public static final int margin_12_dp = 0x29050031;
		public static final int margin_14_dp = 0x29050032;
		public static final int margin_16_dp = 0x29050033;
		public static final int margin_20_dip = 0x29050034;
		public static final int margin_20_dp = 0x29050035;
		public static final int margin_7_dp = 0x29050036;
		public static final int margin_six_dip = 0x29050037;
		public static final int my_home_photo_height = 0x29050038;
		public static final int my_home_photo_width = 0x29050039;
		public static final int news_image_height = 0x2905003a;
		public static final int news_image_width = 0x2905003b;
		public static final int order_detail_text_size = 0x2905003c;
		public static final int pop_purchase_detail_header = 0x2905003d;
		public static final int price_unit_width = 0x2905003e;
		public static final int provision_image_height = 0x2905003f;
		public static final int provision_image_width = 0x29050040;
		public static final int provision_title_margin_top = 0x29050041;
		public static final int publish_confirm_text_size = 0x29050042;
		public static final int purchase_list_bottom_button_height = 0x29050043;
		public static final int purchase_list_item_divider_height = 0x29050044;
		public static final int purchase_list_margin_top_bottom = 0x29050045;
		public static final int purchaser_type_filter_height = 0x29050046;
		public static final int px_1 = 0x29050047;
		public static final int px_10 = 0x29050048;
		public static final int px_100 = 0x29050049;
		public static final int px_1000 = 0x2905004a;
		public static final int px_1001 = 0x2905004b;
		public static final int px_1002 = 0x2905004c;
		public static final int px_1003 = 0x2905004d;
		public static final int px_1004 = 0x2905004e;
		public static final int px_1005 = 0x2905004f;
		public static final int px_1006 = 0x29050050;
		public static final int px_1007 = 0x29050051;
		public static final int px_1008 = 0x29050052;
		public static final int px_1009 = 0x29050053;
		public static final int px_101 = 0x29050054;
		public static final int px_1010 = 0x29050055;
		public static final int px_1011 = 0x29050056;
		public static final int px_1012 = 0x29050057;
		public static final int px_1013 = 0x29050058;
		public static final int px_1014 = 0x29050059;
		public static final int px_1015 = 0x2905005a;
		public static final int px_1016 = 0x2905005b;
		public static final int px_1017 = 0x2905005c;
		public static final int px_1018 = 0x2905005d;
		public static final int px_1019 = 0x2905005e;
		public static final int px_102 = 0x2905005f;
		public static final int px_1020 = 0x29050060;
		public static final int px_1021 = 0x29050061;
		public static final int px_1022 = 0x29050062;
		public static final int px_1023 = 0x29050063;
		public static final int px_1024 = 0x29050064;
		public static final int px_1025 = 0x29050065;
		public static final int px_1026 = 0x29050066;
		public static final int px_1027 = 0x29050067;
		public static final int px_1028 = 0x29050068;
		public static final int px_1029 = 0x29050069;
		public static final int px_103 = 0x2905006a;
		public static final int px_1030 = 0x2905006b;
		public static final int px_1031 = 0x2905006c;
		public static final int px_1032 = 0x2905006d;
		public static final int px_1033 = 0x2905006e;
		public static final int px_1034 = 0x2905006f;
		public static final int px_1035 = 0x29050070;
        public static final int px_1036=0x29050071;
        public static final int px_1037=0x29050072;
        public static final int px_1038=0x29050073;
        public static final int px_1039=0x29050074;
        public static final int px_104=0x29050075;
        public static final int px_1040=0x29050076;
        public static final int px_1041=0x29050077;
        public static final int px_1042=0x29050078;
        public static final int px_1043=0x29050079;
        public static final int px_1044=0x2905007a;
        public static final int px_1045=0x2905007b;
        public static final int px_1046=0x2905007c;
        public static final int px_1047=0x2905007d;
        public static final int px_1048=0x2905007e;
        public static final int px_1049=0x2905007f;
        public static final int px_105=0x29050080;
        public static final int px_1050=0x29050081;
        public static final int px_1051=0x29050082;
        public static final int px_1052=0x29050083;
        public static final int px_1053=0x29050084;
        public static final int px_1054=0x29050085;
        public static final int px_1055=0x29050086;
        public static final int px_1056=0x29050087;
        public static final int px_1057=0x29050088;
        public static final int px_1058=0x29050089;
        public static final int px_1059=0x2905008a;
        public static final int px_106=0x2905008b;
        public static final int px_1060=0x2905008c;
        public static final int px_1061=0x2905008d;
        public static final int px_1062=0x2905008e;
        public static final int px_1063=0x2905008f;
        public static final int px_1064=0x29050090;
        public static final int px_1065=0x29050091;
        public static final int px_1066=0x29050092;
        public static final int px_1067=0x29050093;
        public static final int px_1068=0x29050094;
        public static final int px_1069=0x29050095;
        public static final int px_107=0x29050096;
        public static final int px_1070=0x29050097;
        public static final int px_1071=0x29050098;
        public static final int px_1072=0x29050099;
        public static final int px_1073=0x2905009a;
        public static final int px_1074=0x2905009b;
        public static final int px_1075=0x2905009c;
        public static final int px_1076=0x2905009d;
        public static final int px_1077=0x2905009e;
        public static final int px_1078=0x2905009f;
        public static final int px_1079=0x290500a0;
        public static final int px_108=0x290500a1;
        public static final int px_1080=0x290500a2;
        public static final int px_1081=0x290500a3;
        public static final int px_1082=0x290500a4;
        public static final int px_1083=0x290500a5;
        public static final int px_1084=0x290500a6;
        public static final int px_1085=0x290500a7;
        public static final int px_1086=0x290500a8;
        public static final int px_1087=0x290500a9;
        public static final int px_1088=0x290500aa;
        public static final int px_1089=0x290500ab;
        public static final int px_109=0x290500ac;
        public static final int px_1090=0x290500ad;
        public static final int px_1091=0x290500ae;
        public static final int px_1092=0x290500af;
        public static final int px_1093=0x290500b0;
        public static final int px_1094=0x290500b1;
        public static final int px_1095=0x290500b2;
        public static final int px_1096=0x290500b3;
        public static final int px_1097=0x290500b4;
        public static final int px_1098=0x290500b5;
        public static final int px_1099=0x290500b6;
        public static final int px_11=0x290500b7;
        public static final int px_110=0x290500b8;
        public static final int px_1100=0x290500b9;
        public static final int px_1101=0x290500ba;
        public static final int px_1102=0x290500bb;
        public static final int px_1103=0x290500bc;
        public static final int px_1104=0x290500bd;
        public static final int px_1105=0x290500be;
        public static final int px_1106=0x290500bf;
        public static final int px_1107=0x290500c0;
        public static final int px_1108=0x290500c1;
        public static final int px_1109=0x290500c2;
        public static final int px_111=0x290500c3;
        public static final int px_1110=0x290500c4;
        public static final int px_1111=0x290500c5;
        public static final int px_1112=0x290500c6;
        public static final int px_1113=0x290500c7;
        public static final int px_1114=0x290500c8;
        public static final int px_1115=0x290500c9;
        public static final int px_1116=0x290500ca;
        public static final int px_1117=0x290500cb;
        public static final int px_1118=0x290500cc;
        public static final int px_1119=0x290500cd;
        public static final int px_112=0x290500ce;
        public static final int px_1120=0x290500cf;
        public static final int px_1121=0x290500d0;
        public static final int px_1122=0x290500d1;
        public static final int px_1123=0x290500d2;
        public static final int px_1124=0x290500d3;
        public static final int px_1125=0x290500d4;
        public static final int px_1126=0x290500d5;
        public static final int px_1127=0x290500d6;
        public static final int px_1128=0x290500d7;
        public static final int px_1129=0x290500d8;
        public static final int px_113=0x290500d9;
        public static final int px_1130=0x290500da;
        public static final int px_1131=0x290500db;
        public static final int px_1132=0x290500dc;
        public static final int px_1133=0x290500dd;
        public static final int px_1134=0x290500de;
        public static final int px_1135=0x290500df;
        public static final int px_1136=0x290500e0;
        public static final int px_1137=0x290500e1;
        public static final int px_1138=0x290500e2;
        public static final int px_1139=0x290500e3;
        public static final int px_114=0x290500e4;
        public static final int px_1140=0x290500e5;
        public static final int px_1141=0x290500e6;
        public static final int px_1142=0x290500e7;
        public static final int px_1143=0x290500e8;
        public static final int px_1144=0x290500e9;
        public static final int px_1145=0x290500ea;
        public static final int px_1146=0x290500eb;
        public static final int px_1147=0x290500ec;
        public static final int px_1148=0x290500ed;
        public static final int px_1149=0x290500ee;
        public static final int px_115=0x290500ef;
        public static final int px_1150=0x290500f0;
        public static final int px_1151=0x290500f1;
        public static final int px_1152=0x290500f2;
        public static final int px_1153=0x290500f3;
        public static final int px_1154=0x290500f4;
        public static final int px_1155=0x290500f5;
        public static final int px_1156=0x290500f6;
        public static final int px_1157=0x290500f7;
        public static final int px_1158=0x290500f8;
        public static final int px_1159=0x290500f9;
        public static final int px_116=0x290500fa;
        public static final int px_1160=0x290500fb;
        public static final int px_1161=0x290500fc;
        public static final int px_1162=0x290500fd;
        public static final int px_1163=0x290500fe;
        public static final int px_1164=0x290500ff;
        public static final int px_1165=0x29050100;
        public static final int px_1166=0x29050101;
        public static final int px_1167=0x29050102;
        public static final int px_1168=0x29050103;
        public static final int px_1169=0x29050104;
        public static final int px_117=0x29050105;
        public static final int px_1170=0x29050106;
        public static final int px_1171=0x29050107;
        public static final int px_1172=0x29050108;
        public static final int px_1173=0x29050109;
        public static final int px_1174=0x2905010a;
        public static final int px_1175=0x2905010b;
        public static final int px_1176=0x2905010c;
        public static final int px_1177=0x2905010d;
        public static final int px_1178=0x2905010e;
        public static final int px_1179=0x2905010f;
        public static final int px_118=0x29050110;
        public static final int px_1180=0x29050111;
        public static final int px_1181=0x29050112;
        public static final int px_1182=0x29050113;
        public static final int px_1183=0x29050114;
        public static final int px_1184=0x29050115;
        public static final int px_1185=0x29050116;
        public static final int px_1186=0x29050117;
        public static final int px_1187=0x29050118;
        public static final int px_1188=0x29050119;
        public static final int px_1189=0x2905011a;
        public static final int px_119=0x2905011b;
        public static final int px_1190=0x2905011c;
        public static final int px_1191=0x2905011d;
        public static final int px_1192=0x2905011e;
        public static final int px_1193=0x2905011f;
        public static final int px_1194=0x29050120;
        public static final int px_1195=0x29050121;
        public static final int px_1196=0x29050122;
        public static final int px_1197=0x29050123;
        public static final int px_1198=0x29050124;
        public static final int px_1199=0x29050125;
        public static final int px_12=0x29050126;
        public static final int px_120=0x29050127;
        public static final int px_1200=0x29050128;
        public static final int px_1201=0x29050129;
        public static final int px_1202=0x2905012a;
        public static final int px_1203=0x2905012b;
        public static final int px_1204=0x2905012c;
        public static final int px_1205=0x2905012d;
        public static final int px_1206=0x2905012e;
        public static final int px_1207=0x2905012f;
        public static final int px_1208=0x29050130;
        public static final int px_1209=0x29050131;
        public static final int px_121=0x29050132;
        public static final int px_1210=0x29050133;
        public static final int px_1211=0x29050134;
        public static final int px_1212=0x29050135;
        public static final int px_1213=0x29050136;
        public static final int px_1214=0x29050137;
        public static final int px_1215=0x29050138;
        public static final int px_1216=0x29050139;
        public static final int px_1217=0x2905013a;
        public static final int px_1218=0x2905013b;
        public static final int px_1219=0x2905013c;
        public static final int px_122=0x2905013d;
        public static final int px_1220=0x2905013e;
        public static final int px_1221=0x2905013f;
        public static final int px_1222=0x29050140;
        public static final int px_1223=0x29050141;
        public static final int px_1224=0x29050142;
        public static final int px_1225=0x29050143;
        public static final int px_1226=0x29050144;
        public static final int px_1227=0x29050145;
        public static final int px_1228=0x29050146;
        public static final int px_1229=0x29050147;
        public static final int px_123=0x29050148;
        public static final int px_1230=0x29050149;
        public static final int px_1231=0x2905014a;
        public static final int px_1232=0x2905014b;
        public static final int px_1233=0x2905014c;
        public static final int px_1234=0x2905014d;
        public static final int px_1235=0x2905014e;
        public static final int px_1236=0x2905014f;
        public static final int px_1237=0x29050150;
        public static final int px_1238=0x29050151;
        public static final int px_1239=0x29050152;
        public static final int px_124=0x29050153;
        public static final int px_1240=0x29050154;
        public static final int px_1241=0x29050155;
        public static final int px_1242=0x29050156;
        public static final int px_1243=0x29050157;
        public static final int px_1244=0x29050158;
        public static final int px_1245=0x29050159;
        public static final int px_1246=0x2905015a;
        public static final int px_1247=0x2905015b;
        public static final int px_1248=0x2905015c;
        public static final int px_1249=0x2905015d;
        public static final int px_125=0x2905015e;
        public static final int px_1250=0x2905015f;
        public static final int px_1251=0x29050160;
        public static final int px_1252=0x29050161;
        public static final int px_1253=0x29050162;
        public static final int px_1254=0x29050163;
        public static final int px_1255=0x29050164;
        public static final int px_1256=0x29050165;
        public static final int px_1257=0x29050166;
        public static final int px_1258=0x29050167;
        public static final int px_1259=0x29050168;
        public static final int px_126=0x29050169;
        public static final int px_1260=0x2905016a;
        public static final int px_1261=0x2905016b;
        public static final int px_1262=0x2905016c;
        public static final int px_1263=0x2905016d;
        public static final int px_1264=0x2905016e;
        public static final int px_1265=0x2905016f;
        public static final int px_1266=0x29050170;
        public static final int px_1267=0x29050171;
        public static final int px_1268=0x29050172;
        public static final int px_1269=0x29050173;
        public static final int px_127=0x29050174;
        public static final int px_1270=0x29050175;
        public static final int px_1271=0x29050176;
        public static final int px_1272=0x29050177;
        public static final int px_1273=0x29050178;
        public static final int px_1274=0x29050179;
        public static final int px_1275=0x2905017a;
        public static final int px_1276=0x2905017b;
        public static final int px_1277=0x2905017c;
        public static final int px_1278=0x2905017d;
        public static final int px_1279=0x2905017e;
        public static final int px_128=0x2905017f;
        public static final int px_1280=0x29050180;
        public static final int px_129=0x29050181;
        public static final int px_13=0x29050182;
        public static final int px_130=0x29050183;
        public static final int px_131=0x29050184;
        public static final int px_132=0x29050185;
        public static final int px_133=0x29050186;
        public static final int px_134=0x29050187;
        public static final int px_135=0x29050188;
        public static final int px_136=0x29050189;
        public static final int px_137=0x2905018a;
        public static final int px_138=0x2905018b;
        public static final int px_139=0x2905018c;
        public static final int px_14=0x2905018d;
        public static final int px_140=0x2905018e;
        public static final int px_141=0x2905018f;
        public static final int px_142=0x29050190;
        public static final int px_143=0x29050191;
        public static final int px_144=0x29050192;
        public static final int px_145=0x29050193;
        public static final int px_146=0x29050194;
        public static final int px_147=0x29050195;
        public static final int px_148=0x29050196;
        public static final int px_149=0x29050197;
        public static final int px_15=0x29050198;
        public static final int px_150=0x29050199;
        public static final int px_151=0x2905019a;
        public static final int px_152=0x2905019b;
        public static final int px_153=0x2905019c;
        public static final int px_154=0x2905019d;
        public static final int px_155=0x2905019e;
        public static final int px_156=0x2905019f;
        public static final int px_157=0x290501a0;
        public static final int px_158=0x290501a1;
        public static final int px_159=0x290501a2;
        public static final int px_16=0x290501a3;
        public static final int px_160=0x290501a4;
        public static final int px_161=0x290501a5;
        public static final int px_162=0x290501a6;
        public static final int px_163=0x290501a7;
        public static final int px_164=0x290501a8;
        public static final int px_165=0x290501a9;
        public static final int px_166=0x290501aa;
        public static final int px_167=0x290501ab;
        public static final int px_168=0x290501ac;
        public static final int px_169=0x290501ad;
        public static final int px_17=0x290501ae;
        public static final int px_170=0x290501af;
        public static final int px_171=0x290501b0;
        public static final int px_172=0x290501b1;
        public static final int px_173=0x290501b2;
        public static final int px_174=0x290501b3;
        public static final int px_175=0x290501b4;
        public static final int px_176=0x290501b5;
        public static final int px_177=0x290501b6;
        public static final int px_178=0x290501b7;
        public static final int px_179=0x290501b8;
        public static final int px_18=0x290501b9;
        public static final int px_180=0x290501ba;
        public static final int px_181=0x290501bb;
        public static final int px_182=0x290501bc;
        public static final int px_183=0x290501bd;
        public static final int px_184=0x290501be;
        public static final int px_185=0x290501bf;
        public static final int px_186=0x290501c0;
        public static final int px_187=0x290501c1;
        public static final int px_188=0x290501c2;
        public static final int px_189=0x290501c3;
        public static final int px_19=0x290501c4;
        public static final int px_190=0x290501c5;
        public static final int px_191=0x290501c6;
        public static final int px_192=0x290501c7;
        public static final int px_193=0x290501c8;
        public static final int px_194=0x290501c9;
        public static final int px_195=0x290501ca;
        public static final int px_196=0x290501cb;
        public static final int px_197=0x290501cc;
        public static final int px_198=0x290501cd;
        public static final int px_199=0x290501ce;
        public static final int px_2=0x290501cf;
        public static final int px_20=0x290501d0;
        public static final int px_200=0x290501d1;
        public static final int px_201=0x290501d2;
        public static final int px_202=0x290501d3;
        public static final int px_203=0x290501d4;
        public static final int px_204=0x290501d5;
        public static final int px_205=0x290501d6;
        public static final int px_206=0x290501d7;
        public static final int px_207=0x290501d8;
        public static final int px_208=0x290501d9;
        public static final int px_209=0x290501da;
        public static final int px_21=0x290501db;
        public static final int px_210=0x290501dc;
        public static final int px_211=0x290501dd;
        public static final int px_212=0x290501de;
        public static final int px_213=0x290501df;
        public static final int px_214=0x290501e0;
        public static final int px_215=0x290501e1;
        public static final int px_216=0x290501e2;
        public static final int px_217=0x290501e3;
        public static final int px_218=0x290501e4;
        public static final int px_219=0x290501e5;
        public static final int px_22=0x290501e6;
        public static final int px_220=0x290501e7;
        public static final int px_221=0x290501e8;
        public static final int px_222=0x290501e9;
        public static final int px_223=0x290501ea;
        public static final int px_224=0x290501eb;
        public static final int px_225=0x290501ec;
        public static final int px_226=0x290501ed;
        public static final int px_227=0x290501ee;
        public static final int px_228=0x290501ef;
        public static final int px_229=0x290501f0;
        public static final int px_23=0x290501f1;
        public static final int px_230=0x290501f2;
        public static final int px_231=0x290501f3;
        public static final int px_232=0x290501f4;
        public static final int px_233=0x290501f5;
        public static final int px_234=0x290501f6;
        public static final int px_235=0x290501f7;
        public static final int px_236=0x290501f8;
        public static final int px_237=0x290501f9;
        public static final int px_238=0x290501fa;
        public static final int px_239=0x290501fb;
        public static final int px_24=0x290501fc;
        public static final int px_240=0x290501fd;
        public static final int px_241=0x290501fe;
        public static final int px_242=0x290501ff;
        public static final int px_243=0x29050200;
        public static final int px_244=0x29050201;
        public static final int px_245=0x29050202;
        public static final int px_246=0x29050203;
        public static final int px_247=0x29050204;
        public static final int px_248=0x29050205;
        public static final int px_249=0x29050206;
        public static final int px_25=0x29050207;
        public static final int px_250=0x29050208;
        public static final int px_251=0x29050209;
        public static final int px_252=0x2905020a;
        public static final int px_253=0x2905020b;
        public static final int px_254=0x2905020c;
        public static final int px_255=0x2905020d;
        public static final int px_256=0x2905020e;
        public static final int px_257=0x2905020f;
        public static final int px_258=0x29050210;
        public static final int px_259=0x29050211;
        public static final int px_26=0x29050212;
        public static final int px_260=0x29050213;
        public static final int px_261=0x29050214;
        public static final int px_262=0x29050215;
        public static final int px_263=0x29050216;
        public static final int px_264=0x29050217;
        public static final int px_265=0x29050218;
        public static final int px_266=0x29050219;
        public static final int px_267=0x2905021a;
        public static final int px_268=0x2905021b;
        public static final int px_269=0x2905021c;
        public static final int px_27=0x2905021d;
        public static final int px_270=0x2905021e;
        public static final int px_271=0x2905021f;
        public static final int px_272=0x29050220;
        public static final int px_273=0x29050221;
        public static final int px_274=0x29050222;
        public static final int px_275=0x29050223;
        public static final int px_276=0x29050224;
        public static final int px_277=0x29050225;
        public static final int px_278=0x29050226;
        public static final int px_279=0x29050227;
        public static final int px_28=0x29050228;
        public static final int px_280=0x29050229;
        public static final int px_281=0x2905022a;
        public static final int px_282=0x2905022b;
        public static final int px_283=0x2905022c;
        public static final int px_284=0x2905022d;
        public static final int px_285=0x2905022e;
        public static final int px_286=0x2905022f;
        public static final int px_287=0x29050230;
        public static final int px_288=0x29050231;
        public static final int px_289=0x29050232;
        public static final int px_29=0x29050233;
        public static final int px_290=0x29050234;
        public static final int px_291=0x29050235;
        public static final int px_292=0x29050236;
        public static final int px_293=0x29050237;
        public static final int px_294=0x29050238;
        public static final int px_295=0x29050239;
        public static final int px_296=0x2905023a;
        public static final int px_297=0x2905023b;
        public static final int px_298=0x2905023c;
        public static final int px_299=0x2905023d;
        public static final int px_3=0x2905023e;
        public static final int px_30=0x2905023f;
        public static final int px_300=0x29050240;
        public static final int px_301=0x29050241;
        public static final int px_302=0x29050242;
        public static final int px_303=0x29050243;
        public static final int px_304=0x29050244;
        public static final int px_305=0x29050245;
        public static final int px_306=0x29050246;
        public static final int px_307=0x29050247;
        public static final int px_308=0x29050248;
        public static final int px_309=0x29050249;
        public static final int px_31=0x2905024a;
        public static final int px_310=0x2905024b;
        public static final int px_311=0x2905024c;
        public static final int px_312=0x2905024d;
        public static final int px_313=0x2905024e;
        public static final int px_314=0x2905024f;
        public static final int px_315=0x29050250;
        public static final int px_316=0x29050251;
        public static final int px_317=0x29050252;
        public static final int px_318=0x29050253;
        public static final int px_319=0x29050254;
        public static final int px_32=0x29050255;
        public static final int px_320=0x29050256;
        public static final int px_321=0x29050257;
        public static final int px_322=0x29050258;
        public static final int px_323=0x29050259;
        public static final int px_324=0x2905025a;
        public static final int px_325=0x2905025b;
        public static final int px_326=0x2905025c;
        public static final int px_327=0x2905025d;
        public static final int px_328=0x2905025e;
        public static final int px_329=0x2905025f;
        public static final int px_33=0x29050260;
        public static final int px_330=0x29050261;
        public static final int px_331=0x29050262;
        public static final int px_332=0x29050263;
        public static final int px_333=0x29050264;
        public static final int px_334=0x29050265;
        public static final int px_335=0x29050266;
        public static final int px_336=0x29050267;
        public static final int px_337=0x29050268;
        public static final int px_338=0x29050269;
        public static final int px_339=0x2905026a;
        public static final int px_34=0x2905026b;
        public static final int px_340=0x2905026c;
        public static final int px_341=0x2905026d;
        public static final int px_342=0x2905026e;
        public static final int px_343=0x2905026f;
        public static final int px_344=0x29050270;
        public static final int px_345=0x29050271;
        public static final int px_346=0x29050272;
        public static final int px_347=0x29050273;
        public static final int px_348=0x29050274;
        public static final int px_349=0x29050275;
        public static final int px_35=0x29050276;
        public static final int px_350=0x29050277;
        public static final int px_351=0x29050278;
        public static final int px_352=0x29050279;
        public static final int px_353=0x2905027a;
        public static final int px_354=0x2905027b;
        public static final int px_355=0x2905027c;
        public static final int px_356=0x2905027d;
        public static final int px_357=0x2905027e;
        public static final int px_358=0x2905027f;
        public static final int px_359=0x29050280;
        public static final int px_36=0x29050281;
        public static final int px_360=0x29050282;
        public static final int px_361=0x29050283;
        public static final int px_362=0x29050284;
        public static final int px_363=0x29050285;
        public static final int px_364=0x29050286;
        public static final int px_365=0x29050287;
        public static final int px_366=0x29050288;
        public static final int px_367=0x29050289;
        public static final int px_368=0x2905028a;
        public static final int px_369=0x2905028b;
        public static final int px_37=0x2905028c;
        public static final int px_370=0x2905028d;
        public static final int px_371=0x2905028e;
        public static final int px_372=0x2905028f;
        public static final int px_373=0x29050290;
        public static final int px_374=0x29050291;
        public static final int px_375=0x29050292;
        public static final int px_376=0x29050293;
        public static final int px_377=0x29050294;
        public static final int px_378=0x29050295;
        public static final int px_379=0x29050296;
        public static final int px_38=0x29050297;
        public static final int px_380=0x29050298;
        public static final int px_381=0x29050299;
        public static final int px_382=0x2905029a;
        public static final int px_383=0x2905029b;
        public static final int px_384=0x2905029c;
        public static final int px_385=0x2905029d;
        public static final int px_386=0x2905029e;
        public static final int px_387=0x2905029f;

		public static final int px_388=0x290502a0;
		public static final int px_389=0x290502a1;
		public static final int px_39=0x290502a2;
		public static final int px_390=0x290502a3;
		public static final int px_391=0x290502a4;
		public static final int px_392=0x290502a5;
		public static final int px_393=0x290502a6;
		public static final int px_394=0x290502a7;
		public static final int px_395=0x290502a8;
		public static final int px_396=0x290502a9;
		public static final int px_397=0x290502aa;
		public static final int px_398=0x290502ab;
		public static final int px_399=0x290502ac;
		public static final int px_4=0x290502ad;
		public static final int px_40=0x290502ae;
		public static final int px_400=0x290502af;
		public static final int px_401=0x290502b0;
		public static final int px_402=0x290502b1;
		public static final int px_403=0x290502b2;
		public static final int px_404=0x290502b3;
		public static final int px_405=0x290502b4;
		public static final int px_406=0x290502b5;
		public static final int px_407=0x290502b6;
		public static final int px_408=0x290502b7;
		public static final int px_409=0x290502b8;
		public static final int px_41=0x290502b9;
		public static final int px_410=0x290502ba;
		public static final int px_411=0x290502bb;
		public static final int px_412=0x290502bc;
		public static final int px_413=0x290502bd;
		public static final int px_414=0x290502be;
		public static final int px_415=0x290502bf;
		public static final int px_416=0x290502c0;
		public static final int px_417=0x290502c1;
		public static final int px_418=0x290502c2;
		public static final int px_419=0x290502c3;
		public static final int px_42=0x290502c4;
		public static final int px_420=0x290502c5;
		public static final int px_421=0x290502c6;
		public static final int px_422=0x290502c7;
		public static final int px_423=0x290502c8;
		public static final int px_424=0x290502c9;
		public static final int px_425=0x290502ca;
		public static final int px_426=0x290502cb;
		public static final int px_427=0x290502cc;
		public static final int px_428=0x290502cd;
		public static final int px_429=0x290502ce;
		public static final int px_43=0x290502cf;
		public static final int px_430=0x290502d0;
		public static final int px_431=0x290502d1;
		public static final int px_432=0x290502d2;
		public static final int px_433=0x290502d3;
		public static final int px_434=0x290502d4;
		public static final int px_435=0x290502d5;
		public static final int px_436=0x290502d6;
		public static final int px_437=0x290502d7;
		public static final int px_438=0x290502d8;
		public static final int px_439=0x290502d9;
		public static final int px_44=0x290502da;
		public static final int px_440=0x290502db;
		public static final int px_441=0x290502dc;
		public static final int px_442=0x290502dd;
		public static final int px_443=0x290502de;
		public static final int px_444=0x290502df;
		public static final int px_445=0x290502e0;
		public static final int px_446=0x290502e1;
		public static final int px_447=0x290502e2;
		public static final int px_448=0x290502e3;
		public static final int px_449=0x290502e4;
		public static final int px_45=0x290502e5;
		public static final int px_450=0x290502e6;
		public static final int px_451=0x290502e7;
		public static final int px_452=0x290502e8;
		public static final int px_453=0x290502e9;
		public static final int px_454=0x290502ea;
		public static final int px_455=0x290502eb;
		public static final int px_456=0x290502ec;
		public static final int px_457=0x290502ed;
		public static final int px_458=0x290502ee;
		public static final int px_459=0x290502ef;
		public static final int px_46=0x290502f0;
		public static final int px_460=0x290502f1;
		public static final int px_461=0x290502f2;
		public static final int px_462=0x290502f3;
		public static final int px_463=0x290502f4;
		public static final int px_464=0x290502f5;
		public static final int px_465=0x290502f6;
		public static final int px_466=0x290502f7;
		public static final int px_467=0x290502f8;
		public static final int px_468=0x290502f9;
		public static final int px_469=0x290502fa;
		public static final int px_47=0x290502fb;
		public static final int px_470=0x290502fc;
		public static final int px_471=0x290502fd;
		public static final int px_472=0x290502fe;
		public static final int px_473=0x290502ff;
		public static final int px_474=0x29050300;
		public static final int px_475=0x29050301;
		public static final int px_476=0x29050302;
		public static final int px_477=0x29050303;
		public static final int px_478=0x29050304;
		public static final int px_479=0x29050305;
		public static final int px_48=0x29050306;
		public static final int px_480=0x29050307;
		public static final int px_481=0x29050308;
		public static final int px_482=0x29050309;
		public static final int px_483=0x2905030a;
		public static final int px_484=0x2905030b;
		public static final int px_485=0x2905030c;
		public static final int px_486=0x2905030d;
		public static final int px_487=0x2905030e;
		public static final int px_488=0x2905030f;
		public static final int px_489=0x29050310;
		public static final int px_49=0x29050311;
		public static final int px_490=0x29050312;
		public static final int px_491=0x29050313;
		public static final int px_492=0x29050314;
		public static final int px_493=0x29050315;
		public static final int px_494=0x29050316;
		public static final int px_495=0x29050317;
		public static final int px_496=0x29050318;
		public static final int px_497=0x29050319;
		public static final int px_498=0x2905031a;
		public static final int px_499=0x2905031b;
		public static final int px_5=0x2905031c;
		public static final int px_50=0x2905031d;
		public static final int px_500=0x2905031e;
		public static final int px_501=0x2905031f;
		public static final int px_502=0x29050320;
		public static final int px_503=0x29050321;
		public static final int px_504=0x29050322;
		public static final int px_505=0x29050323;
		public static final int px_506=0x29050324;
		public static final int px_507=0x29050325;
		public static final int px_508=0x29050326;
		public static final int px_509=0x29050327;
		public static final int px_51=0x29050328;
		public static final int px_510=0x29050329;
		public static final int px_511=0x2905032a;
		public static final int px_512=0x2905032b;
		public static final int px_513=0x2905032c;
		public static final int px_514=0x2905032d;
		public static final int px_515=0x2905032e;
		public static final int px_516=0x2905032f;
		public static final int px_517=0x29050330;
		public static final int px_518=0x29050331;
		public static final int px_519=0x29050332;
		public static final int px_52=0x29050333;
		public static final int px_520=0x29050334;
		public static final int px_521=0x29050335;
		public static final int px_522=0x29050336;
		public static final int px_523=0x29050337;
		public static final int px_524=0x29050338;
		public static final int px_525=0x29050339;
		public static final int px_526=0x2905033a;
		public static final int px_527=0x2905033b;
		public static final int px_528=0x2905033c;
		public static final int px_529=0x2905033d;
		public static final int px_53=0x2905033e;
		public static final int px_530=0x2905033f;
		public static final int px_531=0x29050340;
		public static final int px_532=0x29050341;
		public static final int px_533=0x29050342;
		public static final int px_534=0x29050343;
		public static final int px_535=0x29050344;
		public static final int px_536=0x29050345;
		public static final int px_537=0x29050346;
		public static final int px_538=0x29050347;
		public static final int px_539=0x29050348;
		public static final int px_54=0x29050349;
		public static final int px_540=0x2905034a;
		public static final int px_541=0x2905034b;
		public static final int px_542=0x2905034c;
		public static final int px_543=0x2905034d;
		public static final int px_544=0x2905034e;
		public static final int px_545=0x2905034f;
		public static final int px_546=0x29050350;
		public static final int px_547=0x29050351;
		public static final int px_548=0x29050352;
		public static final int px_549=0x29050353;
		public static final int px_55=0x29050354;
		public static final int px_550=0x29050355;
		public static final int px_551=0x29050356;
		public static final int px_552=0x29050357;
		public static final int px_553=0x29050358;
		public static final int px_554=0x29050359;
		public static final int px_555=0x2905035a;
		public static final int px_556=0x2905035b;
		public static final int px_557=0x2905035c;
		public static final int px_558=0x2905035d;
		public static final int px_559=0x2905035e;
		public static final int px_56=0x2905035f;
		public static final int px_560=0x29050360;
		public static final int px_561=0x29050361;
		public static final int px_562=0x29050362;
		public static final int px_563=0x29050363;
		public static final int px_564=0x29050364;
		public static final int px_565=0x29050365;
		public static final int px_566=0x29050366;
		public static final int px_567=0x29050367;
		public static final int px_568=0x29050368;
		public static final int px_569=0x29050369;
		public static final int px_57=0x2905036a;
		public static final int px_570=0x2905036b;
		public static final int px_571=0x2905036c;
		public static final int px_572=0x2905036d;
		public static final int px_573=0x2905036e;
		public static final int px_574=0x2905036f;
		public static final int px_575=0x29050370;
		public static final int px_576=0x29050371;
		public static final int px_577=0x29050372;
		public static final int px_578=0x29050373;
		public static final int px_579=0x29050374;
		public static final int px_58=0x29050375;
		public static final int px_580=0x29050376;
		public static final int px_581=0x29050377;
		public static final int px_582=0x29050378;
		public static final int px_583=0x29050379;
		public static final int px_584=0x2905037a;
		public static final int px_585=0x2905037b;
		public static final int px_586=0x2905037c;
		public static final int px_587=0x2905037d;
		public static final int px_588=0x2905037e;
		public static final int px_589=0x2905037f;
		public static final int px_59=0x29050380;
		public static final int px_590=0x29050381;
		public static final int px_591=0x29050382;
		public static final int px_592=0x29050383;
		public static final int px_593=0x29050384;
		public static final int px_594=0x29050385;
		public static final int px_595=0x29050386;
		public static final int px_596=0x29050387;
		public static final int px_597=0x29050388;
		public static final int px_598=0x29050389;
		public static final int px_599=0x2905038a;
		public static final int px_6=0x2905038b;
		public static final int px_60=0x2905038c;
		public static final int px_600=0x2905038d;
		public static final int px_601=0x2905038e;
		public static final int px_602=0x2905038f;
		public static final int px_603=0x29050390;
		public static final int px_604=0x29050391;
		public static final int px_605=0x29050392;
		public static final int px_606=0x29050393;
		public static final int px_607=0x29050394;
		public static final int px_608=0x29050395;
		public static final int px_609=0x29050396;
		public static final int px_61=0x29050397;
		public static final int px_610=0x29050398;
		public static final int px_611=0x29050399;
		public static final int px_612=0x2905039a;
		public static final int px_613=0x2905039b;
		public static final int px_614=0x2905039c;
		public static final int px_615=0x2905039d;
		public static final int px_616=0x2905039e;
		public static final int px_617=0x2905039f;
		public static final int px_618=0x290503a0;
		public static final int px_619=0x290503a1;
		public static final int px_62=0x290503a2;
		public static final int px_620=0x290503a3;
		public static final int px_621=0x290503a4;
		public static final int px_622=0x290503a5;
		public static final int px_623=0x290503a6;
		public static final int px_624=0x290503a7;
		public static final int px_625=0x290503a8;
		public static final int px_626=0x290503a9;
		public static final int px_627=0x290503aa;
		public static final int px_628=0x290503ab;
		public static final int px_629=0x290503ac;
		public static final int px_63=0x290503ad;
		public static final int px_630=0x290503ae;
		public static final int px_631=0x290503af;
		public static final int px_632=0x290503b0;
		public static final int px_633=0x290503b1;
		public static final int px_634=0x290503b2;
		public static final int px_635=0x290503b3;
		public static final int px_636=0x290503b4;
		public static final int px_637=0x290503b5;
		public static final int px_638=0x290503b6;
		public static final int px_639=0x290503b7;
		public static final int px_64=0x290503b8;
		public static final int px_640=0x290503b9;
		public static final int px_641=0x290503ba;
		public static final int px_642=0x290503bb;
		public static final int px_643=0x290503bc;
		public static final int px_644=0x290503bd;
		public static final int px_645=0x290503be;
		public static final int px_646=0x290503bf;
		public static final int px_647=0x290503c0;
		public static final int px_648=0x290503c1;
		public static final int px_649=0x290503c2;
		public static final int px_65=0x290503c3;
		public static final int px_650=0x290503c4;
		public static final int px_651=0x290503c5;
		public static final int px_652=0x290503c6;
		public static final int px_653=0x290503c7;
		public static final int px_654=0x290503c8;
		public static final int px_655=0x290503c9;
		public static final int px_656=0x290503ca;
		public static final int px_657=0x290503cb;
		public static final int px_658=0x290503cc;
		public static final int px_659=0x290503cd;
		public static final int px_66=0x290503ce;
		public static final int px_660=0x290503cf;
		public static final int px_661=0x290503d0;
		public static final int px_662=0x290503d1;
		public static final int px_663=0x290503d2;
		public static final int px_664=0x290503d3;
		public static final int px_665=0x290503d4;
		public static final int px_666=0x290503d5;
		public static final int px_667=0x290503d6;
		public static final int px_668=0x290503d7;
		public static final int px_669=0x290503d8;
		public static final int px_67=0x290503d9;
		public static final int px_670=0x290503da;
		public static final int px_671=0x290503db;
		public static final int px_672=0x290503dc;
		public static final int px_673=0x290503dd;
		public static final int px_674=0x290503de;
		public static final int px_675=0x290503df;
		public static final int px_676=0x290503e0;
		public static final int px_677=0x290503e1;
		public static final int px_678=0x290503e2;
		public static final int px_679=0x290503e3;
		public static final int px_68=0x290503e4;
		public static final int px_680=0x290503e5;
		public static final int px_681=0x290503e6;
		public static final int px_682=0x290503e7;
		public static final int px_683=0x290503e8;
		public static final int px_684=0x290503e9;
		public static final int px_685=0x290503ea;
		public static final int px_686=0x290503eb;
		public static final int px_687=0x290503ec;
		public static final int px_688=0x290503ed;
		public static final int px_689=0x290503ee;
		public static final int px_69=0x290503ef;
		public static final int px_690=0x290503f0;
		public static final int px_691=0x290503f1;
		public static final int px_692=0x290503f2;
		public static final int px_693=0x290503f3;
		public static final int px_694=0x290503f4;
		public static final int px_695=0x290503f5;
		public static final int px_696=0x290503f6;
		public static final int px_697=0x290503f7;
		public static final int px_698=0x290503f8;
		public static final int px_699=0x290503f9;
		public static final int px_7=0x290503fa;
		public static final int px_70=0x290503fb;
		public static final int px_700=0x290503fc;
		public static final int px_701=0x290503fd;
		public static final int px_702=0x290503fe;
		public static final int px_703=0x290503ff;
		public static final int px_704=0x29050400;
		public static final int px_705=0x29050401;
		public static final int px_706=0x29050402;
		public static final int px_707=0x29050403;
		public static final int px_708=0x29050404;
		public static final int px_709=0x29050405;
		public static final int px_71=0x29050406;
		public static final int px_710=0x29050407;
		public static final int px_711=0x29050408;
		public static final int px_712=0x29050409;
		public static final int px_713=0x2905040a;
		public static final int px_714=0x2905040b;
		public static final int px_715=0x2905040c;
		public static final int px_716=0x2905040d;
		public static final int px_717=0x2905040e;
		public static final int px_718=0x2905040f;
		public static final int px_719=0x29050410;
		public static final int px_72=0x29050411;
		public static final int px_720=0x29050412;
		public static final int px_721=0x29050413;
		public static final int px_722=0x29050414;
		public static final int px_723=0x29050415;
		public static final int px_724=0x29050416;
		public static final int px_725=0x29050417;
		public static final int px_726=0x29050418;
		public static final int px_727=0x29050419;
		public static final int px_728=0x2905041a;
		public static final int px_729=0x2905041b;
		public static final int px_73=0x2905041c;
		public static final int px_730=0x2905041d;
		public static final int px_731=0x2905041e;
		public static final int px_732=0x2905041f;
		public static final int px_733=0x29050420;
		public static final int px_734=0x29050421;
		public static final int px_735=0x29050422;
		public static final int px_736=0x29050423;
		public static final int px_737=0x29050424;
		public static final int px_738=0x29050425;
		public static final int px_739=0x29050426;
		public static final int px_74=0x29050427;
		public static final int px_740=0x29050428;
		public static final int px_741=0x29050429;
		public static final int px_742=0x2905042a;
		public static final int px_743=0x2905042b;
		public static final int px_744=0x2905042c;
		public static final int px_745=0x2905042d;
		public static final int px_746=0x2905042e;
		public static final int px_747=0x2905042f;
		public static final int px_748=0x29050430;
		public static final int px_749=0x29050431;
		public static final int px_75=0x29050432;
		public static final int px_750=0x29050433;
		public static final int px_751=0x29050434;
		public static final int px_752=0x29050435;
		public static final int px_753=0x29050436;
		public static final int px_754=0x29050437;
		public static final int px_755=0x29050438;
		public static final int px_756=0x29050439;
		public static final int px_757=0x2905043a;
		public static final int px_758=0x2905043b;
		public static final int px_759=0x2905043c;
		public static final int px_76=0x2905043d;
		public static final int px_760=0x2905043e;
		public static final int px_761=0x2905043f;
		public static final int px_762=0x29050440;
		public static final int px_763=0x29050441;
		public static final int px_764=0x29050442;
		public static final int px_765=0x29050443;
		public static final int px_766=0x29050444;
		public static final int px_767=0x29050445;
		public static final int px_768=0x29050446;
		public static final int px_769=0x29050447;
		public static final int px_77=0x29050448;
		public static final int px_770=0x29050449;
		public static final int px_771=0x2905044a;
		public static final int px_772=0x2905044b;
		public static final int px_773=0x2905044c;
		public static final int px_774=0x2905044d;
		public static final int px_775=0x2905044e;
		public static final int px_776=0x2905044f;
		public static final int px_777=0x29050450;
		public static final int px_778=0x29050451;
		public static final int px_779=0x29050452;
		public static final int px_78=0x29050453;
		public static final int px_780=0x29050454;
		public static final int px_781=0x29050455;
		public static final int px_782=0x29050456;
		public static final int px_783=0x29050457;
		public static final int px_784=0x29050458;
		public static final int px_785=0x29050459;
		public static final int px_786=0x2905045a;
		public static final int px_787=0x2905045b;
		public static final int px_788=0x2905045c;
		public static final int px_789=0x2905045d;
		public static final int px_79=0x2905045e;
		public static final int px_790=0x2905045f;
		public static final int px_791=0x29050460;
		public static final int px_792=0x29050461;
		public static final int px_793=0x29050462;
		public static final int px_794=0x29050463;
		public static final int px_795=0x29050464;
		public static final int px_796=0x29050465;
		public static final int px_797=0x29050466;
		public static final int px_798=0x29050467;
		public static final int px_799=0x29050468;
		public static final int px_8=0x29050469;
		public static final int px_80=0x2905046a;
		public static final int px_800=0x2905046b;
		public static final int px_801=0x2905046c;
		public static final int px_802=0x2905046d;
		public static final int px_803=0x2905046e;
		public static final int px_804=0x2905046f;
		public static final int px_805=0x29050470;
		public static final int px_806=0x29050471;
		public static final int px_807=0x29050472;
		public static final int px_808=0x29050473;
		public static final int px_809=0x29050474;
		public static final int px_81=0x29050475;
		public static final int px_810=0x29050476;
		public static final int px_811=0x29050477;
		public static final int px_812=0x29050478;
		public static final int px_813=0x29050479;
		public static final int px_814=0x2905047a;
		public static final int px_815=0x2905047b;
		public static final int px_816=0x2905047c;
		public static final int px_817=0x2905047d;
		public static final int px_818=0x2905047e;
		public static final int px_819=0x2905047f;
		public static final int px_82=0x29050480;
		public static final int px_820=0x29050481;
		public static final int px_821=0x29050482;
		public static final int px_822=0x29050483;
		public static final int px_823=0x29050484;
		public static final int px_824=0x29050485;
		public static final int px_825=0x29050486;
		public static final int px_826=0x29050487;
		public static final int px_827=0x29050488;
		public static final int px_828=0x29050489;
		public static final int px_829=0x2905048a;
		public static final int px_83=0x2905048b;
		public static final int px_830=0x2905048c;
		public static final int px_831=0x2905048d;
		public static final int px_832=0x2905048e;
		public static final int px_833=0x2905048f;
		public static final int px_834=0x29050490;
		public static final int px_835=0x29050491;
		public static final int px_836=0x29050492;
		public static final int px_837=0x29050493;
		public static final int px_838=0x29050494;
		public static final int px_839=0x29050495;
		public static final int px_84=0x29050496;
		public static final int px_840=0x29050497;
		public static final int px_841=0x29050498;
		public static final int px_842=0x29050499;
		public static final int px_843=0x2905049a;
		public static final int px_844=0x2905049b;
		public static final int px_845=0x2905049c;
		public static final int px_846=0x2905049d;
		public static final int px_847=0x2905049e;
		public static final int px_848=0x2905049f;
		public static final int px_849=0x290504a0;
		public static final int px_85=0x290504a1;
		public static final int px_850=0x290504a2;
		public static final int px_851=0x290504a3;
		public static final int px_852=0x290504a4;
		public static final int px_853=0x290504a5;
		public static final int px_854=0x290504a6;
		public static final int px_855=0x290504a7;
		public static final int px_856=0x290504a8;
		public static final int px_857=0x290504a9;
		public static final int px_858=0x290504aa;
		public static final int px_859=0x290504ab;
		public static final int px_86=0x290504ac;
		public static final int px_860=0x290504ad;
		public static final int px_861=0x290504ae;
		public static final int px_862=0x290504af;
		public static final int px_863=0x290504b0;
		public static final int px_864=0x290504b1;
		public static final int px_865=0x290504b2;
		public static final int px_866=0x290504b3;
		public static final int px_867=0x290504b4;
		public static final int px_868=0x290504b5;
		public static final int px_869=0x290504b6;
		public static final int px_87=0x290504b7;
		public static final int px_870=0x290504b8;
		public static final int px_871=0x290504b9;
		public static final int px_872=0x290504ba;
		public static final int px_873=0x290504bb;
		public static final int px_874=0x290504bc;
		public static final int px_875=0x290504bd;
		public static final int px_876=0x290504be;
		public static final int px_877=0x290504bf;
		public static final int px_878=0x290504c0;
		public static final int px_879=0x290504c1;
		public static final int px_88=0x290504c2;
		public static final int px_880=0x290504c3;
		public static final int px_881=0x290504c4;
		public static final int px_882=0x290504c5;
		public static final int px_883=0x290504c6;
		public static final int px_884=0x290504c7;
		public static final int px_885=0x290504c8;
		public static final int px_886=0x290504c9;
		public static final int px_887=0x290504ca;
		public static final int px_888=0x290504cb;
		public static final int px_889=0x290504cc;
		public static final int px_89=0x290504cd;
		public static final int px_890=0x290504ce;
		public static final int px_891=0x290504cf;
		public static final int px_892=0x290504d0;
		public static final int px_893=0x290504d1;
		public static final int px_894=0x290504d2;
		public static final int px_895=0x290504d3;
		public static final int px_896=0x290504d4;
		public static final int px_897=0x290504d5;
		public static final int px_898=0x290504d6;
		public static final int px_899=0x290504d7;
		public static final int px_9=0x290504d8;
		public static final int px_90=0x290504d9;
		public static final int px_900=0x290504da;
		public static final int px_901=0x290504db;
		public static final int px_902=0x290504dc;
		public static final int px_903=0x290504dd;


        public static final int text_size = 688194900;

        public static final int px_904 = 688194782;

        public static final int px_905 = 688194783;

        public static final int px_906 = 688194784;

        public static final int px_907 = 688194785;

        public static final int px_908 = 688194786;

        public static final int px_909 = 688194787;

        public static final int px_91 = 688194788;

        public static final int px_910 = 688194789;

        public static final int px_911 = 688194790;

        public static final int px_912 = 688194791;

        public static final int px_913 = 688194792;

        public static final int px_914 = 688194793;

        public static final int px_915 = 688194794;

        public static final int px_916 = 688194795;

        public static final int px_917 = 688194796;

        public static final int px_918 = 688194797;

        public static final int px_919 = 688194798;

        public static final int px_92 = 688194799;

        public static final int px_920 = 688194800;

        public static final int px_921 = 688194801;

        public static final int px_922 = 688194802;

        public static final int px_923 = 688194803;

        public static final int px_924 = 688194804;

        public static final int px_925 = 688194805;

        public static final int px_926 = 688194806;

        public static final int px_927 = 688194807;

        public static final int px_928 = 688194808;

        public static final int px_929 = 688194809;

        public static final int px_93 = 688194810;

        public static final int px_930 = 688194811;

        public static final int px_931 = 688194812;

        public static final int px_932 = 688194813;

        public static final int px_933 = 688194814;

        public static final int px_934 = 688194815;

        public static final int px_935 = 688194816;

        public static final int px_936 = 688194817;

        public static final int px_937 = 688194818;

        public static final int px_938 = 688194819;

        public static final int px_939 = 688194820;

        public static final int px_94 = 688194821;

        public static final int px_940 = 688194822;

        public static final int px_941 = 688194823;

        public static final int px_942 = 688194824;

        public static final int px_943 = 688194825;

        public static final int px_944 = 688194826;

        public static final int px_945 = 688194827;

        public static final int px_946 = 688194828;

        public static final int px_947 = 688194829;

        public static final int px_948 = 688194830;

        public static final int px_949 = 688194831;

        public static final int px_95 = 688194832;

        public static final int px_950 = 688194833;

        public static final int px_951 = 688194834;

        public static final int px_952 = 688194835;

        public static final int px_953 = 688194836;

        public static final int px_954 = 688194837;

        public static final int px_955 = 688194838;

        public static final int px_956 = 688194839;

        public static final int px_957 = 688194840;

        public static final int px_958 = 688194841;

        public static final int px_959 = 688194842;

        public static final int px_96 = 688194843;

        public static final int px_960 = 688194844;

        public static final int px_961 = 688194845;

        public static final int px_962 = 688194846;

        public static final int px_963 = 688194847;

        public static final int px_964 = 688194848;

        public static final int px_965 = 688194849;

        public static final int px_966 = 688194850;

        public static final int px_967 = 688194851;

        public static final int px_968 = 688194852;

        public static final int px_969 = 688194853;

        public static final int px_97 = 688194854;

        public static final int px_970 = 688194855;

        public static final int px_971 = 688194856;

        public static final int px_972 = 688194857;

        public static final int px_973 = 688194858;

        public static final int px_974 = 688194859;

        public static final int px_975 = 688194860;

        public static final int px_976 = 688194861;

        public static final int px_977 = 688194862;

        public static final int px_978 = 688194863;

        public static final int px_979 = 688194864;

        public static final int px_98 = 688194865;

        public static final int px_980 = 688194866;

        public static final int px_981 = 688194867;

        public static final int px_982 = 688194868;

        public static final int px_983 = 688194869;

        public static final int px_984 = 688194870;

        public static final int px_985 = 688194871;

        public static final int px_986 = 688194872;

        public static final int px_987 = 688194873;

        public static final int px_988 = 688194874;

        public static final int px_989 = 688194875;

        public static final int px_99 = 688194876;

        public static final int px_990 = 688194877;

        public static final int px_991 = 688194878;

        public static final int px_992 = 688194879;

        public static final int px_993 = 688194880;

        public static final int px_994 = 688194881;

        public static final int px_995 = 688194882;

        public static final int px_996 = 688194883;

        public static final int px_997 = 688194884;

        public static final int px_998 = 688194885;

        public static final int px_999 = 688194886;

        public static final int radius = 688194887;

        public static final int search_text_size = 688194888;

        public static final int signed_introduce_text_size = 688194889;

        public static final int small_call_icon_height = 688194890;

        public static final int small_img_height = 688194891;

        public static final int small_img_width = 688194892;

        public static final int small_product_icon_height = 688194893;

        public static final int small_product_icon_width = 688194894;

        public static final int small_search_product_icon_height = 688194895;

        public static final int small_search_product_icon_width = 688194896;

        public static final int space_line_h_height = 688194897;

        public static final int special_topics_height = 688194898;

        public static final int tag_radius = 688194899;

        public static final int text_size_20 = 688194901;

        public static final int text_size_22 = 688194902;

        public static final int text_size_24 = 688194903;

        public static final int text_size_28 = 688194904;

        public static final int text_size_32 = 688194905;

        public static final int text_size_34 = 688194906;

        public static final int text_size_36 = 688194907;

        public static final int text_size_48 = 688194908;

        public static final int text_size_big = 688194909;

        public static final int text_size_small = 688194910;

        public static final int textview_margin_left = 688194911;

        public static final int textview_margin_right = 688194912;

        public static final int view_43_dp = 688194913;

        public static final int view_min_h = 688194914;

        public static final int view_pager_title_height = 688194915;

        private dimen() {}
	}

	public static final class color {

        public static final int app_header_bg = 688259072;

        public static final int audio_file_upload_failed_color = 688259073;

        public static final int audio_file_uploaded_color = 688259074;

        public static final int background_tab_pressed = 688259075;

        public static final int bg_pink_fff6d5 = 688259076;

        public static final int black = 688259077;

        public static final int btn_style_2_text_selector = 688259078;

        public static final int btn_supplydetail_green = 688259079;

        public static final int btn_supplydetail_green_press = 688259080;

        public static final int btn_supplydetail_orange = 688259081;

        public static final int btn_supplydetail_orange_press = 688259082;

        public static final int btn_white_5_text_selector = 688259083;

        public static final int btn_white_5_text_selector_2 = 688259084;

        public static final int business_location_press = 688259085;

        public static final int business_tab_title = 688259086;

        public static final int cash_back_pickup_text = 688259087;

        public static final int cash_back_refund_text = 688259088;

        public static final int category_gv_space_line_color = 688259089;

        public static final int cgn = 688259090;

        public static final int cgy = 688259091;

        public static final int cgy_2 = 688259092;

        public static final int cgy_dbdbdb = 688259093;

        public static final int cgy_dcdcdc = 688259094;

        public static final int cgy_e7e7e7 = 688259095;

        public static final int cgy_e8e8e8 = 688259096;

        public static final int color_008168 = 688259097;

        public static final int color_00977A = 688259098;

        public static final int color_00a0ff = 688259099;

        public static final int color_00ac8b = 688259100;

        public static final int color_00ad8b = 688259101;

        public static final int color_018d72 = 688259102;

        public static final int color_037fdf = 688259103;

        public static final int color_03d3db = 688259104;

        public static final int color_121212 = 688259105;

        public static final int color_15f655 = 688259106;

        public static final int color_22d000 = 688259107;

        public static final int color_25b7d3 = 688259108;

        public static final int color_28 = 688259109;

        public static final int color_2876d1 = 688259110;

        public static final int color_32bea6 = 688259111;

        public static final int color_333333 = 688259112;

        public static final int color_3c999999 = 688259113;

        public static final int color_41A5FB = 688259114;

        public static final int color_5a5a5a = 688259115;

        public static final int color_5e729a = 688259116;

        public static final int color_63b00c = 688259117;

        public static final int color_6600ac8b = 688259118;

        public static final int color_666666 = 688259119;

        public static final int color_6ebbac = 688259120;

        public static final int color_6ed406 = 688259121;

        public static final int color_888 = 688259122;

        public static final int color_8957a1 = 688259123;

        public static final int color_8fc31f = 688259124;

        public static final int color_999999 = 688259125;

        public static final int color_b3b3b3 = 688259126;

        public static final int color_b7b7b7 = 688259127;

        public static final int color_bfcdcdcd = 688259128;

        public static final int color_bg_eee = 688259129;

        public static final int color_black = 688259130;

        public static final int color_black_08 = 688259131;

        public static final int color_black_15 = 688259132;

        public static final int color_black_2 = 688259133;

        public static final int color_black_3 = 688259134;

        public static final int color_blue = 688259135;

        public static final int color_btn_yellow_normal = 688259136;

        public static final int color_btn_yellow_press = 688259137;

        public static final int color_c5c5c5 = 688259138;

        public static final int color_c6c6c6 = 688259139;

        public static final int color_ce1b1b = 688259140;

        public static final int color_cfcfcf = 688259141;

        public static final int color_d1d1d1 = 688259142;

        public static final int color_e2011d = 688259143;

        public static final int color_e2e2e2 = 688259144;

        public static final int color_e5e5e5 = 688259145;

        public static final int color_e6e6e6 = 688259146;

        public static final int color_e76801 = 688259147;

        public static final int color_e8e8e8 = 688259148;

        public static final int color_eb6100 = 688259149;

        public static final int color_ebebeb = 688259150;

        public static final int color_ec1b1b = 688259151;

        public static final int color_ed021f = 688259152;

        public static final int color_f2f2f2 = 688259153;

        public static final int color_f3f3f3 = 688259154;

        public static final int color_f5f5f5 = 688259155;

        public static final int color_f6f6f6 = 688259156;

        public static final int color_f8f8f8 = 688259157;

        public static final int color_fafafa = 688259158;

        public static final int color_fafafc = 688259159;

        public static final int color_fbfbfb = 688259160;

        public static final int color_fcfcfc = 688259161;

        public static final int color_fdfdfd = 688259162;

        public static final int color_fefbf2 = 688259163;

        public static final int color_fefefe = 688259164;

        public static final int color_ff0202 = 688259165;

        public static final int color_ff3530 = 688259166;

        public static final int color_ff6022 = 688259167;

        public static final int color_ff7901 = 688259168;

        public static final int color_ff9c00 = 688259169;

        public static final int color_fff2d2 = 688259170;

        public static final int color_fff7e4 = 688259171;

        public static final int color_ffffff = 688259172;

        public static final int color_green_00ad8a = 688259173;

        public static final int color_green_01a182 = 688259174;

        public static final int color_green_03ab89 = 688259175;

        public static final int color_green_049d7e = 688259176;

        public static final int color_grey = 688259177;

        public static final int color_grey_3 = 688259178;

        public static final int color_grey_press = 688259179;

        public static final int color_main_page_function_item1 = 688259180;

        public static final int color_main_page_function_item2 = 688259181;

        public static final int color_main_page_function_item3 = 688259182;

        public static final int color_main_page_function_item4 = 688259183;

        public static final int color_orange = 688259184;

        public static final int color_orange_press = 688259185;

        public static final int color_selector_green_grey = 688259186;

        public static final int color_transparent_black = 688259187;

        public static final int common_item_press = 688259188;

        public static final int common_item_press_66 = 688259189;

        public static final int common_item_press_light_green = 688259190;

        public static final int common_text_color = 688259191;

        public static final int customer_text_color = 688259192;

        public static final int cw = 688259193;

        public static final int cw_30 = 688259194;

        public static final int dark_gray = 688259195;

        public static final int del_pic_bg_gray = 688259196;

        public static final int green_85c43d = 688259197;

        public static final int half_transparent = 688259198;

        public static final int horizontal_line_blue_color = 688259199;

        public static final int image_bg = 688259200;

        public static final int item_divider = 688259201;

        public static final int light_grey = 688259202;

        public static final int link_blue = 688259203;

        public static final int liteDark = 688259204;

        public static final int page_bg = 688259205;

        public static final int price_red = 688259206;

        public static final int property_btn_selector = 688259207;

        public static final int property_child_text_bg = 688259208;

        public static final int property_child_text_bg_pressed = 688259209;

        public static final int radio_button_text_green_white_selector = 688259210;

        public static final int radio_button_text_selector = 688259211;

        public static final int radio_button_text_white_black_selector = 688259212;

        public static final int radio_button_text_white_green_selector = 688259213;

        public static final int radio_button_text_white_orange_selector = 688259214;

        public static final int red = 688259215;

        public static final int refund_bg = 688259216;

        public static final int selected_text_color = 688259217;

        public static final int selector_rb_select_tag_text_color_333333 = 688259218;

        public static final int selector_rb_select_tag_text_color_666666 = 688259219;

        public static final int selector_rb_select_tag_text_color_grey = 688259220;

        public static final int signed_text_color = 688259221;

        public static final int std_pro_item_gray = 688259222;

        public static final int subtab_btn_color = 688259223;

        public static final int tab_textGreen = 688259224;

        public static final int textBgGrey = 688259225;

        public static final int textBgGrey1 = 688259226;

        public static final int textBgGrey2 = 688259227;

        public static final int textBgGrey3 = 688259228;

        public static final int textGray = 688259229;

        public static final int textGrey1 = 688259230;

        public static final int textWhite = 688259231;

        public static final int text_333 = 688259232;

        public static final int text_666 = 688259233;

        public static final int text_666666_green_selector = 688259234;

        public static final int text_6f = 688259235;

        public static final int text_999 = 688259236;

        public static final int text_call_yellow = 688259237;

        public static final int text_dark_orange = 688259238;

        public static final int text_light_orange = 688259239;

        public static final int text_read_more_bg_selector = 688259240;

        public static final int text_red = 688259241;

        public static final int textview_market_choose_city = 688259242;

        public static final int title_bg_color = 688259243;

        public static final int transparent = 688259244;

        public static final int tv_line_color = 688259245;

        public static final int view_categray_item_bg_nor = 688259246;

        public static final int view_categray_item_bg_press = 688259247;

        public static final int voice_chat_hold_to_record = 688259248;

        public static final int voice_chat_loose_to_stop_recording = 688259249;

        public static final int white = 688259250;

        public static final int white10 = 688259251;

        public static final int white30 = 688259252;

        public static final int white50 = 688259253;

        public static final int white90 = 688259254;

        public static final int yellow_fed328 = 688259255;

        private color() {}
	}

	public static final class attr {

        public static final int action = 838926336;

        public static final int add_pic_drawable = 838926337;

        public static final int alpha_factor = 838926338;

        public static final int animationDuration = 838926339;

        public static final int autofitRadius = 838926340;

        public static final int base_on = 838926341;

        public static final int border_color = 838926342;

        public static final int border_overlay = 838926343;

        public static final int border_width = 838926344;

        public static final int btn1_background = 838926345;

        public static final int btn1_icon = 838926346;

        public static final int btn1_text = 838926347;

        public static final int btn1_text_color = 838926348;

        public static final int btn1_text_size = 838926349;

        public static final int btn2_background = 838926350;

        public static final int btn2_icon = 838926351;

        public static final int btn2_text = 838926352;

        public static final int btn2_text_color = 838926353;

        public static final int btn2_text_size = 838926354;

        public static final int btn3_background = 838926355;

        public static final int btn3_icon = 838926356;

        public static final int btn3_text = 838926357;

        public static final int btn3_text_color = 838926358;

        public static final int btn3_text_size = 838926359;

        public static final int btn_1_background = 838926360;

        public static final int btn_1_icon = 838926361;

        public static final int btn_1_text = 838926362;

        public static final int btn_1_textColor = 838926363;

        public static final int btn_2_background = 838926364;

        public static final int btn_2_icon = 838926365;

        public static final int btn_2_text = 838926366;

        public static final int btn_2_textColor = 838926367;

        public static final int btn_3_background = 838926368;

        public static final int btn_3_icon = 838926369;

        public static final int btn_3_text = 838926370;

        public static final int btn_3_textColor = 838926371;

        public static final int btn_4_background = 838926372;

        public static final int btn_4_icon = 838926373;

        public static final int btn_4_text = 838926374;

        public static final int btn_4_textColor = 838926375;

        public static final int bubble_angle = 838926376;

        public static final int bubble_arrowHeight = 838926377;

        public static final int bubble_arrowLocation = 838926378;

        public static final int bubble_arrowOffset = 838926379;

        public static final int bubble_arrowTop = 838926380;

        public static final int bubble_arrowWidth = 838926381;

        public static final int buttonText = 838926382;

        public static final int centerDescription = 838926383;

        public static final int centerDrawableft = 838926384;

        public static final int centerDrawablepadding = 838926385;

        public static final int centerTextColor = 838926386;

        public static final int centerTextSize = 838926387;

        public static final int circular_parallax = 838926388;

        public static final int closedHandle = 838926389;

        public static final int content = 838926390;

        public static final int cornerRadius = 838926391;

        public static final int debugDraw = 838926392;

        public static final int default_displayed_rows = 838926393;

        public static final int desaturateOnPress = 838926394;

        public static final int empty_button = 688586756;

        public static final int empty_desc = 688586757;

        public static final int empty_image = 688586758;

        public static final int empty_link = 688586759;

        public static final int empty_style = 688586760;

        public static final int empty_title = 688586761;

        public static final int enables_corner_radius = 838926395;

        public static final int filter_content = 838926396;

        public static final int filter_title = 838926397;

        public static final int filter_type = 838926398;

        public static final int grid_horizontal_spacing = 838926399;

        public static final int grid_vertical_spacing = 838926400;

        public static final int grid_view_background = 838926401;

        public static final int grid_view_num_columns = 838926402;

        public static final int handle = 838926403;

        public static final int horizontalSpacing = 838926404;

        public static final int inner_parallax_factor = 838926405;

        public static final int isOnlyThree = 838926406;

        public static final int is_setting_main_categories = 838926407;

        public static final int is_show_markets = 838926408;

        public static final int item_text_size = 838926409;

        public static final int layout_horizontalSpacing = 838926410;

        public static final int layout_newLine = 838926411;

        public static final int layout_verticalSpacing = 838926412;

        public static final int leftDescription = 838926413;

        public static final int leftDrawableLeft = 838926414;

        public static final int leftDrawablepadding = 838926415;

        public static final int leftTextColor = 838926416;

        public static final int leftTextSize = 838926417;

        public static final int linearFlying = 838926418;

        public static final int marginTop = 838926419;

        public static final int max = 838926420;

        public static final int max_count = 838926421;

        public static final int met_accentTypeface = 838926422;

        public static final int met_autoValidate = 838926423;

        public static final int met_baseColor = 838926424;

        public static final int met_bottomTextSize = 838926425;

        public static final int met_checkCharactersCountAtBeginning = 838926426;

        public static final int met_clearButton = 838926427;

        public static final int met_errorColor = 838926428;

        public static final int met_floatingLabel = 838926429;

        public static final int met_floatingLabelAlwaysShown = 838926430;

        public static final int met_floatingLabelAnimating = 838926431;

        public static final int met_floatingLabelPadding = 838926432;

        public static final int met_floatingLabelText = 838926433;

        public static final int met_floatingLabelTextColor = 838926434;

        public static final int met_floatingLabelTextSize = 838926435;

        public static final int met_helperText = 838926436;

        public static final int met_helperTextAlwaysShown = 838926437;

        public static final int met_helperTextColor = 838926438;

        public static final int met_hideUnderline = 838926439;

        public static final int met_iconLeft = 838926440;

        public static final int met_iconPadding = 838926441;

        public static final int met_iconRight = 838926442;

        public static final int met_maxCharacters = 838926443;

        public static final int met_minBottomTextLines = 838926444;

        public static final int met_minCharacters = 838926445;

        public static final int met_primaryColor = 838926446;

        public static final int met_singleLineEllipsis = 838926447;

        public static final int met_textColor = 838926448;

        public static final int met_textColorHint = 838926449;

        public static final int met_typeface = 838926450;

        public static final int met_underlineColor = 838926451;

        public static final int met_validateOnFocusLost = 838926452;

        public static final int minTextSize = 838926453;

        public static final int numColor = 838926454;

        public static final int numSize = 838926455;

        public static final int openedHandle = 838926456;

        public static final int orientation = 838926457;

        public static final int parallax_factor = 838926458;

        public static final int parallax_views_num = 838926459;

        public static final int parallexOffset = 838926460;

        public static final int position = 838926461;

        public static final int precision = 838926462;

        public static final int pstsDividerColor = 838926463;

        public static final int pstsDividerPadding = 838926464;

        public static final int pstsIndicatorColor = 838926465;

        public static final int pstsIndicatorHeight = 838926466;

        public static final int pstsScrollOffset = 838926467;

        public static final int pstsShouldExpand = 838926468;

        public static final int pstsTabBackground = 838926469;

        public static final int pstsTabPaddingLeftRight = 838926470;

        public static final int pstsTextAllCaps = 838926471;

        public static final int pstsUnderlineColor = 838926472;

        public static final int pstsUnderlineHeight = 838926473;

        public static final int pstsUnreadMsgBackground = 838926474;

        public static final int roundColor = 838926475;

        public static final int roundProgressColor = 838926476;

        public static final int roundWidth = 838926477;

        public static final int sizeToFit = 838926478;

        public static final int source = 838926479;

        public static final int style = 838926480;

        public static final int style_mode = 838926481;

        public static final int subTitle = 838926482;

        public static final int swipeActionLeft = 838926483;

        public static final int swipeActionRight = 838926484;

        public static final int swipeAnimationTime = 838926485;

        public static final int swipeBackView = 838926486;

        public static final int swipeCloseAllItemsWhenMoveList = 838926487;

        public static final int swipeDrawableChecked = 838926488;

        public static final int swipeDrawableUnchecked = 838926489;

        public static final int swipeFrontView = 838926490;

        public static final int swipeMode = 838926491;

        public static final int swipeOffsetLeft = 838926492;

        public static final int swipeOffsetRight = 838926493;

        public static final int swipeOpenOnLongPress = 838926494;

        public static final int textColor = 838926495;

        public static final int textIsDisplayable = 838926496;

        public static final int textSize = 838926497;

        public static final int titleText = 838926498;

        public static final int used_scene = 838926499;

        public static final int verticalSpacing = 838926500;

        public static final int viewtype = 838926501;

        public static final int weight = 838926502;

        private attr() {}
	}

	public static final class anim {

        public static final int slide_in_left = 688128000;

        public static final int slide_in_right = 688128001;

        public static final int slide_out_left = 688128002;

        public static final int slide_out_right = 688128003;

        private anim() {}
	}
}
