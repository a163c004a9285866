/*
 * Tutorial bubble anchored at (355, 400), explaining client feedback and retrying tattoos to earn
 * more wage.
 */
package com.qs.tattoo.tuto;

public class TutoDialog3 extends TutoDialog{

    public TutoDialog3(){
        super();

        setStr("The clients will tell you their\nfeeling about the tattoo, try again\nand make them more satisfied to\nearn more wage.");
        setStartAll( 355F, 400F);
    }

}
