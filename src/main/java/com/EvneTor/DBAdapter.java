package com.EvneTor;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Settings, unlocked levels and the saved game in the EvneTorDB file. Callers open it by path, do
 * one read or write, and close it again.
 * Parametros holds one integer per setting name, Niveles the highest unlocked level per
 * difficulty 0 to 3, and Imagenes the saved game as text under its keys.
 */
public class DBAdapter {

	private SQLiteDatabase db;

	public void open(String path) {
		db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
	}

	public void close() {
		db.close();
	}

	private int ReadValue(String name) {
		Cursor c = db.rawQuery("SELECT Valor FROM Parametros WHERE Nombre = ?", new String[] { name });
		int value = c.moveToFirst() ? c.getInt(0) : 0;
		c.close();
		return value;
	}

	private void WriteValue(String name, int value) {
		db.execSQL("UPDATE Parametros SET Valor = ? WHERE Nombre = ?", new Object[] { value, name });
	}

	// Sonido: 1 encendido, 0 apagado
	public boolean ReadParam() {
		return ReadValue("sonido") == 1;
	}

	public void WriteParam(boolean sound) {
		WriteValue("sonido", sound ? 1 : 0);
	}

	// Musica: 1 encendida, 0 apagada
	public boolean ReadMusica() {
		return ReadValue("musica") == 1;
	}

	public void WriteMusic(boolean music) {
		WriteValue("musica", music ? 1 : 0);
	}

	public int ReadParamDifficulty() {
		return ReadValue("dificultad");
	}

	// Dia: 1 dia, 2 noche
	public int ReadDia() {
		return ReadValue("dia");
	}

	public void WriteDia(int dia) {
		WriteValue("dia", dia);
	}

	// Calificacion: 0 sin calificar, 1 calificado
	public int ReadParamRate() {
		return ReadValue("calificado");
	}

	public void WriteParamRate(int rate) {
		WriteValue("calificado", rate);
	}

	public int ReadLevelLiberate(int difficulty) {
		Cursor c = db.rawQuery("SELECT Nivel FROM Niveles WHERE Dificultad = ?", new String[] { String.valueOf(difficulty) });
		int level = c.moveToFirst() ? c.getInt(0) : 1;
		c.close();
		return level;
	}

	/**
	 * Only raises the stored level: a replayed earlier level does not lock the later ones again.
	 */
	public void WriteLevelLiberate(int difficulty, int level) {
		db.execSQL("UPDATE Niveles SET Nivel = ? WHERE Dificultad = ? AND Nivel < ?", new Object[] { level, difficulty, level });
	}

	public void DeleteLiberatedLevels() {
		db.execSQL("UPDATE Niveles SET Nivel = 1");
	}

	public String ReadImages(String key) {
		Cursor c = db.rawQuery("SELECT Datos FROM Imagenes WHERE Clave = ?", new String[] { key });
		String data = c.moveToFirst() ? c.getString(0) : "";
		c.close();
		return data;
	}

	public void WriteImages(String data, String key) {
		ContentValues values = new ContentValues();
		values.put("Clave", key);
		values.put("Datos", data);
		db.insertWithOnConflict("Imagenes", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void ClearData() {
		db.delete("Imagenes", null, null);
	}
}
