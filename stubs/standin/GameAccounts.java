/*
 * Each route first passes route(), which answers SERVER_BUSY while failNext's count for its path
 * lasts; all but login then pass withSession(), which takes as token everything after the
 * session-token key in path plus query and answers 1001 when no session has it. The static maps
 * are shared and guarded by the GameAccounts.class lock, which login's static synchronized also
 * takes. An identity key is the login type, '|', then the login info as key-sorted JSON, so
 * parameter order never changes it. bindIdentity hands an identity to its new account and removes
 * that login type from the old owner.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.priravex.avatoruserpayment.ApiPaths;
import com.priravex.avatoruserpayment.ServerApi;
import com.priravex.avatoruserpayment.bean.RoleLoginRequest;
import com.priravex.avatoruserpayment.bean.BindTransferCodeRequest;
import com.priravex.avatoruserpayment.bean.BindRequest;
import com.priravex.avatoruserpayment.bean.LoginRequest;
import com.priravex.avatoruserpayment.bean.UnbindRequest;
import com.priravex.base.util.AvatorStrings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the game server's account endpoints (the ApiPaths login, check, info, bind, unbind, sign-out, role
 * login and transfer-code paths), on in-memory accounts. A login identity (login type and its parameters) belongs to
 * one account; a device that logs in for the first time gets a new account. A login opens a session whose token the
 * client sends in the url; sign-out deletes it. A transfer code moves the calling device's login to the code's
 * account. Every answer is {state:{code,msg}, data} under the project's own keys. {@link #register} also adds the
 * shop and order routes of {@link GameShop}.
 */
public final class GameAccounts {

    static final Gson gson = new Gson();

    /** An account; serialized as the user info the client reads. */
    static final class Account {
        long gameAccountId;
        String saveGameId;
        long saveId;
        String loginType;
        List<String> bindLoginTypes = new ArrayList<>();
        transient String gameId;
        transient Map<String, String> identities = new LinkedHashMap<>();
        transient String transferCode;
        transient RoleLoginRequest role;
    }

    private static final AtomicLong accountIds = new AtomicLong(10000);
    private static final Map<String, Account> byIdentity = new HashMap<>();
    private static final Map<String, Account> sessions = new HashMap<>();
    private static final Map<String, Account> transferCodes = new HashMap<>();
    private static final Map<String, Integer> faults = new HashMap<>();

    /** Error code of a bind with a transfer code that does not exist. */
    public static final int NO_TRANSFER_CODE = 1002;
    /** Error code of an injected fault (see {@link #failNext}). */
    public static final int SERVER_BUSY = 5000;

    private GameAccounts() {
    }

    /** Test hook: the next {@code times} requests on {@code path} are answered with the error {@link #SERVER_BUSY}. */
    public static synchronized void failNext(String path, int times) {
        faults.put(path, times);
    }

    private static synchronized boolean fault(String path) {
        Integer left = faults.get(path);
        if (left == null || left <= 0) {
            return false;
        }
        faults.put(path, left - 1);
        return true;
    }

    /** Routes {@code path}, answering an injected fault first. */
    static void route(StandInServer server, final String path, final StandInServer.Route route) {
        server.route(path, request -> fault(path) ? error(SERVER_BUSY, "server busy") : route.handle(request));
    }

    public static void register(StandInServer server) {
        route(server, ApiPaths.loginPath, GameAccounts::login);
        route(server, ApiPaths.authPath, request -> withSession(request, GameAccounts::checkLogin));
        route(server, ApiPaths.infoPath, request -> withSession(request, (r, account) -> ok(gson.toJsonTree(account))));
        route(server, ApiPaths.bindPath, request -> withSession(request, GameAccounts::bind));
        route(server, ApiPaths.unbindPath, request -> withSession(request, GameAccounts::unbind));
        route(server, ApiPaths.deletePath, request -> withSession(request, GameAccounts::signOut));
        route(server, ApiPaths.roleLoginPath, request -> withSession(request, GameAccounts::roleLogin));
        route(server, ApiPaths.generateTransferCodePath, request -> withSession(request, GameAccounts::generateTransferCode));
        route(server, ApiPaths.getBindTransferCodePath, request -> withSession(request, GameAccounts::getBindTransferCode));
        route(server, ApiPaths.bindTransferCodePath, request -> withSession(request, GameAccounts::bindTransferCode));
        GameShop.register(server);
    }

    interface SessionRoute {
        StandInServer.Response handle(StandInServer.Request request, Account account) throws Exception;
    }

    // ---- answers ----

    static StandInServer.Response ok(JsonElement data) {
        return answer(0, "", data);
    }

    static StandInServer.Response error(int code, String msg) {
        return answer(code, msg, null);
    }

    private static StandInServer.Response answer(int code, String msg, JsonElement data) {
        JsonObject state = new JsonObject();
        state.addProperty(AvatorStrings.code_key, code);
        state.addProperty(AvatorStrings.msg_key, msg);
        JsonObject body = new JsonObject();
        body.add(AvatorStrings.state_key, state);
        if (data != null) {
            body.add(AvatorStrings.data_key, data);
        }
        return StandInServer.Response.json(body.toString());
    }

