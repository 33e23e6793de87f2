package com.cyrotec.app.mass.user_auth;

public final class R {

	public static final class style {
		
		// 弹出框动画
		public final static int dynamic_popwindow_anim_style = 0x290A0239;
		public final static int InputDialog = 0x290A0238;
		public final static int AlertDialog = 0x290A0000;
		public final static int AnimationActivity = 0x290A0001;
		public final static int AppTheme = 0x290A0002;
		public final static int CategoryViewItemText = 0x290A0003;
		public final static int Dialog = 0x290A0004;
		public final static int EditText = 0x290A0005;
		public final static int GridView = 0x290A0006;
		public final static int ListView = 0x290A0007;
		public final static int ScrollView = 0x290A0008;
		public final static int StyleProgressBarMini = 0x290A0009;
		public final static int TextView = 0x290A000A;
		public final static int bo_1_v5 = 0x290A000B;
		public final static int bo_3 = 0x290A000C;
		public final static int btn_1 = 0x290A000D;
		public final static int btn_10 = 0x290A000E;
		public final static int btn_11 = 0x290A000F;
		public final static int btn_11_X = 0x290A0010;
		public final static int btn_12 = 0x290A0011;
		public final static int btn_12_X = 0x290A0012;
		public final static int btn_12_X_O = 0x290A0013;
		public final static int btn_13 = 0x290A0014;
		public final static int btn_13_X = 0x290A0015;
		public final static int btn_14 = 0x290A0016;
		public final static int btn_14_X = 0x290A0017;
		public final static int btn_2 = 0x290A0018;
		public final static int btn_3 = 0x290A0019;
		public final static int btn_4 = 0x290A001A;
		public final static int btn_5 = 0x290A001B;
		public final static int btn_6 = 0x290A001C;
		public final static int btn_7 = 0x290A001D;
		public final static int btn_8 = 0x290A001E;
		public final static int btn_9 = 0x290A001F;
		public final static int btn_base_style = 0x290A0020;
		public final static int btn_base_style_white = 0x290A0021;
		public final static int btn_style_check = 0x290A0022;
		public final static int btn_style_green_1 = 0x290A0023;
		public final static int btn_style_grey_2 = 0x290A0024;
		public final static int btn_style_orange_1_v5 = 0x290A0025;
		public final static int btn_style_orange_3 = 0x290A0026;
		public final static int btn_style_orange_4 = 0x290A0027;
		public final static int bw_3 = 0x290A0028;
		public final static int fill = 0x290A0029;
		public final static int fill_height = 0x290A002A;
		public final static int fill_width = 0x290A002B;
		public final static int font_11 = 0x290A002C;
		public final static int font_12 = 0x290A002D;
		public final static int font_13 = 0x290A002E;
		public final static int font_14 = 0x290A002F;
		public final static int font_15 = 0x290A0030;
		public final static int font_16 = 0x290A0031;
		public final static int font_20b1 = 0x290A0032;
		public final static int font_20b1_b = 0x290A0033;
		public final static int font_20b1_b_s14 = 0x290A0034;
		public final static int font_20b1_b_s18 = 0x290A0035;
		public final static int font_20b1_b_s8 = 0x290A0036;
		public final static int font_20b1_s14 = 0x290A0037;
		public final static int font_20b1_s18 = 0x290A0038;
		public final static int font_20b1_s8 = 0x290A0039;
		public final static int font_20b2 = 0x290A003A;
		public final static int font_20b2_b = 0x290A003B;
		public final static int font_20b2_b_s14 = 0x290A003C;
		public final static int font_20b2_b_s18 = 0x290A003D;
		public final static int font_20b2_b_s8 = 0x290A003E;
		public final static int font_20b2_s14 = 0x290A003F;
		public final static int font_20b2_s18 = 0x290A0040;
		public final static int font_20b2_s8 = 0x290A0041;
		public final static int font_20b3 = 0x290A0042;
		public final static int font_20b3_b = 0x290A0043;
		public final static int font_20b3_b_s14 = 0x290A0044;
		public final static int font_20b3_b_s18 = 0x290A0045;
		public final static int font_20b3_b_s8 = 0x290A0046;
		public final static int font_20b3_s14 = 0x290A0047;
		public final static int font_20b3_s18 = 0x290A0048;
		public final static int font_20b3_s8 = 0x290A0049;
		public final static int font_20b4 = 0x290A004A;
		public final static int font_20b4_b = 0x290A004B;
		public final static int font_20b4_b_s14 = 0x290A004C;
		public final static int font_20b4_b_s18 = 0x290A004D;
		public final static int font_20b4_b_s8 = 0x290A004E;
		public final static int font_20b4_s14 = 0x290A004F;
		public final static int font_20b4_s18 = 0x290A0050;
		public final static int font_20b4_s8 = 0x290A0051;
		public final static int font_20g = 0x290A0052;
		public final static int font_20g_b = 0x290A0053;
		public final static int font_20g_b_s14 = 0x290A0054;
		public final static int font_20g_b_s18 = 0x290A0055;
		public final static int font_20g_b_s8 = 0x290A0056;
		public final static int font_20g_s14 = 0x290A0057;
		public final static int font_20g_s18 = 0x290A0058;
		public final static int font_20g_s8 = 0x290A0059;
		public final static int font_20o = 0x290A005A;
		public final static int font_20o_b = 0x290A005B;
		public final static int font_20o_b_s14 = 0x290A005C;
		public final static int font_20o_b_s18 = 0x290A005D;
		public final static int font_20o_b_s8 = 0x290A005E;
		public final static int font_20o_s14 = 0x290A005F;
		public final static int font_20o_s18 = 0x290A0060;
		public final static int font_20o_s8 = 0x290A0061;
		public final static int font_20w = 0x290A0062;
		public final static int font_20w_b = 0x290A0063;
		public final static int font_20w_b_s14 = 0x290A0064;
		public final static int font_20w_b_s18 = 0x290A0065;
		public final static int font_20w_b_s8 = 0x290A0066;
		public final static int font_20w_s14 = 0x290A0067;
		public final static int font_20w_s18 = 0x290A0068;
		public final static int font_20w_s8 = 0x290A0069;
		public final static int font_21 = 0x290A006A;
		public final static int font_22 = 0x290A006B;
		public final static int font_22b1 = 0x290A006C;
		public final static int font_22b1_b = 0x290A006D;
		public final static int font_22b1_b_s14 = 0x290A006E;
		public final static int font_22b1_b_s18 = 0x290A006F;
		public final static int font_22b1_b_s8 = 0x290A0070;
		public final static int font_22b1_s14 = 0x290A0071;
		public final static int font_22b1_s18 = 0x290A0072;
		public final static int font_22b1_s8 = 0x290A0073;
		public final static int font_22b2 = 0x290A0074;
		public final static int font_22b2_b = 0x290A0075;
		public final static int font_22b2_b_s14 = 0x290A0076;
		public final static int font_22b2_b_s18 = 0x290A0077;
		public final static int font_22b2_b_s8 = 0x290A0078;
		public final static int font_22b2_s14 = 0x290A0079;
		public final static int font_22b2_s18 = 0x290A007A;
		public final static int font_22b2_s8 = 0x290A007B;
		public final static int font_22b3 = 0x290A007C;
		public final static int font_22b3_b = 0x290A007D;
		public final static int font_22b3_b_s14 = 0x290A007E;
		public final static int font_22b3_b_s18 = 0x290A007F;
		public final static int font_22b3_b_s8 = 0x290A0080;
		public final static int font_22b3_s14 = 0x290A0081;
		public final static int font_22b3_s18 = 0x290A0082;
		public final static int font_22b3_s8 = 0x290A0083;
		public final static int font_22b4 = 0x290A0084;
		public final static int font_22b4_b = 0x290A0085;
		public final static int font_22b4_b_s14 = 0x290A0086;
		public final static int font_22b4_b_s18 = 0x290A0087;
		public final static int font_22b4_b_s8 = 0x290A0088;
		public final static int font_22b4_s14 = 0x290A0089;
		public final static int font_22b4_s18 = 0x290A008A;
		public final static int font_22b4_s8 = 0x290A008B;
		public final static int font_22g = 0x290A008C;
		public final static int font_22g_b = 0x290A008D;
		public final static int font_22g_b_s14 = 0x290A008E;
		public final static int font_22g_b_s18 = 0x290A008F;
		public final static int font_22g_b_s8 = 0x290A0090;
		public final static int font_22g_s14 = 0x290A0091;
		public final static int font_22g_s18 = 0x290A0092;
		
	}
	
