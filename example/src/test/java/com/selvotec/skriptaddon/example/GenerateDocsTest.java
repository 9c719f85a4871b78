/*
 * Starts a StandInServer in a temporary folder with the example's classes and SkAddonLib's own jar
 * or class folder, leaves an old documentation.txt in place, then runs generate-docs at the
 * console. The test checks that the file is rewritten as whole HTML, with effects first under
 * EffLogMessage's Doc and then empty sections for the other kinds, and that the command reports
 * where the files go.
 */
package com.selvotec.skriptaddon.example;

import static org.junit.jupiter.api.Assertions.*;

import com.selvotec.skriptaddon.skaddonlib.SkAddonLib;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Loads SkAddonLib and the example addon from their plugin.yml, then types generate-docs at the console. */
class GenerateDocsTest {
    @Test
    void generateDocsDocumentsTheExampleEffect(@TempDir File folder) throws Exception {
        StandInServer server = new StandInServer(folder);
        server.load(new File("target/classes"), new File(SkAddonLib.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        File docs = new File(folder, "plugins/SkAddonLib/documentation.txt");
        docs.getParentFile().mkdirs();
        // The old content proves that the command replaces the file instead of appending to it.
        Files.writeString(docs.toPath(), "an older file");

        List<String> messages = new ArrayList<>();
        server.dispatch(messages::add, "generate-docs");

        String u = "<span style=\"text-decoration: underline;\"><em>";
        // A documented element ends both its usage and its examples with a blank line, and the
        // trailing empty string means the file ends with a line separator.
        assertEquals(String.join(System.lineSeparator(), "<h1><b>Effect Documentation</b></h1>", "<h2>Log message</h2>",
                "Writes a message to the server log.", u + "Usage</em></span>", "<strong>log message %string%</strong>", "",
                u + "Examples</em></span>", "<strong>log message \"Hello\"</strong>", "",
                "<h1><b>Expression Documentation</b></h1>", "<h1><b>Condition Documentation</b></h1>",
                "<h1><b>Event Documentation</b></h1>", ""), Files.readString(docs.toPath()));
        assertTrue(messages.get(1).endsWith("Documentation files will be stored in " + docs.getCanonicalPath()), messages.toString());
        assertFalse(new SkAddonLib().onCommand(messages::add, new Command("other"), "other", new String[0]));
    }
}
