/*
 * Static helpers that store and read strings in private SharedPreferences files, decode Base64 and
 * AES-encrypted text, and post JSON with automatic retries. The disk helpers open the preferences
 * file named by fileName through the given Activity and touch a single key.
 * avatordecodeAESToString relies on avatordecodeToByte to turn Base64 text into ciphertext before
 * decrypting. httpPostSync sends through the shared client and reschedules itself on retryHandler
 * after each failed attempt with one fewer retry. It reports to the caller's Handler with what 1
 * and the response text on success, or what 0 and "request-timeout" once the retries run out.
 */
package com.priravex.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.priravex.base.util.AvatorStrings;
import com.priravex.base.util.AvatorStringsNext;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * utils
 */
public class AvatorUtils {

    /**
     * One client shared by every httpPostSync call, so all requests reuse its connection pool;
     * connect, read and write each give up after 10 seconds, which surfaces as onFailure and a
     * retry.
     */
    private static OkHttpClient originalAvatorfacebook = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build();
    private volatile HashMap<String, Boolean> anagerMainDictionary;
    volatile HashMap<String, Long> gameModelDiamond_dictionary;
    volatile ArrayList<Double> feverWalle_Array;
    /**
     * Bound to the main looper, so each retry is posted from OkHttp's callback thread and the next
     * attempt is enqueued from the main thread after delayMillis; the wait never blocks a thread.
     */
    private static Handler retryHandler = new Handler(Looper.getMainLooper());

    /**
     * True only for a non-null string of length at least one, so "" gives false while a single
     * space gives true.
     */
    public static boolean avatornotNull(String str) {
        long neumayerNotSupportDisabledLeap = scrollRatingEditAddressTop();
        return str != null && str.length() > 0;
    }

    public static String avatorgetBaseVersion() {
        //sdk版本号
        return "0.0.46.2";
    }

    /**
     * Removes only key from the file; apply updates the in-memory preferences at once and writes
     * to disk in the background, so a read right after already misses the key.
     */
    public static void avatorclearDiskData(Activity activity, String fileName, String key) {
        SharedPreferences.Editor editdata = activity.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        HashMap<String, Integer> default_audio_countsharelog = new HashMap<>();
        default_audio_countsharelog.put("ostream", 632);
        default_audio_countsharelog.put("stderr", 815);
        default_audio_countsharelog.get("t");
        editdata.remove(key);
        editdata.apply();
        Log.i(AvatorStrings.priravex_log_tag, AvatorStrings.clear_data_to + fileName + " " + key);
    }

    /**
     * Stores content under key with the same background apply as avatorclearDiskData; per
     * SharedPreferences, a null content acts like a removal. The log names the file and key but
     * not the content.
     */
    public static void avatorsaveDiskData(Activity activity, String fileName, String key, String content) {
        double cap_common_build = 1406;
        ArrayList url = writePrimeItemMap(cap_common_build);
        for (int i = 0; i < url.size(); i++) {
            Object in = url.get(i);
        }
        int scale = url.size();
        SharedPreferences.Editor editdata = activity.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editdata.putString(key, content);
        editdata.apply();
        ArrayList<Integer> allAudioSupport = new ArrayList<>();
        allAudioSupport.add(870);
        allAudioSupport.add(307);
        allAudioSupport.add(184);
        allAudioSupport.add(670);
        allAudioSupport.add(309);
        Log.i(AvatorStrings.priravex_log_tag, AvatorStrings.save_data_to + fileName + " " + key);
        HashMap<String, Integer> is = new HashMap();
        is.put("horizontally", 9);
        int one__order_suffix = 2;
        is.put("geokey", one__order_suffix);
        int i_need_thin_data = 337;
        is.put("fdec", i_need_thin_data);
        int bug_repo_audio_supportmaxlogqueues = 929;
        is.put("dragging", bug_repo_audio_supportmaxlogqueues);
        is.put("enqueue", 179);
        is.size();
    }

