/*
 * Holds Android dimension resource IDs as public int constants, one per named size, for layout and
 * view code in the game SDK and wallet screens to pass wherever a dimension resource ID is
 * expected. The class has no methods or state. Each field is a compile-time constant, so Java
 * copies its value into any class that reads it, and changing a number here only reaches callers
 * once they are recompiled. The values run as one block from 2131361792 to 2131361947, and no two
 * fields share a value, so each name points at its own entry.
 */
package com.baidu.gamesdk.lib;

/**
 * Declared final with only static constants, so nothing is meant to be subclassed or instantiated
 * for state; callers read the fields directly.
 */
public final class R$dimen {
	/**
	 * The int carries no size or unit by itself; it only identifies an entry, and the actual
	 * measurement lives in the resource table this ID is resolved against.
	 */
	public static final int bdp_account_welcome_top = 2131361793;
	public static final int bdp_account_autocomplete_drop_height = 2131361794;
	public static final int bdp_account_activity_land_padding = 2131361795;

	/**
	 * Suffixes such as _10_sp or _8_dp are part of the name only, and nothing in this class checks
	 * that the resolved dimension really uses that number or unit.
	 */
	public static final int bdp_paycenter_text_size_10_sp = 2131361796;
	public static final int bdp_paycenter_text_size_12_sp = 2131361797;
	public static final int bdp_paycenter_text_size_14_sp = 2131361798;
	public static final int bdp_paycenter_text_size_16_sp = 2131361799;
	public static final int bdp_paycenter_text_size_8_dp = 2131361800;
	public static final int bdp_paycenter_text_size_12_dp = 2131361801;
	public static final int bdp_paycenter_text_size_24_dp = 2131361802;
	public static final int bdp_paycenter_text_size_48_dp = 2131361803;

	public static final int bdp_paycenter_input_edit_text_left_padding = 2131361804;
	public static final int bdp_paycenter_credit_card_choose_margin = 2131361805;

	/**
	 * These seven IDs follow the bdp_paycenter block without a gap, running 806 to 812 in the last
	 * digits, right after 805.
	 */
	public static final int dk_text_size_8_sp = 2131361806;
	public static final int dk_text_size_12_sp = 2131361807;
	public static final int dk_text_size_14_sp = 2131361808;
	public static final int dk_text_size_16_sp = 2131361809;
	public static final int dk_text_size_12_dp = 2131361810;
	public static final int dk_text_size_14_dp = 2131361811;
	public static final int dk_text_size_18_dp = 2131361812;

	/**
	 * Declaration order matches numeric order only in stretches: after wallet_fp_face_padding_top
	 * (817) the next field jumps to ebpay_bt_height (839), and the 818 to 838 gap is filled by
	 * fields declared much further down.
	 */
	public static final int ebpay_order_padding_top = 2131361813;
	public static final int ebpay_order_padding_bottom = 2131361814;
	public static final int ebpay_order_text_pitch = 2131361815;

	public static final int wallet_fp_button_padding_top = 2131361816;
	public static final int wallet_fp_face_padding_top = 2131361817;

	public static final int ebpay_bt_height = 2131361839;

	public static final int ebpay_white_line_height = 2131361840;

	/**
	 * Here the numbers run opposite to the source order: ebpay_dialog_width, declared last, has
	 * 2131361841, below ebpay_dialog_img_width at 842 and ebpay_dialog_img_height at 843. Code
	 * should look these up by name, never by position or arithmetic on the values.
	 */
	public static final int ebpay_dialog_img_height = 2131361843;
	public static final int ebpay_dialog_img_width = 2131361842;
	public static final int ebpay_dialog_width = 2131361841;

	/**
	 * ebpay_text_size_12 through _14 take 850 to 852, while the 15, 16, 18, 20, 25 and 36 sizes
	 * declared below sit lower at 844 to 849. The numeric order of these IDs says nothing about
	 * the size they resolve to.
	 */
	public static final int ebpay_text_size_12 = 2131361850;	
	public static final int ebpay_text_size_13 = 2131361851;
	
