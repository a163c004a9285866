/*
 * Groups one reference per platform interface so game code reaches them through one object.
 */
package com.qs.tattoo.platform;

public abstract class PlatformRelate {
    public CamRelate cr;
    public DoodleRelate dr;
    public ImageRelate ir;
    public GLRelate gr;
    public AdRelate ar;
    public ShareRelate sr;
    public DebugRelate der;
}
