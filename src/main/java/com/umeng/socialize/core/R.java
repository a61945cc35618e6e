package com.umeng.socialize.core;

public final class R {
    private R() {}
    

    public static final class drawable {
        private drawable() {}

        public static final int umeng_socialize_btn_bg = 0x7f07051a;

        /** 分享弹出框的 编辑文本框 **/
        public static final int umeng_socialize_edit_bg = 0x7f07051e;

        /** 浏览器返回按钮 **/
        public static final int umeng_socialize_back_icon = 0x7f070519;

        /** 复制功能 图标 **/
        public static final int umeng_socialize_copy = 0x7f07051b;

        public static final int umeng_socialize_copyurl = 0x7f07051c;

        public static final int umeng_socialize_delete = 0x7f07051d;

        /** 分享渠道的图标 **/
        public static final int umeng_socialize_menu_default = 0x7f070520;

        public static final int umeng_socialize_more = 0x7f070521;

        public static final int umeng_socialize_share_music = 0x7f070524;

        public static final int umeng_socialize_share_video = 0x7f070525;

        public static final int umeng_socialize_share_web = 0x7f070526;
    }

    public static final class id {
        private id() {}

        /** 进度条弹出层 **/
        public static final int progress_bar_parent = 0x7f090760;

        public static final int root = 0x7f090793;

        public static final int socialize_image_view = 0x7f090807;

        public static final int socialize_text_view = 0x7f090808;

        /** 返回按钮 **/
        public static final int umeng_back = 0x7f090b3f;

        /** 删除按钮 **/
        public static final int umeng_del = 0x7f090b40;

        // 图标加圈
        public static final int umeng_image_edge = 0x7f090b41;

        /** 分享按钮（图标） **/
        public static final int umeng_share_btn = 0x7f090b42;

        /** 分享按钮 **/
        public static final int umeng_share_icon = 0x7f090b43;
        /** 添加好友 **/
        public static final int umeng_socialize_follow = 0x7f090b44;
        /** 是否添加好友 **/
        public static final int umeng_socialize_follow_check = 0x7f090b45;

        public static final int umeng_socialize_share_bottom_area = 0x7f090b46;

        public static final int umeng_socialize_share_edittext = 0x7f090b47;

        public static final int umeng_socialize_share_titlebar = 0x7f090b48;

        public static final int umeng_socialize_share_word_num = 0x7f090b49;

        public static final int umeng_socialize_titlebar = 0x7f090b4a;

        public static final int umeng_title = 0x7f090b4b;

        public static final int umeng_web_title = 0x7f090b4c;

        public static final int webView = 0x7f090b8e;

    }

    public static final class layout {

        private layout() {}

        public static final int socialize_share_menu_item = 0x7f0c022b;

        public static final int umeng_socialize_oauth_dialog = 0x7f0c02fd;

        public static final int umeng_socialize_share = 0x7f0c02fe;
    }

    public static final class string {
        private string() {}

        public static final int umeng_socialize_sharetodouban = 0x7f1001f7;

        public static final int umeng_socialize_sharetolinkin = 0x7f1001f8;

        public static final int umeng_socialize_sharetorenren = 0x7f1001f9;

        public static final int umeng_socialize_sharetosina = 0x7f1001fa;

        public static final int umeng_socialize_sharetotencent = 0x7f1001fb;

        public static final int umeng_socialize_sharetotwitter = 0x7f1001fc;
    }

    public static final class style {
        public static final int Theme_UMDefault = 0x7f110208;

        public static final int umeng_socialize_popup_dialog = 0x7f110346;

        private style() {}
    }

}
