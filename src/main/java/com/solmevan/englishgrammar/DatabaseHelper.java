package com.solmevan.englishgrammar;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Works on a prebuilt SQLite file copied from the app's assets; onCreate is empty, so the tables
 * always come from that file. Each query opens and closes the file by path.
 */
public class DatabaseHelper extends SQLiteOpenHelper{
 
    private static final String DB_NAME ="BatChu.db";
    private SQLiteDatabase myDataBase; 
    private final Context myContext;
 
    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     * @param context
     */
    public DatabaseHelper(Context context) {
 
        // Schema version is 1. Raising it makes onUpgrade delete the database file.
        super(context, DB_NAME, null, 1);
        this.myContext = context;
    }	
 
  private boolean checkDataBase(){
    	boolean exists = false;

				try{
					// This path must stay in step with DB_NAME and with the paths in copyDataBase,
					// openDatabase and deleteDatabase.
					File dbFile = new File("/data/data/com.solmevan.englishgrammar/databases/BatChu.db");
					// Only checks that the file exists; it is not opened or validated.
					exists = dbFile.exists();
				}
				catch(SQLiteException e){
					//database doesn't exist yet.
				}

		return exists;
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transfering byte stream.
     * Failures are logged, the partly written file is deleted so the next start copies again, and
     * the failure is thrown on.
     */
  private void copyDataBase() throws IOException{
      try {
	    // Path to the just created empty db
	    String outFileName = "/data/data/com.solmevan.englishgrammar/databases/"+DB_NAME;
     
    	//Open the empty db as the output stream
    	OutputStream myOutput = new FileOutputStream(outFileName); 
    	// Transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        	InputStream myInput;
    		myInput = myContext.getAssets().open("BatChu.db");

        		// read returns -1 at end of stream, so the loop stops there.
        		while ((length = myInput.read(buffer))>0){
    			myOutput.write(buffer, 0, length);

        		}
        		myInput.close();
       
    	//Close the streams
        myOutput.flush();
        myOutput.close();
      } catch (Exception e) {
          Log.w("l\u1ed7i", e.toString());
          deleteDatabase();
          throw e;
      }
    }

  public ArrayList loadQuestions(Context context)
  {
	  ArrayList qList = new ArrayList();

	  // Loads from the current question on. With currentQuestion 5, maxID is 4 and rows with Id 5
	  // and above are returned. No ordering is given to the query.
	  int maxID=GameState.currentQuestion - 1 ;
	  openDatabase();

	  Cursor myCursor = myDataBase.query("BatChu", new String[]{"Id", "LinkAnh", "DapAn"}, "Id>"+ maxID, null, null, null, null);
	  if (myCursor.moveToFirst()) 
	  {
	      do {
		  // Each entry takes Id, LinkAnh and DapAn as strings, in that column order.
		  qList.add(new QuestionEntry(myCursor.getString(0), myCursor.getString(1), myCursor.getString(2)));

	      } while (myCursor.moveToNext());
	  }
	  myCursor.close();

	  closeDatabase();
	  return qList;
  }
  
  

  public void prepareDatabase() throws IOException
  {
      boolean dbExist = checkDataBase();
      if(checkDataBase())
      {
    	  Log.v("DB Exists", "db exists");
      }

      if(!dbExist)
      {
    	  // Creates the databases directory and an empty file at the target path, then closes it
    	  // so the copy can overwrite the file.
    	  this.getReadableDatabase();

          try {

        	  this.close();
        	  
              copyDataBase();

          } catch (IOException e) {

      		// copyDataBase logs its failures and throws them on, so a failed copy ends here.
      		throw new Error("Error copying database");

        }

      }

  }
  
  public void deleteDatabase()
  {
	  File dbFile = new File("/data/data/com.solmevan.englishgrammar/databases/BatChu.db");
		if(dbFile.exists()){
			dbFile.delete();
			System.out.println("delete database file.");
		}
  }
  
  public void loadProgress(Context context)
  {
	  ArrayList qList = new ArrayList();
	  
	  openDatabase();
	  
	  // If the table has several rows, the last row read wins. If it has none, GameState keeps its
	  // current values.
	  Cursor myCursor = myDataBase.query("CauHienTai", new String[]{"IdCau", "SoDiem"}, null, null, null, null, null);
	  if (myCursor.moveToFirst()) 
	  {
	      do {
	    	  // Both values are stored as text and parsed; a non-numeric value throws
	    	  // NumberFormatException.
	    	  GameState.currentQuestion = Integer.parseInt(myCursor.getString(0));
	    	  GameState.score = Integer.parseInt(myCursor.getString(1));
	      } while (myCursor.moveToNext());
	  }
	  myCursor.close();

	  closeDatabase();
  }
  
 
    public void openDatabase()
    {
        //Open the database
    	myDataBase = SQLiteDatabase.openDatabase("/data/data/com.solmevan.englishgrammar/databases/BatChu.db", null, SQLiteDatabase.OPEN_READWRITE);
    }
    
    /**
     * Closes the handle opened by openDatabase and any handle the helper holds itself.
     */
    public synchronized void closeDatabase()
    {
	    if(myDataBase != null)
		    myDataBase.close();
	    super.close();
    }
    
    public int saveProgress()
    {
    	openDatabase();
            
            // Creating content values
            ContentValues values = new ContentValues();
            values.put("SoDiem", GameState.score);
            values.put("IdCau", GameState.currentQuestion);
            
 
            // updating row
            int count = myDataBase.update("CauHienTai", values, "id=1", null);
            closeDatabase();
            return count;
    }
	@Override
	public void onCreate(SQLiteDatabase db) {}

    
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{ 
		if(newVersion > oldVersion)
		{
			Log.v("Database Upgrade", "Database version higher than old.");
			deleteDatabase();

		} 
	}
}
