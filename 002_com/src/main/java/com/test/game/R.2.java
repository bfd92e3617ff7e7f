package com.test.game;

public final class R {
    private R() {}

    public static final class anim {
        public static int popup_enter_left = 2130771968;
        public static int popup_enter_right = 2130771969;
        public static int popup_exit_left = 2130771970;
        public static int popup_exit_right = 2130771971;
        private anim() {}
    }
    public static final class array {
        public static int cyzz_aipay = 2130837504;
        public static int lmjx_aipay = 2130837505;
        public static int mx_aipay = 2130837506;
        public static int tkmhc_aipay = 2130837507;
        private array() {}
    }
    public static final class color {
        public static int black = 2130968576;
        public static int black_common = 2130968577;
        public static int black_light = 2130968578;
        public static int board_show = 2130968579;
        public static int btn_action = 2130968580;
        public static int btn_red = 2130968583;
        public static int clear = 2130968584;
        public static int colorButton = 2130968587;
        public static int et_common_gray = 2130968591;
        public static int et_hint_color = 2130968592;
        public static int gray = 2130968593;
        public static int gray_button = 2130968594;
        public static int green = 2130968595;
        public static int orange_common = 2130968601;
        public static int orange_head = 2130968602;
        public static int orange_heads = 2130968603;
        public static int orange_title_color = 2130968604;
        public static int red = 2130968606;
        public static int transparent = 2130968610;
        public static int transparent3 = 2130968611;
        public static int view_focused = 2130968618;
        public static int white = 2130968619;
        private color() {}
    }
    public static final class dimen {
        public static int activity_horizontal_margin = 2131034112;
        public static int activity_vertical_margin = 2131034113;
        public static int h0 = 2131034121;
        public static int h1 = 2131034122;
        public static int h2 = 2131034123;
        public static int h3 = 2131034124;
        public static int h4 = 2131034125;
        public static int h5 = 2131034126;
        public static int h6 = 2131034127;
        public static int h7 = 2131034128;
        public static int h8 = 2131034129;
        public static int header_common_height = 2131034130;
        public static int winth_main = 2131034155;
        public static int x_limit = 2131034161;
        public static int y_limit = 2131034162;
        private dimen() {}
    }
    public static final class drawable {
        public static int album_loading_bg = 2131099648;
        public static int bg_button = 2131099649;
        public static int bg_common_selector = 2131099650;
        public static int bg_et_input_corners = 2131099651;
        public static int btn_common_back = 2131099652;
        public static int btn_common_blue_selector = 2131099653;
        public static int btn_common_orange_selector = 2131099654;
        public static int btn_orange_corners_default = 2131099655;
        public static int btn_orange_corners_press = 2131099656;
        public static int btn_sure_bg = 2131099657;
        public static int check_button = 2131099658;
        public static int close_icon = 2131099659;
        public static int float_dialog_background = 2131099660;
        public static int ic_launcher = 2131099661;
        public static int ic_pay_type_weixin = 2131099662;
        public static int ic_pay_type_zhifu = 2131099663;
        public static int ic_select_state_default = 2131099664;
        public static int ic_select_state_select = 2131099665;
        public static int icon_yxwhm = 2131099666;
        public static int line = 2131099667;
        public static int tfy_loginbg = 2131099680;
        public static int tfy_loginbg9 = 2131099681;
        public static int yw_menu_bg = 2131099722;
        private drawable() {}
    }
    public static final class id {
        public static int button_decline = 2131165197;
        public static int button_sure = 2131165198;
        public static int delete_tip = 2131165206;
        public static int finish_bt = 2131165212;
        public static int imageView = 2131165216;
        public static int web = 2131165286;
        private id() {}
    }
    public static final class layout {
        public static int activity_agreement_tip = 2131296256;
        public static int album_image_item = 2131296257;
        public static int community_web_layout = 2131296258;
        public static int pop_up_tip_activity = 2131296274;
        private layout() {}
    }
    public static final class string {
        public static int account_bd = 2131427328;
        public static int action_settings = 2131427329;
        public static int aipay_pay = 2131427330;
        public static int ali_pay = 2131427331;
        public static int app_error = 2131427332;
        public static int bind = 2131427334;
        public static int bind_phone = 2131427335;
        public static int bind_sure = 2131427336;
        public static int binged_phone = 2131427337;
        public static int bound_newphone_tip = 2131427338;
        public static int bound_newphone_title = 2131427339;
        public static int bound_phone_title = 2131427340;
        public static int bulletin_information = 2131427341;
        public static int buy_info = 2131427342;
        public static int cancle_text = 2131427343;
        public static int content_fail = 2131427344;
        public static int cur_account_number = 2131427345;
        public static int cur_account_tip = 2131427346;
        public static int cur_phone_code_tip = 2131427347;
        public static int cur_phone_number = 2131427348;
        public static int cur_phone_tip = 2131427349;
        public static int decline_agreement = 2131427350;
        public static int delete_sure = 2131427351;
        public static int downloading_text = 2131427353;
        public static int exchange_account = 2131427354;
        public static int exchange_passwd = 2131427355;
        public static int exists_phone = 2131427356;
        public static int exit = 2131427357;
        public static int freget_passwd = 2131427358;
        public static int froget_passwd = 2131427359;
        public static int get_code = 2131427360;
        public static int get_code_again = 2131427361;
        public static int get_code_later = 2131427362;
        public static int get_data_fail = 2131427363;
        public static int get_info_fail = 2131427364;
        public static int go_in_game = 2131427366;
        public static int go_to_check = 2131427367;
        public static int hello_world = 2131427368;
        public static int help = 2131427369;
        public static int initfail_tips = 2131427370;
        public static int initfail_tips_text = 2131427371;
        public static int ks_tips = 2131427372;
        public static int loading = 2131427373;
        public static int login_again = 2131427374;
        public static int login_out = 2131427375;
        public static int login_out_exit = 2131427376;
        public static int login_text = 2131427377;
        public static int look_code = 2131427378;
        public static int manage_account = 2131427379;
        public static int manage_phone = 2131427380;
        public static int manage_title = 2131427381;
        public static int matters = 2131427382;
        public static int mi_loading = 2131427383;
        public static int missing_data = 2131427384;
        public static int mobileUnique_tip = 2131427385;
        public static int name_login = 2131427386;
        public static int next = 2131427387;
        public static int no_bing_tips = 2131427388;
        public static int no_wx_app = 2131427389;
        public static int offline_tips = 2131427390;
        public static int offline_tips_text = 2131427391;
        public static int online_kefu = 2131427392;
        public static int other_login = 2131427393;
        public static int other_login_ii = 2131427394;
        public static int pay_fail = 2131427395;
        public static int pay_info = 2131427396;
        public static int pay_money = 2131427397;
        public static int pay_ok = 2131427398;
        public static int pay_queren = 2131427399;
        public static int pay_text = 2131427400;
        public static int phone_login = 2131427401;
        public static int phone_number = 2131427402;
        public static int phone_register = 2131427403;
        public static int please_enter_your_phonenumber = 2131427404;
        public static int qq_loading = 2131427405;
        public static int queren_passwd = 2131427406;
        public static int quick_start = 2131427407;
        public static int real_name_tip = 2131427408;
        public static int real_name_title = 2131427409;
        public static int register_login = 2131427410;
        public static int register_success = 2131427411;
        public static int register_text = 2131427412;
        public static int registering_phone = 2131427413;
        public static int rmb = 2131427414;
        public static int search_passwd_tips = 2131427416;
        public static int select_login_type = 2131427417;
        public static int select_pay_type = 2131427418;
        public static int set_account = 2131427420;
        public static int set_accountorphone = 2131427421;
        public static int set_code = 2131427422;
        public static int set_new_passwd = 2131427423;
        public static int set_new_passwd_again = 2131427424;
        public static int set_old_passwd = 2131427425;
        public static int set_passwd = 2131427426;
        public static int set_passwd_again = 2131427427;
        public static int set_passwd_ii = 2131427428;
        public static int set_phone_number = 2131427429;
        public static int set_real_card = 2131427430;
        public static int set_real_name = 2131427431;
        public static int set_real_name_tip = 2131427432;
        public static int set_username = 2131427433;
        public static int set_wxapp_first = 2131427434;
        public static int sure_agreement = 2131427439;
        public static int sure_dele = 2131427440;
        public static int sure_exchange_account = 2131427441;
        public static int sure_get_code = 2131427442;
        public static int sure_pay = 2131427443;
        public static int sure_text = 2131427444;
        public static int sure_text_ii = 2131427445;
        public static int sys_tips = 2131427446;
        public static int tip_login_findback = 2131427447;
        public static int tip_login_quick = 2131427448;
        public static int tips = 2131427449;
        public static int title_activity_ks_login = 2131427450;
        public static int title_activity_kslogin = 2131427451;
        public static int try_again = 2131427452;
        public static int two_passwords_are_not_consistent = 2131427453;
        public static int user_name = 2131427466;
        public static int user_name_ii = 2131427467;
        public static int wx_loading = 2131427468;
        public static int wx_pay = 2131427469;
        public static int wx_zhifu = 2131427470;
        public static int xieyi_text = 2131427562;
        public static int xiugai_name = 2131427563;
        public static int xiugai_name_ii = 2131427564;
        private string() {}
    }
    public static final class style {
        public static int AppBaseTheme = 2131492864;
        public static int AppTheme = 2131492865;
        public static int Theme_Agreements_activity = 2131492876;
        public static int Theme_FloatActivity = 2131492877;
        public static int Theme_SoundRecorder = 2131492878;
        public static int button_style_orange = 2131492883;
        public static int et_common_style = 2131492884;
        public static int popupWindowAnimation = 2131492885;
        public static int popupWindowRightAnimation = 2131492886;
        public static int sdk_et_text_style = 2131492887;
        public static int tv_blue_common_style = 2131492888;
        public static int tv_common_show = 2131492889;
        private style() {}
    }
}
