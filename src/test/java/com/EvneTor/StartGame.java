package com.EvneTor;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's start: launches it under Robolectric as Android would, then reads commands from
 * standard input, one a line: "tap X Y", "wait MS" and "back", printing what the screen shows after
 * the start and after each command. It ends at the end of its input.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartGame.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        GameDriver game = GameDriver.start();
        System.out.print(game.screen());
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("tap") && words.length == 3) {
                game.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
            } else if (words[0].equals("wait") && words.length == 2) {
                game.waitMs(Long.parseLong(words[1]));
            } else if (words[0].equals("back")) {
                game.back();
            } else {
                if (!words[0].isEmpty()) {
                    System.out.println("unknown command: " + line);
                }
                continue;
            }
            System.out.println("> " + line.trim());
            System.out.print(game.screen());
        }
    }
}
