package com.cyrotec.app.mass.user_auth;

public final class R {

    public static final class dimen {
        public static final int px_957=0x29050518;
        public static final int px_958=0x29050519;

        public static final int px_959=0x2905051a;
        public static final int px_96=0x2905051b;
        public static final int px_960=0x2905051c;
        public static final int px_961=0x2905051d;
        public static final int px_962=0x2905051e;
        public static final int px_963=0x2905051f;
        public static final int px_964=0x29050520;
        public static final int px_965=0x29050521;
        public static final int px_966=0x29050522;
        public static final int px_967=0x29050523;
        public static final int px_968=0x29050524;
        public static final int px_969=0x29050525;
        public static final int px_97=0x29050526;
        public static final int px_970=0x29050527;
        public static final int px_971=0x29050528;
        public static final int px_972=0x29050529;
        public static final int px_973=0x2905052a;
        public static final int px_974=0x2905052b;
        public static final int px_975=0x2905052c;
        public static final int px_976=0x2905052d;
        public static final int px_977=0x2905052e;
        public static final int px_978=0x2905052f;
        public static final int px_979=0x29050530;
        public static final int px_98=0x29050531;
        public static final int px_980=0x29050532;
        public static final int px_981=0x29050533;
        public static final int px_982=0x29050534;
        public static final int px_983=0x29050535;
        public static final int px_984=0x29050536;
        public static final int px_985=0x29050537;
        public static final int px_986=0x29050538;
        public static final int px_987=0x29050539;
        public static final int px_988=0x2905053a;
        public static final int px_989=0x2905053b;
        public static final int px_99=0x2905053c;
        public static final int px_990=0x2905053d;
        public static final int px_991=0x2905053e;
        public static final int px_992=0x2905053f;
        public static final int px_993=0x29050540;
        public static final int px_994=0x29050541;
        public static final int px_995=0x29050542;
        public static final int px_996=0x29050543;
        public static final int px_997=0x29050544;
        public static final int px_998=0x29050545;
        public static final int px_999=0x29050546;
        public static final int radius=0x29050547;
        public static final int search_text_size=0x29050548;
        public static final int signed_introduce_text_size=0x29050549;
        public static final int small_call_icon_height=0x2905054a;
        public static final int small_img_height=0x2905054b;
        public static final int small_img_width=0x2905054c;
        public static final int small_product_icon_height=0x2905054d;
        public static final int small_product_icon_width=0x2905054e;
        public static final int small_search_product_icon_height=0x2905054f;
        public static final int small_search_product_icon_width=0x29050550;
        public static final int space_line_h_height=0x29050551;
        public static final int special_topics_height=0x29050552;
        public static final int tag_radius=0x29050553;
        public static final int text_size=0x29050554;
        public static final int text_size_20=0x29050555;
        public static final int text_size_22=0x29050556;
        public static final int text_size_24=0x29050557;
        public static final int text_size_28=0x29050558;
        public static final int text_size_32=0x29050559;
        public static final int text_size_34=0x2905055a;
        public static final int text_size_36=0x2905055b;
        public static final int text_size_48=0x2905055c;
        public static final int text_size_big=0x2905055d;
        public static final int text_size_small=0x2905055e;
        public static final int textview_margin_left=0x2905055f;
        public static final int textview_margin_right=0x29050560;
        public static final int view_43_dp=0x29050561;
        public static final int view_min_h=0x29050562;
        public static final int view_pager_title_height=0x29050563;
    }

