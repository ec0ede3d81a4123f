package com.zalnolia.hangmao;

/**
 * Wrapper class for resource
 *
 */
public final class R {
    public static final class anim {
        public static final int bottom_dialog_enter=0x7f040000;
        public static final int bottom_dialog_exit=0x7f040001;
        public static final int slide_bottom_in=0x7f040002;
        public static final int slide_in_from_bottom=0x7f040003;
        public static final int slide_in_from_top=0x7f040004;
        public static final int slide_left_in=0x7f040005;
        public static final int slide_left_out=0x7f040006;
        public static final int slide_out_to_bottom=0x7f040007;
        public static final int slide_out_to_top=0x7f040008;
        public static final int slide_right_in=0x7f040009;
        public static final int slide_right_out=0x7f04000a;
        public static final int slide_top_out=0x7f04000b;
        public static final int spinner=0x7f04000c;
    }
    public static final class attr {
        /**
         * 头部文字
         */
        public static final int Title_name=0x7f010013;
        /**
         * 头部文字的颜色
         */
        public static final int Title_text_color=0x7f010014;
        /**
         * 头部文字的大小
         */
        public static final int Title_text_size=0x7f010015;
        public static final int max=0x7f01001b;
        /**
         * 普通状态资源
         */
        public static final int normalBg=0x7f01001e;
        public static final int normalIcon=0x7f010020;
        /**
         * 按下的状态资源
         */
        public static final int pressBg=0x7f01001f;
        public static final int pressIcon=0x7f010021;
        public static final int ptrAdapterViewBackground=0x7f010010;
        public static final int ptrAnimationStyle=0x7f01000c;
        public static final int ptrDrawable=0x7f010006;
        public static final int ptrDrawableBottom=0x7f010012;
        public static final int ptrDrawableEnd=0x7f010008;
        public static final int ptrDrawableStart=0x7f010007;
        public static final int ptrDrawableTop=0x7f010011;
        public static final int ptrHeaderBackground=0x7f010001;
        public static final int ptrHeaderSubTextColor=0x7f010003;
        public static final int ptrHeaderTextAppearance=0x7f01000a;
        public static final int ptrHeaderTextColor=0x7f010002;
        public static final int ptrListViewExtrasEnabled=0x7f01000e;
        public static final int ptrMode=0x7f010004;
        public static final int ptrOverScroll=0x7f010009;
        public static final int ptrRefreshableViewBackground=0x7f010000;
        public static final int ptrRotateDrawableWhilePulling=0x7f01000f;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
        public static final int ptrShowIndicator=0x7f010005;
        public static final int ptrSubHeaderTextAppearance=0x7f01000b;
        /**
         * 圆的颜色
         */
        public static final int roundColor=0x7f010016;
        /**
         * 圆环的颜色
         */
        public static final int roundProgressColor=0x7f010017;
        /**
         * 圆环的宽度
         */
        public static final int roundWidth=0x7f010018;
        public static final int style=0x7f01001d;
        /**
         * 中间进度百分比的字符串的颜色
         */
        public static final int textColor=0x7f010019;
        /**
         * 中间进度百分比的字符串的大小
         */
        public static final int textSize=0x7f01001a;
        public static final int textIsDisplayable=0x7f01001c;
        public static final int slideButton=0x7f010023;
        public static final int switchBackground=0x7f010022;
        public static final int toggleState=0x7f010024;
    }
    public static final class color {
        public static final int bg_blue=0x7f07000f;
        public static final int bg_gray=0x7f07000d;
        public static final int black=0x7f070003;
        public static final int gray=0x7f070004;
        public static final int green=0x7f070008;
        public static final int blue = 0x7f070009;
        public static final int orange = 0x7f07000c;
        public static final int pink=0x7f07000b;
        public static final int white=0x7f070002;
        public static final int white40=0x7f070001;
        public static final int yellow=0x7f070007;
        public static final int purple = 0x7f07000a;
        public static final int text_blue=0x7f07000e;
        public static final int text_gray=0x7f070010;
        public static final int text_gray_dark=0x7f070011;
        public static final int tab_selected_bg=0x7f070000;
        public static final int view_devide_bg=0x7f070019;
        public static final int title_bg=0x7f070018;
        public static final int hint_color=0x7f07001b;
        public static final int province_line_border=0x7f07001a;
        public static final int color_white = 0x7f070013;
        public static final int list_address_gary=0x7f070015;
        public static final int list_name_dark=0x7f070014;
        public static final int focue=0x7f070017;
        public static final int press=0x7f070016;
        public static final int tb_munion_item_force=0x7f07001c;
        public static final int red=0x7f070005;
        public static final int gold=0x7f070006;
        public static final int normal=0x7f070012;
    }
    public static final class dimen {
        /**
         * 图标符号与右边的距离
         */
        public static final int indicator_right_padding=0x7f050000;
        public static final int indicator_corner_radius=0x7f050001;
        public static final int indicator_internal_padding=0x7f050002;
        public static final int header_footer_left_right_padding=0x7f050003;
        public static final int header_footer_top_bottom_padding=0x7f050004;
        /**
         * small text size
         */
        public static final int text_size_little=0x7f050005;
        /**
         * middle text size
         */
        public static final int text_size_middle=0x7f050006;
        /**
         * large text size
         */
        public static final int text_size_large=0x7f050007;
        public static final int min_height=0x7f050008;
    }
    public static final class drawable {
        public static final int action_checked=0x7f020000;
        public static final int action_default=0x7f020001;
        public static final int action_nomal=0x7f020002;
        public static final int action_normal=0x7f020003;
        public static final int alipay_img=0x7f020004;
        public static final int arrow_back=0x7f020005;
        public static final int arrow_down=0x7f020006;
        public static final int arrow_down_bg_select=0x7f020007;
        public static final int arrow_down_normal=0x7f020008;
        public static final int arrow_down_selected=0x7f020009;
        public static final int arrow_down_shop=0x7f02000a;
        public static final int arrow_go=0x7f02000b;
        public static final int arrow_unit=0x7f02000c;
        public static final int arrow_unit1=0x7f02000d;
        public static final int arrow_up_shop=0x7f02000e;
        public static final int attentions=0x7f02000f;
        public static final int autocode=0x7f020010;
        public static final int back=0x7f020011;
        public static final int back2=0x7f020012;
        public static final int bad_received_number=0x7f020013;
        public static final int bg_view=0x7f020014;
        public static final int bt_insure_back=0x7f020015;
        public static final int bt_next=0x7f020016;
        public static final int bt_normal=0x7f020017;
        public static final int bt_selector=0x7f020018;
        public static final int btn_get_verification_bg=0x7f020019;
        public static final int btn_login_bg=0x7f02001a;
        public static final int btn_submit_bg=0x7f02001b;
        public static final int car_buy_icn=0x7f02001c;
        public static final int car_call=0x7f02001d;
        public static final int car_card=0x7f02001e;
        public static final int car_flash_pay=0x7f02001f;
        public static final int car_location=0x7f020020;
        public static final int car_location_icn=0x7f020021;
        public static final int car_msg=0x7f020022;
        public static final int car_star_rating_bar_full=0x7f020023;
        public static final int check=0x7f020024;
        public static final int check_ing=0x7f020025;
        public static final int check_road_pic=0x7f020026;
        public static final int comment_bad_normal=0x7f020027;
        public static final int comment_good_checked=0x7f020028;
        public static final int comment_good_normal=0x7f020029;
        public static final int comment_level_bad_icn=0x7f02002a;
        public static final int comment_level_good_icn=0x7f02002b;
        public static final int comment_level_middle_icn=0x7f02002c;
        public static final int company_renshou=0x7f02002d;
        public static final int company_taiping=0x7f02002e;
        public static final int continue_to_pay=0x7f02002f;
        public static final int coupons_item_bg=0x7f020030;
        public static final int cy16=0x7f020031;
        public static final int default_ptr_flip=0x7f020032;
        public static final int default_ptr_rotate=0x7f020033;
        public static final int dingzuo_icn=0x7f020034;
        public static final int discount_coupons=0x7f020035;
        public static final int dot_blue=0x7f020036;
        public static final int dot_check=0x7f020037;
        public static final int dot_checked=0x7f020038;
        public static final int dot_normal=0x7f020039;
        public static final int dvt_checked=0x7f02003a;
        public static final int dvt_normal=0x7f02003b;
        public static final int email=0x7f02003c;
        public static final int etv_search_bg=0x7f02003d;
        public static final int eval_gary_empty=0x7f02003e;
        public static final int eval_gary_full=0x7f02003f;
        public static final int eval_red_empty=0x7f020040;
        public static final int eval_red_full=0x7f020041;
        public static final int eval_yellow_full=0x7f020042;
        public static final int evaluation_rating_bar_full=0x7f020043;
        public static final int favorite_checked_icn=0x7f020044;
        public static final int favorite_nomal_icn=0x7f020045;
        public static final int food_ding=0x7f020046;
        public static final int food_hui=0x7f020047;
        public static final int food_join_me=0x7f020048;
        public static final int food_zhan=0x7f020049;
        public static final int food_zhe=0x7f02004a;
        public static final int have_to_pay=0x7f02004b;
        public static final int head_paper=0x7f02004c;
        public static final int home_checked=0x7f02004d;
        public static final int home_normal=0x7f02004e;
        public static final int ic_action_search=0x7f02004f;
        public static final int ic_add=0x7f020050;
        public static final int ic_add_address=0x7f020051;
        public static final int ic_address=0x7f020052;
        public static final int ic_address_gray=0x7f020053;
        public static final int ic_address_normal=0x7f020054;
        public static final int ic_address_selector=0x7f020055;
        public static final int ic_arrow_right=0x7f020056;
        public static final int ic_back=0x7f020057;
        public static final int ic_back_home=0x7f020058;
        public static final int ic_buy_car=0x7f020059;
        public static final int ic_camer=0x7f02005a;
        public static final int ic_car_beauty=0x7f02005b;
        public static final int ic_car_check=0x7f02005c;
        public static final int ic_car_default=0x7f02005d;
        public static final int ic_car_default1=0x7f02005e;
        public static final int ic_car_default2=0x7f02005f;
        public static final int ic_car_default3=0x7f020060;
        public static final int ic_car_default4=0x7f020061;
        public static final int ic_car_default5=0x7f020062;
        public static final int ic_car_default6=0x7f020063;
        public static final int ic_car_default7=0x7f020064;
        public static final int ic_car_defaultimage=0x7f020065;
        public static final int ic_car_import=0x7f020066;
        public static final int ic_car_insure=0x7f020067;
        public static final int ic_car_maintain=0x7f020068;
        public static final int ic_change=0x7f020069;
        public static final int ic_clock=0x7f02006a;
        public static final int ic_comment_photo_browser_back=0x7f02006b;
        public static final int ic_down_load=0x7f02006c;
        public static final int ic_down_loading=0x7f02006d;
        public static final int ic_eat=0x7f02006e;
        public static final int ic_gift_bg=0x7f02006f;
        public static final int ic_good_gray=0x7f020070;
        public static final int ic_info_live=0x7f020071;
        public static final int ic_launcher=0x7f020072;
        public static final int ic_littlecar_red=0x7f020073;
        public static final int ic_main_title=0x7f020074;
        public static final int ic_money=0x7f020075;
        public static final int ic_money_gray=0x7f020076;
        public static final int ic_phone=0x7f020077;
        public static final int ic_phone_gray=0x7f020078;
        public static final int ic_remove=0x7f020079;
        public static final int ic_remove_blue=0x7f02007a;
        public static final int ic_richpush_actionbar_back=0x7f02007b;
        public static final int ic_richpush_actionbar_divider=0x7f02007c;
        public static final int ic_right_blue=0x7f02007d;
        public static final int ic_right_green=0x7f02007e;
        public static final int ic_right_red=0x7f02007f;
        public static final int ic_service_pic1=0x7f020080;
        public static final int ic_service_pic2=0x7f020081;
        public static final int ic_service_pic3=0x7f020082;
        public static final int ic_service_pic4=0x7f020083;
        public static final int ic_service_pic5=0x7f020084;
        public static final int ic_service_pic6=0x7f020085;
        public static final int ic_share=0x7f020086;
        public static final int ic_share_white=0x7f020087;
        public static final int ic_warn=0x7f020088;
        public static final int import_car1=0x7f020089;
        public static final int import_car2=0x7f02008a;
        public static final int import_car3=0x7f02008b;
        public static final int import_car_style1=0x7f02008c;
        public static final int import_head_image2=0x7f02008d;
        public static final int improve_parking_info=0x7f02008e;
        public static final int in_the_review_order=0x7f02008f;
        public static final int indicator_arrow=0x7f020090;
        public static final int indicator_bg_bottom=0x7f020091;
        public static final int indicator_bg_top=0x7f020092;
        public static final int insure_checked=0x7f020093;
        public static final int insure_normal=0x7f020094;
        public static final int integralmal_checked=0x7f020095;
        public static final int integralmal_normal=0x7f020096;
        public static final int iv_go_down=0x7f020097;
        public static final int list_selector_background=0x7f020098;
        public static final int location_icn=0x7f020099;
        public static final int location_img=0x7f02009a;
        public static final int login_btn_png=0x7f02009b;
        public static final int logofive=0x7f02009c;
        public static final int maintain_company_image=0x7f02009d;
        public static final int maintain_head_image=0x7f02009e;
        public static final int mall_duihuan=0x7f02009f;
        public static final int me_checked=0x7f0200a0;
        public static final int me_normal=0x7f0200a1;
        public static final int middle_received_number=0x7f0200a2;
        public static final int mine_advice_feedback=0x7f0200a3;
        public static final int mine_cars=0x7f0200a4;
        public static final int mine_favorite_icn=0x7f0200a5;
        public static final int mine_level=0x7f0200a6;
        public static final int mine_msg=0x7f0200a7;
        public static final int mine_recommend=0x7f0200a8;
        public static final int mine_setting=0x7f0200a9;
        public static final int money_icon=0x7f0200aa;
        public static final int more_narmal=0x7f0200ab;
        public static final int my_credits=0x7f0200ac;
        public static final int my_orders=0x7f0200ad;
        public static final int navigate=0x7f0200ae;
        public static final int next=0x7f0200af;
        public static final int normal=0x7f0200b0;
        public static final int not_pass_order=0x7f0200b1;
        public static final int number_consumer=0x7f0200b2;
        public static final int order_detils=0x7f0200b3;
        public static final int order_evaluate=0x7f0200b4;
        public static final int order_not_pass=0x7f0200b5;
        public static final int order_reviewing=0x7f0200b6;
        public static final int parking_space_figure_img=0x7f0200b7;
        public static final int passsword=0x7f0200b8;
        public static final int pay_alipay=0x7f0200b9;
        public static final int pay_wechat=0x7f0200ba;
        public static final int phone=0x7f0200bb;
        public static final int phone_icn=0x7f0200bc;
        public static final int pingjia=0x7f0200bd;
        public static final int pinglun_star_blue=0x7f0200be;
        public static final int point_blue=0x7f0200bf;
        public static final int point_blue_square=0x7f0200c0;
        public static final int point_gray=0x7f0200c1;
        public static final int point_nomal=0x7f0200c2;
        public static final int press=0x7f0200c3;
        public static final int progress_custom_bg=0x7f0200c4;
        public static final int rating_small_empty=0x7f0200c5;
        public static final int rating_small_full=0x7f0200c6;
        public static final int rating_small_half=0x7f0200c7;
        public static final int ratingbar_blue=0x7f0200c8;
        public static final int ratingbar_small=0x7f0200c9;
        public static final int rb_discount_checked_bg=0x7f0200ca;
        public static final int rb_discount_normal_bg=0x7f0200cb;
        public static final int renjun=0x7f0200cc;
        public static final int renqi=0x7f0200cd;
        public static final int richpush_btn_selector=0x7f0200ce;
        public static final int satisfaction=0x7f0200cf;
        public static final int search=0x7f0200d0;
        public static final int select_bottom_textcolor=0x7f0200d1;
        public static final int select_evaluation_textcolor=0x7f0200d2;
        public static final int select_img=0x7f0200d3;
        public static final int selecter_comment_level_bad=0x7f0200d4;
        public static final int selecter_comment_level_good=0x7f0200d5;
        public static final int selecter_comment_level_middle=0x7f0200d6;
        public static final int selecter_favorite_icn=0x7f0200d7;
        public static final int selector_checkbox_address=0x7f0200d8;
        public static final int selector_comment_bg=0x7f0200d9;
        public static final int selector_more=0x7f0200da;
        public static final int selector_round=0x7f0200db;
        public static final int selector_tab=0x7f0200dc;
        public static final int selector_tab_action=0x7f0200dd;
        public static final int selector_tab_discount=0x7f0200de;
        public static final int selector_tab_dvt=0x7f0200df;
        public static final int selector_tab_home=0x7f0200e0;
        public static final int selector_tab_insure=0x7f0200e1;
        public static final int selector_tab_my=0x7f0200e2;
        public static final int sex=0x7f0200e3;
        public static final int sex_nomal=0x7f0200e4;
        public static final int sex_select=0x7f0200e5;
        public static final int sex_selected=0x7f0200e6;
        public static final int shape=0x7f0200e7;
        public static final int shape_bottom_corner_no_top_line=0x7f0200e8;
        public static final int shape_no_corner_without_bottom=0x7f0200e9;
        public static final int shape_top_corner_no_bottom_line=0x7f0200ea;
        public static final int sign_selector=0x7f0200eb;
        public static final int slide_button_background=0x7f0200ec;
        public static final int squre_down=0x7f0200ed;
        public static final int ssdk_auth_title_back=0x7f0200ee;
        public static final int ssdk_back_arr=0x7f0200ef;
        public static final int ssdk_logo=0x7f0200f0;
        public static final int ssdk_oks_auth_follow_cb_chd=0x7f0200f1;
        public static final int ssdk_oks_auth_follow_cb_unc=0x7f0200f2;
        public static final int ssdk_oks_auth_title_back=0x7f0200f3;
        public static final int ssdk_oks_blue_point=0x7f0200f4;
        public static final int ssdk_oks_btn_back_nor=0x7f0200f5;
        public static final int ssdk_oks_classic_platform_corners_bg=0x7f0200f6;
        public static final int ssdk_oks_edittext_back=0x7f0200f7;
        public static final int ssdk_oks_img_cancel=0x7f0200f8;
        public static final int ssdk_oks_light_blue_point=0x7f0200f9;
        public static final int ssdk_oks_logo_alipay=0x7f0200fa;
        public static final int ssdk_oks_logo_bluetooth=0x7f0200fb;
        public static final int ssdk_oks_logo_douban=0x7f0200fc;
        public static final int ssdk_oks_logo_dropbox=0x7f0200fd;
        public static final int ssdk_oks_logo_email=0x7f0200fe;
        public static final int ssdk_oks_logo_evernote=0x7f0200ff;
        public static final int ssdk_oks_logo_facebook=0x7f020100;
        public static final int ssdk_oks_logo_facebookmessenger=0x7f020101;
        public static final int ssdk_oks_logo_flickr=0x7f020102;
        public static final int ssdk_oks_logo_foursquare=0x7f020103;
        public static final int ssdk_oks_logo_googleplus=0x7f020104;
        public static final int ssdk_oks_logo_instagram=0x7f020105;
        public static final int ssdk_oks_logo_instapaper=0x7f020106;
        public static final int ssdk_oks_logo_kaixin=0x7f020107;
        public static final int ssdk_oks_logo_kakaostory=0x7f020108;
        public static final int ssdk_oks_logo_kakaotalk=0x7f020109;
        public static final int ssdk_oks_logo_laiwang=0x7f02010a;
        public static final int ssdk_oks_logo_laiwangmoments=0x7f02010b;
        public static final int ssdk_oks_logo_line=0x7f02010c;
        public static final int ssdk_oks_logo_linkedin=0x7f02010d;
        public static final int ssdk_oks_logo_mingdao=0x7f02010e;
        public static final int ssdk_oks_logo_pinterest=0x7f02010f;
        public static final int ssdk_oks_logo_pocket=0x7f020110;
        public static final int ssdk_oks_logo_qq=0x7f020111;
        public static final int ssdk_oks_logo_qzone=0x7f020112;
        public static final int ssdk_oks_logo_renren=0x7f020113;
        public static final int ssdk_oks_logo_shortmessage=0x7f020114;
        public static final int ssdk_oks_logo_sinaweibo=0x7f020115;
        public static final int ssdk_oks_logo_sohusuishenkan=0x7f020116;
        public static final int ssdk_oks_logo_tencentweibo=0x7f020117;
        public static final int ssdk_oks_logo_tumblr=0x7f020118;
        public static final int ssdk_oks_logo_twitter=0x7f020119;
        public static final int ssdk_oks_logo_vkontakte=0x7f02011a;
        public static final int ssdk_oks_logo_wechat=0x7f02011b;
        public static final int ssdk_oks_logo_wechatfavorite=0x7f02011c;
        public static final int ssdk_oks_logo_wechatmoments=0x7f02011d;
        public static final int ssdk_oks_logo_whatsapp=0x7f02011e;
        public static final int ssdk_oks_logo_yixin=0x7f02011f;
        public static final int ssdk_oks_logo_yixinmoments=0x7f020120;
        public static final int ssdk_oks_logo_youdao=0x7f020121;
        public static final int ssdk_oks_pin=0x7f020122;
        public static final int ssdk_oks_ptr_ptr=0x7f020123;
        public static final int ssdk_oks_shake_to_share_back=0x7f020124;
        public static final int ssdk_oks_skyblue_actionbar_back_btn=0x7f020125;
        public static final int ssdk_oks_skyblue_actionbar_ok_btn=0x7f020126;
        public static final int ssdk_oks_skyblue_editpage_bg=0x7f020127;
        public static final int ssdk_oks_skyblue_editpage_close=0x7f020128;
        public static final int ssdk_oks_skyblue_editpage_divider=0x7f020129;
        public static final int ssdk_oks_skyblue_editpage_image_bg=0x7f02012a;
        public static final int ssdk_oks_skyblue_editpage_image_remove=0x7f02012b;
        public static final int ssdk_oks_skyblue_logo_alipayshare=0x7f02012c;
        public static final int ssdk_oks_skyblue_logo_alipayshare_checked=0x7f02012d;
        public static final int ssdk_oks_skyblue_logo_baidutieba=0x7f02012e;
        public static final int ssdk_oks_skyblue_logo_baidutieba_checked=0x7f02012f;
        public static final int ssdk_oks_skyblue_logo_bluetooth=0x7f020130;
        public static final int ssdk_oks_skyblue_logo_bluetooth_checked=0x7f020131;
        public static final int ssdk_oks_skyblue_logo_douban=0x7f020132;
        public static final int ssdk_oks_skyblue_logo_douban_checked=0x7f020133;
        public static final int ssdk_oks_skyblue_logo_dropbox=0x7f020134;
        public static final int ssdk_oks_skyblue_logo_dropbox_checked=0x7f020135;
        public static final int ssdk_oks_skyblue_logo_email=0x7f020136;
        public static final int ssdk_oks_skyblue_logo_email_checked=0x7f020137;
        public static final int ssdk_oks_skyblue_logo_evernote=0x7f020138;
        public static final int ssdk_oks_skyblue_logo_evernote_checked=0x7f020139;
        public static final int ssdk_oks_skyblue_logo_facebook=0x7f02013a;
        public static final int ssdk_oks_skyblue_logo_facebook_checked=0x7f02013b;
        public static final int ssdk_oks_skyblue_logo_facebookmessenger=0x7f02013c;
        public static final int ssdk_oks_skyblue_logo_facebookmessenger_checked=0x7f02013d;
        public static final int ssdk_oks_skyblue_logo_flickr=0x7f02013e;
        public static final int ssdk_oks_skyblue_logo_flickr_checked=0x7f02013f;
        public static final int ssdk_oks_skyblue_logo_foursquare=0x7f020140;
        public static final int ssdk_oks_skyblue_logo_foursquare_checked=0x7f020141;
        public static final int ssdk_oks_skyblue_logo_googleplus=0x7f020142;
        public static final int ssdk_oks_skyblue_logo_googleplus_checked=0x7f020143;
        public static final int ssdk_oks_skyblue_logo_instagram=0x7f020144;
        public static final int ssdk_oks_skyblue_logo_instagram_checked=0x7f020145;
        public static final int ssdk_oks_skyblue_logo_instapaper=0x7f020146;
        public static final int ssdk_oks_skyblue_logo_instapaper_checked=0x7f020147;
        public static final int ssdk_oks_skyblue_logo_kaixin=0x7f020148;
        public static final int ssdk_oks_skyblue_logo_kaixin_checked=0x7f020149;
        public static final int ssdk_oks_skyblue_logo_kakaostory=0x7f02014a;
        public static final int ssdk_oks_skyblue_logo_kakaostory_checked=0x7f02014b;
        public static final int ssdk_oks_skyblue_logo_kakaotalk=0x7f02014c;
        public static final int ssdk_oks_skyblue_logo_kakaotalk_checked=0x7f02014d;
        public static final int ssdk_oks_skyblue_logo_laiwangmoments=0x7f02014e;
        public static final int ssdk_oks_skyblue_logo_laiwangmoments_checked=0x7f02014f;
        public static final int ssdk_oks_skyblue_logo_line=0x7f020150;
        public static final int ssdk_oks_skyblue_logo_line_checked=0x7f020151;
        public static final int ssdk_oks_skyblue_logo_linkedin=0x7f020152;
        public static final int ssdk_oks_skyblue_logo_linkedin_checked=0x7f020153;
        public static final int ssdk_oks_skyblue_logo_mingdao=0x7f020154;
        public static final int ssdk_oks_skyblue_logo_mingdao_checked=0x7f020155;
        public static final int ssdk_oks_skyblue_logo_neteasemicroblog=0x7f020156;
        public static final int ssdk_oks_skyblue_logo_neteasemicroblog_checked=0x7f020157;
        public static final int ssdk_oks_skyblue_logo_pinterest=0x7f020158;
        public static final int ssdk_oks_skyblue_logo_pinterest_checked=0x7f020159;
        public static final int ssdk_oks_skyblue_logo_pocket=0x7f02015a;
        public static final int ssdk_oks_skyblue_logo_pocket_checked=0x7f02015b;
        public static final int ssdk_oks_skyblue_logo_qq=0x7f02015c;
        public static final int ssdk_oks_skyblue_logo_qq_checked=0x7f02015d;
        public static final int ssdk_oks_skyblue_logo_qzone=0x7f02015e;
        public static final int ssdk_oks_skyblue_logo_qzone_checked=0x7f02015f;
        public static final int ssdk_oks_skyblue_logo_renren=0x7f020160;
        public static final int ssdk_oks_skyblue_logo_renren_checked=0x7f020161;
        public static final int ssdk_oks_skyblue_logo_shortmessage=0x7f020162;
        public static final int ssdk_oks_skyblue_logo_shortmessage_checked=0x7f020163;
        public static final int ssdk_oks_skyblue_logo_sinaweibo=0x7f020164;
        public static final int ssdk_oks_skyblue_logo_sinaweibo_checked=0x7f020165;
        public static final int ssdk_oks_skyblue_logo_sohumicroblog=0x7f020166;
        public static final int ssdk_oks_skyblue_logo_sohumicroblog_checked=0x7f020167;
        public static final int ssdk_oks_skyblue_logo_sohusuishenkan=0x7f020168;
        public static final int ssdk_oks_skyblue_logo_sohusuishenkan_checked=0x7f020169;
        public static final int ssdk_oks_skyblue_logo_tencentweibo=0x7f02016a;
        public static final int ssdk_oks_skyblue_logo_tencentweibo_checked=0x7f02016b;
        public static final int ssdk_oks_skyblue_logo_tumblr=0x7f02016c;
        public static final int ssdk_oks_skyblue_logo_tumblr_checked=0x7f02016d;
        public static final int ssdk_oks_skyblue_logo_twitter=0x7f02016e;
        public static final int ssdk_oks_skyblue_logo_twitter_checked=0x7f02016f;
        public static final int ssdk_oks_skyblue_logo_vkontakte=0x7f020170;
        public static final int ssdk_oks_skyblue_logo_vkontakte_checked=0x7f020171;
        public static final int ssdk_oks_skyblue_logo_wechat=0x7f020172;
        public static final int ssdk_oks_skyblue_logo_wechat_checked=0x7f020173;
        public static final int ssdk_oks_skyblue_logo_wechatfavorite=0x7f020174;
        public static final int ssdk_oks_skyblue_logo_wechatfavorite_checked=0x7f020175;
        public static final int ssdk_oks_skyblue_logo_wechatmoments=0x7f020176;
        public static final int ssdk_oks_skyblue_logo_wechatmoments_checked=0x7f020177;
        public static final int ssdk_oks_skyblue_logo_whatsapp=0x7f020178;
        public static final int ssdk_oks_skyblue_logo_whatsapp_checked=0x7f020179;
        public static final int ssdk_oks_skyblue_logo_yixin=0x7f02017a;
        public static final int ssdk_oks_skyblue_logo_yixin_checked=0x7f02017b;
        public static final int ssdk_oks_skyblue_logo_yixinmoments=0x7f02017c;
        public static final int ssdk_oks_skyblue_logo_yixinmoments_checked=0x7f02017d;
        public static final int ssdk_oks_skyblue_logo_youdao=0x7f02017e;
        public static final int ssdk_oks_skyblue_logo_youdao_checked=0x7f02017f;
        public static final int ssdk_oks_skyblue_platform_checked=0x7f020180;
        public static final int ssdk_oks_skyblue_platform_checked_disabled=0x7f020181;
        public static final int ssdk_oks_skyblue_platform_list_item=0x7f020182;
        public static final int ssdk_oks_skyblue_platform_list_item_selected=0x7f020183;
        public static final int ssdk_oks_skyblue_platform_list_selector=0x7f020184;
        public static final int ssdk_oks_title_back=0x7f020185;
        public static final int ssdk_oks_title_shadow=0x7f020186;
        public static final int ssdk_oks_yaoyiyao=0x7f020187;
        public static final int ssdk_title_div=0x7f020188;
        public static final int star_blue=0x7f020189;
        public static final int star_blue_empty=0x7f02018a;
        public static final int star_blue_full=0x7f02018b;
        public static final int star_blue_half=0x7f02018c;
        public static final int star_blue_large=0x7f02018d;
        public static final int star_cut=0x7f02018e;
        public static final int star_full=0x7f02018f;
        public static final int star_null=0x7f020190;
        public static final int star_rating_bar_full=0x7f020191;
        public static final int switch_background_no=0x7f020192;
        public static final int switch_background_yes=0x7f020193;
        public static final int tab_bkg_line=0x7f020194;
        public static final int tab_bkg_selected=0x7f020195;
        public static final int tabconfigicon=0x7f020196;
        public static final int tb_munion_icon=0x7f020197;
        public static final int tb_munion_item_selector=0x7f020198;
        public static final int title_go=0x7f020199;
        public static final int tuijiannumber=0x7f02019a;
        public static final int umeng_common_gradient_green=0x7f02019b;
        public static final int umeng_common_gradient_orange=0x7f02019c;
        public static final int umeng_common_gradient_red=0x7f02019d;
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f02019e;
        public static final int umeng_update_btn_check_off_holo_light=0x7f02019f;
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f0201a0;
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f0201a1;
        public static final int umeng_update_btn_check_on_holo_light=0x7f0201a2;
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f0201a3;
        public static final int umeng_update_button_cancel_bg_focused=0x7f0201a4;
        public static final int umeng_update_button_cancel_bg_normal=0x7f0201a5;
        public static final int umeng_update_button_cancel_bg_selector=0x7f0201a6;
        public static final int umeng_update_button_cancel_bg_tap=0x7f0201a7;
        public static final int umeng_update_button_check_selector=0x7f0201a8;
        public static final int umeng_update_button_close_bg_selector=0x7f0201a9;
        public static final int umeng_update_button_ok_bg_focused=0x7f0201aa;
        public static final int umeng_update_button_ok_bg_normal=0x7f0201ab;
        public static final int umeng_update_button_ok_bg_selector=0x7f0201ac;
        public static final int umeng_update_button_ok_bg_tap=0x7f0201ad;
        public static final int umeng_update_close_bg_normal=0x7f0201ae;
        public static final int umeng_update_close_bg_tap=0x7f0201af;
        public static final int umeng_update_dialog_bg=0x7f0201b0;
        public static final int umeng_update_title_bg=0x7f0201b1;
        public static final int umeng_update_wifi_disable=0x7f0201b2;
        public static final int unsigned_image=0x7f0201b3;
        public static final int user_default_img=0x7f0201b4;
        public static final int user_icon=0x7f0201b5;
        public static final int user_sex_man=0x7f0201b6;
        public static final int user_sex_women=0x7f0201b7;
        public static final int user_sign=0x7f0201b8;
        public static final int user_signed=0x7f0201b9;
        public static final int way_checked=0x7f0201ba;
        public static final int way_normal=0x7f0201bb;
        public static final int weixinpay_img=0x7f0201bc;
        public static final int well_received_number=0x7f0201bd;
        public static final int wheel_bg=0x7f0201be;
        public static final int wheel_val=0x7f0201bf;

    }
    public static final class id {
        public static final int FILL=0x7f08000d;
        public static final int Insurance_company=0x7f0800a0;
        public static final int LinearLayout1=0x7f0801b2;
        public static final int STROKE=0x7f08000c;
        public static final int about_us_webview=0x7f08000f;
        public static final int account_security=0x7f080075;
        public static final int action_time_type=0x7f0800cb;
        public static final int actionbarLayout=0x7f080229;
        public static final int actionbarLayoutId=0x7f080214;
        public static final int ad_image=0x7f08025e;
        public static final int address=0x7f0800a3;
        public static final int advices=0x7f080011;
        public static final int agreement_webview=0x7f080013;
        public static final int appointment=0x7f080153;
        public static final int atDescTextView=0x7f080235;
        public static final int atLayout=0x7f080230;
        public static final int atTextView=0x7f080234;
        public static final int attentions=0x7f080265;
        public static final int autocode_img=0x7f0800b7;
        public static final int backImageView=0x7f080238;
        public static final int bad_received_number=0x7f080267;
        public static final int bmapView=0x7f08012c;
        public static final int book_money=0x7f080203;
        public static final int both=0x7f080003;
        public static final int bt_buy=0x7f0801c1;
        public static final int bt_commit=0x7f08012b;
        public static final int bt_complete=0x7f080116;
        public static final int bt_confirm=0x7f080112;
        public static final int bt_get_autocode=0x7f0800b9;
        public static final int bt_insure_buy=0x7f080121;
        public static final int bt_login=0x7f080130;
        public static final int bt_next=0x7f0800e6;
        public static final int bt_next2=0x7f08027e;
        public static final int bt_now_pay=0x7f08011d;
        public static final int bt_regist=0x7f08008e;
        public static final int bt_reservation=0x7f0800d1;
        public static final int bt_reversation=0x7f0800d6;
        public static final int bt_save=0x7f080176;
        public static final int bt_save_address=0x7f08017a;
        public static final int bt_startCheck=0x7f080101;
        public static final int bt_sure=0x7f080113;
        public static final int bt_sure1=0x7f08028d;
        public static final int btn=0x7f080016;
        public static final int btn2=0x7f080017;
        public static final int btn3=0x7f080015;
        public static final int btn4=0x7f080046;
        public static final int btnSearch=0x7f0800bb;
        public static final int btn_agreement=0x7f080170;
        public static final int btn_joinme=0x7f0801a3;
        public static final int btn_regist=0x7f08016e;
        public static final int car_addres=0x7f080186;
        public static final int car_brand=0x7f0801c6;
        public static final int car_buy_number=0x7f080189;
        public static final int car_chexi=0x7f0801c9;
        public static final int car_city=0x7f0801c4;
        public static final int car_desc=0x7f080098;
        public static final int car_distance=0x7f08018a;
        public static final int car_img=0x7f08001a;
        public static final int car_jiaoqiang_time=0x7f0801f4;
        public static final int car_jiaoqiangxian_time=0x7f0801cd;
        public static final int car_listview=0x7f080018;
        public static final int car_location=0x7f080187;
        public static final int car_merchants_address=0x7f08001d;
        public static final int car_merchants_name=0x7f08001c;
        public static final int car_msg_number=0x7f080188;
        public static final int car_name=0x7f080204;
        public static final int car_number=0x7f0801c0;
        public static final int car_project=0x7f0801f2;
        public static final int car_protected=0x7f0801f3;
        public static final int car_shangye_time=0x7f0801f5;
        public static final int car_shangyexian_time=0x7f0801d2;
        public static final int cb_checkBox=0x7f0801fa;
        public static final int cb_man=0x7f08015f;
        public static final int cb_selector=0x7f0801b9;
        public static final int cb_women=0x7f08007b;
        public static final int check=0x7f0801b1;
        public static final int checkBox=0x7f0801b5;
        public static final int checkedImageView=0x7f08023d;
        public static final int closeImageView=0x7f08022d;
        public static final int combo_detils=0x7f080045;
        public static final int combo_img=0x7f080041;
        public static final int combo_name=0x7f080042;
        public static final int combo_pre_price=0x7f080044;
        public static final int combo_price=0x7f080043;
        public static final int comment_level_bad=0x7f080055;
        public static final int comment_level_bad_icn=0x7f080056;
        public static final int comment_level_good=0x7f080051;
        public static final int comment_level_good_icn=0x7f080052;
        public static final int comment_level_middle=0x7f080053;
        public static final int comment_level_middle_icn=0x7f080054;
        public static final int commit_advices=0x7f080012;
        public static final int commit_evaluation=0x7f080057;
        public static final int content=0x7f080171;
        public static final int content_free=0x7f080172;
        public static final int coupons_classes=0x7f080035;
        public static final int coupons_desc=0x7f08003b;
        public static final int coupons_limit_money=0x7f0801db;
        public static final int coupons_limit_name=0x7f0801dc;
        public static final int coupons_limit_time=0x7f0801dd;
        public static final int coupons_list_item=0x7f0801d8;
        public static final int coupons_listview=0x7f080032;
        public static final int coupons_number=0x7f080036;
        public static final int coupons_title=0x7f0801da;
        public static final int coupons_usefull_time=0x7f080039;
        public static final int credit=0x7f0801de;
        public static final int credits=0x7f0800c1;
        public static final int credits_listview=0x7f080094;
        public static final int current_price=0x7f080192;
        public static final int dateContent=0x7f080159;
        public static final int day=0x7f080290;
        public static final int delivery_risk_due_time=0x7f08009c;
        public static final int devide=0x7f080059;
        public static final int devide1=0x7f08001f;
        public static final int devide2=0x7f080023;
        public static final int devide3=0x7f080028;
        public static final int devide4=0x7f080070;
        public static final int devide5=0x7f080160;
        public static final int devide6=0x7f08025b;
        public static final int devide7=0x7f0801cb;
        public static final int devide8=0x7f0801d0;
        public static final int devide9=0x7f080254;
        public static final int devide_1=0x7f080146;
        public static final int devide_2=0x7f080149;
        public static final int devide_3=0x7f080151;
        public static final int devide_5=0x7f08014d;
        public static final int devide_6=0x7f08014f;
        public static final int devide_item=0x7f0801d7;
        public static final int dingzuo_icn=0x7f080147;
        public static final int direct_invitation=0x7f0800c4;
        public static final int direct_invitation_number=0x7f080212;
        public static final int direct_you_earn_listview=0x7f0800c7;
        public static final int disabled=0x7f080000;
        public static final int discount_coupon=0x7f080165;
        public static final int discount_coupons=0x7f08024a;
        public static final int discount_coupons_numbers=0x7f08024b;
        public static final int discout_price=0x7f080194;
        public static final int divider=0x7f08022e;
        public static final int driving_licence=0x7f0800a9;
        public static final int edit_ID_number=0x7f080087;
        public static final int edit_annual_income=0x7f080081;
        public static final int edit_birthday=0x7f080088;
        public static final int edit_constellation=0x7f080086;
        public static final int edit_degree=0x7f080080;
        public static final int edit_delivery_address=0x7f080082;
        public static final int edit_mailbox=0x7f080084;
        public static final int edit_name=0x7f08007e;
        public static final int edit_nickname=0x7f080079;
        public static final int edit_personal_preference=0x7f080083;
        public static final int edit_profession=0x7f08007f;
        public static final int edit_qq=0x7f080085;
        public static final int empty_view=0x7f080033;
        public static final int etSearch=0x7f0800bd;
        public static final int et_2enter_pwd=0x7f08016b;
        public static final int et_address=0x7f080178;
        public static final int et_address_detail=0x7f080179;
        public static final int et_address_setail=0x7f080129;
        public static final int et_car_motorcycletype=0x7f0800e9;
        public static final int et_car_name=0x7f0800e8;
        public static final int et_car_number=0x7f0800eb;
        public static final int et_car_price=0x7f0800f0;
        public static final int et_cardId=0x7f080126;
        public static final int et_code_number=0x7f0800ef;
        public static final int et_comment_content=0x7f08004f;
        public static final int et_email=0x7f0800d5;
        public static final int et_engine_number=0x7f0800ee;
        public static final int et_enter2_pwd=0x7f08008d;
        public static final int et_enter_autocode=0x7f0800b8;
        public static final int et_enter_number=0x7f0800b5;
        public static final int et_enter_pwd=0x7f08008b;
        public static final int et_enter_referrals_number=0x7f08016d;
        public static final int et_name=0x7f0800d3;
        public static final int et_nickname=0x7f08006f;
        public static final int et_password=0x7f08012d;
        public static final int et_payment=0x7f080175;
        public static final int et_person_name=0x7f0800e2;
        public static final int et_phone=0x7f0800d4;
        public static final int et_phone_number=0x7f080110;
        public static final int et_pople=0x7f08006c;
        public static final int et_recommended_number=0x7f0800fe;
        public static final int et_run=0x7f08012a;
        public static final int et_search=0x7f08017c;
        public static final int et_time=0x7f08015c;
        public static final int et_total_price=0x7f080164;
        public static final int et_work=0x7f080127;
        public static final int evaluation_listview=0x7f080040;
        public static final int evaluation_msg=0x7f080197;
        public static final int evaluation_ratingbar=0x7f08004e;
        public static final int evaluation_total_number=0x7f08002b;
        public static final int fl_inner=0x7f080224;
        public static final int flash_pay_desc=0x7f080026;
        public static final int flip=0x7f080008;
        public static final int food_zhe=0x7f08014b;
        public static final int fullWebView=0x7f080218;
        public static final int gridView=0x7f08023a;
        public static final int gridview=0x7f080009;
        public static final int gv_city=0x7f080289;
        public static final int gv_content=0x7f08023e;
        public static final int hScrollView=0x7f080232;
        public static final int ib_add_address=0x7f080183;
        public static final int ib_address=0x7f08026b;
        public static final int ib_arrow_back=0x7f08017e;
        public static final int ib_car=0x7f080182;
        public static final int ib_favorite_icn=0x7f080184;
        public static final int ib_home=0x7f080180;
        public static final int ib_navigate=0x7f080185;
        public static final int ib_remove=0x7f0801bf;
        public static final int ib_share=0x7f080181;
        public static final int ibt_back=0x7f08017b;
        public static final int ibt_search=0x7f08017d;
        public static final int image=0x7f0801ab;
        public static final int imageRemoveBtn=0x7f080237;
        public static final int imageView=0x7f080236;
        public static final int image_desc=0x7f0801e1;
        public static final int imagesLinearLayout=0x7f080233;
        public static final int img=0x7f08018c;
        public static final int imgRichpushBtnBack=0x7f080215;
        public static final int imgView=0x7f080216;
        public static final int img_hui=0x7f08018e;
        public static final int img_next=0x7f080195;
        public static final int improve_parking_info=0x7f0801f9;
        public static final int indicator=0x7f0801ae;
        public static final int indirect_you_earn_listview=0x7f080048;
        public static final int insurance_desc=0x7f0800ab;
        public static final int insurance_info=0x7f0800aa;
        public static final int insurance_maturity=0x7f08009d;
        public static final int insure_city=0x7f0800a8;
        public static final int invitation_code=0x7f0800c6;
        public static final int item_img=0x7f080201;
        public static final int item_insure_name=0x7f0801ee;
        public static final int item_insure_value=0x7f0801ef;
        public static final int iv=0x7f080223;
        public static final int iv5=0x7f08019b;
        public static final int ivDeleteText=0x7f0800be;
        public static final int iv_add=0x7f0800d9;
        public static final int iv_car_beauty=0x7f0801a8;
        public static final int iv_car_check=0x7f0801a9;
        public static final int iv_car_default1=0x7f080103;
        public static final int iv_car_default2=0x7f080105;
        public static final int iv_car_default3=0x7f080107;
        public static final int iv_car_default4=0x7f080109;
        public static final int iv_car_default5=0x7f08010b;
        public static final int iv_car_default6=0x7f08010d;
        public static final int iv_car_default7=0x7f08010f;
        public static final int iv_car_image=0x7f0801e2;
        public static final int iv_car_import=0x7f0801a5;
        public static final int iv_car_insure=0x7f0801a4;
        public static final int iv_car_little1=0x7f0801e5;
        public static final int iv_car_little2=0x7f0801e8;
        public static final int iv_car_little3=0x7f0801eb;
        public static final int iv_car_maintain=0x7f0801a7;
        public static final int iv_car_tips=0x7f0801aa;
        public static final int iv_company=0x7f0801f0;
        public static final int iv_company_image=0x7f080132;
        public static final int iv_ding=0x7f0801a2;
        public static final int iv_driver=0x7f080108;
        public static final int iv_driving=0x7f0801c2;
        public static final int iv_eat=0x7f0801a6;
        public static final int iv_food_image=0x7f080198;
        public static final int iv_forword=0x7f080102;
        public static final int iv_forword_left=0x7f08010c;
        public static final int iv_foword_people=0x7f080106;
        public static final int iv_go_down=0x7f080213;
        public static final int iv_head_img=0x7f0800ca;
        public static final int iv_head_pic=0x7f080242;
        public static final int iv_headicon=0x7f0801d5;
        public static final int iv_hui=0x7f0801a0;
        public static final int iv_icon=0x7f08027f;
        public static final int iv_icon2=0x7f080280;
        public static final int iv_image=0x7f080100;
        public static final int iv_img=0x7f080117;
        public static final int iv_insure_number=0x7f08010a;
        public static final int iv_left_back=0x7f080104;
        public static final int iv_maintain_company_image=0x7f0801fd;
        public static final int iv_next1=0x7f08015a;
        public static final int iv_next2=0x7f08015d;
        public static final int iv_next3=0x7f0801c8;
        public static final int iv_next4=0x7f080073;
        public static final int iv_next5=0x7f080076;
        public static final int iv_next8=0x7f0801cf;
        public static final int iv_next9=0x7f0801d4;
        public static final int iv_user_icon=0x7f080069;
        public static final int iv_zXing=0x7f0800c2;
        public static final int iv_zhan=0x7f08019d;
        public static final int iv_zhe=0x7f0801a1;
        public static final int level_that_webview=0x7f08004b;
        public static final int license_plate_number=0x7f0800a7;
        public static final int lightning_pay=0x7f080154;
        public static final int list_devide=0x7f0801f1;
        public static final int listview=0x7f080047;
        public static final int llLeftArea=0x7f080269;
        public static final int llRightArea=0x7f08026a;
        public static final int ll_1=0x7f08001b;
        public static final int ll_2=0x7f08006a;
        public static final int ll_3=0x7f08006d;
        public static final int ll_4=0x7f080071;
        public static final int ll_5=0x7f080074;
        public static final int ll_6=0x7f08014a;
        public static final int ll_8=0x7f0801cc;
        public static final int ll_9=0x7f0801d1;
        public static final int ll_action_head=0x7f0800c9;
        public static final int ll_address=0x7f0800d8;
        public static final int ll_bad_received_number=0x7f080266;
        public static final int ll_biaoqian=0x7f08019f;
        public static final int ll_buttons=0x7f08013b;
        public static final int ll_car_call=0x7f080020;
        public static final int ll_car_flash_pay=0x7f080025;
        public static final int ll_car_location=0x7f080021;
        public static final int ll_comment_level=0x7f080050;
        public static final int ll_dingzuo_dianhua=0x7f080143;
        public static final int ll_direct_invitation=0x7f0800c3;
        public static final int ll_dis_content=0x7f08014e;
        public static final int ll_evaluation=0x7f08002c;
        public static final int ll_evaluation_stars=0x7f08004d;
        public static final int ll_invitation_code=0x7f0800c5;
        public static final int ll_main_pg=0x7f080241;
        public static final int ll_main_unsigned=0x7f080247;
        public static final int ll_maintain_head=0x7f08028a;
        public static final int ll_middle_received_number=0x7f080263;
        public static final int ll_mine_advice_feedback=0x7f080257;
        public static final int ll_mine_cars=0x7f080252;
        public static final int ll_mine_favorite=0x7f080255;
        public static final int ll_mine_level=0x7f080250;
        public static final int ll_mine_msg=0x7f08024e;
        public static final int ll_mine_recommend=0x7f08025c;
        public static final int ll_mine_setting=0x7f080259;
        public static final int ll_moneys=0x7f080191;
        public static final int ll_price=0x7f0800e4;
        public static final int ll_select=0x7f080014;
        public static final int ll_star=0x7f08013e;
        public static final int ll_stars=0x7f080199;
        public static final int ll_well_received_number=0x7f080260;
        public static final int loading=0x7f0801ac;
        public static final int location_icn=0x7f080141;
        public static final int log_out=0x7f080077;
        public static final int logoImageView=0x7f08023b;
        public static final int lv=0x7f080221;
        public static final int lv_addresslib_info=0x7f0800d7;
        public static final int lv_car_info=0x7f080061;
        public static final int lv_comment=0x7f080219;
        public static final int lv_content=0x7f080131;
        public static final int lv_forword_right=0x7f08010e;
        public static final int lv_pull_refresh=0x7f08011f;
        public static final int lv_select_insure=0x7f080177;
        public static final int mainRelLayout=0x7f08022a;
        public static final int mall_duihuan=0x7f08005e;
        public static final int mall_item_img=0x7f080058;
        public static final int mall_item_integral_cost=0x7f08005c;
        public static final int mall_item_name=0x7f08005b;
        public static final int mall_item_price=0x7f08005d;
        public static final int mall_listview=0x7f08004a;
        public static final int manualOnly=0x7f080004;
        public static final int member_user=0x7f0800a6;
        public static final int merchant_name=0x7f08020c;
        public static final int merchants_discuss=0x7f080190;
        public static final int merchants_discuss_image=0x7f08018f;
        public static final int merchants_image=0x7f08013c;
        public static final int merchants_name=0x7f08013d;
        public static final int merchants_price=0x7f080140;
        public static final int merchants_star_level=0x7f08013f;
        public static final int message=0x7f08028c;
        public static final int middle_received_number=0x7f080264;
        public static final int min=0x7f080291;
        public static final int mine_advice_feedback_icn=0x7f080258;
        public static final int mine_cars_icn=0x7f080253;
        public static final int mine_fancs=0x7f080249;
        public static final int mine_favorite_icn=0x7f080256;
        public static final int mine_level_icn=0x7f080251;
        public static final int mine_msg_icn=0x7f08024f;
        public static final int mine_nickname=0x7f080243;
        public static final int mine_recommend_icn=0x7f08025d;
        public static final int mine_setting_icn=0x7f08025a;
        public static final int money=0x7f0801b6;
        public static final int money_icon=0x7f0801d9;
        public static final int month=0x7f08028f;
        public static final int my_credits=0x7f08024d;
        public static final int my_orders=0x7f08024c;
        public static final int name=0x7f08018b;
        public static final int nameTextView=0x7f08023c;
        public static final int name_img=0x7f080111;
        public static final int offer_to_pay=0x7f080027;
        public static final int okImageView=0x7f080239;
        public static final int online_booking_orders=0x7f080158;
        public static final int online_booking_orders_listview=0x7f080095;
        public static final int online_help_webview=0x7f080096;
        public static final int order_check=0x7f080208;
        public static final int order_continue_to_pay=0x7f080207;
        public static final int order_cost=0x7f0801f7;
        public static final int order_desc=0x7f0800a4;
        public static final int order_detils=0x7f080220;
        public static final int order_evaluate=0x7f0801f8;
        public static final int order_name=0x7f080202;
        public static final int order_number=0x7f0800a5;
        public static final int order_time=0x7f08020b;
        public static final int order_title=0x7f080162;
        public static final int orders_listview=0x7f080049;
        public static final int pager=0x7f0801ad;
        public static final int pagerAdv=0x7f08023f;
        public static final int parking_space_figure=0x7f0800ac;
        public static final int parking_space_figure_img=0x7f080209;
        public static final int parking_space_figure_title=0x7f08020a;
        public static final int password2_img=0x7f08008c;
        public static final int password_img=0x7f08008a;
        public static final int pay_commit=0x7f080169;
        public static final int pay_state=0x7f080205;
        public static final int pay_status=0x7f08009a;
        public static final int pay_time=0x7f08009b;
        public static final int payment_mode=0x7f080167;
        public static final int phone_icn=0x7f080144;
        public static final int phone_img=0x7f0800b4;
        public static final int pinglun=0x7f080022;
        public static final int place_of_insurance=0x7f0800a1;
        public static final int pointGroup=0x7f080240;
        public static final int points_for_that=0x7f080060;
        public static final int pre_pay_time=0x7f080206;
        public static final int pre_price=0x7f080193;
        public static final int preferential_orders_listview=0x7f0800b1;
        public static final int preferential_trade_names=0x7f08020d;
        public static final int pullDownFromTop=0x7f080005;
        public static final int pullFromEnd=0x7f080002;
        public static final int pullFromStart=0x7f080001;
        public static final int pullUpFromBottom=0x7f080006;
        public static final int pull_to_refresh_image=0x7f080225;
        public static final int pull_to_refresh_progress=0x7f080226;
        public static final int pull_to_refresh_sub_text=0x7f080228;
        public static final int pull_to_refresh_text=0x7f080227;
        public static final int quick_payment_orders_listview=0x7f0800b3;
        public static final int ratingbarId=0x7f08001e;
        public static final int rb_agency=0x7f0800f6;
        public static final int rb_alipay=0x7f080124;
        public static final int rb_car_beauty=0x7f080063;
        public static final int rb_combo=0x7f08020e;
        public static final int rb_combo1=0x7f080138;
        public static final int rb_combo2=0x7f080139;
        public static final int rb_combo3=0x7f08013a;
        public static final int rb_comment_all=0x7f08002e;
        public static final int rb_comment_bad=0x7f08003f;
        public static final int rb_comment_good=0x7f08003d;
        public static final int rb_comment_middle=0x7f08003e;
        public static final int rb_company=0x7f0800f5;
        public static final int rb_food_squre=0x7f080062;
        public static final int rb_january_within=0x7f0800af;
        public static final int rb_models_six=0x7f0800f8;
        public static final int rb_models_sixtonine=0x7f0800f9;
        public static final int rb_models_ten=0x7f0800fa;
        public static final int rb_passtime=0x7f080031;
        public static final int rb_person=0x7f0800f4;
        public static final int rb_quick_repairing=0x7f080064;
        public static final int rb_rating=0x7f080115;
        public static final int rb_type_homemade=0x7f0800fc;
        public static final int rb_type_import=0x7f0800fd;
        public static final int rb_useable=0x7f08002f;
        public static final int rb_used=0x7f080030;
        public static final int rb_wechat=0x7f080125;
        public static final int rb_within_a_week=0x7f0800ae;
        public static final int rb_within_march=0x7f0800b0;
        public static final int receiver=0x7f0800a2;
        public static final int recognizee=0x7f080099;
        public static final int recommended_phone=0x7f08009f;
        public static final int referrals_phone_img=0x7f08016c;
        public static final int registration=0x7f08012f;
        public static final int reservation_online=0x7f080161;
        public static final int rg_comment=0x7f08002d;
        public static final int rg_discount_coupon=0x7f080166;
        public static final int rg_models=0x7f0800f7;
        public static final int rg_nonbusiness=0x7f0800f3;
        public static final int rg_payment_mode=0x7f080168;
        public static final int rg_preferential=0x7f0800ad;
        public static final int rg_quick_payment=0x7f0800b2;
        public static final int rg_sex=0x7f08015e;
        public static final int rg_type=0x7f0800fb;
        public static final int rl=0x7f08016a;
        public static final int rlSearchFrameDelete=0x7f0800bc;
        public static final int rl_1=0x7f08005a;
        public static final int rl_2=0x7f080066;
        public static final int rl_3=0x7f080067;
        public static final int rl_4=0x7f080078;
        public static final int rl_Shared_credits=0x7f080091;
        public static final int rl_autocode=0x7f0800b6;
        public static final int rl_baner=0x7f080019;
        public static final int rl_car_flash_pay=0x7f080024;
        public static final int rl_carinfo1=0x7f0801e4;
        public static final int rl_carinfo2=0x7f0801e7;
        public static final int rl_carinfo3=0x7f0801ea;
        public static final int rl_city=0x7f080128;
        public static final int rl_comments_credits=0x7f080092;
        public static final int rl_coupons_desc=0x7f08003a;
        public static final int rl_coupons_number=0x7f080034;
        public static final int rl_coupons_time=0x7f080037;
        public static final int rl_coupons_usefull_time=0x7f080038;
        public static final int rl_evaluation=0x7f080029;
        public static final int rl_expensed_credits=0x7f08008f;
        public static final int rl_improved_credits=0x7f080093;
        public static final int rl_insur_orders=0x7f080155;
        public static final int rl_paydate=0x7f0800f1;
        public static final int rl_preferential_orders=0x7f080157;
        public static final int rl_quick_payment_orders=0x7f080156;
        public static final int rl_sendInfo=0x7f0800db;
        public static final int rl_sign_in_credits=0x7f080090;
        public static final int rotate=0x7f080007;
        public static final int roundProgressBar2=0x7f08018d;
        public static final int satisfaction=0x7f080262;
        public static final int scrollview=0x7f08000b;
        public static final int sec=0x7f080292;
        public static final int select=0x7f0801b4;
        public static final int send_address=0x7f0800de;
        public static final int send_name=0x7f0800dc;
        public static final int send_phone=0x7f0800dd;
        public static final int set_userinfo=0x7f080089;
        public static final int spinnerImageView=0x7f08028b;
        public static final int tab_content=0x7f08021a;
        public static final int tab_rb_a=0x7f08021c;
        public static final int tab_rb_b=0x7f08021d;
        public static final int tab_rb_c=0x7f08021e;
        public static final int tab_rb_d=0x7f08021f;
        public static final int tabs_rg=0x7f08021b;
        public static final int textCounterTextView=0x7f080231;
        public static final int textEditText=0x7f08022f;
        public static final int textView1=0x7f0800df;
        public static final int time=0x7f0801df;
        public static final int timerView=0x7f0800cc;
        public static final int title=0x7f08000e;
        public static final int title1=0x7f080097;
        public static final int titleEditText=0x7f08022c;
        public static final int titleLayout=0x7f08022b;
        public static final int title_carnumber=0x7f0800ea;
        public static final int titles=0x7f08003c;
        public static final int toggleButton=0x7f0800ff;
        public static final int top=0x7f0800ba;
        public static final int total_price=0x7f080163;
        public static final int tuijian_caidan=0x7f080152;
        public static final int tv=0x7f080222;
        public static final int tvRichpushTitle=0x7f080217;
        public static final int tv_1=0x7f080010;
        public static final int tv_address=0x7f080134;
        public static final int tv_address_detail=0x7f0800da;
        public static final int tv_all_price=0x7f080173;
        public static final int tv_bule_title=0x7f08017f;
        public static final int tv_caixi=0x7f08019c;
        public static final int tv_carNumber=0x7f0800e0;
        public static final int tv_car_brand=0x7f0801c7;
        public static final int tv_car_chexi=0x7f0801ca;
        public static final int tv_car_city=0x7f0801c5;
        public static final int tv_car_jiaoqiangxian_time=0x7f0801ce;
        public static final int tv_car_name=0x7f0801bc;
        public static final int tv_car_name1=0x7f0801e6;
        public static final int tv_car_name2=0x7f0801e9;
        public static final int tv_car_name3=0x7f0801ec;
        public static final int tv_car_number=0x7f0801c3;
        public static final int tv_car_paydate=0x7f0800f2;
        public static final int tv_car_price=0x7f0801e3;
        public static final int tv_car_shangyexian_time=0x7f0801d3;
        public static final int tv_car_type=0x7f0801bd;
        public static final int tv_carnumber_first=0x7f0800ec;
        public static final int tv_carnumber_two=0x7f0800ed;
        public static final int tv_change=0x7f0801ba;
        public static final int tv_city=0x7f0800e7;
        public static final int tv_company_name=0x7f080133;
        public static final int tv_content=0x7f0801ed;
        public static final int tv_count_people=0x7f0801b8;
        public static final int tv_credits=0x7f0800c0;
        public static final int tv_date=0x7f0800cd;
        public static final int tv_date_counts=0x7f080119;
        public static final int tv_day_decade=0x7f080281;
        public static final int tv_day_unit=0x7f080282;
        public static final int tv_des=0x7f0800cf;
        public static final int tv_desc=0x7f08005f;
        public static final int tv_dialog_city=0x7f0801e0;
        public static final int tv_discuss=0x7f08014c;
        public static final int tv_evaluation=0x7f08002a;
        public static final int tv_find_pwd=0x7f08012e;
        public static final int tv_gift1=0x7f080123;
        public static final int tv_home_address=0x7f08026c;
        public static final int tv_hour_decade=0x7f080283;
        public static final int tv_hour_unit=0x7f080284;
        public static final int tv_if_buy=0x7f0801be;
        public static final int tv_import_time_type=0x7f080118;
        public static final int tv_insure_name=0x7f08020f;
        public static final int tv_insure_type=0x7f0800e1;
        public static final int tv_integrals=0x7f080065;
        public static final int tv_level=0x7f08019a;
        public static final int tv_location=0x7f080142;
        public static final int tv_maintain_company_address=0x7f0801ff;
        public static final int tv_maintain_company_name=0x7f0801fe;
        public static final int tv_maintain_company_phone=0x7f080200;
        public static final int tv_min_decade=0x7f080285;
        public static final int tv_min_unit=0x7f080286;
        public static final int tv_money=0x7f0801fb;
        public static final int tv_name=0x7f08011a;
        public static final int tv_number=0x7f080145;
        public static final int tv_number_consumer=0x7f08025f;
        public static final int tv_order_cost=0x7f0801f6;
        public static final int tv_pay=0x7f080137;
        public static final int tv_payment=0x7f08011b;
        public static final int tv_people_count=0x7f0800ce;
        public static final int tv_phone=0x7f080135;
        public static final int tv_pople=0x7f080068;
        public static final int tv_position=0x7f080148;
        public static final int tv_price=0x7f08011c;
        public static final int tv_question=0x7f0801b3;
        public static final int tv_recommend_person=0x7f0800e3;
        public static final int tv_regist_msg=0x7f08016f;
        public static final int tv_remove=0x7f0801bb;
        public static final int tv_reservation=0x7f080136;
        public static final int tv_residue=0x7f0800d0;
        public static final int tv_satisfaction=0x7f08019e;
        public static final int tv_sec_decade=0x7f080287;
        public static final int tv_sec_unit=0x7f080288;
        public static final int tv_time=0x7f08015b;
        public static final int tv_title=0x7f0801b7;
        public static final int tv_titleName=0x7f080268;
        public static final int tv_total=0x7f08027d;
        public static final int tv_total_price=0x7f0800e5;
        public static final int tv_tuijian=0x7f080150;
        public static final int tv_up=0x7f0801b0;
        public static final int tv_username=0x7f0801d6;
        public static final int umeng_common_icon_view=0x7f08026d;
        public static final int umeng_common_notification=0x7f080271;
        public static final int umeng_common_notification_controller=0x7f08026e;
        public static final int umeng_common_progress_bar=0x7f080274;
        public static final int umeng_common_progress_text=0x7f080273;
        public static final int umeng_common_rich_notification_cancel=0x7f080270;
        public static final int umeng_common_rich_notification_continue=0x7f08026f;
        public static final int umeng_common_title=0x7f080272;
        public static final int umeng_update_content=0x7f080278;
        public static final int umeng_update_frame=0x7f080275;
        public static final int umeng_update_id_cancel=0x7f08027b;
        public static final int umeng_update_id_check=0x7f080279;
        public static final int umeng_update_id_close=0x7f080277;
        public static final int umeng_update_id_ignore=0x7f08027c;
        public static final int umeng_update_id_ok=0x7f08027a;
        public static final int umeng_update_wifi_indicator=0x7f080276;
        public static final int unsigned_image=0x7f080248;
        public static final int uplode_pingfen=0x7f08004c;
        public static final int user_earn_image=0x7f080210;
        public static final int user_earn_phone=0x7f080211;
        public static final int user_icon=0x7f080196;
        public static final int user_img=0x7f0800bf;
        public static final int user_level=0x7f080244;
        public static final int user_level_warn=0x7f080245;
        public static final int user_name=0x7f08006b;
        public static final int user_nickname=0x7f08006e;
        public static final int user_sex=0x7f080072;
        public static final int user_sign=0x7f080246;
        public static final int userinfo_cb_man=0x7f08007d;
        public static final int userinfo_cb_women=0x7f08007c;
        public static final int userinfo_rg_sex=0x7f08007a;
        public static final int v_line=0x7f0801af;
        public static final int violation_or_not=0x7f08009e;
        public static final int vp_content=0x7f080114;
        public static final int vw_line_gray=0x7f0801fc;
        public static final int webview=0x7f08000a;
        public static final int well_received_number=0x7f080261;
        public static final int wv_action_detail=0x7f0800d2;
        public static final int wv_car_desc=0x7f08011e;
        public static final int wv_combom2=0x7f080174;
        public static final int wv_content=0x7f080122;
        public static final int wv_infolive_detail=0x7f080120;
        public static final int year=0x7f08028e;
        public static final int zXing_detils=0x7f0800c8;
    }
    public static final class layout {
        /**
         * ================关于我们===================
         */
        public static final int act_about_us=0x7f030000;
        public static final int act_advice_feedback=0x7f030001;
        public static final int act_agreement=0x7f030002;
        public static final int act_car_beauty=0x7f030003;
        public static final int act_car_merchants=0x7f030004;
        public static final int act_discount_coupons=0x7f030005;
        public static final int act_discount_coupons_detils=0x7f030006;
        public static final int act_evaluation=0x7f030007;
        public static final int act_food_combo_detils=0x7f030008;
        /**
         * =============================特色美食===========================
         */
        public static final int act_food_squre=0x7f030009;
        public static final int act_image_gridview=0x7f03000a;
        public static final int act_indirect_earn=0x7f03000b;
        public static final int act_info_remind=0x7f03000c;
        public static final int act_insur_orders=0x7f03000d;
        public static final int act_integral_mal=0x7f03000e;
        public static final int act_level_that=0x7f03000f;
        public static final int act_make_evaluation=0x7f030010;
        public static final int act_mall_item=0x7f030011;
        public static final int act_mine_cars=0x7f030012;
        public static final int act_mine_favorite=0x7f030013;
        public static final int act_mine_level=0x7f030014;
        public static final int act_mine_msg=0x7f030015;
        public static final int act_mine_setting=0x7f030016;
        public static final int act_modify_mine_msg=0x7f030017;
        public static final int act_modify_password=0x7f030018;
        public static final int act_my_credits=0x7f030019;
        public static final int act_my_credits_detils=0x7f03001a;
        public static final int act_online_booking_orders=0x7f03001b;
        public static final int act_online_help=0x7f03001c;
        public static final int act_order_detils=0x7f03001d;
        public static final int act_preferential_orders=0x7f03001e;
        public static final int act_quick_payment_orders=0x7f03001f;
        public static final int act_retrieve_password=0x7f030020;
        public static final int act_search=0x7f030021;
        public static final int act_user_name=0x7f030022;
        public static final int act_you_earn=0x7f030023;
        public static final int act_zxing_detils=0x7f030024;
        public static final int activity_action_detail=0x7f030025;
        public static final int activity_action_reversation=0x7f030026;
        public static final int activity_address_lib=0x7f030027;
        public static final int activity_affirm_order=0x7f030028;
        public static final int activity_car_info=0x7f030029;
        public static final int activity_car_pointimage=0x7f03002a;
        public static final int activity_chain=0x7f03002b;
        public static final int activity_check_ing=0x7f03002c;
        public static final int activity_check_road=0x7f03002d;
        public static final int activity_check_successs=0x7f03002e;
        public static final int activity_comment_all=0x7f03002f;
        public static final int activity_comment_business=0x7f030030;
        public static final int activity_commit_success=0x7f030031;
        public static final int activity_import_car_detail=0x7f030032;
        public static final int activity_import_car_style=0x7f030033;
        public static final int activity_import_first=0x7f030034;
        public static final int activity_import_order=0x7f030035;
        public static final int activity_info_live=0x7f030036;
        public static final int activity_info_live_detail=0x7f030037;
        public static final int activity_insure_buy=0x7f030038;
        public static final int activity_insure_company=0x7f030039;
        public static final int activity_insure_giftbag=0x7f03003a;
        public static final int activity_insure_pay_order=0x7f03003b;
        public static final int activity_insure_pay_success=0x7f03003c;
        public static final int activity_insure_people_info=0x7f03003d;
        /**
         * =================地图界面===================
         */
        public static final int activity_location=0x7f03003e;
        /**
         * =================登录===================
         */
        public static final int activity_login=0x7f03003f;
        public static final int activity_low_security=0x7f030040;
        public static final int activity_maintain_company_detail=0x7f030041;
        public static final int activity_maintain_first=0x7f030042;
        public static final int activity_maintain_pay_order=0x7f030043;
        public static final int activity_merchants_home=0x7f030044;
        /**
         * =================我的订单===================
         */
        public static final int activity_my_orders=0x7f030045;
        /**
         * =================订座 ===================
         */
        public static final int activity_online_reservation=0x7f030046;
        /**
         * ======================订单支付 ==============================
         */
        public static final int activity_order_payment=0x7f030047;
        /**
         * =================注册===================
         */
        public static final int activity_registration=0x7f030048;
        public static final int activity_reinforce_security=0x7f030049;
        public static final int activity_resevation=0x7f03004a;
        public static final int activity_select_insure=0x7f03004b;
        public static final int activity_send_address=0x7f03004c;
        public static final int blue_title=0x7f03004d;
        public static final int blue_titles=0x7f03004e;
        public static final int car_list_item=0x7f03004f;
        public static final int city_item=0x7f030050;
        public static final int citys=0x7f030051;
        public static final int date_test=0x7f030052;
        public static final int dialog_loading=0x7f030053;
        public static final int discont_item=0x7f030054;
        public static final int evaluation_list_item=0x7f030055;
        public static final int food_list_item=0x7f030056;
        public static final int home_middle_layou_two=0x7f030057;
        public static final int home_middle_layout=0x7f030058;
        public static final int image_detail_fragment=0x7f030059;
        public static final int image_detail_pager=0x7f03005a;
        public static final int insuer_item=0x7f03005b;
        public static final int insuer_item_next=0x7f03005c;
        public static final int insuer_item_next2=0x7f03005d;
        public static final int insure_radom=0x7f03005e;
        public static final int insure_rodem_item=0x7f03005f;
        public static final int item_action=0x7f030060;
        public static final int item_address_lib=0x7f030061;
        public static final int item_already_have_car=0x7f030062;
        public static final int item_cars_info=0x7f030063;
        public static final int item_comment_list=0x7f030064;
        public static final int item_coupons_list=0x7f030065;
        public static final int item_credits=0x7f030066;
        public static final int item_dialog=0x7f030067;
        public static final int item_favorite_list=0x7f030068;
        public static final int item_image_gridview=0x7f030069;
        public static final int item_import_car_style=0x7f03006a;
        public static final int item_import_company=0x7f03006b;
        public static final int item_infolive_list=0x7f03006c;
        public static final int item_insurance_info=0x7f03006d;
        public static final int item_insure_company=0x7f03006e;
        public static final int item_insure_orders=0x7f03006f;
        public static final int item_low_security=0x7f030070;
        public static final int item_maintain_company=0x7f030071;
        public static final int item_mall_list=0x7f030072;
        public static final int item_online_booking_orders=0x7f030073;
        public static final int item_parking_space_figure=0x7f030074;
        public static final int item_preferential_orders=0x7f030075;
        public static final int item_quick_payment_orders=0x7f030076;
        public static final int item_radiogroup=0x7f030077;
        public static final int item_selector_insure=0x7f030078;
        public static final int item_you_earn_list=0x7f030079;
        public static final int jpush_webview_layout=0x7f03007a;
        public static final int list_view=0x7f03007b;
        public static final int main=0x7f03007c;
        public static final int orders_listitem=0x7f03007d;
        public static final int popup=0x7f03007e;
        public static final int popup_city=0x7f03007f;
        public static final int popup_item=0x7f030080;
        public static final int popup_item2=0x7f030081;
        public static final int popup_item_city=0x7f030082;
        public static final int pull_to_refresh_header_horizontal=0x7f030083;
        public static final int pull_to_refresh_header_vertical=0x7f030084;
        public static final int ssdk_oks_skyblue_editpage=0x7f030085;
        public static final int ssdk_oks_skyblue_editpage_at_layout=0x7f030086;
        public static final int ssdk_oks_skyblue_editpage_inc_image_layout=0x7f030087;
        public static final int ssdk_oks_skyblue_share_actionbar=0x7f030088;
        public static final int ssdk_oks_skyblue_share_platform_list=0x7f030089;
        public static final int ssdk_oks_skyblue_share_platform_list_item=0x7f03008a;
        public static final int tab_action=0x7f03008b;
        public static final int tab_discount=0x7f03008c;
        public static final int tab_home=0x7f03008d;
        public static final int tab_home_two=0x7f03008e;
        /**
         * =================个人中心=================
         */
        public static final int tab_my=0x7f03008f;
        public static final int tb_munion_aditem=0x7f030090;
        public static final int test=0x7f030091;
        public static final int title_layout=0x7f030092;
        public static final int titlebar=0x7f030093;
        public static final int umeng_common_download_notification=0x7f030094;
        public static final int umeng_update_dialog=0x7f030095;
        public static final int view_bottom_combom=0x7f030096;
        public static final int view_bottom_warn=0x7f030097;
        public static final int view_comment=0x7f030098;
        public static final int view_countdowntimer=0x7f030099;
        public static final int view_dialog=0x7f03009a;
        public static final int view_importcompany_head=0x7f03009b;
        public static final int view_integral_mal_head=0x7f03009c;
        public static final int view_line=0x7f03009d;
        public static final int view_line_short=0x7f03009e;
        public static final int view_maintain_head=0x7f03009f;
        public static final int view_process_dialog=0x7f0300a0;
        public static final int welcome=0x7f0300a1;
        public static final int wheel_date_picker=0x7f0300a2;
    }
    public static final class string {
        public static final int UMAppUpdate=0x7f060086;
        public static final int UMBreak_Network=0x7f06007e;
        public static final int UMDialog_InstallAPK=0x7f06008a;
        public static final int UMGprsCondition=0x7f060084;
        public static final int UMIgnore=0x7f060088;
        public static final int UMNewVersion=0x7f060080;
        public static final int UMNotNow=0x7f060087;
        public static final int UMTargetSize=0x7f060083;
        public static final int UMToast_IsUpdating=0x7f060089;
        public static final int UMUpdateCheck=0x7f06008b;
        public static final int UMUpdateContent=0x7f060081;
        public static final int UMUpdateNow=0x7f060085;
        public static final int UMUpdateSize=0x7f060082;
        public static final int UMUpdateTitle=0x7f06007f;
        public static final int action_settings=0x7f060067;
        public static final int app_name=0x7f06005e;
        public static final int bt_regist=0x7f060064;
        public static final int hello_world=0x7f060066;
        public static final int main_tab_discount=0x7f060060;
        public static final int main_tab_home=0x7f06005f;
        public static final int main_tab_my=0x7f060062;
        public static final int main_tab_way=0x7f060061;
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f060003;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f060005;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f060004;
        public static final int pull_to_refresh_pull_label=0x7f060000;
        public static final int pull_to_refresh_refreshing_label=0x7f060002;
        public static final int pull_to_refresh_release_label=0x7f060001;
        public static final int ssdk_alipay=0x7f060056;
        public static final int ssdk_alipay_client_inavailable=0x7f060026;
        public static final int ssdk_baidutieba=0x7f060053;
        public static final int ssdk_baidutieba_client_inavailable=0x7f060024;
        public static final int ssdk_bluetooth=0x7f060049;
        public static final int ssdk_douban=0x7f060036;
        public static final int ssdk_dropbox=0x7f060040;
        public static final int ssdk_email=0x7f060031;
        public static final int ssdk_evernote=0x7f060038;
        public static final int ssdk_facebook=0x7f06002d;
        public static final int ssdk_facebookmessenger=0x7f060052;
        public static final int ssdk_flickr=0x7f06003e;
        public static final int ssdk_foursquare=0x7f06003b;
        public static final int ssdk_google_plus_client_inavailable=0x7f06001b;
        public static final int ssdk_googleplus=0x7f06003a;
        public static final int ssdk_instagram=0x7f060042;
        public static final int ssdk_instagram_client_inavailable=0x7f06001e;
        public static final int ssdk_instapager_email_or_password_incorrect=0x7f060051;
        public static final int ssdk_instapager_login_html=0x7f060006;
        public static final int ssdk_instapaper=0x7f06004c;
        public static final int ssdk_instapaper_email=0x7f06004d;
        public static final int ssdk_instapaper_login=0x7f06004f;
        public static final int ssdk_instapaper_logining=0x7f060050;
        public static final int ssdk_instapaper_pwd=0x7f06004e;
        public static final int ssdk_kaixin=0x7f060030;
        public static final int ssdk_kakaostory=0x7f060047;
        public static final int ssdk_kakaostory_client_inavailable=0x7f060022;
        public static final int ssdk_kakaotalk=0x7f060046;
        public static final int ssdk_kakaotalk_client_inavailable=0x7f060021;
        public static final int ssdk_laiwang=0x7f060054;
        public static final int ssdk_laiwang_client_inavailable=0x7f060025;
        public static final int ssdk_laiwangmoments=0x7f060055;
        public static final int ssdk_line=0x7f060048;
        public static final int ssdk_line_client_inavailable=0x7f060020;
        public static final int ssdk_linkedin=0x7f060039;
        public static final int ssdk_mingdao=0x7f060045;
        public static final int ssdk_mingdao_share_content=0x7f06005a;
        public static final int ssdk_neteasemicroblog=0x7f060035;
        public static final int ssdk_oks_cancel=0x7f060007;
        public static final int ssdk_oks_finish=0x7f060008;
        public static final int ssdk_oks_list_friends=0x7f060010;
        public static final int ssdk_oks_multi_share=0x7f06000c;
        public static final int ssdk_oks_pull_to_refresh=0x7f060012;
        public static final int ssdk_oks_refreshing=0x7f060014;
        public static final int ssdk_oks_release_to_refresh=0x7f060013;
        public static final int ssdk_oks_select_a_friend=0x7f060016;
        public static final int ssdk_oks_select_one_plat_at_least=0x7f06000f;
        public static final int ssdk_oks_shake2share=0x7f060015;
        public static final int ssdk_oks_share=0x7f06000b;
        public static final int ssdk_oks_share_canceled=0x7f06000e;
        public static final int ssdk_oks_share_completed=0x7f06000d;
        public static final int ssdk_oks_share_failed=0x7f060011;
        public static final int ssdk_oks_share_to=0x7f06000a;
        public static final int ssdk_oks_sharing=0x7f060009;
        public static final int ssdk_pinterest=0x7f06003d;
        public static final int ssdk_pinterest_client_inavailable=0x7f06001d;
        public static final int ssdk_pocket=0x7f06004b;
        public static final int ssdk_qq=0x7f06003c;
        public static final int ssdk_qq_client_inavailable=0x7f06001c;
        public static final int ssdk_qzone=0x7f060029;
        public static final int ssdk_renren=0x7f06002f;
        public static final int ssdk_share_to_baidutieba=0x7f060057;
        public static final int ssdk_share_to_mingdao=0x7f06005b;
        public static final int ssdk_share_to_qq=0x7f060059;
        public static final int ssdk_share_to_qzone=0x7f060058;
        public static final int ssdk_share_to_qzone_default=0x7f06005c;
        public static final int ssdk_shortmessage=0x7f060032;
        public static final int ssdk_sinaweibo=0x7f060027;
        public static final int ssdk_sohumicroblog=0x7f060033;
        public static final int ssdk_sohusuishenkan=0x7f060034;
        public static final int ssdk_tencentweibo=0x7f060028;
        public static final int ssdk_tumblr=0x7f06003f;
        public static final int ssdk_twitter=0x7f06002e;
        public static final int ssdk_use_login_button=0x7f06005d;
        public static final int ssdk_vkontakte=0x7f060041;
        public static final int ssdk_website=0x7f060018;
        public static final int ssdk_wechat=0x7f06002a;
        public static final int ssdk_wechat_client_inavailable=0x7f06001a;
        public static final int ssdk_wechatfavorite=0x7f06002c;
        public static final int ssdk_wechatmoments=0x7f06002b;
        public static final int ssdk_weibo_oauth_regiseter=0x7f060017;
        public static final int ssdk_weibo_upload_content=0x7f060019;
        public static final int ssdk_whatsapp=0x7f06004a;
        public static final int ssdk_whatsapp_client_inavailable=0x7f060023;
        public static final int ssdk_yixin=0x7f060043;
        public static final int ssdk_yixin_client_inavailable=0x7f06001f;
        public static final int ssdk_yixinmoments=0x7f060044;
        public static final int ssdk_youdao=0x7f060037;
        public static final int tb_munion_tip_download_prefix=0x7f06006e;
        /**
         * =================登录===================
         */
        public static final int title_activity_log_in=0x7f06006b;
        public static final int title_activity_merchants_home=0x7f060065;
        public static final int title_activity_online_reservation=0x7f060068;
        public static final int title_activity_order_payment=0x7f060069;
        public static final int title_activity_registration=0x7f06006a;
        public static final int title_activity_retrieve_password=0x7f06006c;
        public static final int title_bar_login=0x7f060063;
        public static final int umeng_common_action_cancel=0x7f060073;
        public static final int umeng_common_action_continue=0x7f060072;
        public static final int umeng_common_action_info_exist=0x7f06006f;
        public static final int umeng_common_action_pause=0x7f060071;
        public static final int umeng_common_download_failed=0x7f060079;
        public static final int umeng_common_download_finish=0x7f06007a;
        public static final int umeng_common_download_notification_prefix=0x7f060074;
        public static final int umeng_common_icon=0x7f06007d;
        public static final int umeng_common_info_interrupt=0x7f060070;
        public static final int umeng_common_network_break_alert=0x7f060078;
        public static final int umeng_common_patch_finish=0x7f06007b;
        public static final int umeng_common_pause_notification_prefix=0x7f060075;
        public static final int umeng_common_silent_download_finish=0x7f06007c;
        public static final int umeng_common_start_download_notification=0x7f060076;
        public static final int umeng_common_start_patch_notification=0x7f060077;
        public static final int viewpager_indicator=0x7f06006d;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0b0000;
        public static final int AppTheme=0x7f0b0001;
        public static final int AppTheme2=0x7f0b0002;
        public static final int BlueButton=0x7f0b0009;
        public static final int CarInfoClass=0x7f0b0007;
        public static final int CarinfoEditView=0x7f0b0006;
        public static final int CarinfoTextView=0x7f0b0005;
        public static final int ReservationEditView=0x7f0b0008;
        public static final int RushBuyCountDownTimerViewStyle=0x7f0b0012;
        public static final int carRatingBar=0x7f0b000d;
        public static final int date_style=0x7f0b000b;
        public static final int evaluationRatingBar=0x7f0b000e;
        public static final int foodRatingBar=0x7f0b000c;
        public static final int loadingDialogStyle=0x7f0b0004;
        public static final int main_text=0x7f0b0003;
        public static final int selecter_comment_level_bad=0x7f0b0011;
        public static final int selecter_comment_level_good=0x7f0b000f;
        public static final int selecter_comment_level_middle=0x7f0b0010;
        public static final int title=0x7f0b000a;
    }
    /**
     * Attributes that can be used with a PullToRefresh. <p>Includes the
     * following attributes:</p> <table> <colgroup align="left" />
     * <colgroup align="left" /> <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>
     * {@link #PullToRefresh_ptrAdapterViewBackground
     * com.zalnolia.hangmao:ptrAdapterViewBackground}</code></td><td></td></tr>
     * <tr><td><code>{@link #PullToRefresh_ptrAnimationStyle
     * com.zalnolia.hangmao:ptrAnimationStyle}</code></td><td></td></tr>
     * <tr><td><code>{@link #PullToRefresh_ptrDrawable
     * com.zalnolia.hangmao:ptrDrawable}</code></td><td></td></tr>
     * <tr><td><code>{@link #PullToRefresh_ptrDrawableBottom
     * com.zalnolia.hangmao:ptrDrawableBottom}</code></td><td></td></tr>
     * <tr><td><code>{@link #PullToRefresh_ptrDrawableEnd
     * com.zalnolia.hangmao:ptrDrawableEnd}</code></td><td></td></tr>
     * <tr><td><code>{@link #PullToRefresh_ptrDrawableStart
     * com.zalnolia.hangmao:ptrDrawableStart}</code></td><td></td></tr>
     * <tr><td><code>{@link #PullToRefresh_ptrDrawableTop
     * com.zalnolia.hangmao:ptrDrawableTop}</code></td><td></td></tr>
     * <tr><td><code>{@link #PullToRefresh_ptrHeaderBackground
     * com.zalnolia.hangmao:ptrHeaderBackground}</code></td><td></td></tr>
     * <tr><td><code>{@link #PullToRefresh_ptrHeaderSubTextColor
     * com.zalnolia.hangmao:ptrHeaderSubTextColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #PullToRefresh_ptrHeaderTextAppearance
     * com.zalnolia.hangmao:ptrHeaderTextAppearance}</code></td><td></td></tr>
     * <tr><td><code>{@link #PullToRefresh_ptrHeaderTextColor
     * com.zalnolia.hangmao:ptrHeaderTextColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #PullToRefresh_ptrListViewExtrasEnabled
     * com.zalnolia.hangmao:ptrListViewExtrasEnabled}</code></td><td></td></tr>
     * <tr><td><code>{@link #PullToRefresh_ptrMode
     * com.zalnolia.hangmao:ptrMode}</code></td><td></td></tr>
     * <tr><td><code>{@link #PullToRefresh_ptrOverScroll
     * com.zalnolia.hangmao:ptrOverScroll}</code></td><td></td></tr>
     * <tr><td><code>{@link #PullToRefresh_ptrRefreshableViewBackground
     * com.zalnolia.hangmao:ptrRefreshableViewBackground}</code></td><td></td></tr>
     * <tr><td><code>{@link #PullToRefresh_ptrRotateDrawableWhilePulling
     * com.zalnolia.hangmao:ptrRotateDrawableWhilePulling}</code></td><td></td></tr>
     * <tr><td><code>{@link #PullToRefresh_ptrScrollingWhileRefreshingEnabled
     * com.zalnolia.hangmao:ptrScrollingWhileRefreshingEnabled}</code></td><td></td>
     * </tr> <tr><td><code>{@link #PullToRefresh_ptrShowIndicator
     * com.zalnolia.hangmao:ptrShowIndicator}</code></td><td></td></tr>
     * <tr><td><code>{@link #PullToRefresh_ptrSubHeaderTextAppearance
     * com.zalnolia.hangmao:ptrSubHeaderTextAppearance}</code></td><td></td></tr>
     * </table>
     * 
     * @see #PullToRefresh_ptrAdapterViewBackground
     * @see #PullToRefresh_ptrAnimationStyle
     * @see #PullToRefresh_ptrDrawable
     * @see #PullToRefresh_ptrDrawableBottom
     * @see #PullToRefresh_ptrDrawableEnd
     * @see #PullToRefresh_ptrDrawableStart
     * @see #PullToRefresh_ptrDrawableTop
     * @see #PullToRefresh_ptrHeaderBackground
     * @see #PullToRefresh_ptrHeaderSubTextColor
     * @see #PullToRefresh_ptrHeaderTextAppearance
     * @see #PullToRefresh_ptrHeaderTextColor
     * @see #PullToRefresh_ptrListViewExtrasEnabled
     * @see #PullToRefresh_ptrMode
     * @see #PullToRefresh_ptrOverScroll
     * @see #PullToRefresh_ptrRefreshableViewBackground
     * @see #PullToRefresh_ptrRotateDrawableWhilePulling
     * @see #PullToRefresh_ptrScrollingWhileRefreshingEnabled
     * @see #PullToRefresh_ptrShowIndicator
     * @see #PullToRefresh_ptrSubHeaderTextAppearance
     */
    public static final class styleable {
        public static final int[] PullToRefresh={0x7f010000, 0x7f010001,
                0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
                0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011,
                0x7f010012};
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#ptrAdapterViewBackground}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         * 
         * @attr 
         *       com.zalnolia.hangmao.ptrAdapterViewBackground
         * @see #PullToRefresh
         */
        public static final int PullToRefresh_ptrAdapterViewBackground=16;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#ptrAnimationStyle} attribute's value
         * can be found in the {@link #PullToRefresh} array.
         * 
         * @attr 
         *       com.zalnolia.hangmao.ptrAnimationStyle
         * @see #PullToRefresh
         */
        public static final int PullToRefresh_ptrAnimationStyle=12;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#ptrDrawable} attribute's value can
         * be found in the {@link #PullToRefresh} array.
         * 
         * @attr 
         *       com.zalnolia.hangmao.ptrDrawable
         * @see #PullToRefresh
         */
        public static final int PullToRefresh_ptrDrawable=6;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#ptrDrawableBottom}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         * 
         * @attr 
         *       com.zalnolia.hangmao.ptrDrawableBottom
         * @see #PullToRefresh
         */
        public static final int PullToRefresh_ptrDrawableBottom=18;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#ptrDrawableEnd} attribute's value
         * can be found in the {@link #PullToRefresh} array.
         * 
         * @attr 
         *       com.zalnolia.hangmao.ptrDrawableEnd
         * @see #PullToRefresh
         */
        public static final int PullToRefresh_ptrDrawableEnd=8;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#ptrDrawableStart} attribute's value
         * can be found in the {@link #PullToRefresh} array.
         * 
         * @attr 
         *       com.zalnolia.hangmao.ptrDrawableStart
         * @see #PullToRefresh
         */
        public static final int PullToRefresh_ptrDrawableStart=7;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#ptrDrawableTop} attribute's value
         * can be found in the {@link #PullToRefresh} array.
         * 
         * @attr 
         *       com.zalnolia.hangmao.ptrDrawableTop
         * @see #PullToRefresh
         */
        public static final int PullToRefresh_ptrDrawableTop=17;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#ptrHeaderBackground}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         * 
         * <p>
         * May be a color value, in the form of "<code>#<i>rgb</i></code>",
         * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         * "<code>#<i>aarrggbb</i></code>".
         * 
         * @attr 
         *       com.zalnolia.hangmao.ptrHeaderBackground
         * @see #PullToRefresh
         */
        public static final int PullToRefresh_ptrHeaderBackground=1;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#ptrHeaderSubTextColor}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         * 
         * <p>
         * May be a color value, in the form of "<code>#<i>rgb</i></code>",
         * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         * "<code>#<i>aarrggbb</i></code>".
         * 
         * @attr 
         *       com.zalnolia.hangmao.ptrHeaderSubTextColor
         * @see #PullToRefresh
         */
        public static final int PullToRefresh_ptrHeaderSubTextColor=3;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#ptrHeaderTextAppearance}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         * 
         * @attr 
         *       com.zalnolia.hangmao.ptrHeaderTextAppearance
         * @see #PullToRefresh
         */
        public static final int PullToRefresh_ptrHeaderTextAppearance=10;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#ptrHeaderTextColor}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         * 
         * <p>
         * May be a color value, in the form of "<code>#<i>rgb</i></code>",
         * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         * "<code>#<i>aarrggbb</i></code>".
         * 
         * @attr 
         *       com.zalnolia.hangmao.ptrHeaderTextColor
         * @see #PullToRefresh
         */
        public static final int PullToRefresh_ptrHeaderTextColor=2;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#ptrListViewExtrasEnabled} attribute's value can be found in the
         * {@link #PullToRefresh} array.
         *
         * @attr ref
         *       com.zalnolia.hangmao.R.styleable#PullToRefresh_ptrListViewExtrasEnabled
         * @see #PullToRefresh
         */
        public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#ptrMode} attribute's value can be
         * found in the {@link #PullToRefresh} array.
         * 
         * @attr 
         *       com.zalnolia.hangmao.ptrMode
         * @see #PullToRefresh
         */
        public static final int PullToRefresh_ptrMode=4;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#ptrOverScroll} attribute's value can
         * be found in the {@link #PullToRefresh} array.
         * 
         * @attr 
         *       com.zalnolia.hangmao.ptrOverScroll
         * @see #PullToRefresh
         */
        public static final int PullToRefresh_ptrOverScroll=9;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#ptrRefreshableViewBackground}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         * 
         * <p>
         * May be a color value, in the form of "<code>#<i>rgb</i></code>",
         * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         * "<code>#<i>aarrggbb</i></code>".
         * 
         * @attr 
         *       com.zalnolia.hangmao.ptrRefreshableViewBackground
         * @see #PullToRefresh
         */
        public static final int PullToRefresh_ptrRefreshableViewBackground=0;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#ptrRotateDrawableWhilePulling}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         * 
         * @attr 
         *       com.zalnolia.hangmao.ptrRotateDrawableWhilePulling
         * @see #PullToRefresh
         */
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#ptrScrollingWhileRefreshingEnabled}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         * 
         * @attr 
         *       com.zalnolia.hangmao.ptrScrollingWhileRefreshingEnabled
         * @see #PullToRefresh
         */
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#ptrShowIndicator}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         * 
         * 
         * <p>
         * May be a boolean value, such as "<code>true</code>" or
         * "<code>false</code>", or a reference to a
         * {@link android.R.styleable#Theme_windowNoTitle boolean} attribute in
         * the current theme.
         * 
         * @attr 
         *       com.zalnolia.hangmao.ptrShowIndicator
         * @see #PullToRefresh
         */
        public static final int PullToRefresh_ptrShowIndicator=5;
        /**
         * <p>This symbol is the offset where the {@link com.zalnolia.hangmao.R.attr#ptrSubHeaderTextAppearance} attribute's value
         * can be found in the {@link #PullToRefresh} array.
         *
         * @attr ref
         *       com.zalnolia.hangmao.R.styleable#PullToRefresh_ptrSubHeaderTextAppearance
         * @see #PullToRefresh
         */
        public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
        /**
         * Attributes that can be used with a RoundProgressBar. <p>Includes the
         * following attributes:</p> <table> <colgroup align="left" />
         * <colgroup align="left" /> <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #RoundProgressBar_max
         * com.zalnolia.hangmao:max}</code></td><td></td></tr>
         * <tr><td><code>{@link #RoundProgressBar_roundColor
         * com.zalnolia.hangmao:roundColor}</code></td><td>圆的颜色</td></tr>
         * <tr><td><code>{@link #RoundProgressBar_roundProgressColor
         * com.zalnolia.hangmao:roundProgressColor}</code></td><td>圆环的颜色</td></tr>
         * <tr><td><code>{@link #RoundProgressBar_roundWidth
         * com.zalnolia.hangmao:roundWidth}</code></td><td>圆环的宽度</td></tr>
         * <tr><td><code>{@link #RoundProgressBar_style
         * com.zalnolia.hangmao:style}</code></td><td></td></tr>
         * <tr><td><code>{@link #RoundProgressBar_textColor
         * com.zalnolia.hangmao:textColor}</code></td><td>中间进度百分比的字符串的颜色</td></tr>
         * <tr><td><code>{@link #RoundProgressBar_textIsDisplayable
         * com.zalnolia.hangmao:textIsDisplayable}</code></td><td></td></tr>
         * <tr><td><code>{@link #RoundProgressBar_textSize
         * com.zalnolia.hangmao:textSize}</code></td><td>中间进度百分比的字符串的大小</td></tr>
         * </table>
         * 
         * @see #RoundProgressBar_max
         * @see #RoundProgressBar_roundColor
         * @see #RoundProgressBar_roundProgressColor
         * @see #RoundProgressBar_roundWidth
         * @see #RoundProgressBar_style
         * @see #RoundProgressBar_textColor
         * @see #RoundProgressBar_textIsDisplayable
         * @see #RoundProgressBar_textSize
         */
        public static final int[] RoundProgressBar={0x7f010016, 0x7f010017,
                0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d};
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#max} attribute's value can be found
         * in the {@link #RoundProgressBar} array.
         * 
         * @attr 
         *       com.zalnolia.hangmao.max
         * @see #RoundProgressBar
         */
        public static final int RoundProgressBar_max=5;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#roundColor} attribute's value can be
         * found in the {@link #RoundProgressBar} array.
         * 
         * <p>
         * May be a color value, in the form of "<code>#<i>rgb</i></code>",
         * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         * "<code>#<i>aarrggbb</i></code>".
         * 
         * @attr 
         *       com.zalnolia.hangmao.roundColor
         * @see #RoundProgressBar
         */
        public static final int RoundProgressBar_roundColor=0;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#roundProgressColor}
         * attribute's value can be found in the {@link #RoundProgressBar} array.
         * 
         * <p>
         * May be a color value, in the form of "<code>#<i>rgb</i></code>",
         * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         * "<code>#<i>aarrggbb</i></code>".
         * 
         * @attr 
         *       com.zalnolia.hangmao.roundProgressColor
         * @see #RoundProgressBar
         */
        public static final int RoundProgressBar_roundProgressColor=1;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#roundWidth} attribute's value can be
         * found in the {@link #RoundProgressBar} array.
         * 
         * @attr 
         *       com.zalnolia.hangmao.roundWidth
         * @see #RoundProgressBar
         */
        public static final int RoundProgressBar_roundWidth=2;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#style} attribute's value can be
         * found in the {@link #RoundProgressBar} array.
         * 
         * @attr 
         *       com.zalnolia.hangmao.style
         * @see #RoundProgressBar
         */
        public static final int RoundProgressBar_style=7;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#textColor} attribute's value can be
         * found in the {@link #RoundProgressBar} array.
         * 
         * <p>
         * May be a color value, in the form of "<code>#<i>rgb</i></code>",
         * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         * "<code>#<i>aarrggbb</i></code>".
         * 
         * @attr 
         *       com.zalnolia.hangmao.textColor
         * @see #RoundProgressBar
         */
        public static final int RoundProgressBar_textColor=3;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#textIsDisplayable}
         * attribute's value can be found in the {@link #RoundProgressBar}
         * array.
         * 
         * 
         * <p>
         * May be a boolean value, such as "<code>true</code>" or
         * "<code>false</code>", or a reference to a
         * {@link android.R.styleable#Theme_windowNoTitle boolean} attribute in
         * the current theme.
         * 
         * @attr 
         *       com.zalnolia.hangmao.textIsDisplayable
         * @see #RoundProgressBar
         */
        public static final int RoundProgressBar_textIsDisplayable=6;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#textSize} attribute's value can be
         * found in the {@link #RoundProgressBar} array.
         * 
         * @attr 
         *       com.zalnolia.hangmao.textSize
         * @see #RoundProgressBar
         */
        public static final int RoundProgressBar_textSize=4;
        /**
         * Attributes that can be used with a TitleLayout. <p>Includes the
         * following attributes:</p> <table> <colgroup align="left" />
         * <colgroup align="left" /> <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #TitleLayout_Title_name
         * com.zalnolia.hangmao:Title_name}</code></td><td>头部文字</td></tr>
         * <tr><td><code>{@link #TitleLayout_Title_text_color
         * com.zalnolia.hangmao:Title_text_color}</code></td><td>头部文字的颜色</td></tr>
         * <tr><td><code>{@link #TitleLayout_Title_text_size
         * com.zalnolia.hangmao:Title_text_size}</code></td><td>头部文字的大小</td></tr>
         * </table>
         * 
         * @see #TitleLayout_Title_name
         * @see #TitleLayout_Title_text_color
         * @see #TitleLayout_Title_text_size
         */
        public static final int[] TitleLayout={0x7f010013, 0x7f010014,
                0x7f010015};
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#Title_name} attribute's value can be
         * found in the {@link #TitleLayout} array.
         * 
         * @attr 
         *       com.zalnolia.hangmao.Title_name
         * @see #TitleLayout
         */
        public static final int TitleLayout_Title_name=0;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#Title_text_color}
         * attribute's value can be found in the {@link #TitleLayout} array.
         * 
         * <p>
         * May be a color value, in the form of "<code>#<i>rgb</i></code>",
         * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         * "<code>#<i>aarrggbb</i></code>".
         * 
         * @attr 
         *       com.zalnolia.hangmao.Title_text_color
         * @see #TitleLayout
         */
        public static final int TitleLayout_Title_text_color=1;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#Title_text_size}
         * attribute's value can be found in the {@link #TitleLayout} array.
         * 
         * @attr 
         *       com.zalnolia.hangmao.Title_text_size
         * @see #TitleLayout
         */
        public static final int TitleLayout_Title_text_size=2;
        /**
         * Attributes that can be used with a ToggleButton. <p>Includes the
         * following attributes:</p> <table> <colgroup align="left" />
         * <colgroup align="left" /> <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #ToggleButton_slideButton
         * com.zalnolia.hangmao:slideButton}</code></td><td></td></tr>
         * <tr><td><code>{@link #ToggleButton_switchBackground
         * com.zalnolia.hangmao:switchBackground}</code></td><td></td></tr>
         * <tr><td><code>{@link #ToggleButton_toggleState
         * com.zalnolia.hangmao:toggleState}</code></td><td></td></tr> </table>
         * 
         * @see #ToggleButton_slideButton
         * @see #ToggleButton_switchBackground
         * @see #ToggleButton_toggleState
         */
        public static final int[] ToggleButton={0x7f010022, 0x7f010023,
                0x7f010024};
        /**
         * 
         * <p>
         * This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#slideButton}
         * attribute's value can be found in the {@link #ToggleButton} array.
         * 
         * @attr 
         *       com.zalnolia.hangmao.slideButton
         * @see #ToggleButton
         */
        public static final int ToggleButton_slideButton=1;
        /**
         * 
         * <p>
         * This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#switchBackground}
         * attribute's value can be found in the {@link #ToggleButton} array.
         * 
         * @attr 
         *       com.zalnolia.hangmao.switchBackground
         * @see #ToggleButton
         */
        public static final int ToggleButton_switchBackground=0;
        /**
         * 
         * <p>
         * This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#toggleState} attribute's value can
         * be found in the {@link #ToggleButton} array.
         * 
         * @attr 
         *       com.zalnolia.hangmao.toggleState
         * @see #ToggleButton
         */
        public static final int ToggleButton_toggleState=2;
        /**
         * Attributes that can be used with a popupbtn. <p>Includes the
         * following attributes:</p> <table> <colgroup align="left" />
         * <colgroup align="left" /> <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #popupbtn_normalBg
         * com.zalnolia.hangmao:normalBg}</code></td><td>普通状态资源</td></tr>
         * <tr><td><code>{@link #popupbtn_normalIcon
         * com.zalnolia.hangmao:normalIcon}</code></td><td></td></tr>
         * <tr><td><code>{@link #popupbtn_pressBg
         * com.zalnolia.hangmao:pressBg}</code></td><td>按下的状态资源</td></tr>
         * <tr><td><code>{@link #popupbtn_pressIcon
         * com.zalnolia.hangmao:pressIcon}</code></td><td></td></tr> </table>
         * 
         * @see #popupbtn_normalBg
         * @see #popupbtn_normalIcon
         * @see #popupbtn_pressBg
         * @see #popupbtn_pressIcon
         */
        public static final int[] popupbtn={0x7f01001e, 0x7f01001f,
                0x7f010020, 0x7f010021};
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#normalBg} attribute's value can be
         * found in the {@link #popupbtn} array.
         * 
         * @attr 
         *       com.zalnolia.hangmao.normalBg
         * @see #popupbtn
         */
        public static final int popupbtn_normalBg=0;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#normalIcon} attribute's value can be
         * found in the {@link #popupbtn} array.
         * 
         * @attr 
         *       com.zalnolia.hangmao.normalIcon
         * @see #popupbtn
         */
        public static final int popupbtn_normalIcon=2;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#pressBg} attribute's value can be
         * found in the {@link #popupbtn} array.
         * 
         * @attr 
         *       com.zalnolia.hangmao.pressBg
         * @see #popupbtn
         */
        public static final int popupbtn_pressBg=1;
        /**
         * <p>This symbol is the offset where the
         * {@link com.zalnolia.hangmao.R.attr#pressIcon} attribute's value can be
         * found in the {@link #popupbtn} array.
         * 
         * @attr 
         *       com.zalnolia.hangmao.pressIcon
         * @see #popupbtn
         */
        public static final int popupbtn_pressIcon=3;
    }
}
