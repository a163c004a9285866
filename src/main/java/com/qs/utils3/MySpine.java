/*
 * Holds everything loaded for one Spine skeleton: its atlas, the reader used for its format, the
 * parsed skeleton data, a skeleton instance and the animation state that drives it.
 */
package com.qs.utils3;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonBinary;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;

public class MySpine {

	enum SkeletonType{
		json,
		binary
	}
	
	public TextureAtlas spineatlas;
	public SkeletonType spinetype;
	public SkeletonJson spinejson;
	public SkeletonBinary spineskel;
	public SkeletonData spinedata;
	public Skeleton spine;
	public AnimationStateData animationdata;
	public AnimationState animationstate;
}
