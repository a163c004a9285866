/*
 * Tutorial bubble anchored at (240, 210), prompting the player to save the tattoo locally.
 */
package com.qs.tattoo.tuto;

public class TutoDialog4 extends TutoDialog{

    public TutoDialog4(){
        super();

        setStr("Save your tattoo to the local.\n");
        setStartAll( 240, 210F);
    }

}
