package com.taltevik.toastfunctions;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Runs the stand-in game as the README's start command does, in its own game directory, with the
 * given typed commands, and returns all that it printed.
 */
public final class Host {
    public static String run(Path gameDir, String... commands) throws Exception {
        // Tests run in target/test-game (see pom.xml), beside the build's classes and classpath.
        String classpath = Path.of("../classes").toAbsolutePath() + java.io.File.pathSeparator
                + Files.readString(Path.of("../classpath")).trim();
        // Standard error is merged into the output, so stack traces show up in the text that tests
        // search for "Exception".
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", classpath, "standin.Launcher").directory(gameDir.toFile()).redirectErrorStream(true).start();
        // One command per line on standard input, with quit last so the run ends.
        process.getOutputStream().write((String.join("\n", commands) + "\nquit\n").getBytes(StandardCharsets.UTF_8));
        process.getOutputStream().close();
        // All output is read before waitFor, because waiting first could block once the pipe
        // buffer fills.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        return output;
    }

    public static String config(Path gameDir) throws Exception {
        return Files.readString(gameDir.resolve("config/toastfunctions.json"));
    }

    public static void writeConfig(Path gameDir, String json) throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/toastfunctions.json"), json);
    }
}
