/*
 * A lazily created singleton owns one AssetManager, four bitmap fonts and a map of loaded texture
 * atlases keyed by short names. Atlases loaded through the manager are registered with addHash and
 * then looked up with "atlas-region" strings. A second map lets each named slot hold one loaded
 * file at a time, loaded synchronously. dispose releases everything and clears the singleton, so
 * the next getAssets call builds a fresh instance.
 */
package com.qs.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.qs.utils3.MySpine;
import com.qs.utils3.MySpineLoader;

import java.util.HashMap;

public class MyAssets{
	AssetManager assm;
	public HashMap<String,TextureAtlas> atlasall;
	public HashMap<String,String> otherloaded;
	private static MyAssets asset=null;
	BitmapFont dfft;
	BitmapFont nqft;
	BitmapFont zcft;
	BitmapFont szft;
	public static MyAssets getAssets()
	{
		if(asset==null)
			asset=new MyAssets();
		return asset;
	}
	public MyAssets()
	{
		assm=new AssetManager();
		// Registers a loader so the manager can load MySpine assets.
		assm.setLoader(MySpine.class, new MySpineLoader(new InternalFileHandleResolver()));
		atlasall=new HashMap<String,TextureAtlas>();
		dfft = new BitmapFont();
		nqft=new BitmapFont(Gdx.files.internal("font/niuqu.fnt"));
		// Linear filtering smooths these font textures when they are scaled.
		nqft.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		zcft=new BitmapFont(Gdx.files.internal("font/zhengchang.fnt"));
		// Markup lets text drawn with this font change color with inline color tags.
		zcft.getData().markupEnabled=true;
		zcft.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		szft=new BitmapFont(Gdx.files.internal("font/shuzi.fnt"));
		szft.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		otherloaded=new HashMap<String,String>();
	}
	public static AssetManager getManager()
	{
		return getAssets().assm;
	}
	public static BitmapFont deffont()
	{
		return getAssets().dfft;
	}
	public static BitmapFont niuqufont()
	{
		return getAssets().nqft;
	}
	public static BitmapFont zhengcfont()
	{
		return getAssets().zcft;
	}
	public static BitmapFont shuzfont()
	{
		return getAssets().szft;
	}
	public static TextureAtlas.AtlasRegion assetRegion(String packname){
		// The first part before a dash names the atlas and the second names the region, and any
		// further parts are ignored; an unknown atlas, a missing dash or any other exception gives
		// null.
		String st[]=packname.split("-");
		try{
			return getAssets().atlasall.get(st[0]).findRegion(st[1]);
		}catch (Exception e) {
			return null;
		}
		
	}
	public static NinePatch assetNinePath(String packname){
		String st[]=packname.split("-");
		try{
			return getAssets().atlasall.get(st[0]).createPatch(st[1]);
		}catch (Exception e) {
			return null;
		}
		
	}
	public static void addHash(String filename){
		TextureAtlas atlas=getAssets().assm.get(filename, TextureAtlas.class);
		// The key is the text between the first '/' and the first '.', e.g. "pack/ui.atlas"
		// becomes "ui"; the atlas must already be loaded in the manager.
		String tfname=filename.substring(filename.indexOf("/") + 1, filename.indexOf("."));
		getAssets().atlasall.put(tfname, atlas);
	}
	public static void remHash(String filename){
		String tfname=filename.substring(filename.indexOf("/") + 1, filename.indexOf("."));
		getAssets().atlasall.remove(tfname);
	}
	public void dispose()
	{
		dfft.dispose();
		nqft.dispose();
		zcft.dispose();
		szft.dispose();
		assm.clear();
		assm.dispose();
		asset=null;
	}
	public <T> void otherload(String name,String filename,Class<T> tclass)
	{
		String old=otherloaded.get(name);
		// Asking again for the same file while it is still loaded returns at once; a different
		// file replaces the old one, which is unloaded first.
		if(old!=null){
			if(assm.isLoaded(old))
			{
				if(old.equals(filename))
					return;
				assm.unload(old);
			}
		}
		otherloaded.put(name, filename);
		assm.load(filename, tclass);
		// Blocks until every queued asset has finished loading, not only this file.
		assm.finishLoading();
	}
	public <T> T otherget(String name,Class<T> tclass)
	{
		return assm.get(otherloaded.get(name),tclass);
	}
	public void otherunload(String name)
	{
		String old=otherloaded.get(name);
		if(old!=null && assm.isLoaded(old))
		{
			assm.unload(old);
		}
		otherloaded.remove(name);
	}
}
