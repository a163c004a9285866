/*
 * Builds every data holder when the game starts, so the CSV tables are parsed and the stored
 * preferences loaded together.
 */
package com.qs.tattoo.data;

/**
 * Game Data
 */

public class DataAll {	
			
	public DataBody databody;
	public DataColor datacolor;
	public DataLevel datalevel;
	public DataTattoo datatattoo;
	public DataPro datapro;	
	public DataDoodle datadoodle;
	public DataSecret datasecret;
	
	public DataAll() {
		
		// All seven holders are built here in order; DataDoodle may call into TG.getTG().pr, so
		// that bridge must already exist.
		databody = new DataBody();
		datacolor = new DataColor();
		datalevel = new DataLevel();
		datatattoo = new DataTattoo();
		datapro = new DataPro();
		datadoodle = new DataDoodle();
		datasecret = new DataSecret();
	
	}

}
