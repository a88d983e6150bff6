/*
 * Runs one HTTP request described by a RequestHelper.RequestConfig, retrying up to its attempts
 * count with its retry delay between tries, and reduces the outcome to a single string. A 200
 * reply's body is read in full, while failures become fixed AdConstants texts. The config's
 * executor is then shut down, and the string is passed to the config's callback as success or as
 * an error code. The callback runs on the config's handler when one is set, otherwise on the
 * thread running this task.
 */
package com.solvatro.core;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

public class RequestTask implements Runnable {

    /**
     * Supplies every request setting read here: URL, method, body, headers, timeout, attempts,
     * retry delay, executor, handler and callback.
     */
    public final RequestHelper.RequestConfig config;

    public RequestTask(RequestHelper.RequestConfig config) {
        this.config = config;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        InputStream is = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        int index = 0;
        // With zero or fewer attempts the loop never runs, the reader stays null and the result is
        // NO_RESPONSE.
        int length = RequestHelper.RequestConfig.getAttempts(this.config);
        boolean done = false;
        OutputStream os = null;
        // The loop ends once a reply or final failure text is ready, or when index reaches the
        // attempts count.
        while (index < length && !done) {

            try {
                // The connection of an earlier attempt is released before the next one opens.
                if (connection != null) {
                    connection.disconnect();
                }
                // For GET with a non-empty getBody value, that value is appended as a query: a base
                // of x and a value of a=1 give x?a=1.
                if (AdConstants.METHOD_GET.equalsIgnoreCase(RequestHelper.RequestConfig.getMethod(this.config))
                        && !TextUtils.isEmpty(RequestHelper.RequestConfig.getBody(this.config))) {
                    connection = (HttpURLConnection) new URL(String.format("%s?%s", RequestHelper.RequestConfig.getUrl(this.config), RequestHelper.RequestConfig.getBody(this.config))).openConnection();
                } else {
                    connection = (HttpURLConnection) new URL(RequestHelper.RequestConfig.getUrl(this.config)).openConnection();
                }

                connection.setRequestMethod(RequestHelper.RequestConfig.getMethod(this.config));
                // The same millisecond value bounds both connecting and each read.
                connection.setConnectTimeout(RequestHelper.RequestConfig.getTimeoutMs(this.config));
                connection.setReadTimeout(RequestHelper.RequestConfig.getTimeoutMs(this.config));
                // A null header map throws here, which the general catch counts as a failed
                // attempt.
                Iterator iterator = RequestHelper.RequestConfig.getHeaders(this.config).entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, String> next = (Map.Entry) iterator.next();
                    connection.setRequestProperty((String) next.getKey(), (String) next.getValue());
                }

                connection.setDoInput(true);
                connection.setUseCaches(false);
                // A body is sent only for POST with a non-empty body, encoded as UTF-8.
                if (AdConstants.METHOD_POST.equalsIgnoreCase(RequestHelper.RequestConfig.getMethod(this.config))
                        && !TextUtils.isEmpty(RequestHelper.RequestConfig.getBody(this.config))) {
                    connection.setDoOutput(true);
                    os = connection.getOutputStream();
                    os.write(RequestHelper.RequestConfig.getBody(this.config).getBytes(StandardCharsets.UTF_8));
                    os.flush();
                    os.close();
                }

                // Only 200 counts as success. Any other code sleeps and retries, and with the
                // increment below it uses two attempts: with 3 attempts, a 404 moves index from 0
                // to 2 and a second 404 to 4, ending the loop with no reader.
                if (HttpURLConnection.HTTP_OK == connection.getResponseCode()) {
                    is = connection.getInputStream();
                    // No charset is given, so the body is decoded with the platform default.
                    inputStreamReader = new InputStreamReader(is);
                    reader = new BufferedReader(inputStreamReader);
                    done = true;
                } else {
                    ++index;
                    Thread.sleep(RequestHelper.RequestConfig.getRetryDelayMs(this.config));
                }
                // every attempt that ends without an exception is counted once more
                ++index;
            } catch (SocketTimeoutException e) {
                ++index;
                // A failure text is set only when this exception uses up the last attempt; the
                // loop then ends because index equals the attempts count.
                if (index == RequestHelper.RequestConfig.getAttempts(this.config)) {
                    is = new ByteArrayInputStream(AdConstants.TIMEOUT.getBytes(StandardCharsets.UTF_8));
                    inputStreamReader = new InputStreamReader(is);
                    reader = new BufferedReader(inputStreamReader);
                } else {
                    try {
                        Thread.sleep(RequestHelper.RequestConfig.getRetryDelayMs(this.config));
                    } catch (Exception ignored) {
                    }
                }
            } catch (UnknownHostException e) {
                ++index;
                if (index == RequestHelper.RequestConfig.getAttempts(this.config)) {
                    is = new ByteArrayInputStream(AdConstants.UNKNOWN_HOST.getBytes(StandardCharsets.UTF_8));
                    inputStreamReader = new InputStreamReader(is);
                    reader = new BufferedReader(inputStreamReader);
                    done = true;
                } else {
                    try {
                        Thread.sleep(RequestHelper.RequestConfig.getRetryDelayMs(this.config));
                    } catch (Exception ignored) {
                    }
                }
            } catch (Exception e) {
                ++index;
                if (index == RequestHelper.RequestConfig.getAttempts(this.config)) {
                    // The exception message follows the fixed text, which is why the callback
                    // check matches REQUEST_FAILED by its start.
                    String message = String.format("%s - %s", AdConstants.REQUEST_FAILED, e.getMessage());
                    is = new ByteArrayInputStream(message.getBytes(StandardCharsets.UTF_8));
                    inputStreamReader = new InputStreamReader(is);
                    reader = new BufferedReader(inputStreamReader);
                    done = true;
                } else {
                    try {
                        Thread.sleep(RequestHelper.RequestConfig.getRetryDelayMs(this.config));
                    } catch (Exception ignored) {
                    }
                }
            } finally {
                // Closing again here covers a write that threw before its own close; an error from
                // the second close is swallowed.
                if (os != null) {
                    try {
                        os.close();
                    } catch (Exception ignored) {
                    }
                }

            }
        }

