/*
 * Plays the game through GameDriver, by the helpers GameTest provides, and checks rules by the
 * resulting state, the stored values and the screen text: win and loss with their end dialogs,
 * unlocking that never goes backwards, the one-second guard on the header sound and music, the
 * menu's opening guard, pause, saving when the surface goes, Back on the menu, the Portuguese
 * resources and the end of the blinks. openDifficulty(1) plays what is stored as difficulty 2, as
 * the unlock and restore asserts show.
 */
package com.EvneTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The rules the jobs rest on: winning and losing, unlocking, the time guards, pause and resume. */
public class GameRulesTest extends GameTest {

    @Test
    public void poppingEveryBalloonWinsUnlocksTheNextLevelAndRGoesOn() {
        openDifficulty(1);
        startLevel(1);
        winLevel();
        assertEquals(10, panel().publicState);
        assertEquals(2, panel().ResultadoJuego);
        // Winning level 1 unlocks level 2 under stored difficulty 2.
        assertEquals(2, panel().ReadLevelLiberate(2));
        String screen = game.screen();
        assertTrue(screen, screen.contains("text \"GANASTE!!\""));
        assertTrue(screen, screen.contains("drawable/siguientenivel") && screen.contains("drawable/getout"));
        DialogoFinal dialog = panel().MiDialogoFinal;
        tapR(dialog);
        assertEquals(1, panel().publicState);
        // R starts the next level: play state 1 with level 2.
        assertEquals(2, panel().publicNumNivel);
    }

    @Test
    public void replayingAnEarlierLevelKeepsTheLaterOnesUnlocked() {
        // Winning level 1 then writes level 2; 5 < 2 is false, so the stored 5 stays.
        panel().WriteLevelLiberate(2, 5);
        openDifficulty(1);
        startLevel(1);
        winLevel();
        assertEquals(5, panel().ReadLevelLiberate(2));
    }

    @Test
    public void afterWinningLevel25TheCongratulationsStandInPlaceOfMAndRDoesNothing() {
        panel().WriteLevelLiberate(2, 25);
        openDifficulty(1);
        startLevel(25);
        winLevel();
        String screen = game.screen();
        assertTrue(screen, screen.contains("drawable/felicidades"));
        // On the last level the congratulations image takes the place of both buttons, and tapping
        // where R was leaves the end state 10 as it is.
        assertFalse(screen, screen.contains("drawable/getout") || screen.contains("drawable/siguientenivel"));
        tapR(panel().MiDialogoFinal);
        assertEquals(10, panel().publicState);
    }

    @Test
    public void aBalloonReachingTheHeaderLosesAndTheButtonsComeAboutASecondLater() {
        openDifficulty(1);
        startLevel(1);
        // Nothing is popped, so up to 30 s of looper time is given for a balloon to reach the
        // header.
        waitUntil("a balloon at the header", 30000, () -> panel().publicState == 10);
        assertEquals(1, panel().ResultadoJuego);
        assertTrue(game.screen().contains("text \"PERDISTE!!\""));
        assertTrue(panel().Todas.isEmpty());
        game.waitMs(700);
        // At 700 ms there are still no buttons; at 1200 ms they are there, so they appear
        // somewhere between the two.
        assertTrue(panel().Todas.isEmpty());
        game.waitMs(500);
        String screen = game.screen();
        assertTrue(screen, screen.contains("drawable/reintentar") && screen.contains("drawable/getout"));
        // A loss leaves difficulty 1's stored level at its first-run 1.
        assertEquals(1, panel().ReadLevelLiberate(1));
    }

    @Test
    public void aTapOnABirdLoses() {
        openDifficulty(1);
        startLevel(1);
        waitUntil("a bird", 30000, () -> {
            popBalloonsAbove(500);
            // Popping the balloons above y 500 each time keeps the level from ending by loss
            // before a bird shows below y 100.
            return panel().ListaPajaros != null && panel().ListaPajaros.stream().anyMatch(p -> p.Visualizado && p.Recta != null && p.Recta.centerY() > 100);
        });
        // The same filter as the wait, so the bird tapped is one the wait has already seen.
        Pajaro bird = panel().ListaPajaros.stream().filter(p -> p.Visualizado && p.Recta != null && p.Recta.centerY() > 100).findFirst().get();
        tap(bird.Recta);
        assertEquals(10, panel().publicState);
        assertEquals(1, panel().ResultadoJuego);
        assertTrue(game.screen().contains("text \"PERDISTE!!\""));
    }

    @Test
    public void theBombComesOnlyOnEveryThirdLevel() {
        openDifficulty(1);
        startLevel(1);
        // 9 s of looper time in 100 ms steps with the balloons kept down, and no bomb on any step
        // of level 1.
        for (int waited = 0; waited < 9000; waited += 100) {
            popBalloonsAbove(500);
            game.waitMs(100);
            assertNull(panel().bombaRect);
        }
    }

