/*
 * Holds several hundred string constants, each computed at run time by passing an int array and an
 * int key to XorStringDecoder.decodeXor; EMPTY_STRING is the only field set from a literal.
 * Because the fields sit in an interface, every one is implicitly public static final, and code
 * reads them either by qualified name or by implementing the interface to use the bare names. The
 * first read of any decoded field initializes the interface, which runs every initializer in
 * source order, so the whole set is computed together, once per class loader. No initializer reads
 * another field of this interface, so the decoder calls are the only work shared across the
 * fields.
 */
package com.priravex.base.util;

import com.priravex.base.XorStringDecoder;

/**
 * Implementing this interface only brings the names into scope. Because it declares no default
 * methods, initializing an implementing class does not initialize the interface; the decode calls
 * wait until one of these fields is actually read.
 */
public interface AvatorStringsNext {

	/**
	 * A literal String is a compile-time constant, so javac copies its value into each class that
	 * uses it. Reading it therefore never initializes the interface, and a change here reaches
	 * callers only after they are recompiled, unlike the decoded fields below.
	 */
	public static final String EMPTY_STRING = "";
	/**
	 * Without modifiers this field is still public static final, as are all interface fields. Its
	 * array has 11 elements, and the last one, 185, is the same value passed as the key.
	 */
	String https_format_1 = XorStringDecoder.decodeXor(new int[]{209,205,205,201,202,131,150,150,156,202,185},185);
	/**
	 * The array has 9 elements and ends in 187, which matches the key argument; most calls below
	 * follow that same layout.
	 */
	String LOG_TAG = XorStringDecoder.decodeXor(new int[]{250,205,218,207,212,201,238,235,187},187);

	/**
	 * Initializers run in textual order during one initialization. If any decodeXor call throws,
	 * the access that triggered initialization gets an ExceptionInInitializerError, and every
	 * later access to any field here fails with NoClassDefFoundError in that class loader. A bad
	 * array anywhere in the file therefore disables every field, not just its own.
	 */
	public static final String ready_to_init_user_payment_sdk = XorStringDecoder.decodeXor(new int[]{90,109,105,108,113,40,124,103,40,97,102,97,124,40,124,96,109,40,93,123,109,122,88,105,113,101,109,102,124,91,76,67,8},8);
	/**
	 * For example, this array has 37 elements and its last element, 81, equals the key. A
	 * maintainer adding a field can use this check to compare a new call with the ones around it.
	 */
	public static final String init_user_payment_fail_missing_host = XorStringDecoder.decodeXor(new int[]{24,63,56,37,113,36,34,52,35,113,33,48,40,60,52,63,37,113,55,48,56,61,125,113,60,56,34,34,56,63,54,113,57,62,34,37,81},81);

	/**
	 * These values are not compile-time constants, so callers read them through the field at run
	 * time. Editing an array or key here changes what callers see without recompiling them.
	 */
	public static final String user_payment_debug = XorStringDecoder.decodeXor(new int[]{7,33,55,32,114,34,51,43,63,55,60,38,114,119,33,82},82);
	public static final String health_is = XorStringDecoder.decodeXor(new int[]{187,150,146,159,135,155,211,154,128,211,214,128,243},243);
	/**
	 * Each value is a String produced at run time, so it is not automatically interned. Callers
	 * that compare it with a literal must use equals, because == compares references and would not
	 * match.
	 */
	public static final String init_catch_unknown_exception = XorStringDecoder.decodeXor(new int[]{154,189,186,167,243,176,178,167,176,187,243,166,189,184,189,188,164,189,243,182,171,176,182,163,167,186,188,189,211},211);
	
	
	/**
	 * Static final fields keep their strings reachable for as long as this interface stays loaded,
	 * so every decoded value is held in memory together after the first access.
	 */
	public static final String filename_item = XorStringDecoder.decodeXor(new int[]{138,157,138,159,132,153,148,130,159,142,134,203},203);
	public static final String sp_key_item = XorStringDecoder.decodeXor(new int[]{102,101,106,126,112,108,106,124,97,112,120,53},53);
	public static final String init_item_result_json = XorStringDecoder.decodeXor(new int[]{109,74,77,80,109,80,65,73,4,77,80,65,73,118,65,87,81,72,80,110,87,75,74,30,4,1,87,31,36},36);
	public static final String init_item_decoded_string = XorStringDecoder.decodeXor(new int[]{237,202,205,208,237,208,193,201,132,192,193,199,203,192,193,192,247,208,214,205,202,195,158,132,129,215,159,164},164);
	
	/**
	 * The array has 33 elements and ends in 17, matching the key; the lines around it use
	 * different keys, so each call carries its own key rather than sharing one.
	 */
	public static final String auto_login_success_check_login = XorStringDecoder.decodeXor(new int[]{80,100,101,126,93,126,118,120,127,49,98,100,114,114,116,98,98,49,120,127,49,114,121,116,114,122,93,126,118,120,127,17},17);

	public static final String auto_login_check_login_fail = XorStringDecoder.decodeXor(new int[]{220,232,233,242,209,242,250,244,243,189,254,245,248,254,246,189,241,242,250,244,243,189,251,252,244,241,189,234,244,233,245,189,184,238,157},157);

	public static final String auto_login_try_device_login_without_googleplay = XorStringDecoder.decodeXor(new int[]{58,14,15,20,55,20,28,18,21,91,15,9,2,91,15,20,91,23,20,28,18,21,91,12,18,15,19,91,31,30,13,18,24,30,91,12,18,15,19,20,14,15,91,60,20,20,28,23,30,43,23,26,2,123},123);
	public static final String auto_login_try_googleplay = XorStringDecoder.decodeXor(new int[]{119,67,66,89,122,89,81,95,88,22,66,68,79,22,66,89,22,90,89,81,95,88,22,65,95,66,94,22,113,89,89,81,90,83,102,90,87,79,54},54);
	public static final String auto_login_googleplay_success_bind_device = XorStringDecoder.decodeXor(new int[]{46,26,27,0,35,0,8,6,1,79,40,0,0,8,3,10,63,3,14,22,79,35,0,8,6,1,79,28,26,12,12,10,28,28,79,14,1,11,79,27,29,22,79,27,0,79,13,6,1,11,79,24,6,27,7,79,11,10,25,6,12,10,111},111);
	public static final String auto_login_bind_device_success = XorStringDecoder.decodeXor(new int[]{44,24,25,2,33,2,10,4,3,77,15,4,3,9,77,26,4,25,5,77,9,8,27,4,14,8,77,30,24,14,14,8,30,30,109},109);
	public static final String auto_login_bind_device_fail = XorStringDecoder.decodeXor(new int[]{233,221,220,199,228,199,207,193,198,136,202,193,198,204,136,223,193,220,192,136,204,205,222,193,203,205,136,206,201,193,196,136,141,219,168},168);
	public static final String auto_login_googleplay_fail_device_login = XorStringDecoder.decodeXor(new int[]{166,146,147,136,171,136,128,142,137,199,139,136,128,142,137,199,144,142,147,143,199,160,136,136,128,139,130,183,139,134,158,199,129,134,142,139,199,134,137,131,199,147,149,158,199,131,130,145,142,132,130,199,171,136,128,142,137,199,194,148,231},231);
	/**
	 * Both this field and the next end their arrays with the value passed as the key: 93 here and
	 * 22 below.
	 */
	public static final String getting_login_params_success = XorStringDecoder.decodeXor(new int[]{26,56,41,41,52,51,58,125,49,50,58,52,51,125,45,60,47,60,48,46,125,46,40,62,62,56,46,46,125,120,46,93},93);
	public static final String getting_login_params_fail = XorStringDecoder.decodeXor(new int[]{81,115,98,98,127,120,113,54,122,121,113,127,120,54,102,119,100,119,123,101,54,112,119,127,122,54,51,101,22},22);
	public static final String test_login = XorStringDecoder.decodeXor(new int[]{99,82,68,67,23,91,88,80,94,89,23,18,68,55},55);
	public static final String more_than_one_methods = XorStringDecoder.decodeXor(new int[]{204,238,243,228,161,245,233,224,239,161,238,239,228,161,236,228,245,233,238,229,242,129},129);
	public static final String start_payment = XorStringDecoder.decodeXor(new int[]{155,188,169,186,188,152,169,177,165,173,166,188,232,237,187,232,237,187,200},200);
	/**
	 * This call passes the shortest kind of array in the file: four elements, the last equal to
	 * the key 232, with the first three the same.
	 */
	public static final String env_cporder_separator = XorStringDecoder.decodeXor(new int[]{203,203,203,232},232);

	public static final String consume_item = XorStringDecoder.decodeXor(new int[]{191,147,146,143,137,145,153,181,136,153,145,220,217,143,252},252);
	/**
	 * The array has 17 elements and the key is 117, which also closes the array.
	 */
	public static final String sdk_not_init = XorStringDecoder.decodeXor(new int[]{38,49,62,85,29,20,6,85,27,26,1,85,28,27,28,1,117},117);
	public static final String parse = XorStringDecoder.decodeXor(new int[]{217,232,251,250,236,169,164,169,172,250,137},137);
	public static final String avatorfile_name = XorStringDecoder.decodeXor(new int[]{40,31,8,29,6,27,58,45,34,60,26,12,27,57,8,16,4,12,7,29,105},105);
	public static final String avator_key = XorStringDecoder.decodeXor(new int[]{45,33,32,58,43,54,58,26,33,37,43,32,78},78);
	public static final String save_token_to_disk = XorStringDecoder.decodeXor(new int[]{173,159,136,155,222,138,145,149,155,144,222,138,145,222,154,151,141,149,254},254);
	public static final String find_token_in_cache = XorStringDecoder.decodeXor(new int[]{54,25,30,20,80,4,31,27,21,30,80,25,30,80,19,17,19,24,21,80,85,3,112},112);
	public static final String no_cache_find = XorStringDecoder.decodeXor(new int[]{58,27,84,23,21,23,28,17,84,18,29,26,16,116},116);
	public static final String ready_to_init = XorStringDecoder.decodeXor(new int[]{28,11,15,10,23,78,26,1,78,7,0,7,26,78,26,6,11,78,75,29,78,75,29,110},110);
	public static final String avator_get_status = XorStringDecoder.decodeXor(new int[]{106,60,117,106,60,99,79},79);
	public static final String not_init = XorStringDecoder.decodeXor(new int[]{237,236,247,163,234,237,234,247,131},131);
	public static final String show_with_timeout = XorStringDecoder.decodeXor(new int[]{173,251,168,251,224,231,255,168,255,225,252,224,168,252,225,229,237,231,253,252,178,168,173,238,136},136);
	public static final String no_init_and_wait = XorStringDecoder.decodeXor(new int[]{115,37,118,56,57,118,63,56,63,34,118,55,56,50,118,33,55,63,34,86},86);
	public static final String delay_run_show = XorStringDecoder.decodeXor(new int[]{163,245,166,226,227,234,231,255,166,244,243,232,166,245,238,233,241,166,163,245,166,163,245,134},134);
	public static final String load_and_wait = XorStringDecoder.decodeXor(new int[]{41,127,44,96,99,109,104,44,109,98,104,44,123,109,101,120,12},12);
	public static final String load_and_timeout = XorStringDecoder.decodeXor(new int[]{163,245,166,234,233,231,226,166,231,232,226,166,242,239,235,227,233,243,242,134},134);
	
