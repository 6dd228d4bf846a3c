import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Rewrites AAR res folders (already copied under target/) into what aapt v1 accepts:
 *  - <id name="x"/>            -> <item type="id" name="x"/>   (AGP 7+ writes the short form)
 *  - <macro name="m">v</macro> -> removed; every @macro/m is replaced by v   (aapt2-only feature)
 *  - a <declare-styleable> naming the same attr twice -> duplicates dropped  (constraintlayout 2.2)
 *  - <attr name="android:x" format=".."/> -> format dropped  (redefines a framework attr for aapt v1)
 *  - <dimen name="x">30%</dimen> -> <item type="dimen" format="fraction">  (material 1.13)
 *  - "@id/x" in layouts etc. -> "@+id/x"  (aapt v1 rejects forward references to ids)
 *  - values-vNN folders with NN > maxApi removed (attrs unknown to the framework apk given to aapt)
 *  - android:X attrs that the framework apk lacks (lStar on API 29...) -> dropped from styleables,
 *    styles and XML attributes, when a list of the framework's attr names is given
 * Usage: java tools/ResNormalizer.java <maxApi> <frameworkAttrs.txt|-> <resDir>...
 */
public class ResNormalizer {
  static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  static final Pattern ATTR_EMPTY = Pattern.compile("\\s*<attr\\s+name=\"([^\"]+)\"\\s*/>");
  static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"|<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"");
  static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  static final Pattern ID_REF = Pattern.compile("\"@id/");
  static final Pattern VDIR = Pattern.compile(".*-v(\\d+)$");

  public static void main(String[] args) throws IOException {
    // Takes the highest API to keep, then "-" or a file with one framework attr name per line,
    // then the res roots. A non-number maxApi throws.
    int maxApi = Integer.parseInt(args[0]);
    Set<String> fw = args[1].equals("-") ? null : new HashSet<>(Files.readAllLines(Paths.get(args[1])));
    List<Path> roots = Arrays.stream(args).skip(2).map(Paths::get).collect(Collectors.toList());
    // 1. drop values-vNN newer than the framework
    for (Path r : roots) {
      try (Stream<Path> s = Files.list(r)) {
        for (Path d : s.collect(Collectors.toList())) {
          Matcher m = VDIR.matcher(d.getFileName().toString());
          // Only directories whose name ends in -vNN are removed, whatever their type: with maxApi
          // 30, values-v31 and layout-v31 both go.
          if (Files.isDirectory(d) && m.matches() && Integer.parseInt(m.group(1)) > maxApi) deleteTree(d);
        }
      }
    }
    // Listed after the deletions, so files in removed folders are never read or rewritten.
    List<Path> xml = new ArrayList<>();
    for (Path r : roots) try (Stream<Path> s = Files.walk(r)) {
      s.filter(p -> p.toString().endsWith(".xml")).forEach(xml::add);
    }
    // 2. collect macros
    Map<String, String> macros = new HashMap<>();
    for (Path p : xml) {
      if (!p.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = MACRO.matcher(read(p));
      while (m.find()) macros.putIfAbsent(m.group(1), m.group(2).trim());
    }
    // Five passes resolve chains up to five macros deep. A deeper or cyclic chain keeps its
    // @macro/ text.
    for (int i = 0; i < 5; i++) // macros may name macros
      for (Map.Entry<String, String> e : macros.entrySet()) e.setValue(expand(e.getValue(), macros));
    // 3. rewrite
    int changed = 0;
    for (Path p : xml) {
      String in = read(p), out = in;
      boolean values = p.getParent().getFileName().toString().startsWith("values");
      if (values) {
        out = ID.matcher(out).replaceAll("<item type=\"id\" name=\"$1\"/>");
        out = MACRO.matcher(out).replaceAll("");
        // Must run before dedupeStyleables and dropUnknownAndroidAttrs, which only match the bare
        // <attr name=".."/> form. For example, <attr name="android:x" format="color"/> becomes
        // <attr name="android:x"/>.
        out = androidAttrNoFormat(out);
        // <dimen name="x">30%</dimen> becomes <item name="x" type="dimen"
        // format="fraction">30%</item>, and 50%p works the same way.
        out = DIMEN_FRACTION.matcher(out).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        out = dedupeStyleables(out);
      } else {
        // Only matches an attribute value that starts with @id/. Existing @+id/ values are left as
        // they are.
        out = ID_REF.matcher(out).replaceAll("\"@+id/");
      }
      if (!macros.isEmpty()) out = expand(out, macros);
      if (fw != null) out = dropUnknownAndroidAttrs(out, fw, values);
      // Files are rewritten only when they differ, so untouched files keep their timestamps.
      if (!out.equals(in)) { Files.write(p, out.getBytes(StandardCharsets.UTF_8)); changed++; }
    }
    System.out.println("ResNormalizer: " + xml.size() + " xml files, " + changed + " rewritten, " + macros.size() + " macros inlined");
  }

  static String expand(String s, Map<String, String> macros) {
    Matcher m = MACRO_REF.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String v = macros.get(m.group(1));
      // quoteReplacement is needed because macro values may hold $ or \. An unknown macro name is
      // left as written.
      m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : m.group()));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  static final Pattern A_STYLEABLE = Pattern.compile("\\s*<attr\\s+name=\"android:([A-Za-z_]+)\"\\s*/>");
  /**
   * Only matches items whose value holds no child tags.
   */
  static final Pattern A_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:([A-Za-z_]+)\"\\s*>[^<]*</item>");
  static final Pattern A_XMLATTR = Pattern.compile("\\s+android:([A-Za-z_]+)\\s*=\\s*\"[^\"]*\"");

  static String dropUnknownAndroidAttrs(String s, Set<String> fw, boolean values) {
    // Values files lose styleable attrs and style items, and other XML loses attributes. The
    // leading whitespace is matched too, so no gap is left behind.
    for (Pattern p : values ? List.of(A_STYLEABLE, A_ITEM) : List.of(A_XMLATTR)) {
      Matcher m = p.matcher(s);
      StringBuilder sb = new StringBuilder();
      while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(fw.contains(m.group(1)) ? m.group() : ""));
      m.appendTail(sb);
      s = sb.toString();
    }
    return s;
  }

  static String androidAttrNoFormat(String s) {
    Matcher m = ANDROID_ATTR_FORMAT.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement("<attr name=\"" + (m.group(1) != null ? m.group(1) : m.group(2)) + "\""));
    m.appendTail(sb);
    return sb.toString();
  }

  static String dedupeStyleables(String s) {
    Matcher m = STYLEABLE.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      Set<String> seen = new HashSet<>();
      Matcher a = ATTR_EMPTY.matcher(m.group(2));
      StringBuilder body = new StringBuilder();
      while (a.find()) a.appendReplacement(body, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
      a.appendTail(body);
      m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

  static void deleteTree(Path d) throws IOException {
    try (Stream<Path> s = Files.walk(d)) {
      // Reverse order deletes children before their parent directory.
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }
}
