/*
 * Tutorial bubble anchored at (355, 400), suggesting the player's own photos for tattoos.
 */
package com.qs.tattoo.tuto;

public class TutoDialog6 extends TutoDialog{

    public TutoDialog6(){
        super();

        setStr("Try to use your own photos and\nDIY an unparalleled tattoo ^_~.");
        setStartAll( 355F, 400F);
    }

}
