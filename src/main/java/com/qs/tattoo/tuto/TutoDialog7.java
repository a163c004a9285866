/*
 * Tutorial bubble anchored at (300, 200), introducing the new brush for faster drawing.
 */
package com.qs.tattoo.tuto;

public class TutoDialog7 extends TutoDialog{

    public TutoDialog7(){
        super();

        setStr("Try to use your new brush to\ndraw tatto much quicker.");
        setStartAll( 300F, 200F);
    }

}
