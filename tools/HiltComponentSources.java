import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * java tools/HiltComponentSources.java COMPONENT OUT ROOT...: writes COMPONENT (the checked-in
 * MomentsApp_HiltComponents.java) into OUT (same package path) less the activity/service injectors, modules
 * and entry points whose classes are not in the build yet, i.e. whose imported type has no .java/.kt file under
 * any ROOT (target/sources, stubs); while di/AppModule is out, all of the project's entries stay out. dagger-compiler
 * then generates the component for the part of the graph that is in the build; once everything is in, nothing is
 * left out and OUT equals COMPONENT.
 */
public class HiltComponentSources {
    public static void main(String[] args) throws IOException {
        Path component = Paths.get(args[0]);
        Path outRoot = Paths.get(args[1]);
        List<Path> roots = new ArrayList<>();
        for (int i = 2; i < args.length; i++) roots.add(Paths.get(args[i]));
        String text = Files.readString(component);

        Set<String> missing = new TreeSet<>();
        Pattern projectImport = Pattern.compile("(?m)^import ((?:com\\.britetix|unnamed)[\\w.]*)\\.(\\w+);\\n");
        Matcher imp = projectImport.matcher(text);
        while (imp.find()) {
            String rel = imp.group(1).replace('.', '/') + "/" + imp.group(2);
            if (roots.stream().noneMatch(r -> Files.exists(r.resolve(rel + ".java")) || Files.exists(r.resolve(rel + ".kt"))))
                missing.add(imp.group(2));
        }
        // the project's bindings come from AppModule: without it no injector or view model of the project can be
        // satisfied, so all of them stay out
        boolean noAppModule = missing.contains("AppModule");
        imp = projectImport.matcher(text);
        StringBuilder kept = new StringBuilder();
        while (imp.find()) {
            if (noAppModule) missing.add(imp.group(2));
            imp.appendReplacement(kept, missing.contains(imp.group(2)) ? "" : Matcher.quoteReplacement(imp.group()));
        }
        imp.appendTail(kept);
        text = kept.toString();
        // same-package types (MomentsApp_GeneratedInjector) are not imported: look for them in the package itself
        String pkgPath = text.replaceAll("(?s)^.*?package ([\\w.]+);.*$", "$1").replace('.', '/');
        Matcher local = Pattern.compile("\\b(\\w+_GeneratedInjector)\\b").matcher(text);
        while (local.find()) {
            String rel = pkgPath + "/" + local.group(1);
            if (!Pattern.compile("import [\\w.]+\\." + local.group(1) + ";").matcher(text).find())
                if (noAppModule || roots.stream().noneMatch(r -> Files.exists(r.resolve(rel + ".java")))) missing.add(local.group(1));
        }

        // implements lists and modules = {...} lists: drop the entries whose first name is missing
        text = filterList(text, Pattern.compile("(implements )([^{]*?)( \\{)"), missing);
        text = filterList(text, Pattern.compile("(modules = \\{)([^}]*)(\\})"), missing);

        Path out = outRoot.resolve(pkgPath).resolve(component.getFileName());
        Files.createDirectories(out.getParent());
        Files.writeString(out, text);
        System.out.println("HiltComponentSources: " + missing.size() + " types of " + component.getFileName()
            + " not in the build yet" + (missing.isEmpty() ? "" : ": " + String.join(" ", missing)));
    }

    private static String filterList(String text, Pattern list, Set<String> missing) {
        Matcher m = list.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            List<String> items = new ArrayList<>();
            for (String item : m.group(2).split(",")) {
                String name = item.trim().split("\\.")[0];
                if (!item.isBlank() && !missing.contains(name)) items.add(item.trim());
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + String.join(", ", items) + m.group(3)));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
