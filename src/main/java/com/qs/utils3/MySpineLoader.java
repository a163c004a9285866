/*
 * Asset manager loader that turns a Spine skeleton file into a MySpine. getDependencies picks the
 * atlas name, file format and scale and stores them in fields. loadAsync reads those fields to
 * parse the skeleton and build its skeleton and animation state, and loadSync returns the result.
 * The calls for one asset must therefore run in that order, and one loader instance handles one
 * load at a time.
 */
package com.qs.utils3;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonBinary;
import com.esotericsoftware.spine.SkeletonJson;

//loader
public class MySpineLoader extends AsynchronousAssetLoader<MySpine, MySpineLoader.MySpineLoaderParameter>{
	
	public MySpineLoader(FileHandleResolver resolver) {
		super(resolver);
	}

	/**
	 * The atlas defaults to the skeleton path with its extension changed to .atlas, so hero.json
	 * needs hero.atlas. A non-empty param.atlasfile, a non-null param.spinetype and param.scale
	 * override the defaults, and any extension other than json is read as binary.
	 */
	@Override
	public Array<AssetDescriptor> getDependencies(String file,FileHandle skeletonfile,
			MySpineLoaderParameter param) {
		Array<AssetDescriptor> deps = new Array<AssetDescriptor>();
		//check atlas file
		atlasFileName = skeletonfile.pathWithoutExtension() + ".atlas";
		//check spine type
		if (skeletonfile.extension().equalsIgnoreCase("json")) {
			skeltype = MySpine.SkeletonType.json;
		} else {
			skeltype = MySpine.SkeletonType.binary;
		}
		//check scale
		scale = 1;
		if (param != null) {
			if (param.atlasfile != null && param.atlasfile.length() > 0 ) {
				atlasFileName = param.atlasfile;
			}
			if (param.spinetype != null) skeltype = param.spinetype;
			scale = param.scale;
		}
		deps.add(new AssetDescriptor(atlasFileName, TextureAtlas.class));
		return deps;
	}

	@Override
	public void loadAsync(AssetManager manager, String file, FileHandle skeletonfile,
			MySpineLoaderParameter param) {
		// atlas should have already been loaded
		mysp = new MySpine();
		// The atlas was queued as a dependency, so the manager has already loaded it by this
		// point.
		mysp.spineatlas = manager.get(atlasFileName,  TextureAtlas.class);
		if (skeltype.equals(MySpine.SkeletonType.json)) {
			//json
			mysp.spinejson = new SkeletonJson(mysp.spineatlas);
			mysp.spinejson.setScale(scale);
			mysp.spinedata = mysp.spinejson.readSkeletonData(skeletonfile);
		} else if (skeltype.equals(MySpine.SkeletonType.binary)) {
			//binary
			mysp.spineskel = new SkeletonBinary(mysp.spineatlas);
			mysp.spineskel.setScale(scale);
			mysp.spinedata = mysp.spineskel.readSkeletonData(skeletonfile);
		} else {
			throw new GdxRuntimeException("SPINE ERROR");
		}
		mysp.spine = new Skeleton(mysp.spinedata);
		// The skeleton starts with the first skin and loops the last animation in the data on
		// track 0.
		mysp.spine.setSkin(mysp.spinedata.getSkins().first());
		mysp.animationdata = new AnimationStateData(mysp.spinedata);
		mysp.animationstate = new AnimationState(mysp.animationdata);
		
		mysp.animationstate.setAnimation(0, mysp.spinedata.getAnimations().get(mysp.spinedata.getAnimations().size - 1) , true);
			
	}

	@Override
	public MySpine loadSync(AssetManager manager, String file, FileHandle skeletonfile,
			MySpineLoaderParameter param) {
		return mysp;
	}

	MySpine mysp;
	MySpine.SkeletonType skeltype;
	String atlasFileName;
	float scale;
	
	/**
	 * The constructor requires a scale, and the skeleton reader scales positions and sizes by it.
	 */
	static public class MySpineLoaderParameter extends AssetLoaderParameters<MySpine> {
		/** only needed if atlas name is not based on spine filename **/
		public String atlasfile;
		public MySpine.SkeletonType spinetype;
		public float scale = 1;
		public MySpineLoaderParameter(float scale) {
			this.scale = scale;
		}
	}

}
