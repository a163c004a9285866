/*
 * Loads the level table from data/levels.csv into parallel arrays indexed by level, loads the
 * ending texts from data/finish.csv, and restores per-level progress (best stars, unlock, last
 * played, first-time flags) from values stored under string keys through the Data base. CSV
 * columns are found by header name, so column order in the file may change. complete, plad and
 * enter update that progress, send first-time events through TG's flurry call, write the changed
 * keys and flush.
 */
package com.qs.tattoo.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.qs.tattoo.TG;

public class DataLevel extends Data{

	/**
	 * Header names that must match the first row of levels.csv exactly, or send for finish.csv.
	 */
	String
	starget="target_tattoo_id",
	stattoo="tattoo_words",
	scolor="color_words",
	send="words",

	sbody="body_part_id",
	sname="name",
	shead="head2",

	scolor1="color1_id",
	scolor2="color2_id",
	scolor3="color3_id",
	scolor4="color4_id",
	scolor5="color5_id",
	scolor6="color6_id";

	/**
	 * Column indexes taken from the header row; a header not found leaves its index at 0, so that
	 * field reads the first column.
	 */
	int
	itarget,itattoo,icolor,ibody,iname,ihead,
	icolor1,icolor2,icolor3,icolor4,icolor5,icolor6,
	iend;

	/**
	 * nlv is the level index that complete works on; lvnum is the data row count; unlock is the
	 * highest unlocked level index.
	 */
	public int
	nlv,lvnum,unlock,plv,
	tuid,tattuse;

	public String[] endwords;
	public String[]	tattoowords,colorwords;
	public int[] target,bodyid,stars,drawcolor,heads,
		color1,color2,color3,color4,color5,color6,
		firstenter,firstcomplete,first3star,first5star;
	public String[] names;

	public boolean showinfo;

	public int starall;

	public DataLevel() {
		super("TGLevel");

		FileHandle input= Gdx.files.internal("data/levels.csv");
		String s=input.readString();
		// Both line-ending styles become \n so the split below sees one row per line.
		s=s.replace("\r\n", "\n");
		s=s.replace("\r", "\n");
		String[] allrow=s.split("\n");
		// split drops trailing empty strings, so this trips only when the text is all line breaks;
		// the arrays then stay null.
		if (allrow.length<=0) {
			return;
		}

		// The header row is not a level, so a header plus 40 rows gives lvnum 40; a final newline
		// adds no level.
		lvnum=allrow.length-1;

		target=new int[lvnum];
		tattoowords=new String[lvnum];
		colorwords=new String[lvnum];
		bodyid=new int[lvnum];
		names=new String[lvnum];
		heads=new int[lvnum];
		color1=new int[lvnum];
		color2=new int[lvnum];
		color3=new int[lvnum];
		color4=new int[lvnum];
		color5=new int[lvnum];
		color6=new int[lvnum];
		firstenter=new int[lvnum];
		firstcomplete=new int[lvnum];
		first3star=new int[lvnum];
		first5star=new int[lvnum];

		// header row: find the column of each field
		String[] somerow=allrow[0].split(",");
		// In an else-if chain, a header name that appears twice keeps the later column.
		for (int j=0;j<somerow.length;j++) {
			if (somerow[j].equals(starget)) {
				itarget=j;
			}else if (somerow[j].equals(stattoo)) {
				itattoo=j;
			}else if (somerow[j].equals(scolor)) {
				icolor=j;
			}else if (somerow[j].equals(sbody)) {
				ibody=j;
			}else if (somerow[j].equals(sname)) {
				iname=j;
			}else if (somerow[j].equals(shead)) {
				ihead=j;
			}else if (somerow[j].equals(scolor1)) {
				icolor1=j;
			}else if (somerow[j].equals(scolor2)) {
				icolor2=j;
			}else if (somerow[j].equals(scolor3)) {
				icolor3=j;
			}else if (somerow[j].equals(scolor4)) {
				icolor4=j;
			}else if (somerow[j].equals(scolor5)) {
				icolor5=j;
			}else if (somerow[j].equals(scolor6)) {
				icolor6=j;
			}
		}
		for (int i=1;i<allrow.length;i++) {
			String[] partrow=allrow[i].split(",");
			// IDs in the file are 1-based and stored 0-based, so target 1 becomes 0. Rows are
			// split on every comma, so no field may contain a comma.
			target[i-1]=Integer.parseInt(partrow[itarget])-1;
			tattoowords[i-1]=partrow[itattoo];
			// A tripled double quote in the cell is reduced to a single quote character.
			tattoowords[i-1]=tattoowords[i-1].replace("\"\"\"", "\"");

			colorwords[i-1]=partrow[icolor];
			colorwords[i-1]=colorwords[i-1].replace("\"\"\"", "\"");

			bodyid[i-1]=Integer.parseInt(partrow[ibody])-1;
			names[i-1]=partrow[iname];
			// Heads keep the file value with no -1 shift.
			heads[i-1]=Integer.parseInt(partrow[ihead]);

			color1[i-1]=Integer.parseInt(partrow[icolor1])-1;
			color2[i-1]=Integer.parseInt(partrow[icolor2])-1;
			// Colours 3 to 6 are optional: a blank cell fails to parse and a missing trailing cell
			// is out of range, and both give -1. Colours 1 and 2 have no such fallback, so a bad
			// value there throws out of the constructor.
			try{
			  color3[i-1]=Integer.parseInt(partrow[icolor3])-1;
			}catch (Exception e) {
				color3[i-1]=-1;
			}
			try{
			  color4[i-1]=Integer.parseInt(partrow[icolor4])-1;
			}catch (Exception e) {
				color4[i-1]=-1;
			}
			try{
			  color5[i-1]=Integer.parseInt(partrow[icolor5])-1;
			}catch (Exception e) {
				color5[i-1]=-1;
			}
			try{
			  color6[i-1]=Integer.parseInt(partrow[icolor6])-1;
			}catch (Exception e) {
				color6[i-1]=-1;
			}

		}

		input= Gdx.files.internal("data/finish.csv");
		s=input.readString();
		s=s.replace("\r\n", "\n");
		s=s.replace("\r", "\n");
		allrow=s.split("\n");

		// Sized for six data rows in finish.csv.
		endwords=new String[6];

		somerow=allrow[0].split(",");
		for (int j=0;j<somerow.length;j++) {
			if (somerow[j].equals(send)) {
				iend=j;
			}
		}
		for (int i=1;i<allrow.length;i++) {
			String[] partrow=allrow[i].split(",");
			endwords[i-1]=partrow[iend];
		}

		unlock=getInteger("unlock", 0);
		plv=getInteger("plv", 0);

		// starall is the sum of every level's best stars and is kept in step by complete.
		stars=new int[lvnum];
		for (int i=0;i<lvnum;i++) {
			stars[i]=getInteger("stars-"+i, 0);
			starall+=stars[i];
		}

		for (int i=0;i<lvnum;i++) {
			firstenter[i]=getInteger("firstenter-"+i, 0);
		}
		for (int i=0;i<lvnum;i++) {
			firstcomplete[i]=getInteger("firstcomplete-"+i, 0);
		}
		for (int i=0;i<lvnum;i++) {
			first3star[i]=getInteger("first3star-"+i, 0);
		}
		for (int i=0;i<lvnum;i++) {
			first5star[i]=getInteger("first5star-"+i, 0);
		}

	}

