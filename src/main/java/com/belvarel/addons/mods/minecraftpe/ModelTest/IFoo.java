/*
 * Declares one no-argument method, which Foo implements by logging its x and y fields.
 */
package com.belvarel.addons.mods.minecraftpe.ModelTest;

public interface IFoo {
    void getXY();

}
