/*
 * Prepares the Android inputs for a Maven build that has no Gradle. main reads three path lists
 * that Maven wrote under target/aar, then merges the AAR class jars, copies and rewrites library
 * res for aapt v1, builds the framework supplement once, runs one aapt package, writes the library
 * R classes and writes the Robolectric config. A stamp file holding the test AAR list decides
 * whether the jars and res are unpacked again, while the aapt run and the R generation happen on
 * every call. The static paths base, aar and gen are assigned at the start of main and read by
 * Lib, buildSupplement and writeR, so none of those work before main has set them.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * The Android half of the Maven build (run by the pom before compiling, with the JDK's source launcher):
 * unpacks the AARs that Maven resolved (their classes into one jar for the compile and test class paths,
 * their res into target/aar/res, filtered for Debian's aapt v1), builds a small "framework supplement"
 * (the public framework resources newer than framework-res.apk, with the ids of android-all's android.R),
 * runs aapt once over src/main/res and the libraries' res (com.ralverel.ph.R and the resource apk, with
 * src/main/assets, that Robolectric reads), writes each library's R class from its R.txt with the merged
 * ids, and the test_config.properties that points Robolectric at the manifest and the resource apk.
 *
 * Arguments: the project's base dir, then its build dir.
 */
public class AndroidBuild {
    /**
     * Passed to aapt as -I; buildSupplement also dumps it to learn which framework resources
     * already exist.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * The app's own package: aapt writes its R into gen, so no library R is written for it, and
     * the Robolectric config names it.
     */
    static final String PACKAGE = "com.ralverel.ph";

    /**
     * Assigned only in main; Lib.res(), buildSupplement and writeR resolve their paths against
     * these.
     */
    static Path base, aar, gen;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        Path target = Paths.get(args[1]);
        aar = target.resolve("aar");
        gen = target.resolve("generated-sources/r");
        // The test list is expected to contain the main AARs too, since the test-only AARs are
        // found by removing the main ones from it.
        List<String> mainAars = readList(aar.resolve("aars-main.txt"));
        List<String> allAars = readList(aar.resolve("aars-test.txt"));
        List<String> classpath = readList(aar.resolve("classpath.txt"));

        // classes: one jar for main, one for the AARs that only the tests bring
        String stamp = String.join("\n", allAars);
        Path stampFile = aar.resolve("unpacked.txt");
        // The stamp is written only at the very end of main, so a run that fails partway does not
        // record a new AAR list.
        boolean fresh = !Files.exists(stampFile) || !Files.readString(stampFile).equals(stamp);
        List<Lib> libs = new ArrayList<>();
        // Libs are built on every run, not only when fresh, because their packages and R.txt
        // symbols feed the R classes below; the constructor only reads the AAR.
        for (String a : mainAars) libs.add(new Lib(Paths.get(a)));
        if (fresh) {
            // Clearing the old res keeps the directory of a removed library from surviving and
            // being passed to aapt through hasRes().
            deleteTree(aar.resolve("res"));
            mergeJars(mainAars, aar.resolve("aar-classes.jar"));
            List<String> testOnly = new ArrayList<>(allAars);
            testOnly.removeAll(mainAars);
            // Example: all [a, b, c] minus main [a, b] leaves [c]. removeAll compares the path
            // strings exactly.
            mergeJars(testOnly, aar.resolve("aar-test-classes.jar"));
            for (Lib lib : libs) lib.unpackRes();
        }

        Path supplement = aar.resolve("framework-supplement.apk");
        // Built only when the apk is absent, so it must be deleted by hand to pick up a different
        // android-all.
        if (!Files.exists(supplement)) buildSupplement(classpath, supplement);

