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
    public static final int PORT = 8666;
    private final Process process;
    private final List<String> output = new CopyOnWriteArrayList<>();

    public BookServer() throws Exception {
        File script = new File("stubs/server/book_server.py").getAbsoluteFile();
        process = new ProcessBuilder("python3", script.getPath(), "--port", String.valueOf(PORT))
                .redirectErrorStream(true).start();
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
    }
}
