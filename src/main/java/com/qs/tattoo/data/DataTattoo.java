/*
 * Loads the tattoo catalog (folder, picture name, upper-cased display name) from data/tattoo.csv
 * by header lookup. It keeps a 10×10 grid of unlock flags per tattoo type and slot, plus a brush
 * flag, in the "TGTattoo" store.
 */
package com.qs.tattoo.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class DataTattoo extends Data{

	String sfolder="folder";
	String spicname="picname";
	String sname="name";

	public String[] folder,picname,name;
	int ifolder,ipicname,iname;
	int tattoonum;

	public int[] typenums={10,10,10,10,10,10,10,10,10,5};
	public int[]	cost={100,350,600,850,1100};
	public int[]	money={500,1300,3000,6500,17000,35000};

	/**
	 * ttunlock[type][slot] is 1 when unlocked and 0 when locked.
	 */
	public int[][] ttunlock;
	public int brush;
	public DataTattoo() {
		super("TGTattoo");
		FileHandle input= Gdx.files.internal("data/tattoo.csv");
		String s=input.readString();
		s=s.replace("\r\n", "\n");
		s=s.replace("\r", "\n");
		String[] allrow=s.split("\n");

		tattoonum=allrow.length-1;

		folder=new String[tattoonum];
		picname=new String[tattoonum];
		name=new String[tattoonum];

		String[] somerow=allrow[0].split(",");
		// Independent ifs, so one header cell could set more than one index.
		for (int j=0;j<somerow.length;j++) {
			if (somerow[j].equals(sfolder)) {
				ifolder=j;
			}
			if (somerow[j].equals(spicname)) {
				ipicname=j;
			}
			if (somerow[j].equals(sname)) {
				iname=j;
			}
		}
		for (int i=1;i<allrow.length;i++) {
			String[] partrow=allrow[i].split(",");
			folder[i-1]=partrow[ifolder];
			picname[i-1]=partrow[ipicname];
			name[i-1]=partrow[iname].toUpperCase();
		}
		// the first five tattoos of each type are always unlocked
		ttunlock=new int[10][10];
		for (int j=0;j<10;j++) {
			for (int i=0;i<5;i++) {
				ttunlock[j][i]=1;
			}
			// Slots 5 to 9 come from "ttunlock-type-slot" keys and default to locked.
			for (int i=5;i<10;i++) {
				ttunlock[j][i]=getInteger("ttunlock-"+j+"-"+i, 0);
			}
		}
		brush=getInteger("brush", 0);

	}

	/**
	 * Unlocking a slot below 5 stores a key that the constructor never reads, since those slots
	 * are always set to 1.
	 */
	public void unlock(int btype,int pos) {
		ttunlock[btype][pos]=1;
		putInteger("ttunlock-"+btype+"-"+pos, 1);
		flush();
	}

	/**
	 * A one-way switch: nothing here sets brush back to 0.
	 */
	public void unlockbrush() {
		brush=1;
		putInteger("brush", brush);
		flush();
	}
}
