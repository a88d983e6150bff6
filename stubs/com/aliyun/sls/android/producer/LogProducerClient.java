package com.aliyun.sls.android.producer;

import com.google.gson.Gson;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Aliyun SLS producer client: each added log is sent on the client's own thread, as a JSON object of
 * its contents posted to {@code <endpoint>/<project>/<logstore>}.
 */
public class LogProducerClient {

    private final LogProducerConfig config;
    private final ExecutorService sender = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "log-producer");
        thread.setDaemon(true);
        return thread;
    });

    public LogProducerClient(LogProducerConfig config) throws LogProducerException {
        this.config = config;
    }

    public void addLog(Log log, int flush) {
        String body = new Gson().toJson(log.contents);
        sender.execute(() -> send(body));
    }

    private void send(String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    config.endpoint + "/" + config.project + "/" + config.logstore).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            System.out.println("[log-producer] not sent: " + e);
        }
    }
}
