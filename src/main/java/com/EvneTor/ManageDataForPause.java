package com.EvneTor;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Saves and restores a paused game as fixed-width strings under four database keys: globes, birds,
 * general data and background.
 */
public class ManageDataForPause {

	public DBAdapter MyAdapter;
	public MainGamePanel MMGP;
	
	public String LosDatos;
	public String LosGlobos;
	public String LosPajaros;
	public String ElFondo;
	
	public int NumGlobos;
	public int NumPajaros;
	
	public boolean GraveFault;
	
	// Constructor
	public ManageDataForPause(MainGamePanel aMMGP) {

		// Capturo de referencia a la Clase
		MMGP = aMMGP;
		
		GraveFault = false;
	}
	
	// Procedimiento para salvar datos
	public void SaveData() {
		
		// Capturo los datos en Strings
		EstableceGlobos();
		// Globes and birds are captured before EstableceDatos because in state 1 they create empty
		// lists when null, and EstableceDatos calls size() on both lists.
		EstablecePajaros();
		EstableceDatos();
		
		EstableceFondo();
		
		// Abro el adaptador de bases de datos
		MyAdapter = new DBAdapter();
		MyAdapter.open(MMGP.publicContext.getFilesDir() + "/" + "EvneTorDB");
		
		// Almaceno datos en la base de datos segun su numero de referencia
		MyAdapter.WriteImages(LosGlobos, "424245");
		MyAdapter.WriteImages(LosPajaros, "424246");
		MyAdapter.WriteImages(LosDatos, "424247");
		MyAdapter.WriteImages(ElFondo, "424251");
		
		// Se cierra el adaptador de bases de datos
		MyAdapter.close();
		
	}
	
	// Procedimiento para capturar el fondo
	public void EstableceFondo() {
		
		ElFondo = String.valueOf(MMGP.publicFondo);
		
	}
	
	/**
	 * Returns false when the general data record is empty. It returns true even if a list failed
	 * to parse, so check GraveFault afterwards.
	 */
	public boolean RestoreData() {
		
		// Abro el adaptador de bases de datos
		MyAdapter = new DBAdapter();
		MyAdapter.open(MMGP.publicContext.getFilesDir() + "/" + "EvneTorDB");

		LosGlobos = MyAdapter.ReadImages("424245");
		LosPajaros = MyAdapter.ReadImages("424246");
		LosDatos = MyAdapter.ReadImages("424247");
		ElFondo = MyAdapter.ReadImages("424251");
		
		// Only the data record is checked. Empty globe or bird strings are valid when their saved
		// counts are 0.
		if (LosDatos.equals("")) {
			
			// No hubo datos. O no se salvo nada o hubo error
			// Cierro el adaptador porque estoy saliendo desde aqui
			MyAdapter.close();
			 
			return false;
			
		} else {

			// Cierro el adaptador porque ya no lo volvere a usar
			MyAdapter.close();
		
			// Se recogen los datos y se regresa desde aqui
			RecogeDatos();
			RecogeGlobos();
			RecogePajaros();
			
			RecogeFondo();
			
			return true;
		
		}
		
	}
	
	// Procedimiento para recoger el fondo
	public void RecogeFondo() {
	
		// An empty saved background restores background 0.
		if (ElFondo.equals("")) {
			
			MMGP.publicFondo = 0;
			
		} else {
		MMGP.publicFondo = Integer.valueOf(ElFondo);
		}
		
	}

	// Procedimiento para borrar los datos guardados de la partida
	public void ClearRecord() {

		// Abro el adaptador de bases de datos
		MyAdapter = new DBAdapter();
		MyAdapter.open(MMGP.publicContext.getFilesDir() + "/" + "EvneTorDB");

		MyAdapter.ClearData();
		
		// Cierro el adaptador porque ya no lo volvere a usar
		MyAdapter.close();
		
	}

	
	
	// Procedimiento para capturar los globos
	public void EstableceGlobos() {
		
		// Outside state 1 this stays empty.
		LosGlobos = "";
		
		// Solo si hubo un juego en proceso (estado 1)
		if (MMGP.publicState == 1) {
			
			if (MMGP.ListaGlobos == null) {
				
				MMGP.ListaGlobos = new ArrayList<Globo>();
			}
			
			int MyVisualizado = 0;
			
			Globo TempGlobo;
			
			// Cada globo ocupa 76 caracteres
			for(int index = 0; index < MMGP.ListaGlobos.size(); index++){

				TempGlobo = MMGP.ListaGlobos.get(index);
				
				if (TempGlobo.Visualizado) {
					MyVisualizado = 1;
				} else {
					MyVisualizado = 0;
				}
				
				// Globe record is 4+1+5+15+15+15+15+1+4+1 = 76 characters. Every value must fit
				// its width (0..9999 for %04d, one digit for %01d), or all later offsets shift.
				LosGlobos = LosGlobos + String.format("%04d", TempGlobo.NumImagen); 
				LosGlobos = LosGlobos + String.format("%01d", MyVisualizado); 
				LosGlobos = LosGlobos + String.format("%05d", TempGlobo.Tamano); 
				// Locale.US keeps '.' as the decimal mark that Float.parseFloat expects. With 10
				// decimals, 4 characters remain for sign and integer part, e.g. 12.5 gives "
				// 12.5000000000" (15 characters).
				LosGlobos = LosGlobos + String.format(Locale.US, "%15.10f", TempGlobo.X); 
				LosGlobos = LosGlobos + String.format(Locale.US, "%15.10f", TempGlobo.Y); 
				LosGlobos = LosGlobos + String.format(Locale.US, "%15.10f", TempGlobo.SpreadVelocidadX); 
				LosGlobos = LosGlobos + String.format(Locale.US, "%15.10f", TempGlobo.SpreadVelocidadY); 
				LosGlobos = LosGlobos + String.format("%01d", TempGlobo.SentidoX); 
				LosGlobos = LosGlobos + String.format("%04d", TempGlobo.NivelExplotado); 
				LosGlobos = LosGlobos + String.format("%01d", TempGlobo.Techo);
				
			}
		}
	
	}
	
