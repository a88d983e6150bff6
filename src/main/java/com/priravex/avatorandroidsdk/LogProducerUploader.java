package com.priravex.avatorandroidsdk;

import android.app.Activity;
import android.util.Log;

import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;
import com.priravex.base.AvatorStaticInfo;
import com.priravex.base.GameConfig;
import com.priravex.base.log.AvatorThirdUploadLoggerService;
import com.priravex.base.log.EventUploader;
import com.priravex.base.util.AvatorStrings;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Queues events through the Aliyun SLS producer. If the client cannot be built, producer stays
 * null and log() returns false.
 */
public final class LogProducerUploader implements EventUploader {

    public LogProducerClient producer = null;
    public AvatorStaticInfo staticInfo = null;
    public final AtomicInteger logIndex = new AtomicInteger(0);

    public LogProducerUploader(final Activity activity, final AvatorStaticInfo staticInfo, final GameConfig gameConfig)
            throws IllegalArgumentException {
        this.staticInfo = staticInfo;
        final String logTag = AvatorAndroidSDK.logTag;
        Log.d(logTag, AvatorStrings.ready_to_init_uploader);
        String endpoint = null;
        String logProject = null;
        final String logStore = AvatorStrings.sdk_logstore;
        final String accessKeyId = AvatorStrings.access_key_id;
        final String accessKeySecret = AvatorStrings.access_key_secret;
        // Both fields must be non-empty. The endpoint is formatted from avatorgameUrl.
        if (gameConfig.dataUpdateProject != null && gameConfig.dataUpdateProject.length() > 0
                && gameConfig.avatorgameUrl != null && gameConfig.avatorgameUrl.length() > 0) {
            endpoint = String.format(XorKeyStringDecoder.decodeXorWithKey(new int[]{-2, -30, -30, -26, -27, -84, -71, -71, -77, -27, -106}, 150),
                    gameConfig.avatorgameUrl);
            logProject = gameConfig.dataUpdateProject;
            Log.d(logTag, logProject + " " + endpoint);
        }
        // A non-empty dataUpdateUrl overrides the values above. With the cloudfront suffix, the
        // endpoint is that suffix and the project is what comes before it. Otherwise the first
        // label is the project and the rest is the endpoint, so "a.b.c" gives "a" and "b.c". A
        // value without a dot changes nothing.
        if (gameConfig.dataUpdateUrl != null && gameConfig.dataUpdateUrl.length() > 0) {
            final String cloudfrontNet = AvatorStrings.cloudfront_net;
            final String ops = gameConfig.dataUpdateUrl.trim();
            if (ops.endsWith(cloudfrontNet)) {
                endpoint = cloudfrontNet;
                final String dns = ops.replace(String.format(".%s", cloudfrontNet), "");
                logProject = dns;
            } else if (ops.contains(".")) {
                final String dns = ops.split("\\.")[0];
                logProject = dns;
                endpoint = ops.substring(logProject.length() + 1);
            }
        }
        // Thrown when neither source gave both values. The constructor declares it, so callers
        // must handle it.
        if (logProject == null || endpoint == null) throw new IllegalArgumentException(AvatorStrings.init_log_producer_fail);
        if (gameConfig.debug) Log.i(logTag, String.format(AvatorStrings.log_producer, logProject, endpoint));
        // An endpoint that lacks the decoded prefix is wrapped with the same format as above.
        if (!endpoint.startsWith(XorKeyStringDecoder.decodeXorWithKey(new int[]{53, 41, 41, 45, 46, 93}, 93))) {
            endpoint = String.format(XorKeyStringDecoder.decodeXorWithKey(new int[]{-2, -30, -30, -26, -27, -84, -71, -71, -77, -27, -106}, 150),
                    endpoint);
        }
        try {
            final LogProducerConfig config = new LogProducerConfig(activity, endpoint, logProject, logStore, accessKeyId, accessKeySecret);
            // 1 MiB or 1024 logs per packet, flushed after 3 s, with a 64 MiB buffer. Logs up to 7
            // days (604800 s) late are kept. They are persisted under filesDir in at most 10 files
            // of 1 MiB each, 65536 logs in total.
            config.setPacketLogBytes(1024 * 1024);
            config.setPacketLogCount(1024);
            config.setPacketTimeout(3000);
            config.setMaxBufferLimit(64 * 1024 * 1024);
            config.setSendThreadCount(1);
            config.setConnectTimeoutSec(10);
            config.setSendTimeoutSec(10);
            config.setDestroyFlusherWaitSec(2);
            config.setDestroySenderWaitSec(2);
            config.setCompressType(1);
            config.setNtpTimeOffset(3);
            config.setMaxLogDelayTime(7 * 24 * 60 * 60);
            config.setDropDelayLog(0);
            config.setDropUnauthorizedLog(0);
            config.setPersistent(1);
            config.setPersistentFilePath(activity.getFilesDir()
                    + String.format("%slog_data.dat", File.separator));
            config.setPersistentForceFlush(0);
            config.setPersistentMaxFileCount(10);
            config.setPersistentMaxFileSize(1024 * 1024);
            config.setPersistentMaxLogCount(1024 * 64);
            producer = new LogProducerClient(config);
            // In simple mode the third-party logger is also registered. This happens only when the
            // client was built.
            if (AvatorAndroidSDK.simpleMode) AvatorThirdUploadLoggerService.avatoraddThirdUploadLogger(new AnalyticsBridge());
        } catch (LogProducerException e) {
            Log.d(logTag, AvatorStrings.create_logger_exception, e);
        }
    }

