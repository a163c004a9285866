/*
 * Loads the body-part table from data/bodypart.csv into three parallel arrays, one entry per data
 * line. Column positions are found by header name.
 */
package com.qs.tattoo.data;

import com.badlogic.gdx.Gdx;

public class DataBody {
	
	String spic = "pic_name";
	String scov = "cover_name";
	String sbak = "back_name";
	
	int ipic;
	int icov;
	int ibak;
	
	public String pic[];
	public String cov[];
	public String bak[];

	int bodynum;	
	
	
	public DataBody() {
		
		String data = Gdx.files.internal("data/bodypart.csv").readString();
		// Line endings are normalised first so the split below works for Windows, old Mac and Unix
		// files alike.
		data = data.replace("\r\n", "\n");
		data = data.replace("\r", "\n");
		
		String lines[] = data.split("\n");
		
		// The header line is excluded; split also drops trailing empty strings, so a final newline
		// adds no entry.
		bodynum = lines.length - 1;
		
		pic = new String[bodynum];
		cov = new String[bodynum];
		bak = new String[bodynum];
		
		String head[] = lines[0].split(",");
		// A header such as "id,pic_name,cover_name,back_name" gives ipic 1, icov 2, ibak 3; a
		// missing name leaves its index at 0.
		for (int i=0; i<head.length; i++) {
			if (head[i].equals(spic)) ipic = i;			
			if (head[i].equals(scov)) icov = i;
			if (head[i].equals(sbak)) ibak = i;
		}
		
		for (int i=1; i<lines.length; i++) {
			String l[] = lines[i].split(",");
			
			pic[i-1] = l[ipic];
			cov[i-1] = l[icov];
			bak[i-1] = l[ibak];
		}

	}

}