	/**
	 * The array has 31 elements ending in the key 196.
	 */
	public static final String can_not_find_adunitId = XorStringDecoder.decodeXor(new int[]{225,183,228,167,165,170,228,170,171,176,228,162,173,170,160,228,165,160,177,170,173,176,141,160,254,228,225,183,255,196},196);
	public static final String on_ad_loaded = XorStringDecoder.decodeXor(new int[]{233,191,236,163,162,141,168,128,163,173,168,169,168,236,233,191,204},204);
	public static final String on_ad_displayed = XorStringDecoder.decodeXor(new int[]{55,97,50,125,124,83,118,86,123,97,98,126,115,107,119,118,50,55,97,18},18);
	public static final String on_ad_hidden = XorStringDecoder.decodeXor(new int[]{248,174,253,178,179,156,185,149,180,185,185,184,179,253,248,174,221},221);
	public static final String on_ad_clicked = XorStringDecoder.decodeXor(new int[]{174,248,171,228,229,202,239,200,231,226,232,224,238,239,171,174,248,139},139);
	public static final String on_ad_load_failed = XorStringDecoder.decodeXor(new int[]{217,143,220,147,146,189,152,176,147,157,152,186,157,149,144,153,152,220,217,143,220,217,152,220,217,143,252},252);
	public static final String on_ad_display_failed = XorStringDecoder.decodeXor(new int[]{118,32,115,60,61,18,55,23,58,32,35,63,50,42,21,50,58,63,54,55,115,118,32,115,118,55,115,118,32,83},83);
	public static final String on_state_changed = XorStringDecoder.decodeXor(new int[]{232,233,212,243,230,243,226,196,239,230,233,224,226,227,167,170,167,162,244,167,170,167,162,229,135},135);
	public static final String ready_to_init_banner = XorStringDecoder.decodeXor(new int[]{55,32,36,33,60,101,49,42,101,44,43,44,49,101,49,45,32,101,39,36,43,43,32,55,101,96,54,69},69);
	public static final String vis = XorStringDecoder.decodeXor(new int[]{181,170,176,249,230,167,195},195);
	public static final String onAdRevenuePaid = XorStringDecoder.decodeXor(new int[]{112,113,94,123,77,122,105,122,113,106,122,79,126,118,123,31},31); 
	public static final String onAdLoaded = XorStringDecoder.decodeXor(new int[]{70,16,67,12,13,34,7,47,12,2,7,6,7,99},99); 
	public static final String onAdDisplayed = XorStringDecoder.decodeXor(new int[]{83,5,86,25,24,55,18,50,31,5,6,26,23,15,19,18,118},118); 
	public static final String onAdHidden = XorStringDecoder.decodeXor(new int[]{58,108,63,112,113,94,123,87,118,123,123,122,113,31},31);
	public static final String onBannerFailed = XorStringDecoder.decodeXor(new int[]{13,91,8,71,70,106,73,70,70,77,90,110,73,65,68,77,76,8,13,76,8,13,91,40},40);
	public static final String onAdDisplayFailed = XorStringDecoder.decodeXor(new int[]{20,66,17,94,95,112,85,117,88,66,65,93,80,72,119,80,88,93,84,85,49},49);
	public static final String onBannerClicked = XorStringDecoder.decodeXor(new int[]{77,27,72,7,6,42,9,6,6,13,26,43,4,1,11,3,13,12,104},104);
	public static final String onBannerShow = XorStringDecoder.decodeXor(new int[]{132,210,129,206,207,227,192,207,207,196,211,242,201,206,214,161},161);
	public static final String onAdCollapsed = XorStringDecoder.decodeXor(new int[]{155,205,158,209,208,255,218,253,209,210,210,223,206,205,219,218,190},190);
	/**
	 * At 37 elements with key 169, this is one of the longer arrays in this block; array length
	 * varies from field to field, so no fixed size is assumed.
	 */
	public static final String set_rect_size = XorStringDecoder.decodeXor(new int[]{140,218,137,218,204,221,137,219,204,202,221,137,218,192,211,204,137,242,140,207,133,140,207,244,137,200,221,137,242,140,207,133,140,207,244,169},169);
	public static final String set_color = XorStringDecoder.decodeXor(new int[]{190,232,187,232,254,239,187,248,244,247,244,233,187,190,255,155},155);
	public static final String banner_is_hiding_and_show = XorStringDecoder.decodeXor(new int[]{226,225,238,238,229,242,160,233,243,160,232,233,228,233,238,231,160,225,238,228,160,243,232,239,247,160,165,228,128},128);
	public static final String banner_is_showing_and_skip = XorStringDecoder.decodeXor(new int[]{202,201,198,198,205,218,136,193,219,136,219,192,199,223,193,198,207,136,201,198,204,136,219,195,193,216,136,141,204,168},168);
	
	public static final String banner_with_pos_is_hiding_and_show = XorStringDecoder.decodeXor(new int[]{197,198,201,201,194,213,135,208,206,211,207,135,215,200,212,135,206,212,135,207,206,195,206,201,192,135,198,201,195,135,212,207,200,208,135,143,130,193,139,135,130,193,139,135,130,193,139,135,130,193,142,167},167);
	public static final String banner_with_pos_is_showing_and_skip = XorStringDecoder.decodeXor(new int[]{97,98,109,109,102,113,35,116,106,119,107,35,115,108,112,35,106,112,35,112,107,108,116,106,109,100,35,98,109,103,35,112,104,106,115,35,43,38,101,47,35,38,101,47,35,38,101,47,35,38,101,42,3},3);
	public static final String banner_is_showing_and_hide = XorStringDecoder.decodeXor(new int[]{79,76,67,67,72,95,13,68,94,13,94,69,66,90,68,67,74,13,76,67,73,13,69,68,73,72,45},45);
	public static final String banner_is_hiding_and_skip = XorStringDecoder.decodeXor(new int[]{154,153,150,150,157,138,216,145,139,216,144,145,156,145,150,159,216,153,150,156,216,139,147,145,136,248},248);
	public static final String banner_inter_replace = XorStringDecoder.decodeXor(new int[]{225,237,239,172,167,241,172,225,237,240,231,130},130);
	public static final String show_collapsible_banner = XorStringDecoder.decodeXor(new int[]{48,43,44,52,99,32,44,47,47,34,51,48,42,33,47,38,99,33,34,45,45,38,49,99,110,99,102,48,67},67);
	public static final String show_collapsible_banner_size = XorStringDecoder.decodeXor(new int[]{66,89,94,70,17,82,94,93,93,80,65,66,88,83,93,84,17,83,80,95,95,84,67,17,28,17,70,11,20,85,29,17,89,11,17,20,85,49},49);

	
	
