/*
 * Parabolic easing with f(0)=0 and f(1)=1 that peaks at input top with value top²/(2·top−1), for
 * example 1.8 when top is 0.6.
 */
package com.qs.utils2;

import com.badlogic.gdx.math.Interpolation;

public class MyGravityInterpolation extends Interpolation{

	private final float top;
	
	public MyGravityInterpolation(float top){ 
		if(top < 0.6f){
			top = 0.6f;
		}else if(top > 1){
			top = 1;
		}
		this.top = top;
		quadraticCoef = 1 / (1 - top * 2);
		linearCoef = (top * 2) / (top * 2 - 1);
	}
	
	@Override
	public float apply(float a) {
		 return a * a * quadraticCoef + a * linearCoef;
	}
	
	float quadraticCoef;
	float linearCoef;
	

}
