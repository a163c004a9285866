/*
 * First tutorial bubble, anchored at (355, 400), about giving clients their requested tattoos.
 */
package com.qs.tattoo.tuto;

public class TutoDialog1 extends TutoDialog{

    public TutoDialog1(){
        super();

        setStr("Listen the clients' requests and\ngive them the correct tattoos.");
        setStartAll( 355F, 400F);
    }

}