	public static final class styleable {

		 public static final int[] ArcProgress = { 0x290B0000, 0x290B0001,0x290B0002, 0x290B0003, 0x290B0010, 0x290B0011,0x290B0012 };
		 public static final int ArcProgress_arcBgColor = 0;
		 public static final int ArcProgress_arcCapRound = 1;
		 public static final int ArcProgress_borderWidth = 2;
		 public static final int ArcProgress_degree = 3;
		 public static final int ArcProgress_progressColor = 4;
		 public static final int ArcProgress_radius = 5;
		 public static final int ArcProgress_unProgressColor = 6;
		 public static final int[] BusinessUserTypesView = {0x320100A5};
		 public static final int BusinessUserTypesView_viewtype = 0;
		
	    public static final int[] SupplyAdRelatedFieldView ={0x3201002F, 0x32010030, 0x32010031, 0x32010032,0x32010033, 0x3201004D, 0x3201004E, 0x3201004F,0x32010050, 0x32010051};
	    public static final int SupplyAdRelatedFieldView_centerDescription = 0;
	    public static final int SupplyAdRelatedFieldView_centerDrawableft = 1;
	    public static final int SupplyAdRelatedFieldView_centerDrawablepadding = 2;
	    public static final int SupplyAdRelatedFieldView_centerTextColor = 3;
	    public static final int SupplyAdRelatedFieldView_centerTextSize = 4;
	    public static final int SupplyAdRelatedFieldView_leftDescription = 5;
	    public static final int SupplyAdRelatedFieldView_leftDrawableLeft = 6;
	    public static final int SupplyAdRelatedFieldView_leftDrawablepadding = 7;
	    public static final int SupplyAdRelatedFieldView_leftTextColor = 8;
	    public static final int SupplyAdRelatedFieldView_leftTextSize = 9;
	    
