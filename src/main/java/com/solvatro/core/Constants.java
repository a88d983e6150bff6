/*
 * Collects the string values AvatorApi works with. It names the engine classes to probe for, the
 * standard Java proxy property names, and the parts and body keys of the config request along with
 * its method. It also names the keys of the server's JSON answer, the tags of the rewarded
 * container's views, and the word fragments that failure messages are assembled from.
 */
package com.solvatro.core;

/**
 * The web-ad core's own values for AvatorApi: the classes it probes, the config request (URL parts, body keys, method),
 * the keys of the server's answer, the view tags of the rewarded container and the texts of its failure messages.
 */
public class Constants {
    // 可选类探测
    public static final String OPTIONAL_CLASS = "com.unity3d.player.UnityPlayer";
    /**
     * These four engine entry classes are probed for alongside OPTIONAL_CLASS.
     * ContextHolder.modeAvailable holds whether an optional engine class was found.
     */
    public static final String MODE_CLASS = "org.cocos2dx.lib.Cocos2dxActivity";
    public static final String MODE_CLASS_FALLBACK = "com.cocos.lib.CocosActivity";
    public static final String MODE_CLASS_SECOND_FALLBACK = "org.godotengine.godot.Godot";
    public static final String MODE_CLASS_LAST_FALLBACK = "io.flutter.embedding.android.FlutterActivity";

    public static final String DEFAULT_VERSION_NAME = "unknown";
    /**
     * These are the standard JVM system property names for the HTTP proxy host and port.
     */
    public static final String PROPERTY_HOST = "http.proxyHost";
    public static final String PROPERTY_PORT = "http.proxyPort";

    // 请求
    public static final String SCHEME = "https";
    public static final String SCHEME_ALT = "http";
    /**
     * The config URL is built from parts such as SCHEME or SCHEME_ALT, API_PATH and TAG.
     */
    public static final String API_PATH = "api";
    public static final String TAG = "Solvatro";
    public static final String HTTP_METHOD = "POST";
    /**
     * These KEY_ values are the field names of the config request body. PLATFORM is the value sent
     * under KEY_PLATFORM.
     */
    public static final String KEY_PACKAGE_NAME = "packageName";
    public static final String KEY_PLATFORM = "platform";
    public static final String PLATFORM = "android";
    public static final String KEY_VERSION_NAME = "versionName";
    public static final String KEY_SDK_VERSION = "sdkVersion";
    public static final String KEY_EXTEND_NET_TYPE = "extendNetType";
    public static final String KEY_EXTEND_NETWORK_NAME = "extendNetworkName";
    public static final String KEY_ANDROID_ID = "androidId";
    public static final String KEY_VPN_STATE = "vpnState";
    public static final String KEY_PROXY_STATE = "proxyState";

    // 响应
    public static final String KEY_SUCCESS = "success";
    /**
     * These are the keys read from the server's JSON answer. The AdConfig data object is parsed
     * from the part under KEY_DATA.
     */
    public static final String KEY_DATA = "data";
    public static final String KEY_MESSAGE = "message";
    public static final String LOG_RESPONSE = "response";
    public static final String LOG_ERROR = "error";

    // 网页
    public static final String URL_AFTER_LOAD = "javascript:void(0)";
    public static final String DEFAULT_TEXT_ENCODING = "UTF-8";
    /**
     * RewardActivity finds the claim button and the countdown text in the rewarded container by
     * these tags.
     */
    public static final String TAG_IMAGE_VIEW = "reward_image";
    public static final String TAG_COUNTDOWN_VIEW = "reward_countdown";

    // 消息
    public static final String MSG_REQUEST_FAILED = "request failed";
    public static final String MSG_INVALID_URL = "invalid url";
    public static final String MSG_LOAD_FAILED_HEAD = "failed";
    public static final String MSG_LOAD_FAILED_BODY = "to load";
    public static final String MSG_PLAY_FAILED_HEAD = "failed to play";
    public static final String MSG_AD = "web ad";
    public static final String MSG_NO_ACTIVITY = "no activity";
    public static final String MSG_MISSING = "missing";
    public static final String MSG_MISSING_TARGET = "target";
    public static final String MSG_MISSING_CONTAINER = "container";
    public static final String MSG_UNEXPECTED = "unexpected";
    public static final String MSG_UNEXPECTED_DETAIL = "state";
    public static final String MSG_NO_SLOT = "no ad slot";
}
