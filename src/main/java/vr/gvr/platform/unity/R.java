package vr.gvr.platform.unity;

public final class R {

    public static final class color {
        public static final int alignment_marker_color = 2130837504;
        public static final int white_transparent = 2130837505;

        private color() {
        }
    }

    public static final class dimen {
        public static final int alignment_marker_margin = 2130903042;
        public static final int alignment_marker_thickness = 2130903043;
        public static final int transition_bottom_bar_height = 2130903044;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_settings_48dp = 2130968581;
        public static final int quantum_ic_arrow_back_white_24 = 2130968582;
        public static final int quantum_ic_arrow_downward_white_24 = 2130968583;
        public static final int quantum_ic_arrow_upward_white_24 = 2130968584;
        public static final int quantum_ic_settings_white_24 = 2130968585;
        public static final int rippleable = 2130968586;
        public static final int transition = 2130968587;

        private drawable() {
        }
    }

    public static final class id {
        public static final int back_button = 2131034113;
        public static final int divider = 2131034114;
        public static final int transition_bottom_frame = 2131034115;
        public static final int transition_frame = 2131034116;
        public static final int transition_icon = 2131034117;
        public static final int transition_question_text = 2131034118;
        public static final int transition_switch_action = 2131034119;
        public static final int transition_text = 2131034120;
        public static final int transition_top_frame = 2131034121;
        public static final int ui_alignment_marker = 2131034122;
        public static final int ui_back_button = 2131034123;
        public static final int ui_settings_icon = 2131034124;

        private id() {
        }
    }

    public static final class layout {
        public static final int back_button = 2131099649;
        public static final int transition_view = 2131099650;
        public static final int ui_layer = 2131099651;
        public static final int ui_layer_with_portrait_support = 2131099652;

        private layout() {
        }
    }

    public static final class string {
        public static final int back_button_content_description = 2131296264;
        public static final int cancel_button = 2131296265;
        public static final int dialog_message_no_cardboard = 2131296266;
        public static final int dialog_message_setup = 2131296267;
        public static final int dialog_title = 2131296268;
        public static final int dialog_title_warning = 2131296269;
        public static final int dialog_vr_core_not_enabled = 2131296270;
        public static final int dialog_vr_core_not_installed = 2131296271;
        public static final int go_to_playstore_button = 2131296275;
        public static final int go_to_vr_listeners_settings_button = 2131296276;
        public static final int gvr_vr_mode_component = 2131296277;
        public static final int no_browser_text = 2131296280;
        public static final int place_your_phone_into_cardboard = 2131296281;
        public static final int place_your_viewer_into_viewer_format = 2131296282;
        public static final int settings_button_content_description = 2131296289;
        public static final int setup_button = 2131296290;
        public static final int switch_viewer_action = 2131296291;
        public static final int switch_viewer_prompt = 2131296292;

        private string() {
        }
    }

    public static final class style {
        public static final int CardboardDialogTheme = 2131361795;
        public static final int UiButton = 2131361798;

        private style() {
        }
    }

    private R() {
    }
}