        // one aapt run: the app's res first (first -S wins), then each library's
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m with -J writes com.ralverel.ph.R into gen, --output-text-symbols writes R.txt into
        // aar, and --auto-add-overlay lets a later -S directory add resources that the earlier
        // ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-I", supplement.toString(),
                "-J", gen.toString(), "--output-text-symbols", aar.toString(),
                "-F", aar.resolve("resources.ap_").toString(), "-A", base.resolve("src/main/assets").toString(),
                "-S", base.resolve("src/main/res").toString()));
        // Libraries follow mainAars order, so where two define the same resource the earlier one
        // wins.
        for (Lib lib : libs) {
            if (lib.hasRes()) {
                cmd.add("-S");
                cmd.add(lib.res().toString());
            }
        }
        run(cmd);
        Files.move(aar.resolve("R.txt"), aar.resolve("merged-R.txt"), StandardCopyOption.REPLACE_EXISTING);

        // library R classes, from each R.txt with the merged ids
        Map<String, String> merged = new HashMap<>();
        // Each line reads "type kind name value", e.g. "int id content 0x7f0a0012" gives key "id
        // content". The limit of 4 keeps an int[] value, which contains spaces, in one piece.
        for (String line : Files.readAllLines(aar.resolve("merged-R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) merged.put(p[1] + " " + p[2], line);
        }
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Lib lib : libs) {
            // Skipped: AARs without a manifest package, the app's own package and AARs without
            // symbols. AARs that share a package get one R holding the union of their symbols.
            if (lib.pkg == null || lib.pkg.equals(PACKAGE) || lib.symbols.isEmpty()) continue;
            byPackage.computeIfAbsent(lib.pkg, k -> new TreeSet<>()).addAll(lib.symbols);
        }
        // TreeMap and TreeSet make the order of classes and fields the same on every run.
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) writeR(e.getKey(), e.getValue(), merged);

        Path config = aar.resolve("test-config/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The values are the paths exactly as the arguments gave them, joined under base and the
        // build dir.
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + aar.resolve("resources.ap_")
                + "\nandroid_custom_package=" + PACKAGE + "\n");
        Files.writeString(stampFile, stamp);
    }

    /** One unpacked AAR. */
    static class Lib {
        /**
         * The AAR file name without ".aar" names its directory under aar/res, so two AARs with the
         * same file name would share one directory.
         */
        final Path file;
        final String name;
        /**
         * Stays null when the AAR has no manifest or no package attribute.
         */
        String pkg;
        /**
         * Keys of the form "kind name", e.g. "id content", matching the keys of the merged map in
         * main.
         */
        final List<String> symbols = new ArrayList<>();

        Lib(Path file) throws IOException {
            this.file = file;
            this.name = file.getFileName().toString().replaceAll("\\.aar$", "");
            try (ZipFile zip = new ZipFile(file.toFile())) {
                ZipEntry m = zip.getEntry("AndroidManifest.xml");
                if (m != null) {
                    // Scans the raw manifest text and takes the first package="..." found anywhere
                    // in it.
                    Matcher mm = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, m));
                    if (mm.find()) pkg = mm.group(1);
                }
                ZipEntry r = zip.getEntry("R.txt");
                if (r != null) {
                    // A line without four parts, such as a blank line, is ignored.
                    for (String line : read(zip, r).split("\n")) {
                        String[] p = line.split(" ", 4);
                        if (p.length == 4) symbols.add(p[1] + " " + p[2]);
                    }
                }
            }
        }

        Path res() {
            return aar.resolve("res").resolve(name);
        }

        boolean hasRes() {
            return Files.isDirectory(res());
        }

        /**
         * Works in two passes: the first copies non-XML files directly and collects every macro
         * from all the XML files, and the second filters the XML with the full map, so a macro
         * defined in a file read later still resolves.
         */
        void unpackRes() throws IOException {
            Map<String, String> macros = new HashMap<>();
            Map<String, String> files = new TreeMap<>();
            try (ZipFile zip = new ZipFile(file.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.isDirectory() || !e.getName().startsWith("res/")) continue;
                    // substring(4) drops the "res/" prefix, so res/layout/a.xml lands at
                    // aar/res/<name>/layout/a.xml.
                    Path out = res().resolve(e.getName().substring(4));
                    Files.createDirectories(out.getParent());
                    if (e.getName().endsWith(".xml")) {
                        String text = read(zip, e);
                        Matcher mm = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(text);
                        while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
                        // Keyed by res-relative path in a TreeMap, so the files are written in
                        // path order.
                        files.put(e.getName().substring(4), text);
                    } else {
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            for (Map.Entry<String, String> f : files.entrySet()) {
                String text = filter(f.getKey(), f.getValue(), macros);
                Files.writeString(res().resolve(f.getKey()), text, StandardCharsets.UTF_8);
            }
        }
    }

    /** Rewrites what aapt2 accepts and aapt v1 doesn't. */
    static String filter(String path, String text, Map<String, String> macros) {
        // The macro definitions are removed before their uses are expanded.
        text = text.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
        // Up to four rounds let a macro whose value names another macro resolve up to four levels
        // deep; an unknown name is left as written.
        for (int i = 0; i < 4 && text.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(sb);
            text = sb.toString();
        }
        // Also matches qualified folders such as values-v21.
        if (path.startsWith("values")) {
            // Both forms, <id name="x"/> and <id name="x"></id>, become <item type="id"
            // name="x"/>.
            text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            text = text.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // Example: <dimen name="w">50%</dimen> becomes a dimen item with format "fraction" and
            // value 50%.
            text = text.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                    "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
            Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(filterStyleable(m.group())));
            m.appendTail(sb);
            text = sb.toString();
        } else if (path.startsWith("layout") || path.startsWith("menu")) {
            // Every @id/ reference becomes @+id/, so aapt creates an id that is referenced but
            // declared nowhere it can see.
            text = text.replaceAll("\"@id/", "\"@+id/");
        }
        return text;
    }

    /**
     * Rewrites each <attr> opening or self-closing tag in one declare-styleable block: an android:
     * attribute keeps only its name, and a self-closing tag whose name was already recorded in
     * this block is dropped. Only self-closing tags record a name, so a duplicate that has a body
     * is kept.
     */
    static String filterStyleable(String block) {
        Set<String> seen = new HashSet<>();
        Matcher m = Pattern.compile("<attr\\b([^>]*?)(/?)>").matcher(block);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String attrs = m.group(1);
            Matcher n = Pattern.compile("name=\"([^\"]+)\"").matcher(attrs);
            // A tag without a name gets "", so a second nameless self-closing tag is dropped as a
            // duplicate.
            String name = n.find() ? n.group(1) : "";
            String rep = m.group();
            if (name.startsWith("android:")) {
                rep = "<attr name=\"" + name + "\"" + m.group(2) + ">";
            }
            if (m.group(2).equals("/") && !seen.add(name)) rep = "";
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** The public framework resources that framework-res.apk (API 29) lacks, pinned to android-all's ids. */
    static void buildSupplement(List<String> classpath, Path apk) throws Exception {
        // Throws NoSuchElementException when no class path entry contains "android-all".
        String androidAll = classpath.stream().filter(s -> s.contains("android-all")).findFirst().orElseThrow();
        Set<String> known = new HashSet<>();
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            // Collects "type/name" from lines like "spec resource 0x... android:attr/foo:" into
            // known.
            Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([^:]+):");
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) known.add(m.group(1) + "/" + m.group(2));
            }
        }
        p.waitFor();
        StringBuilder pub = new StringBuilder("<resources>\n");
        StringBuilder values = new StringBuilder("<resources>\n");
        Map<String, String> defs = Map.of(
                "attr", "<attr name=\"%s\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>",
                "color", "<color name=\"%s\">#ff000000</color>",
                "dimen", "<dimen name=\"%s\">0dp</dimen>",
                "string", "<string name=\"%s\"></string>",
                "style", "<style name=\"%s\" parent=\"\"/>",
                "id", "<item type=\"id\" name=\"%s\"/>",
                "drawable", "<drawable name=\"%s\">#00000000</drawable>",
                "integer", "<integer name=\"%s\">0</integer>",
                "bool", "<bool name=\"%s\">false</bool>",
                "array", "<array name=\"%s\"/>");
        // A null parent makes android.R load from the android-all jar alone, not from the
        // launcher's class path.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{Paths.get(androidAll).toUri().toURL()}, null)) {
            for (String type : defs.keySet()) {
                Class<?> c;
                try {
                    c = Class.forName("android.R$" + type, true, loader);
                } catch (ClassNotFoundException e) {
                    // A type without an R class in android-all is skipped.
                    continue;
                }
                Map<Integer, Integer> typeIds = new HashMap<>();
                for (Field f : c.getFields()) {
                    // Counts the type byte, bits 16 to 23, of every id; e.g. 0x0101001f has type
                    // byte 0x01. The most common byte is taken as the type's own.
                    if (f.getType() == int.class) typeIds.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
                }
                int typeId = Collections.max(typeIds.entrySet(), Map.Entry.comparingByValue()).getKey();
                for (Field f : c.getFields()) {
                    // resources finalized from a staged range (another type code) are left out
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class
                            || ((f.getInt(null) >> 16) & 0xff) != typeId) continue;
                    // Style fields use underscores where the resource name has dots, e.g.
                    // Theme_Material becomes Theme.Material.
                    String name = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
                    if (known.contains(type + "/" + name)) continue;
                    // The public entry pins the name to android-all's id, and the values entry
                    // gives it a placeholder definition from defs.
                    pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, f.getInt(null)));
                    values.append(String.format(defs.get(type), name)).append('\n');
                }
            }
        }
        Path dir = aar.resolve("framework-supplement");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        Files.writeString(dir.resolve("res/values/values.xml"), values + "</resources>\n");
        // Package "android" puts the supplement's resources in the framework's package, which is
        // why run filters aapt's notes about a shared id.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
    }

    /**
     * Writes R for one library package: each symbol is looked up in the merged R.txt, so it gets
     * the app's final id, and one missing from it is skipped. E.g. "int id content 0x7f0a0012"
     * becomes "public static int content = 0x7f0a0012;" inside class id. Fields are not final.
     */
    static void writeR(String pkg, Set<String> symbols, Map<String, String> merged) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String sym : symbols) {
            String line = merged.get(sym);
            if (line == null) continue;
            String[] p = line.split(" ", 4);
            String decl = p[0].equals("int[]")
                    ? "public static int[] " + p[2] + " = " + p[3] + ";"
                    : "public static int " + p[2] + " = " + p[3] + ";";
            types.computeIfAbsent(p[1], k -> new StringBuilder()).append("        ").append(decl).append('\n');
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            src.append("    public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("    }\n");
        }
        src.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src);
    }

    static void mergeJars(List<String> aars, Path out) throws IOException {
        Set<String> seen = new HashSet<>();
        try (ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(out))) {
            for (String a : aars) {
                try (ZipFile zip = new ZipFile(a)) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (!n.equals("classes.jar") && !(n.startsWith("libs/") && n.endsWith(".jar"))) continue;
                        try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                            for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                                if (c.isDirectory() || !seen.add(c.getName())) continue;
                                zout.putNextEntry(new ZipEntry(c.getName()));
                                byte[] bytes = in.readAllBytes();
                                // Only entries under com/scwang/ are passed through jetify;
                                // everything else is copied unchanged.
                                zout.write(c.getName().startsWith("com/scwang/") ? jetify(bytes) : bytes);
                                zout.closeEntry();
                            }
                        }
                    }
                }
            }
        }
    }

    /** SmartRefreshLayout's classes name the support library (Gradle's jetifier would rename them). */
    static final String[][] JETIFIER = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"}};

    /** Rewrites the class names in a class file's constant pool by the table above. */
    static byte[] jetify(byte[] b) throws IOException {
        // Entries are read in class file order: the 8-byte header (magic and versions), the pool
        // count, then pool entries 1 to count-1. Only Utf8 strings (tag 1) change; the rest of the
        // file is copied as is, since other parts name constants by pool index, not byte offset.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeLong(in.readLong());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            if (tag == 1) {
                // readUTF and writeUTF use the same length-prefixed modified UTF-8 as a class file
                // string.
                String text = in.readUTF();
                // Rules apply in table order, which is why the ViewPager rule sits before the
                // general v4/view/ rule; the other way round ViewPager would become
                // androidx/core/view/ViewPager.
                for (String[] r : JETIFIER) text = text.replace(r[0], r[1]);
                out.writeUTF(text);
                continue;
            }
            // Byte length of the other constant kinds after the tag; an unknown tag stops with an
            // IOException.
            int size = switch (tag) {
                case 7, 8, 16, 19, 20 -> 2;
                case 15 -> 3;
                case 3, 4, 9, 10, 11, 12, 17, 18 -> 4;
                case 5, 6 -> 8;
                default -> throw new IOException("constant pool tag " + tag);
            };
            byte[] data = new byte[size];
            in.readFully(data);
            out.write(data);
            // Long and double constants take two pool slots, so the index skips one.
            if (tag == 5 || tag == 6) i++;
        }
        in.transferTo(out);
        return bytes.toByteArray();
    }

    /**
     * Splits on the platform path separator; an empty or blank file gives an empty list.
     */
    static List<String> readList(Path file) throws IOException {
        String text = Files.readString(file).trim();
        List<String> out = new ArrayList<>();
        for (String s : text.split(File.pathSeparator)) if (!s.isEmpty()) out.add(s);
        return out;
    }

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        try (InputStream in = zip.getInputStream(e)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs aapt, leaving out its notes on the two include packages that share the framework's id. */
    static void run(List<String> cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                if (!line.contains("ResourceType W") && !line.contains("Package not found for resource")) {
                    System.out.println(line);
                }
            }
        }
        // The message names only the first two words, e.g. "failed: aapt package"; aapt's own
        // output was already printed above.
        if (p.waitFor() != 0) throw new IOException("failed: " + String.join(" ", cmd.subList(0, 2)));
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var walk = Files.walk(dir)) {
            // Reverse order deletes each child before its parent directory.
            for (Path p : walk.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