	// Procedimiento para capturar los Pajaros
	public void EstablecePajaros() {
		
		// Outside state 1 this stays empty.
		LosPajaros = "";
		
		// Solo si hubo un juego en proceso (estado 1)
		if (MMGP.publicState == 1) {

			if (MMGP.ListaPajaros == null) {
				
				MMGP.ListaPajaros = new ArrayList<Pajaro>();
			}
			
			int MyVisualizado =0;
			
			Pajaro TempPajaro;
			
			// Cada pajaro ocupa 84 caracteres
			for(int index = 0; index < MMGP.ListaPajaros.size(); index++){


				TempPajaro = MMGP.ListaPajaros.get(index);
				
				if (TempPajaro.Visualizado) {
					MyVisualizado = 1;
				} else {
					MyVisualizado = 0;
				}
				
				// Bird record is the 76-character globe layout with Tocado in place of Techo, plus
				// NumImagenAlterna and TurnoAnimacion: 84 characters.
				LosPajaros = LosPajaros + String.format("%04d", TempPajaro.NumImagen); 
				LosPajaros = LosPajaros + String.format("%01d", MyVisualizado); 
				LosPajaros = LosPajaros + String.format("%05d", TempPajaro.Tamano); 
				LosPajaros = LosPajaros + String.format(Locale.US, "%15.10f", TempPajaro.X); 
				LosPajaros = LosPajaros + String.format(Locale.US, "%15.10f", TempPajaro.Y); 
				LosPajaros = LosPajaros + String.format(Locale.US, "%15.10f", TempPajaro.SpreadVelocidadX); 
				LosPajaros = LosPajaros + String.format(Locale.US, "%15.10f", TempPajaro.SpreadVelocidadY); 
				LosPajaros = LosPajaros + String.format("%01d", TempPajaro.SentidoX); 
				LosPajaros = LosPajaros + String.format("%04d", TempPajaro.NivelExplotado); 
				LosPajaros = LosPajaros + String.format("%01d", TempPajaro.Tocado);
				LosPajaros = LosPajaros + String.format("%04d", TempPajaro.NumImagenAlterna);
				LosPajaros = LosPajaros + String.format("%04d", TempPajaro.TurnoAnimacion);
			}
		}
	}
	
	// Procedimiento para capturar Datos
	public void EstableceDatos() {
		
		// Datos Tipo int. Note: Max 4 digits for difficulty and level numbers
		LosDatos = String.format("%04d", MMGP.publicDifficulty);
		// Data record is 24 characters: difficulty 0-3, level 4-7, seconds 8-15, globe count
		// 16-19, bird count 20-23, as read by RecogeDatos.
		LosDatos = LosDatos + String.format("%04d", MMGP.publicNumNivel);
		
		// El tiempo en segundos se graba con 8 digitos
		LosDatos = LosDatos + String.format("%08d", MMGP.NumSeconds);
		
		// Note: Max 4 digits for number of objects
		LosDatos = LosDatos + String.format("%04d", MMGP.ListaGlobos.size());
		// Both lists must be non-null here. In state 1 the two earlier capture steps ensure this.
		LosDatos = LosDatos + String.format("%04d", MMGP.ListaPajaros.size());
		
	}
	
	// Procedimiento para recoger los datos de la partida que esta en proceso de retomarse
	public void RecogeDatos() {
		
		// Datos Tipo int
		MMGP.publicDifficulty = Integer.parseInt(LosDatos.substring(0, 4)); // El 4 es el total de digitos del campo que se toma
		MMGP.publicNumNivel = Integer.parseInt(LosDatos.substring(4, 8));
		// A restored level above 25 is clamped to 25.
		if (MMGP.publicNumNivel > 25){
			MMGP.publicNumNivel = 25;
		};
		MMGP.NumSeconds = Integer.parseInt(LosDatos.substring(8, 16));
		// These counts decide how many fixed-width records are parsed from the globe and bird
		// strings.
		NumGlobos = Integer.parseInt(LosDatos.substring(16, 20));
		NumPajaros = Integer.parseInt(LosDatos.substring(20, 24));
		
	}
	
