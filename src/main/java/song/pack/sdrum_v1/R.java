package song.pack.sdrum_v1;

public final class R {
    public static final class attr {
        public static final int enableDefaultBannerAd = 0x7f010009;
        public static final int age = 0x7f010002;
        public static final int appcode = 0x7f010000;
        public static final int gender = 0x7f010001;
        public static final int reloadInterval = 0x7f010005;
        public static final int bannerHeight = 0x7f010008;
        public static final int threadPriority = 0x7f010007;
        public static final int effect = 0x7f010003;
        public static final int dynamicReloadInterval = 0x7f010004;
        public static final int support3d = 0x7f010006;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int music=0x7f020002;
        public static final int star1=0x7f020003;
        public static final int star2=0x7f020004;
        public static final int star3=0x7f020005;
        public static final int star4=0x7f020006;
        public static final int star5=0x7f020007;
    }
    public static final class id {
        public static final int action_settings=0x7f09001e;
        public static final int ad=0x7f090004;
        public static final int button_help=0x7f090006;
        public static final int button_listtutor=0x7f090010;
        public static final int button_listuser=0x7f090012;
        public static final int button_playdown=0x7f09000a;
        public static final int button_playup=0x7f09000c;
        public static final int button_speeddown=0x7f090007;
        public static final int button_speedup=0x7f090009;
        public static final int button_start=0x7f09000d;
        public static final int checkbox_demoplay=0x7f090014;
        public static final int checkbox_nodrum=0x7f090016;
        public static final int checkbox_nosound=0x7f090017;
        public static final int checkbox_onlydrum=0x7f090015;
        public static final int icon=0x7f09001c;
        public static final int label=0x7f09001d;
        public static final int linearLayout_ad=0x7f090003;
        public static final int linearLayout_button=0x7f090005;
        public static final int linearLayout_button2=0x7f09000e;
        public static final int linearLayout_check=0x7f090001;
        public static final int linearLayout_list=0x7f090000;
        public static final int linearLayout_listbutton=0x7f09000f;
        public static final int listview_filelist=0x7f090002;
        public static final int textView1=0x7f090019;
        public static final int textView2=0x7f09001a;
        public static final int textView3=0x7f090018;
        public static final int textView4=0x7f090011;
        public static final int textview_currentfile=0x7f090013;
        public static final int textview_playspeed=0x7f09000b;
        public static final int textview_speed=0x7f090008;
        public static final int wb=0x7f09001b;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int help=0x7f030001;
        public static final int row=0x7f030002;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class raw {
        public static final int chaoox2=0x7f040000;
        public static final int chaoox2_node=0x7f040001;
        public static final int chaoox2_nodrum=0x7f040002;
        public static final int chaoox2_onlydrum=0x7f040003;
        public static final int drum35=0x7f040004;
        public static final int drum38=0x7f040005;
        public static final int drum42=0x7f040006;
        public static final int drum43=0x7f040007;
        public static final int drum44=0x7f040008;
        public static final int drum45=0x7f040009;
        public static final int drum46=0x7f04000a;
        public static final int drum48=0x7f04000b;
        public static final int drum49=0x7f04000c;
        public static final int drum51=0x7f04000d;
        public static final int e01_8beat=0x7f04000e;
        public static final int e01_8beat_kickvari=0x7f04000f;
        public static final int e01_8beat_kickvari_node=0x7f040010;
        public static final int e01_8beat_kickvari_nodrum=0x7f040011;
        public static final int e01_8beat_kickvari_onlydrum=0x7f040012;
        public static final int e01_8beat_node=0x7f040013;
        public static final int e01_8beat_nodrum=0x7f040014;
        public static final int e01_8beat_onlydrum=0x7f040015;
        public static final int e02_8beat_addopenhh=0x7f040016;
        public static final int e02_8beat_addopenhh_node=0x7f040017;
        public static final int e02_8beat_addopenhh_nodrum=0x7f040018;
        public static final int e02_8beat_addopenhh_onlydrum=0x7f040019;
        public static final int e02_accent=0x7f04001a;
        public static final int e02_accent_node=0x7f04001b;
        public static final int e02_accent_nodrum=0x7f04001c;
        public static final int e02_accent_onlydrum=0x7f04001d;
        public static final int e02_drill_changeup=0x7f04001e;
        public static final int e02_drill_changeup_node=0x7f04001f;
        public static final int e02_drill_changeup_nodrum=0x7f040020;
        public static final int e02_drill_changeup_onlydrum=0x7f040021;
        public static final int e03_siglestrokerollvari=0x7f040022;
        public static final int e03_siglestrokerollvari_node=0x7f040023;
        public static final int e03_siglestrokerollvari_nodrum=0x7f040024;
        public static final int e03_siglestrokerollvari_onlydrum=0x7f040025;
        public static final int e03_singlestrokefourvari=0x7f040026;
        public static final int e03_singlestrokefourvari_node=0x7f040027;
        public static final int e03_singlestrokefourvari_nodrum=0x7f040028;
        public static final int e03_singlestrokefourvari_onlydrum=0x7f040029;
        public static final int e03_singlestrokesevenvari=0x7f04002a;
        public static final int e03_singlestrokesevenvari_node=0x7f04002b;
        public static final int e03_singlestrokesevenvari_nodrum=0x7f04002c;
        public static final int e03_singlestrokesevenvari_onlydrum=0x7f04002d;
        public static final int e04_doublestrokevari=0x7f04002e;
        public static final int e04_doublestrokevari_node=0x7f04002f;
        public static final int e04_doublestrokevari_nodrum=0x7f040030;
        public static final int e04_doublestrokevari_onlydrum=0x7f040031;
        public static final int e04_singleparadiddlevari=0x7f040032;
        public static final int e04_singleparadiddlevari_node=0x7f040033;
        public static final int e04_singleparadiddlevari_nodrum=0x7f040034;
        public static final int e04_singleparadiddlevari_onlydrum=0x7f040035;
        public static final int e05_doubleparadiddlevari=0x7f040036;
        public static final int e05_doubleparadiddlevari_node=0x7f040037;
        public static final int e05_doubleparadiddlevari_nodrum=0x7f040038;
        public static final int e05_doubleparadiddlevari_onlydrum=0x7f040039;
        public static final int e05_paradiddlediddlevari=0x7f04003a;
        public static final int e05_paradiddlediddlevari_node=0x7f04003b;
        public static final int e05_paradiddlediddlevari_nodrum=0x7f04003c;
        public static final int e05_paradiddlediddlevari_onlydrum=0x7f04003d;
        public static final int e05_tripleparadiddlevari=0x7f04003e;
        public static final int e05_tripleparadiddlevari_node=0x7f04003f;
        public static final int e05_tripleparadiddlevari_nodrum=0x7f040040;
        public static final int e05_tripleparadiddlevari_onlydrum=0x7f040041;
        public static final int s01_lightpop1=0x7f040042;
        public static final int s01_lightpop1_node=0x7f040043;
        public static final int s01_lightpop1_nodrum=0x7f040044;
        public static final int s01_lightpop1_onlydrum=0x7f040045;
        public static final int s01_rockbeat1=0x7f040046;
        public static final int s01_rockbeat1_node=0x7f040047;
        public static final int s01_rockbeat1_nodrum=0x7f040048;
        public static final int s01_rockbeat1_onlydrum=0x7f040049;
        public static final int s02_drivingrock1=0x7f04004a;
        public static final int s02_drivingrock1_node=0x7f04004b;
        public static final int s02_drivingrock1_nodrum=0x7f04004c;
        public static final int s02_drivingrock1_onlydrum=0x7f04004d;
        public static final int s02_grock1=0x7f04004e;
        public static final int s02_grock1_node=0x7f04004f;
        public static final int s02_grock1_nodrum=0x7f040050;
        public static final int s02_grock1_onlydrum=0x7f040051;
        public static final int s02_srock1=0x7f040052;
        public static final int s02_srock1_node=0x7f040053;
        public static final int s02_srock1_nodrum=0x7f040054;
        public static final int s02_srock1_onlydrum=0x7f040055;
        public static final int s02_swingjazz1=0x7f040056;
        public static final int s02_swingjazz1_node=0x7f040057;
        public static final int s02_swingjazz1_nodrum=0x7f040058;
        public static final int s02_swingjazz1_onlydrum=0x7f040059;
        public static final int s04_rockbeat2=0x7f04005a;
        public static final int s04_rockbeat2_node=0x7f04005b;
        public static final int s04_rockbeat2_nodrum=0x7f04005c;
        public static final int s04_rockbeat2_onlydrum=0x7f04005d;
        public static final int s04_smoothlatin=0x7f04005e;
        public static final int s04_smoothlatin_node=0x7f04005f;
        public static final int s04_smoothlatin_nodrum=0x7f040060;
        public static final int s04_smoothlatin_onlydrum=0x7f040061;
        public static final int s05_drivingrock2=0x7f040062;
        public static final int s05_drivingrock2_node=0x7f040063;
        public static final int s05_drivingrock2_nodrum=0x7f040064;
        public static final int s05_drivingrock2_onlydrum=0x7f040065;
        public static final int s05_grock2=0x7f040066;
        public static final int s05_grock2_node=0x7f040067;
        public static final int s05_grock2_nodrum=0x7f040068;
        public static final int s05_grock2_onlydrum=0x7f040069;
        public static final int s05_srock2=0x7f04006a;
        public static final int s05_srock2_node=0x7f04006b;
        public static final int s05_srock2_nodrum=0x7f04006c;
        public static final int s05_srock2_onlydrum=0x7f04006d;
        public static final int s05_swingjazz2=0x7f04006e;
        public static final int s05_swingjazz2_node=0x7f04006f;
        public static final int s05_swingjazz2_nodrum=0x7f040070;
        public static final int s05_swingjazz2_onlydrum=0x7f040071;
    }
    public static final class string {
        public static final int action_settings=0x7f060002;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060001;
        public static final int start=0x7f060003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
    public static final class styleable {
        public static final int[] com_fsn_cauly_CaulyAdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009
        };
        public static final int com_fsn_cauly_CaulyAdView_appcode = 0;
        public static final int com_fsn_cauly_CaulyAdView_age = 2;
        public static final int com_fsn_cauly_CaulyAdView_effect = 3;
        public static final int com_fsn_cauly_CaulyAdView_dynamicReloadInterval = 4;
        public static final int com_fsn_cauly_CaulyAdView_gender = 1;
        public static final int com_fsn_cauly_CaulyAdView_reloadInterval = 5;
        public static final int com_fsn_cauly_CaulyAdView_support3d = 6;
        public static final int com_fsn_cauly_CaulyAdView_threadPriority = 7;
        public static final int com_fsn_cauly_CaulyAdView_bannerHeight = 8;
        public static final int com_fsn_cauly_CaulyAdView_enableDefaultBannerAd = 9;
    };
}