	    public static final int[] AutofitTextView ={0x32010075, 0x3201007E, 0x3201008E};
	    public static final int AutofitTextView_minTextSize = 0;
	    public static final int AutofitTextView_precision = 1;
	    public static final int AutofitTextView_sizeToFit = 2;
	    
	    public static final int[] REditText ={0x290B000E,0x290B000F};
	    public static final int REditText_object_background_color = 0;
	    public static final int REditText_object_foreground_color = 1;
		
		public static final int[] MaterialEditText ={0x32010056, 0x32010057, 0x32010058, 0x32010059,0x3201005A, 0x3201005B, 0x3201005C, 0x3201005D,
			0x3201005E, 0x3201005F, 0x32010060, 0x32010061,0x32010062, 0x32010063, 0x32010064, 0x32010065,
			0x32010066, 0x32010067, 0x32010068, 0x32010069,0x3201006A, 0x3201006B, 0x3201006C, 0x3201006D,
			0x3201006E, 0x3201006F, 0x32010070, 0x32010071,0x32010072, 0x32010073, 0x32010074};
		
	  public static final int MaterialEditText_met_accentTypeface = 0;
	  public static final int MaterialEditText_met_autoValidate = 1;
	  public static final int MaterialEditText_met_baseColor = 2;
	  public static final int MaterialEditText_met_bottomTextSize = 3;
	  public static final int MaterialEditText_met_checkCharactersCountAtBeginning = 4;
	  public static final int MaterialEditText_met_clearButton = 5;
	  public static final int MaterialEditText_met_errorColor = 6;
	  public static final int MaterialEditText_met_floatingLabel = 7;
	  public static final int MaterialEditText_met_floatingLabelAlwaysShown = 8;
	  public static final int MaterialEditText_met_floatingLabelAnimating = 9;
	  public static final int MaterialEditText_met_floatingLabelPadding = 10;
	  public static final int MaterialEditText_met_floatingLabelText = 11;
	  public static final int MaterialEditText_met_floatingLabelTextColor = 12;
	  public static final int MaterialEditText_met_floatingLabelTextSize = 13;
	  public static final int MaterialEditText_met_helperText = 14;
	  public static final int MaterialEditText_met_helperTextAlwaysShown = 15;
	  public static final int MaterialEditText_met_helperTextColor = 16;
	  public static final int MaterialEditText_met_hideUnderline = 17;
	  public static final int MaterialEditText_met_iconLeft = 18;
	  public static final int MaterialEditText_met_iconPadding = 19;
	  public static final int MaterialEditText_met_iconRight = 20;
	  public static final int MaterialEditText_met_maxCharacters = 21;
	  public static final int MaterialEditText_met_minBottomTextLines = 22;
	  public static final int MaterialEditText_met_minCharacters = 23;
	  public static final int MaterialEditText_met_primaryColor = 24;
	  public static final int MaterialEditText_met_singleLineEllipsis = 25;
	  public static final int MaterialEditText_met_textColor = 26;
	  public static final int MaterialEditText_met_textColorHint = 27;
	  public static final int MaterialEditText_met_typeface = 28;
	  public static final int MaterialEditText_met_underlineColor = 29;
	  public static final int MaterialEditText_met_validateOnFocusLost = 30;
	  
