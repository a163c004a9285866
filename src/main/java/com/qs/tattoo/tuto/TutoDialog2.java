/*
 * Tutorial bubble anchored at (355, 400), explaining that clients state their preferred colors.
 */
package com.qs.tattoo.tuto;

public class TutoDialog2 extends TutoDialog{

    public TutoDialog2(){
        super();

        setStr("The clients will tell you what kind\nof colors they like best, use it to\nmake them satisfied.");
        setStartAll( 355F, 400F);
    }

}
