package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priravex.base.util.AvatorStrings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Aliyun SLS log service (the endpoint the config's avatorgameUrl / dataUpdateUrl names), HTTPS on
 * this machine. The SLS producer stand-in posts each log as a JSON object of its contents to
 * {@code <endpoint>/<project>/<logstore>}; the service keeps every log so that a run or a test can show it.
 */
public class LogService extends StandInServer {

    private final List<Map<String, String>> logs = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    public LogService() {
        super("log", true);
        route("/" + AvatorStrings.sdk_logstore, request -> {
            Map<String, String> log = new Gson().fromJson(request.body, new TypeToken<Map<String, String>>() {}.getType());
            logs.add(log);
            return Response.json("{}");
        });
    }

    /** The logs received so far, in order. */
    public List<Map<String, String>> logs() {
        synchronized (logs) {
            return new ArrayList<>(logs);
        }
    }
}