	  public static final int[] BubbleImageView ={0x32010028, 0x32010029, 0x3201002A, 0x3201002B,
          0x3201002C, 0x3201002D};
      public static final int BubbleImageView_bubble_angle = 0;
      public static final int BubbleImageView_bubble_arrowHeight = 1;
      public static final int BubbleImageView_bubble_arrowLocation = 2;
      public static final int BubbleImageView_bubble_arrowOffset = 3;
      public static final int BubbleImageView_bubble_arrowTop = 4;
      public static final int BubbleImageView_bubble_arrowWidth = 5;
	  
      public static final int[] CircleImageView ={0x32010006, 0x32010007, 0x32010008};
      public static final int CircleImageView_border_color = 0;
      public static final int CircleImageView_border_overlay = 1;
      public static final int CircleImageView_border_width = 2;
      public static final int[] FourButton ={0x32010018, 0x32010019, 0x3201001A, 0x3201001B,
          0x3201001C, 0x3201001D, 0x3201001E, 0x3201001F,
          0x32010020, 0x32010021, 0x32010022, 0x32010023,
          0x32010024, 0x32010025, 0x32010026, 0x32010027,
          0x32010091};
      public static final int FourButton_btn_1_background = 0;
      public static final int FourButton_btn_1_icon = 1;
      public static final int FourButton_btn_1_text = 2;
      public static final int FourButton_btn_1_textColor = 3;
      public static final int FourButton_btn_2_background = 4;
      public static final int FourButton_btn_2_icon = 5;
      public static final int FourButton_btn_2_text = 6;
      public static final int FourButton_btn_2_textColor = 7;
      public static final int FourButton_btn_3_background = 8;
      public static final int FourButton_btn_3_icon = 9;
      public static final int FourButton_btn_3_text = 10;
      public static final int FourButton_btn_3_textColor = 11;
      public static final int FourButton_btn_4_background = 12;
      public static final int FourButton_btn_4_icon = 13;
      public static final int FourButton_btn_4_text = 14;
      public static final int FourButton_btn_4_textColor = 15;
      public static final int FourButton_style_mode = 16;

      public static final int[] ThreeButton ={0x32010009, 0x3201000A, 0x3201000B, 0x3201000C,
          0x3201000D, 0x3201000E, 0x3201000F, 0x32010010,
          0x32010011, 0x32010012, 0x32010013, 0x32010014,
          0x32010015, 0x32010016, 0x32010017};
      public static final int ThreeButton_btn1_background = 0;
      public static final int ThreeButton_btn1_icon = 1;
      public static final int ThreeButton_btn1_text = 2;
      public static final int ThreeButton_btn1_text_color = 3;
      public static final int ThreeButton_btn1_text_size = 4;
      public static final int ThreeButton_btn2_background = 5;
      public static final int ThreeButton_btn2_icon = 6;
      public static final int ThreeButton_btn2_text = 7;
      public static final int ThreeButton_btn2_text_color = 8;
      public static final int ThreeButton_btn2_text_size = 9;
      public static final int ThreeButton_btn3_background = 10;
      public static final int ThreeButton_btn3_icon = 11;
      public static final int ThreeButton_btn3_text = 12;
      public static final int ThreeButton_btn3_text_color = 13;
      public static final int ThreeButton_btn3_text_size = 14;
	  
