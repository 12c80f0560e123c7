/*
 * Holds two integer fields and implements IFoo by logging their values, joined with no separator,
 * at error level under the tag "Foo : ".
 */
package com.belvarel.addons.mods.minecraftpe.ModelTest;

import android.util.Log;

public class Foo implements IFoo{
    int x;
    int y;
    public Foo(){
        this.x = x;
        this.y = y;
    }
    public Foo(int x, int y){

    }

    private static final String TAG = "Foo : ";

    @Override
    public void getXY() {
        Log.e(TAG,String.valueOf(x) + String.valueOf(y));
    }
}
