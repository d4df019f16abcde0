package com.lorderen.freereader;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts the stand-in book server (stubs/server/book_server.py) on the port that the app's
 * setting (res/values/server.xml) names, the way the README starts it, and keeps its output.
 */
public final class BookServer implements AutoCloseable {
    /** The port of the app's setting, res/values/server.xml. */
    public static final int PORT = settingPort();
    private final Process process;
    private final List<String> output = new CopyOnWriteArrayList<>();

    public BookServer() throws Exception {
        File script = new File("stubs/server/book_server.py").getAbsoluteFile();
        process = new ProcessBuilder("python3", script.getPath(), "--port", String.valueOf(PORT))
                .redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroyForcibly));
        CountDownLatch ready = new CountDownLatch(1);
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    output.add(line);
                    if (line.startsWith("book_server ready")) ready.countDown();
                }
            } catch (Exception ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
        if (!ready.await(20, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new IllegalStateException("book server did not start: " + output);
        }
    }

    private static int settingPort() {
        try {
            String xml = new String(java.nio.file.Files.readAllBytes(
                    new File("src/main/res/values/server.xml").toPath()), StandardCharsets.UTF_8);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("reader_base_url[^>]*>http://127.0.0.1:(\\d+)/").matcher(xml);
            return m.find() ? Integer.parseInt(m.group(1)) : 8666;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends a request to the server as a client other than the app (for a test's setup). */
    public String call(String method, String path, String token, String json) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                new java.net.URL("http://127.0.0.1:" + PORT + "/" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("token", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return new String(readAll(in), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /**
     * Registers an account on the server and signs it in, returning the server's account JSON
     * (with its token). The app is not involved: a test hands the result to the app's own
     * AccountManager when it needs a signed-in user.
     */
    public String registerAndLogin(String phone, String password) throws Exception {
        call("GET", "user/smsCode/regist/" + phone, null, null);
        Thread.sleep(100);
        String body = "{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\",\"code\":\"" + lastSmsCode(phone) + "\"}";
        call("POST", "user/regist", null, body);
        return call("POST", "user/login", null, "{\"username\":\"" + phone + "\",\"password\":\"" + password + "\"}");
    }

    /** The last SMS code that the server issued for a phone, from its output. */
    public String lastSmsCode(String phone) {
        String code = null;
        for (String line : output) {
            if (line.startsWith("SMS code for " + phone + " ")) code = line.substring(line.lastIndexOf(' ') + 1);
        }
        return code;
    }

    @Override
    public void close() {
        process.destroy();
        try {
            // the next test class starts its server on the same port
            if (!process.waitFor(10, TimeUnit.SECONDS)) process.destroyForcibly().waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