	public static final int ebpay_text_size_14 = 2131361852;
	public static final int ebpay_text_size_32 = 2131361853;

	public static final int ebpay_text_size_35 = 2131361854;
	public static final int ebpay_text_size_40 = 2131361855;
	public static final int ebpay_fast_max_width = 2131361856;

	
	/**
	 * wallet_base_42dp is 898, far above its neighbours in the source; the wallet_base fields are
	 * spread over 818 to 819 and 898 to 902.
	 */
	public static final int wallet_base_42dp = 2131361898;

	/**
	 * Numbers fall as the lines go down, 849 to 844, while the sizes in the names go 16, 15, 18,
	 * 25, 20, 36.
	 */
	public static final int ebpay_text_size_16 = 2131361849;
	public static final int ebpay_text_size_15 = 2131361848;
	public static final int ebpay_text_size_18 = 2131361847;
	public static final int ebpay_text_size_25 = 2131361846;
	public static final int ebpay_text_size_20 = 2131361845;
	public static final int ebpay_text_size_36 = 2131361844;
	
	/**
	 * ebpay_line_width_0_5 (886) and ebpay_line_height_0_5 (885) are separate entries, so width
	 * and height can be resolved to different values.
	 */
	public static final int ebpay_line_width_0_5 = 2131361886;
	/**
	 * ebpay_line_margin_20 has 828, the lowest of this group, though it is declared after the 10
	 * to 17 margins at 829 to 832.
	 */
	public static final int ebpay_line_margin_10 = 2131361829;
	public static final int ebpay_line_margin_12 = 2131361830;
	public static final int ebpay_line_margin_15 = 2131361831;
	public static final int ebpay_line_margin_17 = 2131361832;
	public static final int ebpay_line_margin_20 = 2131361828;

	/**
	 * The spelling heigth is part of the field name, and references must use it exactly as
	 * written.
	 */
	public static final int ebpay_title_heigth = 2131361833;
	/**
	 * ebpay_dimen_0dp (834) comes numerically before ebpay_dimen_10dp (835) despite being declared
	 * after it.
	 */
	public static final int ebpay_dimen_10dp = 2131361835;
	public static final int ebpay_dimen_20dp = 2131361836;
	public static final int ebpay_dimen_0dp = 2131361834;
	public static final int ebpay_dimen_30dp = 2131361837;
	public static final int ebpay_dimen_50dp = 2131361838;

	public static final int ebpay_line_height_0_5 = 2131361885;
	public static final int wallet_base_item_height_49dp = 2131361900;
	public static final int wallet_base_text_size_27sp = 2131361902;
	public static final int wallet_base_8dp = 2131361901;

	/**
	 * Three consecutive IDs, 882 to 884, used together for the six-digit entry layout: overall
	 * height, password row height and single cell width.
	 */
	public static final int ebpay_six_number_layout_height = 2131361882;
	public static final int ebpay_six_number_pwd_height = 2131361883;
	public static final int ebpay_six_number_cell_width = 2131361884;
		
	/**
	 * The safe-keyboard block is interleaved with two wallet_base fields: the wallet_base entries
	 * take 818 and 819, the keyboard ones start at 820.
	 */
	public static final int bd_wallet_safekeyboard_title_height = 2131361820;
	public static final int bd_wallet_safekeyboard_button_height = 2131361821;
	public static final int wallet_base_sendsms_button_width = 2131361818;
	public static final int wallet_base_sendsms_edittext_marginleft = 2131361819;
	
	public static final int bd_wallet_safekeyboard_title_textsize = 2131361822;
	public static final int bd_wallet_safekeyboard_keynum_textsize = 2131361823;	
	public static final int bd_wallet_safekeyboard_closebtn_marginright = 2131361824;
	public static final int bd_wallet_safekeyboard_logo_marginright = 2131361825;
	
	/**
	 * Two separate line widths; the _1 and _0_5 suffixes only label the entries 826 and 827.
	 */
	public static final int bd_wallet_safekeyboard_grayline_width_1 = 2131361826;
	public static final int bd_wallet_safekeyboard_grayline_width_0_5 = 2131361827;
	