	public static final String collapsible_onAdClicked = XorStringDecoder.decodeXor(new int[]{45,123,40,37,40,75,103,100,100,105,120,123,97,106,100,109,40,37,40,103,102,73,108,75,100,97,107,99,109,108,8},8);
	public static final String collapsible_onAdClosed = XorStringDecoder.decodeXor(new int[]{189,235,184,181,184,219,247,244,244,249,232,235,241,250,244,253,184,181,184,247,246,217,252,219,244,247,235,253,252,152},152);
	public static final String collapsible_onAdFailedToLoad = XorStringDecoder.decodeXor(new int[]{163,245,166,171,166,197,233,234,234,231,246,245,239,228,234,227,166,171,166,233,232,199,226,192,231,239,234,227,226,210,233,202,233,231,226,166,171,166,163,226,188,163,245,134},134);
	public static final String collapsible_onAdImpression = XorStringDecoder.decodeXor(new int[]{226,180,231,234,231,132,168,171,171,166,183,180,174,165,171,162,231,234,231,168,169,134,163,142,170,183,181,162,180,180,174,168,169,199},199);
	public static final String collapsible_onAdLoaded = XorStringDecoder.decodeXor(new int[]{60,106,57,52,57,90,118,117,117,120,105,106,112,123,117,124,57,52,57,118,119,88,125,85,118,120,125,124,125,25},25);
	public static final String collapsible_onAdOpened = XorStringDecoder.decodeXor(new int[]{244,162,241,252,241,146,190,189,189,176,161,162,184,179,189,180,241,252,241,190,191,144,181,158,161,180,191,180,181,209},209);
	public static final String collapsible_onAdSwipeGestureClicked = XorStringDecoder.decodeXor(new int[]{67,21,70,75,70,37,9,10,10,7,22,21,15,4,10,3,70,75,70,9,8,39,2,53,17,15,22,3,33,3,21,18,19,20,3,37,10,15,5,13,3,2,102},102);
	/**
	 * The JVM locks class and interface initialization. Threads that read a field while the first
	 * reader is still running the initializers wait until it finishes, and afterwards every thread
	 * sees the fully assigned values.
	 */
	public static final String inter_ready_to_init = XorStringDecoder.decodeXor(new int[]{118,97,101,96,125,36,112,107,36,109,106,109,112,36,112,108,97,36,109,106,112,97,118,36,33,119,36,33,119,4},4);
	public static final String inter_add_pair = XorStringDecoder.decodeXor(new int[]{158,153,131,146,133,215,150,147,147,215,135,150,158,133,215,210,132,215,210,132,247},247);
	public static final String inter_init_ad = XorStringDecoder.decodeXor(new int[]{124,123,97,112,103,53,124,123,124,97,53,116,113,53,48,102,21},21);
	public static final String inter_onAdLoaded = XorStringDecoder.decodeXor(new int[]{217,143,220,147,146,189,152,176,147,157,152,153,152,220,217,143,252},252);
	public static final String inter_onInterstitialAdClicked = XorStringDecoder.decodeXor(new int[]{142,216,139,196,197,226,197,223,206,217,216,223,194,223,194,202,199,234,207,232,199,194,200,192,206,207,139,142,216,171},171);
	public static final String inter_onAdDisplayed = XorStringDecoder.decodeXor(new int[]{153,207,156,211,210,253,216,248,213,207,204,208,221,197,217,216,156,153,207,188},188);
	public static final String inter_onAdHidden = XorStringDecoder.decodeXor(new int[]{104,62,109,34,35,12,41,5,36,41,41,40,35,109,104,62,77},77);
	public static final String inter_onInterstitialAdLoadFail = XorStringDecoder.decodeXor(new int[]{200,158,205,130,131,164,131,153,136,159,158,153,132,153,132,140,129,172,137,161,130,140,137,171,140,132,129,205,200,158,205,200,137,205,200,158,237},237);
	public static final String inter_onInterstitialAdVideoError = XorStringDecoder.decodeXor(new int[]{14,88,11,68,69,98,69,95,78,89,88,95,66,95,66,74,71,106,79,125,66,79,78,68,110,89,89,68,89,11,14,88,11,14,79,11,14,88,43},43);
	public static final String ready_to_init_max = XorStringDecoder.decodeXor(new int[]{175,184,188,185,164,253,169,178,253,180,179,180,169,253,169,181,184,253,176,188,165,253,248,174,221},221);	
	



	/**
	 * The array has 11 elements ending in 142, the key.
	 */
	public static final String cmp_gdpr = XorStringDecoder.decodeXor(new int[]{237,227,254,174,163,174,233,234,254,252,142},142);
	public static final String cmp_no_gdpr = XorStringDecoder.decodeXor(new int[]{7,9,20,68,73,68,10,11,68,3,0,20,22,100},100);
	public static final String appopen_move = XorStringDecoder.decodeXor(new int[]{8,25,25,6,25,12,7,73,68,73,4,6,31,12,83,76,11,83,76,15,105},105);
	
	public static final String max_init_finish = XorStringDecoder.decodeXor(new int[]{218,214,207,151,222,217,222,195,151,209,222,217,222,196,223,183},183);
	public static final String max_key_not_set = XorStringDecoder.decodeXor(new int[]{143,131,154,194,137,135,155,194,139,145,194,140,141,150,194,145,135,150,226},226);
	public static final String hasSupportAdmob = XorStringDecoder.decodeXor(new int[]{238,231,245,213,243,246,246,233,244,242,199,226,235,233,228,134},134);
	public static final String setAppOpenShowForMoveToForeground = XorStringDecoder.decodeXor(new int[]{79,89,72,125,76,76,115,76,89,82,111,84,83,75,122,83,78,113,83,74,89,104,83,122,83,78,89,91,78,83,73,82,88,28,17,28,25,94,6,25,90,60},60);
	public static final String AppLovinSdkInitializationConfiguration = XorStringDecoder.decodeXor(new int[]{68,72,74,9,70,87,87,75,72,81,78,73,9,84,67,76,9,102,87,87,107,72,81,78,73,116,67,76,110,73,78,83,78,70,75,78,93,70,83,78,72,73,100,72,73,65,78,64,82,85,70,83,78,72,73,39},39);
	/**
	 * The array has 8 elements, and its last value, 16, equals the key.
	 */
	public static final String Builder = XorStringDecoder.decodeXor(new int[]{82,101,121,124,116,117,98,16},16);
	public static final String Max_New_Api = XorStringDecoder.decodeXor(new int[]{147,148,147,142,218,151,155,130,218,141,147,142,146,218,148,159,141,218,155,138,147,250},250);
	public static final String Max_Old_Api = XorStringDecoder.decodeXor(new int[]{19,20,19,14,90,23,27,2,90,13,19,14,18,90,21,22,30,90,27,10,19,122},122);
	public static final String AdRequest = XorStringDecoder.decodeXor(new int[]{132,136,138,201,128,136,136,128,139,130,201,134,137,131,149,136,142,131,201,128,138,148,201,134,131,148,201,166,131,181,130,150,146,130,148,147,231},231);
	public static final String please_initialize_first = XorStringDecoder.decodeXor(new int[]{149,137,128,132,150,128,197,140,139,140,145,140,132,137,140,159,128,197,140,145,197,131,140,151,150,145,229},229);
	public static final String adUnitId_cannot_be_empty = XorStringDecoder.decodeXor(new int[]{80,85,100,95,88,69,120,85,17,82,80,95,95,94,69,17,83,84,17,84,92,65,69,72,49},49);
	//Native
	public static final String load_native_ad_failed_null_view = XorStringDecoder.decodeXor(new int[]{178,177,191,186,254,176,191,170,183,168,187,254,191,186,254,184,191,183,178,187,186,242,254,176,171,178,178,254,168,183,187,169,222},222);
	/**
	 * The array has 23 elements ending in the key 64.
	 */
	public static final String binder_parameter_error = XorStringDecoder.decodeXor(new int[]{34,41,46,36,37,50,96,48,33,50,33,45,37,52,37,50,96,37,50,50,47,50,64},64);
	public static final String show_manual_native_ad_failed_binder_parameter_error = XorStringDecoder.decodeXor(new int[]{63,36,35,59,108,33,45,34,57,45,32,108,34,45,56,37,58,41,108,45,40,108,42,45,37,32,41,40,96,108,46,37,34,40,41,62,108,60,45,62,45,33,41,56,41,62,108,41,62,62,35,62,76},76);

	//tag
	public static final String avatorMAX_LOG_TAG = XorStringDecoder.decodeXor(new int[]{175,152,143,154,129,156,163,143,150,238},238);
	public static final String avatorAdmob_LOG_TAG = XorStringDecoder.decodeXor(new int[]{125,74,93,72,83,78,125,88,81,83,94,60},60);
	/**
	 * The array has 7 elements and ends in 67, the same as the key.
	 */
	public static final String native_ad_type = XorStringDecoder.decodeXor(new int[]{45,34,55,42,53,38,67},67);
	public static final String handleAdDisplayEvent = XorStringDecoder.decodeXor(new int[]{165,172,163,169,161,168,140,169,137,164,190,189,161,172,180,136,187,168,163,185,205},205);
	
	//Reward
	public static final String ready_to_init_the_reward = XorStringDecoder.decodeXor(new int[]{99,116,112,117,104,49,101,126,49,120,127,120,101,49,101,121,116,49,99,116,102,112,99,117,49,17},17);

	public static final String reward_add_pair = XorStringDecoder.decodeXor(new int[]{192,215,197,211,192,214,146,211,214,214,146,194,211,219,192,146,178},178);
	public static final String reward_init_ad = XorStringDecoder.decodeXor(new int[]{13,26,8,30,13,27,95,22,17,22,11,95,30,27,95,127},127);
	public static final String onRewardedVideoAdLoaded = XorStringDecoder.decodeXor(new int[]{223,144,145,173,154,136,158,141,155,154,155,169,150,155,154,144,190,155,179,144,158,155,154,155,223,255},255);
	public static final String onRewardedVideoAdFailed = XorStringDecoder.decodeXor(new int[]{192,143,142,178,133,151,129,146,132,133,132,182,137,132,133,143,161,132,166,129,137,140,133,132,192,224},224);
	public static final String onRewardedVideoStarted = XorStringDecoder.decodeXor(new int[]{225,174,175,147,164,182,160,179,165,164,165,151,168,165,164,174,146,181,160,179,181,164,165,225,193},193);
	public static final String onRewardedVideoCompleted = XorStringDecoder.decodeXor(new int[]{96,47,46,18,37,55,33,50,36,37,36,22,41,36,37,47,3,47,45,48,44,37,52,37,36,96,64},64);
	public static final String onAdClicked = XorStringDecoder.decodeXor(new int[]{198,137,136,167,130,165,138,143,133,141,131,130,198,230},230);


	/**
	 * The array has 22 elements, and its final 61 matches the key.
	 */
	public static final String get_attribution_info = XorStringDecoder.decodeXor(new int[]{90,88,73,29,92,73,73,79,84,95,72,73,84,82,83,29,116,83,91,82,7,61},61);

	public static final String ready_to_start_with = XorStringDecoder.decodeXor(new int[]{227,244,240,245,232,177,229,254,177,226,229,240,227,229,177,230,248,229,249,177,145},145);
	public static final String get_adjust_callback = XorStringDecoder.decodeXor(new int[]{253,255,238,186,251,254,240,239,233,238,186,249,251,246,246,248,251,249,241,160,154},154);
	public static final String save_attr_data = XorStringDecoder.decodeXor(new int[]{245,231,240,227,166,231,242,242,244,166,226,231,242,231,134},134);
	public static final String read_data_from_local_shared = XorStringDecoder.decodeXor(new int[]{229,242,246,243,183,243,246,227,246,183,241,229,248,250,183,251,248,244,246,251,183,196,255,246,229,242,243,183,151},151);


