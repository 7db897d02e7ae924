/*
 * Runs the game end to end through GameTest's helpers. Each test starts from the menu that
 * startGame leaves after its 0.7 s wait, taps at coordinates read from the game's own layout
 * objects, and moves the clock with waitMs or waitUntil. It then checks publicState, the settings
 * read back through the panel, the sounds recorded by the shadowed SoundPool, the intents the
 * driver captured, and the text of game.screen(). The state numbers pair as the waits here use
 * them: 0 for the menu, 1 for play, 8 for the level screen, 9 for pause, 10 after a balloon
 * reaches the header, and 14 for the reset dialog.
 */
package com.EvneTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/** One test for each job of the game, started and driven as a user would. */
public class JobsTest extends GameTest {

    @Test
    public void startOpensTheGamePanelWithTheBanner() {
        // The three activities must open in this order, and the EvneTorDB file must already exist
        // in the top activity's files directory once start returns.
        assertEquals(Arrays.asList(SplashActivity.class, MainActivity.class, PreviousActivity.class), game.opened);
        assertTrue(new File(game.top().getFilesDir(), "EvneTorDB").exists());
        assertEquals(0, panel().publicState);
        String screen = game.screen();
        assertTrue(screen, screen.contains("drawable/landscape"));
        // The banner line places the ad strip at y 1770 with height 150 on the default 1080 x 1920
        // screen, which leaves 1770 pixels of height for the game.
        assertTrue(screen, screen.contains("banner: AdView at (0,1770) 1080x150"));
    }

    @Test
    public void menuShowsItsBackgroundTitleStarsBalloonsMascotLightsButtonsAndIcons() {
        // The star burst is awaited first so that the frame read below holds the animated images
        // and not only the still menu.
        waitUntil("the star burst", 5000, () -> panel().AnimaAndJustStarsRunning);
        game.waitMs(100);
        String screen = game.screen();
        // Each name must appear as a drawable resource in the screen dump, and a missing one fails
        // with the whole dump in the message.
        for (String image : new String[] {"landscape", "titletype2", "star", "masco", "muyfacil", "facil", "dificil",
                "muydificil", "soundtype2", "musicaon", "reset", "correo", "sol"}) {
            assertTrue(image + " in\n" + screen, screen.contains("drawable/" + image));
        }
        // Two flying balloons and three rising ones.
        assertTrue(screen, screen.split("drawable/globo").length - 1 >= 5);
        // A light spot: the star image at 4% of the width.
        waitUntil("a light spot", 2000, () -> game.screen().matches("(?s).*drawable/star at \\(\\d+,\\d+\\) with height=43 and width=43.*"));
    }

    @Test
    public void tapOnAFlyingBalloonPopsItAndItIsReplaced() {
        // The tap box is built from AnimaX, AnimaY and AnimaSize, so the wait also requires AnimaX
        // to be past 50 before those values are read.
        waitUntil("the flying balloons", 5000, () -> panel().AnimaRunning && panel().AnimaX > 50);
        // The popped balloon is kept here so that its Explotado flag can still be checked after
        // AnimaImage has been replaced.
        ImageAnimationClass balloon = panel().AnimaImage;
        tap((int) panel().AnimaX, panel().AnimaY, panel().AnimaSize, panel().AnimaSize);
        assertTrue(balloon.Explotado);
        assertTrue(played(R.raw.explosion3));
        assertTrue(game.screen().contains("explotado"));
        game.waitMs(200);
        // After 200 ms, AnimaImage must hold a balloon that is not popped, which shows the popped
        // one was swapped out within that time.
        assertFalse(panel().AnimaImage.Explotado);
    }

    @Test
    public void tapOnTheMascotMeowsAndSwapsItsImage() {
        MenuXY menu = panel().myMenuXY;
        // bocagato is absent before the tap, so finding it afterwards shows that the tap drew it.
        assertFalse(game.screen().contains("bocagato"));
        tap(menu.xMasco, menu.yMasco, menu.xMascoSize, menu.yMascoSize);
        assertTrue(played(R.raw.miau));
        // The 20 ms wait gives the game time to post a new frame before the screen is read.
        game.waitMs(20);
        String screen = game.screen();
        assertTrue(screen, screen.contains("drawable/masco2") && screen.contains("drawable/bocagato"));
    }

