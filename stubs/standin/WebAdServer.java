package standin;

import android.graphics.Point;
import android.util.Size;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvatro.core.AdConfig;
import com.solvatro.core.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the web-ad server, the host the SDK config's adUrl names (com.solvatro.core.AvatorApi.doInit). It answers
 * the core's config request with the core's own keys (Constants.KEY_SUCCESS, KEY_DATA, KEY_MESSAGE); the data object is
 * an AdConfig built from this server's state: its ad slots, whose pages it serves itself, and its switches for the
 * floating ball and the web interstitial. A request without the app's package and platform, or any request while the
 * server is refusing, gets an answer without success. Every request is kept (requests()).
 */
public class WebAdServer {

    private final StandInServer server = new StandInServer("web-ad", true);
    private final List<String> pages = new ArrayList<>();
    private volatile String refusal = null;

    public volatile boolean floatingBall = false;
    public volatile boolean interstitial = true;
    public volatile int interClose = 5;

    public WebAdServer() {
        server.route("/" + Constants.API_PATH + "/" + Constants.TAG, request -> StandInServer.Response.json(config(request.body)));
        server.route("/ball", request -> new StandInServer.Response(200,
                "<svg xmlns='http://www.w3.org/2000/svg' width='64' height='64'><circle cx='32' cy='32' r='30'/></svg>", "image/svg+xml"));
        addPage("Play the demo level now");
        addPage("A new season has started");
    }

    public String address() {
        return server.address();
    }

    public List<StandInServer.Request> requests() {
        return server.requests();
    }

    /** Adds an ad slot whose page this server serves; returns the page's URL. */
    public synchronized String addPage(String text) {
        pages.add(text);
        String path = "/ad/" + pages.size();
        server.route(path, request -> new StandInServer.Response(200,
                "<html><body><h1>" + text + "</h1></body></html>", "text/html; charset=utf-8"));
        return "https://" + address() + path;
    }

    /** Takes all ad slots out of the answers (their pages stay served). */
    public synchronized void clearSlots() {
        pages.clear();
    }

    /** From now on every config request is answered without success, with this message; null serves again. */
    public void refuse(String message) {
        refusal = message;
    }

    private synchronized String config(String body) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        JsonObject answer = new JsonObject();
        String message = refusal;
        if (message == null && (!request.has(Constants.KEY_PACKAGE_NAME) || !request.has(Constants.KEY_PLATFORM))) {
            message = "missing " + Constants.KEY_PACKAGE_NAME + " or " + Constants.KEY_PLATFORM;
        }
        if (message != null) {
            answer.addProperty(Constants.KEY_SUCCESS, false);
            answer.addProperty(Constants.KEY_MESSAGE, message);
            return answer.toString();
        }
        AdConfig data = new AdConfig("{}");
        for (int index = 1; index <= pages.size(); index++) {
            AdConfig.AdSlot slot = new AdConfig.AdSlot();
            slot.url = "https://" + address() + "/ad/" + index;
            data.slots.add(slot);
        }
        data.enabled = floatingBall;
        data.interstitialEnabled = interstitial;
        data.interClose = interClose;
        data.videoSize = new Size(64, 64);
        data.endPoint = new Point(90, 50);
        data.startPoint = new Point(0, 0);
        data.adUnitId = "https://" + address() + "/ball";
        answer.addProperty(Constants.KEY_SUCCESS, true);
        answer.add(Constants.KEY_DATA, new Gson().toJsonTree(data));
        answer.addProperty(Constants.KEY_MESSAGE, "");
        return answer.toString();
    }
}
