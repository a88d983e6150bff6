package example;

import android.app.Activity;
import android.provider.Settings;

import com.priravex.avatorunitybridge.AvatorUnityBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandIns;
import testsupport.SdkHarness;

/**
 * The start: does Unity's part for the script named by -Dscript. It starts the stand-in servers, opens an Activity,
 * hands it to the bridge and calls AvatorUnityBridge, one call a line ({@code methodName arg ...}, the static method of
 * that name and argument count, each argument converted to the parameter's type; double quotes around an argument
 * with spaces), from a thread of its own as Unity does, while the main looper runs. {@code wait N} runs N seconds;
 * {@code #} starts a comment. In an argument {@code $CONFIG} is the encrypted start-up config, {@code $CONFIG_JSON}
 * the plain one, and {@code $Class.field} a constant of the project (e.g. {@code $AvatorStringsNext.EVENT_NAME}).
 * Unity's messages print as {@code UNITY <event> <json>} (the UnityPlayer stand-in), return values as
 * {@code <method> -> <value>}.
 */
@RunWith(RobolectricTestRunner.class)
public class RunScript {

    private static final String[] CONSTANT_PACKAGES = {"", "com.priravex.base.util.", "com.priravex.base.log."};
    private static final Pattern CONSTANT = Pattern.compile("\\$((?:[a-z]\\w*\\.)*[A-Z]\\w*)\\.(\\w+)");

    @Test
    public void run() throws Exception {
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("script", "example/startup.txt")), StandardCharsets.UTF_8);
        StandIns.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A real device always has an ANDROID_ID; Robolectric's has none.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, SdkHarness.DEVICE_ID);
        AvatorUnityBridge.setActivity(activity);
        ExecutorService unity = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "unity"));
        for (String line : lines) {
            List<String> words = split(line.replaceFirst("(^|\\s)#.*", ""));
            if (words.isEmpty()) {
                continue;
            }
            String name = words.get(0);
            if (name.equals("wait") && words.size() == 2) {
                SdkHarness.run((long) (Double.parseDouble(words.get(1)) * 1000));
                continue;
            }
            Method method = find(name, words.size() - 1);
            Object[] args = new Object[words.size() - 1];
            for (int i = 0; i < args.length; i++) {
                args[i] = convert(substitute(words.get(i + 1)), method.getParameterTypes()[i]);
            }
            Future<Object> call = unity.submit(() -> method.invoke(null, args));
            while (!call.isDone()) {
                SdkHarness.run(10);
            }
            try {
                Object value = call.get();
                if (method.getReturnType() != void.class) {
                    System.out.println(name + " -> " + value);
                }
            } catch (Exception e) {
                System.out.println(name + " threw " + (e.getCause() != null && e.getCause().getCause() != null ? e.getCause().getCause() : e));
            }
        }
        unity.shutdown();
    }

    private static Method find(String name, int argumentCount) {
        for (Method method : AvatorUnityBridge.class.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == argumentCount && Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        throw new IllegalArgumentException("AvatorUnityBridge has no static " + name + " with " + argumentCount + " arguments");
    }

    private static String substitute(String word) throws Exception {
        if (word.equals("$CONFIG")) {
            return StandIns.encryptedConfig();
        }
        if (word.equals("$CONFIG_JSON")) {
            return StandIns.configJson();
        }
        Matcher matcher = CONSTANT.matcher(word);
        StringBuffer text = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(text, Matcher.quoteReplacement(String.valueOf(constant(matcher.group(1), matcher.group(2)))));
        }
        matcher.appendTail(text);
        return text.toString();
    }

    private static Object constant(String className, String fieldName) throws Exception {
        for (String prefix : CONSTANT_PACKAGES) {
            try {
                Field field = Class.forName(prefix + className).getField(fieldName);
                return field.get(null);
            } catch (ClassNotFoundException e) {
                // next package
            }
        }
        throw new IllegalArgumentException("no constant " + className + "." + fieldName);
    }

    private static Object convert(String word, Class<?> type) {
        if (type == String.class) {
            return word;
        } else if (type == int.class || type == Integer.class) {
            return Integer.parseInt(word);
        } else if (type == long.class || type == Long.class) {
            return Long.parseLong(word);
        } else if (type == float.class || type == Float.class) {
            return Float.parseFloat(word);
        } else if (type == double.class || type == Double.class) {
            return Double.parseDouble(word);
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.parseBoolean(word);
        } else if (type == byte[].class) {
            return word.getBytes(StandardCharsets.UTF_8);
        }
        throw new IllegalArgumentException("cannot convert an argument to " + type);
    }

    /** Splits on white space; an argument that starts with a double quote runs to the next unescaped one. */
    private static List<String> split(String line) {
        List<String> words = new ArrayList<>();
        int i = 0;
        while (i < line.length()) {
            if (Character.isWhitespace(line.charAt(i))) {
                i++;
            } else if (line.charAt(i) == '"') {
                StringBuilder word = new StringBuilder();
                for (i++; i < line.length() && line.charAt(i) != '"'; i++) {
                    if (line.charAt(i) == '\\' && i + 1 < line.length()) {
                        i++;
                    }
                    word.append(line.charAt(i));
                }
                words.add(word.toString());
                i++;
            } else {
                int start = i;
                while (i < line.length() && !Character.isWhitespace(line.charAt(i))) {
                    i++;
                }
                words.add(line.substring(start, i));
            }
        }
        return words;
    }
}
