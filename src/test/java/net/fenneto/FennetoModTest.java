/*
 * Runs Main.main, which calls onInitialize on each main entrypoint in fabric.mod.json, and passes
 * if standard error then contains "Fenneto loaded".
 */
package net.fenneto;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.fabricmc.loader.Main;

import org.junit.jupiter.api.Test;

class FennetoModTest {

    @Test
    void loaderStandInStartsTheMod() throws Exception {
        var log = new ByteArrayOutputStream();
        var stderr = System.err;
        // Autoflush makes every print reach the buffer at once.
        System.setErr(new PrintStream(log, true));
        try {
            Main.main(new String[0]);
        } finally {
            System.setErr(stderr);
        }
        assertTrue(log.toString().contains("Fenneto loaded"), log::toString);
    }
}
