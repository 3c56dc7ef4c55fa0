package com.google.android.gms.appindexing;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int buttonSize = 2130837561;
        public static final int circleCrop = 2130837568;
        public static final int colorScheme = 2130837582;
        public static final int imageAspectRatio = 2130837618;
        public static final int imageAspectRatioAdjust = 2130837619;
        public static final int scopeUris = 2130837665;

        private attr() {
        }

    }

    public static final class color {
        public static final int common_action_bar_splitter = 2130968620;
        public static final int common_google_signin_btn_text_dark = 2130968621;
        public static final int common_google_signin_btn_text_dark_default = 2130968622;
        public static final int common_google_signin_btn_text_dark_disabled = 2130968623;
        public static final int common_google_signin_btn_text_dark_focused = 2130968624;
        public static final int common_google_signin_btn_text_dark_pressed = 2130968625;
        public static final int common_google_signin_btn_text_light = 2130968626;
        public static final int common_google_signin_btn_text_light_default = 2130968627;
        public static final int common_google_signin_btn_text_light_disabled = 2130968628;
        public static final int common_google_signin_btn_text_light_focused = 2130968629;
        public static final int common_google_signin_btn_text_light_pressed = 2130968630;
        public static final int common_plus_signin_btn_text_dark = 2130968631;
        public static final int common_plus_signin_btn_text_dark_default = 2130968632;
        public static final int common_plus_signin_btn_text_dark_disabled = 2130968633;
        public static final int common_plus_signin_btn_text_dark_focused = 2130968634;
        public static final int common_plus_signin_btn_text_dark_pressed = 2130968635;
        public static final int common_plus_signin_btn_text_light = 2130968636;
        public static final int common_plus_signin_btn_text_light_default = 2130968637;
        public static final int common_plus_signin_btn_text_light_disabled = 2130968638;
        public static final int common_plus_signin_btn_text_light_focused = 2130968639;
        public static final int common_plus_signin_btn_text_light_pressed = 2130968640;

        private color() {
        }

    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131099789;
        public static final int common_google_signin_btn_icon_dark = 2131099790;
        public static final int common_google_signin_btn_icon_dark_disabled = 2131099791;
        public static final int common_google_signin_btn_icon_dark_focused = 2131099792;
        public static final int common_google_signin_btn_icon_dark_normal = 2131099793;
        public static final int common_google_signin_btn_icon_dark_pressed = 2131099794;
        public static final int common_google_signin_btn_icon_light = 2131099795;
        public static final int common_google_signin_btn_icon_light_disabled = 2131099796;
        public static final int common_google_signin_btn_icon_light_focused = 2131099797;
        public static final int common_google_signin_btn_icon_light_normal = 2131099798;
        public static final int common_google_signin_btn_icon_light_pressed = 2131099799;
        public static final int common_google_signin_btn_text_dark = 2131099800;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099801;
        public static final int common_google_signin_btn_text_dark_focused = 2131099802;
        public static final int common_google_signin_btn_text_dark_normal = 2131099803;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099804;
        public static final int common_google_signin_btn_text_light = 2131099805;
        public static final int common_google_signin_btn_text_light_disabled = 2131099806;
        public static final int common_google_signin_btn_text_light_focused = 2131099807;
        public static final int common_google_signin_btn_text_light_normal = 2131099808;
        public static final int common_google_signin_btn_text_light_pressed = 2131099809;
        public static final int common_ic_googleplayservices = 2131099810;
        public static final int common_plus_signin_btn_icon_dark = 2131099811;
        public static final int common_plus_signin_btn_icon_dark_disabled = 2131099812;
        public static final int common_plus_signin_btn_icon_dark_focused = 2131099813;
        public static final int common_plus_signin_btn_icon_dark_normal = 2131099814;
        public static final int common_plus_signin_btn_icon_dark_pressed = 2131099815;
        public static final int common_plus_signin_btn_icon_light = 2131099816;
        public static final int common_plus_signin_btn_icon_light_disabled = 2131099817;
        public static final int common_plus_signin_btn_icon_light_focused = 2131099818;
        public static final int common_plus_signin_btn_icon_light_normal = 2131099819;
        public static final int common_plus_signin_btn_icon_light_pressed = 2131099820;
        public static final int common_plus_signin_btn_text_dark = 2131099821;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131099822;
        public static final int common_plus_signin_btn_text_dark_focused = 2131099823;
        public static final int common_plus_signin_btn_text_dark_normal = 2131099824;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131099825;
        public static final int common_plus_signin_btn_text_light = 2131099826;
        public static final int common_plus_signin_btn_text_light_disabled = 2131099827;
        public static final int common_plus_signin_btn_text_light_focused = 2131099828;
        public static final int common_plus_signin_btn_text_light_normal = 2131099829;
        public static final int common_plus_signin_btn_text_light_pressed = 2131099830;

        private drawable() {
        }

    }

    public static final class id {
        public static final int adjust_height = 2131165209;
        public static final int adjust_width = 2131165210;
        public static final int auto = 2131165221;
        public static final int dark = 2131165270;
        public static final int icon_only = 2131165318;
        public static final int light = 2131165337;
        public static final int none = 2131165381;
        public static final int normal = 2131165382;
        public static final int standard = 2131165531;
        public static final int wide = 2131165667;
        public static final int wrap_content = 2131165670;

        private id() {
        }

    }

    public static final class integer {
        public static final int google_play_services_version = 2131230723;

        private integer() {
        }

    }

    public static final class string {
        public static final int auth_google_play_services_client_facebook_display_name = 2131558432;
        public static final int auth_google_play_services_client_google_display_name = 2131558433;
        public static final int common_google_play_services_api_unavailable_text = 2131558434;
        public static final int common_google_play_services_enable_button = 2131558435;
        public static final int common_google_play_services_enable_text = 2131558436;
        public static final int common_google_play_services_enable_title = 2131558437;
        public static final int common_google_play_services_install_button = 2131558438;
        public static final int common_google_play_services_install_text_phone = 2131558439;
        public static final int common_google_play_services_install_text_tablet = 2131558440;
        public static final int common_google_play_services_install_title = 2131558441;
        public static final int common_google_play_services_invalid_account_text = 2131558442;
        public static final int common_google_play_services_invalid_account_title = 2131558443;
        public static final int common_google_play_services_network_error_text = 2131558444;
        public static final int common_google_play_services_network_error_title = 2131558445;
        public static final int common_google_play_services_notification_ticker = 2131558446;
        public static final int common_google_play_services_restricted_profile_text = 2131558447;
        public static final int common_google_play_services_restricted_profile_title = 2131558448;
        public static final int common_google_play_services_sign_in_failed_text = 2131558449;
        public static final int common_google_play_services_sign_in_failed_title = 2131558450;
        public static final int common_google_play_services_unknown_issue = 2131558451;
        public static final int common_google_play_services_unsupported_text = 2131558452;
        public static final int common_google_play_services_unsupported_title = 2131558453;
        public static final int common_google_play_services_update_button = 2131558454;
        public static final int common_google_play_services_update_text = 2131558455;
        public static final int common_google_play_services_update_title = 2131558456;
        public static final int common_google_play_services_updating_text = 2131558457;
        public static final int common_google_play_services_updating_title = 2131558458;
        public static final int common_google_play_services_wear_update_text = 2131558459;
        public static final int common_open_on_phone = 2131558460;
        public static final int common_signin_button_text = 2131558461;
        public static final int common_signin_button_text_long = 2131558462;

        private string() {
        }

    }

    public static final class styleable {
        public static final int[] LoadingImageView = new int[]{2130837568, 2130837618, 2130837619};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] SignInButton = new int[]{2130837561, 2130837582, 2130837665};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;

        private styleable() {
        }

    }

}