    /** The account of the session whose token the url carries, or an error answer. */
    static StandInServer.Response withSession(StandInServer.Request request, SessionRoute route) throws Exception {
        Account account;
        synchronized (GameAccounts.class) {
            account = sessions.get(token(request));
        }
        if (account == null) {
            return error(1001, "no session");
        }
        synchronized (GameAccounts.class) {
            return route.handle(request, account);
        }
    }

    private static String token(StandInServer.Request request) {
        String url = request.path + (request.query == null ? "" : "?" + request.query);
        int at = url.indexOf(AvatorStrings.session_token_query);
        return at < 0 ? null : url.substring(at + AvatorStrings.session_token_query.length());
    }

    private static String identity(String loginType, Map<String, String> loginInfo) {
        return loginType + "|" + gson.toJson(new TreeMap<>(loginInfo == null ? Collections.<String, String>emptyMap() : loginInfo));
    }

    private static void bindIdentity(Account account, String loginType, String identity) {
        Account old = byIdentity.put(identity, account);
        if (old != null && old != account) {
            old.identities.remove(loginType);
            old.bindLoginTypes.remove(loginType);
        }
        account.identities.put(loginType, identity);
        if (!account.bindLoginTypes.contains(loginType)) {
            account.bindLoginTypes.add(loginType);
        }
    }

    // ---- routes ----

    private static synchronized StandInServer.Response login(StandInServer.Request request) {
        LoginRequest login = gson.fromJson(request.body, LoginRequest.class);
        String identity = identity(login.getLoginType(), login.getLoginInfo());
        Account account = byIdentity.get(identity);
        boolean isNew = account == null;
        if (isNew) {
            account = new Account();
            account.gameAccountId = accountIds.incrementAndGet();
            account.gameId = login.getGameId();
            account.saveId = account.gameAccountId;
            account.saveGameId = account.gameId + "-" + account.gameAccountId;
            bindIdentity(account, login.getLoginType(), identity);
        }
        account.loginType = login.getLoginType();
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account);
        JsonObject data = gson.toJsonTree(account).getAsJsonObject();
        data.remove("bindLoginTypes");
        data.addProperty("sessionToken", token);
        data.addProperty("isNew", isNew);
        return ok(data);
    }

    private static StandInServer.Response checkLogin(StandInServer.Request request, Account account) {
        JsonObject data = gson.toJsonTree(account).getAsJsonObject();
        data.remove("bindLoginTypes");
        data.addProperty("gameId", account.gameId);
        return ok(data);
    }

    private static StandInServer.Response bind(StandInServer.Request request, Account account) {
        BindRequest bind = gson.fromJson(request.body, BindRequest.class);
        String identity = identity(bind.avatorgetLoginType(), bind.avatorgetLoginInfo());
        Account owner = byIdentity.get(identity);
        if (owner != null && owner != account) {
            return error(1003, "login already bound to another account");
        }
        bindIdentity(account, bind.avatorgetLoginType(), identity);
        return ok(gson.toJsonTree(account));
    }

    private static StandInServer.Response unbind(StandInServer.Request request, Account account) {
        String loginType = gson.fromJson(request.body, UnbindRequest.class).avatorgetLoginType();
        String identity = account.identities.remove(loginType);
        if (identity == null) {
            return error(1004, "login type not bound");
        }
        byIdentity.remove(identity);
        account.bindLoginTypes.remove(loginType);
        return ok(gson.toJsonTree(account));
    }

    private static StandInServer.Response signOut(StandInServer.Request request, Account account) {
        sessions.remove(token(request));
        JsonObject data = new JsonObject();
        data.addProperty("gameAccountId", account.gameAccountId);
        return ok(data);
    }

    private static StandInServer.Response roleLogin(StandInServer.Request request, Account account) {
        account.role = gson.fromJson(request.body, RoleLoginRequest.class);
        return ok(new JsonObject());
    }

    private static StandInServer.Response generateTransferCode(StandInServer.Request request, Account account) {
        if (account.transferCode != null) {
            transferCodes.remove(account.transferCode);
        }
        account.transferCode = UUID.randomUUID().toString().replace("-", "").substring(0, 8).toUpperCase();
        transferCodes.put(account.transferCode, account);
        return ok(new JsonPrimitive(account.transferCode));
    }

    private static StandInServer.Response getBindTransferCode(StandInServer.Request request, Account account) {
        JsonObject data = new JsonObject();
        data.addProperty("transferCode", account.transferCode);
        return ok(data);
    }

    /** Moves the calling device's login to the account of the code; the code is used up. */
    private static StandInServer.Response bindTransferCode(StandInServer.Request request, Account account) {
        String code = gson.fromJson(request.body, BindTransferCodeRequest.class).avatorgetTransferCode();
        Account target = code == null ? null : transferCodes.remove(code);
        if (target == null) {
            return error(NO_TRANSFER_CODE, "transfer code not found");
        }
        target.transferCode = null;
        String deviceId = request.header(ServerApi.DEVICE_ID_HEADER);
        bindIdentity(target, AvatorStrings.DEVICE,
                identity(AvatorStrings.DEVICE, Collections.singletonMap(AvatorStrings.device_id, deviceId)));
        JsonObject data = new JsonObject();
        data.addProperty("gameAccountId", target.gameAccountId);
        return ok(data);
    }
}
