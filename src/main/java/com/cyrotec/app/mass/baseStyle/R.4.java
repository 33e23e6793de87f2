package com.cyrotec.app.mass.baseStyle;

public final class R {

    public static final class dimen {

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