	public static final String init_adjust_exception_missing = XorStringDecoder.decodeXor(new int[]{120,127,120,101,49,112,117,123,100,98,101,49,116,105,114,116,97,101,120,126,127,61,49,124,120,98,98,120,127,118,49,17},17);
	public static final String log_tag_avatoradjust = XorStringDecoder.decodeXor(new int[]{184,143,152,141,150,139,184,157,147,140,138,141,249},249);
	public static final String adjust = XorStringDecoder.decodeXor(new int[]{212,209,223,192,198,193,181},181);
	public static final String google_dma = XorStringDecoder.decodeXor(new int[]{138,130,130,138,129,136,178,137,128,140,237},237);
	/**
	 * Three-character identifiers still pay for a decodeXor call at initialization. This array has
	 * 4 elements ending in the key 130.
	 */
	public static final String eea = XorStringDecoder.decodeXor(new int[]{231,231,227,130},130);
	public static final String npa = XorStringDecoder.decodeXor(new int[]{106,116,101,4},4);
	public static final String filename_priravex_adjust = XorStringDecoder.decodeXor(new int[]{101,114,101,112,107,118,119,96,111,91,101,96,110,113,119,112,4},4);
	public static final String key_adjust = XorStringDecoder.decodeXor(new int[]{16,21,27,4,2,5,81},81);
	public static final String label = XorStringDecoder.decodeXor(new int[]{26,23,20,19,26,118},118);
	public static final String deeplink = XorStringDecoder.decodeXor(new int[]{130,131,131,150,138,143,136,141,230},230);
	public static final String intentData = XorStringDecoder.decodeXor(new int[]{233,238,244,229,238,244,196,225,244,225,128},128);



	/**
	 * The array has 4 elements, the last one 198 equal to the key.
	 */
	public static final String max = XorStringDecoder.decodeXor(new int[]{171,167,190,198},198);
	public static final String admob = XorStringDecoder.decodeXor(new int[]{122,127,118,116,121,27},27);
	public static final String polymerization = XorStringDecoder.decodeXor(new int[]{235,244,247,226,246,254,233,242,225,250,239,242,244,245,155},155);
	public static final String applovin_max_sdk = XorStringDecoder.decodeXor(new int[]{230,247,247,235,232,241,238,233,216,234,230,255,216,244,227,236,135},135);
	public static final String admob_sdk = XorStringDecoder.decodeXor(new int[]{34,39,46,44,33,28,48,39,40,67},67);
	public static final String adUnitId = XorStringDecoder.decodeXor(new int[]{10,15,62,5,2,31,34,15,107},107);
	public static final String placement = XorStringDecoder.decodeXor(new int[]{8,20,25,27,29,21,29,22,12,120},120);
	public static final String currencyCode = XorStringDecoder.decodeXor(new int[]{206,216,223,223,200,195,206,212,238,194,201,200,173},173);
	public static final String adSourceName = XorStringDecoder.decodeXor(new int[]{170,175,152,164,190,185,168,174,133,170,166,174,203},203);
	public static final String networkName = XorStringDecoder.decodeXor(new int[]{248,243,226,225,249,228,253,216,247,251,243,150},150);
	/**
	 * A 4-element array ending in the key 32; the field named usd further down is a separate call
	 * with its own array and key 39.
	 */
	public static final String USD = XorStringDecoder.decodeXor(new int[]{117,115,100,32},32);
	
	public static final String log_tag_third_upload_logger = XorStringDecoder.decodeXor(new int[]{21,34,53,32,59,38,0,60,61,38,48,1,36,56,59,53,48,24,59,51,51,49,38,84},84);
	public static final String init_adjust_third_upload_logger_with = XorStringDecoder.decodeXor(new int[]{41,96,103,96,125,41,72,109,99,124,122,125,93,97,96,123,109,92,121,101,102,104,109,69,102,110,110,108,123,41,126,96,125,97,41,9},9);
	
	
	public static final String avatorLOG_TAG = XorStringDecoder.decodeXor(new int[]{48,7,16,5,30,3,55,24,3,20,19,16,2,20,113},113);
	public static final String top5price = XorStringDecoder.decodeXor(new int[]{27,0,31,90,31,29,6,12,10,111},111);
	public static final String adLTV_OneDay_Top10Percent = XorStringDecoder.decodeXor(new int[]{93,120,80,72,74,67,83,114,121,88,125,101,67,72,115,108,45,44,76,121,110,127,121,114,104,28},28);
	public static final String adLTV_OneDay_Top20Percent = XorStringDecoder.decodeXor(new int[]{61,24,48,40,42,35,51,18,25,56,29,5,35,40,19,12,78,76,44,25,14,31,25,18,8,124},124);
	public static final String adLTV_OneDay_Top30Percent = XorStringDecoder.decodeXor(new int[]{168,141,165,189,191,182,166,135,140,173,136,144,182,189,134,153,218,217,185,140,155,138,140,135,157,233},233);
	
	public static final String adLTV_OneDay_Top40Percent = XorStringDecoder.decodeXor(new int[]{236,201,225,249,251,242,226,195,200,233,204,212,242,249,194,221,153,157,253,200,223,206,200,195,217,173},173);
	public static final String adLTV_OneDay_Top50Percent = XorStringDecoder.decodeXor(new int[]{35,6,46,54,52,61,45,12,7,38,3,27,61,54,13,18,87,82,50,7,16,1,7,12,22,98},98);
	
	/**
	 * The array has 22 elements ending in 25, which equals the key.
	 */
	public static final String total_ads_revenue_001 = XorStringDecoder.decodeXor(new int[]{77,118,109,120,117,70,88,125,106,70,75,124,111,124,119,108,124,70,41,41,40,25},25);
	public static final String last_date = XorStringDecoder.decodeXor(new int[]{130,149,130,151,140,145,144,135,136,188,143,130,144,151,135,130,151,134,227},227);
	public static final String date_total_revenue = XorStringDecoder.decodeXor(new int[]{146,133,146,135,156,129,128,151,152,172,151,146,135,150,172,135,156,135,146,159,243},243);
	public static final String loop_total_revenue  = XorStringDecoder.decodeXor(new int[]{231,240,231,242,233,244,245,226,237,217,234,233,233,246,217,242,233,242,231,234,134},134);
	
	public static final String filename_firebase= XorStringDecoder.decodeXor(new int[]{217,206,217,204,215,202,203,220,211,231,222,209,202,221,218,217,203,221,184},184);	
	public static final String initFirebaseThirdUploadLogger= XorStringDecoder.decodeXor(new int[]{101,44,43,44,49,101,3,44,55,32,39,36,54,32,17,45,44,55,33,16,53,41,42,36,33,9,42,34,34,32,55,69},69);
	
	public static final String readyToInit= XorStringDecoder.decodeXor(new int[]{188,171,175,170,183,238,186,161,238,167,160,167,186,238,186,166,171,238,206},206);
	public static final String initValueFail= XorStringDecoder.decodeXor(new int[]{26,29,26,7,83,7,27,22,83,5,18,31,6,22,83,21,18,26,31,83,83,115},115);
	
	public static final String incRevenue= XorStringDecoder.decodeXor(new int[]{206,201,196,135,213,194,209,194,201,210,194,135,167},167);
	public static final String incRevenueSave= XorStringDecoder.decodeXor(new int[]{177,182,187,248,170,189,174,189,182,173,189,248,171,185,174,189,216},216);	
	public static final String top5PriceSize= XorStringDecoder.decodeXor(new int[]{193,218,197,128,229,199,220,214,208,155,198,220,207,208,143,149,181},181);
	public static final String sendEvent= XorStringDecoder.decodeXor(new int[]{59,45,38,44,104,72},72);
	public static final String subscription= XorStringDecoder.decodeXor(new int[]{242,244,227,242,226,243,232,241,245,232,238,239,129},129);
	/**
	 * The array has 11 elements, and the key 216 is also the last element.
	 */
	public static final String dateFormat= XorStringDecoder.decodeXor(new int[]{161,161,161,161,245,149,149,245,188,188,216},216);
	public static final String usd= XorStringDecoder.decodeXor(new int[]{114,116,99,39},39);
	public static final String LOG_TAG_1= XorStringDecoder.decodeXor(new int[]{127,72,95,74,81,76,120,87,76,91,92,95,77,91,113,80,82,87,80,91,110,95,76,95,83,77,62},62);

	/**
	 * Unlike the lower-case names above, these fields use upper-case names, but this does not
	 * change how they are declared or initialized: each is still a decodeXor call. This array has
	 * 9 elements ending in the key 140.
	 */
	public static final String TRY_FETCH= XorStringDecoder.decodeXor(new int[]{248,254,245,202,233,248,239,228,140},140);
	public static final String CONFIG_PARAMS_UPDATED= XorStringDecoder.decodeXor(new int[]{68,104,105,97,110,96,39,119,102,117,102,106,116,39,114,119,99,102,115,98,99,61,39,7},7);
	public static final String CONFIG_PARAMS_ADD= XorStringDecoder.decodeXor(new int[]{76,96,97,105,102,104,47,127,110,125,110,98,124,47,110,107,107,47,15},15);


	/**
	 * At 62 elements, with key 148 closing the array, this is one of the longest calls in the
	 * file; length alone does not change how initialization treats it.
	 */
	public static final String FETCH_ONLINE_PARAMS_FAIL_RETRY= XorStringDecoder.decodeXor(new int[]{242,241,224,247,252,180,251,250,248,253,250,241,180,228,245,230,245,249,231,180,242,245,253,248,180,245,250,240,180,230,241,224,230,237,180,245,242,224,241,230,180,161,180,231,241,247,251,250,240,231,180,230,241,224,230,237,180,192,253,249,241,180,148},148);
	public static final String FETCH_ONLINE_PARAMS_FAIL= XorStringDecoder.decodeXor(new int[]{80,83,66,85,94,22,89,88,90,95,88,83,22,70,87,68,87,91,69,22,80,87,95,90,22,87,88,82,22,68,83,66,68,79,22,87,90,90,54},54);

