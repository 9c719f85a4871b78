/*
 * Serves one script from a local HTTP server, points skget.base at it, and runs five skget lines
 * at the console of a server that has Skript. Only dbkt:12.34.hello resolves, to /12/34/hello.sk
 * under the base, and each of the other lines shows one failure.
 */
package com.selvotec.skriptaddon.skget;

import static org.junit.jupiter.api.Assertions.*;

import ch.njol.skript.ScriptLoader;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Types skget at the stand-in server's console, with the base pointed at an HTTP server on this machine. */
class SkGetTest {
    @Test
    void skgetInstallsAScriptFromTheBase(@TempDir File folder) throws Exception {
        byte[] script = "command /hi:\n\ttrigger:\n\t\tsend \"hi\"\n".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which getAddress reports for the base URL.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/12/34/hello.sk");
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? script.length : -1);
            if (found) exchange.getResponseBody().write(script);
            exchange.close();
        });
        http.start();
        System.setProperty("skget.base", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        try {
            StandInServer server = new StandInServer(folder, "Skript");
            server.load(new File("target/classes"));
            List<String> messages = new ArrayList<>();
            // In order: a valid address, one with too few parts, an unknown scheme, a file the
            // server lacks, and no argument at all.
            for (String line : List.of("skget dbkt:12.34.hello", "skget dbkt:12.hello", "skget web:12.34.hello",
                    "skget dbkt:12.34.missing", "skget")) {
                server.dispatch(messages::add, line);
            }

            File installed = new File(folder, "plugins/Skript/scripts/hello.sk");
            assertArrayEquals(script, Files.readAllBytes(installed.toPath()));
            // Only the installed file was handed to Skript's loader, and the 404 left no
            // missing.sk behind.
            assertEquals(List.of(installed), ScriptLoader.getLoadedScripts());
            assertTrue(server.getLog().containsAll(List.of("Script hello.sk installed successfully!",
                    "Unsupported URL: dbkt:12.hello", "Unsupported URL: web:12.34.hello",
                    "Server failed to retrieve file from URL: dbkt:12.34.missing")), server.getLog().toString());
            assertFalse(new File(folder, "plugins/Skript/scripts/missing.sk").exists());
            // Only the bare skget with no argument is declined and answered with the usage, while
            // the others report through the server log.
            assertEquals(List.of("/skget <url>"), messages);
        } finally {
            http.stop(0);
            // Cleared so that no later test in this JVM uses this base.
            System.clearProperty("skget.base");
        }
    }
}