    @Test
    public void soundIconTurnsSoundOffAndTheSettingIsKept() {
        MenuXY menu = panel().myMenuXY;
        tap(menu.xItemS, menu.yItemS, menu.xItemSSize, menu.yItemSSize);
        assertFalse(panel().publicSound);
        assertTrue(panel().BlinkSonidoMenu.CountDownTimerRunning);
        assertTrue(game.screen().contains("drawable/soundnottype2"));
        // A fresh driver reads the settings from storage again, so a false publicSound in the new
        // panel shows the setting was saved and not just held in memory.
        game = GameDriver.start();
        assertFalse(panel().publicSound);
        assertTrue(game.screen().contains("drawable/soundnottype2"));
    }

    @Test
    public void musicIconStopsAndStartsTheLoopingMusicAndIsKept() {
        MenuXY menu = panel().myMenuXY;
        // The music is already playing on the menu at start, so the first tap turns it off.
        assertTrue(played(R.raw.fondomusica));
        tap(menu.musicax, menu.musicay, menu.musicaxx - menu.musicax, menu.musicayy - menu.musicay);
        assertFalse(panel().publicMusica);
        // musicaStream is 0 while the music is off, and the second tap must set it to a nonzero
        // stream id.
        assertEquals(0, panel().musicaStream);
        assertTrue(panel().musicaBlink.CountDownTimerRunning);
        assertFalse(panel().readMusicaValue());
        // This is the same 700 ms wait that startGame makes before the first menu tap.
        game.waitMs(700);
        // The recorded plays are cleared so that the playback list below counts only the restart.
        clearPlayed();
        tap(menu.musicax, menu.musicay, menu.musicaxx - menu.musicax, menu.musicayy - menu.musicay);
        assertTrue(panel().publicMusica && panel().readMusicaValue());
        SoundPool pool = ReflectionHelpers.getField(panel(), "soundPool");
        List<ShadowSoundPool.Playback> music = shadowOf(pool).getResourcePlaybacks(R.raw.fondomusica);
        assertEquals(1, music.size());
        // A loop value of -1 makes SoundPool repeat the sound forever.
        assertEquals(-1, music.get(0).loop);
        assertTrue(panel().musicaStream != 0);
    }

    @Test
    public void dayNightIconRedrawsTheMenuAtNightAndIsKept() {
        MenuXY menu = panel().myMenuXY;
        // The tap is made only once the title animation has ended.
        waitUntil("the title at rest", 5000, () -> !panel().AnimaTitleRunning);
        tap(menu.xItemDia, menu.yItemDia, menu.xItemDiaSize, menu.yItemDiaSize);
        assertEquals(2, panel().publicDia);
        assertEquals(2, panel().readDia());
        assertTrue(panel().BlinkFondoMenu.CountDownTimerRunning);
        String screen = game.screen();
        // The surface line names the background bitmap, so noche6 there shows the whole background
        // was redrawn for night.
        assertTrue(screen, screen.contains("surface: Bitmap for resource:com.EvneTor:drawable/noche6"));
        assertTrue(screen, screen.contains("drawable/luna"));
    }