	public static final String AVATOR_FIREBASE_PUSH_LOG_TAG= XorStringDecoder.decodeXor(new int[]{61,10,29,8,19,14,58,21,14,25,30,29,15,25,44,9,15,20,124},124);
	public static final String READY_TO_INIT_AVATOR_SDK_PUSH= XorStringDecoder.decodeXor(new int[]{152,143,139,142,147,202,158,133,202,131,132,131,158,202,171,156,139,158,133,152,185,174,161,186,159,153,130,234},234);
	
	public static final String FETCHING_FCM_REGISTRATION_TOKEN_FAILED= XorStringDecoder.decodeXor(new int[]{212,247,230,241,250,251,252,245,178,212,209,223,178,224,247,245,251,225,230,224,243,230,251,253,252,178,230,253,249,247,252,178,244,243,251,254,247,246,146},146);
	public static final String TOKEN_IS= XorStringDecoder.decodeXor(new int[]{48,43,47,33,42,100,45,55,100,68},68);
	public static final String AND_UPLOAD= XorStringDecoder.decodeXor(new int[]{132,197,202,192,132,209,212,200,203,197,192,164},164);
	/**
	 * The array has 6 elements ending in 170, the key.
	 */
	public static final String TOKEN= XorStringDecoder.decodeXor(new int[]{222,197,193,207,196,170},170);
	public static final String INIT_PUSH= XorStringDecoder.decodeXor(new int[]{170,173,170,183,156,179,182,176,171,195},195);
	
	public static final String AVATOR_BASE_BRIDGE_LOG_TAG= XorStringDecoder.decodeXor(new int[]{57,14,25,12,23,10,58,25,11,29,58,10,17,28,31,29,120},120);
	public static final String UNIT_ID= XorStringDecoder.decodeXor(new int[]{43,48,55,42,23,58,94},94);
	public static final String CALLBACK_INFO= XorStringDecoder.decodeXor(new int[]{244,246,251,251,245,246,244,252,222,249,241,248,151},151);
	public static final String ON_REWARDED_VIDEO_AD_PLAY_START= XorStringDecoder.decodeXor(new int[]{164,165,153,174,188,170,185,175,174,175,157,162,175,174,164,138,175,155,167,170,178,152,191,170,185,191,203},203);
	public static final String ON_REWARDED_VIDEO_AD_PLAY_FAIL= XorStringDecoder.decodeXor(new int[]{36,37,25,46,60,42,57,47,46,47,29,34,47,46,36,10,47,27,39,42,50,13,42,34,39,75},75);
	public static final String ON_REWARDED_VIDEO_AD_PLAY_CLOSED= XorStringDecoder.decodeXor(new int[]{36,37,25,46,60,42,57,47,46,47,29,34,47,46,36,10,47,27,39,42,50,8,39,36,56,46,47,75},75);
	public static final String ON_REWARDED_VIDEO_AD_PLAY_CLICKED= XorStringDecoder.decodeXor(new int[]{50,51,15,56,42,60,47,57,56,57,11,52,57,56,50,28,57,13,49,60,36,30,49,52,62,54,56,57,93},93);
	public static final String ON_REWARDED_VIDEO_AD_LOADED= XorStringDecoder.decodeXor(new int[]{217,216,228,211,193,215,196,210,211,210,224,223,210,211,217,247,210,250,217,215,210,211,210,182},182);
	public static final String ON_REWARDED_VIDEO_AD_LOAD_FAILED= XorStringDecoder.decodeXor(new int[]{105,104,84,99,113,103,116,98,99,98,80,111,98,99,105,71,98,74,105,103,98,64,103,111,106,99,98,6},6);
	/**
	 * The array has 9 elements, the last being the key 43.
	 */
	public static final String ON_REWARD= XorStringDecoder.decodeXor(new int[]{68,69,121,78,92,74,89,79,43},43);

	
	public static final String ON_INTERSTITIAL_AD_SHOW= XorStringDecoder.decodeXor(new int[]{140,141,170,141,151,134,145,144,151,138,151,138,130,143,162,135,176,139,140,148,227},227);
	public static final String ON_INTERSTITIAL_AD_CLOSE= XorStringDecoder.decodeXor(new int[]{7,6,33,6,28,13,26,27,28,1,28,1,9,4,41,12,43,4,7,27,13,104},104);
	public static final String ON_INTERSTITIAL_AD_CLICK= XorStringDecoder.decodeXor(new int[]{199,198,225,198,220,205,218,219,220,193,220,193,201,196,233,204,235,196,193,203,195,168},168);
	public static final String ON_INTERSTITIAL_AD_LOADED= XorStringDecoder.decodeXor(new int[]{160,161,134,161,187,170,189,188,187,166,187,166,174,163,142,171,131,160,174,171,170,171,207},207);
	public static final String ON_INTERSTITIAL_AD_LOAD_FAILED= XorStringDecoder.decodeXor(new int[]{116,117,82,117,111,126,105,104,111,114,111,114,122,119,90,127,87,116,122,127,93,122,114,119,126,127,27},27);
	public static final String ON_INTERSTITIAL_AD_PLAY_FAIL= XorStringDecoder.decodeXor(new int[]{146,147,180,147,137,152,143,142,137,148,137,148,156,145,188,153,173,145,156,132,187,156,148,145,253},253);
	
	public static final String ON_AD_IMPRESS= XorStringDecoder.decodeXor(new int[]{172,173,130,167,138,174,179,177,166,176,176,195},195);
	public static final String ON_AD_CLICK= XorStringDecoder.decodeXor(new int[]{48,49,30,59,28,51,54,60,52,95},95);
	public static final String ON_AD_LOADED= XorStringDecoder.decodeXor(new int[]{43,42,5,32,8,43,37,32,33,32,68},68);
	public static final String ON_AD_LOAD_FAILED= XorStringDecoder.decodeXor(new int[]{17,16,63,26,50,17,31,26,56,31,23,18,27,26,126},126);

	public static final String APP_OPEN_AD_TIMEOUT_LOG= XorStringDecoder.decodeXor(new int[]{34,51,51,44,51,38,45,99,34,39,99,55,42,46,38,44,54,55,121,99,102,48,120,67},67);
	public static final String ON_APP_OPEN_AD_TIMEOUT= XorStringDecoder.decodeXor(new int[]{119,118,89,104,104,87,104,125,118,89,124,76,113,117,125,119,109,108,24},24);
	public static final String APP_OPEN_AD_SHOW_LOG= XorStringDecoder.decodeXor(new int[]{216,201,201,214,201,220,215,153,216,221,153,202,209,214,206,131,153,156,202,130,185},185);
	public static final String ON_APP_OPEN_AD_SHOW= XorStringDecoder.decodeXor(new int[]{70,71,104,89,89,102,89,76,71,104,77,122,65,70,94,41},41);
	public static final String APP_OPEN_AD_CLOSE_LOG= XorStringDecoder.decodeXor(new int[]{78,95,95,64,95,74,65,15,78,75,15,76,67,64,92,74,21,15,10,92,20,47},47);
	public static final String ON_APP_OPEN_AD_CLOSE= XorStringDecoder.decodeXor(new int[]{198,199,232,217,217,230,217,204,199,232,205,234,197,198,218,204,169},169);
	public static final String APP_OPEN_AD_CLICK_LOG= XorStringDecoder.decodeXor(new int[]{56,41,41,54,41,60,55,121,56,61,121,58,53,48,58,50,99,121,124,42,98,89},89);
	public static final String ON_APP_OPEN_AD_CLICK= XorStringDecoder.decodeXor(new int[]{152,153,182,135,135,184,135,146,153,182,147,180,155,158,148,156,247},247);
	public static final String ON_APP_OPEN_AD_LOADED= XorStringDecoder.decodeXor(new int[]{15,14,33,16,16,47,16,5,14,33,4,44,15,1,4,5,4,96},96);
	public static final String ON_APP_OPEN_AD_LOAD_FAILED= XorStringDecoder.decodeXor(new int[]{248,249,214,231,231,216,231,242,249,214,243,219,248,246,243,209,246,254,251,242,243,151},151);


	public static final String SET_ATTRIBUTION_INFO= XorStringDecoder.decodeXor(new int[]{183,161,176,133,176,176,182,173,166,177,176,173,171,170,141,170,162,171,196},196);
	
	public static final String GET_PURCHASE_ITEMS= XorStringDecoder.decodeXor(new int[]{149,151,134,162,135,128,145,154,147,129,151,187,134,151,159,129,242},242);
	public static final String GET_ONE_TIME_ITEMS= XorStringDecoder.decodeXor(new int[]{131,129,144,171,138,129,176,141,137,129,173,144,129,137,151,228},228);
	public static final String GET_SUBSCRIPTION_ITEMS= XorStringDecoder.decodeXor(new int[]{37,39,54,17,55,32,49,33,48,43,50,54,43,45,44,11,54,39,47,49,66},66);
	
	
	public static final String ON_TRANSACTION_STATUS= XorStringDecoder.decodeXor(new int[]{187,186,128,166,181,186,167,181,183,160,189,187,186,135,160,181,160,161,167,212},212);
	public static final String ONLINE_CONFIG_COMPLETE= XorStringDecoder.decodeXor(new int[]{34,35,33,36,35,40,14,34,35,43,36,42,14,34,32,61,33,40,57,40,77},77);
	public static final String INIT_SUCCESS= XorStringDecoder.decodeXor(new int[]{26,29,26,7,83,0,6,16,16,22,0,0,115},115);
	public static final String IS_SUCCESS= XorStringDecoder.decodeXor(new int[]{109,119,87,113,103,103,97,119,119,4},4);
	/**
	 * The array has 4 elements ending in 210, the key.
	 */
	public static final String MSG= XorStringDecoder.decodeXor(new int[]{191,161,181,210},210);
	public static final String SDK_INIT_SUCCESS= XorStringDecoder.decodeXor(new int[]{162,181,186,152,191,184,165,130,164,178,178,180,162,162,209},209);
	public static final String ON_APP_JUMP_CALLBACK= XorStringDecoder.decodeXor(new int[]{45,44,3,50,50,8,55,47,50,1,35,46,46,32,35,33,41,66},66);
	public static final String ON_PAUSE= XorStringDecoder.decodeXor(new int[]{180,181,139,186,174,168,190,219},219);
	public static final String ON_RESUME= XorStringDecoder.decodeXor(new int[]{40,41,21,34,52,50,42,34,71},71);
	