	/**
	 * Keeps only the best score: starall first drops the old value, then adds the new best. With 2
	 * stored, star 4 gives +2 to starall, while star 1 leaves both unchanged. Three or more stars
	 * unlock the next index, and unlock never goes down.
	 */
	public void complete(int star) {
		starall=starall-stars[nlv];
		stars[nlv]=Math.max(stars[nlv], star);
		starall=starall+stars[nlv];

		if (star>=3) {
			unlock=Math.max(unlock, nlv+1);
		}
		putInteger("unlock", unlock);
		putInteger("stars-"+nlv, stars[nlv]);

		if (firstcomplete[nlv]==0) {
			TG.getTG().pr.dr.flurry("mission", "levels-first-complete",""+nlv);
			firstcomplete[nlv]=1;
			putInteger("firstcomplete-"+nlv, firstcomplete[nlv]);
		}
		if (first3star[nlv]==0&&star>=3) {
			TG.getTG().pr.dr.flurry("mission", "levels-first-3-star",""+nlv);
			first3star[nlv]=1;
			putInteger("first3star-"+nlv, first3star[nlv]);
		}
		if (first5star[nlv]==0&&star>=5) {
			TG.getTG().pr.dr.flurry("mission", "levels-first-5-star",""+nlv);
			first5star[nlv]=1;
			putInteger("first5star-"+nlv, first5star[nlv]);
		}

		flush();
	}
	/**
	 * plv only rises: with plv 5, plad(3) keeps 5, though it is still written and flushed.
	 */
	public void plad(int lv) {
		plv=Math.max(plv, lv);
		putInteger("plv", plv);
		flush();
	}

	/**
	 * Writes and flushes only on the first entry to a level.
	 */
	public void enter(int lv) {
		if (firstenter[lv]==0) {
			TG.getTG().pr.dr.flurry("mission", "levels-first-enter",""+lv);
			firstenter[lv]=1;
			putInteger("firstenter-"+lv, firstenter[lv]);
			flush();
		}
	}
}