    public static final class color {
        public static final int app_header_bg=0x29060000;
        public static final int audio_file_upload_failed_color=0x29060001;
        public static final int audio_file_uploaded_color=0x29060002;
        public static final int background_tab_pressed=0x29060003;
        public static final int bg_pink_fff6d5=0x29060004;
        public static final int black=0x29060005;
        public static final int btn_style_2_text_selector=0x29060006;
        public static final int btn_supplydetail_green=0x29060007;
        public static final int btn_supplydetail_green_press=0x29060008;
        public static final int btn_supplydetail_orange=0x29060009;
        public static final int btn_supplydetail_orange_press=0x2906000a;
        public static final int btn_white_5_text_selector=0x2906000b;
        public static final int btn_white_5_text_selector_2=0x2906000c;
        public static final int business_location_press=0x2906000d;
        public static final int business_tab_title=0x2906000e;
        public static final int cash_back_pickup_text=0x2906000f;
        public static final int cash_back_refund_text=0x29060010;
        public static final int category_gv_space_line_color=0x29060011;
        public static final int cgn=0x29060012;
        public static final int cgy=0x29060013;
        public static final int cgy_2=0x29060014;
        public static final int cgy_dbdbdb=0x29060015;
        public static final int cgy_dcdcdc=0x29060016;
        public static final int cgy_e7e7e7=0x29060017;
        public static final int cgy_e8e8e8=0x29060018;
        public static final int color_008168=0x29060019;
        public static final int color_00977A=0x2906001a;
        public static final int color_00a0ff=0x2906001b;
        public static final int color_00ac8b=0x2906001c;
        public static final int color_00ad8b=0x2906001d;
        public static final int color_018d72=0x2906001e;
        public static final int color_037fdf=0x2906001f;
        public static final int color_0392FB=0x290600b8;

        public static final int color_03d3db=0x29060020;
        public static final int color_121212=0x29060021;
        public static final int color_15f655=0x29060022;
        public static final int color_22d000=0x29060023;
        public static final int color_23BE9F=0x290600b9;

        public static final int color_25b7d3=0x29060024;
        public static final int color_28=0x29060025;
        public static final int color_2876d1=0x29060026;
        public static final int color_32bea6=0x29060027;
        public static final int color_333333=0x29060028;

        public static final int color_373737=0x290600ba;

        public static final int color_3c999999=0x29060029;
        public static final int color_41A5FB=0x2906002a;
        public static final int color_444444=0x290600bb;

        public static final int color_5a5a5a=0x2906002b;
        public static final int color_5e729a=0x2906002c;
        public static final int color_63b00c=0x2906002d;
        public static final int color_6600ac8b=0x2906002e;
        public static final int color_666666=0x2906002f;

        public static final int color_6A43F9=0x290600bc;

        public static final int color_6ebbac=0x29060030;
        public static final int color_6ed406=0x29060031;
        public static final int color_888=0x29060032;
        public static final int color_8957a1=0x29060033;
        public static final int color_8b8b8b=0x290600bd;


        public static final int color_8fc31f=0x29060034;

        public static final int color_979797=0x290600be;

        public static final int color_999999=0x29060035;
        public static final int color_D13E3E=0x290600bf;

        public static final int color_FEC450=0x290600c0;

        public static final int color_b3b3b3=0x29060036;

        public static final int color_b3e6dc=0x290600c1;

        public static final int color_b3ffffff=0x290600c2;
        public static final int color_b7b7b7=0x29060037;
        public static final int color_bfcdcdcd=0x29060038;
        public static final int color_bg_eee=0x29060039;
        public static final int color_black=0x2906003a;
        public static final int color_black_08=0x2906003b;
        public static final int color_black_15=0x2906003c;
        public static final int color_black_2=0x2906003d;
        public static final int color_black_3=0x2906003e;
        public static final int color_blue=0x2906003f;
        public static final int color_btn_yellow_normal=0x29060040;
        public static final int color_btn_yellow_press=0x29060041;

        public static final int color_c1ffffff=0x290600c3;

        public static final int color_c5c5c5=0x29060042;
        public static final int color_c6c6c6=0x29060043;
        public static final int color_ce1b1b=0x29060044;
        public static final int color_cfcfcf=0x29060045;
        public static final int color_d1d1d1=0x29060046;

        public static final int color_dfdfdf=0x290600c4;

        public static final int color_e2011d=0x29060047;
        public static final int color_e2e2e2=0x29060048;
        public static final int color_e5e5e5=0x29060049;
        public static final int color_e6e6e6=0x2906004a;
        public static final int color_e76801=0x2906004b;
        public static final int color_e8e8e8=0x2906004c;