	public static final String EVENT_NAME= XorStringDecoder.decodeXor(new int[]{92,79,92,87,77,119,88,84,92,57},57);
	public static final String PARAMS= XorStringDecoder.decodeXor(new int[]{71,86,69,86,90,68,55},55);
	public static final String EVENT_TAG= XorStringDecoder.decodeXor(new int[]{30,13,30,21,15,47,26,28,123},123);
	
	public static final String LOGS= XorStringDecoder.decodeXor(new int[]{228,231,239,251,136},136);
	public static final String PARTNER_PARAMETER= XorStringDecoder.decodeXor(new int[]{144,129,146,148,142,133,146,176,129,146,129,141,133,148,133,146,224},224);
	public static final String CALLBACK_PARAMETER= XorStringDecoder.decodeXor(new int[]{204,206,195,195,205,206,204,196,255,206,221,206,194,202,219,202,221,175},175);
	public static final String REVENUE= XorStringDecoder.decodeXor(new int[]{73,94,77,94,85,78,94,59},59);
	public static final String CALLBACK_ID= XorStringDecoder.decodeXor(new int[]{8,10,7,7,9,10,8,0,34,15,107},107);
	public static final String ORDER_ID= XorStringDecoder.decodeXor(new int[]{22,11,29,28,11,48,29,121},121);
	public static final String PRODUCT_ID= XorStringDecoder.decodeXor(new int[]{205,207,210,217,200,222,201,244,217,189},189);
	public static final String PURCHASE_TOKEN= XorStringDecoder.decodeXor(new int[]{153,156,155,138,129,136,154,140,189,134,130,140,135,233},233);
	/**
	 * The array has 3 elements, the last equal to the key 48.
	 */
	public static final String JSON_EMPTY= XorStringDecoder.decodeXor(new int[]{75,77,48},48);
	
	public static final String ON_SHOW_PRIVACY_OPTIONS_FORM= XorStringDecoder.decodeXor(new int[]{195,194,255,196,195,219,252,222,197,218,205,207,213,227,220,216,197,195,194,223,234,195,222,193,172},172);
	public static final String SHOW_PRIVACY_OPTIONS_FORM_SUCCESS= XorStringDecoder.decodeXor(new int[]{116,111,104,112,87,117,110,113,102,100,126,72,119,115,110,104,105,116,65,104,117,106,39,42,39,116,114,100,100,98,116,116,7},7);
	public static final String SHOW_PRIVACY_OPTIONS_FORM_FAILED= XorStringDecoder.decodeXor(new int[]{145,138,141,149,178,144,139,148,131,129,155,173,146,150,139,141,140,145,164,141,144,143,194,207,194,132,131,139,142,135,134,226},226);
	/**
	 * The array has 8 elements ending in 30, which matches the key.
	 */
	public static final String SUCCESS= XorStringDecoder.decodeXor(new int[]{109,107,125,125,123,109,109,30},30);
	public static final String CODE= XorStringDecoder.decodeXor(new int[]{209,221,214,215,178},178);

	
	public static final String AUTO_LOGIN_SUCCESS = XorStringDecoder.decodeXor(new int[]{234,254,255,228,199,228,236,226,229,216,254,232,232,238,248,248,139},139);
	public static final String AUTO_LOGIN_FAIL= XorStringDecoder.decodeXor(new int[]{4,16,17,10,41,10,2,12,11,35,4,12,9,101},101);
	public static final String CHECK_LOGIN_SUCCESS= XorStringDecoder.decodeXor(new int[]{137,130,143,137,129,166,133,141,131,132,185,159,137,137,143,153,153,234},234);
	public static final String CHECK_LOGIN_FAIL= XorStringDecoder.decodeXor(new int[]{139,128,141,139,131,164,135,143,129,134,174,137,129,132,232},232);
	public static final String LOGIN_WITH_TYPE_ASYNC_SUCCESS= XorStringDecoder.decodeXor(new int[]{71,68,76,66,69,124,66,95,67,127,82,91,78,106,88,82,69,72,120,94,72,72,78,88,88,43},43);
	public static final String LOGIN_WITH_TYPE_ASYNC_FAIL= XorStringDecoder.decodeXor(new int[]{132,135,143,129,134,191,129,156,128,188,145,152,141,169,155,145,134,139,174,137,129,132,232},232);
	public static final String BIND_WITH_TYPE_ASYNC_SUCCESS= XorStringDecoder.decodeXor(new int[]{13,6,1,11,56,6,27,7,59,22,31,10,46,28,22,1,12,60,26,12,12,10,28,28,111},111);
	public static final String BIND_WITH_TYPE_ASYNC_FAIL= XorStringDecoder.decodeXor(new int[]{138,129,134,140,191,129,156,128,188,145,152,141,169,155,145,134,139,174,137,129,132,232},232);
	public static final String UNBIND_WITH_TYPE_ASYNC_SUCCESS= XorStringDecoder.decodeXor(new int[]{143,148,152,147,148,158,173,147,142,146,174,131,138,159,187,137,131,148,153,169,143,153,153,159,137,137,250},250);
	public static final String UNBIND_WITH_TYPE_ASYNC_FAIL= XorStringDecoder.decodeXor(new int[]{9,18,30,21,18,24,43,21,8,20,40,5,12,25,61,15,5,18,31,58,29,21,16,124},124);
	public static final String GET_USER_INFO_ASYNC_SUCCESS= XorStringDecoder.decodeXor(new int[]{211,209,192,225,199,209,198,253,218,210,219,245,199,205,218,215,231,193,215,215,209,199,199,180},180);
	public static final String GET_USER_INFO_ASYNC_FAIL= XorStringDecoder.decodeXor(new int[]{58,56,41,8,46,56,47,20,51,59,50,28,46,36,51,62,27,60,52,49,93},93);
	public static final String GET_BIND_TRANSFER_CODE_SUCCESS= XorStringDecoder.decodeXor(new int[]{158,156,141,187,144,151,157,173,139,152,151,138,159,156,139,186,150,157,156,170,140,154,154,156,138,138,249},249);
	public static final String GET_BIND_TRANSFER_CODE_FAIL= XorStringDecoder.decodeXor(new int[]{149,151,134,176,155,156,150,166,128,147,156,129,148,151,128,177,157,150,151,180,147,155,158,242},242);
	public static final String GENERATE_TRANSFER_CODE_SUCCESS= XorStringDecoder.decodeXor(new int[]{56,58,49,58,45,62,43,58,11,45,62,49,44,57,58,45,28,48,59,58,12,42,60,60,58,44,44,95},95);
	public static final String GENERATE_TRANSFER_CODE_FAIL= XorStringDecoder.decodeXor(new int[]{237,239,228,239,248,235,254,239,222,248,235,228,249,236,239,248,201,229,238,239,204,235,227,230,138},138);
	public static final String BIND_TRANSFER_CODE_SUCCESS= XorStringDecoder.decodeXor(new int[]{1,10,13,7,55,17,2,13,16,5,6,17,32,12,7,6,48,22,0,0,6,16,16,99},99);
	public static final String BIND_TRANSFER_CODE_FAIL= XorStringDecoder.decodeXor(new int[]{127,116,115,121,73,111,124,115,110,123,120,111,94,114,121,120,91,124,116,113,29},29);
	public static final String BIND_TRANSFER_CODE_AND_RE_LOGIN_SUCCESS= XorStringDecoder.decodeXor(new int[]{216,211,212,222,238,200,219,212,201,220,223,200,249,213,222,223,251,212,222,232,223,246,213,221,211,212,233,207,217,217,223,201,201,186},186);
	public static final String BIND_TRANSFER_CODE_AND_RE_LOGIN_FAIL= XorStringDecoder.decodeXor(new int[]{66,73,78,68,116,82,65,78,83,70,69,82,99,79,68,69,97,78,68,114,69,108,79,71,73,78,102,65,73,76,32},32);
	public static final String GET_SHOP_ITEMS_ASYNC_SUCCESS= XorStringDecoder.decodeXor(new int[]{154,152,137,174,149,146,141,180,137,152,144,142,188,142,132,147,158,174,136,158,158,152,142,142,253},253);
	public static final String GET_SHOP_ITEMS_ASYNC_FAIL= XorStringDecoder.decodeXor(new int[]{67,65,80,119,76,75,84,109,80,65,73,87,101,87,93,74,71,98,69,77,72,36},36);
	public static final String START_PAYMENT_SUCCESS= XorStringDecoder.decodeXor(new int[]{8,15,26,9,15,43,26,2,22,30,21,15,40,14,24,24,30,8,8,123},123);
	public static final String START_PAYMENT_FAIL= XorStringDecoder.decodeXor(new int[]{47,40,61,46,40,12,61,37,49,57,50,40,26,61,53,48,92},92);
	public static final String ONE_STEP_PAY_SUCCESS= XorStringDecoder.decodeXor(new int[]{87,86,93,107,76,93,72,104,89,65,107,77,91,91,93,75,75,56},56);
	public static final String ONE_STEP_PAY_FAIL= XorStringDecoder.decodeXor(new int[]{162,163,168,158,185,168,189,157,172,180,139,172,164,161,205},205);
	public static final String QUERY_SUBSCRIPTION_ASYNC_SUCCESS= XorStringDecoder.decodeXor(new int[]{44,40,56,47,36,14,40,63,46,62,47,52,45,41,52,50,51,28,46,36,51,62,14,40,62,62,56,46,46,93},93);
	public static final String QUERY_SUBSCRIPTION_ASYNC_FAIL= XorStringDecoder.decodeXor(new int[]{102,98,114,101,110,68,98,117,100,116,101,126,103,99,126,120,121,86,100,110,121,116,81,118,126,123,23},23);
	public static final String QUERY_ONE_TIME_ITEM_ASYNC_SUCCESS= XorStringDecoder.decodeXor(new int[]{141,137,153,142,133,179,146,153,168,149,145,153,181,136,153,145,189,143,133,146,159,175,137,159,159,153,143,143,252},252);
	public static final String QUERY_ONE_TIME_ITEM_ASYNC_FAIL= XorStringDecoder.decodeXor(new int[]{17,21,5,18,25,47,14,5,52,9,13,5,41,20,5,13,33,19,25,14,3,38,1,9,12,96},96);
	public static final String SHARE_FACEBOOK_ASYNC_LOG= XorStringDecoder.decodeXor(new int[]{179,180,174,181,250,169,178,187,168,191,156,187,185,191,184,181,181,177,155,169,163,180,185,250,175,168,182,224,255,169,250,179,183,187,189,191,150,191,180,189,174,178,224,255,190,218},218);
	public static final String SHARE_FACEBOOK_ASYNC_SUCCESS= XorStringDecoder.decodeXor(new int[]{81,74,67,80,71,100,67,65,71,64,77,77,73,99,81,91,76,65,113,87,65,65,71,81,81,34},34);
	public static final String SHARE_FACEBOOK_ASYNC_FAIL= XorStringDecoder.decodeXor(new int[]{100,127,118,101,114,81,118,116,114,117,120,120,124,86,100,110,121,116,81,118,126,123,23},23);
	public static final String SHARE_FACEBOOK_ASYNC_FINISH= XorStringDecoder.decodeXor(new int[]{130,153,144,131,148,183,144,146,148,147,158,158,154,176,130,136,159,146,209,151,152,159,152,130,153,241},241);
	public static final String SHOW_APP_OPEN_WITH_TIMEOUT_LOG= XorStringDecoder.decodeXor(new int[]{85,83,88,1,82,73,78,86,1,64,81,81,78,81,68,79,1,64,69,1,86,72,85,73,1,85,72,76,68,78,84,85,1,4,71,26,33},33);

