/*
 * Reads the config page from stubs/config.html, relative to the working directory, applies text
 * replacements, and cuts out the JSON between the markers.
 */
package com.peltavel.movies.hub;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The stand-in config page of stubs/, which the tests take as their data: three videos in two
 * categories.
 */
class StubConfig {

    /** The page, with each replacement (old, new, ...) made. */
    static String page(String... replacements) throws IOException {
        String page = new String(Files.readAllBytes(Paths.get("stubs/config.html")), StandardCharsets.UTF_8);
        // Replacements come in pairs, each replacing every occurrence; an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < replacements.length; i += 2) {
            page = page.replace(replacements[i], replacements[i + 1]);
        }
        return page;
    }

    /** The page's JSON, as SplashActivity stores it. */
    static String json(String... replacements) throws IOException {
        // For a#JSON#{..}#JSON#b, split gives [a, {..}, b] and index 1 is the JSON; a page without
        // markers throws.
        return page(replacements).split("#JSON#")[1];
    }
}