        public static final int color_eae9ef=0x290600c5;

        public static final int color_eb6100=0x2906004d;
        public static final int color_ebebeb=0x2906004e;
        public static final int color_ec1b1b=0x2906004f;
        public static final int color_ed021f=0x29060050;

        public static final int color_efefef=0x290600c6;

        public static final int color_f2f2f2=0x29060051;
        public static final int color_f3f3f3=0x29060052;

        public static final int color_f3f3f5=0x290600c7;

        public static final int color_f43530=0x290600c8;

        public static final int color_f5f5f5=0x29060053;
        public static final int color_f6f6f6=0x29060054;
        public static final int color_f8f8f8=0x29060055;
        public static final int color_fafafa=0x29060056;
        public static final int color_fafafc=0x29060057;
        public static final int color_fbfbfb=0x29060058;
        public static final int color_fcfcfc=0x29060059;
        public static final int color_fdfdfd=0x2906005a;
        public static final int color_fe6360=0x290600c9;
        public static final int color_fefbf2=0x2906005b;
        public static final int color_fefefe=0x2906005c;
        public static final int color_ff0202=0x2906005d;
        public static final int color_ff2828=0x290600ca;

        public static final int color_ff3530=0x2906005e;
        public static final int color_ff6022=0x2906005f;

        public static final int color_ff736a=0x290600cb;
        public static final int color_ff7901=0x29060060;
        public static final int color_ff9c00=0x29060061;
        public static final int color_fff2d2=0x29060062;
        public static final int color_fff7e4=0x29060063;
        public static final int color_ffffff=0x29060064;
        public static final int color_green_00ad8a=0x29060065;
        public static final int color_green_01a182=0x29060066;
        public static final int color_green_03ab89=0x29060067;
        public static final int color_green_049d7e=0x29060068;
        public static final int color_grey=0x29060069;
        public static final int color_grey_3=0x2906006a;
        public static final int color_grey_press=0x2906006b;
        public static final int color_main_page_function_item1=0x2906006c;
        public static final int color_main_page_function_item2=0x2906006d;
        public static final int color_main_page_function_item3=0x2906006e;
        public static final int color_main_page_function_item4=0x2906006f;
        public static final int color_orange=0x29060070;
        public static final int color_orange_press=0x29060071;
        public static final int color_selector_green_grey=0x29060072;
        public static final int color_transparent_black=0x29060073;
        public static final int common_item_press=0x29060074;
        public static final int common_item_press_66=0x29060075;
        public static final int common_item_press_light_green=0x29060076;
        public static final int common_text_color=0x29060077;
        public static final int customer_text_color=0x29060078;
        public static final int cw=0x29060079;
        public static final int cw_30=0x2906007a;
        public static final int dark_gray=0x2906007b;
        public static final int del_pic_bg_gray=0x2906007c;
        public static final int green_85c43d=0x2906007d;
        public static final int half_transparent=0x2906007e;
        public static final int horizontal_line_blue_color=0x2906007f;
        public static final int image_bg=0x29060080;
        public static final int item_divider=0x29060081;
        public static final int light_grey=0x29060082;
        public static final int link_blue=0x29060083;
        public static final int liteDark=0x29060084;
        public static final int page_bg=0x29060085;
        public static final int price_red=0x29060086;
        public static final int property_btn_selector=0x29060087;
        public static final int property_child_text_bg=0x29060088;
        public static final int property_child_text_bg_pressed=0x29060089;

        public static final int radio_button_text_green_white_selector=0x2906008a;