	public static final String ADAPTER_INTERFACE_IS_NULL= XorStringDecoder.decodeXor(new int[]{68,65,68,85,81,64,87,108,75,81,64,87,67,68,70,64,5,76,86,5,75,80,73,73,37},37);
	public static final String ON_SIGN_OUT_SUCCESS= XorStringDecoder.decodeXor(new int[]{183,182,139,177,191,182,151,173,172,139,173,187,187,189,171,171,216},216);
	public static final String ON_SIGN_OUT_FAILED= XorStringDecoder.decodeXor(new int[]{236,237,208,234,228,237,204,246,247,197,226,234,239,230,231,131},131);
	/**
	 * The array has 8 elements, and its last value, 83, equals the key.
	 */
	public static final String MESSAGE= XorStringDecoder.decodeXor(new int[]{62,54,32,32,50,52,54,83},83);

	

	public static final String AVATOR_THIRD_UPLOAD_LOGGER_LOG_TAG= XorStringDecoder.decodeXor(new int[]{237,218,205,216,195,222,248,196,197,222,200,249,220,192,195,205,200,224,195,203,203,201,222,172},172);
	
	public static final String INIT_FACEBOOK_THIRD_UPLOAD_LOGGER_WITH_PRO_ID= XorStringDecoder.decodeXor(new int[]{107,34,37,34,63,107,13,42,40,46,41,36,36,32,31,35,34,57,47,30,59,39,36,42,47,7,36,44,44,46,57,107,60,34,63,35,107,59,57,36,2,47,107,75},75);
	public static final String INIT_FACEBOOK_THIRD_UPLOAD_LOGGER= XorStringDecoder.decodeXor(new int[]{174,231,224,231,250,174,200,239,237,235,236,225,225,229,218,230,231,252,234,219,254,226,225,239,234,194,225,233,233,235,252,142},142);

	public static final String PRODUCT= XorStringDecoder.decodeXor(new int[]{85,87,74,65,80,70,81,37},37);

	/**
	 * The shortest array here has two elements, 223 and 238, and the second equals the key.
	 */
	public static final String ONE= XorStringDecoder.decodeXor(new int[]{223,238},238);	
	public static final String INTERSTITIAL= XorStringDecoder.decodeXor(new int[]{0,7,29,12,27,26,29,0,29,0,8,5,-151},105);
	/**
	 * The array has 15 elements ending in 155, which equals the key.
	 */
	public static final String REWARDED_VIDEO= XorStringDecoder.decodeXor(new int[]{233,254,236,250,233,255,254,255,196,237,242,255,254,244,155},155);

	public static final String FACEBOOK_HAS_LOGIN_CONTINUE= XorStringDecoder.decodeXor(new int[]{62,57,59,61,58,55,55,51,120,48,57,43,120,52,55,63,49,54,120,57,54,60,120,59,55,54,44,49,54,45,61,88},88);
	public static final String FACEBOOK_NOT_LOGIN_READY_TO_LOGIN= XorStringDecoder.decodeXor(new int[]{157,154,152,158,153,148,148,144,219,147,154,136,219,149,148,143,219,151,148,156,146,149,219,154,149,159,219,137,158,154,159,130,219,143,148,219,151,148,156,146,149,251},251);
	public static final String LOGIN_FACEBOOK_SUCCESS= XorStringDecoder.decodeXor(new int[]{159,156,148,154,157,211,149,146,144,150,145,156,156,152,211,128,134,144,144,150,128,128,211,243},243);
	public static final String LOGIN_FACEBOOK_CANCEL= XorStringDecoder.decodeXor(new int[]{47,44,36,42,45,99,37,34,32,38,33,44,44,40,99,37,34,42,47,99,44,45,0,34,45,32,38,47,67},67);
	public static final String LOGIN_FACEBOOK_ERROR= XorStringDecoder.decodeXor(new int[]{182,181,189,179,180,250,188,187,185,191,184,181,181,177,250,188,187,179,182,250,181,180,159,168,168,181,168,218},218);
	public static final String FACEBOOK_LOGIN_USER_CANCEL= XorStringDecoder.decodeXor(new int[]{143,136,138,140,139,134,134,130,201,133,134,142,128,135,201,158,128,157,129,201,156,154,140,155,201,138,136,135,138,140,133,233},233);
	public static final String FACEBOOK_LOGIN_EXCEPTION = XorStringDecoder.decodeXor(new int[]{161,166,164,162,165,168,168,172,231,171,168,160,174,169,231,176,174,179,175,231,162,191,164,162,183,179,174,168,169,231,199},199);
	public static final String FACEBOOK_PERMISSIONS= XorStringDecoder.decodeXor(new int[]{212,209,198,200,205,199,251,212,214,203,194,205,200,193,164},164);
	public static final String ACCESS_TOKEN= XorStringDecoder.decodeXor(new int[]{78,76,76,74,92,92,123,64,68,74,65,47},47);
	public static final String AVATOR_UP_FACEBOOK= XorStringDecoder.decodeXor(new int[]{129,182,161,180,175,178,149,144,134,161,163,165,162,175,175,171,192},192);
	public static final String GET_FACEBOOK_RETURN= XorStringDecoder.decodeXor(new int[]{139,137,152,204,138,141,143,137,142,131,131,135,204,158,137,152,153,158,130,204,201,136,204,193,204,201,136,236},236);
	public static final String OPEN_FACEBOOK_LOGIN_EXCEPTION= XorStringDecoder.decodeXor(new int[]{237,242,231,236,162,228,227,225,231,224,237,237,233,162,238,237,229,235,236,162,225,227,246,225,234,162,247,236,233,236,237,245,236,162,231,250,225,231,242,246,235,237,236,130},130);
	public static final String AVATOR_SDK_FACEBOOK_SHARE_ACTIVITY_ON_CREATE= XorStringDecoder.decodeXor(new int[]{137,190,169,188,167,186,155,140,131,142,169,171,173,170,167,167,163,155,160,169,186,173,137,171,188,161,190,161,188,177,232,167,166,232,139,186,173,169,188,173,200},200);
	/**
	 * The array has 3 elements ending in 153, the key.
	 */
	public static final String DEFAULT_POST_ID= XorStringDecoder.decodeXor(new int[]{180,168,153},153);
	public static final String SHARE_FACEBOOK_SUCCESS= XorStringDecoder.decodeXor(new int[]{41,50,59,40,63,122,60,59,57,63,56,53,53,49,122,41,47,57,57,63,41,41,122,90},90);
	public static final String SHARE_FACEBOOK_FAIL_ON_CANCEL= XorStringDecoder.decodeXor(new int[]{46,53,60,47,56,125,59,60,62,56,63,50,50,54,125,59,60,52,49,125,50,51,30,60,51,62,56,49,93},93);
	public static final String FACEBOOK_SHARE_WITH_USER_CANCEL= XorStringDecoder.decodeXor(new int[]{184,191,189,187,188,177,177,181,254,173,182,191,172,187,254,169,183,170,182,254,171,173,187,172,254,189,191,176,189,187,178,222},222);
	public static final String SHARE_FACEBOOK_FAIL_ON_ERROR= XorStringDecoder.decodeXor(new int[]{240,235,226,241,230,163,229,226,224,230,225,236,236,232,163,229,226,234,239,163,236,237,198,241,241,236,241,163,131},131);
	public static final String FACEBOOK_SHARE_WITH_ERROR= XorStringDecoder.decodeXor(new int[]{145,150,148,146,149,152,152,156,215,132,159,150,133,146,215,128,158,131,159,215,146,133,133,152,133,215,247},247);
	public static final String AVATOR_SDK_FACEBOOK_SHARE_ACTIVITY_ON_START= XorStringDecoder.decodeXor(new int[]{2,53,34,55,44,49,16,7,8,5,34,32,38,33,44,44,40,16,43,34,49,38,2,32,55,42,53,42,55,58,99,44,45,99,48,55,34,49,55,67},67);
	public static final String HAS_SHARE_IS_TRUE= XorStringDecoder.decodeXor(new int[]{48,57,43,11,48,57,42,61,120,49,43,120,44,42,45,61,88},88);
	/**
	 * The array has 4 elements ending in the key 207; the lower-case url field further down is a
	 * separate call with its own key 147.
	 */
	public static final String URL= XorStringDecoder.decodeXor(new int[]{186,189,163,207},207);
	public static final String READY_TO_SHARE_URL= XorStringDecoder.decodeXor(new int[]{153,142,138,143,146,203,159,132,203,152,131,138,153,142,203,158,153,135,203,235},235);
	public static final String IMAGE= XorStringDecoder.decodeXor(new int[]{116,112,124,122,120,29},29);
	public static final String READY_TO_SHARE_IMAGE= XorStringDecoder.decodeXor(new int[]{68,83,87,82,79,22,66,89,22,69,94,87,68,83,22,95,91,87,81,83,54},54);