	/**
	 * 871 sits just after the menu item fields (868 to 870) declared further down, not next to the
	 * text sizes that follow in the source.
	 */
	public static final int bd_wallet_contact_name_width =2131361871;
	
	/**
	 * largest (857) is numerically below xxxlarge (858), so the order of these IDs does not rank
	 * the sizes they resolve to.
	 */
	public static final int bd_wallet_text_size_xxxlarge =2131361858;
	public static final int bd_wallet_text_size_largest =2131361857;
	public static final int bd_wallet_text_size_large =2131361859;
	public static final int bd_wallet_text_size_medium =2131361860;
	public static final int bd_wallet_text_size_normal =2131361861;
	public static final int bd_wallet_text_size_small =2131361862;
	public static final int bd_wallet_text_size_xsmall =2131361863;

	public static final int bd_wallet_header_max_padding =2131361864;
	public static final int bd_wallet_item_padding_left =2131361865;

	public static final int bd_wallet_footer_height =2131361866;
	public static final int bd_wallet_transfer_item_height =2131361867;
	public static final int bd_wallet_menu_item_width =2131361868;
	public static final int bd_wallet_menu_item_height =2131361869;
	public static final int bd_wallet_menu_item_margin =2131361870;

	/**
	 * notification_bar_height uses no product prefix, but it lies inside the wallet block, between
	 * 870 and 873.
	 */
	public static final int notification_bar_height = 2131361872;
	public static final int bd_wallet_transfer_item_margin_horizontal = 2131361873;
	public static final int bd_wallet_empty_view_logo_width = 2131361874;	
	public static final int bd_wallet_empty_view_logo_height = 2131361875;
	public static final int bd_wallet_dialog_title_height = 2131361876;
	/**
	 * A second title height entry beside bd_wallet_dialog_title_height; both are independent IDs,
	 * 876 and 877.
	 */
	public static final int bd_wallet_dialog_title_height_90 = 2131361877;
	public static final int bd_wallet_dialog_bottombutton_height = 2131361878;
	public static final int bd_wallet_pwdpay_item_height = 2131361879;
	public static final int bd_wallet_pwdpay_select_payment_title_height = 2131361880;
	public static final int bd_wallet_pwdpay_item_padding_right = 2131361881;