	// Procedimiento para recoger los globos de la partida que esta en proceso de retomarse
	public void RecogeGlobos() {
		// Si la lista de globos habia sido inicializada borro todo su contenido
		if (MMGP.ListaGlobos != null) {
			// The old list is emptied before being replaced, so any other holder of it sees it
			// empty.
			MMGP.ListaGlobos.clear();
		}
		// Vuelvo a crear la lista de globos
		MMGP.ListaGlobos = new ArrayList<Globo>();
		
		// Reset here only: RecogePajaros runs after this and may set it too, so a fault in
		// either list is still reported after RestoreData.
		GraveFault = false;
		
		// On a failure, globes parsed before it stay in the list.
		try {
		
			// Si el String no tiene tamano suficiente salta una excepcion que se reporta como falla grave
			for (int index = 0; index < NumGlobos; index++) {
				
				Globo myGlobo = new Globo();

				// Globe at index 2 starts at 152, so its X field covers 162..177.
				myGlobo.NumImagen = Integer.parseInt(LosGlobos.substring((index*76)+0, (index*76)+4));
				int MyVisualizado = Integer.parseInt(LosGlobos.substring((index*76)+4, (index*76)+5));
				myGlobo.Tamano = Integer.parseInt(LosGlobos.substring((index*76)+5, (index*76)+10));
				myGlobo.X = Float.parseFloat(LosGlobos.substring((index*76)+10, (index*76)+25));
				myGlobo.Y = Float.parseFloat(LosGlobos.substring((index*76)+25, (index*76)+40));
				myGlobo.SpreadVelocidadX = Float.parseFloat(LosGlobos.substring((index*76)+40, (index*76)+55));
				myGlobo.SpreadVelocidadY = Float.parseFloat(LosGlobos.substring((index*76)+55, (index*76)+70));
				myGlobo.SentidoX = Integer.parseInt(LosGlobos.substring((index*76)+70, (index*76)+71));
				myGlobo.NivelExplotado = Integer.parseInt(LosGlobos.substring((index*76)+71, (index*76)+75));
				myGlobo.Techo = Integer.parseInt(LosGlobos.substring((index*76)+75, (index*76)+76));
				
				// Any digit other than 0 means visible.
				if (MyVisualizado == 0) {
					myGlobo.Visualizado = false;
				} else {
					myGlobo.Visualizado = true;
				}
	
				MMGP.ListaGlobos.add(myGlobo);
				
			}

		} catch (Exception ex) {

			// El String puede estar mal. Se reporta el error
			GraveFault = true;
			
		}

	}
	
	// Procedimiento para recoger los pajaros de la partida que esta en proceso de retomarse
	public void RecogePajaros() {
		// Si la lista de pajaros habia sido inicializada borro todo su contenido
		if (MMGP.ListaPajaros != null) {
			MMGP.ListaPajaros.clear();
		}
		// Vuelvo a crear la lista de pajaros
		MMGP.ListaPajaros = new ArrayList<Pajaro>();
		
		try {
		
			// Si el String no tiene tamano suficiente salta una excepcion que se reporta como falla grave
			for (int index = 0; index < NumPajaros; index++) {
				
				Pajaro myPajaro = new Pajaro();

				// Bird at index 1 starts at 84, so NumImagenAlterna covers 160..164.
				myPajaro.NumImagen = Integer.parseInt(LosPajaros.substring((index*84)+0, (index*84)+4));
				int MyVisualizado = Integer.parseInt(LosPajaros.substring((index*84)+4, (index*84)+5));
				myPajaro.Tamano = Integer.parseInt(LosPajaros.substring((index*84)+5, (index*84)+10));
				myPajaro.X = Float.parseFloat(LosPajaros.substring((index*84)+10, (index*84)+25));
				myPajaro.Y = Float.parseFloat(LosPajaros.substring((index*84)+25, (index*84)+40));
				myPajaro.SpreadVelocidadX = Float.parseFloat(LosPajaros.substring((index*84)+40, (index*84)+55));
				myPajaro.SpreadVelocidadY = Float.parseFloat(LosPajaros.substring((index*84)+55, (index*84)+70));
				myPajaro.SentidoX = Integer.parseInt(LosPajaros.substring((index*84)+70, (index*84)+71));
				myPajaro.NivelExplotado = Integer.parseInt(LosPajaros.substring((index*84)+71, (index*84)+75));
				myPajaro.Tocado = Integer.parseInt(LosPajaros.substring((index*84)+75, (index*84)+76));
				myPajaro.NumImagenAlterna = Integer.parseInt(LosPajaros.substring((index*84)+76, (index*84)+80));
				myPajaro.TurnoAnimacion = Integer.parseInt(LosPajaros.substring((index*84)+80, (index*84)+84));
				
				if (MyVisualizado == 0) {
					myPajaro.Visualizado = false;
				} else {
					myPajaro.Visualizado = true;
				}
	
				MMGP.ListaPajaros.add(myPajaro);
				
			}

		} catch (Exception ex) {

			// El String puede estar mal. Se reporta el error
			GraveFault = true;
			
		}

	}
	
	
}