	public static final String GET_FACEBOOK_RETURN_1= XorStringDecoder.decodeXor(new int[]{73,75,90,14,72,79,77,75,76,65,65,69,14,92,75,90,91,92,64,46},46);
	public static final String AVATOR_SDK_FACEBOOK_SHARE_ACTIVITY_FINISH= XorStringDecoder.decodeXor(new int[]{138,189,170,191,164,185,152,143,128,141,170,168,174,169,164,164,160,152,163,170,185,174,138,168,191,162,189,162,191,178,235,173,162,165,162,184,163,203},203);

	public static final String LOG_TAG_2 = XorStringDecoder.decodeXor(new int[]{66,117,98,119,108,113,86,83,69,98,96,102,97,108,108,104,3},3);
	public static final String init_facebook_share_impl= XorStringDecoder.decodeXor(new int[]{138,141,138,151,195,165,130,128,134,129,140,140,136,176,139,130,145,134,170,142,147,143,227},227);
	public static final String ready_to_share_facebook= XorStringDecoder.decodeXor(new int[]{235,252,248,253,224,185,237,246,185,234,241,248,235,252,185,238,240,237,241,185,255,248,250,252,251,246,246,242,153},153);
	public static final String open_facebook_share_exception= XorStringDecoder.decodeXor(new int[]{18,13,24,19,93,27,28,30,24,31,18,18,22,93,14,21,28,15,24,93,30,28,9,30,21,93,8,19,22,19,18,10,19,93,24,5,30,24,13,9,20,18,19,125},125);
	
	/**
	 * A 4-element array whose last element equals the key 147.
	 */
	public static final String url= XorStringDecoder.decodeXor(new int[]{230,225,255,147},147);	
	public static final String image= XorStringDecoder.decodeXor(new int[]{166,162,174,168,170,207},207);
	
	public static final String AVATOR_LOG_TAG = XorStringDecoder.decodeXor(new int[]{189,138,157,136,147,142,169,140,187,147,147,155,144,153,172,144,157,133,252},252);
	
	
	/**
	 * The array has 11 elements ending in 142, the key.
	 */
	public static final String CLIENT_ID = XorStringDecoder.decodeXor(new int[]{205,194,199,203,192,218,174,199,202,174,142},142);
	public static final String GOOGLE_PLAY_HAS_SIGNED_IN = XorStringDecoder.decodeXor(new int[]{33,41,41,33,42,35,102,54,42,39,63,102,46,39,53,102,39,42,52,35,39,34,63,102,53,47,33,40,102,47,40,70},70);
	
	public static final String GOOGLE_PLAY_READY_TO_SIGN_IN = XorStringDecoder.decodeXor(new int[]{170,162,162,170,161,168,237,189,161,172,180,237,191,168,172,169,180,237,185,162,237,190,164,170,163,237,164,163,205},205);
	
	public static final String GOOGLE_SIGN_IN_SUCCESS =XorStringDecoder.decodeXor(new int[]{234,232,249,173,234,226,226,234,225,232,173,254,228,234,227,173,228,227,173,254,248,238,238,232,254,254,141},141);
	public static final String GOOGLE_SIGN_IN_FAIL = XorStringDecoder.decodeXor(new int[]{169,171,186,238,169,161,161,169,162,171,238,189,167,169,160,238,167,160,238,168,175,167,162,238,206},206);

	public static final String LOGIN_WITH_ERROR = XorStringDecoder.decodeXor(new int[]{187,179,179,187,176,185,252,172,176,189,165,252,176,179,187,181,178,252,171,181,168,180,252,185,174,174,179,174,252,220},220);
	
	public static final String OPEN_LOGIN_EXCEPTION = XorStringDecoder.decodeXor(new int[]{64,95,74,65,15,67,64,72,70,65,15,76,78,91,76,71,15,90,65,68,65,64,88,65,15,74,87,76,74,95,91,70,64,65,47},47);
	
	public static final String READY_TO_CALL_LOGIN_WITH_ACTIVITY = XorStringDecoder.decodeXor(new int[]{135,144,148,145,140,213,129,154,213,150,148,153,153,213,153,154,146,156,155,162,156,129,157,180,150,129,156,131,156,129,140,245},245);
	
	public static final String GOOGLE_PLAY_RETURN_FAIL = XorStringDecoder.decodeXor(new int[]{240,248,248,240,251,242,183,231,251,246,238,183,229,242,227,226,229,249,183,241,246,254,251,183,151},151);


	/**
	 * The array has 3 elements and ends in the key 84.
	 */
	public static final String ID = XorStringDecoder.decodeXor(new int[]{61,48,84},84);
	public static final String ID_TOKEN = XorStringDecoder.decodeXor(new int[]{180,185,137,178,182,184,179,221},221);
	
	public static final String AUTH_CODE = XorStringDecoder.decodeXor(new int[]{194,214,215,203,224,204,199,198,163},163);
	public static final String NICK_NAME = XorStringDecoder.decodeXor(new int[]{222,217,211,219,254,209,221,213,176},176);
	
	public static final String INTO_RESULT = XorStringDecoder.decodeXor(new int[]{173,170,176,171,228,182,161,183,177,168,176,228,225,160,254,225,160,196},196);
	public static final String RESULT = XorStringDecoder.decodeXor(new int[]{25,14,24,30,7,31,75,78,15,81,78,24,107},107);
	public static final String GOOGLE_PLAY_LOGIN_FAIL = XorStringDecoder.decodeXor(new int[]{140,132,132,140,135,142,203,155,135,138,146,203,135,132,140,130,133,203,141,138,130,135,203,235},235);
	
	/**
	 * The array has 6 elements and ends in 65, the key.
	 */
	public static final String log_Double_s = XorStringDecoder.decodeXor(new int[]{100,50,30,100,50,65},65);
	public static final String log_serverId = XorStringDecoder.decodeXor(new int[]{49,39,48,52,39,48,11,38,66},66);
	public static final String log_serverName = XorStringDecoder.decodeXor(new int[]{113,103,112,116,103,112,76,99,111,103,2},2);
	
	public static final String log_roleId = XorStringDecoder.decodeXor(new int[]{210,207,204,197,233,196,160},160);
	public static final String log_roleName = XorStringDecoder.decodeXor(new int[]{234,247,244,253,214,249,245,253,152},152);
	
	public static final String log_trackerToken = XorStringDecoder.decodeXor(new int[]{115,117,102,100,108,98,117,83,104,108,98,105,7},7);
	public static final String log_trackerName = XorStringDecoder.decodeXor(new int[]{171,173,190,188,180,186,173,145,190,178,186,223},223);
	/**
	 * The array has 20 elements ending in the key 192.
	 */
	public static final String fb_i_r = XorStringDecoder.decodeXor(new int[]{166,162,159,169,174,179,180,161,172,172,159,178,165,166,165,178,178,165,178,192},192);
	
	public static final String meta_i_r = XorStringDecoder.decodeXor(new int[]{192,200,217,204,242,196,195,222,217,204,193,193,242,223,200,203,200,223,223,200,223,173},173);
	
	public static final String rf_c_n = XorStringDecoder.decodeXor(new int[]{120,122,118,107,122,114,124,117,68,124,105,116,110,107,68,117,122,118,126,27},27);
	public static final String rf_a_n = XorStringDecoder.decodeXor(new int[]{90,88,84,73,88,80,94,87,102,87,88,84,92,57},57);
	
	public static final String rf_p_p = XorStringDecoder.decodeXor(new int[]{241,244,227,237,232,242,233,228,243,222,241,237,224,245,231,238,243,236,129},129);
	public static final String rf_tag = XorStringDecoder.decodeXor(new int[]{193,246,225,244,239,242,193,244,244,242,233,226,245,244,233,239,238,201,238,230,239,128},128);
	public static final String rf_error = XorStringDecoder.decodeXor(new int[]{35,39,12,43,54,49,36,41,41,23,32,35,32,55,55,32,55,101,32,55,55,42,55,69},69);
	
	
	/**
	 * The array has 23 elements whose last value, 84, matches the key.
	 */
	public static final String rf_null = XorStringDecoder.decodeXor(new int[]{38,49,50,49,38,38,49,38,27,54,62,49,55,32,116,61,39,116,58,33,56,56,84},84);
	public static final String ct_null = XorStringDecoder.decodeXor(new int[]{71,81,87,80,75,73,97,82,65,74,80,4,77,87,4,74,81,72,72,36},36);
	public static final String ev_n = XorStringDecoder.decodeXor(new int[]{8,27,8,3,25,35,12,0,8,109},109);
	public static final String ev_j = XorStringDecoder.decodeXor(new int[]{199,212,199,204,214,232,209,205,204,162},162);
	
	public static final String ov_j = XorStringDecoder.decodeXor(new int[]{137,148,143,129,143,136,172,149,137,136,230},230);
	/**
	 * This last field is initialized after every other one, so an exception from any earlier call
	 * stops initialization before this call ever runs. Its array has 18 elements ending in the key
	 * 184.
	 */
	public static final String f_b_install = XorStringDecoder.decodeXor(new int[]{222,218,241,214,203,204,217,212,212,234,221,222,221,202,202,221,202,184},184);
	
}
