/*
 * Type lookup contract: getAllType takes an activity and returns a list, and getTypeName takes an
 * item type id and returns nothing.
 */
package com.belvarel.addons.mods.minecraftpe.Service.Interface;

import android.app.Activity;

import com.belvarel.addons.mods.minecraftpe.Network.Models.Type;

import java.util.List;

public interface ITypeService {
    List<Type> getAllType(Activity activity);

    void getTypeName(String ItemTypeId);

}
