package me.evnevo.systeminfo.systeminfo;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import host.Start;
import org.bukkit.Bukkit;

/**
 * Starts the stand-in host with the plug-in in a new server folder, types the lines, and returns
 * what was printed and what the server logged once the threads it started have ended.
 */
final class Host {
    /**
     * Each run replaces this, so tests can look into the folder of the last run.
     */
    static Path server;

    static String run(String config, String... lines) throws Exception {
        // A new folder each run, so no config or world from an earlier run carries over.
        server = Files.createTempDirectory("server");
        if (config != null) {
            Files.writeString(Files.createDirectories(server.resolve("plugins/SystemInfo")).resolve("config.yml"), config);
        }
        PrintStream out = System.out;
        InputStream in = System.in;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Log records are printed to System.out at publish time, so they land in the captured text
        // in order with what was printed.
        Handler log = new Handler() {
            public void publish(LogRecord record) {
                System.out.println(record.getMessage());
            }
            public void flush() {
            }
            public void close() {
            }
        };
        System.setOut(new PrintStream(printed, true, UTF_8));
        // Each line becomes one typed command.
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)));
        Bukkit.getLogger().addHandler(log);
        // Threads alive before the start are left alone. Only the ones the run starts are joined.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        try {
            Start.main(new String[] {server.toString()});
            // Like the JVM at the end of main, wait for the threads the run started.
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                // Daemon threads are skipped, as the JVM would not wait for them either.
                if (!before.contains(thread) && !thread.isDaemon()) {
                    thread.join();
                }
            }
        } finally {
            // Restored in finally, so a failed run does not leave output captured or the handler
            // attached for later tests.
            Bukkit.getLogger().removeHandler(log);
            System.setOut(out);
            System.setIn(in);
        }
        return printed.toString(UTF_8);
    }

    /** The plug-in's config.yml with one text replaced. */
    static String config(String from, String to) throws Exception {
        try (InputStream in = Host.class.getResourceAsStream("/config.yml")) {
            // replace changes every match, not just the first.
            return new String(in.readAllBytes(), UTF_8).replace(from, to);
        }
    }

    /** The real OSHI reader, but with one method answering the given value, or throwing it if it is an exception. */
    @SuppressWarnings("unchecked")
    static <T> T answering(Class<T> type, T real, String method, Object value) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, called, args) -> {
                    if (!called.getName().equals(method)) {
                        return called.invoke(real, args);
                    }
                    // Only a RuntimeException is thrown. Any other value is returned, so its type
                    // must fit the method's return type, e.g. a boxed 4 for an int.
                    if (value instanceof RuntimeException exception) {
                        throw exception;
                    }
                    return value;
                });
    }
}
