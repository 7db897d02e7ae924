/*
 * Checks the database file through the game's own read and write calls: the first-run values of
 * the copied asset, values that survive closing one handle, a saved game of one balloon and one
 * bird coming back field for field, a corrupt record being flagged, and a failed copy of the
 * bundled database leaving no file behind. The panel comes from GameTest, and the file is read at
 * the path the activity's files directory gives.
 */
package com.EvneTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;

/** DBAdapter through the game's own callers, on the database copied from the bundled asset. */
public class DBAdapterTest extends GameTest {

    @Test
    public void theCopiedAssetGivesTheFirstRunValues() {
        // Sound and music on, difficulty 1, daytime (dia 1), not yet rated, level 1 open on each
        // difficulty 0 to 3, and no saved game to restore.
        MainGamePanel panel = panel();
        assertTrue(panel.readSoundValue());
        assertTrue(panel.readMusicaValue());
        assertEquals(1, panel.readDifficultyValue());
        assertEquals(1, panel.readDia());
        assertEquals(0, panel.readRateValue());
        for (int difficulty = 0; difficulty < 4; difficulty++) {
            assertEquals(1, panel.ReadLevelLiberate(difficulty));
        }
        assertFalse(new ManageDataForPause(panel).RestoreData());
    }

    @Test
    public void aValueWrittenIsReadBackAfterANewOpen() {
        MainGamePanel panel = panel();
        panel.writeRateValue(1);
        panel.WriteLevelLiberate(3, 9);
        // A second handle of its own writes these and is closed before the panel reads them back,
        // so the reads can only see values that reached the file.
        DBAdapter db = new DBAdapter();
        db.open(game.top().getFilesDir() + "/EvneTorDB");
        db.WriteParam(false);
        db.WriteMusic(false);
        db.WriteDia(2);
        db.close();
        assertFalse(panel.readSoundValue());
        assertFalse(panel.readMusicaValue());
        assertEquals(2, panel.readDia());
        assertEquals(1, panel.readRateValue());
        assertEquals(9, panel.ReadLevelLiberate(3));
        // Difficulty 2 still reads 1, so the write for difficulty 3 changed no other row.
        assertEquals(1, panel.ReadLevelLiberate(2));
    }

    @Test
    public void aSavedGameComesBackFieldForFieldUntilItIsCleared() {
        MainGamePanel panel = panel();
        // The floats are exact binary fractions, so the boxed Float equality in the asserts checks
        // the saved text bit for bit.
        Globo balloon = new Globo();
        balloon.NumImagen = 7;
        balloon.Visualizado = true;
        balloon.Tamano = 183;
        balloon.X = 12.5f;
        balloon.Y = -3.25f;
        balloon.SpreadVelocidadX = 4.75f;
        balloon.SpreadVelocidadY = 1.5f;
        balloon.SentidoX = 1;
        balloon.NivelExplotado = 2;
        balloon.Techo = 1;
        Pajaro bird = new Pajaro();
        bird.NumImagen = 4;
        bird.Visualizado = true;
        bird.Tamano = 162;
        bird.X = 640.125f;
        bird.Y = 300f;
        bird.SpreadVelocidadX = 7.5f;
        bird.SpreadVelocidadY = 0.25f;
        bird.SentidoX = 1;
        bird.Tocado = 1;
        bird.NumImagenAlterna = 41;
        bird.TurnoAnimacion = 9;
        panel.publicState = 1;
        panel.publicDifficulty = 3;
        panel.publicNumNivel = 12;
        panel.NumSeconds = 17;
        panel.publicFondo = 6;
        panel.ListaGlobos = new java.util.ArrayList<>(java.util.Arrays.asList(balloon));
        panel.ListaPajaros = new java.util.ArrayList<>(java.util.Arrays.asList(bird));
        panel.MakeCaseForPause();

        // Zeroed after saving, so the values asserted below can come only from the restore.
        panel.publicDifficulty = 0;
        panel.publicNumNivel = 0;
        panel.NumSeconds = 0;
        panel.publicFondo = 0;
        ManageDataForPause saved = new ManageDataForPause(panel);
        assertTrue(saved.RestoreData());
        assertFalse(saved.GraveFault);
        assertEquals(3, panel.publicDifficulty);
        assertEquals(12, panel.publicNumNivel);
        assertEquals(17, panel.NumSeconds);
        assertEquals(6, panel.publicFondo);
        Globo g = panel.ListaGlobos.get(0);
        assertEquals(1, panel.ListaGlobos.size());
        // Each object is compared as a list, so one assert covers all its integer fields; booleans
        // are turned into 1 or 0 to sit in the same list.
        assertEquals(Arrays(7, 1, 183, 1, 2, 1), Arrays(g.NumImagen, g.Visualizado ? 1 : 0, g.Tamano, g.SentidoX, g.NivelExplotado, g.Techo));
        assertEquals(Arrays(12.5f, -3.25f, 4.75f, 1.5f), Arrays(g.X, g.Y, g.SpreadVelocidadX, g.SpreadVelocidadY));
        Pajaro p = panel.ListaPajaros.get(0);
        assertEquals(1, panel.ListaPajaros.size());
        assertEquals(Arrays(4, 1, 162, 1, 1, 41, 9), Arrays(p.NumImagen, p.Visualizado ? 1 : 0, p.Tamano, p.SentidoX, p.Tocado, p.NumImagenAlterna, p.TurnoAnimacion));
        assertEquals(Arrays(640.125f, 300f, 7.5f, 0.25f), Arrays(p.X, p.Y, p.SpreadVelocidadX, p.SpreadVelocidadY));

        saved.ClearRecord();
        // A new reader after ClearRecord finds nothing to restore.
        assertFalse(new ManageDataForPause(panel).RestoreData());
    }

