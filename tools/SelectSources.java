import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

/**
 * java tools/SelectSources.java SRC OUT POM: lays OUT anew as a tree of symbolic links to the .kt and
 * .java files of SRC, less those under a path (a folder or a file, relative to SRC) of the POM's
 * excluded.sources list (read from the file: the list outgrows a command line); the compilers read OUT.
 */
public class SelectSources {
    public static void main(String[] args) throws IOException {
        Path src = Paths.get(args[0]).toAbsolutePath(), out = Paths.get(args[1]).toAbsolutePath();
        List<String> excluded = new ArrayList<>();
        String pom = Files.readString(Paths.get(args[2]));
        String list = pom.substring(pom.indexOf("<excluded.sources>") + 18, pom.indexOf("</excluded.sources>"));
        for (String e : list.split("\\s+")) if (!e.isBlank()) excluded.add(e.replaceAll("/+$", ""));
        if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) {
            s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
        int linked = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String rel = src.relativize(f).toString().replace('\\', '/');
                if (!rel.endsWith(".kt") && !rel.endsWith(".java")) continue;
                if (excluded.stream().anyMatch(e -> rel.equals(e) || rel.startsWith(e + "/"))) continue;
                Path link = out.resolve(rel);
                Files.createDirectories(link.getParent());
                Files.createSymbolicLink(link, f);
                linked++;
            }
        }
        System.out.println("SelectSources: " + linked + " files of " + src + " in the build");
    }
}
