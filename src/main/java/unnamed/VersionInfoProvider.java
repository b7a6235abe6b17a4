/*
 * Builds a user agent string from library versions. The set given at construction is formatted
 * once, and each getUserAgent call appends whatever versions the registrar holds at that moment.
 * component declares a dependency on the set of LibraryVersion components and wires that set, plus
 * the registrar singleton, into each new instance.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public class VersionInfoProvider implements UserAgentPublisher {
    private final String versionString;
    private final LibraryVersionRegistrar heartBeatController;

    VersionInfoProvider(Set set, LibraryVersionRegistrar registrar) {
        this.versionString = VersionInfoProvider.formatVersions(set);
        this.heartBeatController = registrar;
    }

    public static Component component() {
        return Component.builder(UserAgentPublisher.class).add(Dependency.setOf(LibraryVersion.class)).factory(container -> new VersionInfoProvider(container.setOf(LibraryVersion.class), LibraryVersionRegistrar.getInstance())).build();
    }

    private static String formatVersions(Set set) {
        // Joins entries as name/version, separated by single spaces with none at the end, in the
        // set's iteration order. E.g. libraries a 1.0 and b 2.0 give "a/1.0 b/2.0", and an empty
        // set gives an empty string.
        StringBuilder builder = new StringBuilder();
        Iterator iterator = set.iterator();
        while(iterator.hasNext()) {
            Object version = iterator.next();
            builder.append((((LibraryVersion)version)).getLibraryName());
            builder.append('/');
            builder.append((((LibraryVersion)version)).getVersion());
            if(iterator.hasNext()) {
                builder.append(' ');
            }
        }

        return builder.toString();
    }

    @Override  // UserAgentPublisher
    public String getUserAgent() {
        // Registered versions are read on each call, so later registrations appear; with none, the
        // preformatted string is returned as is.
        if(this.heartBeatController.getRegisteredVersions().isEmpty()) {
            return this.versionString;
        }

        return this.versionString + " " + VersionInfoProvider.formatVersions(this.heartBeatController.getRegisteredVersions());
    }
}
