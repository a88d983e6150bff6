package standin;

import com.priravex.base.util.AvatorStrings;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Starts the stand-in servers once (per class loader) and gives the start-up config that points at them: the example's
 * {@link #CONFIG_FILE} with each {@code $NAME} replaced by the address of the server started under that name.
 */
public final class StandIns {

    public static final String CONFIG_FILE = "example/config.json";

    public static GameServer game;
    public static LogService log;
    public static WebAdServer webAds;

    /** Placeholder in the config file -> host:port of the server. */
    private static final Map<String, String> addresses = new LinkedHashMap<>();

    private StandIns() {
    }

    public static synchronized void start() {
        if (game != null) {
            return;
        }
        StandInServer.trustStandIns();
        game = new GameServer();
        log = new LogService();
        addresses.put("$GAME", game.address());
        addresses.put("$LOG", log.address());
        addresses.put("$WEBAD", (webAds = new WebAdServer()).address());
        RemoteConfigValues.serve();
    }

    /** The plain start-up config JSON; a placeholder whose server is not started becomes "". */
    public static String configJson() {
        start();
        try {
            String json = new String(Files.readAllBytes(Paths.get(CONFIG_FILE)), StandardCharsets.UTF_8);
            for (Map.Entry<String, String> address : addresses.entrySet()) {
                json = json.replace(address.getKey(), address.getValue());
            }
            return json.replaceAll("\\$[A-Z]+", "");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** configJson() encrypted the way the SDK reads its config: AES (ECB, PKCS#7) with the decrypt key, Base64. */
    public static String encryptedConfig() {
        try {
            byte[] key = AvatorStrings.avator_decrypt_key.substring(0, 16).getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(configJson().getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