        public static final int radio_button_text_selector=0x2906008b;
        public static final int radio_button_text_white_black_selector=0x2906008c;
        public static final int radio_button_text_white_green_selector=0x2906008d;
        public static final int radio_button_text_white_orange_selector=0x2906008e;
        public static final int red=0x2906008f;
        public static final int refund_bg=0x29060090;
        public static final int selected_text_color=0x29060091;
        public static final int selector_rb_select_tag_text_color_333333=0x29060092;
        public static final int selector_rb_select_tag_text_color_666666=0x29060093;
        public static final int selector_rb_select_tag_text_color_grey=0x29060094;
        public static final int signed_text_color=0x29060095;
        public static final int std_pro_item_gray=0x29060096;
        public static final int subtab_btn_color=0x29060097;
        public static final int tab_textGreen=0x29060098;
        public static final int textBgGrey=0x29060099;
        public static final int textBgGrey1=0x2906009a;
        public static final int textBgGrey2=0x2906009b;
        public static final int textBgGrey3=0x2906009c;
        public static final int textGray=0x2906009d;
        public static final int textGrey1=0x2906009e;
        public static final int textWhite=0x2906009f;

        public static final int text_333=0x290600a0;

        public static final int text_666=0x290600a1;

        public static final int text_666666_green_selector=0x290600a2;

        public static final int text_6f=0x290600a3;

        public static final int text_999=0x290600a4;

        public static final int text_call_yellow=0x290600a5;
        public static final int text_dark_orange=0x290600a6;
        public static final int text_light_orange=0x290600a7;

        public static final int text_read_more_bg_selector=0x290600a8;

        public static final int text_red=0x290600a9;
        public static final int textview_market_choose_city=0x290600aa;
        public static final int title_bg_color=0x290600ab;
        public static final int transparent=0x290600ac;
        public static final int tv_line_color=0x290600ad;
        public static final int view_categray_item_bg_nor=0x290600ae;
        public static final int view_categray_item_bg_press=0x290600af;
        public static final int voice_chat_hold_to_record=0x290600b0;
        public static final int voice_chat_loose_to_stop_recording=0x290600b1;
        public static final int white=0x290600b2;

        public static final int white10=0x290600b3;

        public static final int white30=0x290600b4;

        public static final int white50=0x290600b5;

        public static final int white90=0x290600b6;

        public static final int yellow_fed328=0x290600b7;
    }

    public static final class attr {
        public static final int action=0x32010000;
        public static final int add_pic_drawable=0x32010001;
        public static final int alpha_factor=0x32010002;
        public static final int animationDuration=0x32010003;
        public static final int arcBgColor=0x290b0000;
        public static final int arcCapRound=0x290b0001;
        public static final int autofitRadius=0x32010004;
        public static final int base_on=0x32010005;
        public static final int borderWidth=0x290b0002;
        public static final int border_color=0x32010006;
        public static final int border_overlay=0x32010007;
        public static final int border_width=0x32010008;
        public static final int btn1_background=0x32010009;
        public static final int btn1_icon=0x3201000a;
        public static final int btn1_text=0x3201000b;
        public static final int btn1_text_color=0x3201000c;
        public static final int btn1_text_size=0x3201000d;
        public static final int btn2_background=0x3201000e;
        public static final int btn2_icon=0x3201000f;
        public static final int btn2_text=0x32010010;
        public static final int btn2_text_color=0x32010011;
        public static final int btn2_text_size=0x32010012;
        public static final int btn3_background=0x32010013;
        public static final int btn3_icon=0x32010014;
        public static final int btn3_text=0x32010015;
        public static final int btn3_text_color=0x32010016;
        public static final int btn3_text_size=0x32010017;
        public static final int btn_1_background=0x32010018;
        public static final int btn_1_icon=0x32010019;
        public static final int btn_1_text=0x3201001a;
        public static final int btn_1_textColor=0x3201001b;
        public static final int btn_2_background=0x3201001c;
        public static final int btn_2_icon=0x3201001d;
        public static final int btn_2_text=0x3201001e;
        public static final int btn_2_textColor=0x3201001f;
        public static final int btn_3_background=0x32010020;
        public static final int btn_3_icon=0x32010021;
        public static final int btn_3_text=0x32010022;
        public static final int btn_3_textColor=0x32010023;
        public static final int btn_4_background=0x32010024;
        public static final int btn_4_icon=0x32010025;
        public static final int btn_4_text=0x32010026;
        public static final int btn_4_textColor=0x32010027;
        public static final int bubble_angle=0x32010028;
        public static final int bubble_arrowHeight=0x32010029;
        public static final int bubble_arrowLocation=0x3201002a;
        public static final int bubble_arrowOffset=0x3201002b;
        public static final int bubble_arrowTop=0x3201002c;
        public static final int bubble_arrowWidth=0x3201002d;
        public static final int buttonText=0x3201002e;
        public static final int centerDescription=0x3201002f;
        public static final int centerDrawableft=0x32010030;
        public static final int centerDrawablepadding=0x32010031;
        public static final int centerTextColor=0x32010032;
        public static final int centerTextSize=0x32010033;
        public static final int circular_parallax=0x32010034;
        public static final int closedHandle=0x32010035;
        public static final int content=0x32010036;
        public static final int cornerRadius=0x32010037;
        public static final int debugDraw=0x32010038;
        public static final int default_displayed_rows=0x32010039;
        public static final int degree=0x290b0003;
        public static final int desaturateOnPress=0x3201003a;

