// Stands in for the app's API server (https://<host>/mine-craft-sv/index.php/files/..., API.md): the item files
// (pack zips, world zips, scripts, skins) and the pictures, built on the fly from the item's data.
package apiserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class Files {

    /**
     * The bytes for a name under files/, or null when there is no such file. thumb/<anything>.png
     * is a picture; <item id>.<ext> is the item's file when its file_url names it; a mod shipped as a
     * zip (its textures) has its scripts beside it: <item id>.js and <item id>01.js.
     */
    static byte[] file(Store store, String name) {
        if (name.startsWith("thumb/")) return png(32, 32, name);
        int dot = name.lastIndexOf('.');
        if (dot < 0) return null;
        String base = name.substring(0, dot);
        Store.Item item = store.item(base);
        if (item != null && item.file_url.endsWith("/" + name)) {
            if (store.isCorrupt(item)) return corrupt(addon(item));
            switch (item.type_id) {
                case "1":
                    return addon(item);
                case "2":
                    return name.endsWith(".js") ? script(item) : zip(item, resourcePack(item, item.item_name));
                case "4":
                    return png(64, 32, item.item_name);
                case "5":
                    return zip(item, resourcePack(item, item.item_name));
                default:
                    return world(item);
            }
        }
        if (name.endsWith(".js") && item == null && base.endsWith("01")) item = store.item(base.substring(0, base.length() - 2));
        if (name.endsWith(".js") && item != null && item.type_id.equals("2") && item.file_url.endsWith(".zip")) return script(item);
        return null;
    }

    static String contentType(String name) {
        return name.endsWith(".png") ? "image/png" : name.endsWith(".js") ? "application/javascript" : "application/zip";
    }

    /** A behaviour pack and a resource pack, each a folder holding its manifest.json. */
    private static byte[] addon(Store.Item item) {
        String[] pack = resourcePack(item, item.item_name + " RP");
        return zip(item, item.item_name + " BP/manifest.json", manifest(item, item.item_name + " BP", "data"),
                pack[0], pack[1], pack[2], pack[3]);
    }

    private static String[] resourcePack(Store.Item item, String folder) {
        return new String[]{folder + "/manifest.json", manifest(item, folder, "resources"), folder + "/pack_icon.png", null};
    }

    private static String manifest(Store.Item item, String name, String moduleType) {
        return "{\n  \"format_version\": 2,\n  \"header\": {\n    \"name\": \"" + name + "\",\n    \"description\": \"" + item.description
                + "\",\n    \"uuid\": \"" + uuid(name + " header") + "\",\n    \"version\": [1, 0, 0],\n    \"min_engine_version\": [1, 16, 0]\n  },\n"
                + "  \"modules\": [\n    {\n      \"type\": \"" + moduleType + "\",\n      \"uuid\": \"" + uuid(name + " module")
                + "\",\n      \"version\": [1, 0, 0]\n    }\n  ]\n}\n";
    }

    private static String uuid(String seed) {
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** A world folder's content at the zip's root: levelname.txt, level.dat, db/. */
    private static byte[] world(Store.Item item) {
        return zip(item, "levelname.txt", item.item_name, "level.dat", null, "db/CURRENT", "MANIFEST-000001\n");
    }

    private static byte[] script(Store.Item item) {
        return ("// " + item.item_name + " " + item.version + " by " + item.author_name + "\n"
                + "function newLevel() {\n    clientMessage(\"" + item.item_name + " loaded\");\n}\n")
                .getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Entries as name, text pairs; a null text is binary content made for the name: a PNG for .png,
     * a small level.dat (version, length, NBT compound with LevelName) otherwise.
     */
    private static byte[] zip(Store.Item item, String... entries) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (int i = 0; i < entries.length; i += 2) {
                    zip.putNextEntry(new ZipEntry(entries[i]));
                    zip.write(entries[i + 1] != null ? entries[i + 1].getBytes(StandardCharsets.UTF_8)
                            : entries[i].endsWith(".png") ? png(32, 32, entries[i]) : levelDat(item.item_name));
                    zip.closeEntry();
                }
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] levelDat(String levelName) throws IOException {
        byte[] name = levelName.getBytes(StandardCharsets.UTF_8);
        // little-endian NBT: compound "" { string "LevelName" = name } end
        ByteArrayOutputStream nbt = new ByteArrayOutputStream();
        nbt.write(10);
        littleEndian(nbt, 0, 2);
        nbt.write(8);
        littleEndian(nbt, 9, 2);
        nbt.write("LevelName".getBytes(StandardCharsets.US_ASCII));
        littleEndian(nbt, name.length, 2);
        nbt.write(name);
        nbt.write(0);
        // header: storage version, then the NBT's length
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        littleEndian(out, 10, 4);
        littleEndian(out, nbt.size(), 4);
        nbt.writeTo(out);
        return out.toByteArray();
    }

    private static void littleEndian(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) out.write(value >> (8 * i));
    }

    /** A zip cut short: its first entry's header, then bytes no inflater reads, and no directory. */
    private static byte[] corrupt(byte[] zip) {
        int header = 30 + (zip[26] & 0xff) + ((zip[27] & 0xff) << 8) + (zip[28] & 0xff) + ((zip[29] & 0xff) << 8);
        byte[] broken = Arrays.copyOf(zip, header + 256);
        Arrays.fill(broken, header, broken.length, (byte) 0xff);
        return broken;
    }

    /** A PNG of one colour, chosen from the name. */
    static byte[] png(int width, int height, String name) {
        try {
            int rgb = (name.hashCode() & 0x7f7f7f) + 0x404040;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < height; y++) {
                    deflate.write(0);
                    for (int x = 0; x < width; x++)
                        deflate.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb, (byte) 0xff});
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream header = new DataOutputStream(ihdr);
            header.writeInt(width);
            header.writeInt(height);
            header.write(new byte[]{8, 6, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
