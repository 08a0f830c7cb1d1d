package com.game.snakeandroid;

public final class R {
    public static final class array {
        public static final int control_entry=0x7f070000;
        public static final int level=0x7f070001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int apple_2=0x7f020000;
        public static final int beckgraund=0x7f020001;
        public static final int body=0x7f020002;
        public static final int box=0x7f020003;
        public static final int cherry_2=0x7f020004;
        public static final int comp_1=0x7f020005;
        public static final int comp_2=0x7f020006;
        public static final int comp_3=0x7f020007;
        public static final int comp_4=0x7f020008;
        public static final int comp_5=0x7f020009;
        public static final int comp_6=0x7f02000a;
        public static final int comp_7=0x7f02000b;
        public static final int comp_8=0x7f02000c;
        public static final int comp_9=0x7f02000d;
        public static final int grapes_2=0x7f02000e;
        public static final int grass=0x7f02000f;
        public static final int head_bottom=0x7f020010;
        public static final int head_left=0x7f020011;
        public static final int head_right=0x7f020012;
        public static final int head_top=0x7f020013;
        public static final int ic_launcher=0x7f020014;
        public static final int strawberry_2=0x7f020015;
        public static final int walle_horizontal=0x7f020016;
        public static final int walle_vertical=0x7f020017;
    }
    public static final class id {
        public static final int btnSave=0x7f0a0028;
        public static final int chbMove=0x7f0a0027;
        public static final int exit=0x7f0a0034;
        public static final int ibComp_1=0x7f0a0005;
        public static final int ibComp_2=0x7f0a0007;
        public static final int ibComp_3=0x7f0a0009;
        public static final int ibComp_4=0x7f0a000b;
        public static final int ibComp_5=0x7f0a000d;
        public static final int ibComp_6=0x7f0a000f;
        public static final int ibComp_7=0x7f0a0011;
        public static final int ibComp_8=0x7f0a0013;
        public static final int ibComp_9=0x7f0a0015;
        public static final int icon_0=0x7f0a001a;
        public static final int icon_3=0x7f0a001c;
        public static final int label=0x7f0a001b;
        public static final int llAnimation=0x7f0a0029;
        public static final int llCompanion=0x7f0a0002;
        public static final int llCompanion_2=0x7f0a0001;
        public static final int llMyScore=0x7f0a001d;
        public static final int llRecord=0x7f0a0018;
        public static final int lvLevel=0x7f0a0017;
        public static final int menu_settings=0x7f0a0033;
        public static final int myLayout=0x7f0a0022;
        public static final int resume=0x7f0a0035;
        public static final int rlMenu=0x7f0a002a;
        public static final int sbSizeIcon=0x7f0a0024;
        public static final int sbSpeed=0x7f0a0026;
        public static final int scrollView1=0x7f0a0004;
        public static final int textView1=0x7f0a0003;
        public static final int textView2=0x7f0a001f;
        public static final int tvAbout=0x7f0a0030;
        public static final int tvAboutText=0x7f0a0000;
        public static final int tvComp_1=0x7f0a0006;
        public static final int tvComp_2=0x7f0a0008;
        public static final int tvComp_3=0x7f0a000a;
        public static final int tvComp_4=0x7f0a000c;
        public static final int tvComp_5=0x7f0a000e;
        public static final int tvComp_6=0x7f0a0010;
        public static final int tvComp_7=0x7f0a0012;
        public static final int tvComp_8=0x7f0a0014;
        public static final int tvComp_9=0x7f0a0016;
        public static final int tvExit=0x7f0a0032;
        public static final int tvMission=0x7f0a002c;
        public static final int tvNewGame=0x7f0a002b;
        public static final int tvNewGameScore=0x7f0a0021;
        public static final int tvRate=0x7f0a0031;
        public static final int tvRecord=0x7f0a002f;
        public static final int tvRecordMenu=0x7f0a0020;
        public static final int tvScore=0x7f0a001e;
        public static final int tvSettings=0x7f0a002e;
        public static final int tvSettingsBody=0x7f0a002d;
        public static final int tvSizeBody=0x7f0a0023;
        public static final int tvSpeed=0x7f0a0025;
        public static final int tvYourRecord=0x7f0a0019;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int ad_layout=0x7f030001;
        public static final int companion=0x7f030002;
        public static final int level=0x7f030003;
        public static final int record=0x7f030004;
        public static final int rowlayout=0x7f030005;
        public static final int score=0x7f030006;
        public static final int settings_body=0x7f030007;
        public static final int snake=0x7f030008;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class raw {
        public static final int eat=0x7f050000;
    }
    public static final class string {
        public static final int about_eng=0x7f060004;
        public static final int about_text=0x7f060010;
        public static final int app_name=0x7f060000;
        public static final int completed=0x7f06001b;
        public static final int control=0x7f060011;
        public static final int enter_an_integer=0x7f060008;
        public static final int exit=0x7f060002;
        public static final int instruktion=0x7f06001a;
        public static final int menu_settings=0x7f060001;
        public static final int mission=0x7f060019;
        public static final int move=0x7f06000b;
        public static final int new_game=0x7f060005;
        public static final int notCompleted=0x7f06001c;
        public static final int rate=0x7f060003;
        public static final int record=0x7f060015;
        public static final int resume=0x7f060018;
        public static final int save=0x7f06000c;
        public static final int score=0x7f060014;
        public static final int select_block=0x7f06001d;
        public static final int sensitivity=0x7f060013;
        public static final int settings_body=0x7f060006;
        public static final int settings_eng=0x7f060007;
        public static final int size_icon=0x7f060009;
        public static final int sound_eng=0x7f06000d;
        public static final int speed=0x7f06000a;
        public static final int touch=0x7f060012;
        public static final int vibration_eng=0x7f06000f;
        public static final int walls_eng=0x7f06000e;
        public static final int your_record=0x7f060016;
        public static final int zeroScore=0x7f060017;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int LevelFont=0x7f080003;
        public static final int MenuFont=0x7f080002;
        public static final int Widget=0x7f080005;
        public static final int Widget_ListView=0x7f080006;
        public static final int settings_style=0x7f080004;
    }
    public static final class xml {
        public static final int pref=0x7f040000;
    }
}