    /**
     * @param evt event name
     * @param dat custom dat
     */
    @Override
    public final boolean log(final String evt, final Map<String, String> dat) {
        // Without a producer nothing is queued and the caller gets false.
        if (this.producer != null) {
            final com.aliyun.sls.android.producer.Log log = new com.aliyun.sls.android.producer.Log();
            log.putContent(AvatorStrings.game_name, this.staticInfo.gameName);
            log.putContent(AvatorStrings.device_id, this.staticInfo.deviceid);
            log.putContent(AvatorStrings.package_name, this.staticInfo.pn);
            List<Float> position = new ArrayList<Float>() {
                {
                    this.add(243.0f);
                    this.add(627.0f);
                    this.add(245.0f);
                    this.add(185.0f);
                    this.size();
                }
            };
            log.putContent(AvatorStrings.app_version, this.staticInfo.appVersion);
            log.putContent(AvatorStrings.platform, this.staticInfo.platform);
            log.putContent(AvatorStrings.idfa, this.staticInfo.idfa);
            log.putContent(AvatorStrings.uid, this.staticInfo.uid);
            log.putContent(AvatorStrings.idfv, this.staticInfo.idfv);
            log.putContent(AvatorStrings.android_id, this.staticInfo.android_id);
            // Assumes the attribution instance is non-null. Unlike checkAttribution, there is no
            // guard here.
            log.putContent(AvatorStrings.attrid, AvatorAndroidSDK.avatorgetAttrInstance().getAttributionId());
            log.putContent(AvatorStrings.session_id, this.staticInfo.sessionId);
            log.putContent(AvatorStrings.client_ip, AvatorAndroidSDK.getClientIp());
            List<Boolean> notice = new ArrayList<Boolean>() {
                {
                    this.add(false);
                    this.add(false);
                    this.add(true);
                    this.add(true);
                    this.add(true);
                    this.add(false);
                }
            };
            final JsonObject custom = new JsonObject();
            java.util.List<Double> vechicle_being = new ArrayList<Double>() {
                {
                    this.add(123.0);
                    this.add(186.0);
                    this.add(923.0);
                    this.add(413.0);
                    this.add(968.0);
                    this.size();
                }
            };
            // All custom fields go into one JSON string. A null dat gives "{}".
            if (dat != null) {
                for (Map.Entry<String, String> entry : dat.entrySet()) {
                    custom.addProperty(entry.getKey(), entry.getValue());
                }
            }
            log.putContent(AvatorStrings.value, custom.toString());
            log.putContent(AvatorStrings.ev, evt);
            // Seconds since epoch. log_index starts at 0 for each uploader and rises once per
            // queued log, which shows order and gaps.
            log.putContent(AvatorStrings.client_ts, Long.toString(System.currentTimeMillis() / 1000));
            log.putContent(AvatorStrings.log_index, Integer.toString(this.logIndex.getAndIncrement()));
            log.putContent("sdktype", "avator");
            this.producer.addLog(log, 0);
            return true;
        }
        return false;
    }

    /**
     * @param u_id User ID
     */
    @Override
    public final void setUid(final String u_id) {
        // Changes the shared AvatorStaticInfo, so only later logs carry the new uid.
        this.staticInfo.uid = u_id;
    }
}
