/*
 * Plays one looping background track and one-shot effects, each loaded as sounds/<name>.ogg from
 * the MyAssets manager. The music and sound flags, read from TG's saved data at construction, gate
 * playback; changemusic and changesound update them later.
 */
package com.qs.tattoo.sound;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;

public class SoundPlayer{

		Music looping;
		/**
		 * Holds the name as requested, so "game_" is kept without its suffix and a repeated
		 * "game_" request returns early.
		 */
		String loop = "";
		int gameLoopIndex = 0;

		boolean music, sound;

		public SoundPlayer(){
			this.music = TG.getTG().dataall.datapro.music;
			this.sound = TG.getTG().dataall.datapro.sound;
		}

		public void LoopMuisc(String name){
			if (name.equals(loop)) {
				return;
			}
			if (looping!=null) {
				looping.stop();
			}
			// An empty name stops the current track and leaves no music set.
			if (name.length()<=0) {
				loop = name;
				looping = null;
				return;
			}
			loop = name;
			// "game_" rotates through game_1, game_2, game_3 and then back to game_1.
			if (name.equals("game_")) {
				gameLoopIndex++;
				name = name + gameLoopIndex;
				gameLoopIndex = gameLoopIndex%3;
			}
			System.out.println(name);
			name = "sounds/"+name+".ogg";
			Music looping = MyAssets.getManager().get(name, Music.class);
			looping.setLooping(true);
			looping.setVolume(1);
			if (music) {
				looping.play();
			}
			this.looping = looping;
		}

		public void playsound(String name) {
			if (!sound)
				return;
			name = "sounds/" + name + ".ogg";
			MyAssets.getManager().get(name, Sound.class).play(0.5f);
		}

		/**
		 * Volume is scaled from a base of 0.5, so 0.66 plays at 0.33.
		 */
		public void playsound(String name, float volume) {
			if (!sound)
				return;
			name = "sounds/" + name + ".ogg";
			MyAssets.getManager().get(name, Sound.class).play(0.5f * volume);
		}

		
		public void changemusic(boolean musicon) {
			music = musicon;
			if (music) {
				if (looping!=null) {
					looping.play();
				}
			}
			else {
				if (looping!=null) {
					looping.stop();
				}
			}
		}
		
		public void changesound(boolean soundon) {
			sound = soundon;
		}
		
		
	}
