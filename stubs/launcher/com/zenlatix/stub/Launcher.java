package com.zenlatix.stub;

import org.junit.runner.*;
import org.junit.runner.notification.Failure;

import java.io.IOException;

/**
 * The start command's launcher. It plays the phone's part: starts the agency server stand-in, then runs
 * MainActivity_ under Robolectric (the app's host here) through {@link MainScreen}, which prints the main screen.
 */
public final class Launcher {

    public static void main(String[] args) throws IOException {
        AgencyServer server;
        try {
            server = AgencyServer.start(8080);
        } catch (IOException busy) {
            server = AgencyServer.start(0);
        }
        System.setProperty("zenlatix.server", server.url());
        System.out.println("Server stand-in: " + server.url());
        Result result = JUnitCore.runClasses(MainScreen.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTestHeader() + ": " + failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