      public static final int[] Panel ={0x32010003, 0x32010035, 0x32010036, 0x32010043,
          0x32010052, 0x32010078, 0x3201007D, 0x320100A6};
      public static final int Panel_animationDuration = 0;
      public static final int Panel_closedHandle = 1;
      public static final int Panel_content = 2;
      public static final int Panel_handle = 3;
      public static final int Panel_linearFlying = 4;
      public static final int Panel_openedHandle = 5;
      public static final int Panel_position = 6;
      public static final int Panel_weight = 7;
      
      public static final int[] FilterItemView ={0x3201003C, 0x3201003D};
      public static final int FilterItemView_filter_content = 0;
      public static final int FilterItemView_filter_title = 1;
      public static final int[] BusinessUserTypeFilterView ={0x3201003E};
      public static final int BusinessUserTypeFilterView_filter_type = 0;
      public static final int[] FlowLayout ={0x32010038, 0x32010044, 0x32010079, 0x320100A4};
      public static final int[] FlowLayout_LayoutParams ={0x3201004A, 0x3201004B, 0x3201004C};
      public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 0;
      public static final int FlowLayout_LayoutParams_layout_newLine = 1;
      public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 2;
	  public static final int FlowLayout_debugDraw = 0;

	  public static final int FlowLayout_horizontalSpacing = 1;

	  public static final int FlowLayout_orientation = 2;

	  public static final int FlowLayout_verticalSpacing = 3;

	  public static final int[] square_imageview = { 0x32010005 };
	  // you should make the imageview to be square ,based height or width
	  public static final int square_imageview_base_on = 0;

	  public static final int[] ParallaxScroll = { 0x32010002, 0x32010034,
	      0x32010045, 0x3201007A, 0x3201007B };

	  public static final int ParallaxScroll_alpha_factor = 0;

	  public static final int ParallaxScroll_circular_parallax = 1;

	  public static final int ParallaxScroll_inner_parallax_factor = 2;

	  public static final int ParallaxScroll_parallax_factor = 3;

	  public static final int ParallaxScroll_parallax_views_num = 4;

	  public static final int[] ParallaxScrollView = { 0x3201007C };
	  public static final int ParallaxScrollView_parallexOffset = 0;

	  public static final int[] RoundCornerImageView = {
	      0x32010004, 0x32010037, 0x3201003A };

	  public static final int RoundCornerImageView_autofitRadius = 0;

	  public static final int RoundCornerImageView_cornerRadius = 1;

	  public static final int RoundCornerImageView_desaturateOnPress = 2;

	  public static final int[] RoundProgressBar = { 0x32010053, 0x32010054,
	      0x32010076, 0x32010077, 0x3201008B, 0x3201008C, 0x3201008D, 0x32010090,
	      0x3201009F, 0x320100A0, 0x320100A1 };
	  public static final int RoundProgressBar_marginTop = 0;
	  public static final int RoundProgressBar_max = 1;
	  public static final int RoundProgressBar_numColor = 2;
	  public static final int RoundProgressBar_numSize = 3;
	  public static final int RoundProgressBar_roundColor = 4;
	  public static final int RoundProgressBar_roundProgressColor = 5;
	  public static final int RoundProgressBar_roundWidth = 6;
	  public static final int RoundProgressBar_style = 7;
	  public static final int RoundProgressBar_textColor = 8;
	  public static final int RoundProgressBar_textIsDisplayable = 9;
	  public static final int RoundProgressBar_textSize = 10;

	  public static final int[] TitleBar = { 0x32010000, 0x3201002E,
	      0x32010092, 0x320100A2 };
	  public static final int TitleBar_action = 0;
	  public static final int TitleBar_buttonText = 1;
	  public static final int TitleBar_subTitle = 2;
	  public static final int TitleBar_titleText = 3;