	/**
	 * The fp text sizes take the unbroken run 890 to 897, followed in the source by three home and
	 * lightapp fields that count down from 889 to 887.
	 */
	public static final int bd_wallet_fp_text_size_mobile =2131361890;
	public static final int bd_wallet_fp_text_size_mobile_hint =2131361891;
	public static final int bd_wallet_fp_text_size_history_mobile =2131361892;
	public static final int bd_wallet_fp_text_size_history_name =2131361893;
	public static final int bd_wallet_fp_text_size_msg =2131361894;
	public static final int bd_wallet_fp_text_size_fix_tip =2131361895;
	public static final int bd_wallet_fp_text_size_largest =2131361896;
	public static final int bd_wallet_fp_text_size_small =2131361897;	
	public static final int bd_wallet_home_group_gap_width = 2131361889;
	public static final int bd_wallet_home_separator_line_width = 2131361888;
	public static final int bd_wallet_lightapp_titlebar_height = 2131361887;
	public static final int wallet_base_cashdesk_progressview_height = 2131361899;
	//百度钱包SDK公用线宽
	public static final int bd_wallet_tab_indicator_line_height_tall = 2131361909;
	/**
	 * The tab indicator and fixed-width line fields 909 to 912 continue directly after the
	 * normal-item fields at 903 to 908, declared near the end of the class.
	 */
	public static final int bd_wallet_tab_indicator_line_height_low = 2131361910;
	public static final int bd_wallet_fix_line_width_1px = 2131361911;
	public static final int bd_wallet_fix_line_height_1px = 2131361912;
	//百度钱包SDK paycenter
	public static final int security_text_margin_top = 2131361913;
	/**
	 * From security_text_margin_top (913) to ebpay_bind_card_onecents_txt_size (934) the IDs rise
	 * one by one in source order, so this is the longest run where position and value agree.
	 */
	public static final int security_text_padding_btm = 2131361914;
	public static final int ebpay_bind_card_input_height = 2131361915;
	public static final int ebpay_bind_card_txt_left_padding = 2131361916;
	public static final int ebpay_bind_card_input_txt_size = 2131361917;
	public static final int ebpay_bind_card_left_title_width = 2131361918;
	public static final int ebpay_bind_card_user_ccv2_height = 2131361919;
	public static final int ebpay_bind_card_info_below_height = 2131361920;
	public static final int ebpay_bind_card_user_below_height = 2131361921;
	public static final int ebpay_bind_card_scroll_head_height = 2131361922;
	/**
	 * The onecents variant is a separate entry from ebpay_bind_card_scroll_head_height, so the two
	 * head heights can differ.
	 */
	public static final int ebpay_bind_card_scroll_head_height_onecents = 2131361923;
	public static final int ebpay_bind_card_cashback_msg_height = 2131361924;
	public static final int ebpay_bind_card_head_msg_height = 2131361925;
	public static final int ebpay_bind_card_head_cashback_height = 2131361926;
	public static final int ebpay_bind_card_info_discount_height = 2131361927;
	public static final int ebpay_bind_card_head_discount_height = 2131361928;
	public static final int ebpay_bind_card_bank_info_height = 2131361929;
	public static final int ebpay_bind_card_bank_info_height2 = 2131361930;
	public static final int ebpay_bind_card_button_left_margin = 2131361931;
	public static final int ebpay_bind_card_icon_width = 2131361932;
	public static final int ebpay_bind_card_info_safepic_height =2131361933;
	public static final int ebpay_bind_card_onecents_txt_size =2131361934;
	//百度钱包SDK扫码
	public static final int bd_wallet_scancode_usehelp_iconlayout_height = 2131361935;
	public static final int bd_wallet_scancode_usehelp_textview_linespace = 2131361936;
	public static final int bd_wallet_scancode_usehelp_textview_tip_textsize = 2131361937;
	public static final int bd_wallet_scancode_usehelp_paragraph_margintop = 2131361938;
	public static final int bd_wallet_scancode_round_radius = 2131361939;
	public static final int bd_wallet_keyboard_button_height = 2131361940;
	/**
	 * Width and height are swapped in numeric order: qr_width is 942 and qr_height is 941.
	 */
	public static final int bd_wallet_scancode_qr_width =2131361942;
	public static final int bd_wallet_scancode_qr_height = 2131361941;
	public static final int bd_wallet_scancode_br_width =2131361943;
	public static final int bd_wallet_scancode_br_one_show_heigh =2131361944;
	public static final int bd_wallet_scancode_br_one_show_width =2131361945;
	public static final int bd_wallet_scancode_qr_one_show_width =2131361946;
	//百度钱包SDK常用dimen
	public static final int bd_wallet_baiduwallet_logo_width=2131361947;
	/**
	 * 1px and 1dp line heights are distinct IDs (906 and 907); the resource they resolve to, not
	 * the name, decides the measured thickness.
	 */
	public static final int bd_wallet_normal_line_height_1px=2131361906;
	public static final int bd_wallet_normal_line_height_1dp=2131361907;
	public static final int bd_wallet_normal_margin_9dp=2131361908;
	/**
	 * These three item fields count down from 905 to 903 as declared, the reverse of the lines
	 * above them.
	 */
	public static final int bd_wallet_normal_item_height=2131361905;
	public static final int bd_wallet_normal_item_top_margin=2131361904;
	public static final int bd_wallet_normal_item_left_margin=2131361903;

	
	/**
	 * Declared last yet holding the lowest value in the class, 2131361792, one below
	 * bdp_account_welcome_top.
	 */
	public static final int bdp_dialog_width_offset = 2131361792;
}
