package com.mirivik.sutra.base;

public final class R {
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int book=0x7f020001;
        public static final int book_s=0x7f020002;
        public static final int cover=0x7f020003;
        public static final int decorative1=0x7f020004;
        public static final int decorative2=0x7f020005;
        public static final int decorative3=0x7f020006;
        public static final int donate_alipay=0x7f020007;
        public static final int donate_paypal=0x7f020008;
        public static final int donate_s=0x7f020009;
        public static final int flower=0x7f02000a;
        public static final int font_size=0x7f02000b;
        public static final int font_size_s=0x7f02000c;
        public static final int forward=0x7f02000d;
        public static final int help_device=0x7f02000e;
        public static final int help_fontface=0x7f02000f;
        public static final int help_fontsize=0x7f020010;
        public static final int help_fontsize_mute=0x7f020011;
        public static final int help_light=0x7f020012;
        public static final int help_line=0x7f020013;
        public static final int help_menu=0x7f020014;
        public static final int help_menu_mute=0x7f020015;
        public static final int help_orientation=0x7f020016;
        public static final int help_pace=0x7f020017;
        public static final int help_pace_mute=0x7f020018;
        public static final int help_play=0x7f020019;
        public static final int help_preview=0x7f02001a;
        public static final int help_record=0x7f02001b;
        public static final int help_record_mute=0x7f02001c;
        public static final int help_swipe=0x7f02001d;
        public static final int pause=0x7f02001f;
        public static final int question=0x7f020020;
        public static final int question_s=0x7f020021;
        public static final int tools_s=0x7f020022;
    }
    public static final class id {
        public static final int RelativeLayout_Item=0x7f080009;
        public static final int button_fontsize_large=0x7f080004;
        public static final int button_fontsize_medium=0x7f080003;
        public static final int button_fontsize_small=0x7f080002;
        public static final int button_fontsize_xlarge=0x7f080005;
        public static final int button_fontsize_xsmall=0x7f080001;
        public static final int checkBox1=0x7f080007;
        public static final int checkBox2=0x7f080008;
        public static final int close_help_button=0x7f080000;
        public static final int gridview=0x7f080006;
        public static final int item_image=0x7f08000a;
        public static final int item_text=0x7f08000b;
        public static final int layout_root=0x7f08000c;
        public static final int skip=0x7f08000d;
    }
    public static final class layout {
        public static final int help_view=0x7f030000;
        public static final int help_view_mute=0x7f030001;
        public static final int menu_fontsize=0x7f030002;
        public static final int menu_gridview=0x7f030003;
        public static final int menu_item=0x7f030004;
        public static final int menu_item_large=0x7f030005;
        public static final int menu_item_mute=0x7f030006;
        public static final int new_version=0x7f030007;
    }
    public static final class string {
        public static final int fontsize_large=0x7f05000e;
        public static final int fontsize_medium=0x7f05000f;
        public static final int fontsize_small=0x7f050010;
        public static final int fontsize_xlarge=0x7f05000d;
        public static final int fontsize_xsmall=0x7f050011;
        public static final int help_device=0x7f050019;
        public static final int help_fontface=0x7f050024;
        public static final int help_fontsize=0x7f050023;
        public static final int help_light=0x7f050020;
        public static final int help_menu=0x7f050021;
        public static final int help_orientation=0x7f050018;
        public static final int help_pace=0x7f05001b;
        public static final int help_pace_mute=0x7f05001c;
        public static final int help_play=0x7f050022;
        public static final int help_preview=0x7f05001e;
        public static final int help_preview_mute=0x7f05001f;
        public static final int help_record=0x7f05001d;
        public static final int help_swipe=0x7f05001a;
        public static final int loding_exception=0x7f050016;
        public static final int menu_about=0x7f050007;
        public static final int menu_about_link=0x7f050008;
        public static final int menu_auto_play=0x7f05000c;
        public static final int menu_auto_record=0x7f05000b;
        public static final int menu_close_help=0x7f050006;
        public static final int menu_donate=0x7f050009;
        public static final int menu_donate_link=0x7f05000a;
        public static final int menu_fontsize=0x7f050003;
        public static final int menu_help=0x7f050005;
        public static final int menu_music_pause=0x7f050002;
        public static final int menu_music_play=0x7f050001;
        public static final int menu_section=0x7f050004;
        public static final int menu_title=0x7f050000;
        public static final int music_paused=0x7f050013;
        public static final int music_playing=0x7f050012;
        public static final int start_auto_record=0x7f050015;
        public static final int start_music_paused=0x7f050014;
        public static final int touch_screen_start=0x7f050017;
        public static final int first_message=0x7f050025;
        public static final int first_music_pause=0x7f050027;
        public static final int first_music_play=0x7f050026;
        public static final int new_version_enter = 0x7f05002a;
        public static final int new_version_message=0x7f050028;
        public static final int new_version_open=0x7f050029;
        public static final int new_version_skip = 0x7f05002b;
    }
    public static final class style {
        public static final int NobackDialog=0x7f060000;
    }
}