    @Test
    public void aCorruptBalloonRecordIsReportedEvenWhenTheBirdsComeBack() {
        MainGamePanel panel = panel();
        panel.publicState = 1;
        panel.ListaGlobos = new java.util.ArrayList<>(java.util.Arrays.asList(new Globo()));
        panel.ListaPajaros = new java.util.ArrayList<>(java.util.Arrays.asList(new Pajaro()));
        panel.MakeCaseForPause();
        DBAdapter db = new DBAdapter();
        db.open(game.top().getFilesDir() + "/EvneTorDB");
        // Overwrites the stored record under this key with text that cannot be parsed; RestoreData
        // still reports a saved game but raises GraveFault.
        db.WriteImages("corrupt", "424245");
        db.close();
        ManageDataForPause saved = new ManageDataForPause(panel);
        assertTrue(saved.RestoreData());
        assertTrue(saved.GraveFault);
    }

    @Test
    public void aCopyOfTheBundledDatabaseThatStopsMidwayLeavesNoFile() {
        File db = new File(game.top().getFilesDir(), "EvneTorDB");
        // The assert also shows the copied file existed; without it the existence checks below
        // would prove nothing.
        assertTrue(db.delete());
        // get() without create() gives an activity whose lifecycle has not run, so only
        // initializeDB does anything here.
        Robolectric.buildActivity(FullDiskMainActivity.class).get().initializeDB();
        assertFalse(db.exists());
        Robolectric.buildActivity(FullDiskPreviousActivity.class).get().initializeDB();
        assertFalse(db.exists());
    }

    /** This start and the next copy one byte of the database, then fail as on a full disk. */
    public static class FullDiskMainActivity extends MainActivity {
        @Override
        public void copyDB(InputStream in, OutputStream out) throws IOException {
            // One byte gets written before the failure, so a half-written file is left unless
            // initializeDB removes it.
            out.write(in.read());
            throw new IOException("No space left on device");
        }
    }

    public static class FullDiskPreviousActivity extends PreviousActivity {
        @Override
        public void copyDB(InputStream in, OutputStream out) throws IOException {
            out.write(in.read());
            throw new IOException("No space left on device");
        }
    }

    /**
     * Named like java.util.Arrays, which is why that class is always written out in full in this
     * file; the varargs are boxed, so the asserts compare lists with List.equals.
     */
    private static java.util.List<Object> Arrays(Object... values) {
        return java.util.Arrays.asList(values);
    }
}