    @Test
    public void headerSoundAndMusicIgnoreTapsWithinOneSecondOfTheLastChange() {
        openDifficulty(1);
        startLevel(1);
        tapHeaderSound();
        game.waitMs(900);
        // At 900 ms both taps fall inside the one shared guard, so music stays on and sound stays
        // off.
        tapHeaderMusic();
        tapHeaderSound();
        assertTrue(panel().publicMusica);
        assertFalse(panel().publicSound);
        game.waitMs(200);
        // At 1100 ms the guard is over, and the change reaches both the field and the database.
        tapHeaderSound();
        assertTrue(panel().publicSound && panel().readSoundValue());
    }

    @Test
    public void menuIgnoresTapsWithinSixTenthsOfASecondOfOpening() {
        openDifficulty(1);
        MenuXYDifficultType levels = panel().myMenuXYDifficultType;
        tap(levels.xItemM, levels.yItemM, levels.xItemMSize, levels.yItemMSize);
        waitUntil("the menu", 5000, () -> panel().publicState == 0);
        MenuXY menu = panel().myMenuXY;
        // Tapped as soon as the menu shows, so sound stays on; after 600 ms the same tap turns it
        // off.
        tap(menu.xItemS, menu.yItemS, menu.xItemSSize, menu.yItemSSize);
        assertTrue(panel().publicSound);
        game.waitMs(600);
        tap(menu.xItemS, menu.yItemS, menu.xItemSSize, menu.yItemSSize);
        assertFalse(panel().publicSound);
    }

    @Test
    public void pauseMenuClearsTheSavedGameAndOpensTheLevels() {
        openDifficulty(1);
        startLevel(1);
        game.waitMs(1000);
        BlockController header = panel().MyBlockController;
        tap(header.xPause, header.yPause, header.xPauseSize, header.yPauseSize);
        Pause pause = panel().myPause;
        // Pause keeps its items as corners, so the size is the far corner less the near one.
        tap(pause.sonidox, pause.sonidoy, pause.sonidoxx - pause.sonidox, pause.sonidoyy - pause.sonidoy);
        assertFalse(panel().publicSound || panel().readSoundValue());
        tap(pause.musicax, pause.musicay, pause.musicaxx - pause.musicax, pause.musicayy - pause.musicay);
        assertFalse(panel().publicMusica || panel().readMusicaValue());
        assertTrue(game.screen().contains("drawable/sonidooff"));
        tap(pause.menux, pause.menuy, pause.menuxx - pause.menux, pause.menuyy - pause.menuy);
        waitUntil("the level screen", 5000, () -> panel().publicState == 8);
        // Leaving to the menu by pause also deletes the saved game.
        assertFalse(new ManageDataForPause(panel()).RestoreData());
    }

    @Test
    public void losingTheSurfaceDuringPlaySavesTheGame() {
        openDifficulty(1);
        startLevel(1);
        game.waitMs(2000);
        // Called straight on the panel, as Android does when the surface goes away during play.
        panel().surfaceDestroyed(panel().getHolder());
        ManageDataForPause saved = new ManageDataForPause(panel());
        assertTrue(saved.RestoreData());
        assertEquals(2, panel().publicDifficulty);
        // The restore gives stored difficulty 2 and level 1, the level openDifficulty(1) and
        // startLevel(1) started.
        assertEquals(1, panel().publicNumNivel);
    }

    @Test
    public void backOnTheMenuClosesTheApp() {
        game.back();
        // Back finishes the only activity, and follow empties the stack.
        assertNull(game.top());
    }

    @Test
    @Config(qualifiers = "+pt-rBR")
    public void aPortugueseDeviceGetsPortugueseButtonsAndMailSubject() {
        assertTrue(game.screen().contains("drawable/muyfacilpor"));
        MenuXY menu = panel().myMenuXY;
        tap(menu.xItemMail, menu.yItemMail, menu.xItemMailSize, menu.yItemMailSize);
        // The tap starts a chooser, which follow keeps in started since it has no component; the
        // mail intent itself is the chooser's EXTRA_INTENT.
        android.content.Intent mail = game.started.get(0).getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals("Pergunta sobre Jogo de Bal\u00f5es Infantil", mail.getStringExtra(android.content.Intent.EXTRA_SUBJECT));
    }

    @Test
    public void aBlinkAtTheLeftEdgeOfTheScreenEndsAfterItsThreeCycles() {
        Blink blink = new Blink(0, 100, 100, 100, 0, panel(), 0);
        Blink2 blink2 = new Blink2(new Rect(0, 100, 100, 200), 0, panel(), 0);
        blink.MakeBlink();
        blink2.MakeBlink();
        // 3 s of looper time is enough for both blinks to end, Blink after three cycles.
        game.waitMs(3000);
        assertEquals(3, blink.Vueltas);
        assertFalse(blink.CountDownTimerRunning || blink2.CountDownTimerRunning);
    }

    @Test
    public void theMenuIsNotRedrawnWhileTheSurfaceIsGone() {
        ((ShadowScreen.ScreenHolder) panel().getHolder()).destroy();
        // With the holder destroyed, the redraw has no surface to draw on, and the menu state 0
        // must stay.
        panel().ReInitializeGeneric(true);
        assertEquals(0, panel().publicState);
    }

    /**
     * Taps the R item of the end dialog at its stored position and size.
     */
    private void tapR(DialogoFinal dialog) {
        tap(dialog.xItemR, dialog.yItemR, dialog.xItemRSize, dialog.yItemRSize);
    }
}