	  public static final int[] UserTagIconView = { 0x290B000A, 0x290B000B,
	      0x290B000C, 0x290B000D };
	  public static final int UserTagIconView_exampleColor = 0;
	  public static final int UserTagIconView_exampleDimension = 1;
	  public static final int UserTagIconView_exampleDrawable = 2;
	  public static final int UserTagIconView_exampleString = 3;
      
      public static final int CommonEmptyView_empty_button = 0;
      public static final int CommonEmptyView_empty_desc = 1;
      public static final int CommonEmptyView_empty_image = 2;
      public static final int CommonEmptyView_empty_link = 3;
      public static final int CommonEmptyView_empty_style = 4;
      public static final int CommonEmptyView_empty_title= 5;
      
      public static final int[] CommonEmptyView ={0x290B0004, 0x290B0005, 0x290B0006, 0x290B0007,
		  													0x290B0008, 0x290B0009};
      
      public static final int[] NewCategoryView = {0x32010046, 0x3201008F};
      public static final int NewCategoryView_isOnlyThree = 0;
      public static final int NewCategoryView_source = 1;
      
      public static final int[] SwipeListView = { 0x32010093, 0x32010094,
	      0x32010095, 0x32010096, 0x32010097, 0x32010098, 
	      0x32010099, 0x3201009A, 0x3201009B, 0x3201009C,
	     0x3201009D, 0x3201009E};
      public static final int SwipeListView_swipeActionLeft = 0;
      public static final int SwipeListView_swipeActionRight = 1;
      public static final int SwipeListView_swipeAnimationTime = 2;
      public static final int SwipeListView_swipeBackView = 3;
      public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 4;
      public static final int SwipeListView_swipeDrawableChecked = 5;
      public static final int SwipeListView_swipeDrawableUnchecked = 6;
      public static final int SwipeListView_swipeFrontView = 7;
      public static final int SwipeListView_swipeMode = 8;
      public static final int SwipeListView_swipeOffsetLeft = 9;
      public static final int SwipeListView_swipeOffsetRight = 10;
      public static final int SwipeListView_swipeOpenOnLongPress = 11;
      
      public static final int[] upload_pic_view = { 0x32010001, 0x32010055 };

	  public static final int upload_pic_view_add_pic_drawable = 0;

	  public static final int upload_pic_view_max_count = 1;

	  public static final int category_view_default_displayed_rows = 0;
	  public static final int category_view_enables_corner_radius = 1;
	  public static final int category_view_grid_horizontal_spacing = 2;
	  public static final int category_view_grid_vertical_spacing = 3;
	  public static final int category_view_grid_view_background = 4;
	  public static final int category_view_grid_view_num_columns = 5;
	  public static final int category_view_is_setting_main_categories = 6;
	  public static final int category_view_item_text_size = 7;

	  public static final int[] category_view = new int[] { 0x32010039,
	      0x3201003B, 0x3201003F, 0x32010040, 0x32010041, 0x32010042, 0x32010047,
	      0x32010049 };
	  public static final int PagerSlidingTabStrip_pstsDividerColor = 0;
	  public static final int PagerSlidingTabStrip_pstsDividerPadding = 1;
	  public static final int PagerSlidingTabStrip_pstsIndicatorColor = 2;
	  public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
	  public static final int PagerSlidingTabStrip_pstsScrollOffset = 4;
	  public static final int PagerSlidingTabStrip_pstsShouldExpand = 5;
	  public static final int PagerSlidingTabStrip_pstsTabBackground = 6;
	  public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 7;
	  public static final int PagerSlidingTabStrip_pstsTextAllCaps = 8;
	  public static final int PagerSlidingTabStrip_pstsUnderlineColor = 9;
	  public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 10;
	  public static final int PagerSlidingTabStrip_pstsUnreadMsgBackground = 11;

	  public static final int[] PagerSlidingTabStrip = { 0x3201007F,
	      0x32010080, 0x32010081, 0x32010082, 0x32010083, 0x32010084,
	      0x32010085, 0x32010086, 0x32010087, 0x32010088, 0x32010089, 0x3201008A };

	  public static final int city_choose_view_is_show_markets = 0;
	  public static final int city_choose_view_used_scene = 1;
	  public static final int[] city_choose_view = new int[] { 0x32010048,
	      0x320100A3 };
	}
}
