import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/** Usage: java RGen.java <app R.txt> <aar dir> <out src dir>
 *  Writes <pkg>/R.java for every aar with a non-empty R.txt, holding only that aar's symbols,
 *  with the final ids taken from the app's R.txt (what AGP does for non-namespaced libraries). */
public class RGen {
    public static void main(String[] a) throws IOException {
        Map<String, String[]> app = new HashMap<>();          // "type name" -> {javaType, value}
        for (String l : Files.readAllLines(Path.of(a[0]), StandardCharsets.UTF_8)) {
            // The limit of 4 keeps an int[] value such as "{ 0x7f010001, 0x7f010002 }" whole in
            // p[3] despite its spaces. For the line "int id foo 0x7f080001", the key is "id foo"
            // and the stored pair is {"int", "0x7f080001"}.
            String[] p = l.split(" ", 4);
            // Lines with fewer than four fields are dropped. A repeated "type name" key keeps the
            // last value read.
            if (p.length == 4) app.put(p[1] + " " + p[2], new String[] {p[0], p[3]});
        }
        Pattern pkgRe = Pattern.compile("package=\"([^\"]+)\"");
        int n = 0, missing = 0;
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(Path.of(a[1]))) {
            for (Path aar : ds) {
                Path rtxt = aar.resolve("R.txt");
                // An aar with no R.txt, or an empty one, gets no R class and adds nothing to the
                // counts.
                if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
                Matcher m = pkgRe.matcher(Files.readString(aar.resolve("AndroidManifest.xml")));
                // An aar whose manifest has no package attribute is skipped whole, and its symbols
                // are not counted as missing.
                if (!m.find()) continue;
                String pkg = m.group(1);
                // Sorted by resource type, so the nested classes come out in the same order on
                // every run.
                TreeMap<String, StringBuilder> types = new TreeMap<>();
                for (String l : Files.readAllLines(rtxt, StandardCharsets.UTF_8)) {
                    String[] p = l.split(" ", 4);
                    if (p.length < 4) continue;
                    String[] v = app.get(p[1] + " " + p[2]);
                    if (v == null) { missing++; continue; } // symbol of an older dependency version, not in the app
                    types.computeIfAbsent(p[1], k -> new StringBuilder())
                         .append("    public static ").append(v[0]).append(' ').append(p[2])
                         .append(" = ").append(v[0].equals("int[]") ? "new int[] " + v[1] : v[1]).append(";\n");
                }
                // Aars that share a package write the same file, and whichever is visited last is
                // kept.
                Path out = Path.of(a[2], pkg.replace('.', '/'), "R.java");
                Files.createDirectories(out.getParent());
                StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
                for (Map.Entry<String, StringBuilder> e : types.entrySet())
                    sb.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
                Files.writeString(out, sb.append("}\n").toString());
                n++;
            }
        }
        System.out.println("RGen: wrote " + n + " library R classes, skipped " + missing + " symbols absent from the app R.txt");
    }
}
