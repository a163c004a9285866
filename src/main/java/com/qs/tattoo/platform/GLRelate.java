/*
 * Platform queries for CPU, device, model and product names, GLES level and version number.
 */
package com.qs.tattoo.platform;

public interface GLRelate {
    public String getCPU();

    public String getCpuName();

    public String getDevice();

    public int getGLES();

    public String getModel();

    public String getProduct();

    public int getVersion();
}