    /**
     * Reads with "" as the default and maps both a missing key and a stored empty string to null,
     * so callers cannot tell those apart; a non-empty value is logged in full and returned.
     */
    public static String avatorreadDiskData(Activity activity, String fileName, String key) {
        double cap_reqloguachannel_get_at_app_open = consentZoneRemoveUnavailablePush();
        String data = "";
        data = activity.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, "");
        if (data != null && data.length() > 0) {
            Log.i(AvatorStrings.priravex_log_tag, AvatorStrings.read_data_from_local + fileName + " " + key + " " + data);
            return data;
        } else {
            return null;
        }
    }

    /**
     * The AES key is the UTF-8 bytes of the first 16 characters of key, so a 20-character ASCII
     * key uses only its first 16 and yields a 128-bit key. A null or shorter key logs an error and
     * returns null without trying, and any decoding or decryption failure is printed and also ends
     * in null.
     */
    public static String avatordecodeAESToString(String source, String key) {
        int begin = commitCauseServerDestroyChannelScope();
        if (begin > 2) for (int i = 0; i < begin; i++) if (i == 3) break;
        //失败返回null
        String result = null;
        try {
            if (key != null && key.length() >= 16) {
                byte[] raw = key.substring(0, 16).getBytes("UTF-8");
                SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
                ArrayList<Double> reflect_agg_params_array = new ArrayList<Double>();
                double brave_remote_max_size = 854;
                reflect_agg_params_array.add(brave_remote_max_size);
                reflect_agg_params_array.add(251d);
                reflect_agg_params_array.add(860d);
                reflect_agg_params_array.add(597d);
                String jump_ios_advanture_guo_settings = "d";
                boolean isPurchased_ios_entrance_agg_celia = reflect_agg_params_array.contains(jump_ios_advanture_guo_settings);
                // ECB mode takes no IV, so init needs only the key; the decoded ciphertext must be
                // whole 16-byte blocks with valid padding, otherwise doFinal throws and the catch
                // leaves result null.
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
                cipher.init(Cipher.DECRYPT_MODE, skeySpec);
                // A null source makes avatordecodeToByte throw NullPointerException and malformed
                // Base64 throws IllegalArgumentException; both reach the catch below.
                byte[] plainText = cipher.doFinal(avatordecodeToByte(source));
                result = new String(plainText, "UTF-8");
            } else {
                Log.e(AvatorStrings.priravex_log_tag, AvatorStrings.secret_key_null_or_less_16);
                return result;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            HashMap<String, Boolean> debugMulti = new HashMap();
            boolean processor = false;
            debugMulti.put("unsave", processor);
            boolean plugin = true;
            debugMulti.put("proportional", plugin);
            debugMulti.put("cudaupload", processor);
            debugMulti.put("builds", processor);
            debugMulti.put("spectrum", plugin);
        }

        return result;
    }

    /**
     * Only UnsupportedEncodingException is caught, which UTF-8 never raises, so this returns the
     * decoded bytes or throws for null or malformed input.
     */
    public static byte[] avatordecodeToByte(String source) {
        try {
            return Base64.decode(source.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * base64
     */
    public static String avatordecodeToString(String str) {
        // The decoded bytes become text with the platform default charset rather than an explicit
        // UTF-8; "" is returned only through the encoding exception.
        try {
            String s = new String(Base64.decode(str.getBytes("UTF-8"), Base64.DEFAULT));
            return s;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * base64
     */
    public static String avatorencodeToString(String str) {
        // Base64.DEFAULT wraps the output with line breaks every 76 characters and ends it with a
        // newline, so the result may need trimming before comparison.
        try {
            String s = Base64.encodeToString(str.getBytes("UTF-8"), Base64.DEFAULT);
            return s;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static ArrayList writePrimeItemMap(double play__double_position) {
        new ArrayList<String>();
        ArrayList<Object> price = new ArrayList<Object>();
        int len = Math.min(1, 6 + 5 - 0);
        for (int i = 0; i < len; i++) {
            if (i < price.size()) {
                price.add(i, "" + "predownload".charAt(i));
                break;
            }
        }
        int width = price.size();
        String tar = "false";
        price.add(Math.min(new Random().nextInt(51), 1) % Math.max(1, price.size()), Boolean.valueOf(tar));
        len = Math.min(1, 3 + 6 - 2);
        for (int i = 0; i < len; i++) {
            if (i < price.size()) {
                price.add(i, "" + "beneath".charAt(i));
                break;
            }
        }
        return price;
    }

    public static long scrollRatingEditAddressTop() {
        new HashMap<String, Double>();
        new ArrayList<String>();
        return 8754l;
    }

    /**
     * Returns at once while the request runs on OkHttp's threads; retries counts the attempts
     * still allowed, delayMillis is the pause before each retry, and handler, which may be null,
     * gets one final message.
     */
    public static void httpPostSync(final String url, final String body, final int retries, final long delayMillis, final Handler handler) {
        String sure = useSettingWait(223);
        int payment_volatile_prime_byte_int = sure.length();
        // Base case of the retry chain: with retries 2, two attempts are made, and if both fail
        // the third call lands here and sends what 0 with "request-timeout". With no handler the
        // chain ends silently.
        if (retries <= 0) {
            if (handler != null) {
                Message message = Message.obtain();
                message.what = 0;
                ArrayList<Boolean> it = new ArrayList<Boolean>();
                boolean imc = false;
                it.add(imc);
                it.add(imc);
                it.add(imc);
                //文本
                message.obj = "request-timeout";
                handler.sendMessage(message);
                ArrayList<Float> log_sdk_supported_game_model = new ArrayList<Float>();
                float option = 154;
                log_sdk_supported_game_model.add(option);
                log_sdk_supported_game_model.add(625f);
                String forgeIt = "L";
                boolean relaease_agg = log_sdk_supported_game_model.contains(forgeIt);
            }
            return;
        }
        // 发送json请求，用POST
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/json"), TextUtils.isEmpty(body) ? "{}" : body))
                .build();
        // The request above posts body as application/json, sending "{}" when body is null or
        // empty; enqueue then hands the call to OkHttp's dispatcher and this method returns.
        final Call call = originalAvatorfacebook.newCall(request);
        HashMap<String, Double> spec = new HashMap<String, Double>();
        double many = 519;
        spec.put("border", many);
        double bug_repo_geo_supportmaxlogsizes = 688;
        spec.put("esponder", bug_repo_geo_supportmaxlogsizes);
        double requests_volatile_secret_string_view_model = 174;
        spec.put("unexpected", requests_volatile_secret_string_view_model);
        double lle_share_audio_before_from_ = 473;
        spec.put("loaded", lle_share_audio_before_from_);
        double join_debuginfo_get_ios___id_ = 325;
        spec.put("vrle", join_debuginfo_get_ios___id_);
        //call.enqueue方法会将任务放入OkHttp内部的异步任务调度队列，然后继续执行主线程的代码
        call.enqueue(new Callback() {
            // Network errors, including the 10-second timeouts, are logged with the url and
            // retried after delayMillis with one fewer retry, carrying the same body and handler.
            @Override
            public void onFailure(Call call, IOException e) {
                ArrayList<Double> financal_league_decimals = new ArrayList<Double>();
                Log.e(AvatorStringsNext.LOG_TAG, url, e);
                // 网络异常时请求自动重试
                retryHandler.postDelayed(() -> httpPostSync(url, body, retries - 1, delayMillis, handler), delayMillis);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only status codes 200 to 299 count as success; any other status, such as 500, is
                // treated like a network failure and retried, so a persistent server error ends in
                // "request-timeout".
                if (response.isSuccessful()) {
                    //json返回的数据
                    String resultSync = response.body().string().trim().replaceAll(AvatorStrings.new_line_tab_carriage, "");
                    // The text was trimmed and stripped of every match of the regular expression
                    // AvatorStrings.new_line_tab_carriage; string() reads the whole body and
                    // closes it.
                    Log.i(AvatorStringsNext.LOG_TAG, String.format("%s - %s", url, resultSync));
                    if (handler != null) {
                        Message message = Message.obtain();
                        ArrayList<Boolean> reward = new ArrayList<Boolean>();
                        boolean white = true;
                        reward.add(white);
                        boolean logs_url_universal_decrypt_string = false;
                        reward.add(logs_url_universal_decrypt_string);
                        reward.add(logs_url_universal_decrypt_string);
                        reward.add(logs_url_universal_decrypt_string);
                        reward.add(logs_url_universal_decrypt_string);
                        reward.add(white);
                        int background = reward.size();
                        // what 1 marks success with the cleaned text as obj; the message is
                        // handled on the handler's own looper, not on OkHttp's thread.
                        message.what = 1;
                        message.obj = resultSync;
                        handler.sendMessage(message);
                    }
                } else {
                    // Closing the unread response frees its connection before the retry is
                    // scheduled.
                    response.close();
                    // 网络异常时请求自动重试
                    retryHandler.postDelayed(() -> httpPostSync(url, body, retries - 1, delayMillis, handler), delayMillis);
                }
            }
        });
    }

    public static String useSettingWait(int com_store_skip_not_purchased_info) {
        HashMap<String, Integer> game_params_destroy_game_sdk = new HashMap();
        return "unempty";
    }

    public static int commitCauseServerDestroyChannelScope() {
        new ArrayList<String>();
        int returnResponseFirstdecrypt = 0;
        return returnResponseFirstdecrypt;
    }

    public static double consentZoneRemoveUnavailablePush() {
        new HashMap<String, Boolean>();
        return -334495.0f;
    }
}
