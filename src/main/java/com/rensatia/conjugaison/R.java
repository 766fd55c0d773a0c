package com.rensatia.conjugaison;

public final class R {

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int collapsible = 2130771971;
        public static final int handle_trackball_press = 2130771975;
        public static final int indent_width = 2130771974;
        public static final int indicator_background = 2130771977;
        public static final int indicator_gravity = 2130771976;
        public static final int row_background = 2130771978;
        public static final int src_collapsed = 2130771973;
        public static final int src_expanded = 2130771972;
    }

    public static final class color {
        public static final int AliceBlue = 2131099648;
        public static final int AntiqueWhite = 2131099649;
        public static final int Aqua = 2131099650;
        public static final int Aquamarine = 2131099651;
        public static final int Azure = 2131099652;
        public static final int Beige = 2131099653;
        public static final int Bisque = 2131099654;
        public static final int Black = 2131099655;
        public static final int BlanchedAlmond = 2131099656;
        public static final int Blue = 2131099657;
        public static final int BlueViolet = 2131099658;
        public static final int Brown = 2131099659;
        public static final int BurlyWood = 2131099660;
        public static final int CadetBlue = 2131099661;
        public static final int Chartreuse = 2131099662;
        public static final int Chocolate = 2131099663;
        public static final int Coral = 2131099664;
        public static final int CornflowerBlue = 2131099665;
        public static final int Cornsilk = 2131099666;
        public static final int Crimson = 2131099667;
        public static final int Cyan = 2131099668;
        public static final int DarkBlue = 2131099669;
        public static final int DarkCyan = 2131099670;
        public static final int DarkGoldenrod = 2131099671;
        public static final int DarkGray = 2131099672;
        public static final int DarkGreen = 2131099673;
        public static final int DarkKhaki = 2131099674;
        public static final int DarkMagenta = 2131099675;
        public static final int DarkOliveGreen = 2131099676;
        public static final int DarkOrange = 2131099677;
        public static final int DarkOrchid = 2131099678;
        public static final int DarkRed = 2131099679;
        public static final int DarkSalmon = 2131099680;
        public static final int DarkSeaGreen = 2131099681;
        public static final int DarkSlateBlue = 2131099682;
        public static final int DarkSlateGray = 2131099683;
        public static final int DarkTurquoise = 2131099684;
        public static final int DarkViolet = 2131099685;
        public static final int DeepPink = 2131099686;
        public static final int DeepSkyBlue = 2131099687;
        public static final int DimGray = 2131099688;
        public static final int DodgerBlue = 2131099689;
        public static final int FireBrick = 2131099690;
        public static final int FloralWhite = 2131099691;
        public static final int ForestGreen = 2131099692;
        public static final int Fuchsia = 2131099693;
        public static final int Gainsboro = 2131099694;
        public static final int GhostWhite = 2131099695;
        public static final int Gold = 2131099696;
        public static final int Goldenrod = 2131099697;
        public static final int Gray = 2131099698;
        public static final int Green = 2131099699;
        public static final int GreenYellow = 2131099700;
        public static final int Honeydew = 2131099701;
        public static final int HotPink = 2131099702;
        public static final int IndianRed = 2131099703;
        public static final int Indigo = 2131099704;
        public static final int Ivory = 2131099705;
        public static final int Khaki = 2131099706;
        public static final int Lavender = 2131099707;
        public static final int LavenderBlush = 2131099708;
        public static final int LawnGreen = 2131099709;
        public static final int LemonChiffon = 2131099710;
        public static final int LightBlue = 2131099711;
        public static final int LightCoral = 2131099712;
        public static final int LightCyan = 2131099713;
        public static final int LightGoldenrodYellow = 2131099714;
        public static final int LightGreen = 2131099715;
        public static final int LightGrey = 2131099716;
        public static final int LightPink = 2131099717;
        public static final int LightSalmon = 2131099718;
        public static final int LightSeaGreen = 2131099719;
        public static final int LightSkyBlue = 2131099720;
        public static final int LightSlateGray = 2131099721;
        public static final int LightSteelBlue = 2131099722;
        public static final int LightYellow = 2131099723;
        public static final int Lime = 2131099724;
        public static final int LimeGreen = 2131099725;
        public static final int Linen = 2131099726;
        public static final int Magenta = 2131099727;
        public static final int Maroon = 2131099728;
        public static final int MediumAquamarine = 2131099729;
        public static final int MediumBlue = 2131099730;
        public static final int MediumOrchid = 2131099731;
        public static final int MediumPurple = 2131099732;
        public static final int MediumSeaGreen = 2131099733;
        public static final int MediumSlateBlue = 2131099734;
        public static final int MediumSpringGreen = 2131099735;
        public static final int MediumTurquoise = 2131099736;
        public static final int MediumVioletRed = 2131099737;
        public static final int MidnightBlue = 2131099738;
        public static final int MintCream = 2131099739;
        public static final int MistyRose = 2131099740;
        public static final int Moccasin = 2131099741;
        public static final int NavajoWhite = 2131099742;
        public static final int Navy = 2131099743;
        public static final int OldLace = 2131099744;
        public static final int Olive = 2131099745;
        public static final int OliveDrab = 2131099746;
        public static final int Orange = 2131099747;
        public static final int OrangeRed = 2131099748;
        public static final int Orchid = 2131099749;
        public static final int PaleGoldenrod = 2131099750;
        public static final int PaleGreen = 2131099751;
        public static final int PaleTurquoise = 2131099752;
        public static final int PaleVioletRed = 2131099753;
        public static final int PapayaWhip = 2131099754;
        public static final int PeachPuff = 2131099755;
        public static final int Peru = 2131099756;
        public static final int Pink = 2131099757;
        public static final int Plum = 2131099758;
        public static final int PowderBlue = 2131099759;
        public static final int Purple = 2131099760;
        public static final int Red = 2131099761;
        public static final int RosyBrown = 2131099762;
        public static final int RoyalBlue = 2131099763;
        public static final int SaddleBrown = 2131099764;
        public static final int Salmon = 2131099765;
        public static final int SandyBrown = 2131099766;
        public static final int SeaGreen = 2131099767;
        public static final int Seashell = 2131099768;
        public static final int Sienna = 2131099769;
        public static final int Silver = 2131099770;
        public static final int SkyBlue = 2131099771;
        public static final int SlateBlue = 2131099772;
        public static final int SlateGray = 2131099773;
        public static final int Snow = 2131099774;
        public static final int SpringGreen = 2131099775;
        public static final int SteelBlue = 2131099776;
        public static final int Tan = 2131099777;
        public static final int Teal = 2131099778;
        public static final int Thistle = 2131099779;
        public static final int Tomato = 2131099780;
        public static final int Turquoise = 2131099781;
        public static final int Violet = 2131099782;
        public static final int Wheat = 2131099783;
        public static final int White = 2131099784;
        public static final int WhiteSmoke = 2131099785;
        public static final int Yellow = 2131099786;
        public static final int YellowGreen = 2131099787;
        public static final int accent_green = 2131099788;
        public static final int backgroud_item_service_child = 2131099789;
        public static final int backgroud_item_service_parent = 2131099790;
        public static final int backgroud_item_service_parent_cashplus = 2131099791;
        public static final int backgroud_item_text_child = 2131099792;
        public static final int backgroud_item_text_parent = 2131099793;
        public static final int btn_text_color_cashplus = 2131099794;
        public static final int head_cashplus = 2131099795;
        public static final int item_spinner = 2131099796;
        public static final int item_txt_cashplus = 2131099797;
        public static final int layout_title_background = 2131099798;
        public static final int layout_title_text = 2131099799;
        public static final int oraneconju = 2131099800;
        public static final int respGrammaire = 2131099801;
        public static final int sa_green = 2131099802;
        public static final int stacked_green = 2131099803;
        public static final int vertconju = 2131099804;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165184;
        public static final int activity_vertical_margin = 2131165185;
    }

    public static final class drawable {
        public static final int action_poplits_arrow = 2130837504;
        public static final int collapsed = 2130837505;
        public static final int edittext_normal_background = 2130837506;
        public static final int expanded = 2130837507;
        public static final int ic_comment = 2130837508;
        public static final int ic_conjugaison = 2130837509;
        public static final int ic_detail = 2130837510;
        public static final int ic_exercice = 2130837511;
        public static final int ic_find = 2130837512;
        public static final int ic_launcher = 2130837513;
        public static final int ic_mail = 2130837514;
        public static final int ic_queue_music_black_24dp = 2130837515;
        public static final int ic_share = 2130837516;
        public static final int ic_skip_book = 2130837517;
        public static final int ic_skip_check = 2130837518;
        public static final int ic_skip_conjugaison = 2130837519;
        public static final int ic_skip_done = 2130837520;
        public static final int ic_skip_exercice = 2130837521;
        public static final int ic_skip_next = 2130837522;
        public static final int ic_skip_previous = 2130837523;
        public static final int ic_skip_refresh = 2130837524;
        public static final int layout_text_background = 2130837525;
        public static final int tree_collapsible = 2130837526;
        public static final int tree_selector_background = 2130837527;
    }

    public static final class id {
        public static final int action_conjugaison = 2131361845;
        public static final int action_dictionnary = 2131361847;
        public static final int action_exercice = 2131361846;
        public static final int action_infos = 2131361848;
        public static final int bottom = 2131361792;
        public static final int btnConjugaison = 2131361805;
        public static final int btnDetail = 2131361815;
        public static final int btnDicAR = 2131361839;
        public static final int btnDicEN = 2131361836;
        public static final int btnDicES = 2131361837;
        public static final int btnDicFR = 2131361835;
        public static final int btnDicIT = 2131361838;
        public static final int btnDictionnaire = 2131361808;
        public static final int btnInfoPlay = 2131361842;
        public static final int btnInfoShare = 2131361841;
        public static final int btnNext = 2131361807;
        public static final int btnNextExercice = 2131361814;
        public static final int btnPrevious = 2131361806;
        public static final int btnPreviousExercice = 2131361813;
        public static final int btn_item_speech = 2131361826;
        public static final int btnfinDic = 2131361840;
        public static final int buttonRefresh = 2131361818;
        public static final int buttoncorriger = 2131361817;
        public static final int buttondemarer = 2131361832;
        public static final int buttonverifier = 2131361816;
        public static final int center = 2131361793;
        public static final int center_horizontal = 2131361794;
        public static final int center_vertical = 2131361795;
        public static final int clip_horizontal = 2131361796;
        public static final int clip_vertical = 2131361797;
        public static final int fill = 2131361798;
        public static final int fill_horizontal = 2131361799;
        public static final int fill_vertical = 2131361800;
        public static final int imgverbe = 2131361844;
        public static final int layout_item_id = 2131361824;
        public static final int left = 2131361801;
        public static final int listviewx = 2131361834;
        public static final int mainLayout = 2131361804;
        public static final int main_layout_id = 2131361823;
        public static final int nomverbe = 2131361843;
        public static final int recherche = 2131361833;
        public static final int right = 2131361802;
        public static final int scrollView1 = 2131361812;
        public static final int scrollView2 = 2131361828;
        public static final int spinnermode = 2131361830;
        public static final int spinnermodedetail = 2131361831;
        public static final int spinnertypeverbe = 2131361829;
        public static final int text_item_id = 2131361825;
        public static final int top = 2131361803;
        public static final int typeverbea = 2131361809;
        public static final int typeverbeb = 2131361810;
        public static final int verbedetailmode = 2131361822;
        public static final int verbemodetest = 2131361821;
        public static final int verbenomtest = 2131361819;
        public static final int verbetypetest = 2131361820;
        public static final int webview = 2131361811;
        public static final int zonetext_item_id = 2131361827;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131230720;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int conjugaison_detail_layout = 2130903041;
        public static final int conjugaison_exercice_detail = 2130903042;
        public static final int conjugaison_exercice_item = 2130903043;
        public static final int conjugaison_exercice_layout = 2130903044;
        public static final int conjugaison_layout = 2130903045;
        public static final int dictionary_layout = 2130903046;
        public static final int infos_layout = 2130903047;
        public static final int row_conjugaison = 2130903048;
    }

    public static final class menu {
        public static final int activity_main = 2131296256;
    }

    public static final class string {
        public static final int admob_bannier = 2130968584;
        public static final int admob_interstitiel = 2130968585;
        public static final int adversting_appname = 2130968586;
        public static final int adversting_desc = 2130968587;
        public static final int app_name = 2130968588;
        public static final int btn_info_comment = 2130968589;
        public static final int btn_info_share = 2130968590;
        public static final int common_google_play_services_unknown_issue = 2130968576;
        public static final int default_web_client_id = 2130968591;
        public static final int dialog_connexion = 2130968592;
        public static final int dialog_exit = 2130968593;
        public static final int dialog_msg_dictionnary = 2130968594;
        public static final int dialog_progress = 2130968595;
        public static final int firebase_database_url = 2130968596;
        public static final int gcm_defaultSenderId = 2130968597;
        public static final int google_api_key = 2130968598;
        public static final int google_app_id = 2130968599;
        public static final int google_crash_reporting_api_key = 2130968600;
        public static final int google_storage_bucket = 2130968601;
        public static final int info_txt_comment = 2130968602;
        public static final int info_txt_share = 2130968603;
        public static final int item_mode = 2130968604;
        public static final int item_reponse = 2130968605;
        public static final int item_temp = 2130968606;
        public static final int item_verbe = 2130968607;
        public static final int menu_conjugaison = 2130968608;
        public static final int menu_dictionnary = 2130968609;
        public static final int menu_exercice = 2130968610;
        public static final int menu_info = 2130968611;
        public static final int project_id = 2130968612;
        public static final int s1 = 2130968577;
        public static final int s2 = 2130968578;
        public static final int s3 = 2130968579;
        public static final int s4 = 2130968580;
        public static final int s5 = 2130968581;
        public static final int s6 = 2130968582;
        public static final int s7 = 2130968583;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131034112;
        public static final int AppTheme = 2131034113;
        public static final int Theme_IAPTheme = 2131034114;
        public static final int spinnerStyle = 2131034115;
        public static final int titleLayout = 2131034116;
        public static final int treeViewListStyle = 2131034117;
        public static final int txtCashPlusVertNormal = 2131034118;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {attr.adSize, attr.adSizes, attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] TreeViewList = {attr.collapsible, attr.src_expanded, attr.src_collapsed, attr.indent_width, attr.handle_trackball_press, attr.indicator_gravity, attr.indicator_background, attr.row_background};
        public static final int TreeViewList_collapsible = 0;
        public static final int TreeViewList_handle_trackball_press = 4;
        public static final int TreeViewList_indent_width = 3;
        public static final int TreeViewList_indicator_background = 6;
        public static final int TreeViewList_indicator_gravity = 5;
        public static final int TreeViewList_row_background = 7;
        public static final int TreeViewList_src_collapsed = 2;
        public static final int TreeViewList_src_expanded = 1;
    }
}