        public static final int empty_button=0x290b0004;
        public static final int empty_desc=0x290b0005;
        public static final int empty_image=0x290b0006;
        public static final int empty_link=0x290b0007;
        public static final int empty_style=0x290b0008;
        public static final int empty_title=0x290b0009;

        public static final int enables_corner_radius=0x3201003b;
        public static final int exampleColor=0x290b000a;
        public static final int exampleDimension=0x290b000b;
        public static final int exampleDrawable=0x290b000c;
        public static final int exampleString=0x290b000d;
        public static final int filter_content=0x3201003c;
        public static final int filter_title=0x3201003d;
        public static final int filter_type=0x3201003e;
        public static final int grid_horizontal_spacing=0x3201003f;
        public static final int grid_vertical_spacing=0x32010040;
        public static final int grid_view_background=0x32010041;
        public static final int grid_view_num_columns=0x32010042;
        public static final int handle=0x32010043;
        public static final int horizontalSpacing=0x32010044;
        public static final int inner_parallax_factor=0x32010045;
        public static final int isOnlyThree=0x32010046;
        public static final int is_setting_main_categories=0x32010047;
        public static final int is_show_markets=0x32010048;
        public static final int item_text_size=0x32010049;
        public static final int layout_horizontalSpacing=0x3201004a;
        public static final int layout_newLine=0x3201004b;
        public static final int layout_verticalSpacing=0x3201004c;
        public static final int leftDescription=0x3201004d;
        public static final int leftDrawableLeft=0x3201004e;
        public static final int leftDrawablepadding=0x3201004f;
        public static final int leftTextColor=0x32010050;
        public static final int leftTextSize=0x32010051;
        public static final int linearFlying=0x32010052;
        public static final int marginTop=0x32010053;
        public static final int max=0x32010054;