        StringBuilder builder = new StringBuilder();

        try {
            if (reader != null) {

                while (true) {
                    // readLine drops line endings, so the lines are joined with nothing between
                    // them: a body of a and b on two lines becomes ab.
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }

                    builder.append(line);
                }
            } else {
                // This case is reached when no attempt produced a reader, for example after
                // repeated non-200 replies.
                builder = new StringBuilder(AdConstants.NO_RESPONSE);
            }
        } catch (Exception e) {
            // A read error discards any text already read and reports READ_FAILED instead.
            builder = new StringBuilder(AdConstants.READ_FAILED);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }

            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }

            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (Exception ignored) {
                }
            }

            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception ignored) {
                }
            }

        }

        // The executor is shut down once the result string is built, before the callback runs.
        RequestHelper.RequestConfig.getExecutor(this.config).shutdown();
        String rs = builder.toString();
        Runnable mainRunnable = () -> {
            // Exact matches, ignoring case, map TIMEOUT to 408, UNKNOWN_HOST to 400 and the other
            // failure texts to 500 (REQUEST_FAILED by its start, as the message follows it). Any
            // other text is passed on as success.
            if (RequestTask.this.config.callback != null) {
                if (rs.equalsIgnoreCase(AdConstants.TIMEOUT)) {
                    RequestTask.this.config.callback.onError(HttpURLConnection.HTTP_CLIENT_TIMEOUT, rs);
                } else if (rs.equalsIgnoreCase(AdConstants.UNKNOWN_HOST)) {
                    RequestTask.this.config.callback.onError(HttpURLConnection.HTTP_BAD_REQUEST, rs);
                } else if (rs.startsWith(AdConstants.REQUEST_FAILED) || rs.equalsIgnoreCase(AdConstants.NO_RESPONSE) || rs.equalsIgnoreCase(AdConstants.READ_FAILED)) {
                    RequestTask.this.config.callback.onError(HttpURLConnection.HTTP_INTERNAL_ERROR, rs);
                } else {
                    RequestTask.this.config.callback.onSuccess(rs);
                }
            }

        };
        // With a handler the callback is queued on that handler's thread; without one it runs at
        // once on the current thread.
        if (RequestHelper.RequestConfig.getHandler(this.config) != null) {
            RequestHelper.RequestConfig.getHandler(this.config).post(mainRunnable);
        } else {
            mainRunnable.run();
        }
    }
}