    @Test
    public void mailIconOpensAnEmailChooserWithASubject() {
        MenuXY menu = panel().myMenuXY;
        tap(menu.xItemMail, menu.yItemMail, menu.xItemMailSize, menu.yItemMailSize);
        assertEquals(1, game.started.size());
        Intent chooser = game.started.get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the mail intent in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("Pregunta sobre Juego de Globos Infantil", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void ratingImageOpensTheStorePageAndIsSaved() {
        // Level 6 is unlocked on difficulty 0 first; the menu is then rebuilt up to 60 times until
        // a frame shows calificar, and if none does, started.get(0) below fails.
        panel().WriteLevelLiberate(0, 6);
        for (int i = 0; i < 60 && !game.screen().contains("drawable/calificar"); i++) {
            panel().ReInitializeGeneric(true);
        }
        MenuXY menu = panel().myMenuXY;
        game.waitMs(700);
        tap(menu.xRating, menu.yRating, menu.xRatingSize, menu.yRatingSize);
        Intent store = game.started.get(0);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.EvneTor", store.getDataString());
        // A readRateValue of 1 shows that the tap was stored.
        assertEquals(1, panel().readRateValue());
    }

    @Test
    public void resetDialogSetsEveryDifficultyBackToLevelOneOnYesOnly() {
        // All four difficulties, 0 to 3, start at level 7 so that each one can be seen reset to 1.
        for (int difficulty = 0; difficulty < 4; difficulty++) {
            panel().WriteLevelLiberate(difficulty, 7);
        }
        MenuXY menu = panel().myMenuXY;
        tap(menu.xItemReset, menu.yItemReset, menu.xItemResetSize, menu.yItemResetSize);
        // The No and close taps must each return from state 14 to 0 without changing the saved
        // levels; difficulty 2 is sampled and must still read 7.
        assertEquals(14, panel().publicState);
        String screen = game.screen();
        for (String image : new String[] {"dialogback", "yesbutton", "nobutton", "confirmarreiniciar", "item5type2"}) {
            assertTrue(image + " in\n" + screen, screen.contains("drawable/" + image));
        }
        MyDialogBox box = panel().MyMyDialogBox;
        tap(box.xCancel, box.yCancel, box.xCancelSize, box.yCancelSize);
        assertEquals(0, panel().publicState);
        assertEquals(7, panel().ReadLevelLiberate(2));

        game.waitMs(700);
        tap(menu.xItemReset, menu.yItemReset, menu.xItemResetSize, menu.yItemResetSize);
        // The close cross is tapped straight after the dialog opens, with no wait in between.
        tap(box.xItemClose, box.yItemClose, box.xItemCloseSize, box.yItemCloseSize);
        assertEquals(0, panel().publicState);
        assertEquals(7, panel().ReadLevelLiberate(2));

        game.waitMs(700);
        tap(menu.xItemReset, menu.yItemReset, menu.xItemResetSize, menu.yItemResetSize);
        // Only Yes writes level 1 to all four difficulties.
        tap(box.xAccept, box.yAccept, box.xAcceptSize, box.yAcceptSize);
        assertEquals(0, panel().publicState);
        for (int difficulty = 0; difficulty < 4; difficulty++) {
            assertEquals(1, panel().ReadLevelLiberate(difficulty));
        }
    }

    @Test
    public void eachDifficultyButtonClearsTheSavedGameAndOpensItsLevels() {
        // Buttons 1 to 4 map to difficulties 2, 1, 0 and 3, so button 1 must set publicDifficulty
        // to 2.
        int[] difficulties = {2, 1, 0, 3};
        for (int button = 1; button <= 4; button++) {
            // A game is saved with state 1 set only for SaveData, and state 0 is restored before
            // the tap; RestoreData must then find nothing, so picking a difficulty discards the
            // saved game.
            panel().miMDFP = new ManageDataForPause(panel());
            panel().publicState = 1;
            panel().miMDFP.SaveData();
            panel().publicState = 0;
            openDifficulty(button);
            assertEquals(difficulties[button - 1], panel().publicDifficulty);
            assertFalse(new ManageDataForPause(panel()).RestoreData());
            assertTrue(game.screen().contains("drawable/iii25"));
            MenuXYDifficultType levels = panel().myMenuXYDifficultType;
            // The M item of the level screen goes back to the menu in state 0, ready for the next
            // button.
            tap(levels.xItemM, levels.yItemM, levels.xItemMSize, levels.yItemMSize);
            waitUntil("the menu", 5000, () -> panel().publicState == 0);
            game.waitMs(700);
        }
    }

    @Test
    public void levelScreenLocksTheLevelsAboveTheUnlockedOne() {
        // Button 1 opens difficulty 2; with level 3 unlocked, 22 tiles draw candado, so levels 4
        // to 25 are locked.
        panel().WriteLevelLiberate(2, 3);
        openDifficulty(1);
        String screen = game.screen();
        assertEquals(22, screen.split("drawable/candado").length - 1);
        // The list is zero-based, so index 3 is level 4, a locked tile; after 2 s the state must
        // still be 8.
        tap(panel().rectasNivelesList.get(3));
        game.waitMs(2000);
        assertEquals(8, panel().publicState);
        // Index 2 is level 3, the highest unlocked one; its tap starts nivelBlink before the game
        // opens.
        tap(panel().rectasNivelesList.get(2));
        assertNotNull(panel().nivelBlink);
        waitUntil("the game", 5000, () -> panel().publicState == 1);
        assertEquals(3, panel().publicNumNivel);
    }

    @Test
    public void playShowsTheHeaderAndATapPopsABalloon() {
        openDifficulty(2);
        startLevel(1);
        waitUntil("a balloon", 3000, () -> panel().ListaGlobos != null && panel().ListaGlobos.stream().anyMatch(g -> g.Visualizado && g.Recta != null));
        String screen = game.screen();
        assertTrue(screen, screen.contains("text \"Nivel  1\"") && screen.contains("text \"Facil\""));
        // This is a prefix match, so any time from 0:20 to 0:29 passes.
        assertTrue(screen, screen.contains("text \" 0:2"));
        assertTrue(screen, screen.contains("view: line from (0,"));
        assertTrue(screen, screen.contains("drawable/pause") && screen.contains("drawable/globo"));
        // The balloon is picked with its centre under no bird, using the same inclusive hit test
        // as the game, so a tap at its centre reaches the balloon.
        Globo balloon = panel().ListaGlobos.stream()
            .filter(g -> g.Visualizado && g.Recta != null && !underBird(g.Recta.centerX(), g.Recta.centerY())).findFirst().get();
        tap(balloon.Recta);
        assertFalse(balloon.Visualizado);
        assertEquals(1, panel().publicNumGlobosExplotados);
        assertTrue(game.screen().contains("explotado"));
    }

    @Test
    public void bombOnLevelThreeExplodesEveryVisibleBalloon() {
        panel().WriteLevelLiberate(2, 3);
        openDifficulty(1);
        startLevel(3);
        // Balloons above y 500 are popped while waiting so none reaches the header; if the level
        // ends anyway, the state assertion fails.
        while (panel().bombaRect == null) {
            assertEquals(1, panel().publicState);
            popBalloonsAbove(500);
            game.waitMs(20);
        }
        // NumSecondsReversa must read 8 when the bomb box first appears.
        assertEquals(8, panel().NumSecondsReversa);
        // The visible balloons are listed before the tap so the same objects can be checked as
        // popped afterwards.
        List<Globo> visible = panel().ListaGlobos.stream().filter(g -> g.Visualizado).collect(Collectors.toList());
        assertFalse(visible.isEmpty());
        assertTrue(game.screen().contains("drawable/globobomba"));
        tap(panel().bombaRect);
        assertTrue(played(R.raw.explosion));
        assertTrue(visible.stream().noneMatch(g -> g.Visualizado));
        assertNull(panel().bombaRect);
    }

    @Test
    public void headerIconsToggleSoundAndMusicAndSaveThem() {
        openDifficulty(2);
        startLevel(1);
        tapHeaderSound();
        // Both the live flag and the stored value must be false.
        assertFalse(panel().publicSound || panel().readSoundValue());
        assertTrue(panel().BlinkSonidoJuego.CountDownTimerRunning);
        game.waitMs(1100);
        tapHeaderMusic();
        assertFalse(panel().publicMusica || panel().readMusicaValue());
        assertTrue(panel().musicaJuegoBlink.CountDownTimerRunning);
        String screen = game.screen();
        assertTrue(screen, screen.contains("drawable/soundnottype2") && screen.contains("drawable/musicaoff"));
    }

    @Test
    public void endDialogRetriesTheLevelAfterALossAndMOpensTheLevels() {
        // loseLevel leaves the balloons alone until one reaches the header, then waits for the end
        // dialog's buttons to fill Todas.
        openDifficulty(1);
        startLevel(1);
        loseLevel();
        DialogoFinal dialog = panel().MiDialogoFinal;
        // R retries: the state goes straight back to 1 on level 1, and a second loss brings the
        // dialog back.
        tap(dialog.xItemR, dialog.yItemR, dialog.xItemRSize, dialog.yItemRSize);
        assertEquals(1, panel().publicState);
        assertEquals(1, panel().publicNumNivel);
        loseLevel();
        dialog = panel().MiDialogoFinal;
        tap(dialog.xItemM, dialog.yItemM, dialog.xItemMSize, dialog.yItemMSize);
        // M leads to the level screen, state 8, not to the menu.
        assertEquals(8, panel().publicState);
    }

    @Test
    public void pauseSavesTheGameAndContinueResumesItWhereItWas() {
        openDifficulty(2);
        startLevel(1);
        game.waitMs(3000);
        BlockController header = panel().MyBlockController;
        tap(header.xPause, header.yPause, header.xPauseSize, header.yPauseSize);
        assertEquals(9, panel().publicState);
        String screen = game.screen();
        for (String image : new String[] {"fondopausa", "pausatexto", "sonidoon", "musicaon", "menu", "continua"}) {
            assertTrue(image + " in\n" + screen, screen.contains("drawable/" + image));
        }
        // The seconds count, the background and the visible balloons are taken during the pause;
        // the next 5 s of waiting must change none of them.
        int seconds = panel().NumSeconds;
        int background = panel().publicFondo;
        List<Globo> balloons = panel().ListaGlobos.stream().filter(g -> g.Visualizado).collect(Collectors.toList());
        game.waitMs(5000);
        Pause pause = panel().myPause;
        tap(pause.continuarx, pause.continuary, pause.continuarxx - pause.continuarx, pause.continuaryy - pause.continuary);
        waitUntil("the game", 5000, () -> panel().publicState == 1);
        assertEquals(background, panel().publicFondo);
        for (Globo saved : balloons) {
            // Each saved balloon must reappear with the same image within 30 pixels in X and in Y.
            assertTrue(panel().ListaGlobos.stream().anyMatch(g -> g.Visualizado && g.NumImagen == saved.NumImagen
                && Math.abs(g.X - saved.X) < 30 && Math.abs(g.Y - saved.Y) < 30));
        }
        game.waitMs(100);
        // NumSeconds may gain at most 2 across the resume, so the 5 s spent paused are not
        // counted; for example, 3 before the pause allows 3 to 5.
        assertTrue(panel().NumSeconds >= seconds && panel().NumSeconds <= seconds + 2);
    }

    @Test
    public void backDuringPlaySavesAndTheGameOpensAgainPaused() {
        openDifficulty(2);
        startLevel(1);
        game.waitMs(2000);
        // The playing panel is kept so the test can show that back replaced it with a new one.
        MainGamePanel playing = panel();
        game.back();
        assertNotNull(panel());
        assertTrue(panel() != playing);
        // The new panel opens in pause state 9 on level 1, which shows that back saved the game.
        assertEquals(9, panel().publicState);
        assertTrue(game.screen().contains("drawable/fondopausa"));
        assertEquals(1, panel().publicNumNivel);
    }

    @Test
    public void bannerStandsAlongTheBottomAndTheGameAreaIsTheRest() {
        PreviousActivity activity = (PreviousActivity) game.top();
        // The 150-pixel banner ends at the screen's 1920-pixel bottom, so it starts at 1770, the
        // height the panel uses on the menu and again during play.
        assertEquals(1920, activity.adView.getBottom());
        assertEquals(150, activity.adView.getHeight());
        assertEquals(1770, panel().heightScreen);
        openDifficulty(2);
        startLevel(1);
        assertEquals(1770, panel().heightScreen);
        assertTrue(game.screen().contains("banner: AdView at (0,1770) 1080x150"));
    }
}
