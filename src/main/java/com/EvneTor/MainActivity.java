package com.EvneTor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens PreviousActivity on create and, on each later resume, either finishes or opens it again,
 * depending on comesFromMenu.
 */
public class MainActivity extends Activity {

	private static final String TAG = MainActivity.class.getSimpleName();
    
    /**
     * Static flag set outside this class. It is read only on resumes after the first one: true
     * finishes the app, false reopens PreviousActivity.
     */
    public static boolean comesFromMenu;
    
    public static boolean BackPressed;
    
    // Indica que el proximo onResume es el primero despues de onCreate
    public static boolean firstTime = true;
    
    MainGamePanel myMainGamePanel; 
    
    // Directorio de archivos de la aplicacion
    public File publicFilesDir = null;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
       
        super.onCreate(savedInstanceState);

        // Se guarda el directorio de archivos de la aplicacion
        publicFilesDir = getFilesDir();
        
        System.out.println("Dentro de onCreate de main");
        
        // Se revisa si el repositorio de datos existe. Si no es asi se crea a partir de un recurso
        initializeDB();
        
        // Coloca la aplicacion en pantalla completa
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Se carga el menu previo
	    Intent myIntent = new Intent(this, PreviousActivity.class);
	    
	    startActivity(myIntent);
	    
	    // El primer onResume tras onCreate no debe relanzar el menu previo
		firstTime = true;

    }

    /**
     * The first resume after onCreate is skipped so PreviousActivity is not launched twice. Every
     * later resume decides between finish() and opening the menu again.
     */
    @Override
    public void onResume() {

		super.onResume();

		// Si es la primera invocacion a onResume con esta Activity no se hace nada
		if (firstTime) {
		   
			// El proximo pase por este punto ya sera un retorno de Preview
			firstTime = false;
			
		} else {

			System.out.println("onResume de Main");			
			
			// Cuando se llega a esta Actividad desde el menu se cierra la aplicacion
			if (comesFromMenu) {
				
				finish();
			} else {
				
				// En otro caso se vuelve a mostrar el menu previo
			    Intent myIntent = new Intent(this, PreviousActivity.class);
			    startActivity(myIntent);
			}
		}
		
    }
    
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	 }
    
    @Override
    protected void onStop() {
        
        System.out.println("onStop Main");
        super.onStop();
    }


   // Metodo para preparar la base de datos
   public void initializeDB() {

	   // Same path that ManageDataForPause opens. The asset is copied only when the file is
	   // missing, so an existing file with saved games is never replaced.
	   String fileName = getFilesDir() + "/" + "EvneTorDB";
	   File file = new File(fileName);

	   if (!file.exists()) {

		// Se copia la base de datos desde los assets
		   
		try {
			// Errors are printed and onCreate continues. The asset stream is opened before the
			// output file is created, and a copy that fails midway removes its partial file so
			// that the next start copies again.
			copyDB(
				   getBaseContext().getAssets().open("EvneTorDB"), //Asset
				   new FileOutputStream(fileName));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			file.delete();
		}
	   }
    }
    
    /**
     * Copies in 1024-byte chunks and closes both streams, even when a read or write fails, so
     * callers must not reuse them.
     */
    public void copyDB(InputStream inputStream, OutputStream out) throws IOException {
        byte buf[]=new byte[1024];
        int len;
        try {
            // read returns -1 at end of stream, which ends the loop.
            while ((len=inputStream.read(buf))>0){
                out.write(buf,0,len);
            }
        } finally {
            inputStream.close();
            out.close();
        }
    }
    
    public void getOut() {
    	
    	finish();
    }
    
}
