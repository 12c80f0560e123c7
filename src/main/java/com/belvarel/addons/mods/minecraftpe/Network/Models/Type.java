package com.belvarel.addons.mods.minecraftpe.Network.Models;

/**
 * An item type as TypeService lists it: the same record as ItemType (type_id, type_name).
 */
public class Type extends ItemType {
}