        public static final int max_count=0x32010055;
        public static final int met_accentTypeface=0x32010056;
        public static final int met_autoValidate=0x32010057;
        public static final int met_baseColor=0x32010058;
        public static final int met_bottomTextSize=0x32010059;
        public static final int met_checkCharactersCountAtBeginning=0x3201005a;
        public static final int met_clearButton=0x3201005b;
        public static final int met_errorColor=0x3201005c;
        public static final int met_floatingLabel=0x3201005d;
        public static final int met_floatingLabelAlwaysShown=0x3201005e;
        public static final int met_floatingLabelAnimating=0x3201005f;
        public static final int met_floatingLabelPadding=0x32010060;
        public static final int met_floatingLabelText=0x32010061;
        public static final int met_floatingLabelTextColor=0x32010062;
        public static final int met_floatingLabelTextSize=0x32010063;
        public static final int met_helperText=0x32010064;
        public static final int met_helperTextAlwaysShown=0x32010065;
        public static final int met_helperTextColor=0x32010066;
        public static final int met_hideUnderline=0x32010067;
        public static final int met_iconLeft=0x32010068;
        public static final int met_iconPadding=0x32010069;
        public static final int met_iconRight=0x3201006a;
        public static final int met_maxCharacters=0x3201006b;
        public static final int met_minBottomTextLines=0x3201006c;
        public static final int met_minCharacters=0x3201006d;
        public static final int met_primaryColor=0x3201006e;
        public static final int met_singleLineEllipsis=0x3201006f;
        public static final int met_textColor=0x32010070;
        public static final int met_textColorHint=0x32010071;
        public static final int met_typeface=0x32010072;
        public static final int met_underlineColor=0x32010073;
        public static final int met_validateOnFocusLost=0x32010074;
        public static final int minTextSize=0x32010075;
        public static final int numColor=0x32010076;
        public static final int numSize=0x32010077;
        public static final int object_background_color=0x290b000e;
        public static final int object_foreground_color=0x290b000f;
        public static final int openedHandle=0x32010078;
        public static final int orientation=0x32010079;
        public static final int parallax_factor=0x3201007a;
        public static final int parallax_views_num=0x3201007b;
        public static final int parallexOffset=0x3201007c;
        public static final int position=0x3201007d;
        public static final int precision=0x3201007e;
        public static final int progressColor=0x290b0010;
        public static final int pstsDividerColor=0x3201007f;
        public static final int pstsDividerPadding=0x32010080;
        public static final int pstsIndicatorColor=0x32010081;
        public static final int pstsIndicatorHeight=0x32010082;
        public static final int pstsScrollOffset=0x32010083;
        public static final int pstsShouldExpand=0x32010084;
        public static final int pstsTabBackground=0x32010085;
        public static final int pstsTabPaddingLeftRight=0x32010086;
        public static final int pstsTextAllCaps=0x32010087;
        public static final int pstsUnderlineColor=0x32010088;
        public static final int pstsUnderlineHeight=0x32010089;
        public static final int pstsUnreadMsgBackground=0x3201008a;

        public static final int radius=0x290b0011;

        public static final int roundColor=0x3201008b;
        public static final int roundProgressColor=0x3201008c;
        public static final int roundWidth=0x3201008d;
        public static final int sizeToFit=0x3201008e;
        public static final int source=0x3201008f;
        public static final int style=0x32010090;
        public static final int style_mode=0x32010091;
        public static final int subTitle=0x32010092;
        public static final int swipeActionLeft=0x32010093;
        public static final int swipeActionRight=0x32010094;
        public static final int swipeAnimationTime=0x32010095;
        public static final int swipeBackView=0x32010096;
        public static final int swipeCloseAllItemsWhenMoveList=0x32010097;
        public static final int swipeDrawableChecked=0x32010098;
        public static final int swipeDrawableUnchecked=0x32010099;
        public static final int swipeFrontView=0x3201009a;
        public static final int swipeMode=0x3201009b;
        public static final int swipeOffsetLeft=0x3201009c;
        public static final int swipeOffsetRight=0x3201009d;
        public static final int swipeOpenOnLongPress=0x3201009e;
        public static final int textColor=0x3201009f;
        public static final int textIsDisplayable=0x320100a0;
        public static final int textSize=0x320100a1;
        public static final int titleText=0x320100a2;

        public static final int unProgressColor=0x290b0012;

        public static final int used_scene=0x320100a3;
        public static final int verticalSpacing=0x320100a4;
        public static final int viewtype=0x320100a5;
        public static final int weight=0x320100a6;
    }

    public static final class anim {
        public static final int in_from_left=0x29040004;
        public static final int out_to_left=0x29040005;
        public static final int slide_in_from_bottom=0x29040006;
        public static final int slide_in_from_top=0x29040007;
        public static final int slide_in_left=0x29040000;
        public static final int slide_in_right=0x29040001;
        public static final int slide_out_left=0x29040002;
        public static final int slide_out_right=0x29040003;
        public static final int slide_out_to_bottom=0x29040008;
        public static final int slide_out_to_top=0x29040009;
    }
}
