/*
 * Tutorial bubble anchored at (115, 210), so left 70 and right 320, about sharing.
 */
package com.qs.tattoo.tuto;

public class TutoDialog5 extends TutoDialog{

    public TutoDialog5(){
        super();

        setStr("Share your tattoo to your friends\nand tell them what an awesome\nartwork you have created~");
        setStartAll( 115F, 210F);
    }

}
