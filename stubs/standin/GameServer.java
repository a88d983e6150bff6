package standin;

import com.google.gson.JsonObject;
import com.priravex.base.util.AvatorStrings;

/**
 * Stand-in for the game's own server (the config's gameUrl), HTTPS on this machine. This file answers the start-up
 * request ({@link AvatorStrings#api_init}): whether the caller counts as European, and the caller's address.
 * The account, shop and order routes are registered from their own files by one line each in the constructor.
 */
public class GameServer extends StandInServer {

    /** Answered to the start-up request; a test may change it. */
    public volatile boolean european = false;
    /** While set, the start-up request is answered without its data object; a test may set it. */
    public volatile boolean withoutData = false;

    public GameServer() {
        super("game", true);
        route(AvatorStrings.api_init, request -> {
            if (withoutData) {
                return Response.json("{}");
            }
            JsonObject data = new JsonObject();
            data.addProperty(AvatorStrings.is_european, european);
            // Every caller of a stand-in is on this machine.
            data.addProperty(AvatorStrings.ip, "127.0.0.1");
            JsonObject body = new JsonObject();
            body.add(AvatorStrings.data, data);
            return Response.json(body.toString());
        });
        GameAccounts.register(this);
    }
}
